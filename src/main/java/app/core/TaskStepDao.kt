package app.core

import android.os.CancellationSignal
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.TaskQuestionEntity

/**
 * The task_step_writes and task_questions tables as TaskStepRepository reads and writes them: rows are
 * stored insert-or-replace through the app's insert adapter (20: a step write, 21: a question); rows are
 * read back by the first commit's RoomQueryCallable (kinds 0-2 step writes, 3 a question list, 4 one question).
 */
class TaskStepDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val stepWriteAdapter = AppEntityInsertAdapter(database, 20)
    @JvmField val questionAdapter = AppEntityInsertAdapter(database, 21)

    /** The question asked at ([taskId], [questionId]), or null. */
    suspend fun findQuestion(taskId: String, questionId: String): TaskQuestionEntity? {
        val query = SqlQuery.acquire(2, "SELECT * FROM task_questions WHERE task_id = ? AND question_id = ? LIMIT 1")
        query.bindString(1, taskId)
        query.bindString(2, questionId)
        return RoomCalls.query(database, CancellationSignal(), RoomQueryCallable(this, query, 4)) as TaskQuestionEntity?
    }

    /** The task's questions still waiting for an answer, oldest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPendingQuestions(taskId: String): List<TaskQuestionEntity> {
        val query = SqlQuery.acquire(2, "SELECT * FROM task_questions WHERE task_id = ? AND status = ? ORDER BY created_at ASC")
        query.bindString(1, taskId)
        query.bindString(2, "pending")
        return RoomCalls.query(database, CancellationSignal(), RoomQueryCallable(this, query, 3)) as List<TaskQuestionEntity>
    }

    /** Deletes the task's step writes (intents and results); returns the number of rows deleted. */
    suspend fun deleteStepWrites(taskId: String): Int =
        database.execute("DELETE FROM task_step_writes WHERE task_id = ?", taskId)

    /** Deletes the task's clarification questions; returns the number of rows deleted. */
    suspend fun deleteQuestions(taskId: String): Int =
        database.execute("DELETE FROM task_questions WHERE task_id = ?", taskId)
}
