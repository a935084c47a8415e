/*
 * Immutable snapshot of one team bot's identity, capabilities and task state; it is compared and
 * hashed over all ten fields in constructor order. botId, name, handle, capabilities and
 * recentTargets must be non-null. role, lastTaskStatus, runningTask and lastFailure may be null
 * and add 0 to the hash when they are. activeTasks is the only primitive field and is compared by
 * value.
 */
package app.core;

import java.util.List;

// Roster entry of a team bot together with its task state.
public final class TeamTaskRosterEntry {
    public final int activeTasks;
    public final String botId;
    public final List capabilities;
    public final String handle;
    public final String lastFailure;
    public final String lastTaskStatus;
    public final String name;
    public final List recentTargets;
    public final String role;
    public final String runningTask;

    public TeamTaskRosterEntry(String botId, String name, String handle, String role, List capabilities, int activeTasks, String lastTaskStatus, String runningTask, List recentTargets, String lastFailure) {
        AppUtilsKt2.checkParameterNotNull(botId, "botId");
        AppUtilsKt2.checkParameterNotNull(name, "name");
        AppUtilsKt2.checkParameterNotNull(handle, "handle");
        AppUtilsKt2.checkParameterNotNull(capabilities, "capabilities");
        AppUtilsKt2.checkParameterNotNull(recentTargets, "recentTargets");
        this.botId = botId;
        this.name = name;
        this.handle = handle;
        this.role = role;
        this.capabilities = capabilities;
        this.activeTasks = activeTasks;
        this.lastTaskStatus = lastTaskStatus;
        this.runningTask = runningTask;
        this.recentTargets = recentTargets;
        this.lastFailure = lastFailure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamTaskRosterEntry)) {
            return false;
        }
        TeamTaskRosterEntry other = (TeamTaskRosterEntry) obj;
        if (!AppUtilsKt2.objectsEqual(this.botId, other.botId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.name, other.name)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.handle, other.handle)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.role, other.role)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.capabilities, other.capabilities)) {
            return false;
        }
        if (this.activeTasks != other.activeTasks) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.lastTaskStatus, other.lastTaskStatus)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.runningTask, other.runningTask)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.recentTargets, other.recentTargets)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.lastFailure, other.lastFailure)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the hash of botId times 31 and folds in name, handle, role and capabilities
        // in turn, each step continuing the 31-multiplier chain.
        int combineListHash = FormatUtils.combineListHash(HashUtils.combineStringHash(HashUtils.combineStringHash(HashUtils.combineStringHash(this.botId.hashCode() * 31, 31, this.name), 31, this.handle), 31, this.role), 31, this.capabilities);
        // combineIntHash mixes activeTasks into the running hash; the result is then extended with
        // lastTaskStatus, runningTask, recentTargets and lastFailure.
        int combineIntHash = Strings.combineIntHash(this.activeTasks, combineListHash, 31);
        String str = this.lastTaskStatus;
        // A null lastTaskStatus adds 0 before the multiply by 31. Because "".hashCode() is also 0,
        // a null and an empty status give the same hash, while equals still tells them apart.
        int hashCode = (combineIntHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.runningTask;
        int combineListHash2 = FormatUtils.combineListHash((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.recentTargets);
        String str3 = this.lastFailure;
        // lastFailure is added last with no trailing multiply, matching its place as the final
        // field in equals.
        return combineListHash2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field in constructor order in the form TeamTaskRosterEntry(botId=...,
        // name=..., ...); for the fields appended directly, a null prints as null.
        return StringBuilders.appendAndClose(new StringBuilder("TeamTaskRosterEntry(botId=").append(this.botId).append(", name=").append(this.name)
                .append(", handle=").append(this.handle).append(", role=").append(this.role).append(", capabilities=").append(this.capabilities)
                .append(", activeTasks=").append(this.activeTasks).append(", lastTaskStatus=").append(this.lastTaskStatus).append(", runningTask=")
                .append(this.runningTask).append(", recentTargets=").append(this.recentTargets).append(", lastFailure="), this.lastFailure, ")");
    }
}
