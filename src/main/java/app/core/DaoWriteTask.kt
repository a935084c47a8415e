package app.core

import java.util.concurrent.Callable

/**
 * One write of TaskStepRepository, run in a transaction by RoomCalls.write: [kind] 17 stores a step
 * write (task_step_writes), 18 a clarification question (task_questions); both replace a row with the
 * same key.
 */
class DaoWriteTask(private val dao: TaskStepDao, private val kind: Int, private val entity: Any) : Callable<Unit> {
    override fun call() {
        if (kind == 17) dao.stepWriteAdapter.insert(entity) else dao.questionAdapter.insert(entity)
    }
}
