/*
 * Immutable row for a theme list: a required label, an icon and a color tint packed into a long.
 * Equality compares the tint through PackedColors.colorEquals, and toString prints it with
 * PackedColors.toHexString.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeRow {
    public final String label;
    public final IconAsset icon;
    /**
     * Packed color value, compared through PackedColors instead of ==.
     */
    public final long tint;

    public ThemeRow(String label, IconAsset icon, long tint) {
        // Only the label is checked for null; the icon is stored unchecked.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.icon = icon;
        this.tint = tint;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThemeRow)) return false;
        ThemeRow that = (ThemeRow) other;
        return Intrinsics.areEqual(this.label, that.label)
                && Intrinsics.areEqual(this.icon, that.icon)
                && PackedColors.colorEquals(this.tint, that.tint);
    }

    public int hashCode() {
        int hash = this.label.hashCode();
        hash = (hash * 31) + this.icon.hashCode();
        return (hash * 31) + Long.hashCode(this.tint);
    }

    public String toString() {
        String tintStr = PackedColors.toHexString(this.tint);
        return "ThemeRow(label=" + this.label + ", icon=" + this.icon + ", tint=" + tintStr + ")";
    }
}
