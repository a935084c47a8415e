/*
 * Success criterion for completion of the workflow run named by runId, with a required flag
 * reported through isRequired. Instances come either from the direct constructor or from a
 * constructor that takes a mask of decoded fields and fills in defaults. Equality, hashing and
 * text form cover both runId and required.
 */
package app.core;

import com.priviren.app.agent.task.SuccessCriterion$WorkflowCompleted$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WorkflowCompletedCriterion implements SuccessCriterion {
    public static final SuccessCriterion$WorkflowCompleted$Companion Companion;
    public final boolean required;
    public final String runId;

    static {
        Companion = new SuccessCriterion$WorkflowCompleted$Companion();
    }

    /**
     * Bit 1 of seen means runId was decoded; it is mandatory, so a mask without it throws a
     * missing-field exception. Bit 2 means required was decoded; otherwise required defaults to
     * true, so seen 1 gives required true whatever the argument.
     */
    public WorkflowCompletedCriterion(int seen, String runId, boolean required) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WorkflowCompletedSerializer.INSTANCE.getDescriptor());
        }
        this.runId = runId;
        if ((seen & 2) == 0) {
            this.required = true;
        } else {
            this.required = required;
        }
    }

    public WorkflowCompletedCriterion(String runId, boolean required) {
        super();
        this.runId = runId;
        this.required = required;
    }

    @Override
    public final boolean isRequired() {
        return required;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkflowCompletedCriterion)) {
            return false;
        }
        final WorkflowCompletedCriterion workflowCompletedCriterion = (WorkflowCompletedCriterion) other;
        return AppUtilsKt2.objectsEqual(this.runId, workflowCompletedCriterion.runId) && this.required == workflowCompletedCriterion.required;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the two fields that equals compares.
        return this.runId.hashCode() * 31 + Boolean.hashCode(this.required);
    }

    @Override
    public final String toString() {
        return "WorkflowCompleted(runId=" + this.runId + ", required=" + this.required + ")";
    }
}
