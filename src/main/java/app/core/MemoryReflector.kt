/*
 * Runs one memory-reflection pass per bot. It checks the enable flags and a per-bot lock,
 * rate-limits task-triggered runs, snapshots the bot's memory entries, sends a curator prompt with
 * a trimmed transcript to the model, then parses and applies the returned proposals. Each outcome
 * is stored as a reflection row. recordSkipped and refreshReflectionStatus persist the final row
 * and call trimHistory, which keeps stored history bounded. The in-memory runningBots set, guarded
 * by mutex, works with the stored "running" row to keep two reflections for one bot from
 * overlapping; revertReflection restores the before-snapshot saved with an applied run.
 */
package app.core

import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.MemoryReflectionEntity
import com.priviren.app.data.db.TeamBotEntity
import java.util.Calendar
import java.util.LinkedHashSet
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import kotlinx.serialization.json.put
import app.core.AppLogger as DebugLog
import app.core.AppliedResult as ApplySuccess
import app.core.ErrResult2 as ParseFailure
import app.core.MemorySnapshot as MemorySnapshotEntry
import app.core.MemoryWriteResult as RestoreResult
import app.core.MemoryWriteResult.LoadFailure as RestoreFailure
import app.core.MemoryWriteResult.LoadSuccess as RestoreSuccess
import app.core.ProposalResult as ParseSuccess
import app.core.ReflectionChange as AppliedOp
import app.core.SkipDecision as RateLimited

/**
 * notifier may be null, in which case no usage is recorded. sink turns a source id into the title
 * sent as roomId in telemetry. autoReflectEnabled is read again on every call, so a settings
 * change applies to the next run.
 */
class MemoryReflector(
  private val store: MemoryRepository,
  private val client: MemoryWriter,
  private val providers: ReflectionModelClient,
  private val scope: CoroutineScope,
  private val autoReflectEnabled: () -> Boolean,
  private val notifier: UsageLedger?,
  private val sink: suspend (String) -> String?,
) {
  /**
   * Every timestamp (ids, createdAt, finishedAt, stale cutoff) goes through this clock.
   */
  private val clock: () -> Long = { System.currentTimeMillis() }
  /**
   * Holds ids of bots with a reflection in progress in this instance; it is only read or changed
   * inside mutex.withLock.
   */
  private val runningBots = LinkedHashSet<String>()
  private val mutex = Mutex()

  /**
   * Order matters: cheap disabled checks come first, then the stale purge, then the lock, then the
   * store-level running check and rate limit, all before any model call. Every path after the bot
   * is found saves a reflection row, except the in-memory lock skip.
   */
  suspend fun reflectOnBot(
    botId: String,
    kind: String,
    sourceId: String?,
    sessionId: String?,
    messageCount: Int,
  ): ReflectResult {
    val t = clock()
    val bot = store.loadTeam(botId)
      ?: return ReflectResult("failed", "\u627e\u4e0d\u5230 Bot")
    // For t = 1000 the id looks like "refl_1000_3f2a9c", with the suffix being the first 6 chars
    // of a random UUID.
    val id = "refl_" + t + "_" + UUID.randomUUID().toString().take(6)
    // Only a value of exactly 1 enables memory; any other value records a skip.
    if (bot.memoryEnabled != 1) {
      return recordSkipped(
        botId, id, kind, sourceId, messageCount,
        "skipped(disabled): Bot \u79c1\u6709\u8bb0\u5fc6\u5df2\u5173\u95ed\uff0c\u4e0d\u8dd1\u53cd\u601d\u4e5f\u4e0d\u82b1 token\u3002", t
      )
    }
    if (!autoReflectEnabled()) {
      return recordSkipped(
        botId, id, kind, sourceId, messageCount,
        "skipped(disabled): \u8bbe\u7f6e\u91cc\u5173\u4e86\u81ea\u52a8\u53cd\u601d\u3002", t
      )
    }
    // Purging before the running check lets a row left by a dead run be marked failed instead of
    // blocking this bot at the findRunningReflection check.
    purgeStaleRecords()
    // Check-and-add happens in one locked block, so two concurrent calls for the same bot cannot
    // both get true.
    val acquired = mutex.withLock {
      if (runningBots.contains(botId)) {
        false
      } else {
        runningBots.add(botId)
        true
      }
    }
    // This skip returns without saving a row or trimming history.
    if (!acquired) {
      return ReflectResult(
        "skipped",
        "skipped(running)\uff1a\u8fd9\u4e2a Bot \u5df2\u6709\u4e00\u6b21\u53cd\u601d\u5728\u8dd1\u3002"
      )
    }
    try {
      // Catches a running row that this instance's runningBots set does not hold.
      val running = store.findRunningReflection(botId)
      if (running != null) {
        return recordSkipped(
          botId, id, kind, sourceId, messageCount,
          "skipped(running)\uff1a\u5df2\u6709 running \u884c ${running.id.take(8)}\u3002", t
        )
      }
      // Only the "task" trigger is rate-limited; decideReflection gets the message count, last
      // task reflection time, today's count since local midnight, and now.
      if (kind == "task") {
        val dayStart = startOfDay(t)
        val lastTaskAt = store.getLastTaskReflectionTime(botId)
        val countToday = store.countRecentReflections(botId, dayStart)
        val decision = ProposalUtils.decideReflection(messageCount, lastTaskAt, countToday, t)
        if (decision is RateLimited) {
          return recordSkipped(
            botId, id, kind, sourceId, messageCount,
            decision.code + "\uff1a" + decision.message, t
          )
        }
      }
      val roomEntries = client.loadBotEntries(botId)
      // The hash covers the entries as they were before this run and is handed to applyProposals
      // together with the proposals.
      val fingerprint = ProposalUtils.hashText(
        roomEntries.map { MemorySnapshotEntry(it.id, it.kind, it.section, it.text, it.sortKey) }
      )
      val beforeSnapshot = client.snapshotBotEntries(botId)
      // Falls back from the given session to the bot's latest session, then to the reflection
      // session itself.
      val transcriptSessionId = sessionId
        ?: store.getLatestSessionId(botId)
        ?: store.getOrCreateReflectionSession(botId)
      // Prompt and reply go into this session, while the transcript is read from
      // transcriptSessionId; both are the same session only when the fallback above reached it.
      val reflectionSessionId = store.getOrCreateReflectionSession(botId)
      val transcript = loadTranscriptSlice(transcriptSessionId)
      // The same allowlist is listed in the prompt and passed to parseProposals, so sources
      // outside it are checked against one set.
      val allow = ProposalUtils.buildAllowed(sourceId, transcriptSessionId, transcript.messageIds)
      val reflection = MemoryReflectionEntity(
        id = id,
        botId = botId,
        trigger = kind,
        sessionId = reflectionSessionId,
        transcriptRef = sourceId ?: transcriptSessionId,
        steps = messageCount,
        beforeSnapshot = beforeSnapshot,
        status = "running",
        truncated = if (transcript.truncated) 1 else 0,
        createdAt = t,
      )
      // Saved as running before the model call so the running checks see it; if an exception
      // escapes later, the row stays running until purgeStaleRecords marks it failed.
      store.saveReflection(reflection)
      val (system, user) = buildCuratorRequest(bot, roomEntries, transcript.text, allow)
      store.appendTextMessage(reflectionSessionId, "user", user)
      val outcome = runCatching {
        providers.complete(transcriptSessionId, system, user, bot.providerInstanceId, bot.modelId)
      }
      val error = outcome.exceptionOrNull()
      if (error != null) {
        // Usage is recorded with null usage on failure; runCatching means a telemetry error never
        // changes the result.
        val ledger = notifier
        if (ledger != null) {
          runCatching {
            val title = if (sourceId != null) sink(sourceId) else null
            val record = TelemetryEvent(TelemetryEventType.REFLECTION, roomId = title, taskId = sourceId, botId = botId, sessionId = reflectionSessionId, providerInstanceId = bot.providerInstanceId, modelId = bot.modelId ?: "unknown")
            ledger.recordUsage(record, bot.modelId ?: "unknown", bot.modelId ?: "unknown", null)
          }
        }
        // Falls back to the exception's class name when it has no message.
        val message = error.message
        return refreshReflectionStatus(
          reflection.copy(
            status = "failed",
            reason = "\u6a21\u578b\u8c03\u7528\u5931\u8d25\uff1a" + (message ?: error.javaClass.simpleName),
            finishedAt = clock(),
          )
        )
      }
      val reply = outcome.getOrThrow()
      val ledger = notifier
      if (ledger != null) {
        runCatching {
          val title = if (sourceId != null) sink(sourceId) else null
          val record = TelemetryEvent(TelemetryEventType.REFLECTION, roomId = title, taskId = sourceId, botId = botId, sessionId = reflectionSessionId, providerInstanceId = bot.providerInstanceId, modelId = bot.modelId ?: "unknown")
          ledger.recordUsage(record, bot.modelId ?: "unknown", bot.modelId ?: "unknown", reply.usage)
        }
      }
      store.appendTextMessage(reflectionSessionId, "assistant", reply.text)
      DebugLog.log(
        "reflection",
        "model-out bot=" + botId.take(8) + " chars=" + reply.text.length +
          " head=" + reply.text.replace("\n", " ").take(160)
      )
      // Proposals are validated against the allowlist and the ids of the existing entries.
      val parsed = ProposalUtils.parseProposals(reply.text, allow, roomEntries.map { it.id }.toSet())
      // Parse and apply indexes are zero-based, so the reason shows index + 1; a failure at index
      // 0 reads as item 1.
      return when (parsed) {
        is ParseFailure -> refreshReflectionStatus(
          reflection.copy(
            proposalsJson = reply.text,
            status = "failed",
            reason = "\u7b2c " + (parsed.index + 1) + " \u6761 " + parsed.code + "\uff1a" + parsed.message,
            tokensIn = reply.tokensIn,
            tokensOut = reply.tokensOut,
            finishedAt = clock(),
          )
        )
        is ParseSuccess -> {
          if (parsed.notes.isNotEmpty()) {
            DebugLog.log(
              "reflection",
              "source-kind-coerced bot=" + botId.take(8) + " " + parsed.notes.joinToString("; ")
            )
          }
          // An empty proposal list still counts as applied, with "[]" as appliedJson and no call
          // to applyProposals.
          if (parsed.proposals.isEmpty()) {
            refreshReflectionStatus(
              reflection.copy(
                proposalsJson = reply.text,
                appliedJson = "[]",
                status = "applied",
                tokensIn = reply.tokensIn,
                tokensOut = reply.tokensOut,
                finishedAt = clock(),
              )
            )
          } else {
            when (val applied = client.applyProposals(botId, parsed.proposals, fingerprint, transcriptSessionId)) {
              is ApplySuccess -> refreshReflectionStatus(
                reflection.copy(
                  proposalsJson = reply.text,
                  appliedJson = serializeOps(applied.applied),
                  status = "applied",
                  tokensIn = reply.tokensIn,
                  tokensOut = reply.tokensOut,
                  finishedAt = clock(),
                )
              )
              is ApplyFailure -> refreshReflectionStatus(
                reflection.copy(
                  proposalsJson = reply.text,
                  status = "failed",
                  reason = "\u7b2c " + (applied.index + 1) + " \u6761 " + applied.op + "\uff1a" + applied.message,
                  tokensIn = reply.tokensIn,
                  tokensOut = reply.tokensOut,
                  finishedAt = clock(),
                )
              )
              else -> throw IllegalStateException("unknown apply result: $applied")
            }
          }
        }
        else -> throw IllegalStateException("unknown parse result: $parsed")
      }
    } finally {
      // Runs on every exit, including exceptions, so the bot is never left in runningBots.
      mutex.withLock { runningBots.remove(botId) }
      trimHistory(botId)
    }
  }

  /** Drops the oldest messages until the slice fits the 6000-char budget. */
  suspend fun loadTranscriptSlice(sessionId: String): PromptBatch {
    val recent = store.loadChatHistory(sessionId)
    var lines = recent.takeLast(20)
    var slice = ProposalUtils.buildBatch(lines)
    var i = 0
    while (i < 200 && slice.text.isNotEmpty() && slice.text.length + 200 * 2 > 6000) {
      lines = lines.drop(1)
      slice = ProposalUtils.buildBatch(lines)
      i++
    }
    return slice
  }

  /**
   * Writes a finished row with status "skipped", using now for both createdAt and finishedAt and
   * no snapshot or session, then trims history.
   */
  suspend fun recordSkipped(
    botId: String,
    id: String,
    kind: String,
    sourceId: String?,
    messageCount: Int,
    reason: String,
    now: Long,
  ): ReflectResult {
    store.saveReflection(
      MemoryReflectionEntity(
        id = id,
        botId = botId,
        trigger = kind,
        transcriptRef = sourceId,
        steps = messageCount,
        status = "skipped",
        reason = reason,
        createdAt = now,
        finishedAt = now,
      )
    )
    trimHistory(botId)
    return ReflectResult("skipped", reason)
  }

  /** Runs started more than ten minutes ago count as stale; failures here are ignored. */
  suspend fun purgeStaleRecords() {
    val now = clock()
    runCatching {
      // 600_000 ms is the ten-minute window; now - 600_000 is the cutoff, passed alongside now.
      store.reflectionDao.markStaleRunningFailed(now, now - 600_000L)
    }
  }

  /**
   * Saves the finished row under the same id as the running row, trims history, and returns the
   * row's status and reason.
   */
  suspend fun refreshReflectionStatus(r: MemoryReflectionEntity): ReflectResult {
    store.saveReflection(r)
    trimHistory(r.botId)
    return ReflectResult(r.status, r.reason)
  }

  /** Trims the bot's stored reflections down to 20. */
  suspend fun trimHistory(botId: String) {
    // At most 220 rows are read, so one call deletes at most 200; for 23 rows it deletes the 3
    // oldest.
    val size = store.getRecentReflections(botId, 220).size
    if (size > 20) {
      store.reflectionDao.deleteOldest(botId, size - 20)
    }
  }

  /**
   * Returns null for an unknown id. Only applied rows that carry a before-snapshot can be
   * restored; after success the row becomes "reverted", so a second revert fails with
   * E_REFLECTION_NOT_APPLIED.
   */
  suspend fun revertReflection(reflectionId: String, actor: String): RestoreResult? {
    val reflection = store.reflectionDao.getById(reflectionId) ?: return null
    if (reflection.status != "applied") {
      return RestoreFailure(
        0, 0,
        "\u8fd9\u6b21\u53cd\u601d\u7684\u72b6\u6001\u662f " + reflection.status +
          "\uff0c\u53ea\u6709 applied \u7684\u624d\u80fd\u64a4\u9500\u3002",
        "E_REFLECTION_NOT_APPLIED"
      )
    }
    val beforeSnapshot = reflection.beforeSnapshot
      ?: return RestoreFailure(
        0, 0,
        "\u8fd9\u6b21\u53cd\u601d\u6ca1\u6709\u4fdd\u5b58 batch \u524d\u5feb\u7167\uff0c\u65e0\u6cd5\u64a4\u9500\u3002",
        "E_ROLLBACK_NO_BASE"
      )
    // The row is marked reverted only on RestoreSuccess; any other result is returned with the row
    // left applied.
    val result = client.restoreSnapshot(reflection.botId, beforeSnapshot, actor) as RestoreResult
    if (result is RestoreSuccess) {
      store.saveReflection(
        reflection.copy(status = "reverted", reason = "reverted by user", finishedAt = clock())
      )
    }
    return result
  }

  companion object {
    /**
     * Null before/after values are written as JSON null, so each object always has all four keys.
     */
    fun serializeOps(ops: List<AppliedOp>): String {
      val array = JSONArray()
      for (op in ops) {
        array.put(
          JSONObject()
            .put("op", op.op)
            .put("entry_id", op.entryId)
            .put("before", op.before ?: JSONObject.NULL)
            .put("after", op.after ?: JSONObject.NULL)
        )
      }
      return array.toString()
    }

    /**
     * Uses the default time zone, so the daily count restarts at local midnight.
     */
    fun startOfDay(millis: Long): Long {
      val cal = Calendar.getInstance().apply { timeInMillis = millis }
      cal.set(Calendar.HOUR_OF_DAY, 0)
      cal.set(Calendar.MINUTE, 0)
      cal.set(Calendar.SECOND, 0)
      cal.set(Calendar.MILLISECOND, 0)
      return cal.timeInMillis
    }

    fun buildCuratorRequest(
      bot: TeamBotEntity,
      roomEntries: List<MemoryEntryEntity>,
      transcript: String,
      allow: Allowlist,
    ): Pair<String, String> {
      // The budget is counted in code points of the rendered snapshot; remaining is clamped at 0,
      // so a 4300-point snapshot reports remaining=0.
      val budget = 4000
      val snapshots = roomEntries.map {
        MemorySnapshotEntry(it.id, it.kind, it.section, it.text, it.sortKey)
      }
      val snapshotText = FormatUtils.renderSnapshot(snapshots)
      val usedChars = FormatUtils.codePointLength(snapshotText)
      val remaining = (budget - usedChars).coerceAtLeast(0)
      // With no entries the prompt shows "(empty)" instead of a blank section.
      val entryLines = roomEntries.joinToString("\n") {
        "- [id=${it.id}] kind=${it.kind} section=${it.section} text=\"${it.text}\""
      }.ifBlank { "(empty)" }
      // Renders each kind with its ids, e.g. "task: t1, session: s1, message: m1, m2".
      val allowlistLines = allow.byKind.entries.joinToString(", ") { (kind, ids) ->
        "$kind: ${ids.joinToString(", ")}"
      }

      val user = """
            Bot: @${bot.handle}
            Memory budget: used=$usedChars / limit=$budget chars; remaining=$remaining.
            You may propose at most 5 operations, each content <= 600 chars.
            Allowed operations: add / update / merge / delete.
            Rules:
            - add: new conclusion; source must support it.
            - update: rewrite an existing entry (entry_id required).
            - merge: merge 2+ existing entries into one (entry_ids required, first is kept).
            - delete: only expired/duplicate entry; reason required; entry_id required.
            - every proposal MUST include sources: [{"kind":"task|session|message","id":"..."}].
            - ONLY these sources are valid, written as `kind:id` (anything else rejects the WHOLE batch): $allowlistLines
            - The `kind` must match the id's own group above (task / session / message).
            - The total memory must stay under the budget; prefer consolidating and deleting stale entries.
            - Output a JSON array like:
            [{"op":"add","topic":"Deploy","content":"...","reason":"...","sources":[{"kind":"task","id":"..."}]}]
            [{"op":"update","entry_id":"...","topic":"...","content":"...","reason":"...","sources":[...]}]
            [{"op":"merge","entry_ids":["id1","id2"],"topic":"...","content":"...","reason":"...","sources":[...]}]
            [{"op":"delete","entry_id":"...","reason":"expired duplicate","sources":[...]}]

            Current memory entries:
            $entryLines

            Transcript slice:
            $transcript
        """.trimIndent()
      // The first element is the fixed system prompt and the second is the per-bot user prompt;
      // reflectOnBot stores only the user prompt in the session.
      return Pair(
        "You are a memory curator for a Bot's private long-term memory. You ONLY propose edits as a strict JSON array. You cannot use tools. Never invent knowledge that is not supported by the provided transcript. Only output the JSON array, no prose.",
        user,
      )
    }

    /**
     * Returns the bot's 20 most recent reflection rows, not chat messages.
     */
    suspend fun loadTranscript(m: MemoryReflector, botId: String) =
      m.store.getRecentReflections(botId, 20)
  }
}
