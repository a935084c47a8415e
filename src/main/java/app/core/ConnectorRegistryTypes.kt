package app.core

/** Where a connector row came from; the value is what connectors.origin stores. */
enum class ConnectorOrigin(@JvmField val value: String) {
    USER("user"),
    BUILTIN("builtin"),
}

/** State of a connector's credential as the registry reports it. */
enum class AuthStatus {
    ACTIVE,
    NEEDS_AUTH,
}

/** A connector as the registry (AppState2) registers it. */
data class ConnectorDefinition(
    val id: String,
    val displayName: String,
    val url: String,
    val authMode: AuthMode,
    val route: ConnectorRoute,
)

/**
 * One connector the registry holds: what it was registered with and, once fetched or read from the
 * cache, its tool catalog.
 */
class ConnectorState(
    val id: String,
    val name: String,
    val endpointUrl: String,
    val route: ConnectorRoute,
    val authMode: AuthMode,
) {
    @Volatile
    var toolCatalog: ConnectorCatalog2? = null
}

/** Why a registration was refused; printed by name in LoadResult's skipped list. */
sealed interface RegistrationError

/** The id is already held by the registry. */
data object AlreadyRegistered : RegistrationError

/** The name is empty after trimming. */
data object InvalidName : RegistrationError

/** Another stored connector has the same name. */
data object DuplicateName : RegistrationError

/** The bearer credential could not be stored, so the registration was rolled back. */
data object CredentialStoreFailed : RegistrationError

/** Outcome of registering a connector. */
sealed class RegistrationResult

class RegistrationSuccess(val connector: ConnectorState) : RegistrationResult()

class RegistrationFailure(val reason: RegistrationError, val message: String) : RegistrationResult()

/**
 * Result of ConnectorRepository.loadConnectors: the ids registered, the rows skipped with their
 * reason, how many tool catalogs came from the cache, and the total grant count (the names the
 * start work's log reads, app/core/ConnectorLoader.kt).
 */
data class LoadResult(
    val registered: List<String>,
    val skipped: List<SkippedConnector>,
    val caches: Int,
    val grants: Int,
)

/**
 * A connector's tool catalog: the tools in name order, whether the list was cut, the raw count the
 * server reported, and the hash over the tools' names and schema hashes.
 */
data class ConnectorCatalog2(
    @JvmField val tools: List<ConnectorToolDefinition>,
    @JvmField val truncated: Boolean,
    @JvmField val rawCount: Int,
    @JvmField val schemaHash: String,
)

/**
 * Result of refreshing a connector's tools (ToolListSync calls it SyncResult): OkResult carries the
 * new catalog, FailResult the denial. (Not sealed: OkResult is a Java class.)
 */
interface CatalogRefreshResult

/** A tool list that failed, with the client's denial (its code decides the connector's status). */
class FailResult(@JvmField val denial: WriteDenial) : CatalogRefreshResult

/**
 * Hash of a tool list: SHA-256 over one "name:schemaHash" line per tool (MultiLambda kind 5),
 * joined with newlines in list order.
 */
fun List<ConnectorToolDefinition>.hashJoinedLines(): String =
    sha256Hex(joinToString("\n") { "${it.name}:${it.schemaHash}" }.toByteArray(Charsets.UTF_8))
