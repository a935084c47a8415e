package app.core;

/**
 * How a connector authenticates to its endpoint: a bearer token, no credential, or OAuth. The
 * order is the one the MCP transport's ordinal switch reads (0 and 2 send a credential, 1 none).
 */
public enum AuthMode {
    BEARER,
    NONE,
    OAUTH
}
