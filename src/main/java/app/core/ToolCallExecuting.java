/*
 * Value type marking the tool call with a given id as executing. Equality and hashing depend only
 * on the id, so two instances for the same call are interchangeable as set elements or map keys.
 */
package app.core;

public final class ToolCallExecuting implements ContextCompactedValue {

    public final String callId;

    public ToolCallExecuting(String id) {
        // A null id is rejected at construction, which lets hashCode call callId.hashCode()
        // without a null check.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        this.callId = id;
    }

    public final String getCallId() {
        return this.callId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolCallExecuting)) return false;
        ToolCallExecuting o = (ToolCallExecuting) other;
        return AppUtilsKt2.objectsEqual(this.callId, o.callId);
    }

    @Override
    public final int hashCode() {
        return this.callId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAll(new StringBuilder("ToolCallExecuting(id="), this.callId, ")");
    }
}
