/*
 * Immutable float rectangle given by its left, top, right and bottom edges. Its geometry helpers
 * exchange points, sizes and offsets as longs that pack x or width into the high 32 float bits and
 * y or height into the low 32. Containment is half-open and overlap is strict. Every operation
 * returns a new instance rather than altering this one.
 */
package app.core;

public final class Rect2 {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);

    public Rect2(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    /**
     * Bit 1 keeps left, bit 2 keeps top, bit 4 keeps right and bit 8 keeps bottom from the source;
     * mask 5, for example, copies left and right from rect2 and takes top and bottom from the
     * arguments.
     */
    public static Rect2 copy$default(Rect2 rect2, float f, float f2, float f3, float f4, int i) {
        if ((i & 1) != 0) {
            f = rect2.left;
        }
        if ((i & 2) != 0) {
            f2 = rect2.top;
        }
        if ((i & 4) != 0) {
            f3 = rect2.right;
        }
        if ((i & 8) != 0) {
            f4 = rect2.bottom;
        }
        return new Rect2(f, f2, f3, f4);
    }

    // Points are packed with x in the high 32 bits and y in the low 32 bits.
    public final boolean containsPoint(long j) {
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        // Left and top edges are inclusive, right and bottom exclusive: for Rect2(0, 0, 10, 10)
        // the point (10, 5) is outside while (0, 5) is inside.
        return fIntBitsToFloat >= this.left && fIntBitsToFloat < this.right && fIntBitsToFloat2 >= this.top && fIntBitsToFloat2 < this.bottom;
    }

    public final long center() {
        float f = 2;
        // Each center coordinate is the half-extent added to the near edge, so Rect2(2, 4, 6, 10)
        // gives x 4 and y 7.
        return (Float.floatToRawIntBits(((this.bottom - this.top) / f) + this.top) & 4294967295L) | (((long) Float.floatToRawIntBits(((this.right - this.left) / f) + this.left)) << 32);
    }

    public final long size() {
        return (Float.floatToRawIntBits(this.bottom - this.top) & 4294967295L) | (((long) Float.floatToRawIntBits(this.right - this.left)) << 32);
    }

    public final long packedTopLeft() {
        return (Float.floatToRawIntBits(this.top) & 4294967295L) | (((long) Float.floatToRawIntBits(this.left)) << 32);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) obj;
        // Float.compare makes NaN edges equal to each other and treats 0.0 and -0.0 as different.
        if (Float.compare(this.left, rect2.left) != 0 || Float.compare(this.top, rect2.top) != 0 || Float.compare(this.right, rect2.right) != 0 || Float.compare(this.bottom, rect2.bottom) != 0) {
            return false;
        }
        return true;
    }

    public final Rect2 intersect(Rect2 rect2) {
        // Disjoint rectangles yield an inverted result: (0,0,5,5) with (6,0,8,5) gives left 6 and
        // right 5, which isEmpty reports as empty.
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    public final boolean isEmpty() {
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final boolean overlaps(Rect2 rect2) {
        // All four comparisons are strict, so rectangles that only share an edge, such as one
        // ending at x 5 and another starting at x 5, do not overlap.
        if (this.left < rect2.right) {
            if (rect2.left < this.right) {
                if (this.top < rect2.bottom) {
                    if (rect2.top < this.bottom) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        int hash = Strings.mixFloatHash(this.top, Float.hashCode(this.left) * 31, 31);
        return Float.hashCode(this.bottom) + Strings.mixFloatHash(this.right, hash, 31);
    }

    public final Rect2 translate(float f, float f2) {
        return new Rect2(this.left + f, this.top + f2, this.right + f, this.bottom + f2);
    }

    public final Rect2 shift(long j) {
        return new Rect2(Float.intBitsToFloat((int) (j >> 32)) + this.left, Float.intBitsToFloat((int) (j & 4294967295L)) + this.top, Float.intBitsToFloat((int) (j >> 32)) + this.right, Float.intBitsToFloat((int) (j & 4294967295L)) + this.bottom);
    }

    public final String toString() {
        return "Rect.fromLTRB(" + CoreUtils.formatFloat(this.left) + ", " + CoreUtils.formatFloat(this.top) + ", " + CoreUtils.formatFloat(this.right) + ", " + CoreUtils.formatFloat(this.bottom) + ")";
    }
}
