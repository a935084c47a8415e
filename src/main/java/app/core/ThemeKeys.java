package app.core;

/**
 * Each field pairs one lambda from ThemeKeyLambdas or ThemeContentLambdas with a fixed integer and
 * false. All are created once when the class initializes, so every caller shares the same wrapper
 * instances.
 */
public abstract class ThemeKeys {
    public static final ComposableLambda4 lambda1 = new ComposableLambda4(707325589, ThemeKeyLambdas.lambda1, false);
    public static final ComposableLambda4 lambda2 = new ComposableLambda4(-836217717, ThemeKeyLambdas.lambda2, false);
    public static final ComposableLambda4 lambda3 = new ComposableLambda4(-74721936, ThemeContentLambdas.lambda3, false);
    public static final ComposableLambda4 lambda4 = new ComposableLambda4(1288669579, ThemeContentLambdas.lambda4, false);
    public static final ComposableLambda4 lambda5 = new ComposableLambda4(-882218904, ThemeContentLambdas.lambda5, false);
    public static final ComposableLambda4 lambda6 = new ComposableLambda4(551521310, ThemeContentLambdas.lambda6, false);
    public static final ComposableLambda4 lambda7 = new ComposableLambda4(1540204027, ThemeContentLambdas.lambda7, false);
    public static final ComposableLambda4 lambda8 = new ComposableLambda4(1874753479, ThemeContentLambdas.lambda8, false);
    public static final ComposableLambda4 lambda9 = new ComposableLambda4(-1483895196, ThemeContentLambdas.lambda9, false);
    public static final ComposableLambda4 lambda10 = new ComposableLambda4(-1403993690, ThemeContentLambdas.lambda10, false);
    public static final ComposableLambda4 lambda11 = new ComposableLambda4(-467675069, ThemeContentLambdas.lambda11, false);
    public static final ComposableLambda4 lambda12 = new ComposableLambda4(-387773563, ThemeContentLambdas.lambda12, false);
    public static final ComposableLambda4 lambda13 = new ComposableLambda4(548545058, ThemeContentLambdas.lambda13, false);
}
