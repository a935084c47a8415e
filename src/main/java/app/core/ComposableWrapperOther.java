// Kept out of the build: kinds 2 to 11 of ComposableWrapper (restart blocks of label composables), moved here unchanged.
// No file constructs these kinds; they wait for TextCards, TextRows, TextBlocks, TextPanels and
// ComposableSpacer.OptionalText, composables no file holds.
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Restart block for label composables that take a text and a modifier: capturedInt picks the
 * callee, and the saved flags are replayed with bit 0 set.
 */
public final class ComposableWrapperOther implements Function2 {
    /**
     * Branch selector, taken from the constructor's fourth argument.
     */
    public final int capturedInt;
    /**
     * Text handed to every callee as its first argument; the constructor takes it from query.
     */
    public final String $actionLabel;
    /**
     * Modifier handed to every callee as its second argument; the constructor takes it from
     * tempQuery.
     */
    public final Modifier $modifier;
    /**
     * Saved changed flags of the original call, taken from the constructor argument state.
     */
    public final int $tag;

    /**
     * Parameter names do not match the fields: query becomes the label, tempQuery the modifier,
     * state the saved flags and index the branch selector.
     */
    public ComposableWrapperOther(String query, Modifier tempQuery, int state, int index) {
        this.capturedInt = index;
        this.$actionLabel = query;
        this.$modifier = tempQuery;
        this.$tag = state;
    }

    @Override
    public final Object invoke(Object changed, Object input) {
        // The second argument is unboxed and its value dropped; a null or non-Number value throws
        // at this step.
        Composer composer = (Composer) changed;
        ((Number) input).intValue();
        // Kinds 2 to 10 each have a case. Anything else, below 2 or above 10, reaches textPanel.
        switch (this.capturedInt) {
            case 2: {
                // OR with 1 sets bit 0, so the restarted call counts as forced; updateChangedFlags
                // then adapts the saved flags before they reach the callee.
                int result2 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                TextCards.textCard(this.$actionLabel, this.$modifier, composer, result2);
                return Unit.INSTANCE;
            }
            case 3: {
                int result3 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                TextRows.textRow(this.$actionLabel, this.$modifier, composer, result3);
                return Unit.INSTANCE;
            }
            case 4: {
                int result4 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                TextRows.textLine(this.$actionLabel, this.$modifier, composer, result4);
                return Unit.INSTANCE;
            }
            case 5: {
                int result5 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                TextRows.textLabel(this.$actionLabel, this.$modifier, composer, result5);
                return Unit.INSTANCE;
            }
            // Kinds 6 and 7 make the same call with the same arguments, so either value gives
            // identical output.
            case 6: {
                int result6 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                ComposableSpacer.OptionalText(this.$actionLabel, this.$modifier, composer, result6);
                return Unit.INSTANCE;
            }
            case 7: {
                int result7 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                ComposableSpacer.OptionalText(this.$actionLabel, this.$modifier, composer, result7);
                return Unit.INSTANCE;
            }
            case 8: {
                int result8 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                TextBlocks.textBlock(this.$actionLabel, this.$modifier, composer, result8);
                return Unit.INSTANCE;
            }
            case 9: {
                int result9 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                TextBlocks.textParagraph(this.$actionLabel, this.$modifier, composer, result9);
                return Unit.INSTANCE;
            }
            case 10: {
                int result10 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                TextBlocks.textSection(this.$actionLabel, this.$modifier, composer, result10);
                return Unit.INSTANCE;
            }
            // Reached by kind 11 and by every value outside 2 to 10.
            default: {
                int result11 = RecomposeScopeImplKt.updateChangedFlags(this.$tag | 0x1);
                TextPanels.textPanel(this.$actionLabel, this.$modifier, composer, result11);
                return Unit.INSTANCE;
            }
        }
    }
}
