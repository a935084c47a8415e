/*
 * Immutable record of a fling's initial velocity, distance and duration, equal and hashed over all
 * three fields.
 */
package app.core;

/**
 * Information about a fling: its initial velocity, distance and duration.
 */
public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlingInfo)) {
            return false;
        }
        FlingInfo other = (FlingInfo) o;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // matching what Float.hashCode produces for equal values.
        if (Float.compare(initialVelocity, other.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(distance, other.distance) != 0) {
            return false;
        }
        return duration == other.duration;
    }

    @Override
    public final int hashCode() {
        // The hash is initialVelocity's hash times 31, with distance folded in by
        // FloatHash.addFloat, plus the duration's Long.hashCode.
        int i = Float.hashCode(initialVelocity) * 31;
        int mixed = FloatHash.addFloat(distance, i, 31);
        return Long.hashCode(duration) + mixed;
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + initialVelocity + ", distance=" + distance + ", duration=" + duration + ")";
    }
}
