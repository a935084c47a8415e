package app.core

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as runQuery
import com.priviren.app.data.db.TaskStepWriteEntity
import java.util.concurrent.Callable

/**
 * Reads task_step_writes rows for TaskStepRepository: [kind] 0 gives the first row or null, any other
 * kind every row in query order. The cursor is closed and the query released once read.
 */
class StepWriteReader(private val dao: TaskStepDao, private val query: RoomSQLiteQuery, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? {
        val cursor = runQuery(dao.database, query, false, null)
        try {
            val rows = ArrayList<TaskStepWriteEntity>(cursor.count)
            while (cursor.moveToNext()) rows.add(readRow(cursor, TaskStepWriteEntity::class.java))
            return if (kind == 0) rows.firstOrNull() else rows
        } finally {
            cursor.close()
            query.release()
        }
    }
}
