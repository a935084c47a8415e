/*
 * Applies a batch of reflection proposals to one bot's memory. It first hashes the current entries
 * and aborts if the hash differs from expectedHash. It then runs each add, update, merge or delete
 * through the MemoryWriter in list order, appending records to the caller's resultList. Invalid
 * proposals throw a CodedException carrying their zero-based index. Afterwards memory is re-read
 * and rendered; over 4000 code points throws, otherwise the legacy store is synced and the write
 * logged.
 */
package app.core

import app.core.MemoryWriteResult.LoadFailure
import app.core.MemoryWriteResult.LoadSuccess

/** 把通过预检的批次真正落地。 */
internal suspend fun applyReflection(
    botId: String, store: MemoryWriter, expectedHash: String, ops: List<Proposal>,
    memoryKey: String, resultList: ArrayList<ReflectionChange>, origin: String,
): AppliedResult {
    val scope = MemoryScope("bot", botId)
    val current = store.repository.memoryDao.findEntries("bot", botId)
        .map { store.toSnapshot(it) }
    // The snapshot hash must match before anything is written, so a changed memory throws here
    // with no edits made.
    if (ProposalUtils.hashText(current) != expectedHash) {
        throw CodedException("E_REFLECTION_STALE", "反思期间记忆被改过（用户在应用前写入），整批放弃，不改任何内容。", 0)
    }
    val owner = store.repository.teamBotRepository.getTeamBotById(botId) ?: throw CodedException("E_OWNER_NOT_FOUND", "找不到这个 Bot。", 0)
    // Exceptions carry i while messages show i + 1, e.g. the third proposal is index 2 and "第 3
    // 条".
    ops.forEachIndexed { i, p ->
        when (p.op) {
            "add" -> {
                // Only the first source is used; an empty sources list throws.
                val src = p.sources.firstOrNull()
                    ?: throw CodedException("E_SOURCE_MISSING", "第 ${i + 1} 条提案缺少来源。", i)
                val written = store.writeBotMemory(
                    botId, p.topic, p.content, p.reason ?: "reflection", memoryKey,
                    MemorySource(src.kind, src.id), origin, null,
                )
                // A success with a null entryId adds no change record.
                when (written) {
                    is LoadSuccess -> written.entryId?.let { resultList += ReflectionChange("add", it, null, p.content) }
                    is LoadFailure -> throw CodedException(written.code, written.detail, i)
                }
            }
            "update" -> {
                val entryId = p.entryId
                    ?: throw CodedException("E_ENTRY_NOT_FOUND", "第 ${i + 1} 条 update 缺少 entry_id。", i)
                // The old text is read before updating so the record can show it, or null if no
                // entry is found.
                val before = store.repository.findEntry(entryId)?.text
                val ok = store.updateForReflection(scope, entryId, p.topic, p.content, i, memoryKey)
                resultList += ReflectionChange("update", entryId, before, p.content)
                if (!ok) throw CodedException("E_ENTRY_NOT_FOUND", "第 ${i + 1} 条 update 的条目不存在。", i)
            }
            "merge" -> {
                // Duplicates are dropped first, so [5, 5] counts as one id and fails the two-entry
                // check; the first distinct id receives the merged content.
                val ids = p.entryIds.distinct()
                if (ids.size < 2) throw CodedException("E_MERGE_NEEDS_TWO", "第 ${i + 1} 条 merge 需要至少 2 条。", i)
                val keep = ids.first()
                // mapNotNull drops missing entries, so a size mismatch means some id was not
                // found.
                val sourceTexts = ids.mapNotNull { store.repository.findEntry(it)?.text }
                if (sourceTexts.size != ids.size) throw CodedException("E_ENTRY_NOT_FOUND", "第 ${i + 1} 条 merge 引用了不存在的条目。", i)
                store.updateForReflection(scope, keep, p.topic, p.content, i, memoryKey)
                ids.drop(1).forEach { store.deleteForReflection(it, memoryKey, i) }
                // Old texts are joined with a separator, e.g. "a\n---\nb".
                resultList += ReflectionChange("merge", keep, sourceTexts.joinToString("\n---\n"), p.content)
            }
            "delete" -> {
                val entryId = p.entryId
                    ?: throw CodedException("E_ENTRY_NOT_FOUND", "第 ${i + 1} 条 delete 缺少 entry_id。", i)
                val before = store.repository.findEntry(entryId)
                    ?: throw CodedException("E_ENTRY_NOT_FOUND", "第 ${i + 1} 条 delete 的条目不存在。", i)
                store.deleteForReflection(entryId, memoryKey, i)
                resultList += ReflectionChange("delete", entryId, before.text, null)
            }
            else -> throw CodedException("E_OP_INVALID", "第 ${i + 1} 条 op 不支持。", i)
        }
    }
    // 重算记忆并检查整体预算，超限整批回滚。
    val after = store.repository.memoryDao.findEntries(scope.kind, scope.id).map { store.toSnapshot(it) }
    val newMemory = FormatUtils.renderSnapshot(after)
    // Length is counted in code points; the index ops.size points past the last proposal, marking
    // the batch as a whole.
    if (FormatUtils.codePointLength(newMemory) > 4000) {
        throw CodedException("E_BUDGET_OVER",
            "整批应用后记忆 ${FormatUtils.codePointLength(newMemory)} 字超过上限 4000，整批回滚。", ops.size)
    }
    // Sync and logging run only once the budget check passes.
    store.syncLegacyStore(scope, memoryKey, store.clock())
    store.logWrite("reflection", botId, "applied", newMemory, 0, null)
    return AppliedResult(resultList)
}
