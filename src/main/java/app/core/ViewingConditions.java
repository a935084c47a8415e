/*
 * Computes one shared DEFAULT set of color-appearance viewing values at class load from
 * ColorConverter2's white point, adapting luminance and conversion matrix, and keeps them in final
 * fields. The static block runs the steps in order: white-point channel responses, degree of
 * adaptation, per-channel gains, luminance-level factor, background factors, then compressed white
 * responses.
 */
package app.core;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float achromaticResponse;
    public final float adaptingLuminance;
    public final float backgroundLightness;
    public final float chromaticInduction;
    public final float fl;
    public final float nbb;
    public final float ncb;
    public final float[] rgbMultipliers;
    public final float surroundFactor;
    public final float zFactor;

    static {
        // The inputs are read once here, and DEFAULT is final, so later changes in ColorConverter2
        // do not reach the stored values.
        float[] white = ColorConverter2.whitePoint;
        float adaptingLuminance = (float) (ColorConverter2.getAdaptingLuminance() * 63.66197723675813 / 100.0);
        float[][] xyzToRgb = ColorConverter2.matrix;
        // Multiplies each matrix row by the white point, giving the white's response in each of
        // the three channels used below.
        float dRx = xyzToRgb[0][2] * white[2] + (xyzToRgb[0][1] * white[1] + xyzToRgb[0][0] * white[0]);
        float dRy = xyzToRgb[1][2] * white[2] + (xyzToRgb[1][1] * white[1] + xyzToRgb[1][0] * white[0]);
        float dRz = xyzToRgb[2][2] * white[2] + (xyzToRgb[2][1] * white[1] + xyzToRgb[2][0] * white[0]);
        // Both sides of the comparison are constants, so surroundFactor is always 0.69.
        float surroundFactor = 1.0F >= 0.9 ? 0.69F : 0.655F;
        // degree of adaptation, clamped to [0, 1]
        float dF = (1.0F - ((float) Math.exp(((-adaptingLuminance) - 42.0F) / 92.0F)) * 0.2777778F) * 1.0F;
        if (((double) dF) > 1.0d) {
            dF = 1.0F;
        } else if (((double) dF) < 0.0d) {
            dF = 0.0F;
        }

        // Each channel gain blends full white normalization with none by dF: with dF 1 and a
        // channel response of 95, the gain is 100/95, about 1.053; with dF 0 every gain is 1.
        float negFk = 100.0F / dRx * dF + 1.0F - dF;
        float negFk2 = 100.0F / dRy * dF + 1.0F - dF;
        float negFk3 = 100.0F / dRz * dF + 1.0F - dF;
        float[] rgbMultipliers = new float[]{negFk, negFk2, negFk3};
        // k falls as luminance rises; at luminance 0, k is 1, so k4 is 1, f3 is 0 and fl2 equals
        // the luminance, 0.
        float k = 1.0F / ((5.0F * adaptingLuminance) + 1.0F);
        float k4 = k * k * k * k;
        float f3 = 1.0F - k4;
        float fl2 = 0.1F * f3 * f3 * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // n is the adapting luminance divided by the white's middle component; it sets z and nbb,
        // and ncb is the same value as nbb.
        float n = ColorConverter2.getAdaptingLuminance() / white[1];
        float z = ((float) Math.sqrt(n)) + 1.48F;
        float nbb = 0.725F / ((float) Math.pow(n, 0.2d));
        float ncb = nbb;

        float rF = (float) Math.pow((rgbMultipliers[0] * fl2) * dRx / 100.0, 0.42d);
        float gF = (float) Math.pow((rgbMultipliers[1] * fl2) * dRy / 100.0, 0.42d);
        float bF = (float) Math.pow((rgbMultipliers[2] * fl2) * dRz / 100.0, 0.42d);

        // Saturating response: 400 times x over x plus 27.13, so x = 27.13 gives 200, and a large
        // x approaches 400.
        float rA = (rF * 400.0F) / (rF + 27.13F);
        float gA = (gF * 400.0F) / (gF + 27.13F);
        float bA = (bF * 400.0F) / (bF + 27.13F);

        // Weights red by 2, green by 1 and blue by 0.05, then scales the sum by nbb.
        float achromaticResponse = ((rA * 2.0F) + gA + (bA * 0.05F)) * nbb;
        float chromaticInduction = 1.0F;

        DEFAULT = new ViewingConditions(n, achromaticResponse, nbb, ncb, surroundFactor, chromaticInduction, rgbMultipliers, fl2, (float) Math.pow(fl2, 0.25d), z);
    }

    /**
     * Stores each argument without copying; rgbMultipliers keeps the caller's array, so later
     * edits to that array show through this object.
     */
    public ViewingConditions(float adaptingLuminance, float backgroundLightness, float nbb, float ncb, float surroundFactor, float chromaticInduction, float[] rgbMultipliers, float fl, float fl4, float zFactor) {
        this.adaptingLuminance = adaptingLuminance;
        this.backgroundLightness = backgroundLightness;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundFactor = surroundFactor;
        this.chromaticInduction = chromaticInduction;
        this.rgbMultipliers = rgbMultipliers;
        this.achromaticResponse = fl;
        this.fl = fl4;
        this.zFactor = zFactor;
    }
}
