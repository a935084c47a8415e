/*
 * Pairs a list of shared items with a millisecond timestamp; equality and hashing use both fields.
 */
package app.chat;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PendingShare {
    public final List items;
    public final long timestampMs;

    /**
     * Takes the timestamp first, while equals, hashCode and toString put items first.
     */
    public PendingShare(long timestampMs, List items) {
        this.items = items;
        this.timestampMs = timestampMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingShare)) {
            return false;
        }
        PendingShare pendingShare = (PendingShare) obj;
        if (!Intrinsics.areEqual(this.items, pendingShare.items)) {
            return false;
        }
        return this.timestampMs == pendingShare.timestampMs;
    }

    @Override
    public final int hashCode() {
        // Items hash times 31 plus the timestamp hash; a null items list throws here, although
        // equals accepts it.
        return Long.hashCode(this.timestampMs) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PendingShare(items=" + this.items + ", timestampMs=" + this.timestampMs + ")";
    }
}
