/*
 * Stores and reads chat sessions, messages and folders through a ChatDao, adding the bookkeeping
 * each call needs: random UUID ids, timestamps, sort orders, session previews and a
 * 500000-character cap on stored parts. Message parts are JSON arrays of typed objects. The
 * companion's summarizeParts turns them into plain text, and that text feeds session previews,
 * search snippets, message summaries and the fallback for oversized payloads. Methods that add
 * messages read the next sort order from the DAO before inserting, then touch the session with a
 * preview or only the time. The search methods build SQL with one placeholder per bound value and
 * run it as a raw query.
 */
package app.core

import android.database.sqlite.SQLiteBlobTooBigException
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.FolderEntity
import com.priviren.app.data.db.MessageEntity
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Holds no state besides the DAO, so every method reads and writes through it, and any ordering
 * between calls is left to the callers.
 */
class ChatRepository(
    val dao: ChatDao
) {

    /**
     * The created and updated times are the same instant, and the model id starts empty. Incognito
     * sessions are stored with hidden = 1 and all others with 0. The returned object is the one
     * that was inserted.
     */
    suspend fun createSession(source: String, title: String?, isIncognito: Boolean): ChatSessionEntity {
        val now = System.currentTimeMillis()
        val session = ChatSessionEntity(id = UUID.randomUUID().toString(), title = title, modelId = "", source = source, createdAt = now, updatedAt = now, hidden = if (isIncognito) 1 else 0)
        dao.insertSession(session)
        return session
    }

    suspend fun insertMessage(sessionId: String, role: String, partsJson: String, stopReason: String? = null, model: String? = null, tokenUsage: TokenUsage? = null): MessageEntity {
        // The order comes from the DAO's nextSortOrder for this session and is read before the
        // insert.
        val sortOrder = dao.nextSortOrder(sessionId)
        val now = System.currentTimeMillis()
        // A payload longer than 500000 characters is replaced by one text part holding its
        // readable text. For example, a 600000-character tool result is stored as its content, cut
        // to 500000 characters.
        val effectiveParts = if (partsJson.length > 500000) buildTextPart(partsJson) else partsJson
        val msg = MessageEntity(id = UUID.randomUUID().toString(), sessionId = sessionId, role = role, partsJson = effectiveParts, createdAt = now, tokenUsage = tokenUsage?.toJson(), sortOrder = sortOrder, modelId = model)
        try {
            dao.insertMessage(msg)
        } catch (e: Throwable) {
            AppLog.i("ChatRepository", "insertMessage failed session=" + sessionId.take(8) + " role=" + role + ": " + e.javaClass.simpleName)
            throw e
        }
        // The preview comes from the parts actually stored, which may be the rewritten ones. When
        // they hold no readable text, only the session's time is updated.
        val lastSummary = summarizeMessageParts(effectiveParts)
        if (lastSummary != null) dao.touchSession(sessionId, lastSummary, now) else dao.touchSessionTime(sessionId, now)
        return msg
    }

    /** The sessions the list shows, emitted again on every change of `sessions`. */
    fun getAllSessions(): Flow<List<ChatSessionEntity>> = dao.observeSessions()

    /** The folders, emitted again on every change of `folders`. */
    fun getAllFolders(): Flow<List<FolderEntity>> = dao.observeFolders()

    /**
     * Fetches every message in one DAO call; loadMessages is the paged variant that survives
     * oversized rows.
     */
    suspend fun getMessages(sessionId: String): List<MessageEntity> = dao.getMessages(sessionId)

    /** A null category keeps the stored one. */
    suspend fun updateTitleAndCategory(sessionId: String, title: String, category: String?) {
        // The current time is passed along as the update time.
        dao.updateTitleAndCategory(sessionId, title, category, System.currentTimeMillis())
    }

    suspend fun truncateMessages(sessionId: String, keepCount: Int) {
        // Uses the same DAO call as deleteMessagesFrom, with keepCount handed over as the boundary
        // value.
        dao.deleteMessagesAfter(sessionId, keepCount)
    }

    /** The DAO, under the name the delete path uses. */
    val chatDao: ChatDao get() = dao

    /** Deletes the session's messages from sort order [sortOrder] on (that message and the later ones). */
    suspend fun deleteMessagesFrom(sessionId: String, sortOrder: Int) {
        dao.deleteMessagesAfter(sessionId, sortOrder)
    }

    /** Replaces a message's parts (its `parts_json`). */
    suspend fun updateMessageParts(messageId: String, partsJson: String) {
        dao.updateMessageParts(messageId, partsJson, System.currentTimeMillis())
    }

    suspend fun compactSession(sessionId: String) {
        // The marker is inserted first, and the session row is updated afterwards.
        dao.insertCompactMarker(sessionId)
        dao.updateSessionAfterCompact(sessionId)
    }

    suspend fun clearSession(sessionId: String): List<MessageEntity> {
        // The messages are read before the delete so they can be returned. After the delete, the
        // session preview is reset.
        val messages = dao.getMessages(sessionId)
        dao.clearSessionMessages(sessionId)
        dao.resetSessionPreview(sessionId)
        return messages
    }

    suspend fun listMessageSummaries(
        sessionId: String,
        offset: Int,
        limit: Int,
        maxChars: Int,
        from: Long?,
        to: Long?
    ): List<MessageSummary> {
        // The range query is used when either bound is given, and a null bound is passed on as
        // null.
        val rows = if (from != null || to != null) {
            dao.getMessagesInRange(sessionId, offset, limit, from, to)
        } else {
            dao.getMessagesPage(sessionId, offset, limit)
        }
        return rows.mapNotNull { entity ->
            val summary = summarizeParts(entity.partsJson)
            // Messages with no readable text are dropped, so fewer than limit summaries can come
            // back.
            if (summary.isBlank()) return@mapNotNull null
            // For example, a 250-character summary with maxChars 100 yields its first 100
            // characters and summaryTruncated = true.
            MessageSummary(id = entity.id, role = entity.role, createdAt = entity.createdAt, summary = summary.take(maxChars), summaryTruncated = summary.length > maxChars)
        }
    }

    suspend fun searchSessions(
        sessionIds: ArrayList<String>?,
        terms: ArrayList<String>?,
        limit: Int,
        from: Long?,
        to: Long?
    ): List<SessionMeta> {
        // Clauses and args grow together, and each value is added in the same order as its
        // placeholder.
        val clauses = ArrayList<String>()
        val args = ArrayList<Any>()
        if (!sessionIds.isNullOrEmpty()) {
            // Adds one placeholder per id, e.g. three ids give "s.id IN (?,?,?)".
            clauses.add("s.id IN (" + sessionIds.joinToString(",") { "?" } + ")")
            args.addAll(sessionIds)
        }
        if (from != null) {
            clauses.add("s.updated_at >= ?")
            args.add(from)
        }
        if (to != null) {
            clauses.add("s.updated_at <= ?")
            args.add(to)
        }
        if (!terms.isNullOrEmpty()) {
            // Each term adds its own clause, and the clauses are joined with AND. A session
            // therefore matches only if every term appears in its title or in the raw parts JSON
            // of one of its messages.
            for (term in terms) {
                val pattern = "%$term%"
                clauses.add("(s.title LIKE ? OR EXISTS (SELECT 1 FROM messages m WHERE m.session_id = s.id AND m.parts_json LIKE ?))")
                args.add(pattern)
                args.add(pattern)
            }
        }
        // The first user message is picked by lowest sort order, and the message count is computed
        // per session. Results are ordered newest update first.
        val sql = """
            SELECT s.id, s.title,
                   (SELECT m2.parts_json FROM messages m2
                    WHERE m2.session_id = s.id AND m2.role = 'user'
                    ORDER BY m2.sort_order ASC LIMIT 1) AS first_user_msg,
                   s.source, s.created_at, s.updated_at,
                   (SELECT COUNT(*) FROM messages m3 WHERE m3.session_id = s.id) AS msg_count
            FROM sessions s
            ${if (clauses.isEmpty()) "" else "WHERE " + clauses.joinToString(" AND ")}
            ORDER BY s.updated_at DESC
            LIMIT ?
        """.trimIndent()
        // The limit is bound last because its placeholder is the last one in the SQL.
        args.add(limit)
        val rows = dao.searchSessionRows(SimpleSQLiteQuery(sql, args.toTypedArray()))
        return rows.map { row ->
            SessionMeta(
                row.id,
                row.title,
                row.firstUserParts?.let { summarizeParts(it) }?.takeIf { it.isNotBlank() }?.take(60),
                row.source,
                row.createdAt,
                row.updatedAt,
                row.messageCount
            )
        }
    }

    suspend fun searchMessageSnippets(
        sessionIds: ArrayList<String>?,
        terms: List<String>,
        limit: Int,
        from: Long?,
        to: Long?
    ): List<MessageSearchRow> {
        // Returns early because, without terms, the WHERE clause would have no conditions.
        if (terms.isEmpty()) return emptyList()
        val clauses = ArrayList<String>()
        val args = ArrayList<Any>()
        for (term in terms) {
            // Matching runs against the raw JSON, so a term can hit keys or markup that
            // summarizeParts later drops.
            clauses.add("m.parts_json LIKE ?")
            args.add("%$term%")
        }
        if (!sessionIds.isNullOrEmpty()) {
            clauses.add("m.session_id IN (" + sessionIds.joinToString(",") { "?" } + ")")
            args.addAll(sessionIds)
        }
        if (from != null) {
            clauses.add("m.created_at >= ?")
            args.add(from)
        }
        if (to != null) {
            clauses.add("m.created_at <= ?")
            args.add(to)
        }
        val sql = """
            SELECT m.session_id, m.id, m.role, m.created_at, m.parts_json
            FROM messages m
            WHERE ${clauses.joinToString(" AND ")}
            ORDER BY m.created_at DESC
            LIMIT ?
        """.trimIndent()
        // Fetch extra rows because some matches yield no usable text.
        args.add(limit * 3)
        val rows = dao.searchMessageRows(SimpleSQLiteQuery(sql, args.toTypedArray()))
        val out = mutableListOf<MessageSearchRow>()
        for (row in rows) {
            val text = summarizeParts(row.partsJson)
            if (text.isBlank()) continue
            val snippet = if (text.isEmpty()) {
                ""
            } else {
                // Finds the earliest position of any term in the readable text, ignoring case.
                // firstIdx stays at text.length when no term occurs there, for example when the
                // match was only in the JSON.
                val lower = text.lowercase()
                var firstIdx = text.length
                for (term in terms) {
                    val idx = lower.indexOf(term.lowercase())
                    if (idx >= 0 && idx < firstIdx) firstIdx = idx
                }
                if (firstIdx == text.length) {
                    // With no visible match, the snippet is the first 600 characters.
                    text.take(600)
                } else {
                    // The window is 600 characters starting 300 before the match. For a match at
                    // 1000 in a 2000-character text, start = 700 and end = 1300, with an ellipsis
                    // on both sides. For a match at 100, start = 0 and end = 600.
                    val start = (firstIdx - 300).coerceAtLeast(0)
                    val end = (start + 600).coerceAtMost(text.length)
                    (if (start > 0) "…" else "") + text.substring(start, end) + (if (end < text.length) "…" else "")
                }
            }
            if (snippet.isBlank()) continue
            out.add(MessageSearchRow(row.sessionId, row.messageId, row.role, snippet, row.createdAt))
            // Stops once limit snippets are collected, even if more rows were fetched.
            if (out.size >= limit) break
        }
        return out
    }

    suspend fun deleteMessagesByIds(sessionId: String, ids: List<String>) {
        if (ids.isEmpty()) return
        for (id in ids) {
            // Deletes one row per call, each one scoped to the session.
            dao.deleteMessage(sessionId, id)
        }
    }

    suspend fun sessionHasMessages(sessionId: String, role: String): Boolean {
        return dao.countMessagesByRole(sessionId, role) > 0
    }

    suspend fun createFolder(name: String, description: String?, parentId: String?): FolderEntity {
        val now = System.currentTimeMillis()
        // The name is trimmed. The description is trimmed, turned into null when blank, and cut to
        // 100 characters.
        val folder = FolderEntity(
            id = UUID.randomUUID().toString(),
            name = name.trim(),
            description = description?.trim()?.takeIf { it.isNotBlank() }?.take(100),
            createdAt = now,
            updatedAt = now
        )
        dao.insertFolder(folder)
        return folder
    }

    suspend fun findFolderByName(name: String): FolderEntity? {
        // Comparison ignores case and surrounding spaces, and a blank name never matches.
        val normalized = name.trim().lowercase()
        if (normalized.isEmpty()) return null
        // Loads every folder and returns the first match in DAO order.
        return dao.getFolders().firstOrNull { it.name.trim().lowercase() == normalized }
    }

    suspend fun updateFolder(id: String, name: String?, color: String?) {
        dao.updateFolder(id, name, color)
    }

    suspend fun toggleFolderPin(id: String): Boolean {
        // Returns false when the folder does not exist.
        val folder = dao.getFolder(id) ?: return false
        // The folder becomes pinned when it has no pin time, and unpinned otherwise. The returned
        // value is the new pinned state.
        val nextPinned = folder.pinnedAt == null
        val now = System.currentTimeMillis()
        dao.setFolderPinnedAt(
            id = id,
            pinnedAt = if (nextPinned) now else null,
            updatedAt = now
        )
        return nextPinned
    }

    suspend fun insertMessages(sessionId: String, messages: List<NewMessage>): List<MessageEntity> {
        if (messages.isEmpty()) return emptyList()
        // The messages get consecutive sort orders from baseOrder and share one createdAt. For
        // example, with baseOrder 5, three messages get 5, 6 and 7.
        val baseOrder = dao.nextSortOrder(sessionId)
        val now = System.currentTimeMillis()
        val entities = messages.mapIndexed { index, m ->
            val effectiveParts =
                if (m.partsJson.length > 500000) buildTextPart(m.partsJson) else m.partsJson
            MessageEntity(
                id = UUID.randomUUID().toString(),
                sessionId = sessionId,
                role = m.role,
                partsJson = effectiveParts,
                createdAt = now,
                sortOrder = baseOrder + index
            )
        }
        try {
            dao.insertMessageList(entities)
        } catch (e: Throwable) {
            AppLog.i("ChatRepository", "insertMessages failed session=" + sessionId.take(8) + " n=" + entities.size + ": " + e.javaClass.simpleName)
            throw e
        }
        // The preview comes from the last message with readable text. If none has any, only the
        // time is touched.
        val lastSummary = entities.lastOrNull { summarizeMessageParts(it.partsJson) != null }
            ?.let { summarizeMessageParts(it.partsJson) }
        if (lastSummary != null) dao.touchSession(sessionId, lastSummary, now) else dao.touchSessionTime(sessionId, now)
        return entities
    }

    suspend fun updateSessionMeta(sessionId: String, title: String?, source: String?) {
        val now = System.currentTimeMillis()
        dao.updateSessionMeta(sessionId, title, source, now)
    }

    suspend fun updateSessionTitle(sessionId: String, title: String) {
        dao.updateSessionTitle(title = title, id = sessionId)
    }

    /** Moves the sessions with these ids into the folder [folderId], or out of any folder when it is null. */
    suspend fun moveSessions(folderId: String?, sessionIds: List<Any>) {
        // Each id is cast to String, and a non-String element throws ClassCastException.
        for (id in sessionIds) dao.moveToFolder(id as String, folderId)
    }

    // Collects sessions whose last message is a user tool result or stop notice, or an assistant tool call.
    suspend fun findSessionIdsWithRealTurns(): Set<String> {
        // A failing DAO query yields an empty set instead of an error.
        val rows = runCatching { dao.getLastMessageParts() }.getOrElse { emptyList() }
        val result = HashSet<String>()
        for (row in rows) {
            // Rows whose parts are not a JSON array are skipped.
            val parts = runCatching { JSONArray(row.partsJson) }.getOrNull() ?: continue
            val types = buildList(parts.length()) {
                for (i in 0 until parts.length()) {
                    parts.optJSONObject(i)?.let { add(it.optString("type")) }
                }
            }
            // The role is uppercased, so the role check ignores case.
            val role = row.role.uppercase()
            if (role == "USER") {
                // A user row counts when it has at least one part and every part is a toolResult,
                // or when it is a single text part containing the stop notice.
                val allToolResult = types.isNotEmpty() && types.all { it == "toolResult" }
                val isAbort = parts.length() == 1 &&
                    parts.optJSONObject(0)?.let {
                        it.optString("type") == "text" &&
                            it.optString("value").contains("The user stopped the previous response")
                    } == true
                if (allToolResult || isAbort) result.add(row.sessionId)
            } else if (role == "ASSISTANT") {
                if (types.any { it == "toolUse" }) result.add(row.sessionId)
            }
        }
        return result
    }

    suspend fun loadMessages(sessionId: String): List<MessageEntity> {
        // While safe mode is set, no messages are loaded at all.
        if (ActivityActions.safeMode.get()) {
            Log.w("ChatRepository", "loadMessages: safe-mode active, skipping (sessionId=$sessionId)")
            return emptyList()
        }
        // The count sizes the list and bounds the loop, and a count of 0 returns at once.
        val total = dao.countMessages(sessionId)
        if (total == 0) return emptyList()
        val messages = ArrayList<MessageEntity>(total)
        var offset = 0
        val pageSize = 200
        while (offset < total) {
            val page = try {
                dao.getMessagesPage(sessionId, offset, pageSize)
            } catch (_: SQLiteBlobTooBigException) {
                loadMessageWindow(sessionId, offset, pageSize)
            } catch (e: IllegalStateException) {
                val message = e.message
                if (message == null || !message.contains("CursorWindow", ignoreCase = true)) throw e
                loadMessageWindow(sessionId, offset, pageSize)
            }
            // An empty page ends the loop early, e.g. when rows were deleted after counting.
            if (page.isEmpty()) break
            messages.addAll(page)
            // The offset always advances by pageSize, even when the window skipped rows, so the
            // pages stay aligned. For example, a total of 450 reads offsets 0, 200 and 400.
            offset += pageSize
        }
        return messages
    }

    // Loads rows one by one so that a single oversized row is skipped instead of failing the whole page.
    suspend fun loadMessageWindow(sessionId: String, startOffset: Int, pageSize: Int): List<MessageEntity> {
        val result = ArrayList<MessageEntity>(pageSize)
        // Runs pageSize single-row queries. Offsets past the last row give an empty page, which
        // firstOrNull turns into null.
        for (i in 0 until pageSize) {
            val entity = try {
                dao.getMessagesPage(sessionId, startOffset + i, 1).firstOrNull()
            } catch (_: SQLiteBlobTooBigException) {
                null
            } catch (e: IllegalStateException) {
                val message = e.message
                if (message == null || !message.contains("CursorWindow", ignoreCase = true)) throw e
                null
            }
            if (entity != null) result.add(entity)
        }
        return result
    }

    companion object {
        /**
         * The lazy match removes each reminder block on its own, and DOT_MATCHES_ALL lets a block
         * span several lines.
         */
        val systemReminderRegex = Regex("<system-reminder>.*?</system-reminder>", RegexOption.DOT_MATCHES_ALL)

        /** Display text of a message part: system reminders removed, surrounding blanks trimmed. */
        fun normalizeText(text: String): String = text.replace(systemReminderRegex, "").trim()

        /** The session preview (last_message) for a message's parts, or null when nothing readable is in them. */
        fun summarizeMessageParts(partsJson: String): String? =
            summarizeParts(partsJson).takeIf { it.isNotBlank() }?.take(200)

        /** An oversized parts payload stored as one text part holding its readable text, cut to the 500000-character limit. */
        fun buildTextPart(partsJson: String): String =
            JSONArray().put(JSONObject().put("type", "text").put("value", summarizeParts(partsJson).take(500000))).toString()

        /**
         * Picks one kind of content by priority: text parts, then an image marker, then tool
         * names, then tool result contents. For example, a text part plus a toolUse yields only
         * the text.
         */
        fun summarizeParts(partsJson: String): String {
            return try {
                val arr = JSONArray(partsJson)
                val textParts = mutableListOf<String>()
                val toolUses = mutableListOf<JSONObject>()
                val toolResults = mutableListOf<JSONObject>()
                var hasImage = false
                for (i in 0 until arr.length()) {
                    // Entries that are not objects are skipped, as are objects with unknown types.
                    val obj = arr.optJSONObject(i) ?: continue
                    when (obj.optString("type")) {
                        "text" -> {
                            val value = obj.optString("value", "")
                            if (value.isNotBlank()) {
                                textParts.add(normalizeText(value))
                            }
                        }
                        "toolUse" -> obj.optJSONObject("value")?.let { toolUses.add(it) }
                        "toolResult" -> obj.optJSONObject("value")?.let { toolResults.add(it) }
                        "mediaRef" -> hasImage = true
                    }
                }
                when {
                    textParts.isNotEmpty() -> textParts.joinToString("\n")
                    hasImage -> "[Image]"
                    toolUses.isNotEmpty() -> toolUses.joinToString(", ") { it.optString("name") }
                    toolResults.isNotEmpty() -> toolResults.joinToString("\n") { it.optString("content") }
                    else -> ""
                }
            } catch (_: Exception) {
                // A payload that is not a JSON array is treated as plain text and normalized as a
                // whole.
                normalizeText(partsJson)
            }
        }
    }
}
