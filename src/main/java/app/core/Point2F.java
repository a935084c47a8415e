/*
 * An immutable pair of floats compared by value: equals uses Float.compare, so two points with NaN
 * in both fields are equal to each other, while 0.0f and -0.0f differ.
 */
package app.core;

/** A point of two floats; DefaultValues.UNSPECIFIED holds NaN in both. */
public final class Point2F {
    public final float x;
    public final float y;

    public Point2F(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point2F() {
        this(0.0f, 0.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Point2F)) {
            return false;
        }
        Point2F o = (Point2F) other;
        return Float.compare(this.x, o.x) == 0 && Float.compare(this.y, o.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode agrees with Float.compare, so points that equals accepts, NaN ones
        // included, hash alike; the result is x's hash times 31 plus y's.
        return Float.hashCode(this.y) + Float.hashCode(this.x) * 31;
    }

    @Override
    public final String toString() {
        return "Point2F(x=" + this.x + ", y=" + this.y + ")";
    }
}
