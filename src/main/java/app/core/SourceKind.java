package app.core;

/** Where a piece of the model's context comes from; each ChannelKind maps to one (ToolSourceMapper's coverage table). */
public enum SourceKind {
    USER,
    SYSTEM,
    EXTERNAL_URL,
    SHELL,
    FILE,
    MCP,
    GUI,
    MEMORY,
    EXPERIENCE,
    UNKNOWN
}
