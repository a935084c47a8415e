/*
 * Thirteen composable lambdas are created once when the class loads, and each is shared through a
 * static field. Each pairs its own fixed integer key with a body from ThemeKeyLambdas for the
 * first two and from ThemeContentLambdas for the rest. All pass false as the second argument.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeKeys {
    /**
     * The thirteen keys are all different, and each is the only thing that tells its wrapped
     * lambda apart from the others at construction.
     */
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(707325589, false, ThemeKeyLambdas.lambda1);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-836217717, false, ThemeKeyLambdas.lambda2);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-74721936, false, ThemeContentLambdas.lambda3);
    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(1288669579, false, ThemeContentLambdas.lambda4);
    public static final ComposableLambdaImpl lambda5 = new ComposableLambdaImpl(-882218904, false, ThemeContentLambdas.lambda5);
    public static final ComposableLambdaImpl lambda6 = new ComposableLambdaImpl(551521310, false, ThemeContentLambdas.lambda6);
    public static final ComposableLambdaImpl lambda7 = new ComposableLambdaImpl(1540204027, false, ThemeContentLambdas.lambda7);
    public static final ComposableLambdaImpl lambda8 = new ComposableLambdaImpl(1874753479, false, ThemeContentLambdas.lambda8);
    public static final ComposableLambdaImpl lambda9 = new ComposableLambdaImpl(-1483895196, false, ThemeContentLambdas.lambda9);
    public static final ComposableLambdaImpl lambda10 = new ComposableLambdaImpl(-1403993690, false, ThemeContentLambdas.lambda10);
    public static final ComposableLambdaImpl lambda11 = new ComposableLambdaImpl(-467675069, false, ThemeContentLambdas.lambda11);
    public static final ComposableLambdaImpl lambda12 = new ComposableLambdaImpl(-387773563, false, ThemeContentLambdas.lambda12);
    public static final ComposableLambdaImpl lambda13 = new ComposableLambdaImpl(548545058, false, ThemeContentLambdas.lambda13);
}
