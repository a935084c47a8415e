package app.core;

/** The terminal state of a finished workflow, and whether its run is still usable. */
public final class WorkflowTerminalState {
    public final String runId;
    public final Status status;
    public WorkflowTerminalState(String runId, Status status) {
        AppUtilsKt.checkParameterNotNull(runId, "runId");
        this.runId = runId;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkflowTerminalState)) {
            return false;
        }
        WorkflowTerminalState terminal = (WorkflowTerminalState) other;
        return AppUtilsKt.objectsEqual(this.runId, terminal.runId) && this.status == terminal.status;
    }

    @Override
    public int hashCode() {
        // The constant true stands for the usable flag. It takes part in hashing but not in
        // equals.
        return Boolean.hashCode(true) + ((this.status.hashCode() + (this.runId.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "WorkflowTerminalState(runId=" + this.runId + ", status=" + this.status + ", usable=true)";
    }

    /** How a workflow run ended, read from its stored status; Unknown for a status the app does not know. */
    public enum Status {
        Succeeded,
        Failed,
        Cancelled,
        Running,
        Unknown
    }
}
