/*
 * Immutable holder of an access token, an optional refresh token and an expiry stored as a long,
 * compared by all three fields.
 */
package app.core;

public final class OAuthTokens {

    public final String accessToken;

    public final String refreshToken;

    public final long expiresAtMs;

    public OAuthTokens(String accessToken, String refreshToken, long expiresAtMs) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAtMs = expiresAtMs;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OAuthTokens)) {
            return false;
        }
        OAuthTokens oAuthTokens = (OAuthTokens) obj;
        return Checks.areEqual(this.accessToken, oAuthTokens.accessToken) && Checks.areEqual(this.refreshToken, oAuthTokens.refreshToken) && this.expiresAtMs == oAuthTokens.expiresAtMs;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hash = this.accessToken.hashCode() * 31;
        String str = this.refreshToken;
        // A null refresh token counts as 0, and the result is (accessHash*31 + refreshHash)*31 +
        // Long.hashCode(expiresAtMs), so an expiresAtMs of 5 adds 5.
        return Long.hashCode(this.expiresAtMs) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Neither token string appears in the text; it shows only whether a refresh token exists
        // and the expiry.
        return "OAuthTokens(access=<redacted>, hasRefresh=" + (this.refreshToken != null) + ", expiresAtMs=" + this.expiresAtMs + ")";
    }
}
