/*
 * Holds the arguments of one AppUiHelpers.voiceSettingsCard call so that Compose can run the call
 * again. invoke takes the Composer, reads the Integer argument without using its value, and
 * replays the nine stored values together with the adjusted changed flags.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda5 implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final float width;
    public final String label;
    public final Thunk leading;
    public final Thunk trailing;
    public final Thunk supporting;
    public final Thunk container;
    /**
     * The $changed bit mask from the original call; the card gets it again after the adjustment in
     * invoke.
     */
    public final int changed;

    public ContentLambda5(boolean z, boolean z2, float f, String str, Thunk thunk, Thunk thunk2, Thunk thunk3, Thunk thunk4, int i) {
        this.enabled = z;
        this.selected = z2;
        this.width = f;
        this.label = str;
        this.leading = thunk;
        this.trailing = thunk2;
        this.supporting = thunk3;
        this.container = thunk4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets bit 0, which Compose treats as the force flag on a restart, before
        // updateChangedFlags processes the mask. For example, a stored changed of 6 becomes 7.
        int execute = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppUiHelpers.voiceSettingsCard(this.enabled, this.selected, this.width, this.label, this.leading, this.trailing, this.supporting, this.container, composer, execute);
        return Unit.INSTANCE;
    }
}
