/*
 * Holds the thresholds for a context window and classifies a usage count against them. evaluate
 * checks the compaction threshold first, and checks the offload threshold only when exhaustedOnly
 * is set. offloadTarget and manualCompactAllowed play no part in evaluate; they are only stored,
 * compared, hashed and printed.
 */
package app.core;

public final class ContextPolicy {
    public final int offloadThreshold;
    public final int offloadTarget;
    public final int compactThreshold;
    public final boolean exhaustedOnly;
    public final boolean manualCompactAllowed;

    public ContextPolicy(int i, int i2, int i3, boolean z, boolean z2) {
        this.offloadThreshold = i;
        this.offloadTarget = i2;
        this.compactThreshold = i3;
        this.exhaustedOnly = z;
        this.manualCompactAllowed = z2;
    }

    /**
     * The first argument is the current usage and the second is the window size. Example: window
     * 1000, offloadThreshold 0, exhaustedOnly true, compactThreshold 0. The limit becomes
     * 1000*9/10 = 900, so usage 900 gives EXHAUSTED and usage 899 gives OK.
     */
    public final ContextStatus evaluate(int i, int i2) {
        int i3 = this.compactThreshold;
        // A compactThreshold of zero or less turns this check off. When usage passes both
        // thresholds, compaction wins and NEEDS_COMPACT is returned.
        if (i3 > 0 && i >= i3) {
            return ContextStatus.NEEDS_COMPACT;
        }
        int i4 = this.offloadThreshold;
        // When exhaustedOnly is false, offloadThreshold is ignored and any usage below the
        // compaction threshold is OK.
        if (this.exhaustedOnly) {
            // Without an explicit threshold, 90% of the window counts as exhausted
            if (i4 <= 0) {
                i4 = i2 * 9 / 10;
            }
            if (i >= i4) {
                return ContextStatus.EXHAUSTED;
            }
        }
        return ContextStatus.OK;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextPolicy)) {
            return false;
        }
        ContextPolicy contextPolicy = (ContextPolicy) obj;
        return this.offloadThreshold == contextPolicy.offloadThreshold && this.offloadTarget == contextPolicy.offloadTarget && this.compactThreshold == contextPolicy.compactThreshold && this.exhaustedOnly == contextPolicy.exhaustedOnly && this.manualCompactAllowed == contextPolicy.manualCompactAllowed;
    }

    @Override
    public final int hashCode() {
        // Folds the same five fields used by equals, with a factor of 31 at each helper step, so
        // equal policies produce equal hashes.
        return Boolean.hashCode(this.manualCompactAllowed) + BackupUtils.combineBooleanHash(OutlineHelpers.combineIntHash(this.compactThreshold, OutlineHelpers.combineIntHash(this.offloadTarget, Integer.hashCode(this.offloadThreshold) * 31, 31), 31), 31, this.exhaustedOnly);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextPolicy(offloadThreshold=");
        sb.append(this.offloadThreshold);
        sb.append(", offloadTarget=");
        sb.append(this.offloadTarget);
        sb.append(", compactThreshold=");
        sb.append(this.compactThreshold);
        sb.append(", exhaustedOnly=");
        sb.append(this.exhaustedOnly);
        sb.append(", manualCompactAllowed=");
        return FormatUtils.appendClosing(sb, this.manualCompactAllowed, ")");
    }
}
