/*
 * Holds one shared ComposableLambdaImpl, created once when the class loads, that wraps
 * Function2.styleContent under a fixed key with tracking off.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;

public abstract class DefaultStyles {
    public static final ComposableLambdaImpl defaultStyle;

    static {
        Function2 nodeSetter = Function2.styleContent;
        defaultStyle = new ComposableLambdaImpl(-711844679, false, nodeSetter);
    }
}
