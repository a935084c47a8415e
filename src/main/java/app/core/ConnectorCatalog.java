/*
 * Holds a list of connector entries and a DEFAULT catalog built once from hard-coded entries. Each
 * candidate passes a chain of consistency checks between its auth mode, category, origin, route
 * and verification metadata, and any failing entry is dropped without error. Survivors are then
 * de-duplicated by endpoint key, keeping the first of each. filterByType narrows a catalog to one
 * origin, reusing the same instance when nothing would be removed.
 */
package app.core;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class ConnectorCatalog {
    /**
     * Assigned once in the static block below from the validated, de-duplicated list.
     */
    public static final ConnectorCatalog DEFAULT;
    /**
     * Entries are read as ConnectorCatalogEntry. The constructor stores the given list itself, and
     * filterByType can return this same catalog, so callers may share one list.
     */
    public final ArrayList connectors;

    public ConnectorCatalog(ArrayList list) {
        this.connectors = list;
    }

    /**
     * A first pass looks for any entry with a different origin. Only then does a second pass copy
     * the matching entries into a new catalog. Example: origins [BUILTIN, other] filtered by
     * BUILTIN yield a new one-entry catalog. If no entry matches, the result is an empty catalog.
     */
    public final ConnectorCatalog filterByType(ConnectorOrigin origin) {
        ArrayList list2 = this.connectors;
        boolean hasOtherOrigin = false;
        for (Object obj : list2) {
            if (((ConnectorCatalogEntry) obj).origin != origin) {
                hasOtherOrigin = true;
                break;
            }
        }
        // An empty catalog, or one whose entries all share the origin already, is returned
        // unchanged without copying.
        if (list2.isEmpty() || !hasOtherOrigin) {
            return this;
        }
        List list3 = list2;
        ArrayList destination = new ArrayList();
        for (Object obj : list3) {
            if (((ConnectorCatalogEntry) obj).origin == origin) {
                destination.add(obj);
            }
        }
        return new ConnectorCatalog(destination);
    }

    static {
        ConnectorCategory docsCategory = ConnectorCategory.DOCS_AND_FILES;
        AuthMode noAuth = AuthMode.NONE;
        ConnectorVerification deepWikiVerification = new ConnectorVerification("2026-11-28", "2025-06-18", 3, false, ListFactory.listOf("ask_wiki_question", "read_wiki_contents", "read_wiki_structure"), false, 64);
        ConnectorCatalogEntry connectorCatalogEntry = new ConnectorCatalogEntry("deepwiki", "DeepWiki", docsCategory, "https://mcp.deepwiki.com/mcp", noAuth, ProviderType2.WIKI, R.string.connectors_catalog_desc_deepwiki, ListFactory.listOf("deepwiki", "github", "wiki", "repo", "repo docs", "仓库", "文档"), deepWikiVerification, (ConnectorRoute) null, (ConnectorOrigin) null, (GatewayGroup) null, (Integer) null, 15872);
        ConnectorCategory docsCategory2 = ConnectorCategory.DOCS_AND_FILES;
        // Directly built entries and ones from AppUtils5.buildGatewayConfig go through the same
        // checks below, so a malformed entry is left out of DEFAULT rather than failing.
        Iterable entries = ListFactory.listOf(connectorCatalogEntry, new ConnectorCatalogEntry("microsoft-learn", "Microsoft Learn", docsCategory2, "https://learn.microsoft.com/api/mcp", noAuth, ProviderType2.MICROSOFT, R.string.connectors_catalog_desc_microsoft_learn, ListFactory.listOf("microsoft", "learn", "docs", "azure", "微软", "文档"), new ConnectorVerification("2026-11-28", "2025-06-18", 3, false, ListFactory.listOf("microsoft_docs_search", "microsoft_code_sample_search", "microsoft_docs_fetch"), false, 64), (ConnectorRoute) null, (ConnectorOrigin) null, (GatewayGroup) null, (Integer) null, 15872), new ConnectorCatalogEntry("cloudflare-docs", "Cloudflare Docs", ConnectorCategory.DEVELOPMENT, "https://docs.mcp.cloudflare.com/mcp", noAuth, ProviderType2.CLOUDFLARE, R.string.connectors_catalog_desc_cloudflare_docs, ListFactory.listOf("cloudflare", "workers", "pages", "docs", "文档", "开发"), new ConnectorVerification("2026-11-28", "2025-06-18", 2, false, ListFactory.listOf("search_cloudflare_documentation", "migrate_pages_to_workers_guide"), false, 64), (ConnectorRoute) null, (ConnectorOrigin) null, (GatewayGroup) null, (Integer) null, 15872), new ConnectorCatalogEntry("context7", "Context7", ConnectorCategory.DEVELOPMENT, "https://mcp.context7.com/mcp", noAuth, ProviderType2.CONTEXT7, R.string.connectors_catalog_desc_context7, ListFactory.listOf("context7", "library", "docs", "code", "库", "文档", "开发"), new ConnectorVerification("2026-11-28", "2025-06-18", 2, false, ListFactory.listOf("resolve-library-id", "query-docs"), false, 64), (ConnectorRoute) null, (ConnectorOrigin) null, (GatewayGroup) null, (Integer) null, 15872), new ConnectorCatalogEntry("exa", "Exa Search", ConnectorCategory.SEARCH, "https://mcp.exa.ai/mcp", noAuth, ProviderType2.EXA, R.string.connectors_catalog_desc_exa, ListFactory.listOf("exa", "search", "web", "fetch", "搜索", "网页"), new ConnectorVerification("2026-11-28", "2025-06-18", 2, false, ListFactory.listOf("web_search_exa", "web_fetch_exa"), false, 64), (ConnectorRoute) null, (ConnectorOrigin) null, (GatewayGroup) null, (Integer) null, 15872), new ConnectorCatalogEntry("excalidraw", "Excalidraw", ConnectorCategory.DESIGN, "https://mcp.excalidraw.com/mcp", noAuth, ProviderType2.WHITEBOARD, R.string.connectors_catalog_desc_excalidraw, ListFactory.listOf("excalidraw", "whiteboard", "diagram", "design", "白板", "图表", "设计"), new ConnectorVerification("2026-11-28", "2025-06-18", 5, false, ListFactory.listOf("read_me", "create_view", "export_to_excalidraw", "save_checkpoint"), false, 64), (ConnectorRoute) null, (ConnectorOrigin) null, (GatewayGroup) null, (Integer) null, 15872), new ConnectorCatalogEntry("gateway-github-public", "GitHub 搜索与下载", ConnectorCategory.DEVELOPER, "https://packs.gateway.example/dev-mcp/github-public/mcp", noAuth, ProviderType2.GITHUB, R.string.connectors_catalog_desc_gateway_github_public, ListFactory.listOf("github", "search", "release", "download", "repo", "代码", "仓库", "搜索", "下载", "网关"), new ConnectorVerification("", "", -1, false, (List) null, true, 32), ConnectorRoute.GATEWAY, ConnectorOrigin.BUILTIN, GatewayGroup.CODE_HOSTING, true, Integer.valueOf(R.string.connectors_catalog_auth_login)), AppUtils5.buildGatewayConfig("huggingface", "Hugging Face", GatewayGroup.FRONTIER_INTEL, ProviderType2.HUGGINGFACE, R.string.connectors_catalog_desc_gateway_huggingface, ListFactory.listOf("huggingface", "hf", "model", "dataset", "模型", "数据集", "网关")), AppUtils5.buildGatewayConfig("context7", "Context7", GatewayGroup.LIBRARY_AND_DOCS, ProviderType2.CONTEXT7, R.string.connectors_catalog_desc_context7, ListFactory.listOf("context7", "library", "docs", "code", "库", "文档", "网关")), AppUtils5.buildGatewayConfig("cloudflare", "Cloudflare Docs", GatewayGroup.DEPLOY_AND_BACKEND, ProviderType2.CLOUDFLARE, R.string.connectors_catalog_desc_cloudflare_docs, ListFactory.listOf("cloudflare", "workers", "pages", "docs", "文档", "部署", "网关")), AppUtils5.buildGatewayConfig("exa", "Exa Search", GatewayGroup.FRONTIER_INTEL, ProviderType2.EXA, R.string.connectors_catalog_desc_exa, ListFactory.listOf("exa", "search", "web", "搜索", "网页", "网关")));

        // Keep only entries whose declared metadata is consistent with their connection mode.
        ArrayList validEntries = new ArrayList();
        // Each check ends in continue, and survivors keep their input order.
        for (Object obj : entries) {
            ConnectorCatalogEntry entry = (ConnectorCatalogEntry) obj;
            ConnectorVerification verification = entry.verification;
            if (verification == null) {
                continue;
            }
            String url = entry.endpoint;
            // The endpoint must start with the https scheme, and id and name must not be blank.
            if (!StringUtils2.startsWith(url, "https://", false) || StringChecks.isBlank(entry.id) || StringChecks.isBlank(entry.name)) {
                continue;
            }
            AuthMode none = AuthMode.NONE;
            AuthMode auth = entry.auth;
            boolean hasAuth = auth != none;
            boolean requiresAuth = verification.requiresAuth;
            // The declared requiresAuth flag must match the auth mode: false for NONE and true for
            // any other mode. A description resource and at least one keyword are also required.
            if (requiresAuth != hasAuth || entry.descriptionRes == 0 || entry.keywords.isEmpty()) {
                continue;
            }
            Integer authLabelRes = entry.cardAuthLabelRes;
            // A card auth label is optional, but when set it must be a nonzero resource id.
            if (authLabelRes != null && authLabelRes.intValue() == 0) {
                continue;
            }
            ConnectorCategory developer = ConnectorCategory.DEVELOPER;
            ConnectorCategory category = entry.category;
            boolean isDeveloper = category == developer;
            // DEVELOPER category and a non-null purpose must go together: both or neither.
            if (isDeveloper != (entry.purpose != null)) {
                continue;
            }
            boolean isBuiltin = entry.origin == ConnectorOrigin.BUILTIN;
            // Builtin origin follows the same condition, so every DEVELOPER entry, and only those,
            // is builtin.
            if (isBuiltin != isDeveloper) {
                continue;
            }
            boolean usesGatewayLogin = entry.requiresLogin;
            ConnectorRoute mode = entry.route;
            // Gateway login is only allowed on GATEWAY-routed entries that declare no auth of
            // their own.
            if (usesGatewayLogin && (mode != ConnectorRoute.GATEWAY || auth != none)) {
                continue;
            }
            int ordinal = mode.ordinal();
            String protocolVersion = verification.protocolVersion;
            boolean dynamicTools = verification.dynamicTools;
            int toolCount = verification.toolCount;
            // Route ordinal 0 takes the short check at the end and ordinal 1 the detailed branch.
            // Any other ordinal throws, which inside this static block would fail loading the
            // class.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                String verifiedAt = verification.verifiedAt;
                int expectedToolCount = -1;
                ConnectorRouteExpectation known = null;
                if (dynamicTools) {
                    // Dynamic servers must not carry fixed metadata.
                    String key = McpServerCatalog.parsePackId(url);
                    if (key != null) {
                        known = McpServerCatalog.findServer(key);
                    }
                    // Example: blank verifiedAt and protocolVersion, toolCount -1 and no known
                    // pack passes. The same entry with toolCount 2 is dropped.
                    if (known != null || !StringChecks.isBlank(verifiedAt) || toolCount != -1 || !StringChecks.isBlank(protocolVersion)) {
                        continue;
                    }
                } else {
                    // Static tools need a non-blank verifiedAt and a toolCount of at least -1. The
                    // protocol version must be blank or the single accepted version string.
                    if (StringChecks.isBlank(verifiedAt) || toolCount < -1 || !StringChecks.isBlank(protocolVersion) && !protocolVersion.equals("2025-06-18")) {
                        continue;
                    }
                    String key = McpServerCatalog.parsePackId(url);
                    if (key != null) {
                        known = McpServerCatalog.findServer(key);
                    }
                    // Without a known server, only toolCount -1 is accepted.
                    if (known == null) {
                        if (toolCount != -1) {
                            continue;
                        }
                    } else {
                        // The declared metadata has to match the known server.
                        if (requiresAuth != known.requiresUpstreamAuth) {
                            continue;
                        }
                        // The expected count stays -1 when the known server gives none. So known
                        // count 3 requires toolCount 3, and a null known count requires -1.
                        Integer knownToolCount = known.toolCount;
                        if (knownToolCount != null) {
                            expectedToolCount = knownToolCount;
                        }
                        if (toolCount != expectedToolCount) {
                            continue;
                        }
                        String knownProtocolVersion = known.protocolVersion;
                        // A missing known version becomes the empty string, so only an empty
                        // protocolVersion matches it.
                        if (knownProtocolVersion == null) {
                            knownProtocolVersion = "";
                        }
                        if (!protocolVersion.equals(knownProtocolVersion)) {
                            continue;
                        }
                    }
                }
            } else if (dynamicTools || toolCount < 0 || !protocolVersion.equals("2025-06-18")) {
                continue;
            }
            validEntries.add(entry);
        }

        // Drop entries that point at an already listed endpoint.
        HashSet seenUrls = new HashSet();
        ArrayList uniqueEntries = new ArrayList();
        for (Object obj : validEntries) {
            // Endpoints are compared through AppUtils5.urlKey, not as raw strings. HashSet.add
            // returns false on a repeat, so later entries with the same key are skipped.
            if (seenUrls.add(AppUtils5.urlKey(((ConnectorCatalogEntry) obj).endpoint))) {
                uniqueEntries.add(obj);
            }
        }
        DEFAULT = new ConnectorCatalog(uniqueEntries);
    }

}
