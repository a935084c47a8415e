package app.core;

/**
 * Why an operation failed. Two groups of callers share this name: the model downloader (NETWORK,
 * EXTRACT, UNKNOWN) and the connector OAuth flow (discovery, dynamic client registration,
 * redirect, token exchange, expired authorization).
 */
public enum ErrorKind {
    NETWORK,
    EXTRACT,
    DISCOVERY_FAILED,
    DCR_UNSUPPORTED,
    REGISTRATION_FAILED,
    REDIRECT_REFUSED,
    TOKEN_EXCHANGE_FAILED,
    AUTH_EXPIRED,
    // The OAuth callback's state differs from the one the flow sent (OAuthDiscovery.handleCallback).
    STATE_MISMATCH,
    // A URL UrlGuard refuses: blank, unparseable, without host, carrying refused characters, or not
    // https where https is required (the connectors UI shows it as connectors_oauth_error_insecure).
    INSECURE_URL,
    // Too little free space for a local speech model (LocalAsrInstaller asks for three times its size).
    DISK_SPACE,
    UNKNOWN
}
