// R8-merged helper class: each member calls the library function it stands for.
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Thin wrappers that pass each call straight to Room's CoroutinesRoom.
 */
object RoomCalls {
    /**
     * The false flag means the callable does not run inside a transaction; the signal lets a
     * cancelled caller reach the running query.
     */
    suspend fun <R> query(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R = CoroutinesRoom.execute(db, false, signal, callable)

    /**
     * Passes true, so the callable runs inside one write transaction.
     */
    suspend fun <R> write(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    /**
     * The returned flow re-runs the callable each time any of the tables changes.
     */
    fun <R> observe(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> = CoroutinesRoom.createFlow(db, false, tables, callable)
}
