/*
 * Adapts a captured duration and content function into a two-argument composable body whose
 * behaviour is chosen by caseIndex. Every branch reads change flags from the second argument and
 * skips the whole group when their low two bits equal 2 and the composer allows skipping. Cases 0
 * and 1 render the same timed content. Any other index resolves the body text style, wraps the
 * content in a remembered lambda and provides that style to it.
 */
package app.core;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableWrapper3 extends Lambda implements Function2 {
    public final int caseIndex;
    public final long duration;
    public final Function2 content;

    public ComposableWrapper3(long duration, Function2 content, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.duration = duration;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                Composer $composer = (Composer) p1;
                // Flags of 6 give 6 & 3 == 2, so a composer that reports skipping jumps to the
                // group end and renders nothing; flags of 0 or 1 always render.
                if ((((Number) p2).intValue() & 3) == 2 && $composer.getSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    TimedContent.render(this.duration, this.content, $composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer2 = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    TimedContent.render(this.duration, this.content, $composer2, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && it.getSkipping()) {
                    it.skipToGroupEnd();
                } else {
                    LayoutCoordinates style = TextStyles.resolve(TypographyKeys.BODY, it);
                    // For any caseIndex other than 0 or 1, content must be a ComposableLambdaImpl,
                    // or this cast throws ClassCastException.
                    ComposableLambdaImpl content = LambdaFactory.rememberLambda(-1771489750, new ComposeContentLambda5((ComposableLambdaImpl) this.content, 3), it);
                    AppUtils2.provideStyle(this.duration, style, content, it, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
