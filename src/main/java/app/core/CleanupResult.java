/*
 * Immutable result of a cleanup for one room, with value equality over all eight fields. A ninth
 * constructor argument, defaultsMask, swaps some passed values for defaults before storing.
 * equals, hashCode and toString each cover every field, so two results built from the same inputs
 * and mask compare equal and hash alike.
 */
package app.core;

public final class CleanupResult {
    public final String roomId;
    public final boolean found;
    public final long freedBytes;
    public final int sessions;
    public final int messages;
    public final boolean dirExistsAfter;
    public final boolean blocked;
    public final int activeTasks;

    public CleanupResult(String roomId, boolean found, long freedBytes, int sessions, int messages, boolean dirExistsAfter, boolean blocked, int activeTasks, int defaultsMask) {
        AppUtilsKt2.checkParameterNotNull((Object) roomId, "roomId");
        // Bit 16 forces messages to 0, bit 64 forces blocked to false and bit 128 forces
        // activeTasks to 0; other bits have no effect. For example, a mask of 144 (16 + 128)
        // zeroes messages and activeTasks but keeps blocked as passed.
        messages = (defaultsMask & 16) != 0 ? 0 : messages;
        blocked = (defaultsMask & 64) != 0 ? false : blocked;
        activeTasks = (defaultsMask & 128) != 0 ? 0 : activeTasks;
        this.roomId = roomId;
        this.found = found;
        this.freedBytes = freedBytes;
        this.sessions = sessions;
        this.messages = messages;
        this.dirExistsAfter = dirExistsAfter;
        this.blocked = blocked;
        this.activeTasks = activeTasks;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CleanupResult)) {
            return false;
        }
        CleanupResult cleanupResult = (CleanupResult) other;
        // Compares field by field and returns false at the first mismatch; roomId goes through
        // AppUtilsKt2.objectsEqual, the primitives through direct comparison.
        if (!AppUtilsKt2.objectsEqual(this.roomId, cleanupResult.roomId)) {
            return false;
        }
        if (this.found != cleanupResult.found) {
            return false;
        }
        if (this.freedBytes != cleanupResult.freedBytes) {
            return false;
        }
        if (this.sessions != cleanupResult.sessions) {
            return false;
        }
        if (this.messages != cleanupResult.messages) {
            return false;
        }
        if (this.dirExistsAfter != cleanupResult.dirExistsAfter) {
            return false;
        }
        if (this.blocked != cleanupResult.blocked) {
            return false;
        }
        return this.activeTasks == cleanupResult.activeTasks;
    }

    public final int hashCode() {
        // Starts from roomId's hash times 31, folds in found, freedBytes, sessions, messages,
        // dirExistsAfter and blocked with multiplier 31, then adds activeTasks last; roomId is
        // dereferenced here, so it must be non-null.
        return Integer.hashCode(this.activeTasks) + BackupUtils.mixBoolean(BackupUtils.mixBoolean(Strings.mixInt(this.messages, Strings.mixInt(this.sessions, FormatUtils.mixLong(BackupUtils.mixBoolean(this.roomId.hashCode() * 31, 31, this.found), 31, this.freedBytes), 31), 31), 31, this.dirExistsAfter), 31, this.blocked);
    }

    public final String toString() {
        // The printed label is "Result", not the class name.
        StringBuilder stringBuilderC = new StringBuilder("Result(roomId=");
        stringBuilderC.append(this.roomId);
        stringBuilderC.append(", found=");
        stringBuilderC.append(this.found);
        stringBuilderC.append(", freedBytes=");
        stringBuilderC.append(this.freedBytes);
        stringBuilderC.append(", sessions=");
        stringBuilderC.append(this.sessions);
        stringBuilderC.append(", messages=");
        stringBuilderC.append(this.messages);
        stringBuilderC.append(", dirExistsAfter=");
        stringBuilderC.append(this.dirExistsAfter);
        stringBuilderC.append(", blocked=");
        stringBuilderC.append(this.blocked);
        stringBuilderC.append(", activeTasks=");
        return ComposerUtils.finishWith(stringBuilderC, this.activeTasks, ")");
    }
}
