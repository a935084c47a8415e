package app.core;

import androidx.compose.foundation.text.Handle;

import app.core.RK0;

/**
 * Value type for a drag at a packed point on a given handle.
 */
public final class DragIntent {
    public final long point;
    public final Handle handle;

    public DragIntent(long point, Handle handle) {
        this.point = point;
        this.handle = handle;
    }

    /**
     * Points are compared through RK0.d and handles by identity. Keep hashCode in step with any
     * change here.
     */
    @Override public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DragIntent) {
                DragIntent other = (DragIntent) obj;
                return RK0.d(this.point, other.point) && this.handle == other.handle;
            }
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        return this.handle.hashCode() + (Long.hashCode(this.point) * 31);
    }

    @Override public final String toString() {
        return "DragIntent(point=" + RK0.k(this.point) + ", handle=" + this.handle + ")";
    }
}
