// R8-merged helper class: each member calls the library function it stands for.
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's suspending execute, as the connector repository calls it. */
object DbExecutor {
    /** A read outside a transaction; the row type comes from the caller's declaration. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> query(db: RoomDatabase, signal: CancellationSignal, callable: Callable<*>): T =
        CoroutinesRoom.execute(db, false, signal, callable as Callable<T>)

    /** A write inside a transaction. */
    suspend fun <T> write(db: RoomDatabase, callable: Callable<T>): T = CoroutinesRoom.execute(db, true, callable)
}
