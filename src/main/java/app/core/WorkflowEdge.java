package app.core;

import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * An edge of a workflow graph: from one node id to another, optionally taken only on the named
 * branch of the source node. Serialized by WorkflowEdgeSerializer.
 */
public final class WorkflowEdge {
    public final String from;
    public final String to;
    public final String branch;

    public WorkflowEdge(String from, String to, String branch) {
        AppUtilsKt2.checkParameterNotNull(from, "from");
        AppUtilsKt2.checkParameterNotNull(to, "to");
        this.from = from;
        this.to = to;
        this.branch = branch;
    }

    /** Decoding constructor: bits 0 and 1 of seen mark from and to, both required; bit 2 branch. */
    public WorkflowEdge(String from, int seen, String to, String branch) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, WorkflowEdgeSerializer.INSTANCE.getDescriptor());
        }
        this.from = from;
        this.to = to;
        this.branch = (seen & 4) == 0 ? null : branch;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkflowEdge)) {
            return false;
        }
        WorkflowEdge other = (WorkflowEdge) obj;
        return AppUtilsKt2.objectsEqual(this.from, other.from) && AppUtilsKt2.objectsEqual(this.to, other.to)
                && AppUtilsKt2.objectsEqual(this.branch, other.branch);
    }

    @Override
    public int hashCode() {
        int hash = (this.from.hashCode() * 31 + this.to.hashCode()) * 31;
        return hash + (this.branch == null ? 0 : this.branch.hashCode());
    }

    @Override
    public String toString() {
        return "WO1(from=" + this.from + ", to=" + this.to + ", branch=" + this.branch + ")";
    }
}
