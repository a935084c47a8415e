/*
 * Builds fetchers for web image URIs and passes the lazy clients and the cache flag on to each
 * HttpUriFetcher it creates.
 */
package app.core;

import android.net.Uri;

public final class HttpUriFetcherFactory implements FetcherFactory {
    public final SynchronizedLazy httpClient;
    public final SynchronizedLazy cacheClient;
    public final boolean useCache;

    public HttpUriFetcherFactory(SynchronizedLazy httpClient, SynchronizedLazy cacheClient, boolean useCache) {
        this.httpClient = httpClient;
        this.cacheClient = cacheClient;
        this.useCache = useCache;
    }

    // Only http and https URIs are handled; other schemes are left to other factories.
    @Override
    public final Fetcher create(Object data, ImageOptions options, ServiceController serviceController) {
        // data is cast without a check, so a non-Uri argument throws ClassCastException.
        Uri uri = (Uri) data;
        if (AppUtilsKt2.objectsEqual(uri.getScheme(), "http") || AppUtilsKt2.objectsEqual(uri.getScheme(), "https")) {
            // The URI is passed as its string form, and the two lazy clients are passed as they
            // are.
            return new HttpUriFetcher(uri.toString(), options, this.httpClient, this.cacheClient, this.useCache);
        }
        return null;
    }
}
