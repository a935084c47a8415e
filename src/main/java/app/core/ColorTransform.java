/*
 * Converts a packed color between two color spaces by way of XYZ: the source space yields x, y and
 * z, an optional per-axis factor rescales them, and the output space rebuilds the color with the
 * original alpha. The four-argument constructor takes these parts ready-made. The intent-based
 * constructor adapts RGB spaces and, for intent 3, derives the factor from white points. All
 * fields are final, so one instance can convert any number of colors.
 */
package app.core;

import android.graphics.Color;
import androidx.compose.ui.graphics.colorspace.ColorSpace;

import androidx.compose.ui.graphics.colorspace.WhitePoint;

public class ColorTransform {
    public final ColorSpace inputSpace;
    public final ColorSpace xyzSpace;
    public final ColorSpace outputSpace;
    public final float[] scale;

    public ColorTransform(ColorSpace source, ColorSpace destination, int intent) {
        // RGB spaces are passed through SkillUiUtils.transformShaderBrush before use; spaces of
        // any other model are kept as given.
        ColorSpace adaptedSource = ColorModels.isSame(source.model, ColorModels.RGB)
                ? SkillUiUtils.transformShaderBrush(source) : source;
        ColorSpace adaptedDestination = ColorModels.isSame(destination.model, ColorModels.RGB)
                ? SkillUiUtils.transformShaderBrush(destination) : destination;
        float[] whiteScale = null;
        // Intent 3 scales by the ratio of the white points, but only when exactly one side is RGB.
        if (intent == 3) {
            boolean sourceIsRgb = ColorModels.isSame(source.model, ColorModels.RGB);
            boolean destinationIsRgb = ColorModels.isSame(destination.model, ColorModels.RGB);
            // True only when exactly one side is RGB; with both or neither RGB, whiteScale stays
            // null and convert applies no factor.
            if ((!sourceIsRgb || !destinationIsRgb) && (sourceIsRgb || destinationIsRgb)) {
                ColorSpaceWithWhite rgbSpace = (ColorSpaceWithWhite) (!sourceIsRgb ? destination : source);
                float[] destinationWhite = AppUtilsKt.whitePointXyz;
                WhitePoint whitePoint = rgbSpace.whitePoint;
                // The non-RGB side uses the shared AppUtilsKt.whitePointXyz, so each axis factor
                // is the source-side white divided by the destination-side white: if an RGB
                // source's white has twice the reference X, every x is doubled.
                float[] sourceWhite = sourceIsRgb ? whitePoint.toXyz() : destinationWhite;
                if (destinationIsRgb) {
                    destinationWhite = whitePoint.toXyz();
                }
                whiteScale = new float[] { sourceWhite[0] / destinationWhite[0], sourceWhite[1] / destinationWhite[1], sourceWhite[2] / destinationWhite[2] };
            }
        }
        // inputSpace holds the unadapted destination, which convert passes to fromXyz as its last
        // argument.
        this.inputSpace = destination;
        this.xyzSpace = adaptedSource;
        this.outputSpace = adaptedDestination;
        this.scale = whiteScale;
    }

    public ColorTransform(ColorSpace inputSpace, ColorSpace xyzSpace, ColorSpace outputSpace, float[] scale) {
        this.inputSpace = inputSpace;
        this.xyzSpace = xyzSpace;
        this.outputSpace = outputSpace;
        this.scale = scale;
    }

    public long convert(long color) {
        float red = Color.red(color);
        float green = Color.green(color);
        float blue = Color.blue(color);
        float alpha = Color.alpha(color);
        ColorSpace source = this.xyzSpace;
        long xy = source.toXy(red, green, blue);
        // toXy packs two floats into one long, with x in the high 32 bits and y in the low 32
        // bits.
        float x = Float.intBitsToFloat((int) (xy >> 32));
        float y = Float.intBitsToFloat((int) (xy & 4294967295L));
        float z = source.toZ(red, green, blue);
        float[] scale = this.scale;
        if (scale != null) {
            x *= scale[0];
            y *= scale[1];
            z *= scale[2];
        }
        return this.outputSpace.fromXyz(x, y, z, alpha, this.inputSpace);
    }
}
