/*
 * Composable slot lambda that chooses between ContentSlots.withContent and
 * ContentSlots.withoutContent. withContent runs only when showContent is true and content is
 * non-null. Each branch sits in its own replace group, and the whole call is skipped when the
 * caller reports no change and the composer is skipping.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ContentSlotLambda2 extends Lambda implements Function2 {
    public final boolean showContent;
    public final Function2 content;
    public final ComposableLambdaImpl modifier;
    public final Function2 fallback;
    public final TextStyle style;
    /**
     * seedA and seedB are passed unchanged to whichever ContentSlots function runs.
     */
    public final long seedA;
    public final long seedB;

    public ContentSlotLambda2(boolean showContent, Function2 content, ComposableLambdaImpl modifier, Function2 fallback, TextStyle style, long seedA, long seedB) {
        super(2);
        this.showContent = showContent;
        this.content = content;
        this.modifier = modifier;
        this.fallback = fallback;
        this.style = style;
        this.seedA = seedA;
        this.seedB = seedB;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Number) changed).intValue();
        // The low two bits equal to 2 mean the caller saw no change. For example, changed=2 with a
        // skipping composer jumps to skipToGroupEnd, while changed=3, or any changed value when
        // the composer is not skipping, runs the body.
        if ((changedFlags & 3) != 2 || !((Composer) composer).getSkipping()) {
            if (this.showContent && this.content != null) {
                ((Composer) composer).startReplaceGroup(-810715387);
                // A changed mask of 0 is passed to both branches, so the callee works out for
                // itself which arguments changed.
                ContentSlots.withContent(this.modifier, this.content, this.fallback, this.style, this.seedA, this.seedB, (Composer) composer, 0);
            } else {
                ((Composer) composer).startReplaceGroup(-810701708);
                ContentSlots.withoutContent(this.modifier, this.content, this.fallback, this.style, this.seedA, this.seedB, (Composer) composer, 0);
            }
            ((Composer) composer).endReplaceGroup();
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
