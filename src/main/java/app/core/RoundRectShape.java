/*
 * Immutable rounded rectangle given by four float edges and one packed long radius per corner,
 * with width and height derived from the edge differences. equals and hashCode cover the same
 * eight values in the same order, comparing edges with Float.compare and radii through
 * FeatureFlags.isSameValue. toString picks the shortest form that fits: a single radius, a
 * separate x and y shared by every corner, or all four corners listed.
 */
package app.core;

public final class RoundRectShape {

    static {
        // The result is discarded.
        AetherUiKt.createZeroShape(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    public RoundRectShape(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * No ordering of edges is enforced, so top 10 and bottom 4 give a height of -6. The same holds
     * for width when right is less than left.
     */
    public final float getHeight() {
        return bottom - top;
    }

    public final float getWidth() {
        return right - left;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RoundRectShape)) return false;
        RoundRectShape other = (RoundRectShape) obj;
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f stays distinct from
        // -0.0f. This matches how Float.hashCode treats those values.
        if (Float.compare(this.left, other.left) != 0) return false;
        if (Float.compare(top, other.top) != 0) return false;
        if (Float.compare(right, other.right) != 0) return false;
        if (Float.compare(bottom, other.bottom) != 0) return false;
        if (!FeatureFlags.isSameValue(topLeftRadius, other.topLeftRadius)) return false;
        if (!FeatureFlags.isSameValue(this.topRightRadius, other.topRightRadius)) return false;
        if (!FeatureFlags.isSameValue(bottomRightRadius, other.bottomRightRadius)) return false;
        if (!FeatureFlags.isSameValue(bottomLeftRadius, other.bottomLeftRadius)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom, then the four radii, with multiplier 31.
        // bottomLeftRadius's hash is added last, without a multiply.
        int result = Float.hashCode(left) * 31;
        result = Strings.combineFloatHash(top, result, 31);
        result = Strings.combineFloatHash(right, result, 31);
        result = Strings.combineFloatHash(bottom, result, 31);
        result = HashCodes.combineLongHash(result, 31, topLeftRadius);
        result = HashCodes.combineLongHash(result, 31, topRightRadius);
        result = HashCodes.combineLongHash(result, 31, bottomRightRadius);
        return Long.hashCode(bottomLeftRadius) + result;
    }

    @Override
    public final String toString() {
        String rectStr = CoreUtils.formatFloat(left) + ", " + CoreUtils.formatFloat(top)
                + ", " + CoreUtils.formatFloat(right) + ", " + CoreUtils.formatFloat(bottom);
        // The three pairwise checks chain, so this branch runs only when all four corners hold the
        // same packed value.
        if (FeatureFlags.isSameValue(topLeftRadius, topRightRadius) &&
                FeatureFlags.isSameValue(topRightRadius, bottomRightRadius) &&
                FeatureFlags.isSameValue(bottomRightRadius, bottomLeftRadius)) {
            // Radius packs x in the high 32 bits and y in the low 32 bits.
            int radiusX = (int) (topLeftRadius >> 32);
            float rx = Float.intBitsToFloat(radiusX);
            // Masking with 0xffffffffL before the cast keeps just the low 32 bits, which
            // Float.intBitsToFloat then reads as y.
            int radiusY = (int) (topLeftRadius & 0xffffffffL);
            float ry = Float.intBitsToFloat(radiusY);
            // This is a plain float ==, so a NaN radius never takes the single-radius form and
            // falls through to the x/y form instead.
            if (rx == ry) {
                return ComposerUtils.buildLabeled("RoundRect(rect=", rectStr, ", radius=") +
                        CoreUtils.formatFloat(Float.intBitsToFloat(radiusX)) + ')';
            }
            return ComposerUtils.buildLabeled("RoundRect(rect=", rectStr, ", x=") +
                    CoreUtils.formatFloat(Float.intBitsToFloat(radiusX)) + ", y=" +
                    CoreUtils.formatFloat(Float.intBitsToFloat(radiusY)) + ')';
        }
        // Reached when any corner differs. Each packed radius goes through
        // FeatureFlags.toCornerValue, and the (Object) casts make append use its Object overload.
        return ComposerUtils.buildLabeled("RoundRect(rect=", rectStr, ", topLeft=")
                .append((Object) FeatureFlags.toCornerValue(topLeftRadius))
                .append(", topRight=").append((Object) FeatureFlags.toCornerValue(topRightRadius))
                .append(", bottomRight=").append((Object) FeatureFlags.toCornerValue(bottomRightRadius))
                .append(", bottomLeft=").append((Object) FeatureFlags.toCornerValue(bottomLeftRadius))
                .append(')').toString();
    }
}
