/*
 * Immutable description of one tool offered by a connector: its ids, display text, a read-only
 * hint and a list of aliases. Equality compares all six fields null-tolerantly, the hash folds
 * them in declaration order, and toString renders the alias list through FormatUtils.
 */
package app.core;

import java.util.List;

public final class ConnectorToolCandidate {
    public final List aliases;
    public final String connectorId;
    public final String description;
    public final boolean readOnlyHint;
    public final String title;
    public final String toolName;

    /**
     * connectorId, toolName and description are checked for null up front. title and aliases are
     * not, but hashCode calls aliases.hashCode(), so a null alias list throws NullPointerException
     * only when the object is hashed.
     */
    public ConnectorToolCandidate(String connectorId, String toolName, String title, String description, boolean readOnlyHint, List aliases) {
        AppUtilsKt2.checkParameterNotNull(connectorId, "connectorId");
        AppUtilsKt2.checkParameterNotNull(toolName, "toolName");
        AppUtilsKt2.checkParameterNotNull(description, "description");
        this.connectorId = connectorId;
        this.toolName = toolName;
        this.title = title;
        this.description = description;
        this.readOnlyHint = readOnlyHint;
        this.aliases = aliases;
    }
    @Override
    public final boolean equals(Object object) {
        if(this == object) { return true; }
        if(!(object instanceof ConnectorToolCandidate)) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.connectorId, ((ConnectorToolCandidate)object).connectorId)) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.toolName, ((ConnectorToolCandidate)object).toolName)) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.title, ((ConnectorToolCandidate)object).title)) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.description, ((ConnectorToolCandidate)object).description)) { return false; }
        if(this.readOnlyHint != ((ConnectorToolCandidate)object).readOnlyHint) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.aliases, ((ConnectorToolCandidate)object).aliases)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {
        // connectorId and toolName seed the hash. title adds 0 when null, then description and
        // readOnlyHint are folded in, and the alias list's own hash is added last without a
        // further multiply by 31.
        final int iBegin = BackupUtils.combineStringHash(this.connectorId.hashCode() * 31, 31, this.toolName);
        return this.aliases.hashCode() + (
                BackupUtils.combineBooleanHash(BackupUtils.combineStringHash((iBegin + (this.title == null ? 0 : this.title.hashCode())) * 31, 31, this.description), 31, this.readOnlyHint)
        );
    }
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ConnectorToolCandidate(connectorId=");
        sb.append(this.connectorId).append(", toolName=");
        sb.append(this.toolName).append(", title=");
        sb.append(this.title).append(", description=");
        sb.append(this.description).append(", readOnlyHint=");
        sb.append(this.readOnlyHint).append(", aliases=");
        // The alias list and the closing parenthesis are handed to FormatUtils.appendList, and its
        // result is the returned text.
        return FormatUtils.appendList(sb, this.aliases, ")");
    }
}
