/*
 * Immutable shadow description made of a packed colour, a packed offset and a blur radius. It is
 * compared field by field through the Color2 and PackedOffset helpers and printed as Shadow(...).
 */
package app.core;

public final class ShadowStyle {
    /**
     * Shared instance built by the no-argument constructor.
     */
    public static final ShadowStyle NONE = new ShadowStyle();
    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowStyle(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle shadowStyle = (ShadowStyle) other;
        // Blur radii compare with ==, so 0f and -0f count as equal, and a NaN radius makes two
        // distinct instances unequal.
        return Color2.equalsImpl(this.color, shadowStyle.color) && PackedOffset.equalsImpl(this.offset, shadowStyle.offset) && this.blurRadius == shadowStyle.blurRadius;
    }

    @Override
    public final int hashCode() {
        int stable = Color2.stable;
        // The colour and offset longs are folded together with multiplier 31, and then the blur
        // hash is added.
        int hash = TextHelpers.hashLong(Long.hashCode(this.color) * 31, 31, this.offset);
        return Float.hashCode(this.blurRadius) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Shadow(color=");
        TextHelpers.appendColor(this.color, ", offset=", builder);
        return StringBuilderTails.appendFloatAndClose(builder.append((Object) PackedOffset.toStringImpl(this.offset)).append(", blurRadius="), this.blurRadius, ')');
    }

    // Opaque black, no offset, no blur.
    public ShadowStyle() {
        this(RuntimeChecks.colorOf(4278190080L), 0L, 0.0F);
    }
}
