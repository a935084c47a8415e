/*
 * Immutable OAuth client settings: a mode, a client id, authorization and token endpoints, and
 * optional scopes and redirect URI. The constructor rejects null for the four required strings,
 * and isConfigured further requires the id and both endpoints to be non-blank. equals, hashCode
 * and toString cover all six fields.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class McpOAuthConfig {
    public final String mode;
    public final String authorizationEndpoint;
    public final String clientId;
    public final String tokenEndpoint;
    /**
     * scopes and redirectUri are the only fields that may be null; the constructor does not check
     * them.
     */
    public final String scopes;
    public final String redirectUri;

    /**
     * The parameter order puts clientId before authorizationEndpoint, unlike the field order. A
     * blank clientId such as three spaces passes the null check but makes isConfigured return
     * false.
     */
    public McpOAuthConfig(String mode, String clientId, String authorizationEndpoint, String tokenEndpoint, String scopes, String redirectUri){ super();Intrinsics.checkNotNullParameter(mode, "mode");Intrinsics.checkNotNullParameter(clientId, "clientId");Intrinsics.checkNotNullParameter(authorizationEndpoint, "authorizationEndpoint");Intrinsics.checkNotNullParameter(tokenEndpoint, "tokenEndpoint");this.mode=mode; this.clientId=clientId; this.authorizationEndpoint=authorizationEndpoint; this.tokenEndpoint=tokenEndpoint; this.scopes=scopes; this.redirectUri=redirectUri; }

    public final String getAuthorizationEndpoint() { return this.authorizationEndpoint; }

    public final String getClientId() { return this.clientId; }

    public final String getScopes() { return this.scopes; }

    public final String getTokenEndpoint() { return this.tokenEndpoint; }

    // Usable only when the client id and both endpoints are non-blank.
    public final boolean isConfigured() { return !StringUtils.isBlank(this.clientId)&&!StringUtils.isBlank(this.authorizationEndpoint)&&!StringUtils.isBlank(this.tokenEndpoint); }

    @Override public final boolean equals(Object other) { if(this==other) return true; if(!(other instanceof McpOAuthConfig)) return false; McpOAuthConfig other2=(McpOAuthConfig)other; if(!Intrinsics.areEqual(this.mode,other2.mode)) return false; if(!Intrinsics.areEqual(this.clientId,other2.clientId)) return false; if(!Intrinsics.areEqual(this.authorizationEndpoint,other2.authorizationEndpoint)) return false; if(!Intrinsics.areEqual(this.tokenEndpoint,other2.tokenEndpoint)) return false; if(!Intrinsics.areEqual(this.scopes,other2.scopes)) return false; if(!Intrinsics.areEqual(this.redirectUri,other2.redirectUri)) return false; return true; }

    /**
     * Chains mixString with factor 31 over mode, clientId and both endpoints. It then adds the
     * scopes hash, or 0 if null, times 31, and finally the redirectUri hash, or 0, so equal
     * configs hash equal.
     */
    @Override public final int hashCode() { int $this$run$iv=HashCodes.mixString(HashCodes.mixString(HashCodes.mixString(this.mode.hashCode()*31, 31, this.clientId), 31, this.authorizationEndpoint), 31, this.tokenEndpoint); String some$iv=this.scopes; $this$run$iv=($this$run$iv+(some$iv==null?0:some$iv.hashCode()))*31; some$iv=this.redirectUri; return $this$run$iv+(some$iv!=null?some$iv.hashCode():0); }

    /**
     * Prints every field, nulls included, under the label MCPOAuthConfig.
     */
    @Override public final String toString() { return StringBuilders.finish(new StringBuilder("MCPOAuthConfig(mode=").append(this.mode).append(", clientId=").append(this.clientId).append(", authorizationEndpoint=").append(this.authorizationEndpoint).append(", tokenEndpoint=").append(this.tokenEndpoint).append(", scopes=").append(this.scopes).append(", redirectUri="), this.redirectUri, ")"); }
}
