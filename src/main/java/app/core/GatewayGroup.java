package app.core;

/**
 * Group of the connector gateway's catalog a connector belongs to.
 */
public enum GatewayGroup {
    CODE_HOSTING,
    DEPLOY_AND_BACKEND,
    FRONTIER_INTEL,
    LIBRARY_AND_DOCS
}
