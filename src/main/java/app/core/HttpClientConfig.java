/*
 * Mutable settings holder for an HTTP client. The constructor fills most fields with defaults, and
 * the setters replace the pool, the dispatcher and the three timeouts after checking that their
 * arguments are non-null. Timeouts are kept as ints with a default of 10000 each, and the setters
 * produce them through SocketCloser.durationMillis. The two interceptor lists are final, so
 * callers add to them in place rather than replacing them.
 */
package app.core;

import androidx.compose.ui.graphics.Paint;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClientConfig {
    public RouteStore routeDatabase;
    public ProxySelector proxySelector;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager certificatePinner;
    public TeamRepository2 authenticator;
    /**
     * Neither the constructor nor a setter here assigns callTimeout, so it stays at the int
     * default 0. Likewise routeDatabase, proxySelector, sslSocketFactory, certificatePinner and
     * authenticator start out null.
     */
    public int callTimeout;
    public Paint dispatcher;
    public AppHub connectionPool;
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public TaggedHandler failedRoutes;
    public boolean retryOnConnectionFailure;
    public ImageDecoder imageDecoder;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public ImageDecoder fallbackDecoder;
    public DnsResolver cookieJar;
    public ImageDecoder decoder;
    public SocketFactory socketFactory;
    public List protocols;
    public List connectionSpecs;
    public HostnameChecker dns;
    public ItemSetKey certificatePinnerConfig;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public long websocketMessageSize;

    public HttpClientConfig() {
        // One ImageDecoder.DEFAULT reference is shared by imageDecoder and decoder, while
        // fallbackDecoder gets ImageDecoder.FALLBACK.
        ImageDecoder imageDecoder = ImageDecoder.DEFAULT;
        this.dispatcher = new OpenHelperDelegate();
        this.connectionPool = new AppHub(5, TimeUnit.MINUTES);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.failedRoutes = new TaggedHandler(24);
        this.retryOnConnectionFailure = true;
        this.imageDecoder = imageDecoder;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.fallbackDecoder = ImageDecoder.FALLBACK;
        this.cookieJar = DnsResolver.DEFAULT_RESOLVER;
        this.decoder = imageDecoder;
        // The platform default is checked right away, so a null result fails at construction
        // rather than at first use.
        SocketFactory socketFactory = SocketFactory.getDefault();
        AppUtilsKt2.requireNonNullNamed(socketFactory, "getDefault()");
        this.socketFactory = socketFactory;
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.connectionSpecs = HttpClient.DEFAULT_SPECS;
        this.dns = HostnameChecker.INSTANCE;
        this.certificatePinnerConfig = ItemSetKey.EMPTY;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.websocketMessageSize = 1024L;
    }

    public final void setConnectTimeout(long duration, TimeUnit unit) {
        AppUtilsKt2.checkParameterNotNull(unit, "unit");
        this.connectTimeout = SocketCloser.durationMillis(duration, unit);
    }

    public final void setConnectionPool(AppHub appHub) {
        AppUtilsKt2.checkParameterNotNull(appHub, "connectionPool");
        this.connectionPool = appHub;
    }

    public final void setDispatcher(Paint openHelperDelegate) {
        AppUtilsKt2.checkParameterNotNull(openHelperDelegate, "dispatcher");
        this.dispatcher = openHelperDelegate;
    }

    public final void setReadTimeout(long duration, TimeUnit unit) {
        AppUtilsKt2.checkParameterNotNull(unit, "unit");
        this.readTimeout = SocketCloser.durationMillis(duration, unit);
    }

    public final void setWriteTimeout(long duration, TimeUnit unit) {
        AppUtilsKt2.checkParameterNotNull(unit, "unit");
        this.writeTimeout = SocketCloser.durationMillis(duration, unit);
    }
}
