package app.core

/**
 * Result of an MCP client call (see McpClient): Allowed with the call's value, or Err with the
 * denial (class ErrResult).
 */
interface WriteDecision {
    data class Allowed(val value: Any?) : WriteDecision

    companion object {
        /** The Err result; its class is app.core.ErrResult. */
        @Suppress("FunctionName")
        fun Err(error: WriteDenial): WriteDecision = ErrResult(error)
    }
}
