package app.core

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.priviren.app.data.db.WorkflowNodeRunEntity
import java.util.concurrent.Callable

/**
 * A query callable of the generated DAOs, merged by R8 behind [kind]. The only kind a file builds is
 * 17 (WorkflowRunObserver.nodeRunsFlow): the rows of workflow_node_runs that [query] selects, one
 * WorkflowNodeRunEntity each. Room's observing flow calls it again on each change of the table, so
 * the query is kept and released only when the callable is collected, like WorkflowRunQuery kind 0.
 */
class DaoQueryCallable(
    private val dao: WorkflowRunDao,
    private val kind: Int,
    private val query: RoomSQLiteQuery,
) : Callable<List<WorkflowNodeRunEntity>> {
    override fun call(): List<WorkflowNodeRunEntity> {
        check(kind == 17) { "unknown query kind $kind" }
        val cursor = query(dao.database, query, false, null)
        try {
            val rows = ArrayList<WorkflowNodeRunEntity>(cursor.count)
            while (cursor.moveToNext()) rows.add(readRow(cursor, WorkflowNodeRunEntity::class.java))
            return rows
        } finally {
            cursor.close()
        }
    }

    protected fun finalize() {
        query.release()
    }
}
