package app.core;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.IZ0;
import app.core.Kl0;
import app.core.TQ1;
import app.core.TU;
import app.core.Z10;
import app.core.ZH0;
import app.core.gn1;
import app.core.jV;
import app.core.mU;
import app.core.nZ;
import app.core.yZ;
import android.content.Context;
import android.util.Log;

/**
 * Holds the connection state and evicts the shared and the registered client's OkHttp
 * connection pools.
 */
public final class NetworkMonitor {

    public static final ConnectionPool connectionPool;
    /**
     * Both fields are public, mutable and start null. monitor and evictConnectionPools skip the
     * parts that need them until they are set.
     */
    public OkHttpClient registeredClient;
    public Context context;
    public final MutableStateFlow state;
    public final IZ0 stateSource;
    public final mU scope;

    static {
        connectionPool = CacheConfigs.CACHE_TTL;
    }

    public NetworkMonitor() {
        // Every new monitor starts DISCONNECTED.
        this.state = Kl0.n(ConnectionState.DISCONNECTED);
        this.stateSource = new IZ0(this.state);
        gn1 job = ZH0.w();
        yZ dispatcher = Z10.a_4;
        this.scope = jV.i(TU.q0(job, nZ.c));
    }

    /**
     * A null monitor throws from getClass() before any pool is touched. Otherwise the shared pool
     * is always handled. The registered client's pool is handled only when both the client and its
     * pool are non-null.
     */
    public static final void evictConnectionPools(NetworkMonitor networkMonitor) {
        networkMonitor.getClass();
        ConnectionPool hub = connectionPool;
        hub.evictAll();
        OkHttpClient okHttpClientResolver = networkMonitor.registeredClient;
        if (okHttpClientResolver != null) {
            hub = okHttpClientResolver.connectionPool();
            if (hub != null) {
                hub.evictAll();
            }
        }
        Log.d("NetworkMonitor", "OkHttp connection pools evicted (shared LLM pool + registered client)");
    }

    public final void monitor(String reason) {
        // Does nothing until context is assigned.
        Context context = this.context;
        if (context != null) {
            NetworkCheckBlock checkBlock = new NetworkCheckBlock(context, reason, null);
            TQ1.S(this.scope, null, null, checkBlock, 3);
        }
    }
}
