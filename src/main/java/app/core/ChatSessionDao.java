/*
 * Runs the chat database's reads and writes for sessions, messages and folders on a Room database,
 * with every public method taking a continuation so it can be called as a suspending operation.
 * Each read acquires a RoomSQLiteQuery sized to its placeholder count, binds its arguments, pairs
 * it with a CancellationSignal, wraps it in a CursorTask or MessageQuery that holds this dao, and
 * passes everything to NodeUtils.performSuspendingRead against the shared database. The session
 * insert instead goes through NodeUtils.performSuspendingTransaction. The constructor builds every
 * adapter and query object up front on the same database.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.ChatSessionEntity;

public final class ChatSessionDao {

    /**
     * The one database that every adapter, query object and read in this dao runs against.
     */
    public final AppDatabase_Impl database;
    public final AppEntityInsertAdapter insertSession;
    public final AppEntityInsertAdapter insertMessage;
    public final AppEntityInsertAdapter insertFolder;
    public final AppEntityInsertAdapter insertMisc;
    public final EntityUpdateAdapter updateAdapter;
    public final ChatDbQuery query23;
    public final ChatDbQuery query24;
    public final ChatDbQuery query25;
    public final ChatDbQuery query26;
    public final ChatDbQuery query0;
    public final ChatDbQuery query1;
    public final ChatDbQuery query2;
    public final ChatDbQuery query3;
    public final ChatDbQuery query4;
    public final ChatDbQuery query5;
    public final ChatDbQuery query6;
    public final ChatDbQuery query7;
    public final ChatDbQuery query8;
    public final ChatDbQuery query9;
    public final ChatDbQuery query10;
    public final ChatDbQuery query11;
    public final ChatDbQuery query12;
    public final ChatDbQuery query13;
    public final ChatDbQuery query14;
    public final ChatDbQuery query15;
    public final ChatDbQuery query16;
    public final ChatDbQuery query18;
    public final ChatDbQuery query19;
    public final ChatDbQuery query20;
    public final ChatDbQuery query21;
    public final ChatDbQuery query22;

    /**
     * Each insert adapter and query object is built from the same database plus a distinct
     * integer, so objects of the same class are told apart only by that number.
     */
    public ChatSessionDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertSession = new AppEntityInsertAdapter(database, 0);
        this.insertMessage = new AppEntityInsertAdapter(database, 1);
        this.insertFolder = new AppEntityInsertAdapter(database, 2);
        this.insertMisc = new AppEntityInsertAdapter(database, 3);
        this.updateAdapter = new EntityUpdateAdapter(database, 0);
        this.query23 = new ChatDbQuery(database, 23);
        this.query24 = new ChatDbQuery(database, 24);
        this.query25 = new ChatDbQuery(database, 25);
        this.query26 = new ChatDbQuery(database, 26);
        this.query0 = new ChatDbQuery(database, 0);
        this.query1 = new ChatDbQuery(database, 1);
        this.query2 = new ChatDbQuery(database, 2);
        this.query3 = new ChatDbQuery(database, 3);
        this.query4 = new ChatDbQuery(database, 4);
        this.query5 = new ChatDbQuery(database, 5);
        this.query6 = new ChatDbQuery(database, 6);
        this.query7 = new ChatDbQuery(database, 7);
        this.query8 = new ChatDbQuery(database, 8);
        this.query9 = new ChatDbQuery(database, 9);
        this.query10 = new ChatDbQuery(database, 10);
        this.query11 = new ChatDbQuery(database, 11);
        this.query12 = new ChatDbQuery(database, 12);
        this.query13 = new ChatDbQuery(database, 13);
        this.query14 = new ChatDbQuery(database, 14);
        this.query15 = new ChatDbQuery(database, 15);
        this.query16 = new ChatDbQuery(database, 16);
        new ChatDbQuery(database, 17);
        this.query18 = new ChatDbQuery(database, 18);
        this.query19 = new ChatDbQuery(database, 19);
        this.query20 = new ChatDbQuery(database, 20);
        this.query21 = new ChatDbQuery(database, 21);
        this.query22 = new ChatDbQuery(database, 22);
    }

    // ---- Suspending queries ----

    public final Object getSessionById(String sessionId, ContinuationBase c) {
        // The second argument of acquire is the placeholder count and must match the number of '?'
        // marks, here one for the session id.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE id = ?", 1);
        CancellationSignal cancel = StringBuilders.bindStringArg(stmt, 1, sessionId);
        CursorTask task = new CursorTask(this, stmt, 5);
        // The Object returned is whatever performSuspendingRead yields for continuation c, so
        // callers treat this method as a suspending call rather than reading a plain value.
        return NodeUtils.performSuspendingRead(this.database, cancel, task, c);
    }

    /**
     * The write runs inside a database transaction through TransactionCallable2, which holds this
     * dao and the session, rather than as a bare insert.
     */
    public final Object insertSession(ChatSessionEntity session, ContinuationBase c) {
        TransactionCallable2 op = new TransactionCallable2(this, 0, session);
        return NodeUtils.performSuspendingTransaction(this.database, op, c);
    }

    public final Object getLastMessageParts(String sessionId, LoadContinuation2 c) {
        // Returns at most one row, the parts_json of the message with the highest sort_order in
        // the session; a session with no messages yields no row.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("\n        SELECT parts_json FROM messages\n        WHERE session_id = ?\n        ORDER BY sort_order DESC LIMIT 1\n    ", 1);
        CancellationSignal cancel = StringBuilders.bindStringArg(stmt, 1, sessionId);
        CursorTask task = new CursorTask(this, stmt, 23);
        return NodeUtils.performSuspendingRead(this.database, cancel, task, c);
    }

    public final Object getFolders(ContinuationBase c) {
        // Takes no arguments, so the count is 0; the id filter drops any folder row whose id is
        // the empty string, and the rest come newest-updated first.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM folders WHERE id != '' ORDER BY updated_at DESC", 0);
        // There is nothing to bind here, so a fresh CancellationSignal is created directly.
        CancellationSignal cancel = new CancellationSignal();
        CursorTask task = new CursorTask(this, stmt, 15);
        return NodeUtils.performSuspendingRead(this.database, cancel, task, c);
    }

    public final Object getVisibleSessions(ContinuationBase c) {
        // Only rows with hidden equal to 0 are returned, most recently updated first.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE hidden = 0 ORDER BY updated_at DESC", 0);
        CancellationSignal cancel = new CancellationSignal();
        CursorTask task = new CursorTask(this, stmt, 2);
        return NodeUtils.performSuspendingRead(this.database, cancel, task, c);
    }

    public final Object getMessages(String sessionId, ContinuationBase c) {
        // Returns every message of the session in ascending sort_order, with no paging.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE session_id = ? ORDER BY sort_order ASC", 1);
        CancellationSignal cancel = StringBuilders.bindStringArg(stmt, 1, sessionId);
        CursorTask task = new CursorTask(this, stmt, 18);
        return NodeUtils.performSuspendingRead(this.database, cancel, task, c);
    }

    public final Object getMessagesPage(String sessionId, int offset, int limit, ContinuationBase c) {
        // created_at breaks ties between equal sort_order values so that page boundaries stay
        // stable; for example, offset 40 and limit 20 return the 41st to 60th messages in that
        // order.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("\n        SELECT * FROM messages\n        WHERE session_id = ?\n        ORDER BY sort_order ASC, created_at ASC\n        LIMIT ? OFFSET ?\n    ", 3);
        stmt.bindString(1, sessionId);
        // The binding order follows the SQL text, where LIMIT comes before OFFSET, so limit goes
        // to index 2 and offset to index 3 even though the parameters are declared the other way
        // round.
        stmt.bindLong(2, limit);
        stmt.bindLong(3, offset);
        CancellationSignal cancel = new CancellationSignal();
        CursorTask task = new CursorTask(this, stmt, 28);
        return NodeUtils.performSuspendingRead(this.database, cancel, task, c);
    }

    public final Object countMessages(String sessionId, ContinuationBase c) {
        // COUNT(*) yields a single number, so it is read by MessageQuery instead of a row-mapping
        // CursorTask.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM messages WHERE session_id = ?", 1);
        CancellationSignal cancel = StringBuilders.bindStringArg(stmt, 1, sessionId);
        MessageQuery query = new MessageQuery(this, stmt, 0);
        return NodeUtils.performSuspendingRead(this.database, cancel, query, c);
    }

    public final Object findSessionBySourceAndTitle(String source, String title, ContinuationBase c) {
        // LIMIT 1 with no ORDER BY means that if several sessions share the source and title,
        // SQLite returns one of them without any defined choice.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE source = ? AND title = ? LIMIT 1", 2);
        stmt.bindString(1, source);
        stmt.bindString(2, title);
        CancellationSignal cancel = new CancellationSignal();
        CursorTask task = new CursorTask(this, stmt, 8);
        return NodeUtils.performSuspendingRead(this.database, cancel, task, c);
    }

    public final Object getSessionIdsInFolder(String folderId, ContinuationBase c) {
        // Only the id column is selected, newest-updated first, so the result carries no other
        // session fields.
        RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire("SELECT id FROM sessions WHERE folder_id = ? ORDER BY updated_at DESC", 1);
        CancellationSignal cancel = StringBuilders.bindStringArg(stmt, 1, folderId);
        CursorTask task = new CursorTask(this, stmt, 17);
        return NodeUtils.performSuspendingRead(this.database, cancel, task, c);
    }
}
