/*
 * Immutable record of a pending undo: a version entity, an optional path, a file count, a
 * conflicts list, an unverifiable flag and two optional sizes. equals, hashCode and toString cover
 * the same seven fields, so two instances built from equal parts compare and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;
import com.priviren.app.data.db.TeamArtifactVersionEntity;

import java.util.List;

public final class PendingUndoState {
    public final TeamArtifactVersionEntity version;
    public final String path;
    public final int fileCount;
    public final List conflicts;
    public final boolean unverifiable;
    public final Long currentSize;
    public final Long beforeSize;

    /**
     * Only version goes through Ll0.x; equals and hashCode handle path and the two sizes as
     * nullable.
     */
    public PendingUndoState(TeamArtifactVersionEntity version, String str, int fileCount, List list, boolean z, Long l, Long l2) {
        Ll0.x(version, "version");
        this.version = version;
        this.path = str;
        this.fileCount = fileCount;
        this.conflicts = list;
        this.unverifiable = z;
        this.currentSize = l;
        this.beforeSize = l2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingUndoState)) {
            return false;
        }
        PendingUndoState pendingUndoState = (PendingUndoState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a missing path or size on both sides
        // still matches.
        if (!Intrinsics.areEqual(this.version, pendingUndoState.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, pendingUndoState.path)) {
            return false;
        }
        if (this.fileCount != pendingUndoState.fileCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.conflicts, pendingUndoState.conflicts)) {
            return false;
        }
        if (this.unverifiable != pendingUndoState.unverifiable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSize, pendingUndoState.currentSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beforeSize, pendingUndoState.beforeSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. A null path or size adds
        // 0 before the next multiplication, so a null and an absent value hash the same.
        int hash = this.version.hashCode() * 31;
        String str = this.path;
        int m = (hash + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.conflicts;
        int e = BackupUtils.hashBoolean(FormatUtils.hashStep(HashCodes.hashInt(this.fileCount, m, 31), 31, list), 31, this.unverifiable);
        Long l = this.currentSize;
        int i2 = (e + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.beforeSize;
        return i2 + (l2 != null ? l2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PendingUndo(version=" + this.version + ", path=" + this.path + ", fileCount=" + this.fileCount + ", conflicts=" + this.conflicts + ", unverifiable=" + this.unverifiable + ", currentSize=" + this.currentSize + ", beforeSize=" + this.beforeSize + ")";
    }
}
