/*
 * Holds two shared ComposableLambdaImpl values built once at class load, each with its own fixed
 * key and tracking off. filledStyle wraps ScreenContent2.INSTANCE and outlinedStyle wraps
 * ScreenContent2.modelGroupBack.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SheetStyles {
    public static final ComposableLambdaImpl filledStyle;
    public static final ComposableLambdaImpl outlinedStyle;

    static {
        ScreenContent2 content = ScreenContent2.INSTANCE;
        filledStyle = new ComposableLambdaImpl(-1956482839, false, content);
        ScreenContent2 backContent = ScreenContent2.modelGroupBack;
        outlinedStyle = new ComposableLambdaImpl(-32769906, false, backContent);
    }
}
