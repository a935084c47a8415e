/*
 * Wraps three markdown renderers behind one composable Function2 chosen by kind. Kind 0 renders
 * the content, kind 1 provides a message shard whose body is a nested kind-0 instance, and any
 * other value renders the fallback. Title, enabled and modifier are passed unchanged to whichever
 * body runs.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda; [kind] selects which body runs.
 */
public final class RenderLambda implements Function2 {

    public final String title;

    public final boolean enabled;

    public final Modifier state;

    public final int kind;

    public RenderLambda(String title, boolean enabled, Modifier state, int i) {
        this.kind = i;
        this.title = title;
        this.enabled = enabled;
        this.state = state;
    }

    public Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Every branch skips its body when the low two bits of the change mask equal 2 and the
        // composer reports that it may skip.
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MarkdownUi.renderMarkdownContent(this.title, this.enabled, this.state, composer, 0, 0);
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The inner kind-0 lambda carries the same title, enabled and modifier, so
                    // kind 1 shows the same content inside the shard; -773605536 is passed as its
                    // key.
                    MarkdownUi.provideMessageShard(ComposableLambdas.composableLambdaInstance(-773605536, new RenderLambda(this.title, this.enabled, this.state, 0), composer), composer, 6);
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MarkdownUi.renderMarkdownFallback(this.title, this.enabled, this.state, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
