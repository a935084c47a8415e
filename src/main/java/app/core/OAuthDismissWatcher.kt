package app.core

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class OAuthDismissWatcher(
    private val holder: XaiAuthManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The 1.5 s wait gives a callback arriving just after resume time to be handled before the
        // server counts as abandoned.
        delay(1500L)

        // A server still running at this point means no callback arrived
        holder.callbackServer?.let { server ->
            Log.w("XAIOAuth", "App resumed without OAuth callback — treating as user dismissal, stopping server")
            server.stopServer()
        }
    }
}
