/*
 * Immutable value that holds a run id, a node id and a prompt, with equality, hashing and text all
 * built from these three fields.
 */
package app.core;

/**
 * A workflow node waiting for out-of-band input.
 */
public final class PendingRequest {
    public final String runId;
    public final String nodeId;
    public final String prompt;

    public PendingRequest(String runId, String nodeId, String prompt) {
        // All three arguments are rejected when null, so hashCode and toString can use the fields
        // without checks.
        AppUtilsKt.checkParameterNotNull(runId, "runId");
        AppUtilsKt.checkParameterNotNull(nodeId, "nodeId");
        AppUtilsKt.checkParameterNotNull(prompt, "prompt");
        this.runId = runId;
        this.nodeId = nodeId;
        this.prompt = prompt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof PendingRequest)) {
            return false;
        }
        PendingRequest pendingRequest = (PendingRequest) other;
        if (!AppUtilsKt.objectsEqual(this.runId, pendingRequest.runId)) {
            return false;
        }
        if (!AppUtilsKt.objectsEqual(this.nodeId, pendingRequest.nodeId)) {
            return false;
        }
        return AppUtilsKt.objectsEqual(this.prompt, pendingRequest.prompt);
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal requests produce equal
        // hashes.
        return this.prompt.hashCode() + StringBuilders.addHash(this.runId.hashCode() * 31, 31, this.nodeId);
    }

    @Override
    public final String toString() {
        // Builds the prefix Pending(runId=…, nodeId=…, prompt= and hands the prompt and the
        // closing parenthesis to StringBuilderHelper.finish.
        return StringBuilderHelper.finish(new StringBuilder("Pending(runId=").append(this.runId).append(", nodeId=").append(this.nodeId).append(", prompt="),
                this.prompt, ")");
    }
}
