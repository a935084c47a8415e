/*
 * Value describing one tool-input update: a required tool id, a name and the accumulated text.
 * equals compares all three fields. hashCode folds in the id, then the name, then the accumulated
 * text. toString prints as ToolInputDelta(id=…, name=…, accumulated=…).
 */
package app.core;

public final class ToolInputDelta implements ContextCompactedValue {
    public final String toolId;
    public final String name;
    public final String accumulated;

    public ToolInputDelta(String id, String name, String accumulated) {
        // Only id is checked. name and accumulated may be null, and hashCode and toString accept
        // that.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        this.toolId = id;
        this.name = name;
        this.accumulated = accumulated;
    }

    public final String getToolId() {
        return this.toolId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToolInputDelta)) return false;
        ToolInputDelta other = (ToolInputDelta) o;
        if (!AppUtilsKt2.objectsEqual(this.toolId, other.toolId)) return false;
        if (!AppUtilsKt2.objectsEqual(this.name, other.name)) return false;
        if (!AppUtilsKt2.objectsEqual(this.accumulated, other.accumulated)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The id hash is multiplied by 31, then combined with name's hash by multiplier 31 through
        // OutlinedCalls.hashWithString.
        int result = OutlinedCalls.hashWithString(toolId.hashCode() * 31, 31, name);
        // A null accumulated adds nothing to the hash, so the result is the id-and-name value
        // alone.
        if (accumulated == null) return result;
        return accumulated.hashCode() + result;
    }

    @Override
    public String toString() {
        return TextBuilders.appendClosing(new StringBuilder("ToolInputDelta(id=").append(toolId).append(", name=").append(name)
                .append(", accumulated="), accumulated, ")");
    }
}
