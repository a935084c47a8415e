/*
 * Immutable plan for resuming a task. It holds the task id and revision, the current state, an
 * optional step id and step key to resume from, the resume action and a side effect. The
 * constructor rejects a null task id. Equality and hashing cover all seven fields, and a fixed
 * false flag is added to the hash and printed as appendChatMessage.
 */
package app.core;

public final class TaskResumePlan {
    public final String taskId;
    public final long revision;
    public final TaskState state;
    public final String resumeStepId;
    public final StepKey resumeStepKey;
    public final ResumeAction resumeAction;
    public final SideEffect sideEffect;

    public TaskResumePlan(String taskId, long revision, TaskState state, String resumeStepId, StepKey resumeStepKey,
            ResumeAction resumeAction, SideEffect sideEffect) {
        AppUtilsKt2.checkParameterNotNull(taskId, "taskId");
        this.taskId = taskId;
        this.revision = revision;
        this.state = state;
        this.resumeStepId = resumeStepId;
        this.resumeStepKey = resumeStepKey;
        this.resumeAction = resumeAction;
        this.sideEffect = sideEffect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TaskResumePlan)) {
            return false;
        }
        TaskResumePlan plan = (TaskResumePlan) other;
        if (!AppUtilsKt2.objectsEqual(this.taskId, plan.taskId)) {
            return false;
        }
        if (revision != plan.revision) {
            return false;
        }
        // State must be non-null, since equals is called on it directly. The step id and step key
        // may be null and are compared null-safely.
        if (!state.equals(plan.state)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(resumeStepId, plan.resumeStepId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(resumeStepKey, plan.resumeStepKey)) {
            return false;
        }
        // The action and the side effect are compared by identity, so two plans are equal only if
        // they hold the very same instances.
        if (resumeAction != plan.resumeAction) {
            return false;
        }
        return sideEffect == plan.sideEffect;
    }

    @Override
    public final int hashCode() {
        // The revision's long value is mixed into the task id's hash by LongHashes.combine with
        // multiplier 31.
        int result = LongHashes.combine(taskId.hashCode() * 31, 31, revision);
        result = (this.state.hashCode() + result) * 31;
        String stepId = this.resumeStepId;
        // A null step id or step key contributes 0 to the hash.
        result = (result + (stepId == null ? 0 : stepId.hashCode())) * 31;
        StepKey stepKey = this.resumeStepKey;
        result = (result + (stepKey == null ? 0 : stepKey.hashCode())) * 31;
        result = (resumeAction.hashCode() + result) * 31;
        result = (sideEffect.hashCode() + result) * 31;
        // Boolean.hashCode(false) is 1237, so every plan's hash ends with the same constant,
        // matching the fixed appendChatMessage=false in toString.
        return Boolean.hashCode(false) + result;
    }

    @Override
    public final String toString() {
        return "TaskResumePlan(taskId=" + taskId + ", revision=" + revision + ", state=" + state + ", resumeStepId="
                + resumeStepId + ", resumeStepKey=" + resumeStepKey + ", resumeAction=" + resumeAction
                + ", sideEffect=" + sideEffect + ", appendChatMessage=false)";
    }
}
