/*
 * Holds four Compose lambdas, each created once when the class initializes and wrapping a block
 * from ColorSpecBlocks or ColorSpecContents; the false flag leaves them untracked, and each
 * integer key is echoed in its field's name.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ColorSpecs {
    public static final ComposableLambdaImpl lambdaNeg568098502 = new ComposableLambdaImpl(-568098502, false, ColorSpecBlocks.contentNeg568098502);
    public static final ComposableLambdaImpl lambdaNeg13170309 = new ComposableLambdaImpl(-13170309, false, ColorSpecBlocks.contentNeg13170309);
    public static final ComposableLambdaImpl lambdaNeg2142806305 = new ComposableLambdaImpl(-2142806305, false, ColorSpecContents.contentNeg2142806305);
    public static final ComposableLambdaImpl lambda1075222621 = new ComposableLambdaImpl(1075222621, false, ColorSpecBlocks.content1075222621);
}
