/*
 * Looks up a single web-app shortcut row by id using the DAO of the container's shortcut
 * repository. It binds the id into a Room query and passes that query, a cancellation signal and a
 * DaoWriteCallable to RoomThemeCalls.v with the DAO's database.
 */
package app.core
import androidx.room.RoomSQLiteQuery

import app.core.RoomThemeCalls
import android.os.CancellationSignal

import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase_Impl

class WebAppShortcutLoader(
    private val app: AetherApp,
    private val shortcutId: String
) {
    suspend fun run(): Any? {
        val repo = app.container.webAppShortcutRepository
        val dao = repo.dao
        // The single ? placeholder matches the argument count of 1, and LIMIT 1 caps the result at
        // one row.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM webapp_shortcuts WHERE id = ? LIMIT 1", 1)
        // Binds the id as the first argument and creates the cancellation signal
        val cancellation: CancellationSignal = QueryHelpers.bindAndCreateSignal(query, 1, shortcutId)
        return RoomThemeCalls.v(
            dao.database as AppDatabase_Impl,
            cancellation,
            DaoWriteCallable(dao, 13, query)
        )
    }
}
