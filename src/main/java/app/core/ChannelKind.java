package app.core;

/** The channel a piece of the model's context came in by (ToolSourceMapper.sourceFromToolName). */
public enum ChannelKind {
    USER,
    SYSTEM,
    WEB,
    SHELL,
    FILE,
    MCP,
    GUI,
    MEMORY,
    EXPERIENCE,
    OTHER
}
