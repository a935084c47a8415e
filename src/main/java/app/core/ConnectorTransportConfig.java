/*
 * Holds the settings for a connector transport and rejects inconsistent combinations as soon as it
 * is built. The caller supplies the endpoint, auth mode, route, device credentials and
 * authorization. Timeouts, retry delay, page and tool limits and client identity are fixed in the
 * constructor. The mask argument swaps in defaults before any check runs. toString reports secrets
 * only as present or absent.
 */
package app.core;

public final class ConnectorTransportConfig {
    public final String endpoint;
    public final AuthMode authMode;
    public final ConnectorRoute route;
    public final String deviceToken;
    public final String deviceId;
    public final String bearerToken;
    public final AuthCredential authorization;
    public final long connectTimeoutMillis;
    public final long initializeTimeoutMillis;
    public final long listTimeoutMillis;
    public final long callTimeoutMillis;
    public final long retryDelayMillis;
    public final int maxListPages;
    public final int maxTools;
    public final String clientName;
    public final String clientVersion;
    public final Object observer;

    /**
     * Mask bits replace arguments before validation. Bit 2 forces BEARER and bit 64 clears
     * authorization, so mask 66 gives BEARER with a null authorization, which the bearer check
     * below rejects.
     */
    public ConnectorTransportConfig(String endpoint, AuthMode authMode, ConnectorRoute route, String deviceToken, String deviceId, AuthCredential authorization, Object observer, int mask) {
        if ((mask & 2) != 0) {
            authMode = AuthMode.BEARER;
        }
        if ((mask & 64) != 0) {
            authorization = null;
        }
        AppUtilsKt2.checkParameterNotNull(endpoint, "endpoint");
        AppUtilsKt2.checkParameterNotNull(authMode, "authMode");
        AppUtilsKt2.checkParameterNotNull(route, "route");
        AppUtilsKt2.checkParameterNotNull(observer, "observer");
        this.endpoint = endpoint;
        this.authMode = authMode;
        this.route = route;
        this.deviceToken = deviceToken;
        this.deviceId = deviceId;
        // bearerToken is set to null here, so the BEARER and OAUTH checks depend only on
        // authorization.
        this.bearerToken = null;
        this.authorization = authorization;
        // These limits cannot be passed in; every instance gets 10 s connect, 15 s initialize and
        // list, 60 s call, 1 s retry, 5 list pages and 1000 tools.
        this.connectTimeoutMillis = 10000L;
        this.initializeTimeoutMillis = 15000L;
        this.listTimeoutMillis = 15000L;
        this.callTimeoutMillis = 60000L;
        this.retryDelayMillis = 1000L;
        this.maxListPages = 5;
        this.maxTools = 1000;
        this.clientName = "PriviRen";
        this.clientVersion = "1.0";
        this.observer = observer;
        if (!StringUtils2.startsWith(endpoint, "http://", false) && !StringUtils2.startsWith(endpoint, "https://", false)) {
            throw new IllegalArgumentException("endpoint must be an absolute http(s) URL");
        }
        if (authMode == AuthMode.BEARER && authorization == null) {
            throw new IllegalArgumentException("bearer auth requires a token or an authorization object");
        }
        if (authMode == AuthMode.OAUTH && authorization == null) {
            throw new IllegalArgumentException("oauth auth requires an authorization object and no raw bearer token");
        }
        // The gateway route needs both device fields non-null and not blank, so a token made only
        // of spaces fails.
        if (route == ConnectorRoute.GATEWAY && (deviceToken == null || StringUtils.isBlankText(deviceToken) || deviceId == null || StringUtils.isBlankText(deviceId))) {
            throw new IllegalArgumentException("gateway route requires a device token and a device id");
        }
        if (authMode == AuthMode.NONE && authorization != null) {
            throw new IllegalArgumentException("no-auth mode must not carry a token or an authorization object");
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("ConnectorTransportConfig(endpoint=");
        StringBuilder sbAppend = sb.append(this.endpoint).append(", authMode=");
        AuthMode authMode = this.authMode;
        StringBuilder sbAppend2 = sbAppend.append(authMode).append(", route=");
        ConnectorRoute route = this.route;
        // The device token itself is never printed, only whether it exists. The device id is left
        // out, bearer always shows as redacted, and authorization appears as a boolean.
        if (this.deviceToken != null) {
            str = "present";
        } else {
            str = "none";
        }
        // sbAppend2 is the same builder as sb, so the appends on sb below continue this string and
        // add the closing parenthesis.
        sbAppend2.append(route).append(", device=<").append(str).append(">, bearer=<redacted>, authorization=").append(this.authorization != null).append(", connectTimeoutMillis=").append(this.connectTimeoutMillis).append(", initializeTimeoutMillis=").append(this.initializeTimeoutMillis).append(", listTimeoutMillis=").append(this.listTimeoutMillis).append(", callTimeoutMillis=").append(this.callTimeoutMillis).append(", retryDelayMillis=").append(this.retryDelayMillis).append(", maxListPages=").append(this.maxListPages).append(", maxTools=");
        sb.append(this.maxTools);
        sb.append(")");
        return sb.toString();
    }
}
