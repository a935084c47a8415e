/*
 * Converts packed colours between two colour spaces through one 3x3 matrix, built in the
 * constructor and reused by every convert call. convert passes each colour channel through the
 * source's forwardTransfer, applies the matrix, and passes the results through the target's
 * inverseTransfer. It then packs them in the target space with alpha unchanged. When the white
 * points differ, both sides are adapted to D50 through the shared AppHub.defaultMatrix before the
 * matrices are combined.
 */
package app.core;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

public final class ColorSpaceTransform extends ColorTransform {
    public final ColorSpace source;
    public final ColorSpace target;
    public final float[] matrix;

    public ColorSpaceTransform(ColorSpace source, ColorSpace target, int intent) {
        super(target, source, target, null);
        float[] transform;
        this.source = source;
        this.target = target;
        // With matching white points no adaptation is needed: the matrix is just
        // target.fromXyzMatrix combined with source.toXyzMatrix.
        if (SkillUiUtils.isSameSize(source.whitePoint, target.whitePoint)) {
            transform = SkillUiUtils.multiplyMatrix3x3(target.fromXyzMatrix, source.toXyzMatrix);
        } else {
            float[] adapted1;
            float[] sourceSpaceXyz = source.whitePoint.toXyz();
            float[] destSpaceXyz = target.whitePoint.toXyz();
            boolean isEqual = SkillUiUtils.isSameSize(source.whitePoint, AppUtilsKt2.whitePointD50);
            float[] bradfordMatrix = (float[]) AppHub.defaultMatrix.matrix;
            // A source already at D50 uses its own to-XYZ matrix unadapted.
            if (isEqual) {
                adapted1 = source.toXyzMatrix;
            } else {
                // Adapt the source space to the D50 white point
                float[] adapted = SkillUiUtils.transformByMatrix(bradfordMatrix, sourceSpaceXyz, new float[]{0.964212f, 1.0f, 0.825188f});
                adapted1 = SkillUiUtils.multiplyMatrix3x3(adapted, source.toXyzMatrix);
            }
            float[] dd = target.fromXyzMatrix;
            // For a target not at D50, its adapted to-XYZ matrix is inverted to get the
            // XYZ-to-target direction; a D50 target keeps fromXyzMatrix.
            if (!SkillUiUtils.isSameSize(target.whitePoint, AppUtilsKt2.whitePointD50)) {
                dd = SkillUiUtils.invertMatrix3x3(SkillUiUtils.multiplyMatrix3x3(SkillUiUtils.transformByMatrix(bradfordMatrix, destSpaceXyz, new float[]{0.964212f, 1.0f, 0.825188f}), target.toXyzMatrix));
            }
            float[] ss = adapted1;
            if (intent == 3) {
                // Absolute intent: scale by the ratio of the two white points
                ss = SkillUiUtils.multiplyDiagonal(new float[]{sourceSpaceXyz[0] / destSpaceXyz[0], sourceSpaceXyz[1] / destSpaceXyz[1], sourceSpaceXyz[2] / destSpaceXyz[2]}, adapted1);
            }
            transform = SkillUiUtils.multiplyMatrix3x3(dd, ss);
        }
        matrix = transform;
    }

    @Override // app.core.ColorTransform
    public final long convert(long j) {
        float cmin0 = Color2.red(j);
        float cmin1 = Color2.green(j);
        float cmin2 = Color2.blue(j);
        float alpha = Color2.alpha(j);
        float cmin02 = (float) this.source.forwardTransfer.apply((double) cmin0);
        float od = (float) this.source.forwardTransfer.apply((double) cmin1);
        float nd = (float) this.source.forwardTransfer.apply((double) cmin2);
        float[] fArr = this.matrix;
        // The matrix is column-major: output channel k is m[k]*r + m[k+3]*g + m[k+6]*b. For
        // example, the identity {1,0,0,0,1,0,0,0,1} returns the linear values unchanged.
        float cmaxd0 = (fArr[0] * cmin02) + (fArr[3] * od) + (fArr[6] * nd);
        float cmaxd1 = (fArr[1] * cmin02) + (fArr[4] * od) + (fArr[7] * nd);
        float cmaxd2 = (fArr[2] * cmin02) + (fArr[5] * od) + (fArr[8] * nd);
        float cmaxd02 = (float) this.target.inverseTransfer.apply((double) cmaxd0);
        float cmaxd12 = (float) this.target.inverseTransfer.apply((double) cmaxd1);
        float cmaxd22 = (float) this.target.inverseTransfer.apply((double) cmaxd2);
        return AppUtilsKt2.packColorComponents(cmaxd02, cmaxd12, cmaxd22, alpha, this.target);
    }
}
