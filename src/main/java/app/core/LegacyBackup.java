/*
 * Value record holding a task id, an optional title and a creation timestamp, with equality,
 * hashing and a text form over all three fields.
 */
package app.core;

public final class LegacyBackup {
    public final long createdAt;
    public final String taskId;
    /**
     * May be null; equals and hashCode both allow for that.
     */
    public final String title;

    public LegacyBackup(String taskId, String title, long createdAt) {
        this.taskId = taskId;
        this.title = title;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyBackup)) {
            return false;
        }
        LegacyBackup backup = (LegacyBackup) obj;
        if (!AppUtilsKt2.objectsEqual(this.taskId, backup.taskId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.title, backup.title)) {
            return false;
        }
        // The timestamp is compared by exact value after both strings match.
        return this.createdAt == backup.createdAt;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiplier of 31 over taskId, title and createdAt in that order. A null
        // title counts as 0, and Long.hashCode folds the timestamp's high and low halves together.
        int hashCode = this.taskId.hashCode() * 31;
        String str = this.title;
        return Long.hashCode(this.createdAt) + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as LegacyBackup(taskId=t1, title=null, createdAt=1000).
        StringBuilder sb = new StringBuilder("LegacyBackup(taskId=");
        sb.append(this.taskId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }
}
