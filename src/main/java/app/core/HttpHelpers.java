package app.core;

import okhttp3.OkHttpClient;

/**
 * The shared HTTP client of the provider probes and the timing helper they use: a probe takes
 * System.nanoTime() before the request and reports the whole milliseconds since then.
 */
public final class HttpHelpers {
    public static final OkHttpClient defaultClient = new OkHttpClient();

    private HttpHelpers() {
    }

    public static long elapsedMillis(long startNanos) {
        return (System.nanoTime() - startNanos) / 1_000_000L;
    }
}
