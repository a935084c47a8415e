/*
 * Value key built from the authorized connector id list, an optional armed reference and schema
 * hash, and a required turn id. Two keys are equal only when all four fields are equal, so a
 * change in the authorized list or armed schema within one turn gives a different key. hashCode
 * folds the fields in the same order.
 */
package app.core;

import java.util.List;

public final class ConnectorToolsCacheKey {
    public final List authorizedConnectorIds;
    public final String armedRef;
    public final String armedSchemaHash;
    public final String turnId;

    public ConnectorToolsCacheKey(String str, String str2, String str3, List list) {
        // Only turnId is checked here; armedRef and armedSchemaHash may be null and are handled as
        // such below.
        AppUtilsKt2.checkParameterNotNull(str3, "turnId");
        this.authorizedConnectorIds = list;
        this.armedRef = str;
        this.armedSchemaHash = str2;
        this.turnId = str3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectorToolsCacheKey)) {
            return false;
        }
        ConnectorToolsCacheKey connectorToolsCacheKey = (ConnectorToolsCacheKey) obj;
        return AppUtilsKt2.objectsEqual(this.authorizedConnectorIds, connectorToolsCacheKey.authorizedConnectorIds) && AppUtilsKt2.objectsEqual(this.armedRef, connectorToolsCacheKey.armedRef) && AppUtilsKt2.objectsEqual(this.armedSchemaHash, connectorToolsCacheKey.armedSchemaHash) && AppUtilsKt2.objectsEqual(this.turnId, connectorToolsCacheKey.turnId);
    }

    public int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field, and a null
        // string adds 0. List hash and equality depend on element order, so the same ids in
        // another order form a different key.
        int iHashCode = this.authorizedConnectorIds.hashCode() * 31;
        String str = this.armedRef;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.armedSchemaHash;
        int iHashCode3 = (iHashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        return this.turnId.hashCode() + iHashCode3;
    }

    public String toString() {
        return "ConnectorToolsCacheKey(authorizedConnectorIds=" + this.authorizedConnectorIds + ", armedRef=" + this.armedRef + ", armedSchemaHash=" + this.armedSchemaHash + ", turnId=" + this.turnId + ")";
    }
}
