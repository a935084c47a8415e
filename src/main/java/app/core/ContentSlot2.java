/*
 * Composable slot lambda whose invoke does one of four things chosen by kind. Kinds 0 and 2 draw
 * directly: the optional leading lambda inside its own replace group, then content with changed
 * flags 0. Kind 1 wraps a kind-0 copy, carrying the same content and leading, in a composable
 * lambda and hands it to SlotProvider.provideValues with SlotProvider's primary and secondary
 * values. Any other kind does the same with a kind-2 copy and AltSlotValues, so the outer kinds
 * only supply values and leave the drawing to the inner kinds.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlot2 extends ArityLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value takes
     * the default, which builds a kind-2 copy.
     */
    public final int kind;
    public final Function2 leading;
    public final ComposableLambdaImpl content;

    /**
     * Arguments arrive with content before leading, the reverse of the field order; the nested
     * copies built in invoke pass them in this same order.
     */
    public ContentSlot2(int kind, ComposableLambdaImpl composableLambda, Function2 function2) {
        super(2);
        this.kind = kind;
        this.leading = function2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Skips the group when the low two bits of the changed argument equal 2 and
                    // the composer reports it may skip; for example changed 6 gives 6 & 3 = 2,
                    // while 0 or 1 always draws.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The leading call gets its own replace group, which keeps the optional
                        // leading content apart from content.
                        composer.startReplaceGroup(1497073862);
                        Function2 leading = this.leading;
                        // leading may be null, in which case the group is opened and closed empty.
                        if (leading != null) {
                            leading.invoke(composer, 0);
                        }
                        composer.endReplaceGroup();
                        Integer changed = 0;
                        content.invoke(composer, changed);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The inner lambda uses kind 0, so the copy draws leading and content
                        // instead of providing values again.
                        SlotProvider.provideValues(SlotProvider.primaryValue, SlotProvider.secondaryValue, ActionParser.composableLambda(1887135077, new ContentSlot2(0, content, this.leading), composer), composer, 438);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-779485335);
                        Function2 leading = this.leading;
                        if (leading != null) {
                            leading.invoke(composer, 0);
                        }
                        composer.endReplaceGroup();
                        Integer changed = 0;
                        content.invoke(composer, changed);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same as kind 1 but with AltSlotValues, and the inner copy is kind 2.
                        SlotProvider.provideValues(AltSlotValues.first, AltSlotValues.second, ActionParser.composableLambda(1241707635, new ContentSlot2(2, content, this.leading), composer), composer, 438);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
