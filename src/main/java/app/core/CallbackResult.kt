package app.core

/**
 * What the loopback OAuth callback server heard back (LocalCallbackServer.awaitCallback): an
 * authorization code, a denial, or a fault of the server itself.
 */
interface CallbackResult {
    /** The fixed loopback port could not be bound (taken, or binding refused). */
    object PortUnavailable : CallbackResult

    /** The server failed while waiting for the browser. */
    object ServerError : CallbackResult

    /** The browser came back with a code, and the state parameter it carried, if any. */
    data class CallbackSuccess(val code: String, val state: String?) : CallbackResult

    companion object {
        /** The browser came back with an error or without a code: a [app.core.DeniedResult]. */
        @JvmStatic
        fun DeniedResult(error: String): CallbackResult = app.core.DeniedResult(error)
    }
}
