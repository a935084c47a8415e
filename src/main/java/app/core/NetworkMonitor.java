/*
 * Keeps a connection state flow that starts at DISCONNECTED and launches check blocks on a
 * background coroutine scope. monitor needs context set beforehand, otherwise it does nothing.
 * evictConnectionPools always clears the shared OkHttp pool and also clears the registered
 * client's pool when a client is set.
 */
package app.core;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import android.content.Context;
import android.util.Log;

/**
 * Holds the connection state and evicts the shared and the registered client's OkHttp
 * connection pools.
 */
public final class NetworkMonitor {

    /**
     * Static, so every instance evicts the same pool; it is assigned once during class
     * initialisation.
     */
    public static final ConnectionPool connectionPool;
    /**
     * Optional; while null, eviction clears only the shared pool.
     */
    public OkHttpClient registeredClient;
    /**
     * Must be set before monitor is called, since a null context makes that call a no-op.
     */
    public Context context;
    public final MutableStateFlow state;
    /**
     * Read-only view of state for observers, so outside code cannot write the state.
     */
    public final StateFlow stateSource;
    public final CoroutineScope scope;

    static {
        connectionPool = CacheConfigs.CACHE_TTL;
    }

    public NetworkMonitor() {
        this.state = StateFlowKt.MutableStateFlow(NetworkConnectionState.DISCONNECTED);
        this.stateSource = FlowKt.asStateFlow(this.state);
        // A SupervisorJob keeps one failing launched check from cancelling the scope or the other
        // checks; the IO dispatcher keeps blocking work off the caller's thread.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        this.scope = CoroutineScopeKt.CoroutineScope(job.plus(dispatcher));
    }

    /**
     * Static and takes the instance explicitly, reading only its registeredClient besides the
     * shared pool.
     */
    public static final void evictConnectionPools(NetworkMonitor networkMonitor) {
        networkMonitor.getClass();
        ConnectionPool hub = connectionPool;
        hub.evictAll();
        OkHttpClient okHttpClientResolver = networkMonitor.registeredClient;
        if (okHttpClientResolver != null) {
            // The variable is reused for the client's own pool, which is evicted only when both
            // the client and its pool are non-null.
            hub = okHttpClientResolver.connectionPool();
            if (hub != null) {
                hub.evictAll();
            }
        }
        Log.d("NetworkMonitor", "OkHttp connection pools evicted (shared LLM pool + registered client)");
    }

    public final void monitor(String reason) {
        Context context = this.context;
        if (context != null) {
            // Each call builds a fresh block carrying the context and the caller's reason, so
            // concurrent calls run independent checks.
            NetworkCheckBlock checkBlock = new NetworkCheckBlock(context, reason, null);
            CoroutineLauncher.launch(this.scope, null, null, checkBlock, 3);
        }
    }
}
