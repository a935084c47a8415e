/*
 * Immutable record of one wait. It holds three required strings, a waited duration and whether the
 * wait timed out. The three strings are checked for null at construction. equals and hashCode
 * cover all five fields in one fixed order: targetKey, ownerId, holderTaskId, waitedMs, timedOut.
 */
package app.core;

import androidx.annotation.NonNull;

public final class WaitRecord {

    @NonNull
    public final String targetKey;

    @NonNull
    public final String ownerId;

    @NonNull
    public final String holderTaskId;

    public final long waitedMs;
    public final boolean timedOut;

    /**
     * waitedMs comes first among the parameters but is stored after the strings. Callers must
     * follow this parameter order, not the field order.
     */
    public WaitRecord(long waitedMs, @NonNull String targetKey, @NonNull String ownerId, @NonNull String holderTaskId, boolean timedOut) {
        // Every string is checked before any field is written, so a null value fails before a
        // partial record exists.
        AppUtilsKt2.checkParameterNotNull(targetKey, "targetKey");
        AppUtilsKt2.checkParameterNotNull(ownerId, "ownerId");
        AppUtilsKt2.checkParameterNotNull(holderTaskId, "holderTaskId");
        this.targetKey    = targetKey;
        this.ownerId      = ownerId;
        this.holderTaskId = holderTaskId;
        this.waitedMs     = waitedMs;
        this.timedOut     = timedOut;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WaitRecord) {
            WaitRecord waitEvent = (WaitRecord) obj;
            if (AppUtilsKt2.objectsEqual(this.targetKey, waitEvent.targetKey)
                && AppUtilsKt2.objectsEqual(this.ownerId, waitEvent.ownerId)
                && AppUtilsKt2.objectsEqual(this.holderTaskId, waitEvent.holderTaskId)
                && this.waitedMs == waitEvent.waitedMs
                && this.timedOut == waitEvent.timedOut) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in the same order equals compares them, and
        // timedOut's hash is added last. Records equal under equals therefore always hash equally.
        int hash = FormatUtils.combineLongHash(
            BackupUtils.combineStringHash(
                BackupUtils.combineStringHash(
                    this.targetKey.hashCode() * 31,
                    31,
                    this.ownerId
                ),
                31,
                this.holderTaskId
            ),
            31,
            this.waitedMs
        );
        return Boolean.hashCode(this.timedOut) + hash;
    }

    @NonNull
    @Override
    public final String toString() {
        // The text is labelled "WaitEvent(" rather than with the class name. For waitedMs 1500 the
        // builder ends with "waitedMs=1500, timedOut=" before FormatUtils.finishWithBoolean
        // receives timedOut and ")".
        return FormatUtils.finishWithBoolean(new StringBuilder("WaitEvent(targetKey=").append(this.targetKey)
                .append(", ownerId=").append(this.ownerId).append(", holderTaskId=").append(this.holderTaskId)
                .append(", waitedMs=").append(this.waitedMs).append(", timedOut="), this.timedOut, ")");
    }
}
