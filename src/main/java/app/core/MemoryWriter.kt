/*
 * Validates and stores bot-private memory entries and room team-brief entries, then mirrors the
 * rendered result into a legacy store: the bot memory table or the room's brief. writeBotMemory
 * and writeTeamBrief check the owner, text format, cited source and size budgets. replaceBotMemory
 * and replaceTeamBrief check only the owner and the size. Every refusal goes through reject, which
 * logs and returns a LoadFailure. Accepted writes insert the entry and a version row, resync the
 * mirror and prune versions inside one runInTransaction block. Reflection batches, snapshot
 * restore and per-entry rollback share the same version table, and buildPromptFragment reads the
 * mirrored text back to assemble a size-capped prompt block.
 */
package app.core

import com.priviren.app.data.db.BotMemoryEntity
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.MemoryEntryEntity
import com.priviren.app.data.db.MemoryEntryVersionEntity
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import kotlinx.serialization.json.put
import app.core.MemoryWriteResult as LoadResult
import app.core.MemoryPrompt as MemoryPromptFragment

/**
 * Holds no mutable state of its own; all entries, versions and owner records are read and written
 * through repository, and every timestamp comes from clock.
 */
class MemoryWriter(val repository: TeamMemoryStore) : OperationRecorder {

    /**
     * Every timestamp and the numeric part of each new id come from here. Write paths read it once
     * into now, so the entry row and its version row carry the same time.
     */
    internal val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * Builds ids as mem_<millis>_<first 12 hex chars of a random UUID with dashes removed>, e.g.
     * mem_<millis>_3f2a9c01b7de. Version rows take their ids from here too, so entry ids and
     * version ids share one format.
     */
    fun newEntryId(): String = "mem_${clock()}_${UUID.randomUUID().toString().replace("-", "").take(12)}"

    /**
     * Keeps only the five fields handed to renderSnapshot, so every budget check and legacy sync
     * renders from id, kind, section, text and sortKey alone.
     */
    internal fun toSnapshot(entry: MemoryEntryEntity): MemorySnapshot =
        MemorySnapshot(entry.id, entry.kind, entry.section, entry.text, entry.sortKey)

    /**
     * Renders the owner's memory as it would look with extra added, so budget checks measure the
     * post-write size before anything is stored.
     */
    private fun renderWith(entries: List<MemoryEntryEntity>, extra: MemorySnapshot): String =
        FormatUtils.renderSnapshot(entries.map { toSnapshot(it) } + extra)

    /**
     * Records the entry exactly as passed in: revision, text and source. Most callers pass the
     * already-updated entry, so the version holds the new text. rollbackEntry's delete path passes
     * the current entry, so its version holds the text being removed.
     */
    private fun newVersion(
        entry: MemoryEntryEntity,
        op: String,
        reason: String,
        note: String?,
        now: Long
    ): MemoryEntryVersionEntity =
        MemoryEntryVersionEntity(
            newEntryId(),
            entry.id,
            entry.ownerScope,
            entry.ownerId,
            entry.revision,
            entry.text,
            entry.sourceKind,
            entry.sourceId,
            entry.sourceTs,
            reason,
            note,
            op,
            now
        )

    /**
     * Shared over-budget message. kind is a human label carrying the bot or team name, current is
     * the stored size, and after is the size this write would produce.
     */
    private fun budgetOverMessage(kind: String, current: Int, limit: Int, after: Int): String =
        "$kind 已超上限：当前 $current 字 / 上限 $limit 字，本次写入后 $after 字。请先精简或清空后再写（不会静默截断）。"

    /**
     * Logs one line per write outcome. chars is the code-point length of text, which the append
     * paths pass as the whole rendered memory after the write, while the replace paths pass only
     * the new body.
     */
    internal fun logWrite(
        tool: String,
        botId: String?,
        result: String,
        text: String,
        delta: Int,
        reason: String?
    ) {
        val bot = if (botId != null) botId.take(8) else "-"
        val chars = FormatUtils.codePointLength(text)
        // Reason is cut to 120 chars and newlines are flattened, so each log record stays on a
        // single line.
        val why = if (reason != null) reason.take(120).replace("\n", " ") else "-"
        Logger3.log(
            "memory-write",
            "origin=memory-write tool=$tool bot=$bot result=$result chars=$chars delta=$delta reason=$why"
        )
    }

    /**
     * Logs the code, the owner (kind plus first 8 chars of the id), the source (id cut to 40
     * chars) and only the message length, then wraps code and message in a LoadFailure. current
     * and limit default to 0; budget refusals may fill them.
     */
    private fun reject(
        scope: MemoryScope?,
        code: String,
        message: String,
        source: MemorySource?,
        current: Int = 0,
        limit: Int = 0
    ): LoadResult.LoadFailure {
        val ownerKind = scope?.kind ?: "-"
        val ownerId = scope?.id?.take(8) ?: "-"
        val sourceKind = if (source != null) source.kind else "-"
        val sourceId = source?.id?.take(40) ?: "-"
        val messageChars = FormatUtils.codePointLength(message)
        Logger3.log(
            "memory-reject",
            "origin=memory-reject code=$code owner=$ownerKind:$ownerId source=$sourceKind:$sourceId current=$current limit=$limit msgChars=$messageChars"
        )
        return LoadResult.LoadFailure(current, limit, message, code)
    }

    /**
     * Returns null when the text passes, otherwise (code, message) for the first rule broken. The
     * rules run in order: empty after trim, under 8 code points, three or more transcript lines,
     * secret-like text, a '## ' body line, then a bad section. For example, 'ok' fails as too
     * short (2 chars) before any later check runs.
     */
    internal fun validateEntry(text: String, section: String?): Pair<String, String>? {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return Pair("E_FORMAT_EMPTY", "记忆正文为空，未写入。")
        val chars = FormatUtils.codePointLength(trimmed)
        if (chars < 8) {
            return Pair("E_FORMAT_TOO_SHORT", "记忆正文只有 $chars 个字，太短，写不出可复用的结论。")
        }
        // Counts lines that, after indentation, start with user, assistant, system or tool
        // followed by an ASCII or full-width colon, case-insensitively. Two such lines pass; a
        // third rejects the text.
        val transcriptLines = trimmed.lines().count { line ->
            Regex("^(user|assistant|system|tool)\\s*[:：]", RegexOption.IGNORE_CASE)
                .containsMatchIn(line.trimStart())
        }
        if (transcriptLines >= 3) {
            return Pair(
                "E_FORMAT_TRANSCRIPT",
                "这段内容像聊天记录（多行 user:/assistant:）。请只写结论，不贴对话。"
            )
        }
        if (FormatUtils.looksLikeSecret(trimmed)) {
            return Pair("E_FORMAT_SECRET", "正文疑似包含密钥，已阻止写入。请改用 \$SECRET_NAME 引用。")
        }
        // Only the exact prefix '## ' after leading whitespace matches. '## Notes' is refused,
        // while '#Notes' and '### Notes' are not.
        if (trimmed.lines().any { it.trimStart().startsWith("## ") }) {
            return Pair(
                "E_FORMAT_HEADING",
                "topic / section 不能包含换行或 #，且不超过 40 字；正文里不要再写 ## 标题。"
            )
        }
        // A blank section counts as no section and skips the shape check; any other section must
        // pass isShortSingleLine.
        if (section != null && !section.isBlank() && !FormatUtils.isShortSingleLine(section)) {
            return Pair(
                "E_FORMAT_HEADING",
                "topic / section 不能包含换行或 #，且不超过 40 字；正文里不要再写 ## 标题。"
            )
        }
        return null
    }

    /**
     * Appends one entry to a bot's private memory. Checks run in this order before any write: the
     * bot exists with memory enabled, format, a non-blank reason, source resolution, the duplicate
     * test, the 600-char entry limit, then the 4000-char total. The result is either a LoadFailure
     * or a LoadSuccess, hence Any.
     */
    suspend fun writeBotMemory(
        botId: String,
        section: String?,
        text: String,
        reason: String,
        useWhen: String?,
        source: MemorySource?,
        sessionId: String?,
        roomId: String?
    ): Any {
        val scope = MemoryScope("bot", botId)
        val bot = repository.teamBotRepository.getTeamBotById(botId)
            ?: return reject(scope, "E_OWNER_NOT_FOUND", "找不到这个 Bot，记忆未写入。", source)
        // memoryEnabled must be exactly 1; any other value blocks the write.
        if (bot.memoryEnabled != 1) {
            return reject(
                scope,
                "E_FORBIDDEN",
                "「${bot.name}」的私有记忆已关闭（memory_enabled=0）：不注入，也不允许写。请先在 Bot 编辑页打开「记忆」。",
                source
            )
        }
        validateEntry(text, section)?.let { return reject(scope, it.first, it.second, source) }
        // Checked after validateEntry, so a bad body is reported ahead of a missing reason.
        if (reason.isBlank()) {
            return reject(scope, "E_FORMAT_REASON", "缺少写入理由（reason）：请用一行说明为什么这条跨会话仍有用。", source)
        }
        // A rejected source ends the write here. A resolved one supplies the kind, id and
        // timestamp stored on the entry.
        val resolvedSource = when (val resolution = resolveSource(source, scope, botId, roomId, sessionId)) {
            is SourceResolved -> resolution.source
            is SourceRejected -> return reject(scope, resolution.code, resolution.message, source)
        }

        val existing = repository.memoryDao.findEntries(scope.kind, scope.id)
        val existingText = FormatUtils.renderSnapshot(existing.map { toSnapshot(it) })
        // The same text already stored counts as a duplicate, not as a new write.
        val normalized = FormatUtils.normalizeText(text)
        // This is a containment test, not equality. New text whose normalized form appears
        // anywhere inside the normalized rendered memory, even as part of a longer entry, counts
        // as a duplicate. It returns success with nothing written.
        if (normalized.isNotEmpty() && FormatUtils.normalizeText(existingText).contains(normalized)) {
            logWrite("bot_memory_write", botId, "duplicate", existingText, 0, reason)
            return LoadResult.LoadSuccess(FormatUtils.codePointLength(existingText), 4, null, true)
        }
        // The 600 limit counts trimmed code points, so surrounding whitespace is free. 600 chars
        // plus trailing spaces passes; 601 is refused.
        val entryChars = FormatUtils.codePointLength(text.trim())
        if (entryChars > 600) {
            return reject(
                scope,
                "E_ENTRY_TOO_LONG",
                "单条记忆 $entryChars 字，超过单条上限 600 字。请拆成两条，或只留结论、把细节放到文件里。",
                source
            )
        }
        // A non-blank section makes a 'section' entry titled by the trimmed topic; otherwise the
        // entry is a plain 'bullet'.
        val topic = section?.trim()?.takeIf { it.isNotEmpty() }
        val kind = if (topic != null) "section" else "bullet"
        // New entries sort after all existing ones for this owner; e.g. a current maximum sortKey
        // of 7 gives the new entry 8.
        val sortKey = repository.maxSortKey(scope.kind, scope.id) + 1L
        // The placeholder id 'new' exists only for this rendering; the real id is generated after
        // the budget check passes.
        val afterText = renderWith(existing, MemorySnapshot("new", kind, topic, text.trim(), sortKey))
        val afterChars = FormatUtils.codePointLength(afterText)
        // The budget applies to the whole rendered memory after the addition, not to the entry
        // alone. If that text would reach 4060 code points, the write is refused with current set
        // to the stored rendered length and limit 4000.
        if (afterChars > 4000) {
            val label = "Bot 私有记忆（${bot.name}）"
            return reject(
                scope,
                "E_BUDGET_OVER",
                budgetOverMessage(label, FormatUtils.codePointLength(existingText), 4000, afterChars),
                source,
                FormatUtils.codePointLength(existingText),
                4000
            )
        }

        val now = clock()
        val entryId = newEntryId()
        // Constructor order matches restoreSnapshot's mapping. The first literal 1 is verified,
        // the two now values are createdAt and updatedAt, and the second 1 is the starting
        // revision.
        val entry = MemoryEntryEntity(
            entryId,
            scope.kind,
            scope.id,
            kind,
            topic,
            text.trim(),
            resolvedSource.kind,
            resolvedSource.id,
            resolvedSource.ts,
            1,
            now,
            now,
            1,
            sortKey
        )
        // syncLegacyStore must run after insertEntry because it re-reads the owner's entries to
        // render the mirror. Run in the other order, the mirror would miss the new entry.
        repository.runInTransaction {
            repository.insertEntry(entry)
            // useWhen travels as the version's note, so it is kept only in the version history,
            // not on the entry.
            repository.insertEntryVersion(newVersion(entry, "create", reason, useWhen, now))
            syncLegacyStore(scope, reason, now)
            // Pruning runs after the version insert, so the new version counts toward the caps of
            // 20 per entry and 200 per owner.
            pruneVersions(scope, entryId)
            logWrite(
                "bot_memory_write",
                botId,
                "ok",
                afterText,
                afterChars - FormatUtils.codePointLength(existingText),
                reason
            )
        }
        return LoadResult.LoadSuccess(afterChars, 2, entryId, false)
    }

    /**
     * Writes a room's team brief. There is no enabled flag and no reason check. With no section
     * heading the text replaces the whole brief, limit 8000. With a heading it creates or updates
     * that one section, limit 2000 per section and 8000 in total.
     */
    suspend fun writeTeamBrief(
        roomId: String,
        section: String?,
        text: String,
        reason: String,
        source: MemorySource?,
        sessionId: String?
    ): Any {
        val scope = MemoryScope("room", roomId)
        val room = repository.teamRoomRepository.getTeamRoomById(roomId)
            ?: return reject(scope, "E_OWNER_NOT_FOUND", "找不到这个团队，团队背景未写入。", source)
        validateEntry(text, section)?.let { return reject(scope, it.first, it.second, source) }
        val resolvedSource = when (val resolution = resolveSource(source, scope, null, roomId, sessionId)) {
            is SourceResolved -> resolution.source
            is SourceRejected -> return reject(scope, resolution.code, resolution.message, source)
        }
        // If nothing remains after trimming and removing a leading '##', heading is null and the
        // brief-replacing path below runs.
        val heading = section?.trim()?.removePrefix("##")?.trim()?.takeIf { it.isNotEmpty() }
        val existing = repository.memoryDao.findEntries(scope.kind, scope.id)
        val existingText = FormatUtils.renderSnapshot(existing.map { toSnapshot(it) })

        if (heading == null) {
            // Without a section heading the text replaces the whole brief.
            val body = text.trim()
            val chars = FormatUtils.codePointLength(body)
            // Whole-brief size is measured on the new body alone, because it becomes the only
            // entry; replacing a 7000-char brief with 5000 chars passes.
            if (chars > 8000) {
                return reject(
                    scope,
                    "E_BUDGET_OVER",
                    budgetOverMessage("团队背景（${room.name}）", FormatUtils.codePointLength(existingText), 8000, chars),
                    source
                )
            }
            val now = clock()
            repository.runInTransaction {
                // Deleting first leaves the new raw entry as the room's sole entry, at sortKey 1.
                repository.deleteEntries(scope.kind, scope.id)
                val entry = MemoryEntryEntity(
                    newEntryId(),
                    scope.kind,
                    scope.id,
                    "raw",
                    null,
                    body,
                    resolvedSource.kind,
                    resolvedSource.id,
                    resolvedSource.ts,
                    1,
                    now,
                    now,
                    1,
                    1L
                )
                repository.insertEntry(entry)
                // Each whole-brief replace starts a fresh entry with a new id at revision 1; it
                // does not continue the revision chain of the entries it removed.
                repository.insertEntryVersion(newVersion(entry, "create", reason, null, now))
                syncLegacyStore(scope, reason, now)
                pruneVersions(scope, entry.id)
                logWrite("team_brief_write", null, "ok", body, chars, reason)
            }
            return LoadResult.LoadSuccess(chars, 6, null, false)
        }

        // Section path: the 2000 cap applies to this section's trimmed body alone, and it is
        // checked before the total.
        val sectionChars = FormatUtils.codePointLength(text.trim())
        if (sectionChars > 2000) {
            return reject(
                scope,
                "E_SECTION_TOO_LONG",
                "团队背景「$heading」一节 $sectionChars 字，超过单节上限 2000 字。请拆成两节。",
                source
            )
        }
        // Sections are matched by exact heading text among 'section' entries, and the first match
        // wins.
        val current = existing.firstOrNull { it.kind == "section" && it.section == heading }
        // The same normalized text for the same section is a no-op success. Unlike
        // writeBotMemory's containment test, this compares whole sections.
        if (current != null && FormatUtils.normalizeText(current.text) == FormatUtils.normalizeText(text)) {
            logWrite("team_brief_write", null, "duplicate", existingText, 0, null)
            return LoadResult.LoadSuccess(FormatUtils.codePointLength(existingText), 4, null, true)
        }
        // An update keeps the existing id and sortKey, so the section stays in place; a new
        // section renders as 'new' at the next sortKey.
        val snapshotId = current?.id ?: "new"
        val body = text.trim()
        val sortKey = current?.sortKey ?: (repository.maxSortKey(scope.kind, scope.id) + 1L)
        // The section being updated is left out of the base, so its old text is not counted
        // alongside the new text.
        val afterText = renderWith(
            existing.filter { current == null || it.id != current.id },
            MemorySnapshot(snapshotId, "section", heading, body, sortKey)
        )
        val afterChars = FormatUtils.codePointLength(afterText)
        // Example: if the brief with the new section would render to 8100 chars, that exceeds 8000
        // and the write is refused even though the section itself is under 2000.
        if (afterChars > 8000) {
            return reject(
                scope,
                "E_BUDGET_OVER",
                budgetOverMessage("团队背景（${room.name}）", FormatUtils.codePointLength(existingText), 8000, afterChars),
                source,
                FormatUtils.codePointLength(existingText),
                8000
            )
        }

        val now = clock()
        val entry: MemoryEntryEntity
        val op: String
        // An update keeps the id, kind, heading, createdAt and sortKey, bumps the revision, and
        // marks the entry verified again.
        if (current != null) {
            entry = current.copy(
                text = text.trim(),
                sourceKind = resolvedSource.kind,
                sourceId = resolvedSource.id,
                sourceTs = resolvedSource.ts,
                verified = 1,
                updatedAt = now,
                revision = current.revision + 1
            )
            op = "update"
        } else {
            val entryId = newEntryId()
            val newSortKey = repository.maxSortKey(scope.kind, scope.id) + 1L
            entry = MemoryEntryEntity(
                entryId,
                scope.kind,
                scope.id,
                "section",
                heading,
                text.trim(),
                resolvedSource.kind,
                resolvedSource.id,
                resolvedSource.ts,
                1,
                now,
                now,
                1,
                newSortKey
            )
            op = "create"
        }
        repository.runInTransaction {
            // The update path also writes through insertEntry, relying on it to overwrite the row
            // with the same id.
            repository.insertEntry(entry)
            repository.insertEntryVersion(newVersion(entry, op, reason, null, now))
            syncLegacyStore(scope, reason, now)
            pruneVersions(scope, entry.id)
            logWrite(
                "team_brief_write",
                null,
                "ok",
                afterText,
                afterChars - FormatUtils.codePointLength(existingText),
                reason
            )
        }
        return LoadResult.LoadSuccess(afterChars, 2, entry.id, false)
    }

    /**
     * Replaces a bot's whole memory with UI-edited text, with no format, reason or source checks.
     * Empty content clears every entry; otherwise writeRawEntry stores it as a single raw entry.
     */
    suspend fun replaceBotMemory(botId: String, content: String, reason: String): Any {
        val scope = MemoryScope("bot", botId)
        val bot = repository.teamBotRepository.getTeamBotById(botId)
            ?: return reject(scope, "E_OWNER_NOT_FOUND", "找不到这个 Bot，记忆未写入。", null)
        if (bot.memoryEnabled != 1) {
            return reject(
                scope,
                "E_FORBIDDEN",
                "「${bot.name}」的私有记忆已关闭（memory_enabled=0）：不注入，也不允许写。请先打开「记忆」。",
                null
            )
        }
        val body = content.trim()
        val chars = FormatUtils.codePointLength(body)
        // The limit applies to the trimmed content itself; exactly 4000 code points is accepted.
        if (chars <= 4000) {
            val now = clock()
            repository.runInTransaction {
                // Empty after trim means clear; syncLegacyStore then mirrors the now-empty entry
                // list.
                if (body.isEmpty()) {
                    repository.deleteEntries(scope.kind, scope.id)
                } else {
                    writeRawEntry(scope, body, reason, now, "create")
                }
                syncLegacyStore(scope, reason, now)
                logWrite("bot_memory_replace", botId, "ok", body, chars, reason)
            }
            return LoadResult.LoadSuccess(if (body.isEmpty()) 0 else chars, 6, null, false)
        }
        val label = "Bot 私有记忆（${bot.name}）"
        // The current size in the refusal is taken from the legacy mirror text, not from the
        // entries.
        val message = budgetOverMessage(label, FormatUtils.codePointLength(loadBotMemory(botId)), 4000, chars)
        return reject(scope, "E_BUDGET_OVER", message, null, FormatUtils.codePointLength(loadBotMemory(botId)), 4000)
    }

    /**
     * Team counterpart of replaceBotMemory: an 8000 limit, no enabled check, and an over-budget
     * refusal that takes the current size from room.brief.
     */
    suspend fun replaceTeamBrief(roomId: String, content: String, reason: String): Any {
        val scope = MemoryScope("room", roomId)
        val room = repository.teamRoomRepository.getTeamRoomById(roomId)
            ?: return reject(scope, "E_OWNER_NOT_FOUND", "找不到这个团队，团队背景未写入。", null)
        val body = content.trim()
        val chars = FormatUtils.codePointLength(body)
        if (chars > 8000) {
            val message = budgetOverMessage(
                "团队背景（${room.name}）",
                FormatUtils.codePointLength(room.brief),
                8000,
                chars
            )
            return reject(scope, "E_BUDGET_OVER", message, null, FormatUtils.codePointLength(room.brief), 8000)
        }
        val now = clock()
        repository.runInTransaction {
            if (body.isEmpty()) {
                repository.deleteEntries(scope.kind, scope.id)
            } else {
                writeRawEntry(scope, body, reason, now, "create")
            }
            syncLegacyStore(scope, reason, now)
            logWrite("team_brief_replace", null, "ok", body, chars, reason)
        }
        return LoadResult.LoadSuccess(chars, 6, null, false)
    }

    // Stores UI-edited text as a single "raw" entry, updating the existing raw entry when there is one.
    private suspend fun writeRawEntry(scope: MemoryScope, text: String, reason: String, now: Long, op: String) {
        // Only the first entry returned is considered. If it is not raw, the path below clears
        // everything and creates a new raw entry.
        val raw = repository.memoryDao.findEntries(scope.kind, scope.id).firstOrNull()?.takeIf { it.kind == "raw" }
        if (raw != null) {
            // The text replaces the whole memory, so the owner's other entries go.
            repository.memoryDao.findEntries(scope.kind, scope.id).filter { it.id != raw.id }.forEach { repository.memoryDao.deleteEntry(it.id) }
            // Reusing the raw entry keeps its id, createdAt and sortKey and continues its revision
            // chain. The text is marked unverified with a ui:memory-edit source.
            val updated = raw.copy(
                text = text,
                sourceKind = "user",
                sourceId = "ui:memory-edit",
                sourceTs = now,
                verified = 0,
                updatedAt = now,
                revision = raw.revision + 1
            )
            repository.insertEntry(updated)
            repository.insertEntryVersion(newVersion(updated, "update", reason, null, now))
            pruneVersions(scope, updated.id)
            return
        }
        // No reusable raw entry: clear the owner and start fresh at revision 1 and sortKey 1, with
        // verified 0.
        repository.deleteEntries(scope.kind, scope.id)
        val created = MemoryEntryEntity(
            newEntryId(),
            scope.kind,
            scope.id,
            "raw",
            null,
            text,
            "user",
            "ui:memory-edit",
            now,
            0,
            now,
            now,
            1,
            1L
        )
        repository.insertEntry(created)
        // op takes effect only on this path; the reuse path always records 'update'.
        repository.insertEntryVersion(newVersion(created, op, reason, null, now))
        pruneVersions(scope, created.id)
    }

    // Mirrors the rendered entries into the bot memory table or the room brief.
    internal suspend fun syncLegacyStore(scope: MemoryScope, reason: String, now: Long) {
        // Re-reads entries inside the caller's transaction block, so it reflects writes made just
        // before. Call it after entry changes, not before.
        val rendered = FormatUtils.renderSnapshot(
            repository.memoryDao.findEntries(scope.kind, scope.id).map { toSnapshot(it) }
        )
        // For bots, an empty rendering deletes the memory row instead of storing blank content.
        // For rooms, the rendered text is always written into the brief, even when empty.
        if (scope.isBot) {
            if (rendered.isEmpty()) {
                repository.botMemoryDao.deleteByBotId(scope.id)
            } else {
                // reason is stored on the mirrored row; applyReflection passes its actor name here
                // instead.
                repository.botMemoryDao.upsert(BotMemoryEntity(scope.id, rendered, now, reason))
            }
        } else {
            repository.teamRoomRepository.updateBrief(rendered, reason, now, scope.id)
        }
    }

    /**
     * Applies delete and update operations to one bot's entries inside one transaction block. On
     * success it returns the JSON snapshot taken beforehand, the ids actually applied and the
     * note. A ReflectionException from any step becomes ReflectionRejected carrying that step's
     * index.
     */
    suspend fun applyReflection(
        botId: String,
        operations: List<ReflectionOp>,
        reason: String,
        note: String?,
        actor: String = "reflection"
    ): ReflectionOutcome {
        // Only ids that were deleted or actually updated are added here.
        val applied = ArrayList<String>()
        return try {
            repository.runInTransaction {
                val scope = MemoryScope("bot", botId)
                // Taken before any operation, so restoreSnapshot can return the bot to exactly
                // this state.
                val snapshot = snapshotBotEntries(botId)
                // Any action other than 'delete' is handled as an update. An update whose entry is
                // missing or owned elsewhere is skipped without error, because updateForReflection
                // returns false.
                operations.forEachIndexed { index, operation ->
                    if (operation.action == "delete") {
                        // A delete naming another owner's entry is refused here; a missing entry
                        // passes this test and is refused by deleteForReflection.
                        val target = repository.findEntry(operation.entryId)
                        if (target != null && (target.ownerScope != scope.kind || target.ownerId != scope.id)) {
                            throw ReflectionException(index, "E_ENTRY_NOT_FOUND", "第 ${index + 1} 条引用的条目不存在。")
                        }
                        deleteForReflection(operation.entryId, reason, index)
                        applied.add(operation.entryId)
                    } else if (updateForReflection(scope, operation.entryId, operation.topic, operation.text, index, reason)) {
                        applied.add(operation.entryId)
                    }
                }
                // Sync runs once, after all operations, with the actor name as the mirror's
                // reason.
                syncLegacyStore(scope, actor, clock())
                ReflectionApplied(snapshot, applied, note)
            }
        } catch (e: ReflectionException) {
            val scope = MemoryScope("bot", botId)
            // The failure is logged through reject; its LoadFailure is not returned, and the
            // caller gets ReflectionRejected instead.
            reject(scope, e.code, e.detail, null)
            ReflectionRejected(e.index, e.code, e.detail)
        }
    }

    /**
     * Writes a version before removing the row. That version records revision + 1 with the removed
     * text and a reflection source, so deleting revision 3 leaves a version 4 holding the
     * revision-3 text. No sync runs here; applyReflection syncs once at the end.
     */
    internal suspend fun deleteForReflection(entryId: String, reason: String, index: Int) {
        val entry = repository.findEntry(entryId)
            ?: throw ReflectionException(index, "E_ENTRY_NOT_FOUND", "第 ${index + 1} 条引用的条目不存在。")
        val now = clock()
        val version = MemoryEntryVersionEntity(
            newEntryId(),
            entry.id,
            entry.ownerScope,
            entry.ownerId,
            1 + entry.revision,
            entry.text,
            "reflection",
            "reflection",
            now,
            reason,
            "reflection delete",
            "delete",
            now
        )
        repository.insertEntryVersion(version)
        repository.memoryDao.deleteEntry(entryId)
    }

    /**
     * Returns false for entries that are missing or belong to another owner. Throws
     * ReflectionException (0-based index, shown 1-based in messages) for invalid text, and returns
     * true after writing. There are no minimum-length, transcript or body-heading checks like
     * validateEntry's.
     */
    internal suspend fun updateForReflection(
        scope: MemoryScope,
        entryId: String,
        topic: String?,
        text: String,
        index: Int,
        reason: String
    ): Boolean {
        val entry = repository.findEntry(entryId) ?: return false
        if (entry.ownerScope != scope.kind) return false
        if (entry.ownerId != scope.id) return false
        val body = text.trim()
        val chars = FormatUtils.codePointLength(body)
        if (chars == 0) {
            throw ReflectionException(index, "E_FORMAT_EMPTY", "第 ${1 + index} 条 update/merge 正文为空。")
        }
        if (chars > 600) {
            throw ReflectionException(index, "E_ENTRY_TOO_LONG", "第 ${1 + index} 条 $chars 字，超过单条上限 600。")
        }
        if (FormatUtils.looksLikeSecret(body)) {
            throw ReflectionException(index, "E_FORMAT_SECRET", "第 ${1 + index} 条正文疑似包含密钥。")
        }
        if (topic != null && !topic.isBlank() && !FormatUtils.isShortSingleLine(topic)) {
            throw ReflectionException(index, "E_FORMAT_HEADING", "第 ${1 + index} 条 topic 非法。")
        }
        // A non-blank topic turns the entry into a section; otherwise the existing kind is kept.
        val kind = if (topic != null && !topic.isBlank()) "section" else entry.kind
        // The budget check renders the other entries plus this one in its new form at its old
        // sortKey; a total that would reach 4100 throws E_BUDGET_OVER.
        val others = repository.memoryDao.findEntries(scope.kind, scope.id).filter { it.id != entry.id }
        val rendered = FormatUtils.renderSnapshot(
            others.map { toSnapshot(it) } + MemorySnapshot(entry.id, kind, topic ?: entry.section, body, entry.sortKey)
        )
        if (FormatUtils.codePointLength(rendered) > 4000) {
            throw ReflectionException(
                index,
                "E_BUDGET_OVER",
                "第 ${1 + index} 条应用后记忆 ${FormatUtils.codePointLength(rendered)} 字超过上限 4000。"
            )
        }
        val now = clock()
        // Reflection edits are marked unverified with a reflection source, and the revision is
        // bumped.
        val updated = entry.copy(
            kind = kind,
            section = topic ?: entry.section,
            text = body,
            sourceKind = "reflection",
            sourceId = "reflection",
            sourceTs = now,
            verified = 0,
            updatedAt = now,
            revision = entry.revision + 1
        )
        repository.insertEntry(updated)
        repository.insertEntryVersion(newVersion(updated, "update", reason, "reflection", now))
        pruneVersions(scope, entry.id)
        return true
    }

    /**
     * Read failures are swallowed and return an empty list, so a failed read looks the same as an
     * owner with no entries.
     */
    suspend fun loadBotEntries(botId: String): List<MemoryEntryEntity> =
        runCatching { repository.memoryDao.findEntries("bot", botId) }.getOrDefault(emptyList())

    suspend fun loadRoomEntries(roomId: String): List<MemoryEntryEntity> =
        runCatching { repository.memoryDao.findEntries("room", roomId) }.getOrDefault(emptyList())

    /**
     * Serializes every stored field except owner scope and owner id. A null section or source
     * value is left out by JSONObject.put, and restoreSnapshot's isNull check reads a missing key
     * as null.
     */
    suspend fun snapshotBotEntries(botId: String): String {
        val entries = repository.memoryDao.findEntries("bot", botId)
        val array = JSONArray()
        for (entry in entries) {
            array.put(
                JSONObject()
                    .put("id", entry.id)
                    .put("kind", entry.kind)
                    .put("section", entry.section)
                    .put("text", entry.text)
                    .put("source_kind", entry.sourceKind)
                    .put("source_id", entry.sourceId)
                    .put("source_ts", entry.sourceTs)
                    .put("verified", entry.verified)
                    .put("created_at", entry.createdAt)
                    .put("updated_at", entry.updatedAt)
                    .put("revision", entry.revision)
                    .put("sort_key", entry.sortKey)
            )
        }
        return array.toString()
    }

    /**
     * Reads the mirrored bot memory text rather than the entries; any failure yields an empty
     * string.
     */
    suspend fun loadBotMemory(botId: String): String =
        runCatching { repository.getBotMemory(botId)?.content ?: "" }.getOrDefault("")

    /**
     * Reads the room's brief text; a missing room or a failed read yields an empty string.
     */
    suspend fun loadTeamBrief(roomId: String): String =
        runCatching { repository.teamRoomRepository.getTeamRoomById(roomId)?.brief ?: "" }.getOrDefault("")

    /**
     * Builds the memory block for a prompt from the mirrored bot memory and the room brief. Bot
     * memory is included only when sessionMemory is true and the bot exists with memory enabled;
     * the brief needs only a room that is found. Lookup failures count as absent rather than
     * throwing.
     */
    suspend fun buildPromptFragment(botId: String?, roomId: String?, sessionMemory: Boolean): MemoryPromptFragment {
        val bot = if (botId != null) {
            runCatching { repository.teamBotRepository.getTeamBotById(botId) }.getOrNull()
        } else {
            null
        }
        val botEnabled = sessionMemory && bot != null && bot.memoryEnabled == 1
        val botMemory = if (!botEnabled || botId == null) {
            ""
        } else {
            runCatching { repository.getBotMemory(botId)?.content ?: "" }.getOrDefault("")
        }
        val room = if (roomId != null) {
            runCatching { repository.teamRoomRepository.getTeamRoomById(roomId) }.getOrNull()
        } else {
            null
        }
        val brief = room?.brief ?: ""
        val handle = bot?.handle?.let { "@$it" }
        val roomName = room?.name
        val botText = botMemory.trim()
        val briefText = brief.trim()

        val fragment = if (botText.isEmpty() && briefText.isEmpty()) {
            // Nothing to inject: text is null and every count is zero.
            MemoryPromptFragment(null, 0, 0, 0, 0, 0)
        } else {
            var text = PromptFragments.build(botText, briefText, handle, roomName, botText, briefText)
            // This cap counts UTF-16 chars (String.length), unlike the code-point budgets used
            // when writing.
            if (text.length > 12000) {
                // Trim bot memory first, then the brief, for at most 12 rounds.
                var botKeep = botText.length
                var briefKeep = briefText.length
                var rounds = 0
                // Each round cuts the overflow from bot memory until it is empty, then from the
                // brief. With text at 12500 and botText at 3000, round one sets botKeep to 2500.
                // The loop stops below the cap, after 12 rounds, or when both parts are empty, so
                // the result can stay above 12000.
                while (text.length > 12000 && rounds < 12) {
                    rounds++
                    val overflow = text.length - 12000
                    if (botKeep > 0) {
                        botKeep -= overflow
                        if (botKeep < 0) botKeep = 0
                    } else {
                        // Both budgets are exhausted; nothing is left to cut.
                        if (briefKeep <= 0) break
                        briefKeep -= overflow
                        if (briefKeep < 0) briefKeep = 0
                    }
                    val botPart = PromptFragments.truncate(botKeep, botText)
                    val briefPart = PromptFragments.truncate(briefKeep, briefText)
                    text = PromptFragments.build(botText, briefText, handle, roomName, botPart, briefPart)
                    if (botPart.isEmpty() && briefPart.isEmpty()) break
                }
                val botPart = PromptFragments.truncate(botKeep, botText)
                val briefPart = PromptFragments.truncate(briefKeep, briefText)
                // Sums the chars dropped from each source. If truncate kept 2500 of 3000 bot chars
                // and the whole brief, truncated is 500.
                val truncated = (briefText.length - briefPart.length) + (botText.length - botPart.length)
                MemoryPromptFragment(text, botText.length, briefText.length, botPart.length, briefPart.length, truncated)
            } else {
                MemoryPromptFragment(text, botText.length, briefText.length, botText.length, briefText.length, 0)
            }
        }

        // The log carries ids cut to 8 chars and sizes only, never memory text.
        val botShort = if (botId != null) botId.take(8) else "-"
        val roomShort = if (roomId != null) roomId.take(8) else "-"
        AppLog.d(
            "TeamMemory",
            "prompt bot=$botShort room=$roomShort botEnabled=$botEnabled sessionMemory=$sessionMemory" +
                " botChars=${fragment.botChars} briefChars=${fragment.briefChars}" +
                " injectedBot=${fragment.injectedBotChars} injectedBrief=${fragment.injectedBriefChars}" +
                " truncated=${fragment.truncatedChars} fragmentChars=${fragment.text?.length ?: 0}"
        )
        return fragment
    }

    /**
     * Resolves a cited source to a timestamp, kind and id only when the record exists and belongs
     * to the target owner. Checks run in order: presence, kind in SOURCE_KINDS, a non-empty id,
     * then a lookup and scope check per kind. Task, session and message return inside the when;
     * any other accepted kind falls through to the tool-id parsing below.
     */
    suspend fun resolveSource(
        source: MemorySource?,
        scope: MemoryScope,
        botId: String?,
        roomId: String?,
        sessionId: String?
    ): SourceResolution {
        if (source == null) {
            return SourceRejected(
                "E_SOURCE_MISSING",
                "缺少来源（source）：记忆必须能追溯到一次任务、会话、消息或工具调用。"
            )
        }
        val kind = source.kind
        if (!FormatUtils.SOURCE_KINDS.contains(kind)) {
            return SourceRejected(
                "E_SOURCE_KIND_INVALID",
                "来源类型「$kind」不支持；只能是 task / session / message / tool。"
            )
        }
        val givenId = source.id?.trim() ?: ""
        // A session source without id falls back to the current session.
        val id = if (givenId.isEmpty() && kind == "session") sessionId?.trim() ?: "" else givenId
        // Reached by a blank id of any kind, or by a session source with a blank id when there is
        // no current session.
        if (id.isEmpty()) {
            return SourceRejected("E_SOURCE_MISSING", "来源缺少 id：task / session / message 必须给记录 id。")
        }

        when (kind) {
            "task" -> {
                val task = repository.teamTaskDao.getTask(id)
                    ?: return SourceRejected("E_SOURCE_NOT_FOUND", "来源 task `$id` 在 team_tasks 里不存在，记忆未写入。")
                // A bot may cite a task it sent or received; a room may cite only tasks whose
                // roomId matches.
                val outOfScope = if (scope.isBot) {
                    task.toBotId != botId && task.fromBotId != botId
                } else {
                    task.roomId != roomId
                }
                if (outOfScope) {
                    return SourceRejected(
                        "E_SOURCE_OUT_OF_SCOPE",
                        "来源 task `$id" + (if (scope.isBot) {
                            "` 不是这个 Bot 参与的任务，不能作为它私有记忆的依据。"
                        } else {
                            "` 属于另一个团队，不能作为本团队背景的依据。"
                        })
                    )
                }
                // The timestamp prefers finishedAt and falls back to createdAt for unfinished
                // tasks.
                return SourceResolved(ResolvedSource(task.finishedAt ?: task.createdAt, kind, id))
            }
            "session" -> {
                val session = repository.chatSessionDao.getSession(id)
                    ?: return SourceRejected("E_SOURCE_NOT_FOUND", "来源 session `$id` 在 sessions 里不存在，记忆未写入。")
                if (!isSessionInScope(session, scope, botId, roomId, sessionId)) {
                    return SourceRejected(
                        "E_SOURCE_OUT_OF_SCOPE",
                        "来源 session `$id` 不属于${if (scope.isBot) "这个 Bot" else "本团队"}，不能作为依据。"
                    )
                }
                // Session sources take the session's updatedAt as their timestamp.
                return SourceResolved(ResolvedSource(session.updatedAt, kind, id))
            }
            "message" -> {
                val message = repository.getMessage(id)
                    ?: return SourceRejected("E_SOURCE_NOT_FOUND", "来源 message `$id` 在 messages 里不存在，记忆未写入。")
                // A message whose session cannot be found is reported as out of scope, not as not
                // found.
                val session = repository.chatSessionDao.getSession(message.sessionId)
                if (session != null && isSessionInScope(session, scope, botId, roomId, sessionId)) {
                    return SourceResolved(ResolvedSource(message.createdAt, kind, id))
                }
                return SourceRejected(
                    "E_SOURCE_OUT_OF_SCOPE",
                    "来源 message `$id` 所在的会话不属于${if (scope.isBot) "这个 Bot" else "本团队"}，不能作为依据。"
                )
            }
        }

        // Tool sources are addressed as <message_id>#<toolUseId>.
        val hashIndex = id.indexOf('#')
        // Requires text on both sides of the first '#'. '#abc' and 'm1#' are refused, while
        // 'm1#t1' splits into m1 and t1; any later '#' stays in the tool part.
        if (hashIndex <= 0 || hashIndex == id.length - 1) {
            return SourceRejected("E_SOURCE_KIND_INVALID", "来源 tool 的 id 必须是 `<message_id>#<toolUseId>`。")
        }
        val messageId = id.substring(0, hashIndex)
        val toolUseId = id.substring(hashIndex + 1)
        val message = repository.getMessage(messageId)
        // The tool-use id only has to appear as a substring of the message's parts JSON; that JSON
        // is not parsed.
        if (message == null || !message.partsJson.contains(toolUseId)) {
            return SourceRejected(
                "E_SOURCE_NOT_FOUND",
                "来源 tool `$id` 在 message `$messageId` 的 parts 里找不到，记忆未写入。"
            )
        }
        val session = repository.chatSessionDao.getSession(message.sessionId)
        if (session != null && isSessionInScope(session, scope, botId, roomId, sessionId)) {
            return SourceResolved(ResolvedSource(message.createdAt, kind, id))
        }
        return SourceRejected(
            "E_SOURCE_OUT_OF_SCOPE",
            "来源 tool `$id` 所在的会话不属于${if (scope.isBot) "这个 Bot" else "本团队"}，不能作为依据。"
        )
    }

    /**
     * The current session is always in scope. Otherwise a bot needs a task in that session that it
     * sent or received. A room matches on the session's own roomId or on any of its tasks' roomId.
     */
    suspend fun isSessionInScope(
        session: ChatSessionEntity,
        scope: MemoryScope,
        botId: String?,
        roomId: String?,
        currentSessionId: String?
    ): Boolean {
        if (currentSessionId != null && session.id == currentSessionId) return true
        val tasks = repository.teamTaskDao.getTasksBySession(session.id)
        return if (scope.isBot) {
            tasks.any { it.toBotId == botId || it.fromBotId == botId }
        } else {
            session.roomId == roomId || tasks.any { it.roomId == roomId }
        }
    }

    /**
     * Uses the caller's copy for the expected revision and the stored row, if still present, as
     * the entry to revert. If the row has changed since the caller read it, rollbackEntry refuses
     * it as stale.
     */
    suspend fun revertEntry(entry: MemoryEntryEntity, force: Boolean, reason: String): Any {
        val current = repository.findEntry(entry.id) ?: entry
        return rollbackEntry(current, entry.revision, force, reason)
    }

    /**
     * Undoes the latest change to one entry. Above revision 1, the previous version's text comes
     * back as a new revision; at revision 1, the entry is deleted. Bot owners must exist with
     * memory enabled, while rooms are not checked. force does not bypass the expectedRevision
     * check, only the newer-writes check.
     */
    suspend fun rollbackEntry(
        entry: MemoryEntryEntity,
        expectedRevision: Int?,
        force: Boolean,
        reason: String
    ): Any {
        val scope = MemoryScope(entry.ownerScope, entry.ownerId)
        if (scope.isBot) {
            val bot = repository.teamBotRepository.getTeamBotById(entry.ownerId)
                ?: return reject(scope, "E_OWNER_NOT_FOUND", "找不到这个 Bot，撤销被拒绝。", null)
            if (bot.memoryEnabled != 1) {
                return reject(
                    scope,
                    "E_FORBIDDEN",
                    "「${bot.name}」的私有记忆已关闭（memory_enabled=0）：不允许撤销。",
                    null
                )
            }
        }
        if (expectedRevision != null && expectedRevision != entry.revision) {
            return reject(
                scope,
                "E_ROLLBACK_STALE",
                "这条记忆在界面上被打开后又被改过（当前 v${entry.revision}，你看到的是 v$expectedRevision），默认不覆盖。请刷新后再试，或选择强制撤销。",
                null
            )
        }

        // At revision 3 the base is version 2's text and the entry moves to revision 4 as a
        // 'revert', so history only grows. If version 2 has been pruned, the revert is refused.
        if (entry.revision > 1) {
            val base = repository.memoryDao.findVersion(entry.id, entry.revision - 1)
                ?: return reject(scope, "E_ROLLBACK_NO_BASE", "找不到上一版（版本可能已被裁剪），无法撤销。", null)
            // Any write the repository counts for this owner since the base version was created
            // blocks the revert unless force is set.
            val newerWrites = repository.countWritesSince(scope.kind, scope.id, base.createdAt, entry.id)
            if (newerWrites > 0 && !force) {
                return reject(
                    scope,
                    "E_ROLLBACK_STALE",
                    "这条记忆的上一版之后，这个" + (if (scope.isBot) " Bot" else "团队") + "还有 " + newerWrites +
                        " 次新写入；直接撤销可能覆盖更新的内容。默认不合并、不覆盖——如确认要回到旧版，请用「强制撤销」。",
                    null
                )
            }
            val now = clock()
            val revision = entry.revision + 1
            val reverted = entry.copy(
                text = base.text,
                sourceKind = "user",
                sourceId = "ui:memory-revert",
                sourceTs = now,
                verified = 0,
                updatedAt = now,
                revision = revision
            )
            repository.runInTransaction {
                repository.insertEntry(reverted)
                repository.insertEntryVersion(newVersion(reverted, "revert", reason, null, now))
                syncLegacyStore(scope, reason, now)
                pruneVersions(scope, reverted.id)
            }
            // The reported size is re-read from the mirror after the sync.
            val rendered = if (!scope.isBot) loadTeamBrief(scope.id) else loadBotMemory(scope.id)
            return LoadResult.LoadSuccess(FormatUtils.codePointLength(rendered), 2, entry.id, false)
        }

        // At revision 1, undoing the creation means deleting the entry, guarded by the writes
        // counted since the entry was created.
        val newerWrites = repository.countWritesSince(scope.kind, scope.id, entry.createdAt, entry.id)
        if (newerWrites > 0 && !force) {
            return reject(
                scope,
                "E_ROLLBACK_STALE",
                "这条记忆之后，这个" + (if (scope.isBot) " Bot" else "团队") + "还有 " + newerWrites +
                    " 次新写入；默认不覆盖——如确认要撤销这条，请用「强制撤销」。",
                null
            )
        }
        val now = clock()
        repository.runInTransaction {
            // The delete version keeps the removed text at the current revision.
            repository.insertEntryVersion(newVersion(entry, "delete", reason, null, now))
            repository.memoryDao.deleteEntry(entry.id)
            syncLegacyStore(scope, reason, now)
        }
        val rendered = if (!scope.isBot) loadTeamBrief(scope.id) else loadBotMemory(scope.id)
        return LoadResult.LoadSuccess(FormatUtils.codePointLength(rendered), 2, entry.id, false)
    }

    // Keeps at most 20 versions per entry and 200 per owner.
    suspend fun pruneVersions(scope: MemoryScope, entryId: String) {
        // Only the excess is trimmed. 23 versions of one entry trims 3, and the owner total is
        // counted after that trim.
        val entryCount = repository.memoryDao.countVersions(entryId)
        if (entryCount > 20) {
            repository.memoryDao.trimEntryVersions(entryId, entryCount - 20)
        }
        val ownerCount = repository.memoryDao.countOwnerVersions(scope.kind, scope.id)
        if (ownerCount > 200) {
            repository.memoryDao.trimOwnerVersions(scope.kind, scope.id, ownerCount - 200)
        }
    }

    /**
     * Replaces all of a bot's entries with a snapshotBotEntries JSON string. Ids, revisions and
     * timestamps are kept as recorded, and a 'restore' version is written for each entry. The bot
     * and memory_enabled are not checked.
     */
    suspend fun restoreSnapshot(botId: String, snapshotJson: String, reason: String): Any {
        // Any parse error turns entries into null. Required keys are id, kind, text, source_kind,
        // created_at and updated_at; verified, revision and sort_key default to 0, 1 and 0.
        val entries = runCatching {
            val array = JSONArray(snapshotJson)
            (0 until array.length()).map { index ->
                val json = array.getJSONObject(index)
                // Owner fields stay empty here and are filled in at restore time, so a snapshot is
                // tied to no owner until it is applied.
                MemoryEntryEntity(
                    json.getString("id"),
                    "",
                    "",
                    json.getString("kind"),
                    if (json.isNull("section")) null else json.getString("section"),
                    json.getString("text"),
                    json.getString("source_kind"),
                    if (json.isNull("source_id")) null else json.getString("source_id"),
                    if (json.isNull("source_ts")) null else json.getLong("source_ts"),
                    json.optInt("verified", 0),
                    json.getLong("created_at"),
                    json.getLong("updated_at"),
                    json.optInt("revision", 1),
                    json.optLong("sort_key", 0L)
                )
            }
        }.getOrNull()
        if (entries == null) {
            return reject(MemoryScope("bot", botId), "E_BAD_SNAPSHOT", "反思快照损坏，无法撤销。", null)
        }
        val scope = MemoryScope("bot", botId)
        // Restoring an empty snapshot onto an empty memory is a no-op success; an empty snapshot
        // over existing entries clears them.
        if (entries.isEmpty() && loadBotEntries(botId).isEmpty()) {
            return LoadResult.LoadSuccess(0, 6, null, false)
        }
        val now = clock()
        repository.runInTransaction {
            repository.deleteEntries(scope.kind, scope.id)
            for (entry in entries) {
                val restored = entry.copy(ownerScope = scope.kind, ownerId = scope.id)
                repository.insertEntry(restored)
                // Restored entries keep their snapshot revision, and each one's version is
                // recorded at that revision.
                repository.insertEntryVersion(newVersion(restored, "restore", reason, "reflection", now))
            }
            syncLegacyStore(scope, reason, now)
        }
        val rendered = loadBotMemory(botId)
        return LoadResult.LoadSuccess(FormatUtils.codePointLength(rendered), 6, null, false)
    }

    /**
     * Applies a reflection run's checked proposals (applyReflection, ReflectionApplyCoroutine.kt) in
     * one transaction: a refused proposal rolls the whole batch back and comes back with its index.
     * [fingerprint] is the hash of the bot's entries taken before the model call; [sessionId] is
     * the run's transcript session, which a "session" source may name.
     */
    suspend fun applyProposals(botId: String, proposals: List<Proposal>, fingerprint: String, sessionId: String): ApplyResult =
        try {
            repository.runInTransaction {
                // The qualified name selects the top-level app.core.applyReflection rather than
                // this class's member of the same name.
                app.core.applyReflection(botId, this, fingerprint, proposals, "reflection", ArrayList(), sessionId)
            }
        } catch (e: CodedException) {
            // Only CodedException is mapped to ApplyFailure with its status, code and detail;
            // other exceptions propagate to the caller.
            ApplyFailure(e.status, e.code, e.detail)
        }
}
