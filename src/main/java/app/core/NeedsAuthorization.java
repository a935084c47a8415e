/*
 * An AuthStrategy value carrying a name, an endpoint and a ConnectorRoute, each rejected when null
 * at construction, with value equality over the three.
 */
package app.core;

public final class NeedsAuthorization implements AuthStrategy {
    public final String name;
    public final String endpoint;
    public final ConnectorRoute route;

    public NeedsAuthorization(String str, String str2, ConnectorRoute authRoute) {
        AppUtilsKt2.checkParameterNotNull(str, "name");
        AppUtilsKt2.checkParameterNotNull(str2, "endpoint");
        AppUtilsKt2.checkParameterNotNull(authRoute, "route");
        this.name = str;
        this.endpoint = str2;
        this.route = authRoute;
    }

    @Override
    public final String getEndpoint() {
        return this.endpoint;
    }

    @Override
    public final ConnectorRoute getRoute() {
        return this.route;
    }

    /**
     * Name and endpoint compare through objectsEqual, while route compares by reference with ==,
     * so two separate but equal route objects make the values unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NeedsAuthorization)) {
            return false;
        }
        NeedsAuthorization needsAuthorization = (NeedsAuthorization) obj;
        if (!AppUtilsKt2.objectsEqual(this.name, needsAuthorization.name)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.endpoint, needsAuthorization.endpoint) && this.route == needsAuthorization.route;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Folds the name and endpoint hashes with multiplier 31 via combineStringHash, then adds the
     * route hash last.
     */
    public final int hashCode() {
        return this.route.hashCode() + BackupUtils.combineStringHash(this.name.hashCode() * 31, 31, this.endpoint);
    }

    public final String toString() {
        return "NeedsAuthorization(name=" + this.name + ", endpoint=" + this.endpoint + ", route=" + this.route + ")";
    }
}
