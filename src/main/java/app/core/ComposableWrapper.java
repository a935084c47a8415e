/*
 * Keeps a label, a modifier and a changed mask and, when Compose invokes it with a composer,
 * passes them to one of two SessionListComposables functions chosen by capturedInt.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Kind 0 is TypingPrompt's restart and kind 1 AnimatedWordmark's (the kinds those composables pass); kinds 2 to 11,
// which no file builds, are in ComposableWrapperOther.java.
public final class ComposableWrapper implements Function2 {
    public final int capturedInt;
    public final String $actionLabel;
    public final Modifier $modifier;
    public final int $tag;

    /**
     * Arguments are stored under other names: the first is the label, the second the modifier, the
     * third the changed mask and the fourth the kind.
     */
    public ComposableWrapper(String query, Modifier tempQuery, int state, int index) {
        this.capturedInt = index;
        this.$actionLabel = query;
        this.$modifier = tempQuery;
        this.$tag = state;
    }

    @Override
    public final Object invoke(Object changed, Object input) {
        Composer composer = (Composer) changed;
        ((Number) input).intValue();
        // Kinds 2 to 11 are in ComposableWrapperOther.
        switch (this.capturedInt) {
            case 0: {
                // Setting bit 0, Compose's force flag, keeps the repeated call from being skipped;
                // updateChangedFlags then adjusts the mask before it is passed on.
                int result = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                SessionListComposables.TypingPrompt(this.$actionLabel, this.$modifier, composer, result);
                return Unit.INSTANCE;
            }
            case 1: {
                int result1 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                SessionListComposables.AnimatedWordmark(this.$actionLabel, this.$modifier, composer, result1);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("kind " + this.capturedInt);
        }
    }
}
