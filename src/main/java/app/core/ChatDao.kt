/*
 * ChatDao reads and writes chat sessions, their messages, folders and compact markers in one Room
 * database. Most typed reads build a SqlQuery and hand it to cursorTask, where the kind number
 * picks the row mapping and the caller casts the result. Other reads and ad-hoc writes go through
 * the database helpers queryOne, queryAll, queryLong, queryRows and execute. Inserts run inside
 * database.write through prebuilt insert adapters, and fixed updates reuse ChatDbQuery statements
 * through database.update. Several methods are aliases, and insertCompactMarker and deleteFolder
 * each issue their queries as separate calls, one after another.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.MessageEntity
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.priviren.app.data.db.CompactMarkerEntity
import com.priviren.app.data.db.FolderEntity
import java.util.UUID
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** Sessions and their messages. */
class ChatDao(@JvmField val database: AppDatabase_Impl) {
    /** The database under the name Room's generated DAO gives it; the first commit's CursorTask reads it. */
    @JvmField val __db: AppDatabase_Impl = database

    /** Runs [query] through the first commit's row mapping, CursorTask [kind] (the kinds the generated DAO, ChatSessionDao, passes). */
    private suspend fun cursorTask(query: RoomSQLiteQuery, kind: Int): Any? = RoomCalls.query(database, CancellationSignal(), CursorTask(this, query, kind))

    /**
     * The second argument picks the adapter variant. insertSession and insertMessage depend on
     * these pairings matching the entity they are given.
     */
    @JvmField val insertSession = AppEntityInsertAdapter(database, 0)
    @JvmField val insertMessage = AppEntityInsertAdapter(database, 2)
    /**
     * Each ChatDbQuery is built once and reused by database.update. The values passed there must
     * follow the order of that statement's placeholders.
     */
    @JvmField val updateLastMessage = ChatDbQuery(database, 26)
    @JvmField val deleteSession = ChatDbQuery(database, 2)

    suspend fun insertSession(session: ChatSessionEntity) = database.write { insertSession.insert(session) }

    /**
     * The first argument to acquire is the number of bound values and matches the single
     * placeholder; bind indexes start at 1. Kind 5 yields one session or null.
     */
    suspend fun getSessionById(sessionId: String): ChatSessionEntity? =
        cursorTask(SqlQuery.acquire(1, "SELECT * FROM sessions WHERE id = ?").apply { bindString(1, sessionId) }, 5) as ChatSessionEntity?

    /** The session of [botId] inside room [roomId], if one was made (team rooms give each member bot its own session). */
    suspend fun findSessionIdByRoom(roomId: String, botId: String): String? =
        database.queryOne<ChatSessionEntity>("SELECT * FROM sessions WHERE room_id = ? AND bot_id = ? LIMIT 1", roomId, botId)?.id

    /**
     * cursorTask returns Any?, so this cast is unchecked and depends on kind 2 producing a list of
     * sessions.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getVisibleSessions(): List<ChatSessionEntity> =
        cursorTask(SqlQuery.acquire(0, "SELECT * FROM sessions WHERE hidden = 0 ORDER BY updated_at DESC"), 2) as List<ChatSessionEntity>

    suspend fun deleteSession(sessionId: String): Int = database.update(deleteSession, sessionId)

    suspend fun insertMessage(message: MessageEntity) = database.write { insertMessage.insert(message) }

    /**
     * Rows that share a sort_order come back in no set order here, unlike getMessagesPage, which
     * also orders by created_at.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMessages(sessionId: String): List<MessageEntity> =
        cursorTask(SqlQuery.acquire(1, "SELECT * FROM messages WHERE session_id = ? ORDER BY sort_order ASC").apply { bindString(1, sessionId) }, 18) as List<MessageEntity>

    /**
     * Values are passed as lastMessage, updatedAt and then sessionId, with the session id last.
     */
    suspend fun updateLastMessage(sessionId: String, lastMessage: String?, updatedAt: Long): Int =
        database.update(updateLastMessage, lastMessage, updatedAt, sessionId)

    // Members ChatRepository and the session list read. Shared statements are the first commit's
    // ChatDbQuery variants (their SQL); the rest take every value as a parameter.
    @JvmField val insertFolder = AppEntityInsertAdapter(database, 1)
    /**
     * Used only by insertCompactMarker below.
     */
    @JvmField val insertCompact = AppEntityInsertAdapter(database, 3)
    @JvmField val updateTitle = ChatDbQuery(database, 23)
    @JvmField val updateTitleAndCategory = ChatDbQuery(database, 24)
    @JvmField val touchSessionTime = ChatDbQuery(database, 25)
    @JvmField val clearSessionMessages = ChatDbQuery(database, 11)
    @JvmField val deleteMessagesAfter = ChatDbQuery(database, 12)
    @JvmField val setFolderPinnedAt = ChatDbQuery(database, 6)
    @JvmField val moveToFolder = ChatDbQuery(database, 8)
    @JvmField val deleteFolder = ChatDbQuery(database, 7)
    @JvmField val clearFolder = ChatDbQuery(database, 10)
    @JvmField val updateMessageParts = ChatDbQuery(database, 18)

    /** Sessions the list shows (hidden = 0), most recently updated first. */
    suspend fun getAllSessions(): List<ChatSessionEntity> = getVisibleSessions()

    /** The same list, emitted again whenever `sessions` changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeSessions(): Flow<List<ChatSessionEntity>> = CoroutinesRoom.createFlow(database, false, arrayOf("sessions"),
        CursorTask(this, SqlQuery.acquire(0, "SELECT * FROM sessions WHERE hidden = 0 ORDER BY updated_at DESC"), 1)) as Flow<List<ChatSessionEntity>>

    @Suppress("UNCHECKED_CAST")
    suspend fun getFolders(): List<FolderEntity> =
        cursorTask(SqlQuery.acquire(0, "SELECT * FROM folders WHERE id != '' ORDER BY updated_at DESC"), 15) as List<FolderEntity>

    /** The folder list, emitted again whenever `folders` changes. */
    @Suppress("UNCHECKED_CAST")
    fun observeFolders(): Flow<List<FolderEntity>> = CoroutinesRoom.createFlow(database, false, arrayOf("folders"),
        CursorTask(this, SqlQuery.acquire(0, "SELECT * FROM folders WHERE id != '' ORDER BY updated_at DESC"), 14)) as Flow<List<FolderEntity>>

    suspend fun getFolder(id: String): FolderEntity? =
        cursorTask(SqlQuery.acquire(1, "SELECT * FROM folders WHERE id = ?").apply { bindString(1, id) }, 16) as FolderEntity?

    suspend fun insertFolder(folder: FolderEntity) = database.write { insertFolder.insert(folder) }

    /**
     * COALESCE keeps the stored value for a null name or color, while updated_at is always set
     * from the device clock. For example, updateFolder(id, null, "blue") changes only the color
     * and the time.
     */
    suspend fun updateFolder(id: String, name: String?, color: String?): Int = database.execute(
        "UPDATE folders SET name = COALESCE(?, name), color = COALESCE(?, color), updated_at = ? WHERE id = ?",
        name, color, System.currentTimeMillis(), id)

    suspend fun setFolderPinnedAt(id: String, pinnedAt: Long?, updatedAt: Long): Int =
        database.update(setFolderPinnedAt, pinnedAt, updatedAt, id)

    /**
     * A null folderId is bound as SQL NULL.
     */
    suspend fun moveToFolder(sessionId: String, folderId: String?): Int = database.update(moveToFolder, folderId, sessionId)

    suspend fun deleteFolder(id: String): Int {
        // clearFolder runs first with the same id, and its row count is dropped. The two
        // statements are separate calls with no shared transaction here.
        database.update(clearFolder, id)
        // The returned count comes from the deleteFolder statement alone.
        return database.update(deleteFolder, id)
    }

    /**
     * The query selects one column, and kind 17 maps each row to its id string.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getSessionIdsInFolder(folderId: String): List<String> =
        cursorTask(SqlQuery.acquire(1, "SELECT id FROM sessions WHERE folder_id = ? ORDER BY updated_at DESC").apply { bindString(1, folderId) }, 17) as List<String>

    suspend fun updateTitle(sessionId: String, title: String, updatedAt: Long): Int =
        database.update(updateTitle, title, updatedAt, sessionId)

    suspend fun updateTitleAndCategory(sessionId: String, title: String, category: String?, updatedAt: Long): Int =
        database.update(updateTitleAndCategory, title, category, updatedAt, sessionId)

    /**
     * The parameter order here is title then id, the reverse of the other update methods. Unlike
     * updateTitle, this leaves updated_at unchanged.
     */
    suspend fun updateSessionTitle(title: String, id: String): Int =
        database.execute("UPDATE sessions SET title = ? WHERE id = ?", title, id)

    /**
     * As in updateFolder, a null title or source keeps the stored value, and updated_at is always
     * overwritten.
     */
    suspend fun updateSessionMeta(sessionId: String, title: String?, source: String?, updatedAt: Long): Int = database.execute(
        "UPDATE sessions SET title = COALESCE(?, title), source = COALESCE(?, source), updated_at = ? WHERE id = ?",
        title, source, updatedAt, sessionId)

    /**
     * This is an alias of updateLastMessage with the same argument meaning.
     */
    suspend fun touchSession(sessionId: String, lastMessage: String?, updatedAt: Long): Int =
        updateLastMessage(sessionId, lastMessage, updatedAt)

    suspend fun touchSessionTime(sessionId: String, updatedAt: Long): Int = database.update(touchSessionTime, updatedAt, sessionId)

    /**
     * Only the preview is cleared; updated_at stays as it was.
     */
    suspend fun resetSessionPreview(sessionId: String): Int =
        database.execute("UPDATE sessions SET last_message = NULL WHERE id = ?", sessionId)

    /**
     * For a session with no messages, MAX is NULL and the result is 0. For sort orders 0 to 4 the
     * result is 5. The value is read as a Long and narrowed to Int.
     */
    suspend fun nextSortOrder(sessionId: String): Int =
        database.queryLong("SELECT COALESCE(MAX(sort_order) + 1, 0) FROM messages WHERE session_id = ?", sessionId).toInt()

    /**
     * The whole list is inserted inside one write block.
     */
    suspend fun insertMessageList(messages: List<MessageEntity>) = database.write { insertMessage.insert(messages) }

    /**
     * Both the session id and the message id must match, so an id from another session deletes
     * nothing and returns 0.
     */
    suspend fun deleteMessage(sessionId: String, id: String): Int =
        database.execute("DELETE FROM messages WHERE session_id = ? AND id = ?", sessionId, id)

    /**
     * The session id is bound before keepCount, in that order.
     */
    suspend fun deleteMessagesAfter(sessionId: String, keepCount: Int): Int = database.update(deleteMessagesAfter, sessionId, keepCount)

    /**
     * Values are bound as partsJson, updatedAt, then the message id.
     */
    suspend fun updateMessageParts(id: String, partsJson: String, updatedAt: Long): Int =
        database.update(updateMessageParts, partsJson, updatedAt, id)

    suspend fun clearSessionMessages(sessionId: String): Int = database.update(clearSessionMessages, sessionId)

    /** Counted by the first commit's MessageQuery (mode 0), as the generated DAO counts. */
    suspend fun countMessages(sessionId: String): Int = RoomCalls.query(database, CancellationSignal(),
        MessageQuery(this, SqlQuery.acquire(1, "SELECT COUNT(*) FROM messages WHERE session_id = ?").apply { bindString(1, sessionId) }, 0)) as Int

    suspend fun countMessagesByRole(sessionId: String, role: String): Int =
        database.queryLong("SELECT COUNT(*) FROM messages WHERE session_id = ? AND role = ?", sessionId, role).toInt()

    /**
     * Ties on sort_order are broken by created_at, which keeps page boundaries stable across
     * calls.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMessagesPage(sessionId: String, offset: Int, limit: Int): List<MessageEntity> = cursorTask(
        SqlQuery.acquire(3, "SELECT * FROM messages WHERE session_id = ? ORDER BY sort_order ASC, created_at ASC LIMIT ? OFFSET ?").apply {
            // limit binds to index 2 and offset to index 3 to follow LIMIT ? OFFSET ?, even though
            // the method takes offset first. With offset 40 and limit 20, the page holds the 41st
            // to 60th rows.
            bindString(1, sessionId); bindLong(2, limit.toLong()); bindLong(3, offset.toLong())
        }, 28) as List<MessageEntity>

    /**
     * Each bound is passed twice, once for the IS NULL test and once for the comparison, so a null
     * from or to drops that side. For example, from = 1000 and to = null keeps rows with
     * created_at >= 1000. The bound order is sessionId, from, from, to, to, limit, offset.
     */
    suspend fun getMessagesInRange(sessionId: String, offset: Int, limit: Int, from: Long?, to: Long?): List<MessageEntity> = database.queryAll(
        "SELECT * FROM messages WHERE session_id = ? AND (? IS NULL OR created_at >= ?) AND (? IS NULL OR created_at <= ?) " +
            "ORDER BY sort_order ASC, created_at ASC LIMIT ? OFFSET ?", sessionId, from, from, to, to, limit, offset)

    /** The newest message of every session: its session, role and parts. */
    suspend fun getLastMessageParts(): List<LastMessageRow> = database.queryRows(
        "SELECT m.session_id, m.role, m.parts_json FROM messages m WHERE m.sort_order = " +
            "(SELECT MAX(m2.sort_order) FROM messages m2 WHERE m2.session_id = m.session_id)") {
        // Column indexes follow the SELECT list. A session with no messages gives no row, and two
        // messages sharing the top sort_order both appear.
        LastMessageRow(it.getString(0), it.getString(1), it.getString(2))
    }

    /** Marks everything up to now in the session as compacted: the marker keeps the next sort order. */
    suspend fun insertCompactMarker(sessionId: String) {
        // count and nextSortOrder are separate queries. With messages at sort orders 0 to 4,
        // compactedCount is 5 and firstKeptSortOrder is 5. After deleteMessage leaves gaps, the
        // two numbers differ.
        val count = countMessages(sessionId)
        val marker = CompactMarkerEntity(id = UUID.randomUUID().toString(), sessionId = sessionId, summary = "",
            firstKeptSortOrder = nextSortOrder(sessionId), compactedCount = count, createdAt = System.currentTimeMillis())
        database.write { insertCompact.insert(marker) }
    }

    /**
     * This sets only the session time, to the current clock.
     */
    suspend fun updateSessionAfterCompact(sessionId: String): Int = touchSessionTime(sessionId, System.currentTimeMillis())

    /** Rows of ChatRepository.searchSessions' query (id, title, first_user_msg, source, created_at, updated_at, msg_count). */
    suspend fun searchSessionRows(query: SimpleSQLiteQuery): List<SessionSearchRow> = rawRows(query) {
        // Columns 2 and 3 are checked with isNull before reading, while the other columns are read
        // directly by index.
        SessionSearchRow(it.getString(0), it.getString(1), if (it.isNull(2)) null else it.getString(2),
            if (it.isNull(3)) null else it.getString(3), it.getLong(4), it.getLong(5), it.getInt(6))
    }

    /** Rows of ChatRepository.searchMessageSnippets' query (session_id, id, role, created_at, parts_json). */
    suspend fun searchMessageRows(query: SimpleSQLiteQuery): List<MessageSearchRow> = rawRows(query) {
        // The fourth argument is column 4, parts_json, and the fifth is column 3, created_at, so
        // the constructor's order differs from the query's column order.
        MessageSearchRow(it.getString(0), it.getString(1), it.getString(2), it.getString(4), it.getLong(3))
    }

    /**
     * The Callable runs through CoroutinesRoom.execute with inTransaction false, and the result
     * list is presized to the cursor's row count.
     */
    private suspend fun <T> rawRows(query: SimpleSQLiteQuery, map: (Cursor) -> T): List<T> =
        CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            // use closes the cursor even when map throws.
            database.query(query).use { cursor ->
                val rows = ArrayList<T>(cursor.count)
                // The cursor starts before the first row, so an empty result gives an empty list.
                while (cursor.moveToNext()) rows.add(map(cursor))
                rows
            }
        })

    /**
     * This is an alias of getSessionById.
     */
    suspend fun getSession(id: String): ChatSessionEntity? = getSessionById(id)

    /**
     * Kind 6 yields one message or null.
     */
    suspend fun getMessage(id: String): MessageEntity? =
        cursorTask(SqlQuery.acquire(1, "SELECT * FROM messages WHERE id = ?").apply { bindString(1, id) }, 6) as MessageEntity?

    suspend fun getLatestSessionForBot(botId: String): ChatSessionEntity? =
        database.queryOne("SELECT * FROM sessions WHERE bot_id = ? ORDER BY updated_at DESC LIMIT 1", botId)

    /** The session made with [source] under [title] (reflection runs keep one such session per bot). */
    suspend fun getSessionForBotByTitle(source: String, title: String): ChatSessionEntity? = cursorTask(
        SqlQuery.acquire(2, "SELECT * FROM sessions WHERE source = ? AND title = ? LIMIT 1").apply { bindString(1, source); bindString(2, title) }, 8) as ChatSessionEntity?
}
