/*
 * Immutable value type for one blob: a centre point, a radius, a drift per axis and a colour
 * packed in a long. Equality and printing go through Color2 helpers for the colour, while hashing
 * uses the raw long.
 */
package app.core;

public final class AuroraBlob {
    public final float x;
    public final float y;
    public final float radius;
    public final float driftX;
    public final float driftY;
    public final long color;

    public AuroraBlob(final float x, final float y, final float radius, final float driftX,
                      final float driftY, final long color) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.driftX = driftX;
        this.driftY = driftY;
        this.color = color;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AuroraBlob)) {
            return false;
        } else {
            final AuroraBlob auroraBlob = (AuroraBlob) o;
            // Float.compare rather than == makes NaN equal to NaN and keeps 0.0f and -0.0f apart,
            // so a blob with a NaN field still equals itself.
            if (Float.compare(this.x, auroraBlob.x) != 0) {
                return false;
            } else if (Float.compare(this.y, auroraBlob.y) != 0) {
                return false;
            } else if (Float.compare(this.radius, auroraBlob.radius) != 0) {
                return false;
            } else if (Float.compare(this.driftX, auroraBlob.driftX) != 0) {
                return false;
            } else if (Float.compare(this.driftY, auroraBlob.driftY) != 0) {
                return false;
            } else if (!Color2.colorEquals(this.color, auroraBlob.color)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash folds the fields in declaration order. x is hashed and multiplied by 31, then
        // HashUtils.mixFloat combines each of y, radius, driftX and driftY with the running value
        // and the multiplier 31, and the colour's Long.hashCode is added last.
        int n = Float.hashCode(this.x) * 31;
        int withY = HashUtils.mixFloat(this.y, n, 31);
        int withRadius = HashUtils.mixFloat(this.radius, withY, 31);
        int withDriftX = HashUtils.mixFloat(this.driftX, withRadius, 31);
        int withDriftY = HashUtils.mixFloat(this.driftY, withDriftX, 31);
        int seed = Color2.hashSeed;
        return Long.hashCode(this.color) + withDriftY;
    }

    @Override
    public final String toString() {
        // The colour is printed through Color2.formatColor instead of as a raw decimal long.
        final String hexString = Color2.formatColor(this.color);
        String listString = "AuroraBlob(x=" + this.x + ", y=" + this.y + ", radius=" + this.radius + ", driftX=" + this.driftX +
                ", driftY=" + this.driftY + ", color=" + hexString + ")";
        return listString;
    }
}
