/*
 * Immutable value that records one room's chief change: the room, the previous and new chief ids,
 * and two flags saying whether a chief row was added and whether the old chief's row was restored.
 * Equality, hashing and the text form all use the same five fields in declaration order, so two
 * repairs match only when every field matches.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ChiefRepair {
    public final boolean addedChiefRow;
    public final String newChiefId;
    public final String oldChiefId;
    public final boolean restoredOldChiefRow;
    public final String roomId;

    /**
     * Only newChiefId is null-checked here, and a null throws at once. oldChiefId may be null, and
     * equals and hashCode handle that: a null id contributes 0 to the hash.
     */
    public ChiefRepair(String str, String str2, String str3, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(str3, "newChiefId");
        this.roomId = str;
        this.oldChiefId = str2;
        this.newChiefId = str3;
        this.addedChiefRow = z;
        this.restoredOldChiefRow = z2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChiefRepair)) {
            return false;
        }
        ChiefRepair chiefRepair = (ChiefRepair) other;
        return Intrinsics.areEqual(this.roomId, chiefRepair.roomId) && Intrinsics.areEqual(this.oldChiefId, chiefRepair.oldChiefId) && Intrinsics.areEqual(this.newChiefId, chiefRepair.newChiefId) && this.addedChiefRow == chiefRepair.addedChiefRow && this.restoredOldChiefRow == chiefRepair.restoredOldChiefRow;
    }

    @Override
    public final int hashCode() {
        // roomId seeds a 31-multiplier chain. oldChiefId is folded in next, then the helpers fold
        // in newChiefId and addedChiefRow, each with multiplier 31. restoredOldChiefRow's hash is
        // added last without a multiplier.
        int iHashCode = this.roomId.hashCode() * 31;
        String str = this.oldChiefId;
        return Boolean.hashCode(this.restoredOldChiefRow) + BackupUtils.combineBooleanHash(BackupUtils.combineStringHash((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.newChiefId), 31, this.addedChiefRow);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ChiefRepair(roomId=");
        sb.append(this.roomId);
        sb.append(", oldChiefId=");
        sb.append(this.oldChiefId);
        sb.append(", newChiefId=");
        sb.append(this.newChiefId);
        sb.append(", addedChiefRow=");
        sb.append(this.addedChiefRow);
        sb.append(", restoredOldChiefRow=");
        // The last flag and the closing parenthesis are handed to the helper, which finishes the
        // text.
        return FormatUtils.finishWithBoolean(sb, this.restoredOldChiefRow, ")");
    }
}
