/*
 * Calls SlotLayouts.render again with the modifier, four content slots, colour scheme, text style
 * and alpha captured at creation. It serves as a restart lambda that Compose calls with a Composer
 * and an int.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SlotContentLambda extends Lambda implements Function2 {
    public final Function2 contentA;
    public final Modifier modifier;
    public final Function2 contentB;
    public final ComposableLambdaImpl contentC;
    public final ColorScheme3 state;
    public final TextStyleSpec style;
    public final float alpha;
    public final ComposableLambdaImpl contentD;
    /**
     * changed is the changed-flags mask from the original call, and it is reused on every restart.
     */
    public final int changed;

    public SlotContentLambda(Modifier modifier2, Function2 function2, Function2 function22, ComposableLambdaImpl composableLambda4, ColorScheme3 colorScheme3, TextStyleSpec textStyle, float f, ComposableLambdaImpl composableLambda42, int i) {
        super(2);
        this.modifier = modifier2;
        this.contentA = function2;
        this.contentB = function22;
        this.contentC = composableLambda4;
        this.state = colorScheme3;
        this.style = textStyle;
        this.alpha = f;
        this.contentD = composableLambda42;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // OR-ing 1 sets the lowest bit of the mask, which in Compose's changed-flags scheme forces
        // the body to run rather than be skipped. updateChangedFlags then adjusts the mask for the
        // restart.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SlotLayouts.render(this.modifier, this.contentA, this.contentB, this.contentC, this.state, this.style, this.alpha, this.contentD, (Composer) p1, $changed);
        return Unit.INSTANCE;
    }
}
