package app.core

import android.content.Context
import android.os.CancellationSignal
import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.WorkflowDefinitionEntity
import com.priviren.app.data.db.toDefinition

/**
 * Persists workflow definitions and drives workflow runs.
 */
class WorkflowRepository(
    val app: AetherApp,
) {
    val dao get() = app.container.database.workflowDefinitionDao()

    /** The app, as the pack importer reads it (its files directory holds the imported packs). */
    val context: Context get() = app

    /**
     * Imports a workflow pack: [pack] is its signed catalog entry, [trustAnchor] checks it against
     * the trusted pack keys, and every workflow of the verified archive is saved here
     * (WorkflowPackImporter). SkillPackInstaller hands workflow packs to this.
     */
    suspend fun importPack(pack: PackHeader, trustAnchor: MigrationContainer, bytes: ByteArray): VerifyResult =
        WorkflowPackImporter(this, pack, trustAnchor, bytes).run()

    suspend fun findById(id: String): WorkflowDefinition? {
        val workflowDao = dao
        // LIMIT 1 with id bound at index 1 yields at most one row, mapped to a definition or null.
        val query = SqlQuery.acquire(1, "SELECT * FROM workflow_definitions WHERE id = ? LIMIT 1")
        query.bindString(1, id)
        val signal = CancellationSignal()
        val callable = WorkflowDaoCallable(workflowDao, query, 0)
        val entity = DbCoroutines.executeQuery(workflowDao.database as AppDatabase_Impl, signal, callable) as WorkflowDefinitionEntity?
        return entity?.toDefinition()
    }

    /**
     * Starts a run of the stored workflow [id] (WorkflowRunner.startRun, behind its licence gate) and returns the
     * run's id; the run's ids are random UUIDs.
     */
    @Throws(WorkflowRunException::class)
    suspend fun runWorkflow(id: String): Any {
        // A missing id surfaces as IllegalArgumentException, not WorkflowRunException.
        val workflow = findById(id)
            ?: throw IllegalArgumentException("workflow not found: $id")
        val host = AppServiceFactory(app, 11)
        val loop = { java.util.UUID.randomUUID().toString() }
        val workflowRepository = WorkflowRepository(app)
        val launchWorkflow = WorkflowLaunchContinuation(app, id, null, 1)
        val environment = WorkflowEngine()
        environment.idProvider = loop
        environment.repository = workflowRepository
        environment.launchContinuation = launchWorkflow
        return WorkflowRunner.startRun(host, id, workflow, environment)
    }

    /**
     * Stores [workflow], keeping the creation time of an already stored definition with the same id.
     */
    suspend fun saveDefinition(workflow: WorkflowDefinition) {
        // One timestamp serves as updatedAt and, for a new id, createdAt, so both match on first
        // save.
        val now = System.currentTimeMillis()
        val workflowDao = dao
        val query = SqlQuery.acquire(1, "SELECT * FROM workflow_definitions WHERE id = ? LIMIT 1")
        query.bindString(1, workflow.id)
        val signal = CancellationSignal()
        val callable = WorkflowDaoCallable(workflowDao, query, 0)
        // Null when no row has this id; the definition is then treated as new.
        val existing = DbCoroutines.executeQuery(workflowDao.database as AppDatabase_Impl, signal, callable) as WorkflowDefinitionEntity?
        val createdAt = existing?.createdAt ?: now
        val writeDao = dao
        // The whole definition is stored as JSON; id and name are also kept as separate columns.
        val definitionJson = WorkflowDefinition.json.encodeToString(WorkflowDefinition.serializer(), workflow)
        val entity = WorkflowDefinitionEntity(
            id = workflow.id,
            name = workflow.name,
            definitionJson = definitionJson,
            createdAt = createdAt,
            updatedAt = now,
        )
        writeDao.upsert(entity)
    }
}
