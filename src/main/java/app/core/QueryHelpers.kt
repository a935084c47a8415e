// R8-merged helper class: each member calls the library function it stands for.
package app.core

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery

object QueryHelpers {
    /** RoomSQLiteQuery.bindString, then the query's CancellationSignal. */
    @JvmStatic fun bindAndCreateSignal(query: RoomSQLiteQuery, index: Int, value: String): CancellationSignal {
        query.bindString(index, value)
        return CancellationSignal()
    }
}
