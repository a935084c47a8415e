/*
 * Exposes one shared OkHttpClient, taken from CacheConfigs' lazy pool when this class first loads.
 */
package app.core;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public abstract class AppFonts {
    public static final OkHttpClient defaultFont;

    static {
        ConnectionPool cacheTtl = CacheConfigs.CACHE_TTL;
        defaultFont = (OkHttpClient) CacheConfigs.lazyPool.getValue();
    }
}
