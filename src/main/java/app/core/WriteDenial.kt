package app.core

/**
 * Why a connector (MCP) call was not carried out: the code, a message, the HTTP status when the
 * server answered with one, a detail, how long the server asked to wait (Retry-After, seconds),
 * whether trying again may succeed, and the gateway's reason when it refused the device.
 */
data class WriteDenial(
    @JvmField val code: DenialCode,
    @JvmField val message: String,
    @JvmField val httpStatus: Int? = null,
    @JvmField val detail: String? = null,
    @JvmField val retryAfterSeconds: Long? = null,
    @JvmField val retryable: Boolean = false,
    @JvmField val reason: DeviceTokenError? = null,
) {
    /**
     * The form the HTTP transport builds: a set bit of mask leaves that field at its default (bit 2
     * httpStatus, 3 detail, 4 retryAfterSeconds, 5 retryable, 6 reason).
     */
    constructor(
        code: DenialCode,
        message: String,
        httpStatus: Int?,
        detail: String?,
        retryAfterSeconds: Long?,
        reason: DeviceTokenError?,
        mask: Int,
    ) : this(
        code,
        message,
        if (mask and 4 != 0) null else httpStatus,
        if (mask and 8 != 0) null else detail,
        if (mask and 16 != 0) null else retryAfterSeconds,
        false,
        if (mask and 64 != 0) null else reason,
    )
}
