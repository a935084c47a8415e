/*
 * Describes a pane expansion anchor placed at a Dp offset, counted from the start of a span or
 * back from its end depending on direction. resolveInset turns that offset into pixels for a given
 * span and density. The constructor stores the given size twice: getSize returns size, and
 * equality and hashing use anchorSize. Direction takes no part in equality.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.geometry.Offset;

public final class PaneExpansionAnchor extends AnchorBase {
    public final float offset;
    public final int direction;
    public final int anchorSize;
    public final int size;

    public PaneExpansionAnchor(final float offset, final int size, final int direction) {
        super();
        this.direction = direction;
        this.offset = offset;
        this.size = size;
        this.anchorSize = size;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final int resolveInset(final int n, final Density density) {
        // Direction 0 subtracts the rounded offset from n; any other direction returns the rounded
        // offset itself. For example, with n = 1000 px, offset 100 dp and density 2, direction 0
        // gives 800 and any other direction gives 200.
        switch (this.direction) {
            case 0: {
                return n - density.roundToPx(this.offset);
            }
            default: {
                return density.roundToPx(this.offset);
            }
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaneExpansionAnchor)) {
            return false;
        }
        final PaneExpansionAnchor paneExpansionAnchor = (PaneExpansionAnchor)o;
        return DpValues.areEqual(this.offset, paneExpansionAnchor.offset) && this.anchorSize == paneExpansionAnchor.anchorSize;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.anchorSize) + Float.hashCode(this.offset) * 31;
    }

    @Override
    public final String toString() {
        return "PaneExpansionAnchor(Offset = " + DpValues.toText(this.offset) + ")";
    }
}
