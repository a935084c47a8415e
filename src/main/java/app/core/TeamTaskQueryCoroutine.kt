/*
 * Reads the id column of every team_tasks row through the team DAO's database. It uses a
 * suspending read with a fresh cancellation signal and returns the rows as a list.
 */
package app.core
import androidx.room.RoomSQLiteQuery

import android.os.CancellationSignal
import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase_Impl

suspend fun teamTaskQueryCoroutine(app: AetherApp): List<Any?> {
    val dao = app.container.database.teamRoomDao()
    // The argument count is 0 because the query has no bind parameters.
    val statement = RoomSQLiteQuery.acquire("SELECT id FROM team_tasks", 0)
    val signal = CancellationSignal()
    val result = AppHelpers2.performSuspendingRead(dao.db as AppDatabase_Impl, signal, TeamTaskQuery(dao, statement, 5))
    return CollectionUtils.toListOf(result)
}
