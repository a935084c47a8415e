/*
 * Looks up the room_id of the session with the given id. It binds the id as the single parameter
 * of a Room query and runs that query through CoroutinesRoom with a fresh cancellation signal.
 */
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

class SessionRoomIdLambda(val database: ChatSessionDao) : suspend (String) -> String? {

    override suspend fun invoke(p1: String): String? {
        val queries = database.getDatabase().sessionQueries()
        val query = RoomSQLiteQuery.acquire("SELECT room_id FROM sessions WHERE id = ?", 1)
        query.bindString(1, p1)
        val signal = CancellationSignal()
        return CoroutinesRoom.execute(queries.db, false, signal, RoomIdQueryCallable(queries, query, 9))
    }
}
