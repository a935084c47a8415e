package app.core;

/**
 * How a connector authenticates to its endpoint: no credential, a bearer token, or OAuth.
 */
public enum AuthMode {
    NONE,
    BEARER,
    OAUTH
}
