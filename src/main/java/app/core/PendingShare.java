/*
 * Compared, hashed and printed by its item list and timestamp, so two shares are equal only when
 * both match.
 */
package app.core;

import java.util.List;

/** Items queued for sharing, with the time they were queued. */
public final class PendingShare {
    /**
     * Must not be null: hashCode calls items.hashCode() directly.
     */
    public final List<ShareItem> items;
    public final long timestampMs;
    public PendingShare(long timestampMs, List<ShareItem> items) {
        this.items = items;
        this.timestampMs = timestampMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingShare)) {
            return false;
        }
        PendingShare share = (PendingShare) other;
        // List equality compares items in order, so the same items in another order make a
        // different share.
        return AppUtilsKt.objectsEqual(this.items, share.items) && this.timestampMs == share.timestampMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.timestampMs) + (this.items.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "PendingShare(items=" + this.items + ", timestampMs=" + this.timestampMs + ")";
    }
}
