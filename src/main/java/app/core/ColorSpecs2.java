/*
 * Builds, once at class load, composable lambdas keyed by fixed group numbers, each created
 * untracked with a ColorSpecSource constant as its body, and exposes the primary, secondary and
 * tertiary ones as shared static fields.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ColorSpecs2 {
    public static final ComposableLambdaImpl primaryColorSpec;
    public static final ComposableLambdaImpl secondaryColorSpec;
    public static final ComposableLambdaImpl tertiaryColorSpec;

    static {
        ColorSpecSource none = ColorSpecSource.NONE;
        new ComposableLambdaImpl(1519764251, false, none);
        ColorSpecSource primary = ColorSpecSource.PRIMARY;
        // Each field keeps exactly the lambda built with the matching ColorSpecSource constant.
        ComposableLambdaImpl primaryLambda = new ComposableLambdaImpl(836907051, false, primary);
        primaryColorSpec = primaryLambda;
        ColorSpecSource secondary = ColorSpecSource.SECONDARY;
        ComposableLambdaImpl secondaryLambda = new ComposableLambdaImpl(-297736342, false, secondary);
        secondaryColorSpec = secondaryLambda;
        ColorSpecSource tertiary = ColorSpecSource.TERTIARY;
        ComposableLambdaImpl tertiaryLambda = new ComposableLambdaImpl(1545895435, false, tertiary);
        tertiaryColorSpec = tertiaryLambda;
    }
}
