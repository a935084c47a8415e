package app.core

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import com.priviren.app.data.db.WorkflowDefinitionEntity
import java.util.concurrent.Callable

/**
 * The workflow definition DAO's query callable: kind 0 maps the first row of [query] to a
 * [WorkflowDefinitionEntity], or null when there is no row. The cursor is closed and the query
 * released after the call.
 */
class WorkflowDaoCallable(
    private val dao: WorkflowDao,
    private val statement: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<WorkflowDefinitionEntity?> {
    override fun call(): WorkflowDefinitionEntity? {
        val cursor = query(dao.database, statement, false, null)
        try {
            return if (cursor.moveToFirst()) readRow(cursor, WorkflowDefinitionEntity::class.java) else null
        } finally {
            cursor.close()
            statement.release()
        }
    }
}
