/*
 * Persists the ledger of model invocations. insert writes a pending row, reconcile settles it, and
 * abandonPendingBefore marks stale pending rows. deleteOlderThan and trimOverflow prune settled
 * rows outside the current windows. The other reads filter by room, task or session, or sum
 * columns over a half-open time window through the private sum. Every write goes through database,
 * by the insert adapter or one of four prepared statements.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.UsageLedgerEntity

/** One row per model invocation, priced when it settles. */
class UsageLedgerDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val insertAdapter = MultiEntityInsertAdapter(database, 8)
    /**
     * Each statement is chosen by its number in the database (20 to 23) and is created with the
     * DAO, before any call.
     */
    @JvmField val reconcileStatement = SqlStatements(database, 20)
    @JvmField val abandonStatement = SqlStatements(database, 21)
    @JvmField val deleteOlderStatement = SqlStatements(database, 22)
    @JvmField val trimStatement = SqlStatements(database, 23)

    /**
     * Passes args to the statement in order, so each caller's argument order must match the
     * statement's placeholders.
     */
    private suspend fun update(statement: SqlStatements, vararg args: Any?): Int = database.update(statement, *args)

    /** INSERT OR IGNORE: -1 when the invocation is already recorded. */
    suspend fun insert(row: UsageLedgerEntity): Long = database.write { insertAdapter.insertAndReturnId(row) }

    suspend fun get(invocationId: String): UsageLedgerEntity? =
        database.queryOne("SELECT * FROM usage_ledger WHERE invocation_id = ?", invocationId)

    /**
     * Binds now before staleBefore, the reverse of the parameter order.
     */
    suspend fun abandonPendingBefore(staleBefore: Long, now: Long): Int = update(abandonStatement, now, staleBefore)

    /** Settles a pending row; 0 when the row is missing or no longer pending. */
    suspend fun reconcile(
        invocationId: String, settledStatus: String, settledAt: Long, inputTokens: Int, outputTokens: Int, cacheCreationTokens: Int,
        cacheReadTokens: Int, reasoningTokens: Int?, tokenStatus: String, priceStatus: String, inputPriceMicrosPerMTok: Int?,
        outputPriceMicrosPerMTok: Int?, cacheReadPriceMicrosPerMTok: Int?, cacheWritePriceMicrosPerMTok: Int?, costMicros: Long,
        priceOverflow: Int, catalogVersion: String?, priceKey: String?,
    ): Int = update(
        reconcileStatement, settledStatus, settledAt, inputTokens, outputTokens, cacheCreationTokens, cacheReadTokens, reasoningTokens, tokenStatus,
        priceStatus, inputPriceMicrosPerMTok, outputPriceMicrosPerMTok, cacheReadPriceMicrosPerMTok, cacheWritePriceMicrosPerMTok, costMicros,
        priceOverflow, catalogVersion, priceKey, invocationId,
    )

    /** Deletes settled rows older than [cutoff], keeping the current day and month windows. */
    suspend fun deleteOlderThan(cutoff: Long, periodStart: Long, periodEnd: Long, windowStart: Long, windowEnd: Long): Int =
        update(deleteOlderStatement, cutoff, periodStart, periodEnd, windowStart, windowEnd)

    /** Deletes up to [deleteCount] of the oldest settled rows outside the current windows. */
    suspend fun trimOverflow(periodStart: Long, periodEnd: Long, windowStart: Long, windowEnd: Long, deleteCount: Int): Int =
        update(trimStatement, periodStart, periodEnd, windowStart, windowEnd, deleteCount)

    /** Newest rows first, each filter applied only when given. */
    suspend fun query(roomId: String?, taskId: String?, sessionId: String?, limit: Int): List<UsageLedgerEntity> = database.queryAll(
        "SELECT * FROM usage_ledger WHERE (? IS NULL OR room_id = ?) AND (? IS NULL OR task_id = ?) AND (? IS NULL OR session_id = ?) ORDER BY created_at DESC LIMIT ?",
        roomId, roomId, taskId, taskId, sessionId, sessionId, limit)

    /**
     * Counts rows with start <= created_at < end, so a row at exactly end falls in the next
     * window. A null room binds both placeholders to null, which makes the room test true for
     * every row. Abandoned rows never count.
     */
    private suspend fun sum(expression: String, start: Long, end: Long, room: String?): Long = database.queryLong(
        "SELECT SUM($expression) FROM usage_ledger WHERE created_at >= ? AND created_at < ? AND (? IS NULL OR room_id = ?) AND status <> 'abandoned'",
        start, end, room, room)

    /**
     * Reasoning tokens are not part of this total.
     */
    suspend fun totalTokens(start: Long, end: Long, room: String?): Long =
        sum("input_tokens + output_tokens + cache_creation_tokens + cache_read_tokens", start, end, room)

    /**
     * Counts only the input and output tokens of rows priced unknown_price; their cache tokens are
     * left out.
     */
    suspend fun unpricedTokens(start: Long, end: Long, room: String?): Long =
        sum("CASE WHEN price_status = 'unknown_price' THEN input_tokens + output_tokens ELSE 0 END", start, end, room)

    /**
     * Each unknown_price row adds 1, so the sum is the count of such calls.
     */
    suspend fun unpricedCalls(start: Long, end: Long, room: String?): Long =
        sum("CASE WHEN price_status = 'unknown_price' THEN 1 ELSE 0 END", start, end, room)

    /**
     * Unlike sum, this has no time window or status test, so abandoned rows of the room count too;
     * rows without a task are skipped.
     */
    suspend fun costByTaskForRoom(roomId: String): List<TaskCost> = database.queryRows(
        "SELECT task_id, SUM(cost_micros) FROM usage_ledger WHERE room_id = ? AND task_id IS NOT NULL GROUP BY task_id", roomId,
    ) { TaskCost(it.getString(0), it.getLong(1)) }

    /** One row of costByTaskForRoom. */
    data class TaskCost(val taskId: String, val costMicros: Long)

    /**
     * Counts every row of any status, narrowed from Long to Int.
     */
    suspend fun countUsage(): Int = database.queryLong("SELECT COUNT(*) FROM usage_ledger").toInt()

    suspend fun costMicros(start: Long, end: Long, room: String?): Long = sum("cost_micros", start, end, room)

    /**
     * Oldest first, the reverse of query's order.
     */
    suspend fun forRoom(roomId: String): List<UsageLedgerEntity> =
        database.queryAll("SELECT * FROM usage_ledger WHERE room_id = ? ORDER BY created_at ASC", roomId)
}
