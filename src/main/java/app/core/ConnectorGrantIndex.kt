package app.core

import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.ConnectorGrantEntity

/**
 * In-memory index of which principals can call which connectors. Grants on
 * disabled connectors and grants held by one of the [excludedPrincipals] are
 * left out.
 */
public class ConnectorGrantIndex(
    private val dao: ConnectorDao,
    private val excludedPrincipals: suspend () -> Set<@JvmWildcard String>,
) {
    @Volatile
    public var cache: Map<String, Set<String>> = emptyMap()

    public suspend fun buildGrantMap() {
        val allConnectors: List<ConnectorEntity> = dao.getAllConnectors() as List<ConnectorEntity>
        val disabled = allConnectors.filter { it.status == "disabled" }.map { it.id }.toSet()
        val excluded = excludedPrincipals()
        // All rows of connector_grants
        val grants: List<ConnectorGrantEntity> = dao.getAllGrants() as List<ConnectorGrantEntity>
        val grouped = HashMap<String, MutableSet<String>>()
        for (grant in grants) {
            // A principal whose grants are all filtered out gets no key, rather than an empty set.
            if (grant.connectorId !in disabled && grant.principal !in excluded) {
                grouped.getOrPut(grant.principal) { HashSet() }.add(grant.connectorId)
            }
        }
        // Published in one assignment, so readers see either the previous map or the complete new
        // one, never a half-built map.
        cache = grouped.mapValues { it.value.toSet() }
    }
}
