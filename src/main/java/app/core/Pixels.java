/*
 * A strictly positive pixel count used as a SizeDimension, compared and hashed by its number
 * alone. Construction rejects 0 or a negative value with IllegalArgumentException, and toString
 * gives the bare number, so Pixels(48) prints 48.
 */
package app.core;

public final class Pixels extends SizeDimension {
    public final int px;

    public Pixels(int i) {
        this.px = i;
        if (this.px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof Pixels) && this.px == ((Pixels) other).px;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
