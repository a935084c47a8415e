/*
 * Reads and writes connector, grant and tool-cache rows through DbExecutor on the dao's database,
 * and keeps the in-memory registry and grant index in step after each change. Loading walks the
 * stored connector rows, registers each one, fills its tool catalog from the cache table and marks
 * bearer connectors whose credential the registry reports as needing auth. Creating a connector
 * checks the name, registers it, writes its row, then stores a bearer credential and undoes the
 * connector if that store fails. Both grant-changing methods rebuild the grant map after their
 * write, so reads from the index see the new rows.
 */
package app.core

import android.os.CancellationSignal
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.ConnectorGrantEntity
import com.priviren.app.data.db.ConnectorToolCacheEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Owns connector registration, access grants and the persisted tool cache,
 * keeping the in-memory registry and grant index in step with the database.
 */
class ConnectorRepository(
    val registry: AppState2,
    val dao: ConnectorDao,
    val access: ConnectorGrantIndex,
    val auditSink: AuditSink,
    val transform: UnaryFunction,
    val oauthDiscovery: OAuthDiscovery,
) {

    /** Supplies the current time in milliseconds. */
    val clock: Thunk = CurrentTimeMillisFunction5.INSTANCE

    /** Supplies ids for newly created connectors. */
    val idGenerator: Thunk = SwitchSupplier(8)

    /**
     * Returns the connectors whose origin column equals origin.value, newest first.
     */
    suspend fun getConnectorsByOrigin(origin: ConnectorOrigin): List<ConnectorEntity> {
        val query = SqlQuery.acquire(1, "SELECT * FROM connectors WHERE origin = ? ORDER BY created_at DESC")
        query.bindString(1, origin.value)
        val rows: List<ConnectorEntity> =
            DbExecutor.query(dao.db, CancellationSignal(), ConnectorQueryCallable(dao, query, 2))
        // The SQL already orders by created_at; the in-memory sort is stable, so rows with equal
        // timestamps keep the query's order.
        return rows.sortedByDescending { it.createdAt }
    }

    /** Grant [principal] access to [connectorId], persist the grant row and refresh the in-memory index. */
    suspend fun addGrant(connectorId: String, principal: String) {
        // The clock returns an untyped value, which is cast to Number and then to a Long
        // timestamp.
        val grant = ConnectorGrantEntity(
            connectorId = connectorId,
            principal = principal,
            createdAt = (clock.invoke() as Number).toLong(),
        )
        DbExecutor.write(dao.db, ConnectorWriteCallable(dao, 9, grant))
        access.buildGrantMap()
    }

    /** Return all principals that have been granted access to [connectorId]. */
    suspend fun getGrantPrincipals(connectorId: String): Set<String> {
        val query = SqlQuery.acquire(1, "SELECT * FROM connector_grants WHERE connector_id = ? ORDER BY principal")
        query.bindString(1, connectorId)
        val grants: List<ConnectorGrantEntity> =
            DbExecutor.query(dao.db, CancellationSignal(), ConnectorQueryCallable(dao, query, 4))
        // A principal granted twice appears once, because toSet drops duplicates and keeps the
        // first occurrence in the query's principal order.
        return grants.map { it.principal }.toSet()
    }

    /**
     * Builds a LoadResult from the ids registered in this pass, the connectors skipped with their
     * reason, the number of catalogs filled from the cache and the total number of grants across
     * all connectors.
     */
    suspend fun loadConnectors(): LoadResult {
        val loadedIds = ArrayList<String>()
        var skipped = ArrayList<SkippedConnector>()
        var cacheHydrated = 0

        for (entity in dao.selectAll()) {
            // Any stored auth mode other than "none" or "oauth", such as "basic" or an empty
            // value, is loaded as BEARER.
            val authMode = when (entity.authMode) {
                "none" -> AuthMode.NONE
                "oauth" -> AuthMode.OAUTH
                else -> AuthMode.BEARER
            }
            // A route key that matches no ConnectorRoute entry falls back to DIRECT.
            val parsedRoute = ConnectorRoute.entries.find { it.key == entity.route } ?: ConnectorRoute.DIRECT
            val def = ConnectorDefinition(
                id = entity.id,
                displayName = entity.name,
                url = entity.endpointUrl,
                authMode = authMode,
                route = parsedRoute,
            )

            when (val r = registry.register(def)) {
                is RegistrationSuccess -> {
                    loadedIds.add(entity.id)

                    // Hydrate the tool cache from persistent storage.
                    val query = SqlQuery.acquire(
                        1,
                        "SELECT * FROM connector_tool_cache WHERE connector_id = ? ORDER BY tool_name",
                    )
                    query.bindString(1, entity.id)
                    val cachedTools: List<ConnectorToolCacheEntity> =
                        DbExecutor.query(dao.db, CancellationSignal(), ConnectorQueryCallable(dao, query, 3))
                    // An empty cache leaves the registry's catalog as it is, and the counter only
                    // rises when the registry holds state for this id.
                    if (cachedTools.isNotEmpty()) {
                        val catalog = toToolSet(cachedTools)
                        registry.connectors[entity.id]?.let { state ->
                            state.toolCatalog = catalog
                            cacheHydrated++
                        }
                    }

                    // Resolve the auth state of the connector.
                    val authState = registry.authState(entity.id)
                    // Only bearer connectors that the registry reports as needing auth are
                    // updated, and only when the stored status differs, so a repeated load does
                    // not rewrite rows already marked.
                    if (authMode == AuthMode.BEARER &&
                        authState.status == AuthStatus.NEEDS_AUTH &&
                        entity.status != "needs_auth"
                    ) {
                        dao.updateStatus(
                            entity.id,
                            "needs_auth",
                            "CREDENTIAL_UNREADABLE",
                            (clock.invoke() as Number).toLong(),
                        )
                    }
                }
                is RegistrationFailure -> {
                    // AlreadyRegistered failures are left out of skipped, so a connector that is
                    // already in the registry counts as neither loaded nor skipped.
                    if (r.reason != AlreadyRegistered) {
                        skipped.add(
                            SkippedConnector(
                                entity.id,
                                r.reason.toString(),
                            ),
                        )
                    }
                }
            }
        }

        // The grant map is rebuilt once after the loop, and the grant total is the sum of the
        // sizes of its values.
        access.buildGrantMap()
        return LoadResult(
            loadedIds,
            skipped,
            cacheHydrated,
            access.grants.values.sumOf { it.size },
        )
    }

    /**
     * Registers a new connector, persists its row and, for bearer connectors,
     * stores the supplied credential. A failed credential store rolls the
     * registration back.
     */
    suspend fun createConnector(
        name: String,
        endpointUrl: String,
        credential: String?,
        authMode: AuthMode,
        route: ConnectorRoute,
        origin: ConnectorOrigin,
    ): RegistrationResult {
        // Names are trimmed before both checks: "  " becomes empty and fails as InvalidName, and "
        // Ops " clashes with a stored "Ops".
        val trimmedName = name.trim()
        if (trimmedName.isEmpty()) {
            return RegistrationFailure(InvalidName, "empty name")
        }
        // The duplicate check loads every stored row and compares names exactly, so "ops" and
        // "Ops" do not clash.
        if (dao.selectAll().any { it.name == trimmedName }) {
            return RegistrationFailure(DuplicateName, "")
        }
        val id = idGenerator.invoke() as String
        val result = withContext(Dispatchers.IO) {
            registry.register(
                ConnectorDefinition(
                    id = id,
                    displayName = trimmedName,
                    url = endpointUrl,
                    authMode = authMode,
                    route = route,
                ),
            )
        }
        // A registration failure is returned as it is, before any row is written.
        val registered = when (result) {
            is RegistrationFailure -> return result
            is RegistrationSuccess -> result
        }

        val now = (clock.invoke() as Number).toLong()
        val connector = registered.connector
        val isNone = connector.authMode == AuthMode.NONE
        val isOauth = connector.authMode == AuthMode.OAUTH
        // Only bearer connectors keep a credential.
        val bearerCredential = if (isNone || isOauth) null else credential
        // A blank credential such as "   " counts as missing, just like null.
        val missingCredential = bearerCredential == null || bearerCredential.isBlank()
        val hasCredential = !missingCredential

        // The status is "active" for NONE connectors and for bearer connectors with a credential,
        // and "needs_auth" otherwise, which includes every OAUTH connector.
        val entity = ConnectorEntity(
            connector.id,
            connector.name,
            connector.route.key,
            connector.endpointUrl,
            if (isNone) "none" else if (isOauth) "oauth" else "bearer",
            if (!isNone && missingCredential) "needs_auth" else "active",
            "",
            "",
            0,
            null,
            null,
            now,
            now,
            origin.value,
        )
        // The row is written before the credential is stored, which is why a failed store below
        // has to remove the connector again.
        DbExecutor.write(dao.db, ConnectorWriteCallable(dao, 7, entity))

        if (hasCredential) {
            val stored: Boolean = withContext(Dispatchers.IO) {
                registry.storeCredential(connector.id, bearerCredential)
            }
            // On a failed store the connector's row is deleted, it is removed from the registry and a
            // failure is returned, so the tool refresh below never runs for it.
            if (!stored) {
                withContext(Dispatchers.IO) {
                    removeConnector(connector.id)
                }
                return RegistrationFailure(CredentialStoreFailed, "credential could not be stored")
            }
        }

        // The tool list is synced only for NONE connectors and bearer connectors whose credential
        // was stored; OAUTH connectors and bearer connectors without a credential skip it.
        if (hasCredential || isNone) {
            withContext(Dispatchers.IO) {
                ToolListSync(this@ConnectorRepository, connector.id).run()
            }
        }
        return registered
    }

    /**
     * The registry's catalog is used when there is one; otherwise the cached rows are read and
     * converted, but the result is not put back into the registry.
     */
    suspend fun getCachedTools(connectorId: String): List<ConnectorToolDefinition> {
        registry.toolCatalog(connectorId)?.let { return it.tools }
        val query = SqlQuery.acquire(
            1,
            "SELECT * FROM connector_tool_cache WHERE connector_id = ? ORDER BY tool_name",
        )
        query.bindString(1, connectorId)
        val cachedTools: List<ConnectorToolCacheEntity> =
            DbExecutor.query(dao.db, CancellationSignal(), ConnectorQueryCallable(dao, query, 3))
        return toToolSet(cachedTools).tools
    }

    /** Removes the grant of [principal] on [connectorId]; true if a grant row was removed. */
    suspend fun revokeGrant(connectorId: String, principal: String): Boolean {
        // The write returns the number of deleted rows, so revoking a grant that does not exist
        // returns false, yet still rebuilds the map.
        val removedRows: Int = DbExecutor.write(dao.db, DaoArgsCallable(dao, connectorId, principal, 0))
        val removed = removedRows > 0
        access.buildGrantMap()
        return removed
    }

    companion object {

        /**
         * Turns cache rows into a catalog sorted by tool name, with truncated set to false and
         * rawCount set to 0.
         */
        fun toToolSet(source: List<ConnectorToolCacheEntity>): ConnectorCatalog2 {
            val definitions = source.map { entity ->
                ConnectorToolDefinition(
                    entity.toolName,
                    entity.title,
                    entity.description,
                    entity.readOnly,
                    true,
                    entity.destructive,
                    entity.inputSchemaJson,
                    entity.schemaHash,
                    entity.inputSchemaJson.toByteArray().size,
                )
            }
            // Sorting before hashing means that, for distinct tool names, the schema hash does not
            // depend on the order in which rows arrive.
            val sorted = definitions.sortedBy { it.name }
            return ConnectorCatalog2(
                tools = sorted,
                truncated = false,
                rawCount = 0,
                schemaHash = sorted.hashJoinedLines(),
            )
        }
    }
}
