package app.core

import android.os.CancellationSignal
import com.priviren.app.data.db.TaskQuestionEntity
import com.priviren.app.data.db.TaskStepWriteEntity
import org.json.JSONObject
import kotlinx.serialization.json.put
import app.core.RoomCalls as DbCalls
import app.core.RoomQueryCallable as StepWriteReader
import app.core.ToolResult4 as ToolResult

/**
 * Store for tool step writes (intents and completed results) and clarification questions.
 */
class TaskStepRepository(val dao: TaskStepDao) {

    /**
     * Returns the most recent completed result in this task whose stored argsHash equals the
     * hash of [tool] and [argsJson], or null if there is none.
     */
    suspend fun findToolResult(taskId: String, tool: String, argsJson: String?): ToolResult? {
        // The expected hash is built from tool and argsJson as recordResult stores it, and a row
        // matches only when its stored argsHash equals exactly this value.
        val expectedHash = ArgsHasher.hash(tool, argsJson)
        // Rows come back oldest first, so the reversed walk below returns the newest match.
        val query = SqlQuery.acquire(1, "SELECT * FROM task_step_writes WHERE task_id = ? ORDER BY created_at ASC")
        query.bindString(1, taskId)
        @Suppress("UNCHECKED_CAST")
        val rows = DbCalls.query(dao.database, CancellationSignal(), StepWriteReader(dao, query, 1))
            as List<TaskStepWriteEntity>
        for (row in rows.asReversed()) {  // most recent first
            // Only done rows carry an output; intent rows for the same task are passed over.
            if (row.status != "done") continue
            // A malformed resultJson cannot prove a match, so it is skipped.
            val resultArgsHash = runCatching { JSONObject(row.resultJson) }.getOrNull()
                ?.optString("argsHash") ?: continue
            if (resultArgsHash != expectedHash) continue
            // The first match from the newest end wins, so an older done row with the same hash is
            // never returned.
            return parseToolResult(row)
        }
        return null
    }

    /**
     * Returns the parsed result of the write at (taskId, stepId, attempt 0, toolCallId),
     * or null if there is no such row or it is not a completed result.
     */
    suspend fun findStepWrite(taskId: String, stepId: String, toolCallId: String): ToolResult? {
        val query = SqlQuery.acquire(
            4,
            "SELECT * FROM task_step_writes WHERE task_id = ? AND step_id = ? AND attempt = ? AND tool_call_id = ? LIMIT 1"
        )
        query.bindString(1, taskId)
        query.bindString(2, stepId)
        // Attempt is always bound to 0, so a write at any other attempt is never found here.
        query.bindLong(3, 0L)
        query.bindString(4, toolCallId)
        val row = DbCalls.query(dao.database, CancellationSignal(), StepWriteReader(dao, query, 0))
            as TaskStepWriteEntity? ?: return null
        // An intent row at this key also yields null, because parseToolResult accepts only done
        // rows.
        return parseToolResult(row)
    }

    /** Get the recorded intents of a task that have no completed result for the same toolCallId. */
    suspend fun findPendingIntents(taskId: String): List<PendingToolIntent> {
        val query = SqlQuery.acquire(
            2,
            "SELECT * FROM task_step_writes WHERE task_id = ? AND status = 'intent' AND tool_call_id NOT IN (SELECT tool_call_id FROM task_step_writes WHERE task_id = ? AND status = 'done')"
        )
        // Both placeholders take taskId, so a done row in another task never hides an intent here.
        query.bindString(1, taskId)
        query.bindString(2, taskId)
        @Suppress("UNCHECKED_CAST")
        val rows = DbCalls.query(dao.database, CancellationSignal(), StepWriteReader(dao, query, 2))
            as Iterable<TaskStepWriteEntity>
        // Intent rows whose resultJson does not parse are dropped rather than reported.
        return rows.mapNotNull { row ->
            val json = runCatching { JSONObject(row.resultJson) }.getOrNull() ?: return@mapNotNull null
            PendingToolIntent(
                toolCallId = row.toolCallId,
                tool = json.optString("tool", ""),
                argsHash = json.optString("argsHash", ""),
                args = json.optString("args", "").ifBlank { null },
            )
        }
    }

    /** Record a tool intent before execution (crash-safe marker). */
    suspend fun recordIntent(taskId: String, stepId: String, tool: String, argsJson: String?) {
        val now = System.currentTimeMillis()
        // stepId is stored as toolCallId, and seq and generationId are fixed, so every intent for
        // a step shares the same key.
        val entity = TaskStepWriteEntity(
            taskId = taskId,
            stepId = stepId,
            attempt = 0,
            toolCallId = stepId,
            resultJson = JSONObject()
                .put("tool", tool)
                .put("argsHash", ArgsHasher.hash(tool, argsJson))
                .put("args", StringHelpers.truncate(2000, argsJson ?: ""))
                .toString(),
            status = "intent",
            createdAt = now
        )
        DbCalls.write(dao.database, DaoWriteTask(dao, 17, entity))
    }

    /** Record a completed tool result. */
    suspend fun recordResult(taskId: String, stepId: String, tool: String, argsJson: String?, result: ToolResult) {
        val now = System.currentTimeMillis()
        val entity = TaskStepWriteEntity(
            taskId = taskId,
            stepId = stepId,
            attempt = 0,
            toolCallId = stepId,
            resultJson = JSONObject()
                .put("tool", tool)
                .put("argsHash", ArgsHasher.hash(tool, argsJson))
                .put("output", result.output)
                .put("success", result.success)
                .put("toolTitle", result.toolTitle)
                .toString(),
            status = "done",
            createdAt = now
        )
        DbCalls.write(dao.database, DaoWriteTask(dao, 17, entity))
    }

    // =========================================================================
    // Clarification question helpers
    // =========================================================================

    /**
     * Record a pending clarification question. Returns false if a question already exists
     * at this (taskId, toolCallId), so an existing question is never overwritten.
     */
    suspend fun recordPendingQuestion(taskId: String, toolCallId: String, question: String, expectedAttempt: Long): Boolean {
        val existing = dao.findQuestion(taskId, toolCallId)
        // This check and the write below are separate calls.
        if (existing != null) return false

        // A new question starts as pending, with no answer and no resumeAttempt.
        val entity = TaskQuestionEntity(taskId, toolCallId, null, question, "pending", null, expectedAttempt, null)
        DbCalls.write(dao.database, DaoWriteTask(dao, 18, entity))
        return true
    }

    /**
     * Mark a question as answered. Returns false if no question exists at this
     * (taskId, toolCallId).
     */
    suspend fun answerQuestion(taskId: String, toolCallId: String, answer: String, attempt: Long): Boolean {
        val existing = dao.findQuestion(taskId, toolCallId)
        if (existing == null) return false

        // The status is not checked, so answering an answered question overwrites its answer and
        // resumeAttempt; question and expectedAttempt are kept.
        val answered = existing.copy(
            status = "answered",
            answer = answer,
            answeredAt = attempt,
        )
        DbCalls.write(dao.database, DaoWriteTask(dao, 18, answered))
        return true
    }

    // =========================================================================
    // Clearing a task's rows (WorkspaceRepository counts them as stepWrites and questions)
    // =========================================================================

    /** Deletes the step writes of [taskId]; returns the number of rows deleted. */
    suspend fun deleteCompletedForTask(taskId: String): Int = dao.deleteStepWrites(taskId)

    /** Deletes the clarification questions of [taskId]; returns the number of rows deleted. */
    suspend fun deletePendingForTask(taskId: String): Int = dao.deleteQuestions(taskId)

    /** Deletes the step writes kept under the parent task's own id. */
    suspend fun deleteCompletedForParent(parentTaskId: String): Int = dao.deleteStepWrites(parentTaskId)

    /** Deletes the clarification questions kept under the parent task's own id. */
    suspend fun deletePendingForParent(parentTaskId: String): Int = dao.deleteQuestions(parentTaskId)

    companion object {
        /**
         * Deserialize the `resultJson` of a `done` row into a [ToolResult].
         * `null` for a non-`done` row or an un-parsable `resultJson`.
         */
        fun parseToolResult(row: TaskStepWriteEntity): ToolResult? {
            if (row.status != "done") return null
            // A resultJson that does not parse gives null, not a default result.
            val json = runCatching { JSONObject(row.resultJson) }.getOrNull() ?: return null
            return ToolResult(
                json.optString("output", ""),
                json.optString("toolTitle", ""),
                json.optBoolean("success", false),
            )
        }
    }
}
