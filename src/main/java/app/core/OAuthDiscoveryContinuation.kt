package app.core

/**
 * Runs OAuth discovery for [connector], failing when no OAuth runtime or no such connector exists.
 */
internal class OAuthDiscoveryContinuation(
    private val runtime: ConnectorServices,
    private val connector: String,
) {
    suspend fun run(): Any {
        // The runtime check runs first, so a missing runtime is reported even for an unknown
        // connector.
        val engine = runtime.oauthRuntime
            ?: return FailedResult3(ErrorKind.DISCOVERY_FAILED, "OAuth runtime is not installed")
        val def = runtime.appState.findConnector(connector)
            ?: return FailedResult3(ErrorKind.DISCOVERY_FAILED, "unknown connector $connector")
        return engine.discover(def)
    }
}
