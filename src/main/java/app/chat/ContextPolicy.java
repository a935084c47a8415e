/*
 * Classifies a usage count against fixed thresholds and, as a value type, compares, hashes and
 * prints all five settings. evaluate reads only compactThreshold, exhaustedOnly and
 * offloadThreshold; offloadTarget and manualCompactAllowed are only stored, compared, hashed and
 * printed.
 */
package app.chat;

import androidx.activity.compose.ManagedActivityResultLauncher;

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

    public final ManagedActivityResultLauncher evaluate(int i, int i2) {
        int i3 = this.compactThreshold;
        // Compaction is checked first and wins over exhaustion; a zero or negative
        // compactThreshold turns this check off.
        if (i3 > 0 && i >= i3) {
            return ContextState.NEEDS_COMPACT;
        }
        // The exhausted check runs only when exhaustedOnly is set; otherwise anything below the
        // compaction limit is OK.
        if (this.exhaustedOnly) {
            int i4 = this.offloadThreshold;
            // Without a positive offloadThreshold the limit is 90% of i2 in integer math: for i2 =
            // 8000 it is 7200, so i = 7300 yields EXHAUSTED and i = 7100 falls through to OK.
            if (i >= (i4 > 0 ? i4 : (i2 * 9) / 10)) {
                return ContextState.EXHAUSTED;
            }
        }
        return ContextState.OK;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContextPolicy)) {
            return false;
        }
        ContextPolicy other = (ContextPolicy) obj;
        if (this.offloadThreshold != other.offloadThreshold) {
            return false;
        }
        if (this.offloadTarget != other.offloadTarget) {
            return false;
        }
        if (this.compactThreshold != other.compactThreshold) {
            return false;
        }
        if (this.exhaustedOnly != other.exhaustedOnly) {
            return false;
        }
        return this.manualCompactAllowed == other.manualCompactAllowed;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31, the same five fields that equals
        // compares.
        int v = Integer.hashCode(this.offloadThreshold) * 31;
        int i = HashSteps.hashInt(this.offloadTarget, v, 31);
        int i2 = DataClassSupport.hashBoolean(HashSteps.hashInt(this.compactThreshold, i, 31), 31, this.exhaustedOnly);
        return Boolean.hashCode(this.manualCompactAllowed) + i2;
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
        return DataClassSupport.finishWith(sb, this.manualCompactAllowed, ")");
    }
}
