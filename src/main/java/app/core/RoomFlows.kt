// R8-merged helper class: each member calls the library function it stands for.
package app.core

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

object RoomFlows {
    /** Room's observing query (not in a transaction): re-runs [callable] whenever one of [tables] changes. */
    fun <R> createFlow(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> = CoroutinesRoom.createFlow(db, false, tables, callable)
}
