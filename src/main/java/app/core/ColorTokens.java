/*
 * Holds one theme's twelve colors as packed long values, with value equality and hashing over all
 * of them. equals requires exactly the same class and compares every field with
 * Color2.colorEquals. hashCode combines the fields in constructor order.
 */
package app.core;

public final class ColorTokens {
    public final long accent;
    public final long background;
    public final long border;
    public final long disabled;
    public final long hover;
    public final long link;
    public final long onSurface;
    public final long pressed;
    public final long shadow;
    public final long surface;
    public final long text;
    public final long textMuted;

    /**
     * Arguments are positional in the order background, surface, onSurface, accent, border, hover,
     * pressed, disabled, text, textMuted, link, shadow. This differs from the field listing above,
     * and since every parameter is a long, swapped arguments still compile.
     */
    public ColorTokens(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12) {
        this.background = j;
        this.surface = j2;
        this.onSurface = j3;
        this.accent = j4;
        this.border = j5;
        this.hover = j6;
        this.pressed = j7;
        this.disabled = j8;
        this.text = j9;
        this.textMuted = j10;
        this.link = j11;
        this.shadow = j12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ColorTokens.class != obj.getClass()) {
            return false;
        }
        ColorTokens colorTokens = (ColorTokens) obj;
        return Color2.colorEquals(this.background, colorTokens.background) && Color2.colorEquals(this.surface, colorTokens.surface) && Color2.colorEquals(this.onSurface, colorTokens.onSurface) && Color2.colorEquals(this.accent, colorTokens.accent) && Color2.colorEquals(this.border, colorTokens.border) && Color2.colorEquals(this.hover, colorTokens.hover) && Color2.colorEquals(this.pressed, colorTokens.pressed) && Color2.colorEquals(this.disabled, colorTokens.disabled) && Color2.colorEquals(this.text, colorTokens.text) && Color2.colorEquals(this.textMuted, colorTokens.textMuted) && Color2.colorEquals(this.link, colorTokens.link) && Color2.colorEquals(this.shadow, colorTokens.shadow);
    }

    @Override
    public final int hashCode() {
        int defaultBits = Color2.defaultBits;
        // Background's hash times 31 seeds the chain. Each of the next ten fields goes through
        // Hashing.mixLong with 31, and shadow's hash is added outermost.
        return Long.hashCode(this.shadow) + Hashing.mixLong(Hashing.mixLong(Hashing.mixLong(Hashing.mixLong(Hashing.mixLong(Hashing.mixLong(Hashing.mixLong(Hashing.mixLong(Hashing.mixLong(Hashing.mixLong(Long.hashCode(this.background) * 31, 31, this.surface), 31, this.onSurface), 31, this.accent), 31, this.border), 31, this.hover), 31, this.pressed), 31, this.disabled), 31, this.text), 31, this.textMuted), 31, this.link);
    }
}
