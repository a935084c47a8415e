/*
 * Builds one app-level service per variant on demand, taking dependencies from lazily held values
 * on the AetherApp instance and from DAOs in its database container. Several variants depend on
 * others through those holders. The app state uses the credential repository, URL factory and
 * OAuth discovery, and receives a new factory set to variant 4, the connectivity check. The
 * connector repository uses the app state, grant index and audit sink. OAuth discovery uses the
 * credential store and HTTP client. Variant 4 returns a Boolean, the default branch returns a
 * license context or null, and every other case returns a new service object.
 */
package app.core;
import okhttp3.OkHttpClient;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.priviren.app.AetherApp;
import com.priviren.app.security.license.LicenseContext;

public final class AppServiceFactory implements Thunk {
    /**
     * Picks the branch that invoke runs. It is fixed at construction.
     */
    public final int variant;
    public final AetherApp app;

    public AppServiceFactory(AetherApp aetherApp, int i) {
        this.variant = i;
        this.app = aetherApp;
    }

    @Override
    public final Object invoke() {
        // Only variants 0 to 10 have their own case. Any other value, including a negative one,
        // falls through to the license lookup.
        // Variant 6 waits in AppServiceFactoryOther.java.
        switch (this.variant) {
            case 0:
                AetherApp aetherApp = this.app;
                // Passing a factory rather than a Boolean lets the app state run the connectivity
                // check again each time it invokes it, instead of keeping one snapshot.
                return new AppState2((ConnectorCredentialRepository) aetherApp.credentialRepository.getValue(), (UrlFactory) aetherApp.urlFactory.getValue(), (OAuthDiscovery) aetherApp.oauthDiscovery.getValue(), new AppStateTask(aetherApp, null), new AppServiceFactory(aetherApp, 4));
            case 1:
                return new ConnectorGrantIndex(this.app.container.getDatabase().grantDao(), new ActiveBotLister(this.app, null));
            case 2:
                int i3 = AetherApp.stable;
                AetherApp aetherApp2 = this.app;
                return new ConnectorRepository((AppState2) aetherApp2.appState.getValue(), aetherApp2.container.getDatabase().grantDao(), (ConnectorGrantIndex) aetherApp2.grantIndex.getValue(), (AuditSink) aetherApp2.auditSink.getValue(), new ConnectorRefreshTask(aetherApp2, null), (OAuthDiscovery) aetherApp2.oauthDiscovery.getValue());
            case 3:
                return new AuditSink(this.app.container.getDatabase().auditDao());
            case 4:
                int i4 = AetherApp.stable;
                AetherApp aetherApp3 = this.app;
                // Reports a connection when the service is missing or the lookup fails.
                Object result;
                try {
                    Object systemService = aetherApp3.getSystemService("connectivity");
                    ConnectivityManager cm = null;
                    // The instanceof test leaves cm null both when the service is absent and when
                    // it has some other type.
                    if (systemService instanceof ConnectivityManager) {
                        cm = (ConnectivityManager) systemService;
                    }
                    if (cm == null) {
                        return Boolean.TRUE;
                    }
                    Network network = cm.getActiveNetwork();
                    // Having no active network, or a network with no capabilities, counts as
                    // offline. This differs from the missing-service case above.
                    if (network == null) {
                        return Boolean.FALSE;
                    }
                    NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                    if (nc == null) {
                        return Boolean.FALSE;
                    }
                    // result holds the boxed Boolean from the capability check, or a FailureResult
                    // if any step above threw.
                    result = nc.hasCapability(12);
                } catch (Throwable exception) {
                    result = AppUtilsKt.toFailure(exception);
                }
                return (Boolean) (result instanceof FailureResult ? Boolean.TRUE : result);
            case 5:
                int i5 = AetherApp.stable;
                return new ConnectorWriteApproval((AuditSink) this.app.auditSink.getValue(), 5);
            case 7:
                // The credential repository and the credential store below share the same DAO and
                // cipher but receive different task objects.
                return new ConnectorCredentialRepository(this.app.container.getDatabase().credentialDao(), (ConnectorCipher) this.app.connectorCipher.getValue(), new CredentialTask(this.app, null));
            case 8:
                return new ConnectorCredentialStore(this.app.container.getDatabase().credentialDao(), (ConnectorCipher) this.app.connectorCipher.getValue(), new ResolveConnectorEndpoint(this.app, null));
            case 9:
                int i7 = AetherApp.stable;
                OkHttpClient.Builder config = new OkHttpClient.Builder();
                DnsResolver defaultResolver = DnsResolver.DEFAULT_RESOLVER;
                UrlFactory urlFactory = (UrlFactory) this.app.urlFactory.getValue();
                // Calling getClass throws NullPointerException here if the URL factory holder
                // yields null, so that fails before the resolver is built.
                urlFactory.getClass();
                // The DNS resolver combines the default resolver with an AppHub that wraps the URL
                // factory.
                Scaler resolver = new Scaler(defaultResolver, new AppHub(17, urlFactory));
                // A different resolver drops the cache kept for the previous one.
                config.dns(resolver);
                return new HttpClientWrapper(new OkHttpClient(config));
            case 10:
                return new OAuthDiscovery((ConnectorCredentialStore) this.app.credentialStore.getValue(), (HttpClientWrapper) this.app.httpClient.getValue());
            default:
                Object context;
                try {
                    // A throwable from the container or from the license manager is caught, and a
                    // Result.Failure is returned as null. Callers therefore see no license context
                    // instead of an exception.
                    context = this.app.container.getLicenseManager().currentContext();
                } catch (Throwable failure) {
                    context = AppUtilsKt.toFailure(failure);
                }
                return (LicenseContext) (context instanceof kotlin.Result.Failure ? null : context);
        }
    }
}
