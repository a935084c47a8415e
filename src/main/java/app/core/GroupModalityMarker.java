/*
 * Value pair of a kind string and an output flag, with equality, hash and text form built from
 * both fields.
 */
package app.core;

public final class GroupModalityMarker {
    public final String kind;
    public final boolean isOutput;

    public String toString() {
        return TextHelpers.appendBooleanAndClose(new StringBuilder("GroupModalityMarker(kind=").append(this.kind).append(", isOutput="), this.isOutput, ")");
    }

    public int hashCode() {
        // kind must be non-null, because hashCode and equals dereference it.
        return (this.kind.hashCode() * 31) + Boolean.hashCode(this.isOutput);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupModalityMarker)) {
            return false;
        }
        GroupModalityMarker groupModalityMarker = (GroupModalityMarker) other;
        return this.kind.equals(groupModalityMarker.kind) && this.isOutput == groupModalityMarker.isOutput;
    }

    public GroupModalityMarker(String kind, boolean isOutput) {
        this.kind = kind;
        this.isOutput = isOutput;
    }
}
