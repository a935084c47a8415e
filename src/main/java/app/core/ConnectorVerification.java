package app.core;

import java.util.List;

/**
 * What was checked of a catalog entry's server, as ConnectorCatalog validates it: when (verifiedAt),
 * the MCP protocol version, the tool count (-1 unknown), whether it needs a credential, the tool names,
 * and whether its tools are dynamic (a gateway entry, which carries none of the fixed values).
 */
public final class ConnectorVerification {
    public final String verifiedAt;
    public final String protocolVersion;
    public final int toolCount;
    public final boolean requiresAuth;
    public final List tools;
    public final boolean dynamicTools;

    /** defaults is the catalog's default-argument mask; every value it reads is passed, so the mask changes none. */
    public ConnectorVerification(String verifiedAt, String protocolVersion, int toolCount, boolean requiresAuth, List tools, boolean dynamicTools, int defaults) {
        this.verifiedAt = verifiedAt;
        this.protocolVersion = protocolVersion;
        this.toolCount = toolCount;
        this.requiresAuth = requiresAuth;
        this.tools = tools;
        this.dynamicTools = dynamicTools;
    }
}
