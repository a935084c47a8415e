/*
 * Reads a lazy-list item's index, offset and size, and turns the offset and size into packed
 * values along the list's orientation.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.NoWhenBranchMatchedException;

public final class ViewportSize {
    public final LazyListItemInfo config;
    public final Orientation orientation;

    public ViewportSize(LazyListItemInfo lineInfo, Orientation orientation) {
        this.config = lineInfo;
        this.orientation = orientation;
    }

    public final int primaryExtent() {
        // Returns the item's index in the list, not a pixel length.
        return this.config.getIndex();
    }

    public final long measuredSize() {
        return ViewModelStoreOwnerHolder.orientedConstraints(this.orientation, this.config.getOffset());
    }

    public final long paddedSize() {
        int endSize = this.config.getSize();
        Orientation orientation = this.orientation;
        AppUtilsKt2.checkParameterNotNull(orientation, "orientation");
        int ordinal = orientation.ordinal();
        long packed;
        // Vertical (ordinal 0) puts the size in the second packed slot and Horizontal (ordinal 1)
        // puts it in the first; an item of size 120 in a vertical list gives packLongs(0, 120).
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            packed = MountUi.packLongs(endSize, 0);
        } else {
            packed = MountUi.packLongs(0, endSize);
        }
        return packed;
    }
}
