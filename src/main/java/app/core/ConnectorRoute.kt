package app.core

/**
 * How a connector reaches its MCP endpoint: straight to the server, or through the first-party
 * gateway (device token in Authorization, upstream credential in X-Upstream-Authorization).
 * [key] is the form stored in the connectors table.
 */
enum class ConnectorRoute(@JvmField val key: String) {
    DIRECT("direct"),
    GATEWAY("gateway"),
}
