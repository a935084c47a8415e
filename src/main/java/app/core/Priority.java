package app.core;

/**
 * Where a URL handed to ExternalLinkHandler came from. Only a user-initiated URL with an unknown
 * scheme is opened; from any other origin such a URL is blocked.
 */
public enum Priority {
    USER_INITIATED,
    AGENT_BACKGROUND
}
