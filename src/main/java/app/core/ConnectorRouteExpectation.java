/*
 * Immutable value holder for an expected connector route. It holds the route and upstream strings,
 * whether upstream auth is required, and an optional protocol version and tool count. equals and
 * hashCode use the same five fields, comparing the two nullable ones null-tolerantly. toString
 * prints them along with a fixed verifiedOn entry that has no backing field.
 */
package app.core;

public final class ConnectorRouteExpectation {
    public final boolean requiresUpstreamAuth;
    public final Integer toolCount;
    public final String protocolVersion;
    public final String route;
    public final String upstream;

    /**
     * route and upstream must be non-null, because equals and hashCode call methods on them
     * directly; protocolVersion and toolCount may be null.
     */
    public ConnectorRouteExpectation(Integer toolCount, String route, String upstream, String protocolVersion, boolean requiresUpstreamAuth) {
        this.route = route;
        this.upstream = upstream;
        this.requiresUpstreamAuth = requiresUpstreamAuth;
        this.protocolVersion = protocolVersion;
        this.toolCount = toolCount;
    }
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) { return true; }
        if(!(obj instanceof ConnectorRouteExpectation)) { return false; }
        if(!this.route.equals(((ConnectorRouteExpectation)obj).route)) { return false; }
        if(!this.upstream.equals(((ConnectorRouteExpectation)obj).upstream)) { return false; }
        if(this.requiresUpstreamAuth != ((ConnectorRouteExpectation)obj).requiresUpstreamAuth) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.protocolVersion, ((ConnectorRouteExpectation)obj).protocolVersion)) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.toolCount, ((ConnectorRouteExpectation)obj).toolCount)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order: route, upstream, requiresUpstreamAuth, the constant,
        // protocolVersion, toolCount. Each step is multiplied by 31, so reordering the fields
        // changes the result, and a null optional field adds 0.
        int stringHash = BackupUtils.combineStringHash(this.route.hashCode() * 31, 31, this.upstream);
        // 1162589321 covers the fixed verifiedOn value
        int i = ((Boolean.hashCode(this.requiresUpstreamAuth) + stringHash) * 31 + 1162589321) * 31;
        int i1 = (i + (this.protocolVersion == null ? 0 : this.protocolVersion.hashCode())) * 31;
        return i1 + (this.toolCount != null ? this.toolCount.hashCode() : 0);
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectorGatewayRouteExpectation(route=").append(this.route)
                .append(", upstream=").append(this.upstream)
                .append(", requiresUpstreamAuth=").append(this.requiresUpstreamAuth)
                .append(", verifiedOn=2026-11-29, protocolVersion=").append(this.protocolVersion)
                .append(", toolCount=").append(this.toolCount)
                .append(")");
        return sb.toString();
    }
}
