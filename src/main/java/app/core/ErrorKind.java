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
    UNKNOWN
}
