package app.core;

/**
 * Each field pairs an int key with content from ColorSpecBlocks or ColorSpecContents, named as in
 * TokenSpecs.
 */
public abstract class ColorSpecs {
    public static final pJ lambdaNeg568098502 = new pJ(-568098502, ColorSpecBlocks.contentNeg568098502, false);
    public static final pJ lambdaNeg13170309 = new pJ(-13170309, ColorSpecBlocks.contentNeg13170309, false);
    public static final pJ lambdaNeg2142806305 = new pJ(-2142806305, ColorSpecContents.contentNeg2142806305, false);
    public static final pJ lambda1075222621 = new pJ(1075222621, ColorSpecBlocks.content1075222621, false);
}
