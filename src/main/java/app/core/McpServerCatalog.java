/*
 * Fixed catalog of remote tool-server connector entries, each with a route and an endpoint URL. It
 * offers two lookups: findServer by route, and parsePackId, which extracts the id from a pack-host
 * endpoint URL.
 */
package app.core;

import java.net.URI;
import kotlin.Result.Failure;
import java.util.Iterator;
import java.util.List;

public abstract class McpServerCatalog {
    public static final List<ConnectorRouteExpectation> servers = ListFactory.listOf((Object[]) new ConnectorRouteExpectation[]{new ConnectorRouteExpectation(null, "github", "https://api.githubcopilot.com/mcp", null, true), new ConnectorRouteExpectation(4, "huggingface", "https://huggingface.co/mcp", "2025-06-18", false), new ConnectorRouteExpectation(2, "context7", "https://mcp.context7.com/mcp", "2025-06-18", false), new ConnectorRouteExpectation(2, "cloudflare", "https://docs.mcp.cloudflare.com/mcp", "2025-06-18", false), new ConnectorRouteExpectation(2, "exa", "https://mcp.exa.ai/mcp", "2025-06-18", false)});

    /**
     * Linear scan that returns the first entry whose route equals the argument exactly, with case
     * mattering; no match, or a null route, gives null.
     */
    public static ConnectorRouteExpectation findServer(String route) {
        Object obj;
        Iterator<ConnectorRouteExpectation> it = servers.iterator();
        while (true) {
            if (it.hasNext()) {
                ConnectorRouteExpectation next = it.next();
                if (!((ConnectorRouteExpectation) next).route.equals(route)) {
                    continue;
                } else {
                    obj = next;
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (ConnectorRouteExpectation) obj;
    }

    // Returns the pack id of an endpoint shaped https://<pack host>/dev-mcp/<id>/mcp, else null
    public static String parsePackId(String endpoint) {
        AppUtilsKt2.checkParameterNotNull(endpoint, "endpoint");
        Object uri;
        // Trimmed input that isn't a valid URI is caught and turned into null instead of being
        // thrown.
        try {
            uri = new URI(StringUtils.trim(endpoint).toString());
        } catch (Throwable e) {
            uri = ResultKt.createFailure(e);
        }
        URI endpointUri = (URI) (uri instanceof Failure ? null : uri);
        if (endpointUri == null) {
            return null;
        }
        String scheme = endpointUri.getScheme();
        // Scheme and host compare case-insensitively; anything other than https on the pack host
        // returns null.
        if (!"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        if (!"packs.example".equalsIgnoreCase(endpointUri.getHost())) {
            return null;
        }
        // An opaque URI has no path; treating it as empty makes the segment-count check below
        // reject it.
        String str = endpointUri.getPath();
        if (str == null) {
            str = "";
        }
        // Example: the path /dev-mcp/abc/mcp/ trims to dev-mcp/abc/mcp, splits into three segments
        // and returns abc. Extra or missing segments return null.
        List<String> segments = StringUtils.splitChars(StringUtils.trimChar(str, '/'), new char[]{'/'}, 0, 6);
        if (segments.size() != 3) {
            return null;
        }
        if (!AppUtilsKt2.objectsEqual(segments.get(0), StringUtils.trimChar("/dev-mcp", '/'))) {
            return null;
        }
        if (!AppUtilsKt2.objectsEqual(segments.get(2), "mcp")) {
            return null;
        }
        return segments.get(1);
    }
}
