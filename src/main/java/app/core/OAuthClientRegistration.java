/*
 * Value pair of an OAuth client id and an optional secret. It is compared and hashed on both
 * fields, but its text form leaves the secret out.
 */
package app.core;

public final class OAuthClientRegistration {
    public final String clientId;

    public final String clientSecret;

    public OAuthClientRegistration(String clientId, String clientSecret) {
        AppUtilsKt2.checkNotNullParameter(clientId, "clientId");
        this.clientId = clientId;
        // clientSecret gets no null check, so a registration without a secret is allowed and
        // readers must handle null.
        this.clientSecret = clientSecret;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OAuthClientRegistration)) {
            return false;
        }
        OAuthClientRegistration oAuthClientRegistration = (OAuthClientRegistration) obj;
        if (!AppUtilsKt2.areEqual(this.clientId, oAuthClientRegistration.clientId)) {
            return false;
        }
        if (!AppUtilsKt2.areEqual(this.clientSecret, oAuthClientRegistration.clientSecret)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.clientId.hashCode() * 31;
        String secret = this.clientSecret;
        // A null secret contributes 0, so a registration with no secret hashes to
        // clientId.hashCode() * 31.
        int result = hashCode + (secret == null ? 0 : secret.hashCode());
        return result;
    }

    public final String toString() {
        // The secret text is replaced by the literal <redacted>, so printing or logging this
        // object never shows it.
        return StringBuilders.appendField(new StringBuilder("OAuthClientRegistration(clientId="), this.clientId, ", clientSecret=<redacted>)");
    }
}
