/*
 * Three shared composable lambdas for a list header, plain text and a list footer. Each is created
 * once with its own fixed key and tracking off, so callers reuse the same instances.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PresetCodecs {
    public static final ComposableLambdaImpl LIST_HEADER = new ComposableLambdaImpl(-1966393223, false, ListLambdas.HEADER);
    public static final ComposableLambdaImpl PLAIN_TEXT = new ComposableLambdaImpl(-2055077483, false, TextLambdas.PLAIN);
    public static final ComposableLambdaImpl LIST_FOOTER = new ComposableLambdaImpl(-1130615819, false, ListLambdas.FOOTER);
}
