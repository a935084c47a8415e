/*
 * Value type holding the four float coordinates of a reflective curve path command, with fixed
 * arguments passed to PathCommand. Equality, hashing and the text form cover all four coordinates.
 */
package app.core;

public final class ReflectiveCurveTo extends PathCommand {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2, true, false);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo other = (ReflectiveCurveTo) obj;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0 differs from -0.0,
        // consistent with Float.hashCode.
        if (Float.compare(this.x1, other.x1) != 0) {
            return false;
        }
        if (Float.compare(this.y1, other.y1) != 0) {
            return false;
        }
        if (Float.compare(this.x2, other.x2) != 0) {
            return false;
        }
        return Float.compare(this.y2, other.y2) == 0;
    }

    public final int hashCode() {
        // Starts from x1's hash times 31, folds in y1 and then x2 through mixFloatHash with 31,
        // and adds y2's hash last, in the same order equals checks them.
        return Float.hashCode(this.y2) + Strings.mixFloatHash(this.x2, Strings.mixFloatHash(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ReflectiveCurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return ComposerUtils.appendFloatAndClose(sb, this.y2, ')');
    }
}
