/*
 * Holds an immutable record that one node of a run finished with a given result. Equality is
 * value-based over run id, node id and result.
 */
package app.core;

public final class NodeFinishedEvent implements RunEvent {

    public final String runId;

    public final String nodeId;

    public final Success result;

    public NodeFinishedEvent(String runId, String nodeId, Success result) {
        AppUtilsKt2.checkParameterNotNull(runId, "runId");
        AppUtilsKt2.checkParameterNotNull(nodeId, "nodeId");
        // All three arguments are checked before assignment, so hashCode can call hashCode on the
        // fields directly.
        AppUtilsKt2.checkParameterNotNull(result, "result");
        this.runId = runId;
        this.nodeId = nodeId;
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeFinishedEvent)) {
            return false;
        }
        NodeFinishedEvent nodeFinishedEvent = (NodeFinishedEvent) obj;
        return AppUtilsKt2.objectsEqual(this.runId, nodeFinishedEvent.runId) && AppUtilsKt2.objectsEqual(this.nodeId, nodeFinishedEvent.nodeId) && AppUtilsKt2.objectsEqual(this.result, nodeFinishedEvent.result);
    }

    @Override
    public final int hashCode() {
        // Mixes runId and nodeId with the multiplier 31 through combineStringHash, then adds the
        // hash of result.outputs rather than of the whole result.
        return this.result.outputs.hashCode() + BackupUtils.combineStringHash(this.runId.hashCode() * 31, 31, this.nodeId);
    }

    @Override
    public final String toString() {
        // For example: NodeFinished(runId=r1, nodeId=n2, result=...), where the result part uses
        // the result's own toString.
        return "NodeFinished(runId=" + this.runId + ", nodeId=" + this.nodeId + ", result=" + this.result + ")";
    }
}
