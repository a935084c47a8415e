/*
 * Maps the rows of one Room query into objects, with queryId choosing the mapping in call(). Each
 * case takes a cursor for the shared statement from the DAO's database, resolves the column
 * indexes it needs by name once, reads the rows, and closes the cursor in a finally block, so a
 * mapping error or a missing column still closes it. Cases 0 and 1 yield one TeamRoomEntity or
 * null, 2 a list of them, 3 a list of TeamRoomWithStats, 4 and 5 lists of TeamMemberEntity, 6 a
 * list of ProjectMemberSessionRow, 7 and 8 an Integer, and any other id a nullable String.
 */
package app.core;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.TeamMemberEntity;
import com.priviren.app.data.db.TeamRoomEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import app.core.RoomQueries;

/**
 * Runs one of the team queries of {@link RemoteSource}; {@link #queryId} selects
 * the query's result mapping. For queries 1, 3, 4 and 6 the statement is released
 * in {@link #finalize()}, for the others right after reading.
 */
public final class TeamQueryCallable implements Callable<Object> {
    /**
     * Selects both the row mapping and when the statement is released. Any value outside 0 to 8,
     * negatives included, falls to the default single-string read.
     */
    public final int queryId;
    /**
     * Only its database field is used, as the source of every cursor.
     */
    public final TeamMemberDao dao;
    /**
     * Bound query run by every case; whether call() or finalize() hands it back depends on
     * queryId.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three values without checking them; no query runs until call().
     */
    public TeamQueryCallable(TeamMemberDao dao, RoomSQLiteQuery statement, int queryId) {
        this.queryId = queryId;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns Object because the result type differs per queryId, so callers must cast according
     * to the id they passed.
     */
    @Override
    public final Object call() {
        // Each case is self-contained and none falls through to the next.
        switch (this.queryId) {
            // Single-room read that releases the statement in its finally block, so this instance
            // serves one call; a second call() would run a statement already returned to Room's
            // pool.
            case 0: {
                AppDatabase_Impl database = dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor _cursor = RoomQueries.d0(database, statement);
                TeamRoomEntity _result;
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a name is
                    // missing, so a schema mismatch fails here before any row is read, and the
                    // finally block still closes the cursor.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
                    int _cursorIndexOfLeaderBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "leader_bot_id");
                    int _cursorIndexOfMemberMode = CursorUtil.getColumnIndexOrThrow(_cursor, "member_mode");
                    int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
                    int _cursorIndexOfBriefUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_updated_by");
                    int _cursorIndexOfBriefUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_updated_at");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // Stays null when the query yields no row.
                    _result = null;
                    // Only the first row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        String id = _cursor.getString(_cursorIndexOfId);
                        String name = _cursor.getString(_cursorIndexOfName);
                        String kind = _cursor.getString(_cursorIndexOfKind);
                        // leader_bot_id and brief_updated_by are the only columns of this mapping
                        // tested with isNull before reading.
                        String leaderBotId = _cursor.isNull(_cursorIndexOfLeaderBotId) ? null : _cursor.getString(_cursorIndexOfLeaderBotId);
                        String memberMode = _cursor.getString(_cursorIndexOfMemberMode);
                        // archived is passed on as a raw int, not turned into a boolean.
                        int archived = _cursor.getInt(_cursorIndexOfArchived);
                        String brief = _cursor.getString(_cursorIndexOfBrief);
                        String briefUpdatedBy = _cursor.isNull(_cursorIndexOfBriefUpdatedBy) ? null : _cursor.getString(_cursorIndexOfBriefUpdatedBy);
                        // The three timestamps are read with getLong and kept as long values.
                        long briefUpdatedAt = _cursor.getLong(_cursorIndexOfBriefUpdatedAt);
                        long createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        // All eleven values go to the TeamRoomEntity constructor in this order, so
                        // reordering its parameters means changing every case that builds one.
                        _result = new TeamRoomEntity(id, name, kind, leaderBotId, memberMode, archived, brief, briefUpdatedBy, briefUpdatedAt, createdAt, updatedAt);
                    }
                } finally {
                    // Cursor close and statement release both run whether the mapping succeeded or
                    // threw.
                    _cursor.close();
                    statement.release();
                }
                // Returned after the finally block, so the caller gets the entity only once both
                // resources are handed back.
                return _result;
            }
            // Same single-room mapping as case 0, but the statement is not released here, so the
            // same instance can run call() more than once.
            case 1: {
                Cursor _cursor = RoomQueries.d0(dao.database, this.statement);
                TeamRoomEntity _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
                    int _cursorIndexOfLeaderBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "leader_bot_id");
                    int _cursorIndexOfMemberMode = CursorUtil.getColumnIndexOrThrow(_cursor, "member_mode");
                    int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
                    int _cursorIndexOfBriefUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_updated_by");
                    int _cursorIndexOfBriefUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_updated_at");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    _result = null;
                    if (_cursor.moveToFirst()) {
                        String id = _cursor.getString(_cursorIndexOfId);
                        String name = _cursor.getString(_cursorIndexOfName);
                        String kind = _cursor.getString(_cursorIndexOfKind);
                        String leaderBotId = _cursor.isNull(_cursorIndexOfLeaderBotId) ? null : _cursor.getString(_cursorIndexOfLeaderBotId);
                        String memberMode = _cursor.getString(_cursorIndexOfMemberMode);
                        int archived = _cursor.getInt(_cursorIndexOfArchived);
                        String brief = _cursor.getString(_cursorIndexOfBrief);
                        String briefUpdatedBy = _cursor.isNull(_cursorIndexOfBriefUpdatedBy) ? null : _cursor.getString(_cursorIndexOfBriefUpdatedBy);
                        long briefUpdatedAt = _cursor.getLong(_cursorIndexOfBriefUpdatedAt);
                        long createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result = new TeamRoomEntity(id, name, kind, leaderBotId, memberMode, archived, brief, briefUpdatedBy, briefUpdatedAt, createdAt, updatedAt);
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            // Room list read that releases the statement after one pass.
            case 2: {
                AppDatabase_Impl database = dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor _cursor = RoomQueries.d0(database, statement);
                ArrayList _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
                    int _cursorIndexOfLeaderBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "leader_bot_id");
                    int _cursorIndexOfMemberMode = CursorUtil.getColumnIndexOrThrow(_cursor, "member_mode");
                    int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
                    int _cursorIndexOfBriefUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_updated_by");
                    int _cursorIndexOfBriefUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_updated_at");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // The list is sized from getCount, and an empty result gives an empty list,
                    // not null.
                    _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext from the position before the first row visits each row once in
                    // cursor order; for example, three rows yield a three-element list in that
                    // order.
                    while (_cursor.moveToNext()) {
                        String id = _cursor.getString(_cursorIndexOfId);
                        String name = _cursor.getString(_cursorIndexOfName);
                        String kind = _cursor.getString(_cursorIndexOfKind);
                        String leaderBotId = _cursor.isNull(_cursorIndexOfLeaderBotId) ? null : _cursor.getString(_cursorIndexOfLeaderBotId);
                        String memberMode = _cursor.getString(_cursorIndexOfMemberMode);
                        int archived = _cursor.getInt(_cursorIndexOfArchived);
                        String brief = _cursor.getString(_cursorIndexOfBrief);
                        String briefUpdatedBy = _cursor.isNull(_cursorIndexOfBriefUpdatedBy) ? null : _cursor.getString(_cursorIndexOfBriefUpdatedBy);
                        long briefUpdatedAt = _cursor.getLong(_cursorIndexOfBriefUpdatedAt);
                        long createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result.add(new TeamRoomEntity(id, name, kind, leaderBotId, memberMode, archived, brief, briefUpdatedBy, briefUpdatedAt, createdAt,
                                updatedAt));
                    }
                } finally {
                    // Also runs if the loop throws midway, in which case the partly filled list is
                    // discarded.
                    _cursor.close();
                    statement.release();
                }
                return _result;
            }
            // Room list with two extra columns, member_count and last_message_at; the statement is
            // kept for reuse, as in case 1.
            case 3: {
                Cursor _cursor = RoomQueries.d0(dao.database, this.statement);
                ArrayList _result;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "kind");
                    int _cursorIndexOfLeaderBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "leader_bot_id");
                    int _cursorIndexOfMemberMode = CursorUtil.getColumnIndexOrThrow(_cursor, "member_mode");
                    int _cursorIndexOfArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "archived");
                    int _cursorIndexOfBrief = CursorUtil.getColumnIndexOrThrow(_cursor, "brief");
                    int _cursorIndexOfBriefUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_updated_by");
                    int _cursorIndexOfBriefUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "brief_updated_at");
                    int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    // These two columns must be selected by the query under exactly these names,
                    // next to the room columns.
                    int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
                    int _cursorIndexOfLastMessageAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_at");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // member_count is read as a plain int, while last_message_at is boxed, so
                        // a NULL in that column becomes null rather than a number.
                        int memberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        Long lastMessageAt;
                        if (_cursor.isNull(_cursorIndexOfLastMessageAt)) {
                            lastMessageAt = null;
                        } else {
                            lastMessageAt = _cursor.getLong(_cursorIndexOfLastMessageAt);
                        }
                        String id = _cursor.getString(_cursorIndexOfId);
                        String name = _cursor.getString(_cursorIndexOfName);
                        String kind = _cursor.getString(_cursorIndexOfKind);
                        String leaderBotId = _cursor.isNull(_cursorIndexOfLeaderBotId) ? null : _cursor.getString(_cursorIndexOfLeaderBotId);
                        String memberMode = _cursor.getString(_cursorIndexOfMemberMode);
                        int archived = _cursor.getInt(_cursorIndexOfArchived);
                        String brief = _cursor.getString(_cursorIndexOfBrief);
                        String briefUpdatedBy = null;
                        // Same NULL rule as in the other cases, written as an if instead of a
                        // conditional expression.
                        if (!_cursor.isNull(_cursorIndexOfBriefUpdatedBy)) {
                            briefUpdatedBy = _cursor.getString(_cursorIndexOfBriefUpdatedBy);
                        }
                        long briefUpdatedAt = _cursor.getLong(_cursorIndexOfBriefUpdatedAt);
                        long createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        long updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        TeamRoomEntity entity = new TeamRoomEntity(id, name, kind, leaderBotId, memberMode, archived,
                                brief, briefUpdatedBy, briefUpdatedAt, createdAt, updatedAt);
                        // Each room entity is wrapped with its count and optional time; the entity
                        // carries the same fields as in cases 0 to 2.
                        _result.add(new TeamRoomWithStats(entity, memberCount, lastMessageAt));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            // Member rows mapped to TeamMemberEntity; the statement is kept for reuse.
            case 4: {
                Cursor _cursor = RoomQueries.d0(dao.database, this.statement);
                ArrayList _result;
                try {
                    int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
                    int _cursorIndexOfBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_id");
                    int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    int _cursorIndexOfJoinedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_at");
                    int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "added_by");
                    int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
                    int _cursorIndexOfCreatedByBot = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_bot");
                    // Capacity comes from getCount, and no rows gives an empty list.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // room_id and bot_id are read without a NULL test.
                        String roomId = _cursor.getString(_cursorIndexOfRoomId);
                        String botId = _cursor.getString(_cursorIndexOfBotId);
                        // is_default and created_by_bot stay ints, and added_by is the only column
                        // here tested for NULL.
                        int isDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                        long joinedAt = _cursor.getLong(_cursorIndexOfJoinedAt);
                        String addedBy = _cursor.isNull(_cursorIndexOfAddedBy) ? null : _cursor.getString(_cursorIndexOfAddedBy);
                        long addedAt = _cursor.getLong(_cursorIndexOfAddedAt);
                        int createdByBot = _cursor.getInt(_cursorIndexOfCreatedByBot);
                        // Seven values, in the TeamMemberEntity constructor's order.
                        _result.add(new TeamMemberEntity(roomId, botId, isDefault, joinedAt, addedBy, addedAt, createdByBot));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            // Same member mapping as case 4, but the statement is released after the single read.
            case 5: {
                AppDatabase_Impl database = dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor _cursor = RoomQueries.d0(database, statement);
                ArrayList _result;
                try {
                    int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
                    int _cursorIndexOfBotId = CursorUtil.getColumnIndexOrThrow(_cursor, "bot_id");
                    int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
                    int _cursorIndexOfJoinedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_at");
                    int _cursorIndexOfAddedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "added_by");
                    int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "added_at");
                    int _cursorIndexOfCreatedByBot = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_bot");
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String roomId = _cursor.getString(_cursorIndexOfRoomId);
                        String botId = _cursor.getString(_cursorIndexOfBotId);
                        int isDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                        long joinedAt = _cursor.getLong(_cursorIndexOfJoinedAt);
                        String addedBy = _cursor.isNull(_cursorIndexOfAddedBy) ? null : _cursor.getString(_cursorIndexOfAddedBy);
                        long addedAt = _cursor.getLong(_cursorIndexOfAddedAt);
                        int createdByBot = _cursor.getInt(_cursorIndexOfCreatedByBot);
                        _result.add(new TeamMemberEntity(roomId, botId, isDefault, joinedAt, addedBy, addedAt, createdByBot));
                    }
                } finally {
                    _cursor.close();
                    statement.release();
                }
                return _result;
            }
            // Reads columns by position rather than by name, so it relies on the SELECT listing
            // them in this order: two strings, an optional long, an optional string.
            case 6: {
                Cursor _cursor = RoomQueries.d0(dao.database, this.statement);
                ArrayList _result;
                try {
                    // An empty cursor gives an empty list.
                    _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // first and second are read with getString without a NULL test.
                        String first = _cursor.getString(0);
                        String second = _cursor.getString(1);
                        // Column 2 is boxed so that a NULL there maps to null instead of a number.
                        Long time = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                        String extra = null;
                        if (!_cursor.isNull(3)) {
                            extra = _cursor.getString(3);
                        }
                        // Each row becomes one ProjectMemberSessionRow holding the values in
                        // column order.
                        _result.add(new ProjectMemberSessionRow(first, second, time, extra));
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            }
            // Single-int read: the first column of the first row, or 0 when the cursor has no
            // rows. Unlike the default case, NULL is not tested before getInt.
            case 7: {
                AppDatabase_Impl database = dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor _cursor = RoomQueries.d0(database, statement);
                try {
                    // Returns from inside try, and the finally block still closes the cursor and
                    // releases the statement before the value reaches the caller.
                    return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
            // Same single-int mapping as case 7, also releasing the statement.
            case 8: {
                AppDatabase_Impl database = dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor _cursor = RoomQueries.d0(database, statement);
                try {
                    return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
            // Fallback for every other queryId: returns the first column of the first row as a
            // String, or null when there is no row or the value is NULL. For example, queryId 9 or
            // -1 ends up here.
            default: {
                AppDatabase_Impl database = dao.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor _cursor = RoomQueries.d0(database, statement);
                try {
                    // The && short-circuits, so isNull is only asked once moveToFirst has found a
                    // row.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
                } finally {
                    _cursor.close();
                    statement.release();
                }
            }
        }
    }

    /**
     * Releases the statement for the ids whose call() leaves it bound. This runs only when the
     * garbage collector finalizes the object, so the statement stays held until then.
     */
    @Override
    public void finalize() throws Throwable {
        switch (queryId) {
            case 1:
                // Case 1 kept the statement for repeated call() runs, and it is handed back here.
                statement.release();
                return;
            case 3:
                statement.release();
                return;
            case 4:
                statement.release();
                return;
            case 6:
                statement.release();
                return;
            // The remaining ids release in call(), so only the superclass finalizer runs here.
            default:
                super.finalize();
                return;
        }
    }

}
