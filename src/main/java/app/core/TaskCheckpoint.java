/*
 * Serializable, immutable record of one task's saved progress: id, revision, status, state
 * snapshot, last safe event and update time. The deserialization constructor first checks that
 * every field was read. The direct constructor null-checks its reference arguments instead. Both
 * then reject a blank taskId or a revision below 1, so no instance exists without valid values.
 * equals, hashCode and toString cover all six fields.
 */
package app.core;

import com.priviren.app.agent.task.TaskCheckpoint$Companion;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TaskCheckpoint {
    public static final TaskCheckpoint$Companion Companion = new TaskCheckpoint$Companion();
    /**
     * Only index 2 (status) and index 4 (lastSafeEvent) have explicit child serializers; the other
     * four slots are null.
     */
    public static final KSerializer[] childSerializers = {null, null, TaskStatus.Companion.serializer(), null,
            SafeEvent.Companion.serializer(), null};

    public final String taskId;
    public final long revision;
    public final TaskStatus status;
    public final TaskStateSnapshot stateSnapshot;
    public final SafeEvent lastSafeEvent;
    public final long updatedAt;

    // 反序列化用：seenFields 的低 6 位对应 6 个必填字段
    public TaskCheckpoint(int seenFields, String taskId, long revision, TaskStatus status,
            TaskStateSnapshot stateSnapshot, SafeEvent lastSafeEvent, long updatedAt) {
        // 63 sets all six bits. A seenFields of 31 (one bit missing) gives 31 & 63 = 31 and
        // throws. 127 passes because bits above the sixth are masked off.
        if (63 != (seenFields & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 63,
                    TaskStateSerializer.INSTANCE.getDescriptor());
        }
        this.taskId = taskId;
        this.revision = revision;
        this.status = status;
        this.stateSnapshot = stateSnapshot;
        this.lastSafeEvent = lastSafeEvent;
        this.updatedAt = updatedAt;
        // Unlike the direct constructor, this path has no null checks. The blank and revision
        // rules still apply to decoded data, so revision 0 throws here.
        if (StringChecks.isBlank(taskId)) {
            throw new IllegalArgumentException("taskId must not be blank");
        }
        if (revision < 1L) {
            throw new IllegalArgumentException("revision must be >= 1");
        }
    }

    public TaskCheckpoint(String taskId, long revision, TaskStatus status, TaskStateSnapshot stateSnapshot,
            SafeEvent lastSafeEvent, long updatedAt) {
        // Only the four reference parameters are null-checked; the two longs need none.
        KotlinChecks.checkNotNullParameter(taskId, "taskId");
        KotlinChecks.checkNotNullParameter(status, "status");
        KotlinChecks.checkNotNullParameter(stateSnapshot, "stateSnapshot");
        KotlinChecks.checkNotNullParameter(lastSafeEvent, "lastSafeEvent");
        this.taskId = taskId;
        this.revision = revision;
        this.status = status;
        this.stateSnapshot = stateSnapshot;
        this.lastSafeEvent = lastSafeEvent;
        this.updatedAt = updatedAt;
        if (StringChecks.isBlank(taskId)) {
            throw new IllegalArgumentException("taskId must not be blank");
        }
        if (revision < 1L) {
            throw new IllegalArgumentException("revision must be >= 1");
        }
    }

    public final TaskStateSnapshot getStateSnapshot() {
        return stateSnapshot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskCheckpoint)) {
            return false;
        }
        TaskCheckpoint checkpoint = (TaskCheckpoint) other;
        if (!KotlinChecks.areEqual(this.taskId, checkpoint.taskId)) {
            return false;
        }
        if (revision != checkpoint.revision) {
            return false;
        }
        // status and lastSafeEvent are compared by identity, while taskId and stateSnapshot use
        // value equality.
        if (status != checkpoint.status) {
            return false;
        }
        if (!KotlinChecks.areEqual(stateSnapshot, checkpoint.stateSnapshot)) {
            return false;
        }
        if (lastSafeEvent != checkpoint.lastSafeEvent) {
            return false;
        }
        return updatedAt == checkpoint.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over all six fields in declaration order, the same
        // fields equals compares.
        int result = DataClassHelpers.hashWithLong(taskId.hashCode() * 31, 31, revision);
        int withStatus = (status.hashCode() + result) * 31;
        int withSnapshot = (stateSnapshot.hashCode() + withStatus) * 31;
        int withEvent = (lastSafeEvent.hashCode() + withSnapshot) * 31;
        return Long.hashCode(updatedAt) + withEvent;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("TaskCheckpoint(taskId=").append(taskId).append(", revision=")
                .append(revision).append(", status=").append(status).append(", stateSnapshot=").append(stateSnapshot)
                .append(", lastSafeEvent=").append(lastSafeEvent).append(", updatedAt=");
        return DataClassHelpers.appendLongAndClose(updatedAt, ")", builder);
    }
}
