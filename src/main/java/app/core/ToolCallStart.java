/*
 * Marks the start of a streamed tool call, carrying its id and tool name, with value equality over
 * both.
 */
package app.core;

/** The model began a tool call: its id and the tool's name; the input follows as ToolInputDelta2. */
public final class ToolCallStart extends StreamDelta {
    public final String id;
    public final String name;

    public ToolCallStart(String id, String name) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolCallStart)) {
            return false;
        }
        ToolCallStart that = (ToolCallStart) other;
        return this.id.equals(that.id) && this.name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        // The hash is id's hash times 31 plus name's hash, built from the same two fields equals
        // compares. For example, id hash 2 and name hash 5 give 67.
        return this.id.hashCode() * 31 + this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "ToolCallStart(id=" + this.id + ", name=" + this.name + ")";
    }
}
