/*
 * Builds OAuth authorization request URLs with PKCE, creates the verifier, challenge and state
 * values they carry, and checks endpoint strings supplied for them. createPkce draws random
 * strings from randomString and hashes the verifier. buildAuthorizationUrl places the challenge
 * and state from a PkceParams into the query string. sanitizeEndpoint turns raw input into an
 * absolute endpoint string or null.
 */
package app.core;

import java.net.URI;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import kotlin.Pair;
import kotlin.Result.Failure;

public abstract class OAuthPkce {

    /**
     * One shared generator serves every random string in this class.
     */
    public static final SecureRandom secureRandom = new SecureRandom();

    /**
     * Parameters are added in a fixed order, and the S256 method, offline access and a consent
     * prompt are always present. The pairs are joined with "&" through LambdaDispatch(22).
     */
    public static String buildAuthorizationUrl(String authorizationEndpoint, String clientId, String redirectUri, PkceParams pkce, String resource, String scope) {
        AppUtilsKt2.checkParameterNotNull(authorizationEndpoint, "authorizationEndpoint");
        AppUtilsKt2.checkParameterNotNull(clientId, "clientId");
        ArrayList mutableTaskListNewMutableList = ListFactory.newMutableList();
        mutableTaskListNewMutableList.add(new Pair("response_type", "code"));
        mutableTaskListNewMutableList.add(new Pair("client_id", clientId));
        mutableTaskListNewMutableList.add(new Pair("redirect_uri", redirectUri));
        mutableTaskListNewMutableList.add(new Pair("state", pkce.state));
        mutableTaskListNewMutableList.add(new Pair("code_challenge", pkce.challenge));
        mutableTaskListNewMutableList.add(new Pair("code_challenge_method", "S256"));
        mutableTaskListNewMutableList.add(new Pair("access_type", "offline"));
        mutableTaskListNewMutableList.add(new Pair("prompt", "consent"));
        // resource is included only when non-empty; scope is included only when not blank, and
        // then trimmed.
        if (resource != null && resource.length() != 0) {
            mutableTaskListNewMutableList.add(new Pair("resource", resource));
        }
        if (scope != null && !StringUtils.isBlank(scope)) {
            String trimmedScope = StringUtils.trim(scope).toString();
            mutableTaskListNewMutableList.add(new Pair("scope", trimmedScope));
        }
        String strJoinToString$default = CollectionUtils.joinToString$default(ListFactory.toList(mutableTaskListNewMutableList), "&", null, null, new LambdaDispatch(22), 30);
        String str3 = "&";
        // The query is attached with "?" unless the endpoint already contains a "?", in which case
        // "&" continues its existing query.
        if (!StringUtils.containsChar(authorizationEndpoint, '?')) {
            str3 = "?";
        }
        return Strings.joinUrl(authorizationEndpoint, str3, strJoinToString$default);
    }

    public static PkceParams createPkce() {
        try {
            // The verifier is 64 characters. The challenge is the unpadded base64url form of the
            // SHA-256 digest of its UTF-8 bytes, so 32 bytes give 43 characters. The state is a
            // separate 24-character string.
            String strRandomString = randomString(64);
            byte[] bytes = strRandomString.getBytes(TextCharsets.UTF_8);
            AppUtilsKt2.checkNotNullExpressionValue(bytes, "getBytes(...)");
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            return new PkceParams(strRandomString, Base64.getUrlEncoder().withoutPadding().encodeToString(messageDigest.digest(bytes)), randomString(24));
        } catch (Throwable th) {
            // Any failure, such as a missing digest algorithm, is rethrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    public static String randomString(int i) {
        StringBuilder sb = new StringBuilder(i);
        for (int i2 = 0; i2 < i; i2++) {
            // The 66-character alphabet is letters, digits and "-", ".", "_", "~", and nextInt(66)
            // picks each position uniformly from all of it.
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~".charAt(secureRandom.nextInt(66)));
        }
        String string = sb.toString();
        AppUtilsKt2.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public static String sanitizeEndpoint(String endpoint) {
        Object objResult;
        // Null or blank input gives null.
        if (endpoint != null) {
            endpoint = StringUtils.trim(endpoint).toString();
        }
        if (endpoint == null) {
            endpoint = "";
        }
        if (endpoint.length() == 0) {
            return null;
        }
        // Everything from the first "#" is dropped, then any leading slashes, so an input that was
        // only a fragment or slashes gives null.
        int iIndexOfChar$default = StringUtils.indexOfChar$default(endpoint, '#', 0, false, 6);
        if (iIndexOfChar$default >= 0) {
            endpoint = endpoint.substring(0, iIndexOfChar$default);
            AppUtilsKt2.checkNotNullExpressionValue(endpoint, "substring(...)");
        }
        while (StringUtils2.startsWith(endpoint, "/", false)) {
            endpoint = StringUtils.drop(1, endpoint);
        }
        if (endpoint.length() == 0) {
            return null;
        }
        // A string that URI rejects yields null instead of an exception.
        try {
            objResult = new URI(endpoint);
        } catch (Throwable th) {
            objResult = ComposeSupport.toFailure(th);
        }
        URI uri = (URI) (objResult instanceof Failure ? null : objResult);
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // Only a result with both a scheme and a host is returned, as the trimmed, fragment-free
        // string rather than the parsed URI. Example: " //path#frag " becomes "//path", then
        // "path", which parses with no scheme and so gives null.
        if (scheme != null && scheme.length() != 0) {
            String host = uri.getHost();
            if (host != null && host.length() != 0) {
                return endpoint;
            }
        }
        return null;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
