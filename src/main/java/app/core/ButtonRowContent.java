/*
 * Re-runs ButtonRowRenderer.render with the arguments captured at construction, as a two-argument
 * function taking a Composer and a boxed flags integer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ButtonRowContent extends ArityLambda implements PairFunction {
    public final int index;
    public final Modifier modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final TripleFunction overlay;
    public final PairFunction footer;
    public final ComposableLambdaImpl content;
    /**
     * These are the flags captured from the original call; each re-invocation passes them instead
     * of the incoming value.
     */
    public final int changed;
    public final int defaults;

    public ButtonRowContent(int index, Modifier modifier, long primaryColor, long secondaryColor, TripleFunction overlay, PairFunction footer, ComposableLambdaImpl content, int changed, int defaults) {
        super(2);
        this.index = index;
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.overlay = overlay;
        this.footer = footer;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer sm = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The incoming flags are read and discarded. ORing 1 into the captured flags and passing
        // them through updateChangedFlags, with defaults unchanged, lets the renderer rerun with
        // its original arguments.
        ButtonRowRenderer.render(this.index, this.modifier, this.primaryColor, this.secondaryColor, this.overlay, this.footer, this.content, sm, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
