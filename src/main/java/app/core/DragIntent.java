package app.core;

import androidx.compose.foundation.text.Handle;


/**
 * Value type for a drag at a packed point on a given handle.
 */
public final class DragIntent {
    public final long point;
    public final HandleAnchor handle;

    public DragIntent(long point, HandleAnchor handle) {
        this.point = point;
        this.handle = handle;
    }

    /**
     * Points are compared by their packed value and handles by identity. Keep hashCode in step with any
     * change here.
     */
    @Override public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DragIntent) {
                DragIntent other = (DragIntent) obj;
                return this.point == other.point && this.handle == other.handle;
            }
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return this.handle.hashCode() + (Long.hashCode(this.point) * 31);
    }

    @Override public final String toString() {
        return "DragIntent(point=" + PackedOffsets.box(this.point) + ", handle=" + this.handle + ")";
    }
}
