/*
 * Stores and reads workflow_definitions rows: upsert inserts through the adapter inside a database
 * write, getAll returns rows newest updated_at first, and delete runs a prepared statement.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.WorkflowDefinitionEntity

/** Saved workflow definitions. */
class WorkflowDao(@JvmField val database: AppDatabase_Impl) {
    /**
     * Both are built when the DAO is constructed, so database must already be usable then.
     */
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 12)
    @JvmField val deleteStatement = SqlStatements(database, 27)

    suspend fun upsert(definition: WorkflowDefinitionEntity) = database.write { insertAdapter.insert(definition) }

    suspend fun getById(id: String): WorkflowDefinitionEntity? = database.queryOne("SELECT * FROM workflow_definitions WHERE id = ?", id)

    suspend fun getAll(): List<WorkflowDefinitionEntity> = database.queryAll("SELECT * FROM workflow_definitions ORDER BY updated_at DESC")

    suspend fun delete(id: String): Int = database.update(deleteStatement, id)
}
