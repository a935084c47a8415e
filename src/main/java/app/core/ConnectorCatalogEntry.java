/*
 * Immutable catalog record for one connector, bundling identity, display resources, endpoint, auth
 * mode, routing and origin. createAuthStrategy turns the auth mode into one of four strategy
 * objects, using requiresLogin only when no credentials are needed, and every strategy gets the
 * same name, endpoint and route. equals, hashCode and toString cover all fourteen fields in
 * declaration order. The second constructor fills route, origin, purpose and cardAuthLabelRes from
 * a bit mask and always sets requiresLogin to false.
 */
package app.core;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class ConnectorCatalogEntry {
    public final AuthMode auth;
    /**
     * Nullable: equals compares it through objectsEqual, and hashCode counts null as 0.
     */
    public final Integer cardAuthLabelRes;
    public final String endpoint;
    /**
     * Consulted only when auth is NONE, where true selects LoginStrategy over DirectStrategy.
     */
    public final boolean requiresLogin;
    public final int descriptionRes;
    public final String name;
    public final ConnectorRoute route;
    public final List keywords;
    public final ConnectorCategory category;
    /**
     * Compared through objectsEqual rather than by identity and null-guarded in hashCode.
     */
    public final ConnectorVerification verification;
    public final GatewayGroup purpose;
    public final ProviderType2 icon;
    public final ConnectorOrigin origin;
    public final String id;

    /**
     * Only id, endpoint, route and origin are null-checked. hashCode calls hashCode on category,
     * auth and icon directly, so those must also be non-null before the entry is hashed.
     */
    public ConnectorCatalogEntry(String id, String name, ConnectorCategory category, String endpoint, AuthMode auth, ProviderType2 icon, int descriptionRes, List keywords, ConnectorVerification verification, ConnectorRoute route, ConnectorOrigin origin, GatewayGroup purpose, boolean requiresLogin, Integer cardAuthLabelRes) {
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(endpoint, "endpoint");
        AppUtilsKt2.checkParameterNotNull(route, "route");
        AppUtilsKt2.checkParameterNotNull(origin, "origin");
        this.id = id;
        this.name = name;
        this.category = category;
        this.endpoint = endpoint;
        this.auth = auth;
        this.icon = icon;
        this.descriptionRes = descriptionRes;
        this.keywords = keywords;
        this.verification = verification;
        this.route = route;
        this.origin = origin;
        this.purpose = purpose;
        this.requiresLogin = requiresLogin;
        this.cardAuthLabelRes = cardAuthLabelRes;
    }

    /**
     * Examples: auth BEARER gives NeedsToken; NONE with requiresLogin true gives LoginStrategy,
     * and with false DirectStrategy; any other auth value, null included, maps to 2 and gives
     * NeedsAuthorization.
     */
    public final AuthStrategy createAuthStrategy() {
        // AuthMode is ordered bearer, none, OAuth: none reads as 0, a token as 1 and OAuth as 2.
        int ordinal = this.auth == AuthMode.NONE ? 0 : this.auth == AuthMode.BEARER ? 1 : 2;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return new NeedsAuthorization(this.name, this.endpoint, this.route);
                }
                throw new NoWhenBranchMatchedException();
            } else {
                return new NeedsToken(this.name, this.endpoint, this.route);
            }
        } else if (this.requiresLogin) {
            return new LoginStrategy(this.name, this.endpoint, this.route);
        } else {
            return new DirectStrategy(this.name, this.endpoint, this.route);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns true at once for the same instance; otherwise fields are compared in declaration
        // order and the first mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof ConnectorCatalogEntry)) {
                return false;
            }
            ConnectorCatalogEntry connectorCatalogEntry = (ConnectorCatalogEntry) obj;
            if (!AppUtilsKt2.objectsEqual(this.id, connectorCatalogEntry.id)) {
                return false;
            }
            if (!AppUtilsKt2.objectsEqual(this.name, connectorCatalogEntry.name)) {
                return false;
            }
            // category, auth, icon, route, origin and purpose are compared by identity; the
            // remaining reference fields go through objectsEqual.
            if (this.category != connectorCatalogEntry.category) {
                return false;
            }
            if (!AppUtilsKt2.objectsEqual(this.endpoint, connectorCatalogEntry.endpoint)) {
                return false;
            }
            if (this.auth != connectorCatalogEntry.auth) {
                return false;
            }
            if (this.icon != connectorCatalogEntry.icon) {
                return false;
            }
            if (this.descriptionRes != connectorCatalogEntry.descriptionRes) {
                return false;
            }
            if (!AppUtilsKt2.objectsEqual(this.keywords, connectorCatalogEntry.keywords)) {
                return false;
            }
            if (!AppUtilsKt2.objectsEqual(this.verification, connectorCatalogEntry.verification)) {
                return false;
            }
            if (this.route != connectorCatalogEntry.route) {
                return false;
            }
            if (this.origin != connectorCatalogEntry.origin) {
                return false;
            }
            if (this.purpose != connectorCatalogEntry.purpose) {
                return false;
            }
            if (this.requiresLogin != connectorCatalogEntry.requiresLogin) {
                return false;
            }
            if (!AppUtilsKt2.objectsEqual(this.cardAuthLabelRes, connectorCatalogEntry.cardAuthLabelRes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds every field in the same order as equals with a multiplier of 31. Any field folded
        // in here must also be compared in equals, or equal entries could hash differently.
        int nameHash = HashMath.combineStringHash(this.id.hashCode() * 31, 31, this.name);
        int endpointHash = HashMath.combineStringHash((this.category.hashCode() + nameHash) * 31, 31, this.endpoint);
        int authHash = (this.auth.hashCode() + endpointHash) * 31;
        int iconHash = (this.icon.hashCode() + authHash) * 31;
        int keywordsHash = FormatUtils.combineListHash(SharedHelpers.combineIntHash(this.descriptionRes, iconHash, 31), 31, this.keywords);
        // verification, purpose and cardAuthLabelRes may be null and then contribute 0.
        int verificationHash = (keywordsHash + (this.verification == null ? 0 : this.verification.hashCode())) * 31;
        int routeHash = (this.route.hashCode() + verificationHash) * 31;
        int originHash = (this.origin.hashCode() + routeHash) * 31;
        int loginHash = HashMath.combineBooleanHash((originHash + (this.purpose == null ? 0 : this.purpose.hashCode())) * 31, 31, this.requiresLogin);
        return loginHash + (this.cardAuthLabelRes != null ? this.cardAuthLabelRes.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in declaration order, ending with cardAuthLabelRes and
        // a closing parenthesis.
        StringBuilder sb = new StringBuilder("ConnectorCatalogEntry(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", endpoint=");
        sb.append(this.endpoint);
        sb.append(", auth=");
        sb.append(this.auth);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", descriptionRes=");
        sb.append(this.descriptionRes);
        sb.append(", keywords=");
        sb.append(this.keywords);
        sb.append(", verification=");
        sb.append(this.verification);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(", purpose=");
        sb.append(this.purpose);
        sb.append(", requiresLogin=");
        sb.append(this.requiresLogin);
        sb.append(", cardAuthLabelRes=");
        sb.append(this.cardAuthLabelRes);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Bits in defaults replace arguments: 0x200 forces route DIRECT, 0x400 forces origin USER,
     * 0x800 clears purpose and 0x2000 clears cardAuthLabelRes. For example, 0x600 overrides route
     * and origin but keeps purpose and the label. A null route passes only when bit 0x200 is set,
     * since otherwise the primary constructor's check sees it.
     */
    public ConnectorCatalogEntry(String id, String name, ConnectorCategory category, String endpoint, AuthMode auth, ProviderType2 icon, int descriptionRes, List keywords, ConnectorVerification verification, ConnectorRoute route, ConnectorOrigin origin, GatewayGroup purpose, Integer cardAuthLabelRes, int defaults) {
        this(id, name, category, endpoint, auth, icon, descriptionRes, keywords, verification, (defaults & 0x200) != 0 ? ConnectorRoute.DIRECT : route, (defaults & 0x400) != 0 ? ConnectorOrigin.USER : origin, (defaults & 0x800) != 0 ? null : purpose, false, (defaults & 0x2000) != 0 ? null : cardAuthLabelRes);
    }
}
