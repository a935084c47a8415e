/*
 * Immutable path command carrying a relative move offset dx, dy, with value equality and hashing
 * over both floats.
 */
package app.core;

public final class RelativeMoveTo extends FQ0 {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float f, float f2) {
        super(3, false, false);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo relativeMoveTo = (RelativeMoveTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Float.hashCode, so equal objects hash alike.
        if (Float.compare(this.dx, relativeMoveTo.dx) != 0) {
            return false;
        }
        if (Float.compare(this.dy, relativeMoveTo.dy) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes as hash(dx) * 31 + hash(dy), so swapping dx and dy normally changes the hash.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        return ComposerUtils.appendAndClose(new StringBuilder("RelativeMoveTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
    }
}
