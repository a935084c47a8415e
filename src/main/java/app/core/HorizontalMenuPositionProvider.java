/*
 * Computes the x coordinate of a popup menu from an anchor rectangle. It aligns a point within the
 * anchor's width, subtracts the matching point within the menu's width, and adds an offset that is
 * mirrored outside left-to-right layouts. equals, hashCode and toString all use the same three
 * fields.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.Alignment;

public final class HorizontalMenuPositionProvider implements Measurer {
    public final Alignment.Horizontal anchorAlignment;
    public final Alignment.Horizontal menuAlignment;
    public final int offset;

    /**
     * The first argument sets menuAlignment and the second sets anchorAlignment, the reverse of
     * the field order.
     */
    public HorizontalMenuPositionProvider(Alignment.Horizontal horizontalAlignment, Alignment.Horizontal horizontalAlignment2, int xOffset) {
        this.menuAlignment = horizontalAlignment;
        this.anchorAlignment = horizontalAlignment2;
        this.offset = xOffset;
    }

    @Override
    public final int measure(IntRect intRect, long j, int i, LayoutDirection layoutDirection) {
        int iF = intRect.getWidth();
        int iA = this.anchorAlignment.align(0, iF, layoutDirection);
        int iA2 = -this.menuAlignment.align(0, i, layoutDirection);
        int i2 = this.offset;
        // A positive offset moves right in Ltr and left otherwise, toward the end side in both.
        if (layoutDirection != wp0.Ltr) {
            i2 = -i2;
        }
        return intRect.getLeft() + iA + iA2 + i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalMenuPositionProvider)) {
            return false;
        }
        HorizontalMenuPositionProvider horizontalMenuPositionProvider = (HorizontalMenuPositionProvider) other;
        return this.menuAlignment.equals(horizontalMenuPositionProvider.menuAlignment) && this.anchorAlignment.equals(horizontalMenuPositionProvider.anchorAlignment) && this.offset == horizontalMenuPositionProvider.offset;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.offset) + Strings.hashStep(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Horizontal(menuAlignment=");
        sb.append(this.menuAlignment);
        sb.append(", anchorAlignment=");
        sb.append(this.anchorAlignment);
        sb.append(", offset=");
        return StringBuilders.appendAndClose(sb, this.offset, ')');
    }
}
