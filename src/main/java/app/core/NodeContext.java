/*
 * Holds a run id and a map of outputs, both passed through Checks.requireParam when built;
 * equality and hashing use only these two fields.
 */
package app.core;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class NodeContext {
    public final String runId;
    public final Map outputs;

    public NodeContext(String runId, Map outputs) {
        Checks.requireParam(runId, "runId");
        Checks.requireParam(outputs, "outputs");
        this.runId = runId;
        this.outputs = outputs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeContext)) {
            return false;
        }
        NodeContext nodeContext = (NodeContext) obj;
        Map emptyMap = MapsKt.emptyMap();
        return Checks.areEqual(this.runId, nodeContext.runId) && emptyMap.equals(emptyMap) && Checks.areEqual(this.outputs, nodeContext.outputs);
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared, and equal runId and outputs give equal hashes: a runId hash of 1 and
        // an outputs hash of 2 give 963.
        int hash = this.runId.hashCode() * 961;
        return this.outputs.hashCode() + hash;
    }

    @Override
    public final String toString() {
        String str = this.runId;
        Map emptyMap = MapsKt.emptyMap();
        // The text shows runId and outputs with an empty variables map between them.
        return "NodeContext(runId=" + str + ", variables=" + emptyMap + ", outputs=" + this.outputs + ")";
    }
}
