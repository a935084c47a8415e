/*
 * Pairs a task with the outcome of running it: a success flag, a required summary and an optional
 * failure text. Equality, hashing and the text form cover all four fields.
 */
package app.core;

import com.priviren.app.data.db.TeamTaskEntity;

public final class TaskNote {
    public final TeamTaskEntity task;
    public final boolean ok;
    public final String summary;
    public final String failure;

    public TaskNote(TeamTaskEntity task, boolean ok, String summary, String failure) {
        // Task and summary are checked non-null; failure is not, so it may be absent whatever ok
        // is.
        AppUtilsKt2.checkParameterNotNull(task, "task");
        AppUtilsKt2.checkParameterNotNull(summary, "summary");
        this.task = task;
        this.ok = ok;
        this.summary = summary;
        this.failure = failure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskNote)) {
            return false;
        }
        TaskNote other = (TaskNote) obj;
        if (!AppUtilsKt2.objectsEqual(this.task, other.task)) {
            return false;
        }
        if (this.ok != other.ok) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.summary, other.summary)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.failure, other.failure);
    }

    @Override
    public final int hashCode() {
        // Folds task, ok and summary in that order with factor 31, then adds the failure hash,
        // which is 0 when failure is null; changing the order changes the hash.
        int combinedHash = BackupUtils.combineStringHash(BackupUtils.combineBooleanHash(task.hashCode() * 31, 31, this.ok), 31, this.summary);
        String str = this.failure;
        return combinedHash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TaskNote(task=");
        sb.append(this.task);
        sb.append(", ok=");
        sb.append(this.ok);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", failure=");
        return StringBuilders.appendTail(sb, this.failure, ")");
    }
}
