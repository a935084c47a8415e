package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import com.priviren.app.AetherApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The check NetworkMonitor.monitor(reason) launches: reads whether the active network is connected
 * and publishes it on the app's monitor state. When the state changes, the OkHttp pools are evicted,
 * so no request reuses a connection of the network that went away.
 */
internal class NetworkCheckBlock(
    private val context: Context,
    private val reason: String,
) : suspend (CoroutineScope) -> Unit {
    // NetworkMonitor builds the block with a trailing continuation, as for a suspend lambda.
    constructor(context: Context, reason: String, completion: Continuation<*>?) : this(context, reason)

    override suspend fun invoke(scope: CoroutineScope) = run()

    @Suppress("DEPRECATION")
    fun run() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val connected = cm?.activeNetworkInfo?.isConnected == true
        val next = if (connected) NetworkConnectionState.CONNECTED else NetworkConnectionState.DISCONNECTED
        Log.d("NetworkMonitor", "network check ($reason): $next")
        val monitor = (context.applicationContext as? AetherApp)?.networkMonitor ?: return
        val previous = monitor.state.value
        monitor.state.value = next
        if (previous != next) NetworkMonitor.evictConnectionPools(monitor)
    }
}
