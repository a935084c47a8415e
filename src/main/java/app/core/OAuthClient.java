/*
 * Callers discover the authorization server from a resource metadata URL, register a client with
 * it when it offers registration, then trade an authorization code for tokens; exchangeCode builds
 * the form fields and requestToken does the POST and parsing. Endpoints are checked by UrlGuard
 * against requireHttps before they are contacted, the well-known URLs only through the check on
 * the server URL they are built from. Each step turns an unsuccessful status or a non-JSON body
 * into a ParseFailure with its own ErrorKind, and the final fields mean no state changes between
 * calls.
 */
package app.core;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.Result;
import kotlin.text.Regex;

/** Performs the discovery, client registration and token HTTP exchange for an OAuth flow. */
public final class OAuthClient {
    /**
     * Sends every request; its errors propagate out of each method, except during the well-known
     * lookup, where they are caught and the next URL is tried.
     */
    public final HttpClientWrapper httpClient;
    /**
     * Passed to every UrlGuard.check call; the class itself does not inspect it.
     */
    public final boolean requireHttps;

    public OAuthClient(HttpClientWrapper http, boolean requireHttps, int variant) {
        // Every variant initialises the client the same way.
        AppUtilsKt.checkParameterNotNull(http, "http");
        this.httpClient = http;
        this.requireHttps = requireHttps;
    }

    /**
     * Static and uses only the client's httpClient and requireHttps; a null registrationEndpoint
     * in the metadata means registration is refused with DCR_UNSUPPORTED before any request is
     * sent.
     */
    public static OAuthClientRegistration registerClient(OAuthClient client, OAuthAuthorizationServer metadata) throws ParseFailure, JSONException, java.io.IOException {
        String registrationEndpoint = metadata.registrationEndpoint;
        if (registrationEndpoint == null) {
            throw new ParseFailure(ErrorKind.DCR_UNSUPPORTED, "this authorization server does not support dynamic client registration");
        }
        UrlGuard.check(registrationEndpoint, "registration endpoint", client.requireHttps);
        Map<String, String> headers = MapUtils.mapOf(new Pair("Content-Type", "application/json"), new Pair("Accept", "application/json"));
        JSONObject body = new JSONObject();
        // Registers the fixed loopback redirect that exchangeCode later sends as redirect_uri;
        // OAuth requires the two to match for the code exchange.
        body.put("redirect_uris", new JSONArray().put("http://127.0.0.1:53682/callback"));
        body.put("grant_types", new JSONArray().put("authorization_code").put("refresh_token"));
        body.put("response_types", new JSONArray().put("code"));
        // Asks for a public client with no client authentication, so the server may return no
        // client_secret.
        body.put("token_endpoint_auth_method", "none");
        body.put("client_name", "PriviRen");
        String jsonString = body.toString();
        AppUtilsKt.requireNonNullNamed(jsonString, "toString(...)");
        OAuthHttpRequest request = new OAuthHttpRequest("POST", registrationEndpoint, jsonString, headers);
        OAuthHttpResponse response = client.httpClient.send(request);
        if (!response.isSuccessful()) {
            throw new ParseFailure(ErrorKind.REGISTRATION_FAILED, "dynamic client registration HTTP " + response.statusCode);
        }
        Object parsed;
        try {
            String responseBody = response.body;
            parsed = new JSONObject(responseBody);
        } catch (Throwable th) {
            // A parse error is kept as a value instead of thrown; the check below maps a
            // Result.Failure to null, which is reported as REGISTRATION_FAILED.
            parsed = ComposeSupport.toFailure(th);
        }
        JSONObject jsonObject = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
        if (jsonObject == null) {
            throw new ParseFailure(ErrorKind.REGISTRATION_FAILED, "registration response is not JSON");
        }
        String clientId = Strings.optTrimmedString("client_id", "optString(...)", jsonObject);
        if (clientId.length() == 0) {
            throw new ParseFailure(ErrorKind.REGISTRATION_FAILED, "registration response has no client_id");
        }
        String clientSecret = Strings.optTrimmedString("client_secret", "optString(...)", jsonObject);
        // A blank client_secret becomes null, so it can be passed straight to exchangeCode, which
        // then leaves the field out.
        return new OAuthClientRegistration(clientId, StringUtils.isBlank(clientSecret) ? null : clientSecret);
    }

    /**
     * Reads the protected resource's metadata, takes the first entry of authorization_servers,
     * then tries the server's oauth-authorization-server and openid-configuration well-known
     * documents in that order, keeping the first that names both an authorization and a token
     * endpoint.
     */
    public OAuthAuthorizationServer discoverAuthorizationServer(String resourceMetadataUrl) throws ParseFailure, java.io.IOException {
        UrlGuard.check(resourceMetadataUrl, "resource metadata URL", this.requireHttps);
        OAuthHttpRequest request = new OAuthHttpRequest(resourceMetadataUrl, MapUtils.singletonMap(new Pair("Accept", "application/json")));
        HttpClientWrapper httpClientWrapper = this.httpClient;
        OAuthHttpResponse response = httpClientWrapper.send(request);
        if (!response.isSuccessful()) {
            throw new ParseFailure(ErrorKind.DISCOVERY_FAILED, "resource metadata HTTP " + response.statusCode);
        }
        Object parsedResource;
        try {
            parsedResource = new JSONObject(response.body);
        } catch (Throwable th) {
            parsedResource = ComposeSupport.toFailure(th);
        }
        JSONObject jsonObject = (JSONObject) (parsedResource instanceof Result.Failure ? null : parsedResource);
        if (jsonObject == null) {
            throw new ParseFailure(ErrorKind.DISCOVERY_FAILED, "resource metadata is not JSON");
        }
        JSONArray authorizationServers = jsonObject.optJSONArray("authorization_servers");
        String firstServer = "";
        if (authorizationServers != null) {
            // Only index 0 is used; a missing or empty array, or a first entry that trims to
            // empty, ends in DISCOVERY_FAILED.
            String listedServer = authorizationServers.optString(0, "");
            firstServer = listedServer == null ? "" : listedServer;
        }
        String trimmedServer = firstServer != null ? StringUtils.trim(firstServer).toString() : null;
        String serverUrl = trimmedServer;
        if (trimmedServer == null) {
            serverUrl = "";
        }
        if (serverUrl.length() == 0) {
            throw new ParseFailure(ErrorKind.DISCOVERY_FAILED, "resource metadata has no authorization_servers[0]");
        }
        Object parsedUri;
        try {
            parsedUri = new URI(serverUrl);
        } catch (Throwable th) {
            parsedUri = ComposeSupport.toFailure(th);
        }
        // A server URL that does not parse, or has no scheme or host, skips the lookup entirely
        // and reaches the no-metadata failure below.
        URI uri = (URI) (parsedUri instanceof Result.Failure ? null : parsedUri);
        JSONObject serverMetadata = null;
        String scheme = uri != null ? uri.getScheme() : null;
        if (scheme != null) {
            String host = uri.getHost();
            if (host != null) {
                UrlGuard.check(serverUrl, "authorization server", this.requireHttps);
                // Keeps an explicit port and adds nothing otherwise, so a URL without a port gets
                // no colon.
                String portSuffix = uri.getPort() > 0 ? FormatUtils.withPrefix(uri.getPort(), ":") : "";
                String rawPath = uri.getRawPath();
                String path = rawPath == null ? "" : rawPath;
                // Puts the well-known segment before the server's path with trailing slashes
                // removed: path /tenant/ gives /.well-known/oauth-authorization-server/tenant,
                // while an empty path or a lone / gives just the well-known segment.
                String urls = new StringBuilder().append(scheme).append("://").append(host).append(portSuffix).append("/.well-known/oauth-authorization-server").append(StringUtils.trimEnd(path, '/')).toString();
                String urls2 = new StringBuilder().append(scheme).append("://").append(host).append(portSuffix).append("/.well-known/openid-configuration").append(StringUtils.trimEnd(path, '/')).toString();
                List list = ListFactory.listOf(new String[] {urls, urls2});
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    OAuthHttpRequest wellKnownRequest = new OAuthHttpRequest((String) it.next(), MapUtils.singletonMap(new Pair("Accept", "application/json")));
                    Object sent;
                    try {
                        // Network errors here, like non-JSON or incomplete documents below, are
                        // swallowed so the second candidate still gets a try.
                        sent = httpClientWrapper.send(wellKnownRequest);
                    } catch (Throwable th) {
                        sent = ComposeSupport.toFailure(th);
                    }
                    OAuthHttpResponse candidate = (OAuthHttpResponse) (sent instanceof Result.Failure ? null : sent);
                    if (candidate != null && candidate.isSuccessful()) {
                        Object parsedCandidate;
                        try {
                            parsedCandidate = new JSONObject(candidate.body);
                        } catch (Throwable th) {
                            parsedCandidate = ComposeSupport.toFailure(th);
                        }
                        JSONObject jsonObject2 = (JSONObject) (parsedCandidate instanceof Result.Failure ? null : parsedCandidate);
                        if (jsonObject2 != null) {
                            String candidateAuthorization = jsonObject2.optString("authorization_endpoint");
                            AppUtilsKt.requireNonNullNamed(candidateAuthorization, "optString(...)");
                            if (!StringUtils.isBlank(candidateAuthorization)) {
                                String candidateToken = jsonObject2.optString("token_endpoint");
                                AppUtilsKt.requireNonNullNamed(candidateToken, "optString(...)");
                                if (!StringUtils.isBlank(candidateToken)) {
                                    serverMetadata = jsonObject2;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (serverMetadata == null) {
            throw new ParseFailure(ErrorKind.DISCOVERY_FAILED, "no authorization server metadata for " + serverUrl);
        }
        String authorizationEndpoint = Strings.optTrimmedString("authorization_endpoint", "optString(...)", serverMetadata);
        String tokenEndpoint = Strings.optTrimmedString("token_endpoint", "optString(...)", serverMetadata);
        if (authorizationEndpoint.length() == 0 || tokenEndpoint.length() == 0) {
            throw new ParseFailure(ErrorKind.DISCOVERY_FAILED, "authorization server metadata lacks authorization_endpoint/token_endpoint");
        }
        ArrayList scopes = new ArrayList();
        JSONArray scopesSupported = serverMetadata.optJSONArray("scopes_supported");
        if (scopesSupported != null) {
            // Keeps non-blank scopes_supported entries in their order; an absent array leaves the
            // list empty.
            for (int i = 0; i < scopesSupported.length(); i++) {
                String scope = scopesSupported.optString(i);
                AppUtilsKt.checkNotNullValue(scope);
                if (!StringUtils.isBlank(scope)) {
                    scopes.add(scope);
                }
            }
        }
        String issuer = serverMetadata.optString("issuer");
        // Falls back to the server URL when issuer is blank or absent.
        String resolvedIssuer = StringUtils.isBlank(issuer) ? null : issuer;
        if (resolvedIssuer == null) {
            resolvedIssuer = serverUrl;
        }
        String registrationEndpoint = Strings.optTrimmedString("registration_endpoint", "optString(...)", serverMetadata);
        // A blank registration_endpoint becomes null, which registerClient treats as registration
        // unsupported.
        return new OAuthAuthorizationServer(resolvedIssuer, authorizationEndpoint, tokenEndpoint, StringUtils.isBlank(registrationEndpoint) ? null : registrationEndpoint, scopes);
    }

    /**
     * Builds the authorization_code grant with the same loopback redirect used at registration
     * plus the PKCE code_verifier, and passes no fallback refresh token.
     */
    public OAuthTokens exchangeCode(String tokenEndpoint, String code, String clientId, String clientSecret, String verifier, String resource) throws ParseFailure, java.io.IOException {
        AppUtilsKt.checkParameterNotNull(code, "code");
        List fields = ListFactory2.newBuilder();
        fields.add(new Pair("grant_type", "authorization_code"));
        fields.add(new Pair("code", code));
        fields.add(new Pair("redirect_uri", "http://127.0.0.1:53682/callback"));
        fields.add(new Pair("client_id", clientId));
        fields.add(new Pair("code_verifier", verifier));
        // The client_secret pair is added only for a non-null, non-empty secret: fields.add runs
        // only once the length check passes, and its true result leaves clientSecret as it was.
        if (clientSecret != null && (clientSecret.length() <= 0 || !fields.add(new Pair("client_secret", clientSecret)))) {
            clientSecret = null;
        }
        // Same rule for resource: null or empty means no resource field.
        if (resource != null && (resource.length() <= 0 || !fields.add(new Pair("resource", resource)))) {
            resource = null;
        }
        // requestToken also drops any pair with an empty value, such as an empty verifier.
        return requestToken(ListFactory2.build(fields), tokenEndpoint, null);
    }

    /**
     * Posts params as a form body to url and turns the JSON reply into OAuthTokens;
     * fallbackRefresh is returned as the refresh token when the reply has none, so a caller can
     * keep a refresh token it already holds.
     */
    public OAuthTokens requestToken(List params, String url, String fallbackRefresh) throws ParseFailure, java.io.IOException {
        UrlGuard.check(url, "token endpoint", this.requireHttps);
        Map<String, String> headers = MapUtils.mapOf(new Pair("Content-Type", "application/x-www-form-urlencoded"), new Pair("Accept", "application/json"));
        AppUtilsKt.checkParameterNotNull(params, "fields");
        ArrayList nonEmptyFields = new ArrayList();
        for (Object field : params) {
            // Each element must be a Pair whose second value is a CharSequence; pairs with an
            // empty value are left out of the body.
            if (((CharSequence) ((Pair) field).getSecond()).length() > 0) {
                nonEmptyFields.add(field);
            }
        }
        // Joins the kept pairs with & using the MultiLambda(1) formatter for each pair.
        String formBody = CollectionUtils.joinToString(nonEmptyFields, "&", null, null, new MultiLambda(1), 30);
        OAuthHttpRequest request = new OAuthHttpRequest("POST", url, formBody, headers);
        OAuthHttpResponse response = this.httpClient.send(request);
        int status = response.statusCode;
        // Redirect statuses are tested before success so a 3xx reply is reported as
        // REDIRECT_REFUSED rather than as a generic token failure.
        if (300 <= status && status < 400) {
            throw new ParseFailure(ErrorKind.REDIRECT_REFUSED, FormatUtils.between(status, "token endpoint redirected (HTTP ", "); redirects are refused"));
        }
        if (!response.isSuccessful()) {
            throw new ParseFailure(ErrorKind.TOKEN_EXCHANGE_FAILED, FormatUtils.withPrefix(status, "token endpoint HTTP "));
        }
        Object parsed;
        try {
            String responseBody = response.body;
            parsed = new JSONObject(responseBody);
        } catch (Throwable th) {
            parsed = ComposeSupport.toFailure(th);
        }
        JSONObject jsonObject = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
        if (jsonObject == null) {
            throw new ParseFailure(ErrorKind.TOKEN_EXCHANGE_FAILED, "token response is not JSON");
        }
        String accessToken = jsonObject.optString("access_token");
        AppUtilsKt.checkNotNullValue(accessToken);
        if (StringUtils.isBlank(accessToken)) {
            throw new ParseFailure(ErrorKind.TOKEN_EXCHANGE_FAILED, "token response has no access_token");
        }
        long expiresIn = jsonObject.optLong("expires_in", 0L);
        // expires_in is in seconds: 3600 gives now plus 3,600,000 ms, while a missing, zero or
        // negative value gives 0.
        long expiresAtMs = expiresIn > 0 ? System.currentTimeMillis() + (expiresIn * 1000) : 0L;
        Regex injectionPattern = UrlGuard.injectionPattern;
        String refreshToken = jsonObject.optString("refresh_token");
        if (refreshToken == null) {
            refreshToken = null;
        } else if (StringUtils.isBlank(refreshToken)) {
            refreshToken = null;
        }
        if (refreshToken == null) {
            // A blank refresh_token in the reply yields fallbackRefresh, which may itself be null.
            refreshToken = fallbackRefresh;
        }
        return new OAuthTokens(accessToken, refreshToken, expiresAtMs);
    }
}
