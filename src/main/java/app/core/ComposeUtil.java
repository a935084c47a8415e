// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Holds a shared rectangle Shape and a helper that remembers a tracked composable lambda for a key
 * at the current composer position.
 */
public final class ComposeUtil {
    private ComposeUtil() {
    }

    /**
     * Read once when the class loads. A rectangle has no rounding, so clipping to it clips only to
     * bounds.
     */
    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();

    /**
     * Passes 0 as changed flags. The same key returns the same remembered instance across
     * recompositions, with block updated.
     */
    public static ComposableLambdaImpl composable(int key, Object block, Composer composer) { return (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0); }
}
