package app.core

/**
 * Outcome of probing a connector (AppState2.probe, for ConnectorProbeRunner): Failed at a step with
 * the client's denial, or Success with the tools the server listed.
 */
sealed class ConnectorProbeOutcome {
    /** The probe stopped at [step] with [error]. */
    class Failed(@JvmField val step: ConnectorProbeStep, @JvmField val error: WriteDenial) : ConnectorProbeOutcome()

    /** The server answered; [saveToCache] when its tool list differs from the one the registry held. */
    class Success(@JvmField val saveToCache: Boolean, @JvmField val catalog: ConnectorProbeCatalog) : ConnectorProbeOutcome()
}

/** The steps of a probe: the MCP handshake, then tools/list. */
enum class ConnectorProbeStep { CONNECT, LIST_TOOLS }

/**
 * What a successful probe found: the connector's name (the MCP client keeps no serverInfo, so it is
 * the name the connector was registered with) and its tools in name order.
 */
class ConnectorProbeCatalog(@JvmField val serverName: String, @JvmField val tools: List<ConnectorToolDefinition>)
