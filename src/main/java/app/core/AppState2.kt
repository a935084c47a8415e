package app.core

import java.net.URI
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import okhttp3.OkHttpClient

/** A connector's credential state as [AppState2.authState] reports it. */
data class ConnectorAuthState(val status: AuthStatus)

/**
 * The connector registry: the connectors registered in this process (from their stored rows or a
 * new registration), their bearer credentials through [credentialRepository], and their tool
 * catalogs fetched over MCP. ConnectorRepository keeps the database in step with it.
 *
 * AppServiceFactory builds it with the URL factory, the OAuth discovery, the app's task
 * (AppStateTask) and the online probe (AppServiceFactory variant 4); the members here read only
 * the credential repository.
 */
class AppState2(
    private val credentialRepository: ConnectorCredentialRepository,
    private val urlFactory: UrlFactory,
    private val oauthDiscovery: OAuthDiscovery,
    private val appTask: Any,
    private val onlineProbe: Thunk,
) {
    /** The registered connectors by id. */
    @JvmField
    val connectors = ConcurrentHashMap<String, ConnectorState>()

    private val httpClient = OkHttpClient()

    /** Registers [definition]; an id the registry already holds is refused as AlreadyRegistered. */
    fun register(definition: ConnectorDefinition): RegistrationResult {
        val state = ConnectorState(definition.id, definition.displayName, definition.url, definition.route, definition.authMode)
        val previous = connectors.putIfAbsent(definition.id, state)
        return if (previous != null) {
            RegistrationFailure(AlreadyRegistered, "connector ${definition.id} is already registered")
        } else {
            RegistrationSuccess(state)
        }
    }

    /** Drops [connectorId] from the registry; an unknown id does nothing. */
    fun unregister(connectorId: String) {
        connectors.remove(connectorId)
    }

    /** The tool catalog held for [connectorId], or null when none was fetched or cached. */
    fun toolCatalog(connectorId: String): ConnectorCatalog2? = connectors[connectorId]?.toolCatalog

    /** The tools that the chat sessions' search_tools armed, per (session, turn). */
    val schemaCache = ConnectorSchemaCache()

    /** The registered connector [connectorId], or null. */
    fun connector(connectorId: String): ConnectorDescriptor? = connectors[connectorId]

    /** The tool catalog (schema entry) held for [connectorId], or null. */
    fun schemaEntry(connectorId: String): ConnectorCatalog2? = toolCatalog(connectorId)

    /**
     * Calls the tool of [toolRef] ("connectorId:toolName") on [connectorId] over MCP with its bearer
     * token: the tool's result, or the client's denial. Only a read-only tool may be sent again after
     * a lost session.
     */
    suspend fun invoke(connectorId: String, sessionId: String, turnId: String, toolRef: String, arguments: JsonObject): CallToolResult {
        val state = connectors[connectorId]
            ?: return CallToolResult.Denied(WriteDenial(DenialCode.INTERNAL_ERROR, "connector $connectorId is not registered"))
        val toolName = toolRef.substringAfter(':')
        val readOnly = state.toolCatalog?.listTools()?.get(toolName)?.readOnlyHint == true
        val decision = clientFor(state).callTool(toolName, arguments, readOnly)
        if (decision is ErrResult) return CallToolResult.Denied(decision.error)
        return CallToolResult.Ok((decision as WriteDecision.Allowed).value as ConnectorToolCallResult)
    }

    /** The registered connector as a definition, or null for an unknown id. */
    fun findConnector(connectorId: String): ConnectorDefinition? =
        connectors[connectorId]?.let { ConnectorDefinition(it.id, it.name, it.endpointUrl, it.authMode, it.route) }

    /**
     * NONE connectors are always active; the others are active only while their stored credential
     * decrypts.
     */
    suspend fun authState(connectorId: String): ConnectorAuthState {
        if (connectors[connectorId]?.authMode == AuthMode.NONE) return ConnectorAuthState(AuthStatus.ACTIVE)
        val status = credentialRepository.getCredentialStatus(connectorId)
        return ConnectorAuthState(if (status.state == CredentialState.ACTIVE) AuthStatus.ACTIVE else AuthStatus.NEEDS_AUTH)
    }

    /** The stored credential's state of [connectorId] (the connector page's authentication section). */
    suspend fun credentialStatus(connectorId: String): CredentialStatus = credentialRepository.getCredentialStatus(connectorId)

    /**
     * Stores [credential] as the bearer token of [connectorId], bound to the origin of its endpoint.
     * False for an unknown connector, a blank credential or a failed store.
     */
    suspend fun storeCredential(connectorId: String, credential: String?): Boolean {
        val state = connectors[connectorId] ?: return false
        if (credential.isNullOrBlank()) return false
        return try {
            credentialRepository.saveCredential(connectorId, originOf(state.endpointUrl), credential)
            true
        } catch (e: IllegalArgumentException) {
            false
        } catch (e: java.security.GeneralSecurityException) {
            false
        }
    }

    /**
     * Lists the tools of [connectorId] over MCP and keeps them, in name order, as its catalog:
     * OkResult with the new catalog (changed when the schema hash moved), or FailResult with the
     * denial of the client (or INTERNAL_ERROR for a connector the registry does not hold).
     */
    suspend fun listTools(connectorId: String): CatalogRefreshResult {
        val state = connectors[connectorId]
            ?: return FailResult(WriteDenial(DenialCode.INTERNAL_ERROR, "connector $connectorId is not registered"))
        return listWith(state, clientFor(state))
    }

    /**
     * Probes [connectorId]: the MCP handshake, then tools/list through the same client. A listed
     * catalog becomes the registry's, as with [listTools]; the probe asks to save it when it changed.
     */
    suspend fun probe(connectorId: String): ConnectorProbeOutcome {
        val state = connectors[connectorId] ?: return ConnectorProbeOutcome.Failed(
            ConnectorProbeStep.CONNECT,
            WriteDenial(DenialCode.INTERNAL_ERROR, "connector $connectorId is not registered"),
        )
        val client = clientFor(state)
        val connected = client.connect()
        if (connected is ErrResult) return ConnectorProbeOutcome.Failed(ConnectorProbeStep.CONNECT, connected.error)
        val listed = listWith(state, client)
        if (listed is FailResult) return ConnectorProbeOutcome.Failed(ConnectorProbeStep.LIST_TOOLS, listed.denial)
        val ok = listed as OkResult
        return ConnectorProbeOutcome.Success(ok.changed, ConnectorProbeCatalog(state.name, ok.cache.tools))
    }

    /** The MCP client of a registered connector, with its bearer (or OAuth access) token unless it needs no auth. */
    private suspend fun clientFor(state: ConnectorState): McpClient {
        val credential = when (state.authMode) {
            AuthMode.NONE -> null
            // An OAuth connector's access token, as its sign-in (OAuthDiscovery.handleCallback) stored it.
            AuthMode.OAUTH -> oauthDiscovery.store.loadAccessToken(state.id, originOf(state.endpointUrl))
            else -> credentialRepository.resolveBearerToken(state.id, originOf(state.endpointUrl))
        }
        return McpClient(
            ConnectorTransportConfig(state.endpointUrl, state.authMode, state.route, null, null, credential, Any(), 0),
            httpClient,
        )
    }

    /** Lists the tools through [client] and keeps them, in name order, as the catalog of [state]. */
    private suspend fun listWith(state: ConnectorState, client: McpClient): CatalogRefreshResult {
        val decision = client.listTools()
        if (decision is ErrResult) return FailResult(decision.error)
        val listed = (decision as WriteDecision.Allowed).value as ToolListResult
        val sorted = listed.tools.sortedBy { it.name }
        val catalog = ConnectorCatalog2(sorted, listed.truncated, listed.tools.size, sorted.hashJoinedLines())
        val previous = state.toolCatalog
        state.toolCatalog = catalog
        return OkResult(catalog, previous?.schemaHash != catalog.schemaHash, null)
    }

    /** Scheme and host lowercased, and the real port where the URL leaves it out. */
    private fun originOf(url: String): Origin {
        val uri = URI(url)
        val scheme = uri.scheme.lowercase(Locale.ROOT)
        val port = if (uri.port != -1) uri.port else if (scheme == "https") 443 else 80
        return Origin(scheme, uri.host.lowercase(Locale.ROOT), port)
    }
}
