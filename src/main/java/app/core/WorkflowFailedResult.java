/*
 * Run event marking that the run with the given non-null runId failed. equals and hashCode use
 * only runId, and toString reports the reason as CycleDetected in every case.
 */
package app.core;

public final class WorkflowFailedResult implements RunEvent {
    public final String runId;

    public WorkflowFailedResult(String runId) {
        AppUtilsKt2.checkParameterNotNull(runId, "runId");
        this.runId = runId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WorkflowFailedResult) && AppUtilsKt2.objectsEqual(this.runId, ((WorkflowFailedResult) obj).runId);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to 31 times the runId hash, so equal runIds still hash alike.
        return this.runId.hashCode() * 31 + 1946418536;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendField(new StringBuilder("WorkflowFailed(runId="), this.runId, ", reason=CycleDetected)");
    }
}
