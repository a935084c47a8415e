package app.core;

/**
 * Why a connector (MCP) call was not carried out: timeout, unreachable endpoint, expired
 * authorization, HTTP or protocol error, rate limit, lost session, user denial or internal error.
 */
public enum DenialCode {
    TIMEOUT,
    ENDPOINT_UNREACHABLE,
    AUTH_EXPIRED,
    RATE_LIMITED,
    HTTP_ERROR,
    PROTOCOL_ERROR,
    PROTOCOL_UNSUPPORTED,
    SESSION_LOST_WRITE_NOT_REPLAYED,
    DENIED_BY_USER,
    INTERNAL_ERROR
}
