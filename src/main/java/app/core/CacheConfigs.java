/*
 * Builds OkHttp client builders that share one connection pool and one dispatcher, both created
 * once in the static block. Every builder returned by build reuses the same pooled connections and
 * obeys the same request limits; only the timeouts differ per caller.
 */
package app.core;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public final class CacheConfigs
{
    /**
     * Lazily built on first access, not at class load.
     */
    // The initializer is case 16 of the R8-merged SwitchSupplier: a client with 15/60/30 s timeouts.
    public static final kotlin.Lazy lazyPool = OffsetMath.lazy(() -> new OkHttpClient(build(15L, 60L, 30L)));
    /**
     * Timeouts are given in seconds and redirects are followed. The builder is returned unbuilt,
     * so callers can add settings before making a client.
     */
    public static OkHttpClient.Builder build(long connectTimeout, long readTimeout, long writeTimeout)
    {
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        config.connectionPool(CACHE_TTL);
        config.dispatcher(cache);
        config.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        config.readTimeout(readTimeout, TimeUnit.SECONDS);
        config.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        config.followRedirects(true);

        return config;
    }

    /**
     * Bit 0 of mask replaces the connect timeout with 30 s, other bits are ignored, and the write
     * timeout is always 30 s. Example: mask 1 with 10 and 60 gives build(30, 60, 30); mask 0 gives
     * build(10, 60, 30).
     */
    public static OkHttpClient.Builder buildWithDefaults(int mask, long connectTimeout, long readTimeout)
    {
        return build(((mask & 1) != 0) ? 30L : connectTimeout, readTimeout, 30L);
    }

    public static final ConnectionPool CACHE_TTL;
    public static final Dispatcher cache;

    static
    {
        // Keeps at most 8 idle connections, each closed after 5 idle minutes.
        CACHE_TTL = new ConnectionPool(8, 5L, TimeUnit.MINUTES);

        Dispatcher dispatcher = new Dispatcher();
        synchronized (dispatcher) {
        }

        // Up to 64 requests run at once across all hosts, and up to 8 per host; further calls wait
        // in the dispatcher queue.
        dispatcher.setMaxRequests(64);

        synchronized (dispatcher) {
            dispatcher.setMaxRequestsPerHost(8);
        }

        dispatcher.setMaxRequests(64);

        cache = dispatcher;
    }
}
