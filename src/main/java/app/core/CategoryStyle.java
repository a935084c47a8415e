/*
 * Pairs a vector icon with a color packed in a long, compared by value: two styles are equal when
 * their icons are equal and ColorValue.areEqual accepts their colors.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class CategoryStyle {
    public final ImageVector icon;
    public final long color;

    public CategoryStyle(ImageVector layoutKey, long j) {
        this.icon = layoutKey;
        this.color = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryStyle)) {
            return false;
        }
        CategoryStyle categoryStyle = (CategoryStyle) obj;
        if (!AppUtilsKt2.objectsEqual(this.icon, categoryStyle.icon)) {
            return false;
        }
        long j = this.color;
        long j2 = categoryStyle.color;
        return ColorValue.areEqual(j, j2);
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with the usual 31 multiplier; for an icon hash of 2 and a color
        // of 5 the result is 2*31 + 5 = 67.
        int hashCode = this.icon.hashCode() * 31;
        return Long.hashCode(this.color) + hashCode;
    }

    @Override
    public final String toString() {
        // The color is a raw long, so ColorValue formats it rather than the number being printed
        // directly.
        String formatted = ColorValue.format(this.color);
        return "CategoryStyle(icon=" + this.icon + ", color=" + formatted + ")";
    }
}
