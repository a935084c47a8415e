/*
 * Restart lambda that re-runs VoiceInputButton with the enabled flag, the two callbacks and the
 * dismissible flag captured from the first call.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeAdapter implements Function2 {
    public final int $$changed;
    public final boolean $dismissible;
    public final boolean $enabled;
    public final Thunk $onCancel;
    public final Thunk $onConfirm;

    public ComposeAdapter(boolean z, Thunk thunk, Thunk thunk2, boolean z2, int i) {
        this.$enabled = z;
        this.$onConfirm = thunk;
        this.$onCancel = thunk2;
        this.$dismissible = z2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used; the changed mask gets its lowest bit set before
        // updateChangedFlags passes it on.
        Closeables.VoiceInputButton(this.$enabled, this.$onConfirm, this.$onCancel, this.$dismissible, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
