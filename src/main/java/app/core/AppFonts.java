package app.core;

public abstract class AppFonts {
    public static final HttpClient defaultFont;

    static {
        AppHub cacheTtl = CacheConfigs.CACHE_TTL;
        // Resolved once during class initialisation and shared by every reader.
        defaultFont = (HttpClient) CacheConfigs.lazyPool.getValue();
    }
}
