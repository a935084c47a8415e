/*
 * Immutable AuthStrategy value carrying a name, an endpoint and a ConnectorRoute. Equality and
 * hashing are built from all three, so instances made from equal inputs compare equal and hash
 * alike.
 */
package app.core;

public final class NeedsToken implements AuthStrategy {
    public final String name;
    public final String endpoint;
    public final ConnectorRoute route;

    /**
     * Every argument is checked for null before any field is set, so the three fields are never
     * null and hashCode can call them directly.
     */
    public NeedsToken(String name, String endpoint, ConnectorRoute route) {
        AppUtilsKt.checkParameterNotNull(name, "name");
        AppUtilsKt.checkParameterNotNull(endpoint, "endpoint");
        AppUtilsKt.checkParameterNotNull(route, "route");
        this.name = name;
        this.endpoint = endpoint;
        this.route = route;
    }

    @Override
    public final String toString() {
        return "NeedsToken(name=" + name + ", endpoint=" + endpoint + ", route=" + route + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the three hashes as (name*31 + endpoint)*31 + route. For example, hashes 1, 2
        // and 3 give (31+2)*31+3 = 1026.
        return (((name.hashCode() * 31) + endpoint.hashCode()) * 31) + route.hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NeedsToken)) {
            return false;
        }
        final NeedsToken needsToken = (NeedsToken) object;
        if (!AppUtilsKt.objectsEqual(name, needsToken.name)) {
            return false;
        }
        if (!AppUtilsKt.objectsEqual(endpoint, needsToken.endpoint)) {
            return false;
        }
        // route is compared by reference rather than through objectsEqual.
        if (route != needsToken.route) {
            return false;
        }
        return true;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getEndpoint() {
        return endpoint;
    }

    @Override
    public final ConnectorRoute getRoute() {
        return route;
    }
}
