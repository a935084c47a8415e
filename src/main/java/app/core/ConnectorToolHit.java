/*
 * Value describing one tool found on a connector: its ids, display text, a read-only hint and a
 * reference, compared, hashed and printed over all six fields.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectorToolHit {
    public final String connectorId;
    public final String toolName;
    public final String title;
    public final String description;
    public final boolean readOnlyHint;
    public final String ref;

    /**
     * Argument order differs from field order: ref comes before readOnlyHint. Title is the only
     * string allowed to be null; a null in any of the other four strings throws at construction.
     */
    public ConnectorToolHit(String connectorId, String toolName, String title, String description, String ref, boolean readOnlyHint) {
        Intrinsics.checkNotNullParameter(connectorId, "connectorId");
        Intrinsics.checkNotNullParameter(toolName, "toolName");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(ref, "ref");
        this.connectorId = connectorId;
        this.toolName = toolName;
        this.title = title;
        this.description = description;
        this.readOnlyHint = readOnlyHint;
        this.ref = ref;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ConnectorToolHit)) return false;
        ConnectorToolHit other = (ConnectorToolHit) obj;
        if (!Intrinsics.areEqual(connectorId, other.connectorId)) return false;
        if (!Intrinsics.areEqual(toolName, other.toolName)) return false;
        if (!Intrinsics.areEqual(title, other.title)) return false;
        if (!Intrinsics.areEqual(description, other.description)) return false;
        if (readOnlyHint != other.readOnlyHint) return false;
        if (!Intrinsics.areEqual(ref, other.ref)) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = connectorId.hashCode();
        result = result * 31 + toolName.hashCode();
        // A null title contributes 0, matching equals, which treats two null titles as equal.
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + description.hashCode();
        result = result * 31 + Boolean.hashCode(readOnlyHint);
        result = result * 31 + ref.hashCode();
        return result;
    }

    /**
     * Produces text such as ConnectorToolHit(connectorId=a, toolName=b, title=null, description=d,
     * readOnlyHint=true, ref=r).
     */
    @Override public String toString() {
        return "ConnectorToolHit(connectorId=" + connectorId + ", toolName=" + toolName + ", title=" + title + ", description=" + description +
            ", readOnlyHint=" + readOnlyHint + ", ref=" + ref + ")";
    }
}
