/*
 * Runs one prepared query against the DAO's database and maps every cursor row into a list,
 * selected by kind. Kind 0 builds SessionSummaryRow objects. Any other kind builds
 * MessageSearchRow objects. Each column is looked up by name once, before the loop. A column the
 * query does not return gives null for strings and 0 for numbers rather than an error. The cursor
 * is closed in a finally block on success and on failure. Each call runs the query again and
 * returns a fresh list.
 */
package app.core;

import android.database.Cursor;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CursorQueryTask implements Callable {
    public final ChatSessionDao dao;
    public final Scaler query;
    /**
     * Kind 0 maps session summary rows; any other value maps message rows.
     */
    public final int kind;

    public CursorQueryTask(ChatSessionDao chatSessionDao, Scaler scaler, int kind) {
        this.kind = kind;
        this.dao = chatSessionDao;
        this.query = scaler;
    }

    @Nullable
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // The cursor is owned by this call and released only in the finally block below.
                Cursor cursor = AnimationFactory.runQuery(this.dao.database, this.query);
                try {
                    // An index of -1 marks a column missing from the result; every read below
                    // checks for it.
                    int idIndex = MountUi.columnIndex(cursor, "id");
                    int titleIndex = MountUi.columnIndex(cursor, "title");
                    int firstUserMsgIndex = MountUi.columnIndex(cursor, "first_user_msg");
                    int sourceIndex = MountUi.columnIndex(cursor, "source");
                    int createdAtIndex = MountUi.columnIndex(cursor, "created_at");
                    int updatedAtIndex = MountUi.columnIndex(cursor, "updated_at");
                    int msgCountIndex = MountUi.columnIndex(cursor, "msg_count");
                    // Sized from getCount so the list holds one entry per row without growing.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id;
                        String title;
                        String firstUserMsg;
                        String source;
                        long createdAt;
                        long updatedAt;
                        // Starts at 0 and stays 0 when there is no msg_count column.
                        int msgCount = 0;
                        if (idIndex != -1) {
                            id = cursor.getString(idIndex);
                        } else {
                            id = null;
                        }
                        // A missing column and a SQL NULL both give null here. For example, a row
                        // whose title is NULL yields title null, not the text "null".
                        if (titleIndex == -1 || cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        if (firstUserMsgIndex == -1 || cursor.isNull(firstUserMsgIndex)) {
                            firstUserMsg = null;
                        } else {
                            firstUserMsg = cursor.getString(firstUserMsgIndex);
                        }
                        if (sourceIndex == -1 || cursor.isNull(sourceIndex)) {
                            source = null;
                        } else {
                            source = cursor.getString(sourceIndex);
                        }
                        // The timestamps fall back to 0 only when the column is absent; unlike the
                        // string columns, they have no isNull check.
                        if (createdAtIndex == -1) {
                            createdAt = 0;
                        } else {
                            createdAt = cursor.getLong(createdAtIndex);
                        }
                        if (updatedAtIndex == -1) {
                            updatedAt = 0;
                        } else {
                            updatedAt = cursor.getLong(updatedAtIndex);
                        }
                        if (msgCountIndex != -1) {
                            msgCount = cursor.getInt(msgCountIndex);
                        }
                        // The constructor arguments go in the order id, title, firstUserMsg,
                        // source, createdAt, updatedAt, msgCount.
                        SessionSummaryRow row = new SessionSummaryRow(id, title, firstUserMsg, source, createdAt, updatedAt, msgCount);
                        arrayList.add(row);
                    }
                    // The list is returned from inside try, so the cursor is closed before the
                    // caller receives it.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            default: {
                // Same lookup-then-loop pattern as kind 0, this time over session_id, id, role,
                // created_at and parts_json.
                Cursor cursor = AnimationFactory.runQuery(this.dao.database, this.query);
                try {
                    int sessionIdIndex = MountUi.columnIndex(cursor, "session_id");
                    int idIndex = MountUi.columnIndex(cursor, "id");
                    int roleIndex = MountUi.columnIndex(cursor, "role");
                    int createdAtIndex = MountUi.columnIndex(cursor, "created_at");
                    int partsJsonIndex = MountUi.columnIndex(cursor, "parts_json");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String sessionId;
                        String id;
                        String role;
                        String partsJson;
                        long createdAt;
                        // None of the columns in this branch call isNull; a present column is read
                        // directly from the cursor.
                        if (sessionIdIndex != -1) {
                            sessionId = cursor.getString(sessionIdIndex);
                        } else {
                            sessionId = null;
                        }
                        if (idIndex != -1) {
                            id = cursor.getString(idIndex);
                        } else {
                            id = null;
                        }
                        if (roleIndex != -1) {
                            role = cursor.getString(roleIndex);
                        } else {
                            role = null;
                        }
                        if (createdAtIndex != -1) {
                            createdAt = cursor.getLong(createdAtIndex);
                        } else {
                            createdAt = 0;
                        }
                        if (partsJsonIndex != -1) {
                            partsJson = cursor.getString(partsJsonIndex);
                        } else {
                            partsJson = null;
                        }
                        // createdAt is read before partsJson but passed after it, matching the
                        // order (sessionId, id, role, partsJson, createdAt).
                        MessageSearchRow projection = new MessageSearchRow(sessionId, id, role, partsJson, createdAt);
                        arrayList.add(projection);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
