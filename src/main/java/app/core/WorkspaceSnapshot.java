/*
 * Records a workspace snapshot: its entries, the total byte size, whether a backup was taken and
 * an optional reason for skipping the backup. It has value equality, a matching hash and a
 * readable string.
 */
package app.core;

import java.util.Map;

public final class WorkspaceSnapshot {

    /**
     * entries is typed Object, but the constructor accepts only a Map.
     */
    public final Object entries;

    public final long totalBytes;

    public final boolean backedUp;

    /**
     * backupSkipReason may be null. hashCode counts null as 0, and equals compares it through
     * objectsEqual.
     */
    public final String backupSkipReason;

    public WorkspaceSnapshot(Map entries, long totalBytes, boolean backedUp, String backupSkipReason) {
        this.entries = entries;
        this.totalBytes = totalBytes;
        this.backedUp = backedUp;
        this.backupSkipReason = backupSkipReason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkspaceSnapshot)) {
            return false;
        }
        WorkspaceSnapshot workspaceSnapshot = (WorkspaceSnapshot) obj;
        // totalBytes and backedUp are compared with primitive ==, while entries uses its own
        // equals.
        return this.entries.equals(workspaceSnapshot.entries) && this.totalBytes == workspaceSnapshot.totalBytes && this.backedUp == workspaceSnapshot.backedUp && AppUtilsKt2.objectsEqual(this.backupSkipReason, workspaceSnapshot.backupSkipReason);
    }

    @Override
    public final int hashCode() {
        // Chains the entries hash, totalBytes and backedUp with the multiplier 31 through
        // combineLongHash and combineBooleanHash, then adds the reason's hash.
        int iCombineBooleanHash = BackupUtils.combineBooleanHash(FormatUtils.combineLongHash(this.entries.hashCode() * 31, 31, this.totalBytes), 31, this.backedUp);
        String str = this.backupSkipReason;
        return iCombineBooleanHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // For example: WorkspaceSnapshot(entries={a=1}, totalBytes=2048, backedUp=false,
        // backupSkipReason=too large).
        StringBuilder sb = new StringBuilder("WorkspaceSnapshot(entries=");
        sb.append(this.entries);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", backedUp=");
        sb.append(this.backedUp);
        sb.append(", backupSkipReason=");
        return StringBuilders.appendAndBuild(sb, this.backupSkipReason, ")");
    }
}
