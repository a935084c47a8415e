package app.core;

/** Why a connector (MCP) tool call was not carried out. */
public enum DenialCode {
    TIMEOUT,
    HTTP_ERROR,
    PROTOCOL_ERROR,
    PROTOCOL_UNSUPPORTED,
    SESSION_LOST_WRITE_NOT_REPLAYED,
    DENIED_BY_USER,
    INTERNAL_ERROR
}
