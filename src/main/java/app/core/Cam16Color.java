/*
 * Converts colors between packed ints and a hue, chroma and lightness form, following the CAM16
 * appearance model. fromArgb runs the forward transform under the fixed conditions wL1.k, and
 * fromJch builds an instance straight from lightness, chroma and hue. toArgb runs the inverse
 * under any wL1 it is given. The constructor fills the six fields by position: Q gets hue in
 * degrees, S chroma, j lightness, J a rescaled lightness, and M and h a Cartesian pair. Instances
 * never change after construction.
 */
package app.core;

import app.core.dI;
import app.core.oF1;
import app.core.wL1;
import android.graphics.Color;

public final class Cam16Color {

    public final float Q;
    public final float S;
    public final float j;
    /**
     * Filled with 1.7J / (1 + 0.007J). For J = 50 that is 85 / 1.35, about 62.96.
     */
    public final float J;
    /**
     * With h, this holds the log-compressed colorfulness split by hue: times cos(hue) here, times
     * sin(hue) in h.
     */
    public final float M;
    public final float h;

    public Cam16Color(float Q, float S, float j, float J, float M, float h) {
        this.Q = Q;
        this.S = S;
        this.j = j;
        this.J = J;
        this.M = M;
        this.h = h;
    }

    /**
     * Each channel goes through oF1.D, the matrix oF1.d, then oF1.a_4 and the per-channel factors
     * wL1.k.g. The responses are then compressed, and hue, lightness, chroma and colorfulness are
     * derived from them. Only red, green and blue are read, so alpha has no effect.
     */
    public static Cam16Color fromArgb(int color) {
        wL1 defaultViewingConditions = wL1.k;
        float redLinear = oF1.D(Color.red(color));
        float greenLinear = oF1.D(Color.green(color));
        float blueLinear = oF1.D(Color.blue(color));
        float x = (redLinear * oF1.d[0][0]) + (greenLinear * oF1.d[0][1]) + (blueLinear * oF1.d[0][2]);
        float y = (redLinear * oF1.d[1][0]) + (greenLinear * oF1.d[1][1]) + (blueLinear * oF1.d[1][2]);
        float z = (redLinear * oF1.d[2][0]) + (greenLinear * oF1.d[2][1]) + (blueLinear * oF1.d[2][2]);
        float rC = (oF1.a_4[0][0] * x) + (oF1.a_4[0][1] * y) + (oF1.a_4[0][2] * z);
        float gC = (oF1.a_4[1][0] * x) + (oF1.a_4[1][1] * y) + (oF1.a_4[1][2] * z);
        float bC = (oF1.a_4[2][0] * x) + (oF1.a_4[2][1] * y) + (oF1.a_4[2][2] * z);
        float rD = defaultViewingConditions.g[0] * rC;
        float gD = defaultViewingConditions.g[1] * gC;
        float bD = defaultViewingConditions.g[2] * bC;
        // Compression works on magnitudes, and the sign is restored on the next lines: f =
        // (h|x|/100)^0.42, then 400f / (f + 27.13). A response therefore tends toward ±400, and
        // zero stays zero.
        float rAf = (float) Math.pow((defaultViewingConditions.h * Math.abs(rD)) / 100.0d, 0.42d);
        float gAf = (float) Math.pow((defaultViewingConditions.h * Math.abs(gD)) / 100.0d, 0.42d);
        float bAf = (float) Math.pow((defaultViewingConditions.h * Math.abs(bD)) / 100.0d, 0.42d);
        float rA = Math.signum(rD) * 400.0f * rAf / (rAf + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAf / (gAf + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAf / (bAf + 27.13f);
        // The opponent components a and b give the hue angle. u is the divisor for chroma, and p2
        // feeds lightness.
        float a = (float) (gA * -12.0d + rA * 11.0d + bA) / 11.0f;
        float b = (float) (rA + gA - bA * 2.0d) / 9.0f;
        float u = ((21.0f * bA) + ((20.0f * rA) + (20.0f * gA))) / 20.0f;
        float p2 = ((40.0f * rA) + (20.0f * gA) + bA) / 20.0f;
        // atan2 yields (-180, 180]. Negatives are shifted up, so -90 becomes 270 and hue ends in
        // [0, 360).
        float atan2 = ((float) Math.atan2(b, a)) * 180.0f / 3.1415927f;
        float hue;
        if (atan2 < 0.0f) {
            hue = atan2 + 360.0f;
        } else if (atan2 >= 360.0f) {
            hue = atan2 - 360.0f;
        } else {
            hue = atan2;
        }
        float hueRadians = (hue * 3.1415927f) / 180.0f;
        float Aw = p2 * defaultViewingConditions.b;
        float J = (float) Math.pow(Aw / defaultViewingConditions.a_4, defaultViewingConditions.j * defaultViewingConditions.d) * 100.0f;
        Math.sqrt(J / 100.0f);
        // Hues below 20.14 degrees are raised by 360 before the cosine, so 10 is evaluated as 370.
        // The term cos(h + 2) + 3.8 is scaled by 0.25 and divided by u + 0.305.
        float t = (float) (Math.cos((hue < 20.14d ? 360.0f + hue : hue) * 3.141592653589793d / 180.0d + 2.0d) + 3.8d) * 0.25f * 3846.1538f * defaultViewingConditions.e * defaultViewingConditions.c * ((float) Math.sqrt((a * a) + (b * b))) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64d - Math.pow(0.29d, defaultViewingConditions.f), 0.73d) * (float) Math.pow(t, 0.9d);
        // Chroma scales alpha by sqrt(J/100), so J = 0 gives zero chroma at any hue.
        float C = alpha * (float) Math.sqrt(J / 100.0d);
        float colorfulness = defaultViewingConditions.i * C;
        Math.sqrt(alpha * defaultViewingConditions.d / (defaultViewingConditions.a_4 + 4.0f));
        // Colorfulness is log-compressed as ln(1 + 0.0228M) times 43.85965 before it is split by
        // hue.
        float M = (float) Math.log((colorfulness * 0.0228f) + 1.0f) * 43.85965f;
        return new Cam16Color(hue, C, J, 1.7f * J / ((0.007f * J) + 1.0f), M * ((float) Math.cos((double) hueRadians)), M * ((float) Math.sin((double) hueRadians)));
    }

    /**
     * Builds an instance from the given values without converting any color. No range is checked,
     * and h is kept as given rather than wrapped into [0, 360). The last three fields use the same
     * formulas as fromArgb under wL1.k.
     */
    public static Cam16Color fromJch(float J, float C, float h) {
        wL1 defaultViewingConditions = wL1.k;
        double lightnessRatio = J / 100.0d;
        Math.sqrt(lightnessRatio);
        float awPlusFour = defaultViewingConditions.a_4 + 4.0f;
        float colorfulness = defaultViewingConditions.i * C;
        Math.sqrt(C / (float) Math.sqrt(lightnessRatio) * defaultViewingConditions.d / awPlusFour);
        float M = (float) Math.log((colorfulness * 0.0228d) + 1.0d) * 43.85965f;
        float angle = (h * 3.1415927f) / 180.0f;
        return new Cam16Color(h, C, J, 1.7f * J / ((0.007f * J) + 1.0f), M * ((float) Math.cos((double) angle)), M * ((float) Math.sin((double) angle)));
    }

    /**
     * Rebuilds the compressed responses from the stored chroma, lightness and hue, then undoes the
     * compression. It divides by the g factors of the given conditions and maps through oF1.b
     * before passing x, y, z to dI.a. Conditions other than wL1.k reverse the transform with
     * different parameters from those fromArgb used.
     */
    public final int toArgb(wL1 viewingConditions) {
        // Zero chroma or zero lightness gives alpha 0 directly, avoiding a division by sqrt(0).
        float alpha = (this.S == 0.0f || this.j == 0.0f) ? 0.0f : this.S / ((float) Math.sqrt(this.j / 100.0d));
        // The exponent 1.111... is 1/0.9, which undoes the 0.9 power applied to t in fromArgb.
        float t = (float) Math.pow(alpha / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.f), 0.73d), 1.1111111111111112d);
        float hRad = (this.Q * 3.1415927f) / 180.0f;
        float eHue = ((float) (Math.cos(2.0d + ((double) hRad)) + 3.8d)) * 0.25f;
        // This inverts the lightness formula: (J/100)^(1/(d*j)) times a_4, then divided by b to
        // give p2.
        float aw = ((float) Math.pow(this.j / 100.0d, 1.0d / viewingConditions.d / viewingConditions.j)) * viewingConditions.a_4;
        float p2 = aw / viewingConditions.b;
        float cosh = (float) Math.cos((double) hRad);
        float sinh = (float) Math.sin((double) hRad);
        float ac = eHue * 3846.1538f * viewingConditions.e * viewingConditions.c;
        float gamma = (0.305f + p2) * 23.0f * t / ((t * 108.0f * sinh) + ((11.0f * t * cosh) + (ac * 23.0f)));
        float a = cosh * gamma;
        float b = gamma * sinh;
        float p460 = p2 * 460.0f;
        // Recovers the three compressed responses from p2, a and b with fixed weights over 1403.
        // bA is divided on the next line.
        float rA = ((288.0f * b) + ((451.0f * a) + p460)) / 1403.0f;
        float gA = (p460 - (891.0f * a) - (261.0f * b)) / 1403.0f;
        float bA = (p460 - (220.0f * a)) - (6300.0f * b);
        float bA2 = bA / 1403.0f;
        // Undoes 400f/(f+27.13) with f = 27.13|x| / (400 - |x|). A magnitude above 400 makes this
        // negative, and it is clamped to 0.
        float rCScaled = (float) Math.max(0.0d, Math.abs(rA) * 27.13d / (400.0d - Math.abs(rA)));
        // The exponent 2.38095... is 1/0.42, which undoes the 0.42 power. The sign is restored and
        // the 100/h scaling is reversed.
        float rC = (100.0f / viewingConditions.h) * Math.signum(rA) * (float) Math.pow((double) rCScaled, 2.380952380952381d);
        float gCScaled = (float) Math.max(0.0d, Math.abs(gA) * 27.13d / (400.0d - Math.abs(gA)));
        float gC = (100.0f / viewingConditions.h) * Math.signum(gA) * (float) Math.pow((double) gCScaled, 2.380952380952381d);
        float bCScaled = (float) Math.max(0.0d, Math.abs(bA2) * 27.13d / (400.0d - Math.abs(bA2)));
        float bC = (100.0f / viewingConditions.h) * Math.signum(bA2) * (float) Math.pow((double) bCScaled, 2.380952380952381d);
        float rF = rC / viewingConditions.g[0];
        float gF = gC / viewingConditions.g[1];
        float bF = bC / viewingConditions.g[2];
        float x = (oF1.b[0][0] * rF) + (oF1.b[0][1] * gF) + (oF1.b[0][2] * bF);
        float y = (oF1.b[1][0] * rF) + (oF1.b[1][1] * gF) + (oF1.b[1][2] * bF);
        float z = (rF * oF1.b[2][0]) + (gF * oF1.b[2][1]) + (bF * oF1.b[2][2]);
        return dI.a(x, y, z);
    }
}
