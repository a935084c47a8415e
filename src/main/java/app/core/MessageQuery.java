/*
 * Callable that runs one Room query on the dao's database and converts the cursor, with the
 * conversion picked by mode. Mode 0 returns the integer in the first column of the first row, or 0
 * when there are no rows. Any other mode maps every row into a MessageEntity and returns them as a
 * list. In both paths the cursor is closed and the query statement released in a finally block,
 * whether reading succeeds or throws.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.MessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessageQuery implements Callable {

    /**
     * 0 selects the single-integer result; any other value selects the message-list result.
     */
    public final int mode;

    public final ChatDao dao;

    public final RoomSQLiteQuery statement;

    public MessageQuery(ChatDao q, RoomSQLiteQuery p, int i) {
        this.mode = i;
        this.dao = q;
        this.statement = p;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object objValueOf;
        switch (this.mode) {
            case 0:
                AppDatabase_Impl appDatabase_Impl = this.dao.database;
                RoomSQLiteQuery roomStatement = this.statement;
                Cursor cursor = AnimationFactory.query(appDatabase_Impl, roomStatement);
                try {
                    // An empty result yields 0 rather than null.
                    if (cursor.moveToFirst()) {
                        objValueOf = Integer.valueOf(cursor.getInt(0));
                    } else {
                        objValueOf = 0;
                    }
                    return objValueOf;
                } finally {
                    cursor.close();
                    roomStatement.release();
                }
            // Any mode other than 0 takes this branch.
            default:
                AppDatabase_Impl appDatabase_Impl2 = this.dao.database;
                RoomSQLiteQuery roomStatement2 = this.statement;
                Cursor cursor2 = AnimationFactory.query(appDatabase_Impl2, roomStatement2);
                try {
                    // Column positions are looked up by name once before the loop; a missing
                    // column throws before any row is read.
                    int iColumnIndexOrThrow = MountUi.getColumnIndexOrThrow(cursor2, "id");
                    int iColumnIndexOrThrow2 = MountUi.getColumnIndexOrThrow(cursor2, "session_id");
                    int iColumnIndexOrThrow3 = MountUi.getColumnIndexOrThrow(cursor2, "role");
                    int iColumnIndexOrThrow4 = MountUi.getColumnIndexOrThrow(cursor2, "parts_json");
                    int iColumnIndexOrThrow5 = MountUi.getColumnIndexOrThrow(cursor2, "created_at");
                    int iColumnIndexOrThrow6 = MountUi.getColumnIndexOrThrow(cursor2, "token_usage");
                    int iColumnIndexOrThrow7 = MountUi.getColumnIndexOrThrow(cursor2, "sort_order");
                    int iColumnIndexOrThrow8 = MountUi.getColumnIndexOrThrow(cursor2, "reasoning_content");
                    int iColumnIndexOrThrow9 = MountUi.getColumnIndexOrThrow(cursor2, "stream_interrupt_count");
                    int iColumnIndexOrThrow10 = MountUi.getColumnIndexOrThrow(cursor2, "updated_at");
                    int iColumnIndexOrThrow11 = MountUi.getColumnIndexOrThrow(cursor2, "error_info");
                    int iColumnIndexOrThrow12 = MountUi.getColumnIndexOrThrow(cursor2, "model_id");
                    int iColumnIndexOrThrow13 = MountUi.getColumnIndexOrThrow(cursor2, "model_display_name");
                    int iColumnIndexOrThrow14 = MountUi.getColumnIndexOrThrow(cursor2, "provider_type");
                    int iColumnIndexOrThrow15 = MountUi.getColumnIndexOrThrow(cursor2, "provider_instance_id");
                    // Capacity is the row count, so the list does not grow while filling.
                    ArrayList arrayList = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        // Columns that may hold NULL are checked with isNull and mapped to null.
                        // id, session_id, role, parts_json, created_at, sort_order and
                        // stream_interrupt_count are read directly, and updated_at becomes a boxed
                        // Long.
                        arrayList.add(new MessageEntity(cursor2.getString(iColumnIndexOrThrow), cursor2.getString(iColumnIndexOrThrow2), cursor2.getString(iColumnIndexOrThrow3), cursor2.getString(iColumnIndexOrThrow4), cursor2.getLong(iColumnIndexOrThrow5), cursor2.isNull(iColumnIndexOrThrow6) ? null : cursor2.getString(iColumnIndexOrThrow6), cursor2.getInt(iColumnIndexOrThrow7), cursor2.isNull(iColumnIndexOrThrow8) ? null : cursor2.getString(iColumnIndexOrThrow8), cursor2.getInt(iColumnIndexOrThrow9), cursor2.isNull(iColumnIndexOrThrow10) ? null : Long.valueOf(cursor2.getLong(iColumnIndexOrThrow10)), cursor2.isNull(iColumnIndexOrThrow11) ? null : cursor2.getString(iColumnIndexOrThrow11), cursor2.isNull(iColumnIndexOrThrow12) ? null : cursor2.getString(iColumnIndexOrThrow12), cursor2.isNull(iColumnIndexOrThrow13) ? null : cursor2.getString(iColumnIndexOrThrow13), cursor2.isNull(iColumnIndexOrThrow14) ? null : cursor2.getString(iColumnIndexOrThrow14), cursor2.isNull(iColumnIndexOrThrow15) ? null : cursor2.getString(iColumnIndexOrThrow15)));
                    }
                    return arrayList;
                } finally {
                    cursor2.close();
                    roomStatement2.release();
                }
        }
    }
}
