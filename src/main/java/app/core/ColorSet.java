/*
 * Immutable value holding thirteen packed color longs, named color0 through color12. Two sets are
 * equal only when every pair of matching colors passes Color2.colorsEqual, and hashCode folds all
 * thirteen values into one int.
 */
package app.core;

public final class ColorSet {
    public final long color0;
    public final long color1;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;

    public ColorSet(long color0, long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9, long color10, long color11, long color12) {
        this.color0 = color0;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) obj;
        // Fields are compared in index order, and the first mismatch returns false. Because of
        // this, two sets differing only in color12 still check all twelve earlier pairs first.
        if (!Color2.colorsEqual(this.color0, colorSet.color0) || !Color2.colorsEqual(this.color1, colorSet.color1) || !Color2.colorsEqual(this.color2, colorSet.color2) || !Color2.colorsEqual(this.color3, colorSet.color3) || !Color2.colorsEqual(this.color4, colorSet.color4) || !Color2.colorsEqual(this.color5, colorSet.color5) || !Color2.colorsEqual(this.color6, colorSet.color6) || !Color2.colorsEqual(this.color7, colorSet.color7) || !Color2.colorsEqual(this.color8, colorSet.color8) || !Color2.colorsEqual(this.color9, colorSet.color9) || !Color2.colorsEqual(this.color10, colorSet.color10) || !Color2.colorsEqual(this.color11, colorSet.color11) || !Color2.colorsEqual(this.color12, colorSet.color12)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Color2.initMarker;
        // The hash starts from Long.hashCode(color0) * 31. Each of color1 through color11 is then
        // folded in by combineLongHash with multiplier 31, innermost call first. Finally
        // Long.hashCode(color12) is added to the result without a further fold. This keeps the
        // order of colors significant, so swapping two colors normally changes the hash.
        return Long.hashCode(this.color12) + FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(Long.hashCode(this.color0) * 31, 31, this.color1), 31, this.color2), 31, this.color3), 31, this.color4), 31, this.color5), 31, this.color6), 31, this.color7), 31, this.color8), 31, this.color9), 31, this.color10), 31, this.color11);
    }
}
