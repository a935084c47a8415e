/*
 * Captures the arguments of one SelectionControl.RadioButtonCore call and replays it with the
 * Composer supplied to invoke.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProviderToggleLambda extends ComposeLambda implements Function2 {
    public final boolean enabled;
    public final Thunk onChange;
    public final Modifier value;
    public final boolean secret;
    public final SelectionStyle style;
    public final CacheTask modifier;
    /**
     * Flags from the captured call, reused on each replay with bit 0 set.
     */
    public final int changedFlags;

    public ProviderToggleLambda(boolean enabled, Thunk onChange, Modifier value, boolean secret, SelectionStyle style, CacheTask modifier, int changedFlags) {
        // Arity 2, matching Function2 of a Composer and an int.
        super(2);
        this.enabled = enabled;
        this.onChange = onChange;
        this.value = value;
        this.secret = secret;
        this.style = style;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored; the stored fields are passed in constructor order, followed
        // by the Composer and the adjusted flags.
        SelectionControl.RadioButtonCore(this.enabled, this.onChange, this.value, this.secret, this.style, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
