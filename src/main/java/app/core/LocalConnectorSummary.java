/*
 * Immutable value pairing a connector id with a stdio flag, whose equality, hash and text form all
 * use both fields.
 */
package app.core;

public final class LocalConnectorSummary {
    public final String connectorId;
    public final boolean isStdio;

    public LocalConnectorSummary(String id, boolean isStdio) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        this.connectorId = id;
        this.isStdio = isStdio;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalConnectorSummary)) {
            return false;
        }
        LocalConnectorSummary localConnector = (LocalConnectorSummary) obj;
        // Ids are compared by value through objectsEqual, so instances built from equal strings
        // match.
        if (!AppUtilsKt2.objectsEqual(this.connectorId, localConnector.connectorId)) {
            return false;
        }
        return this.isStdio == localConnector.isStdio;
    }

    @Override
    public final int hashCode() {
        // The 31 multiplier mixes both fields into the hash, so equal id and flag always give
        // equal hashes, as equals requires.
        return (this.connectorId.hashCode() * 31) + Boolean.hashCode(this.isStdio);
    }

    @Override
    public final String toString() {
        // The printed label is id=, not the field name connectorId.
        StringBuilder append = new StringBuilder().append("LocalConnectorSummary(id=").append(this.connectorId);
        Object isStdio = this.isStdio;
        return append.append(", isStdio=").append(isStdio).append(")").toString();
    }
}
