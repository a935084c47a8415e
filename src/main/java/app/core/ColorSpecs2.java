package app.core;

/**
 * The three specs are created once at class load.
 */
public abstract class ColorSpecs2 {
    public static final ComposableLambda4 primaryColorSpec;
    public static final ComposableLambda4 secondaryColorSpec;
    public static final ComposableLambda4 tertiaryColorSpec;

    static {
        // Each spec pairs a fixed key with one ColorSpecSource constant and passes false.
        ColorSpecSource none = ColorSpecSource.NONE;
        new ComposableLambda4(1519764251, none, false);
        ColorSpecSource primary = ColorSpecSource.PRIMARY;
        ComposableLambda4 primaryLambda = new ComposableLambda4(836907051, primary, false);
        primaryColorSpec = primaryLambda;
        ColorSpecSource secondary = ColorSpecSource.SECONDARY;
        ComposableLambda4 secondaryLambda = new ComposableLambda4(-297736342, secondary, false);
        secondaryColorSpec = secondaryLambda;
        ColorSpecSource tertiary = ColorSpecSource.TERTIARY;
        ComposableLambda4 tertiaryLambda = new ComposableLambda4(1545895435, tertiary, false);
        tertiaryColorSpec = tertiaryLambda;
    }
}
