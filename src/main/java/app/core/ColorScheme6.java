/*
 * Holds six packed color values as an immutable value object. Equality compares the slots one by
 * one through Color2.valueEquals, and the hash folds all six together, so two schemes built from
 * the same values compare equal and hash alike.
 */
package app.core;

public final class ColorScheme6 {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long surface;
    public final long background;
    public final long onSurface;

    public ColorScheme6(long primary, long secondary, long tertiary, long surface, long background, long onSurface) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
        this.background = background;
        this.onSurface = onSurface;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identity match short-cuts the six slot comparisons.
        if (this == obj) {
            return true;
        }
        if (obj != null && obj instanceof ColorScheme6) {
            ColorScheme6 other = (ColorScheme6) obj;
            long otherPrimary = other.primary;
            // Slots are checked in declaration order, primary through onSurface, and the first
            // mismatch returns false. A null or a non-ColorScheme6 argument skips this block and
            // ends up false.
            if (!Color2.valueEquals(this.primary, otherPrimary)) {
                return false;
            }
            if (!Color2.valueEquals(this.secondary, other.secondary)) {
                return false;
            }
            if (!Color2.valueEquals(this.tertiary, other.tertiary)) {
                return false;
            }
            if (!Color2.valueEquals(this.surface, other.surface)) {
                return false;
            }
            if (!Color2.valueEquals(this.background, other.background)) {
                return false;
            }
            if (!Color2.valueEquals(this.onSurface, other.onSurface)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = Color2.HASH_SEED;
        // Starts from primary's hash times 31, then folds in secondary, tertiary, surface and
        // background in that order, each through FormatUtils.hashCombine with factor 31. Changing
        // this order changes every hash value.
        int combined = FormatUtils.hashCombine(FormatUtils.hashCombine(FormatUtils.hashCombine(FormatUtils.hashCombine(Long.hashCode(this.primary) * 31, 31, this.secondary), 31, this.tertiary), 31, this.surface), 31, this.background);
        // onSurface's hash is added last, without another multiplication.
        return Long.hashCode(this.onSurface) + combined;
    }
}
