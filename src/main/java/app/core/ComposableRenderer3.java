/*
 * Pairs rendering an object with a content lambda through a Composer with disposing of it.
 */
package app.core;
import androidx.compose.runtime.Composer;

public interface ComposableRenderer3 {
    void dispose(Object obj);

    void render(Object obj, ContentLambda content, Composer composer, int changed);
}
