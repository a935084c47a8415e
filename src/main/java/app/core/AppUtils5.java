// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class AppUtils5 {
    private AppUtils5() {
    }

    public static int compareNullable(Object a, Object b) { return ComparisonsKt.compareValues((Comparable) a, (Comparable) b); }

    public static Comparator combine(Comparator first, Comparator second) { return ComparisonsKt.then(first, second); }
    /** The order by the first key, then the second (compareBy with two selectors). */
    public static Comparator combine(kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second) { return ComparisonsKt.compareBy(first, second); }

    public static Comparable maxOf(Comparable a, Comparable b) { return ComparisonsKt.maxOf(a, b); }

    public static void resumeCancellable(Continuation continuation, Object result) { DispatchedContinuationKt.resumeCancellableWith(continuation, result); }

    /**
     * A built-in entry of the first-party gateway (ConnectorCatalog.DEFAULT): reached at
     * https://packs.example/dev-mcp/<route>/mcp once signed in, filed under group. A server that
     * McpServerCatalog knows carries its checked values; any other has dynamic tools.
     */
    public static ConnectorCatalogEntry buildGatewayConfig(String route, String name, GatewayGroup group, ProviderType2 icon, int descriptionRes, java.util.List keywords) {
        ConnectorRouteExpectation known = McpServerCatalog.findServer(route);
        ConnectorVerification verification = known == null
                ? new ConnectorVerification("", "", -1, false, null, true, 32)
                : new ConnectorVerification("2026-11-29", known.protocolVersion == null ? "" : known.protocolVersion, known.toolCount == null ? -1 : known.toolCount, known.requiresUpstreamAuth, null, false, 0);
        return new ConnectorCatalogEntry("gateway-" + route, name, ConnectorCategory.DEVELOPER, "https://packs.example/dev-mcp/" + route + "/mcp", AuthMode.NONE, icon, descriptionRes, keywords, verification, ConnectorRoute.GATEWAY, ConnectorOrigin.BUILTIN, group, true, com.priviren.app.R.string.connectors_catalog_auth_login);
    }

    /** The form in which ConnectorCatalog finds repeated endpoints: trimmed, lower-cased, without trailing slashes. */
    public static String urlKey(String url) {
        String key = url.trim().toLowerCase(java.util.Locale.ROOT);
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key;
    }
}
