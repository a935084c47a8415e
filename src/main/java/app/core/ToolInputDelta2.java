/*
 * Stream delta carrying the input accumulated so far for the tool call with a given id; id is
 * required and accumulated may be null.
 */
package app.core;

public final class ToolInputDelta2 extends StreamDelta {
    public final String id;

    public final String accumulated;

    public ToolInputDelta2(String id, String accumulated) {
        super();
        AppUtilsKt2.checkParameterNotNull(id, "id");
        this.id = id;
        this.accumulated = accumulated;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ToolInputDelta2)) return false;
        ToolInputDelta2 delta = (ToolInputDelta2) other;
        return AppUtilsKt2.objectsEqual(this.id, delta.id)
            && AppUtilsKt2.objectsEqual(this.accumulated, delta.accumulated);
    }

    /**
     * A null accumulated adds 0, so the hash is then id.hashCode() * 31.
     */
    public final int hashCode() {
        return (this.accumulated == null ? 0 : this.accumulated.hashCode()) + this.id.hashCode() * 31;
    }

    /**
     * The printed name is ToolInputDelta, without the 2, which matters when searching logs for
     * this type.
     */
    public final String toString() {
        return StringBuilders.appendWithSuffix(
            new StringBuilder("ToolInputDelta(id=").append(this.id).append(", accumulated="),
            this.accumulated,
            ")"
        );
    }
}
