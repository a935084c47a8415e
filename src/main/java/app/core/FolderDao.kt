/*
 * Reads and writes folder rows on the app database: upsert goes through the insert adapter inside
 * a write, the two reads run SQL directly, and delete runs two prepared statements in turn. getAll
 * orders by sort_index, then created_at, so folders with equal sort_index keep their creation
 * order.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.FolderEntity

class FolderDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = AppEntityInsertAdapter(database, 1)
    @JvmField val clearFolder = ChatDbQuery(database, 10)
    @JvmField val deleteFolder = ChatDbQuery(database, 7)

    suspend fun upsert(folder: FolderEntity) = database.write { insertAdapter.insert(folder) }

    suspend fun getAll(): List<FolderEntity> = database.queryAll("SELECT * FROM folders ORDER BY sort_index ASC, created_at ASC")

    suspend fun getById(id: String): FolderEntity? = database.queryOne("SELECT * FROM folders WHERE id = ?", id)

    /** Sessions of the folder fall back to no folder. */
    suspend fun delete(id: String): Int {
        // Both statements take the same id in this order, and only the second one's update count
        // is returned.
        database.update(clearFolder, id)
        return database.update(deleteFolder, id)
    }
}
