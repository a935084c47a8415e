/*
 * Runs one prepared Room query against the app database and turns the resulting cursor into a
 * typed result: a chat session, message, folder or compact-marker entity, a list of these, a small
 * row object, a String or an Integer count. The int kind picks the branch that call() runs, and
 * that branch fixes both which columns are read and the result's runtime type. Each branch reads
 * the database from dao.__db when call() runs, opens a cursor with AnimationFactory.queryCursor,
 * maps rows by column index, and closes the cursor in a finally block. Most branches also release
 * the RoomSQLiteQuery in that finally block, which returns it to Room's shared pool. Kinds 1 and
 * 14 leave it bound, and finalize() releases it.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.ChatSessionEntity;
import com.priviren.app.data.db.CompactMarkerEntity;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.MessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * call() returns Object because the class is a raw Callable, so each caller must cast to the type
 * its kind produces. Single-row kinds return an entity or null, kinds 9 and 23 return a String or
 * null, count kinds return an Integer, and list kinds return an ArrayList that is empty when there
 * are no rows. A wrong cast is not caught here; it surfaces at the caller as a ClassCastException.
 */
public final class CursorTask implements Callable {
    // Selects which query this task runs and how its rows are mapped.
    public final int kind;
    /**
     * Supplies the database through its __db field. Every branch reads that field inside call(),
     * not in the constructor, so the database the DAO holds when the query runs is the one used.
     */
    public final ChatDao dao;
    /**
     * The bound query that every branch executes. In all kinds except 1 and 14, release() runs in
     * the finally block right after the cursor is closed. That hands the statement back to Room,
     * so it should not be executed again by a second call() on the same task.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three arguments without checking them. An unknown kind is not rejected here. For
     * example, kind 28 or kind -1 reaches the default branch of call(), which maps rows as
     * MessageEntity. A null DAO or statement fails only when call() first uses it.
     */
    public CursorTask(ChatDao chatSessionDao, RoomSQLiteQuery sqlStatement, int i) {
        this.kind = i;
        this.dao = chatSessionDao;
        this.statement = sqlStatement;
    }

    /**
     * Kind 6. Returns the first row as a MessageEntity, or null when the query yields no rows. Any
     * rows after the first are never read, so a query that matches several messages silently gives
     * back only the first one in cursor order.
     */
    private final Object getMessage() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        Object result;
        try {
            // Every column index is looked up by name once, before the cursor moves. The
            // constructor call below then reads by position. This means the order of columns in
            // the SELECT does not matter, but each of these fifteen names must be present in the
            // result.
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int sessionIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
            int roleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "role");
            int partsJsonCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "parts_json");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int tokenUsageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "token_usage");
            int sortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "sort_order");
            int reasoningContentCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "reasoning_content");
            int streamInterruptCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "stream_interrupt_count");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            int errorInfoCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "error_info");
            int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
            int modelDisplayNameCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_display_name");
            int providerTypeCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_type");
            int providerInstanceIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_instance_id");
            // result starts as null so that an empty cursor falls through the if below and returns
            // null, not a partly built entity.
            result = null;
            // moveToFirst() returns false when there are no rows, which skips construction
            // entirely. When it returns true, the cursor sits on row 0, and that row is the only
            // one mapped.
            if (cursor.moveToFirst()) {
                // Columns guarded by isNull become Java null for SQL NULL, and updated_at is boxed
                // with Long.valueOf so that a missing timestamp stays null rather than 0. The
                // columns id, session_id, role, parts_json, created_at, sort_order and
                // stream_interrupt_count are read without a check, so the code treats them as
                // always present.
                result = new MessageEntity(cursor.getString(idCursorIndex), cursor.getString(sessionIdCursorIndex), cursor.getString(roleCursorIndex), cursor.getString(partsJsonCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.isNull(tokenUsageCursorIndex) ? null : cursor.getString(tokenUsageCursorIndex), cursor.getInt(sortOrderCursorIndex), cursor.isNull(reasoningContentCursorIndex) ? null : cursor.getString(reasoningContentCursorIndex), cursor.getInt(streamInterruptCountCursorIndex), cursor.isNull(updatedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(updatedAtCursorIndex)), cursor.isNull(errorInfoCursorIndex) ? null : cursor.getString(errorInfoCursorIndex), cursor.isNull(modelIdCursorIndex) ? null : cursor.getString(modelIdCursorIndex), cursor.isNull(modelDisplayNameCursorIndex) ? null : cursor.getString(modelDisplayNameCursorIndex), cursor.isNull(providerTypeCursorIndex) ? null : cursor.getString(providerTypeCursorIndex), cursor.isNull(providerInstanceIdCursorIndex) ? null : cursor.getString(providerInstanceIdCursorIndex));
            }
        } finally {
            // The finally block closes the cursor before releasing the statement. It runs on a
            // normal return and also when a column lookup or the constructor throws. Either way,
            // neither resource outlives this call.
            cursor.close();
            sqlStatement.release();
        }
        return result;
    }

    /**
     * Kind 7. Maps the first row to a ChatSessionEntity, or returns null when nothing matches. The
     * column set and argument order are the same as in kinds 3, 4, 5 and 8, so a change to
     * ChatSessionEntity's constructor must be made in every one of those places.
     */
    private final Object getSession() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        Object result;
        try {
            // All seventeen session columns are resolved here. They are passed to the constructor
            // below in exactly this order, from id through room_id.
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int titleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
            int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            int categoryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "category");
            int lastMessageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_message");
            int modelBindingCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_binding");
            int sourceCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "source");
            int memoryEnabledCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "memory_enabled");
            int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
            int editCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "edit_count");
            int thinkingOverrideCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "thinking_override");
            int folderIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "folder_id");
            int botIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
            int hiddenCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "hidden");
            int roomIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
            result = null;
            if (cursor.moveToFirst()) {
                // memory_enabled, edit_count and hidden are passed as raw ints, not converted to
                // booleans. pinned_at is the only nullable long and is boxed, so an unpinned
                // session gets null instead of 0. Titles, categories, folder, bot and room ids may
                // all be NULL, while id and model_id are read unchecked.
                result = new ChatSessionEntity(cursor.getString(idCursorIndex), cursor.isNull(titleCursorIndex) ? null : cursor.getString(titleCursorIndex), cursor.getString(modelIdCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex), cursor.isNull(categoryCursorIndex) ? null : cursor.getString(categoryCursorIndex), cursor.isNull(lastMessageCursorIndex) ? null : cursor.getString(lastMessageCursorIndex), cursor.isNull(modelBindingCursorIndex) ? null : cursor.getString(modelBindingCursorIndex), cursor.isNull(sourceCursorIndex) ? null : cursor.getString(sourceCursorIndex), cursor.getInt(memoryEnabledCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.getInt(editCountCursorIndex), cursor.isNull(thinkingOverrideCursorIndex) ? null : cursor.getString(thinkingOverrideCursorIndex), cursor.isNull(folderIdCursorIndex) ? null : cursor.getString(folderIdCursorIndex), cursor.isNull(botIdCursorIndex) ? null : cursor.getString(botIdCursorIndex), cursor.getInt(hiddenCursorIndex), cursor.isNull(roomIdCursorIndex) ? null : cursor.getString(roomIdCursorIndex));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return result;
    }

    /**
     * Kind 8. Its body is identical to kind 7, so whatever distinguishes the two lies entirely in
     * the statement the caller binds. Like kind 7, it yields null when there are no rows.
     */
    private final Object getSessionRow() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        Object result;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int titleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
            int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            int categoryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "category");
            int lastMessageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_message");
            int modelBindingCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_binding");
            int sourceCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "source");
            int memoryEnabledCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "memory_enabled");
            int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
            int editCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "edit_count");
            int thinkingOverrideCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "thinking_override");
            int folderIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "folder_id");
            int botIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
            int hiddenCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "hidden");
            int roomIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
            result = null;
            // Only the first row counts. If the bound query returns three sessions, the result is
            // the one the cursor puts first, and the other two are discarded unread.
            if (cursor.moveToFirst()) {
                result = new ChatSessionEntity(cursor.getString(idCursorIndex), cursor.isNull(titleCursorIndex) ? null : cursor.getString(titleCursorIndex), cursor.getString(modelIdCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex), cursor.isNull(categoryCursorIndex) ? null : cursor.getString(categoryCursorIndex), cursor.isNull(lastMessageCursorIndex) ? null : cursor.getString(lastMessageCursorIndex), cursor.isNull(modelBindingCursorIndex) ? null : cursor.getString(modelBindingCursorIndex), cursor.isNull(sourceCursorIndex) ? null : cursor.getString(sourceCursorIndex), cursor.getInt(memoryEnabledCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.getInt(editCountCursorIndex), cursor.isNull(thinkingOverrideCursorIndex) ? null : cursor.getString(thinkingOverrideCursorIndex), cursor.isNull(folderIdCursorIndex) ? null : cursor.getString(folderIdCursorIndex), cursor.isNull(botIdCursorIndex) ? null : cursor.getString(botIdCursorIndex), cursor.getInt(hiddenCursorIndex), cursor.isNull(roomIdCursorIndex) ? null : cursor.getString(roomIdCursorIndex));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return result;
    }

    /**
     * Kind 9. Returns column 0 of the first row as a String. An empty result and a NULL in that
     * cell both give null, so a caller cannot tell "no row" from "row with no value" through this
     * kind.
     */
    private final Object querySingleString() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        try {
            // The && operator short-circuits, so isNull(0) is evaluated only after moveToFirst()
            // has placed the cursor on a row. The return value is computed before the finally
            // block closes the cursor.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            sqlStatement.release();
        }
    }

    /**
     * Kind 10. Builds one SessionRoomRow per row from the first two result columns. The columns
     * are read by position, not by name, so the query must select them in the order the
     * SessionRoomRow constructor expects.
     */
    private final Object listSessionRooms() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            // The list's initial capacity comes from getCount(). For an empty result, that
            // capacity is 0 and the method returns an empty list, never null.
            arrayList = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext() lands on row 0.
            // The loop then visits each row once and stops after the last.
            while (cursor.moveToNext()) {
                // Neither column is checked with isNull before getString, unlike most nullable
                // fields elsewhere in this class.
                arrayList.add(new SessionRoomRow(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 11. Collects column 0 of every row into a list in cursor order. Duplicate values are
     * kept, and nothing is sorted or filtered here. Kinds 17 and 21 run the same loop.
     */
    private final Object listStrings() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 12. Reads column 0 of the first row as an int and boxes it. With no rows it returns 0,
     * so an empty result and a count of zero look the same to the caller. Kinds 0 and 20 use
     * identical logic.
     */
    private final Object readCount() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        try {
            // The Integer is produced while the cursor is still open; the finally block runs only
            // after the return value has been computed.
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            sqlStatement.release();
        }
    }

    /**
     * Kind 13. Maps every row to a ChatSessionEntity, in cursor order, with the same nullable
     * handling as the single-session kinds. Kind 2 has an identical body.
     */
    private final Object listSessions() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int titleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
            int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            int categoryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "category");
            int lastMessageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_message");
            int modelBindingCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_binding");
            int sourceCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "source");
            int memoryEnabledCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "memory_enabled");
            int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
            int editCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "edit_count");
            int thinkingOverrideCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "thinking_override");
            int folderIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "folder_id");
            int botIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
            int hiddenCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "hidden");
            int roomIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
            // Resolving the indexes before the loop means each row only pays for the reads
            // themselves. For example, fifty sessions still need just seventeen name lookups in
            // total.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each iteration builds a new entity from the current row, so the list holds
                // independent objects. A change to any single-session mapping has to be mirrored
                // here to keep lists and single reads consistent.
                arrayList.add(new ChatSessionEntity(cursor.getString(idCursorIndex), cursor.isNull(titleCursorIndex) ? null : cursor.getString(titleCursorIndex), cursor.getString(modelIdCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex), cursor.isNull(categoryCursorIndex) ? null : cursor.getString(categoryCursorIndex), cursor.isNull(lastMessageCursorIndex) ? null : cursor.getString(lastMessageCursorIndex), cursor.isNull(modelBindingCursorIndex) ? null : cursor.getString(modelBindingCursorIndex), cursor.isNull(sourceCursorIndex) ? null : cursor.getString(sourceCursorIndex), cursor.getInt(memoryEnabledCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.getInt(editCountCursorIndex), cursor.isNull(thinkingOverrideCursorIndex) ? null : cursor.getString(thinkingOverrideCursorIndex), cursor.isNull(folderIdCursorIndex) ? null : cursor.getString(folderIdCursorIndex), cursor.isNull(botIdCursorIndex) ? null : cursor.getString(botIdCursorIndex), cursor.getInt(hiddenCursorIndex), cursor.isNull(roomIdCursorIndex) ? null : cursor.getString(roomIdCursorIndex)));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 14. Maps every row to a FolderEntity. It differs from kind 15 only in its cleanup: the
     * finally block closes the cursor but does not release the statement, so the statement stays
     * bound after call() returns.
     */
    private final Object listFolders() {
        // Reads dao.__db and statement directly instead of copying them into locals first. The
        // query that runs is the same either way.
        Cursor cursor = AnimationFactory.queryCursor(dao.__db, statement);
        ArrayList arrayList;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int nameCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "name");
            int iconCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "icon");
            int colorCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "color");
            int originCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "origin");
            int sortIndexCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "sort_index");
            int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
            int descriptionCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "description");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id, name and origin are read without a null check. icon, color and description
                // turn SQL NULL into null. pinned_at is boxed so that an unpinned folder keeps
                // null rather than 0. sort_index, created_at and updated_at are read as plain
                // numbers.
                arrayList.add(new FolderEntity(cursor.getString(idCursorIndex), cursor.getString(nameCursorIndex), cursor.isNull(iconCursorIndex) ? null : cursor.getString(iconCursorIndex), cursor.isNull(colorCursorIndex) ? null : cursor.getString(colorCursorIndex), cursor.getString(originCursorIndex), cursor.getInt(sortIndexCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.isNull(descriptionCursorIndex) ? null : cursor.getString(descriptionCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex)));
            }
        } finally {
            // With no release() here, repeated call() invocations on this task can reuse the same
            // bound statement.
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Kind 15. Same FolderEntity list mapping as kind 14, but the statement is released along with
     * the cursor, so this task's query runs to completion once.
     */
    private final Object listAllFolders() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int nameCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "name");
            int iconCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "icon");
            int colorCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "color");
            int originCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "origin");
            int sortIndexCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "sort_index");
            int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
            int descriptionCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "description");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            // Like the other list kinds, this returns an empty list, not null, when no folders
            // match.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new FolderEntity(cursor.getString(idCursorIndex), cursor.getString(nameCursorIndex), cursor.isNull(iconCursorIndex) ? null : cursor.getString(iconCursorIndex), cursor.isNull(colorCursorIndex) ? null : cursor.getString(colorCursorIndex), cursor.getString(originCursorIndex), cursor.getInt(sortIndexCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.isNull(descriptionCursorIndex) ? null : cursor.getString(descriptionCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex)));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 16. Maps the first row to a FolderEntity, or returns null on an empty result. Later
     * rows are ignored.
     */
    private final Object getFolder() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        Object result;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int nameCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "name");
            int iconCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "icon");
            int colorCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "color");
            int originCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "origin");
            int sortIndexCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "sort_index");
            int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
            int descriptionCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "description");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            result = null;
            if (cursor.moveToFirst()) {
                // The argument order matches the list kinds 14 and 15 exactly: id, name, icon,
                // color, origin, sort_index, pinned_at, description, created_at, updated_at.
                result = new FolderEntity(cursor.getString(idCursorIndex), cursor.getString(nameCursorIndex), cursor.isNull(iconCursorIndex) ? null : cursor.getString(iconCursorIndex), cursor.isNull(colorCursorIndex) ? null : cursor.getString(colorCursorIndex), cursor.getString(originCursorIndex), cursor.getInt(sortIndexCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.isNull(descriptionCursorIndex) ? null : cursor.getString(descriptionCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return result;
    }

    /**
     * Kind 17. Returns column 0 of every row as a list of Strings, built exactly as in kinds 11
     * and 21.
     */
    private final Object listStringColumn() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 18. Maps every row to a MessageEntity in cursor order, so any ordering, such as by
     * sort_order, comes from the bound query. Kinds 19 and 25 and the default branch of call()
     * repeat this mapping.
     */
    private final Object listMessages() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int sessionIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
            int roleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "role");
            int partsJsonCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "parts_json");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int tokenUsageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "token_usage");
            int sortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "sort_order");
            int reasoningContentCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "reasoning_content");
            int streamInterruptCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "stream_interrupt_count");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            int errorInfoCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "error_info");
            int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
            int modelDisplayNameCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_display_name");
            int providerTypeCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_type");
            int providerInstanceIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_instance_id");
            // The fifteen message columns are resolved once, so a name missing from the SELECT is
            // hit before any row is read.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Unlike session entities, messages have a nullable updated_at, boxed with
                // Long.valueOf. created_at stays a plain long read without a check. sort_order and
                // stream_interrupt_count are plain ints. Model and provider fields may all be
                // null.
                arrayList.add(new MessageEntity(cursor.getString(idCursorIndex), cursor.getString(sessionIdCursorIndex), cursor.getString(roleCursorIndex), cursor.getString(partsJsonCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.isNull(tokenUsageCursorIndex) ? null : cursor.getString(tokenUsageCursorIndex), cursor.getInt(sortOrderCursorIndex), cursor.isNull(reasoningContentCursorIndex) ? null : cursor.getString(reasoningContentCursorIndex), cursor.getInt(streamInterruptCountCursorIndex), cursor.isNull(updatedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(updatedAtCursorIndex)), cursor.isNull(errorInfoCursorIndex) ? null : cursor.getString(errorInfoCursorIndex), cursor.isNull(modelIdCursorIndex) ? null : cursor.getString(modelIdCursorIndex), cursor.isNull(modelDisplayNameCursorIndex) ? null : cursor.getString(modelDisplayNameCursorIndex), cursor.isNull(providerTypeCursorIndex) ? null : cursor.getString(providerTypeCursorIndex), cursor.isNull(providerInstanceIdCursorIndex) ? null : cursor.getString(providerInstanceIdCursorIndex)));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 19. Same MessageEntity list as kind 18. Any limit on how many messages come back is
     * part of the bound statement, since this method reads every row the cursor yields.
     */
    private final Object listMessagesPage() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int sessionIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
            int roleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "role");
            int partsJsonCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "parts_json");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int tokenUsageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "token_usage");
            int sortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "sort_order");
            int reasoningContentCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "reasoning_content");
            int streamInterruptCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "stream_interrupt_count");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            int errorInfoCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "error_info");
            int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
            int modelDisplayNameCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_display_name");
            int providerTypeCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_type");
            int providerInstanceIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_instance_id");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row becomes its own MessageEntity, added in the order the cursor delivers
                // it, so a page arrives in the order the query sorts it.
                arrayList.add(new MessageEntity(cursor.getString(idCursorIndex), cursor.getString(sessionIdCursorIndex), cursor.getString(roleCursorIndex), cursor.getString(partsJsonCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.isNull(tokenUsageCursorIndex) ? null : cursor.getString(tokenUsageCursorIndex), cursor.getInt(sortOrderCursorIndex), cursor.isNull(reasoningContentCursorIndex) ? null : cursor.getString(reasoningContentCursorIndex), cursor.getInt(streamInterruptCountCursorIndex), cursor.isNull(updatedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(updatedAtCursorIndex)), cursor.isNull(errorInfoCursorIndex) ? null : cursor.getString(errorInfoCursorIndex), cursor.isNull(modelIdCursorIndex) ? null : cursor.getString(modelIdCursorIndex), cursor.isNull(modelDisplayNameCursorIndex) ? null : cursor.getString(modelDisplayNameCursorIndex), cursor.isNull(providerTypeCursorIndex) ? null : cursor.getString(providerTypeCursorIndex), cursor.isNull(providerInstanceIdCursorIndex) ? null : cursor.getString(providerInstanceIdCursorIndex)));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 20. First-row integer from column 0, or 0 when there is no row, exactly as in kinds 0
     * and 12.
     */
    private final Object readTotal() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        try {
            // Integer.valueOf boxes the int for the Object return. A query returning 7 yields
            // Integer 7, and an empty cursor yields Integer 0, not null.
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            sqlStatement.release();
        }
    }

    /**
     * Kind 21. List of column-0 Strings in cursor order; the list is empty, not null, when nothing
     * matches.
     */
    private final Object listFirstColumn() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 22. Reads seven columns by position into a RecordRow. The constructor's argument order
     * differs from the column order, so reordering the SELECT or the constructor parameters
     * silently swaps fields.
     */
    private final Object listRecords() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns 0 to 2 are checked with isNull, so SQL NULL becomes null. Columns 4 and
                // 6 below have no such check.
                String first = cursor.isNull(0) ? null : cursor.getString(0);
                String second = cursor.isNull(1) ? null : cursor.getString(1);
                String third = cursor.isNull(2) ? null : cursor.getString(2);
                // Column 3 becomes a boolean by comparing against zero. A stored 1, or any other
                // non-zero value such as 2, gives true; 0 gives false.
                boolean flag = cursor.getInt(3) != 0;
                String fourth = cursor.getString(4);
                long value = cursor.getLong(5);
                String fifth = cursor.getString(6);
                // Arguments go in this order: value from column 5, then columns 0, 1 and 2, then
                // column 4, then column 6, then the flag from column 3. For example, a row (a, b,
                // c, 1, d, 42, e) becomes RecordRow(42, a, b, c, d, e, true).
                arrayList.add(new RecordRow(value, first, second, third, fourth, fifth, flag));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 23. Same logic as kind 9: column 0 of the first row, with null for both an empty result
     * and a NULL cell.
     */
    private final Object queryNullableString() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            sqlStatement.release();
        }
    }

    /**
     * Kind 24. Builds one TripleRow per row from columns 0, 1 and 2, by position and with no null
     * checks. The result is an empty list when there are no rows.
     */
    private final Object listTriples() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new TripleRow(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 25. MessageEntity list with the same column handling as kind 18.
     */
    private final Object listMessageRows() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int sessionIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
            int roleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "role");
            int partsJsonCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "parts_json");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int tokenUsageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "token_usage");
            int sortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "sort_order");
            int reasoningContentCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "reasoning_content");
            int streamInterruptCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "stream_interrupt_count");
            int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            int errorInfoCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "error_info");
            int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
            int modelDisplayNameCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_display_name");
            int providerTypeCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_type");
            int providerInstanceIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_instance_id");
            // Capacity comes from getCount(), so an empty conversation yields an empty list rather
            // than null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new MessageEntity(cursor.getString(idCursorIndex), cursor.getString(sessionIdCursorIndex), cursor.getString(roleCursorIndex), cursor.getString(partsJsonCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.isNull(tokenUsageCursorIndex) ? null : cursor.getString(tokenUsageCursorIndex), cursor.getInt(sortOrderCursorIndex), cursor.isNull(reasoningContentCursorIndex) ? null : cursor.getString(reasoningContentCursorIndex), cursor.getInt(streamInterruptCountCursorIndex), cursor.isNull(updatedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(updatedAtCursorIndex)), cursor.isNull(errorInfoCursorIndex) ? null : cursor.getString(errorInfoCursorIndex), cursor.isNull(modelIdCursorIndex) ? null : cursor.getString(modelIdCursorIndex), cursor.isNull(modelDisplayNameCursorIndex) ? null : cursor.getString(modelDisplayNameCursorIndex), cursor.isNull(providerTypeCursorIndex) ? null : cursor.getString(providerTypeCursorIndex), cursor.isNull(providerInstanceIdCursorIndex) ? null : cursor.getString(providerInstanceIdCursorIndex)));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Kind 26. Maps the first row to a CompactMarkerEntity, or returns null when the session has
     * no matching marker row. Any further rows are ignored.
     */
    private final Object getCompactMarker() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        Object result;
        try {
            // Eleven marker columns are looked up before the cursor moves. The constructor below
            // takes them in this same order.
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int sessionIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
            int summaryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "summary");
            int firstKeptSortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "first_kept_sort_order");
            int compactedCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "compacted_count");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int uiBoundarySortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "ui_boundary_sort_order");
            int boundaryMessageIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "boundary_message_id");
            int firstKeptMessageIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "first_kept_message_id");
            int lastCompactedMessageIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_compacted_message_id");
            int versionCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "version");
            result = null;
            if (cursor.moveToFirst()) {
                // ui_boundary_sort_order is the only nullable integer and is boxed with
                // Integer.valueOf, so NULL stays null rather than 0. The three message-id columns
                // may be NULL. id, session_id, summary, first_kept_sort_order, compacted_count,
                // created_at and version are read without a check.
                result = new CompactMarkerEntity(cursor.getString(idCursorIndex), cursor.getString(sessionIdCursorIndex), cursor.getString(summaryCursorIndex), cursor.getInt(firstKeptSortOrderCursorIndex), cursor.getInt(compactedCountCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.isNull(uiBoundarySortOrderCursorIndex) ? null : Integer.valueOf(cursor.getInt(uiBoundarySortOrderCursorIndex)), cursor.isNull(boundaryMessageIdCursorIndex) ? null : cursor.getString(boundaryMessageIdCursorIndex), cursor.isNull(firstKeptMessageIdCursorIndex) ? null : cursor.getString(firstKeptMessageIdCursorIndex), cursor.isNull(lastCompactedMessageIdCursorIndex) ? null : cursor.getString(lastCompactedMessageIdCursorIndex), cursor.getInt(versionCursorIndex));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return result;
    }

    /**
     * Kind 27. Maps every row to a CompactMarkerEntity in cursor order, with the same nullable
     * rules as kind 26. The result is empty rather than null when there are none.
     */
    private final Object listCompactMarkers() {
        AppDatabase_Impl roomDatabase = dao.__db;
        RoomSQLiteQuery sqlStatement = statement;
        Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
        ArrayList arrayList;
        try {
            int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
            int sessionIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
            int summaryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "summary");
            int firstKeptSortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "first_kept_sort_order");
            int compactedCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "compacted_count");
            int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
            int uiBoundarySortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "ui_boundary_sort_order");
            int boundaryMessageIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "boundary_message_id");
            int firstKeptMessageIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "first_kept_message_id");
            int lastCompactedMessageIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_compacted_message_id");
            int versionCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "version");
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each marker is built independently per row, so a change to the single-marker
                // mapping in kind 26 must be copied here too.
                arrayList.add(new CompactMarkerEntity(cursor.getString(idCursorIndex), cursor.getString(sessionIdCursorIndex), cursor.getString(summaryCursorIndex), cursor.getInt(firstKeptSortOrderCursorIndex), cursor.getInt(compactedCountCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.isNull(uiBoundarySortOrderCursorIndex) ? null : Integer.valueOf(cursor.getInt(uiBoundarySortOrderCursorIndex)), cursor.isNull(boundaryMessageIdCursorIndex) ? null : cursor.getString(boundaryMessageIdCursorIndex), cursor.isNull(firstKeptMessageIdCursorIndex) ? null : cursor.getString(firstKeptMessageIdCursorIndex), cursor.isNull(lastCompactedMessageIdCursorIndex) ? null : cursor.getString(lastCompactedMessageIdCursorIndex), cursor.getInt(versionCursorIndex)));
            }
        } finally {
            cursor.close();
            sqlStatement.release();
        }
        return arrayList;
    }

    /**
     * Dispatches on kind. Kinds 0 to 5 are mapped inline, kinds 6 to 27 delegate to the private
     * methods above, and any other value runs the message-list mapping in the default branch. Each
     * branch opens its own cursor, so call() holds no state between invocations apart from the
     * statement.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            // Kind 0. First-row int from column 0, boxed, or 0 when the query returns no rows.
            case 0: {
                AppDatabase_Impl roomDatabase = dao.__db;
                RoomSQLiteQuery sqlStatement = statement;
                Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
                try {
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    sqlStatement.release();
                }
            }
            // Kind 1. Builds a ChatSessionEntity list like kind 13. The finally block below closes
            // only the cursor, leaving the statement for finalize() to release.
            case 1: {
                Cursor cursor = AnimationFactory.queryCursor(dao.__db, this.statement);
                ArrayList arrayList;
                try {
                    int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int titleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
                    int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
                    int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
                    int categoryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "category");
                    int lastMessageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_message");
                    int modelBindingCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_binding");
                    int sourceCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "source");
                    int memoryEnabledCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "memory_enabled");
                    int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
                    int editCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "edit_count");
                    int thinkingOverrideCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "thinking_override");
                    int folderIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "folder_id");
                    int botIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
                    int hiddenCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "hidden");
                    int roomIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    // The list is sized from the row count, and an empty cursor returns an empty
                    // list.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ChatSessionEntity(cursor.getString(idCursorIndex), cursor.isNull(titleCursorIndex) ? null : cursor.getString(titleCursorIndex), cursor.getString(modelIdCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex), cursor.isNull(categoryCursorIndex) ? null : cursor.getString(categoryCursorIndex), cursor.isNull(lastMessageCursorIndex) ? null : cursor.getString(lastMessageCursorIndex), cursor.isNull(modelBindingCursorIndex) ? null : cursor.getString(modelBindingCursorIndex), cursor.isNull(sourceCursorIndex) ? null : cursor.getString(sourceCursorIndex), cursor.getInt(memoryEnabledCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.getInt(editCountCursorIndex), cursor.isNull(thinkingOverrideCursorIndex) ? null : cursor.getString(thinkingOverrideCursorIndex), cursor.isNull(folderIdCursorIndex) ? null : cursor.getString(folderIdCursorIndex), cursor.isNull(botIdCursorIndex) ? null : cursor.getString(botIdCursorIndex), cursor.getInt(hiddenCursorIndex), cursor.isNull(roomIdCursorIndex) ? null : cursor.getString(roomIdCursorIndex)));
                    }
                } finally {
                    // Only the cursor is closed here. Adding release() would break later call()
                    // invocations that reuse the statement, and it would also make the release in
                    // finalize() run a second time.
                    cursor.close();
                }
                return arrayList;
            }
            // Kind 2. Same session list as kind 1, but this branch releases the statement after
            // reading, so the query is used once.
            case 2: {
                AppDatabase_Impl roomDatabase = dao.__db;
                RoomSQLiteQuery sqlStatement = statement;
                Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
                ArrayList arrayList;
                try {
                    int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int titleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
                    int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
                    int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
                    int categoryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "category");
                    int lastMessageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_message");
                    int modelBindingCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_binding");
                    int sourceCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "source");
                    int memoryEnabledCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "memory_enabled");
                    int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
                    int editCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "edit_count");
                    int thinkingOverrideCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "thinking_override");
                    int folderIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "folder_id");
                    int botIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
                    int hiddenCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "hidden");
                    int roomIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new ChatSessionEntity(cursor.getString(idCursorIndex), cursor.isNull(titleCursorIndex) ? null : cursor.getString(titleCursorIndex), cursor.getString(modelIdCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex), cursor.isNull(categoryCursorIndex) ? null : cursor.getString(categoryCursorIndex), cursor.isNull(lastMessageCursorIndex) ? null : cursor.getString(lastMessageCursorIndex), cursor.isNull(modelBindingCursorIndex) ? null : cursor.getString(modelBindingCursorIndex), cursor.isNull(sourceCursorIndex) ? null : cursor.getString(sourceCursorIndex), cursor.getInt(memoryEnabledCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.getInt(editCountCursorIndex), cursor.isNull(thinkingOverrideCursorIndex) ? null : cursor.getString(thinkingOverrideCursorIndex), cursor.isNull(folderIdCursorIndex) ? null : cursor.getString(folderIdCursorIndex), cursor.isNull(botIdCursorIndex) ? null : cursor.getString(botIdCursorIndex), cursor.getInt(hiddenCursorIndex), cursor.isNull(roomIdCursorIndex) ? null : cursor.getString(roomIdCursorIndex)));
                    }
                } finally {
                    cursor.close();
                    sqlStatement.release();
                }
                return arrayList;
            }
            // Kind 3. First-row ChatSessionEntity, or null. Its body matches kinds 4, 5, 7 and 8.
            case 3: {
                AppDatabase_Impl roomDatabase = dao.__db;
                RoomSQLiteQuery sqlStatement = statement;
                Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
                Object result;
                try {
                    int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int titleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
                    int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
                    int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
                    int categoryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "category");
                    int lastMessageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_message");
                    int modelBindingCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_binding");
                    int sourceCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "source");
                    int memoryEnabledCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "memory_enabled");
                    int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
                    int editCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "edit_count");
                    int thinkingOverrideCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "thinking_override");
                    int folderIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "folder_id");
                    int botIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
                    int hiddenCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "hidden");
                    int roomIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    result = null;
                    // On an empty cursor the if is skipped and result stays null, which is what
                    // the caller receives.
                    if (cursor.moveToFirst()) {
                        result = new ChatSessionEntity(cursor.getString(idCursorIndex), cursor.isNull(titleCursorIndex) ? null : cursor.getString(titleCursorIndex), cursor.getString(modelIdCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex), cursor.isNull(categoryCursorIndex) ? null : cursor.getString(categoryCursorIndex), cursor.isNull(lastMessageCursorIndex) ? null : cursor.getString(lastMessageCursorIndex), cursor.isNull(modelBindingCursorIndex) ? null : cursor.getString(modelBindingCursorIndex), cursor.isNull(sourceCursorIndex) ? null : cursor.getString(sourceCursorIndex), cursor.getInt(memoryEnabledCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.getInt(editCountCursorIndex), cursor.isNull(thinkingOverrideCursorIndex) ? null : cursor.getString(thinkingOverrideCursorIndex), cursor.isNull(folderIdCursorIndex) ? null : cursor.getString(folderIdCursorIndex), cursor.isNull(botIdCursorIndex) ? null : cursor.getString(botIdCursorIndex), cursor.getInt(hiddenCursorIndex), cursor.isNull(roomIdCursorIndex) ? null : cursor.getString(roomIdCursorIndex));
                    }
                } finally {
                    cursor.close();
                    sqlStatement.release();
                }
                return result;
            }
            // Kind 4. Same single-session mapping as kind 3, so any difference comes only from the
            // bound statement.
            case 4: {
                AppDatabase_Impl roomDatabase = dao.__db;
                RoomSQLiteQuery sqlStatement = statement;
                Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
                Object result;
                try {
                    int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int titleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
                    int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
                    int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
                    int categoryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "category");
                    int lastMessageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_message");
                    int modelBindingCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_binding");
                    int sourceCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "source");
                    int memoryEnabledCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "memory_enabled");
                    int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
                    int editCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "edit_count");
                    int thinkingOverrideCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "thinking_override");
                    int folderIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "folder_id");
                    int botIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
                    int hiddenCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "hidden");
                    int roomIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    result = null;
                    if (cursor.moveToFirst()) {
                        result = new ChatSessionEntity(cursor.getString(idCursorIndex), cursor.isNull(titleCursorIndex) ? null : cursor.getString(titleCursorIndex), cursor.getString(modelIdCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex), cursor.isNull(categoryCursorIndex) ? null : cursor.getString(categoryCursorIndex), cursor.isNull(lastMessageCursorIndex) ? null : cursor.getString(lastMessageCursorIndex), cursor.isNull(modelBindingCursorIndex) ? null : cursor.getString(modelBindingCursorIndex), cursor.isNull(sourceCursorIndex) ? null : cursor.getString(sourceCursorIndex), cursor.getInt(memoryEnabledCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.getInt(editCountCursorIndex), cursor.isNull(thinkingOverrideCursorIndex) ? null : cursor.getString(thinkingOverrideCursorIndex), cursor.isNull(folderIdCursorIndex) ? null : cursor.getString(folderIdCursorIndex), cursor.isNull(botIdCursorIndex) ? null : cursor.getString(botIdCursorIndex), cursor.getInt(hiddenCursorIndex), cursor.isNull(roomIdCursorIndex) ? null : cursor.getString(roomIdCursorIndex));
                    }
                } finally {
                    cursor.close();
                    sqlStatement.release();
                }
                return result;
            }
            // Kind 5. Again the single-session mapping, returning null when no row matches.
            case 5: {
                AppDatabase_Impl roomDatabase = dao.__db;
                RoomSQLiteQuery sqlStatement = statement;
                Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
                Object result;
                try {
                    int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int titleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "title");
                    int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
                    int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
                    int categoryCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "category");
                    int lastMessageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "last_message");
                    int modelBindingCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_binding");
                    int sourceCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "source");
                    int memoryEnabledCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "memory_enabled");
                    int pinnedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "pinned_at");
                    int editCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "edit_count");
                    int thinkingOverrideCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "thinking_override");
                    int folderIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "folder_id");
                    int botIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "bot_id");
                    int hiddenCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "hidden");
                    int roomIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    result = null;
                    if (cursor.moveToFirst()) {
                        result = new ChatSessionEntity(cursor.getString(idCursorIndex), cursor.isNull(titleCursorIndex) ? null : cursor.getString(titleCursorIndex), cursor.getString(modelIdCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.getLong(updatedAtCursorIndex), cursor.isNull(categoryCursorIndex) ? null : cursor.getString(categoryCursorIndex), cursor.isNull(lastMessageCursorIndex) ? null : cursor.getString(lastMessageCursorIndex), cursor.isNull(modelBindingCursorIndex) ? null : cursor.getString(modelBindingCursorIndex), cursor.isNull(sourceCursorIndex) ? null : cursor.getString(sourceCursorIndex), cursor.getInt(memoryEnabledCursorIndex), cursor.isNull(pinnedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(pinnedAtCursorIndex)), cursor.getInt(editCountCursorIndex), cursor.isNull(thinkingOverrideCursorIndex) ? null : cursor.getString(thinkingOverrideCursorIndex), cursor.isNull(folderIdCursorIndex) ? null : cursor.getString(folderIdCursorIndex), cursor.isNull(botIdCursorIndex) ? null : cursor.getString(botIdCursorIndex), cursor.getInt(hiddenCursorIndex), cursor.isNull(roomIdCursorIndex) ? null : cursor.getString(roomIdCursorIndex));
                    }
                } finally {
                    cursor.close();
                    sqlStatement.release();
                }
                return result;
            }
            // Kinds 6 to 27 each map to one private method. These numbers are what task creators
            // pass in, so renumbering a case changes which mapping every existing caller of that
            // kind receives.
            case 6:
                return getMessage();
            case 7:
                return getSession();
            case 8:
                return getSessionRow();
            case 9:
                return querySingleString();
            case 10:
                return listSessionRooms();
            case 11:
                return listStrings();
            case 12:
                return readCount();
            case 13:
                return listSessions();
            case 14:
                return listFolders();
            case 15:
                return listAllFolders();
            case 16:
                return getFolder();
            case 17:
                return listStringColumn();
            case 18:
                return listMessages();
            case 19:
                return listMessagesPage();
            case 20:
                return readTotal();
            case 21:
                return listFirstColumn();
            case 22:
                return listRecords();
            case 23:
                return queryNullableString();
            case 24:
                return listTriples();
            case 25:
                return listMessageRows();
            case 26:
                return getCompactMarker();
            case 27:
                return listCompactMarkers();
            // Any kind not listed, whether negative or above 27, lands here. It maps every row to
            // a MessageEntity exactly as kind 18 does, and it releases the statement.
            default: {
                AppDatabase_Impl roomDatabase = dao.__db;
                RoomSQLiteQuery sqlStatement = statement;
                Cursor cursor = AnimationFactory.queryCursor(roomDatabase, sqlStatement);
                ArrayList arrayList;
                try {
                    int idCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int sessionIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
                    int roleCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "role");
                    int partsJsonCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "parts_json");
                    int createdAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    int tokenUsageCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "token_usage");
                    int sortOrderCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "sort_order");
                    int reasoningContentCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "reasoning_content");
                    int streamInterruptCountCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "stream_interrupt_count");
                    int updatedAtCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
                    int errorInfoCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "error_info");
                    int modelIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_id");
                    int modelDisplayNameCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "model_display_name");
                    int providerTypeCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_type");
                    int providerInstanceIdCursorIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "provider_instance_id");
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The default branch builds the same fifteen-field MessageEntity as the
                        // other message-list kinds; an empty cursor yields an empty list.
                        arrayList.add(new MessageEntity(cursor.getString(idCursorIndex), cursor.getString(sessionIdCursorIndex), cursor.getString(roleCursorIndex), cursor.getString(partsJsonCursorIndex), cursor.getLong(createdAtCursorIndex), cursor.isNull(tokenUsageCursorIndex) ? null : cursor.getString(tokenUsageCursorIndex), cursor.getInt(sortOrderCursorIndex), cursor.isNull(reasoningContentCursorIndex) ? null : cursor.getString(reasoningContentCursorIndex), cursor.getInt(streamInterruptCountCursorIndex), cursor.isNull(updatedAtCursorIndex) ? null : Long.valueOf(cursor.getLong(updatedAtCursorIndex)), cursor.isNull(errorInfoCursorIndex) ? null : cursor.getString(errorInfoCursorIndex), cursor.isNull(modelIdCursorIndex) ? null : cursor.getString(modelIdCursorIndex), cursor.isNull(modelDisplayNameCursorIndex) ? null : cursor.getString(modelDisplayNameCursorIndex), cursor.isNull(providerTypeCursorIndex) ? null : cursor.getString(providerTypeCursorIndex), cursor.isNull(providerInstanceIdCursorIndex) ? null : cursor.getString(providerInstanceIdCursorIndex)));
                    }
                } finally {
                    cursor.close();
                    sqlStatement.release();
                }
                return arrayList;
            }
        }
    }

    // Kinds 1 and 14 are re-run while observed, so their statement is released only here.
    @Override
    public void finalize() throws Throwable {
        // Kinds 1 and 14 release the statement and return without calling super.finalize(). Every
        // other kind only calls super.finalize(), since its statement was already released inside
        // call().
        switch (kind) {
            case 1:
                statement.release();
                return;
            case 14:
                statement.release();
                return;
            default:
                // For kinds other than 1 and 14, finalize does nothing beyond the inherited
                // behaviour.
                super.finalize();
                return;
        }
    }
}
