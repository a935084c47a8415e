package app.chat

import androidx.room.RoomDatabase
import app.core.write
import java.util.concurrent.Callable

/** Runs a DAO block in a transaction on Room's executor, as the generated DAO code does. */
object DbRunner {
    suspend fun <T> runSuspending(database: RoomDatabase, block: Callable<T>): T = database.write { block.call() }
}
