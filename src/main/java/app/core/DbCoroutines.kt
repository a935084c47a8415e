// R8-merged helper class: each member calls the library function it stands for.
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object DbCoroutines {
    @JvmStatic suspend fun <R> executeQuery(db: RoomDatabase, signal: CancellationSignal?, callable: Callable<R>): R = CoroutinesRoom.execute(db, false, signal, callable)
}
