/*
 * Path segment holding the six float offsets of a relative curve, with value equality, hashing and
 * a readable text form.
 */
package app.core;

import androidx.compose.ui.graphics.PathSegment;

public final class RelativeCurveToSegment extends PathSegment {
    public final float dx1;
    public final float dx2;
    public final float dx3;
    public final float dy1;
    public final float dy2;
    public final float dy3;

    public RelativeCurveToSegment(float f, float f2, float f3, float f4, float f5, float f6) {
        super(2, true, false);
        this.dx1 = f;
        this.dy1 = f2;
        this.dx2 = f3;
        this.dy2 = f4;
        this.dx3 = f5;
        this.dy3 = f6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeCurveToSegment)) {
            return false;
        }
        RelativeCurveToSegment relativeCurveToSegment = (RelativeCurveToSegment) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, so equality follows
        // the stored bits rather than ==.
        return Float.compare(this.dx1, relativeCurveToSegment.dx1) == 0 && Float.compare(this.dy1, relativeCurveToSegment.dy1) == 0 && Float.compare(this.dx2, relativeCurveToSegment.dx2) == 0 && Float.compare(this.dy2, relativeCurveToSegment.dy2) == 0 && Float.compare(this.dx3, relativeCurveToSegment.dx3) == 0 && Float.compare(this.dy3, relativeCurveToSegment.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the six floats in order from dx1 with factor 31, ending with the hash of dy3;
        // Float.hashCode agrees with Float.compare, so equal segments hash alike.
        return Float.hashCode(this.dy3) + Strings.combineFloatHash(this.dx3, Strings.combineFloatHash(this.dy2, Strings.combineFloatHash(this.dx2, Strings.combineFloatHash(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Produces text such as RelativeCurveTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=4.0, dx3=5.0,
        // dy3=6.0); the last call receives dy3 and the closing parenthesis and returns the
        // finished string.
        StringBuilder stringBuilder = new StringBuilder("RelativeCurveTo(dx1=");
        stringBuilder.append(this.dx1);
        stringBuilder.append(", dy1=");
        stringBuilder.append(this.dy1);
        stringBuilder.append(", dx2=");
        stringBuilder.append(this.dx2);
        stringBuilder.append(", dy2=");
        stringBuilder.append(this.dy2);
        stringBuilder.append(", dx3=");
        stringBuilder.append(this.dx3);
        stringBuilder.append(", dy3=");
        return ComposerUtils.appendFloat(stringBuilder, this.dy3, ')');
    }
}
