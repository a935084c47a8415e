/*
 * Creates a remote config on the IO dispatcher and publishes the outcome into the registry's
 * state: the result and connecting=false on success, an error message on failure. busy is cleared
 * on every exit.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RcloneConnectJob(
    c: ProviderRegistry,
    autoRetry: Boolean,
    onDone: Thunk?,
    request: RcloneRequest,
    remoteName: String,
    host: String,
    token: String
) {
    try {
        val result = withContext(Dispatchers.IO, ConfigCreateCoroutine(request, remoteName, autoRetry, c, host, token, null) as suspend CoroutineScope.() -> Any?)
        // A non-ConnectResult value throws here and is handled below as a failed connect.
        c.resultState.value = result as ConnectResult
        c.connecting.value = false
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLog.logger.error("Rclone", "[Rclone] connect failed: ${e.message}")
        c.errorMessage.value = e.message ?: "Could not connect to the server."
        // connecting is set back to true only for a certificate error without autoRetry; other
        // failures leave it unchanged.
        if (!autoRetry) {
            if (AppUiHelpers.isCertificateError(e.message)) {
                c.connecting.value = true
            }
        }
        // Returning skips onDone, so it runs only after success; finally still clears busy.
        return
    } finally {
        c.busy.value = false
    }
    onDone?.invoke()
}
