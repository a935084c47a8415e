package app.core;

/**
 * What a connector catalog entry is for, as ConnectorCatalog files its entries. DEVELOPER entries are
 * the built-in gateway entries, the only ones with a GatewayGroup and the BUILTIN origin.
 */
public enum ConnectorCategory {
    DOCS_AND_FILES,
    DEVELOPMENT,
    SEARCH,
    DESIGN,
    DEVELOPER
}
