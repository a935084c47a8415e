/*
 * Reads and writes string values in team_meta by key. put replaces any existing row with the same
 * key, and get returns null when no row matches.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TeamMetaEntity

/** Key/value rows of team_meta; built field by field in AppDatabase_Impl. */
class TeamMetaDao {
    /**
     * Must be set before get or put, both of which read it.
     */
    lateinit var database: AppDatabase_Impl
    lateinit var insertAdapter: MultiEntityInsertAdapter
    lateinit var queryStatement: SqlStatements

    suspend fun get(key: String): String? = database.queryOne<TeamMetaEntity>("SELECT * FROM team_meta WHERE `key` = ?", key)?.value

    suspend fun put(key: String, value: String): Int =
        database.execute("INSERT OR REPLACE INTO team_meta (`key`, `value`) VALUES (?, ?)", key, value)
}
