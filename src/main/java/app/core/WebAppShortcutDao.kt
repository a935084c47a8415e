/*
 * Reads and writes webapp_shortcuts rows through the database object: upsert inserts through the
 * adapter inside a write, getAll and getById run SQL directly, and delete runs a prepared
 * statement.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.WebAppShortcutEntity

/** Built field by field in AppDatabase_Impl.webAppShortcutDao(). */
class WebAppShortcutDao {
    /**
     * Both lateinit fields must be set before the first call; until then any access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: AppDatabase_Impl
    lateinit var insertAdapter: MultiEntityInsertAdapter
    private val deleteStatement by lazy { SqlStatements(database, 26) }

    suspend fun upsert(shortcut: WebAppShortcutEntity) = database.write { insertAdapter.insert(shortcut) }

    suspend fun getAll(): List<WebAppShortcutEntity> = database.queryAll("SELECT * FROM webapp_shortcuts ORDER BY created_at DESC")

    suspend fun getById(id: String): WebAppShortcutEntity? = database.queryOne("SELECT * FROM webapp_shortcuts WHERE id = ?", id)

    suspend fun delete(id: String): Int = database.update(deleteStatement, id)
}
