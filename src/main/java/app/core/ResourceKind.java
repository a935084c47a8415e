package app.core;

/**
 * What a capability acts on.
 */
public enum ResourceKind {
    FILE,
    SHELL,
    DEVICE,
    DYNAMIC_TOOL,
    BROWSER,
    NETWORK,
    MEMORY,
    WORKFLOW,
    CREDENTIAL
}
