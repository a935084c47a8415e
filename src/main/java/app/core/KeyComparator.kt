package app.core

/**
 * The comparators R8 merged behind a kind, as their callers build them (StateAction kind 9): kind 14 orders MCP
 * servers newest first, as ReflectionDao.loadServers orders servers.json.
 */
class KeyComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        14 -> compareValues((second as McpServer).createdAt, (first as McpServer).createdAt)
        else -> throw IllegalStateException("KeyComparator kind $kind")
    }
}
