package app.core

/**
 * Why a connector (MCP) call was not carried out: the code, a message, the HTTP status when the
 * server answered with one, and whether trying again may succeed.
 */
data class WriteDenial(
    @JvmField val code: DenialCode,
    @JvmField val message: String,
    @JvmField val httpStatus: Int? = null,
    @JvmField val retryable: Boolean = false,
)
