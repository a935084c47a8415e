package app.core;

import java.util.concurrent.TimeUnit;

public final class CacheConfigs
{
    /**
     * Lazily built on first access, not at class load.
     */
    public static final SynchronizedLazy lazyPool = OffsetMath.lazy(new SwitchSupplier(16));
    /**
     * All three timeouts are in seconds. Every config shares the same static pool and dispatcher.
     */
    public static HttpClientConfig build(long connectTimeout, long readTimeout, long writeTimeout)
    {
        HttpClientConfig config = new HttpClientConfig();
        config.setConnectionPool(CACHE_TTL);
        config.setDispatcher(cache);
        config.setConnectTimeout(connectTimeout, TimeUnit.SECONDS);
        config.setReadTimeout(readTimeout, TimeUnit.SECONDS);
        config.setWriteTimeout(writeTimeout, TimeUnit.SECONDS);
        config.followRedirects = true;

        return config;
    }

    public static HttpClientConfig buildWithDefaults(int mask, long connectTimeout, long readTimeout)
    {
        // Bit 0 of mask replaces connectTimeout with 30 seconds, and the write timeout is always
        // 30. For example, mask 1 with 10 and 20 gives 30, 20 and 30.
        return build(((mask & 1) != 0) ? 30L : connectTimeout, readTimeout, 30L);
    }

    public static final AppHub CACHE_TTL;
    public static final OpenHelperDelegate cache;

    static
    {
        CACHE_TTL = new AppHub(8, TimeUnit.MINUTES);

        OpenHelperDelegate dispatcher = new OpenHelperDelegate();
        synchronized (dispatcher) {
        }

        dispatcher.initialize();

        synchronized (dispatcher) {
            // maxSize is changed under the dispatcher lock, and initialize then runs again.
            dispatcher.maxSize = 8;
        }

        dispatcher.initialize();

        cache = dispatcher;
    }
}
