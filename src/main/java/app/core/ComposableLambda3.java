/*
 * Restartable composable call: each instance captures the arguments for one of three composables
 * (AndroidView, PanelUi.Panel or SlotScaffold.layout), and invoking it with a Composer calls that
 * composable again with the same arguments. The constructor used fixes variant. invoke casts the
 * Object fields back to the types that variant's target expects. The integer passed to invoke is
 * read and ignored, and the change flags come from the captured value.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambda3 extends Lambda implements Function2 {
    // Selects which composable this lambda calls.
    public final int variant;
    public final Object stateArg;
    public final Object modifierArg;
    public final Object optionArg;
    public final FunctionMarker callbackArg;
    public final FunctionMarker contentArg;
    public final int $changed;

    /**
     * Variant 2 stores the five slot contents in the order callbackArg, stateArg, optionArg,
     * contentArg, modifierArg, which is the order the default branch passes them back, so
     * positions are kept even though the field names do not match the slots.
     */
    public ComposableLambda3(ComposableContent first, ComposableContent second, ComposableContent third, ComposableContent fourth, ComposableContent fifth, int changed) {
        super(2);
        this.variant = 2;
        this.callbackArg = first;
        this.stateArg = second;
        this.optionArg = third;
        this.contentArg = fourth;
        this.modifierArg = fifth;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Bit 0 is set on the captured flags before updateChangedFlags adjusts them,
                    // and every branch does the same.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    Modifier modifier = (Modifier) this.modifierArg;
                    UnaryFunction second = (UnaryFunction) this.stateArg;
                    // Arguments go back in constructor order: callback, modifier, second, third,
                    // content.
                    androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView((UnaryFunction) this.callbackArg, modifier, second, (UnaryFunction) this.optionArg, (UnaryFunction) this.contentArg, composer, changed, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    ComposableContent content = (ComposableContent) this.contentArg;
                    PanelUi.Panel((PanelState) this.stateArg, (Modifier) this.modifierArg, (PanelStyle) this.optionArg, (UnaryFunction) this.callbackArg, content, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                    ComposableContent third = (ComposableContent) this.optionArg;
                    SlotScaffold.layout((ComposableContent) this.callbackArg, (ComposableContent) this.stateArg, third, (ComposableContent) this.contentArg, (ComposableContent) this.modifierArg, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Each constructor pairs its variant with matching field types, so the casts in the branch for
     * that variant line up with what was stored.
     */
    public ComposableLambda3(UnaryFunction callback, Modifier modifier, UnaryFunction second, UnaryFunction third, UnaryFunction content, int changed) {
        super(2);
        this.variant = 0;
        this.callbackArg = callback;
        this.modifierArg = modifier;
        this.stateArg = second;
        this.optionArg = third;
        this.contentArg = content;
        this.$changed = changed;
    }

    /**
     * Variant 1 keeps each argument under its own field name and reads it back by that same name.
     */
    public ComposableLambda3(PanelState state, Modifier modifier, PanelStyle style, UnaryFunction callback, ComposableContent content, int changed) {
        super(2);
        this.variant = 1;
        this.stateArg = state;
        this.modifierArg = modifier;
        this.optionArg = style;
        this.callbackArg = callback;
        this.contentArg = content;
        this.$changed = changed;
    }
}
