/*
 * Runs one Room query on the DAO's database and maps the cursor to a result chosen by kind. Kind 0
 * builds a list of MemoryEntryEntity rows, kind 1 returns the first such row or null, and kind 2
 * returns a nullable Long from the first column. Kind 3 returns the first MemoryEntryVersionEntity
 * or null. Kinds 4, 5 and any other return an Integer from the first column. Every branch closes
 * the cursor and releases the statement in a finally block, so both happen on success and when
 * reading throws.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.MemoryEntryEntity;
import com.priviren.app.data.db.MemoryEntryVersionEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MemoryEntryQuery implements Callable {
    /**
     * Selects the mapping in call; values outside 0 to 5 fall to the default branch, which behaves
     * like 4 and 5.
     */
    public final int kind;
    /**
     * DAO whose database field supplies the Room instance that each branch queries.
     */
    public final MemoryDao owner;
    /**
     * Prepared statement with its bound arguments; each branch releases it back to Room after the
     * cursor is closed.
     */
    public final RoomSQLiteQuery delegate;

    public MemoryEntryQuery(MemoryDao memoryDao, RoomSQLiteQuery roomStatement, int i) {
        this.kind = i;
        this.owner = memoryDao;
        this.delegate = roomStatement;
    }

    @Override
    public final Object call() {
        int cellIndex;
        int cellIndex2;
        int cellIndex3;
        int cellIndex4;
        int cellIndex5;
        int cellIndex6;
        int cellIndex7;
        int cellIndex8;
        Object object;
        int cellIndex9;
        switch (this.kind) {
            case 0:
                // owner is cast in each branch to reach its database field, which is cast to
                // AppDatabase_Impl before the query runs.
                MemoryDao memoryDao = (MemoryDao) this.owner;
                AppDatabase_Impl room = (AppDatabase_Impl) memoryDao.database;
                RoomSQLiteQuery roomStatement = this.delegate;
                Cursor queryCursor = AnimationFactory.queryCursor(room, roomStatement);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // loop only does positional reads and the select may list columns in any
                    // order.
                    cellIndex = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "id");
                    cellIndex2 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "owner_scope");
                    int columnIndexOrThrow = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "owner_id");
                    int columnIndexOrThrow2 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "kind");
                    int columnIndexOrThrow3 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "section");
                    int columnIndexOrThrow4 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "text");
                    int columnIndexOrThrow5 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "source_kind");
                    int columnIndexOrThrow6 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "source_id");
                    int columnIndexOrThrow7 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "source_ts");
                    int columnIndexOrThrow8 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "verified");
                    int columnIndexOrThrow9 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "created_at");
                    int columnIndexOrThrow10 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "updated_at");
                    int columnIndexOrThrow11 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "revision");
                    int columnIndexOrThrow12 = ComposableSpacer.getColumnIndexOrThrow(queryCursor, "sort_key");
                    // The list is presized to the cursor's row count; an empty result gives an
                    // empty list, not null.
                    ArrayList arrayList = new ArrayList(queryCursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row once
                    // and does nothing on an empty cursor.
                    while (queryCursor.moveToNext()) {
                        String string = queryCursor.getString(cellIndex);
                        String string2 = queryCursor.getString(cellIndex2);
                        String string3 = queryCursor.getString(columnIndexOrThrow);
                        String string4 = queryCursor.getString(columnIndexOrThrow2);
                        // section, source_id and source_ts are guarded with isNull and may come
                        // back null; the other columns are read directly.
                        String string5 = queryCursor.isNull(columnIndexOrThrow3) ? null : queryCursor.getString(columnIndexOrThrow3);
                        String string6 = queryCursor.getString(columnIndexOrThrow4);
                        String string7 = queryCursor.getString(columnIndexOrThrow5);
                        String string8 = queryCursor.isNull(columnIndexOrThrow6) ? null : queryCursor.getString(columnIndexOrThrow6);
                        // source_ts is boxed into a Long so that SQL NULL can be carried as null,
                        // which a primitive long could not hold.
                        Long valueOf2 = queryCursor.isNull(columnIndexOrThrow7) ? null : Long.valueOf(queryCursor.getLong(columnIndexOrThrow7));
                        // verified and revision are read as ints, and created_at, updated_at and
                        // sort_key as longs, matching the entity constructor's parameter types.
                        int i = queryCursor.getInt(columnIndexOrThrow8);
                        long j = queryCursor.getLong(columnIndexOrThrow9);
                        long j2 = queryCursor.getLong(columnIndexOrThrow10);
                        int i2 = queryCursor.getInt(columnIndexOrThrow11);
                        long j3 = queryCursor.getLong(columnIndexOrThrow12);
                        // Constructor arguments follow the column lookup order from id to
                        // sort_key.
                        arrayList.add(new MemoryEntryEntity(string, string2, string3, string4, string5, string6, string7, string8, valueOf2, i, j, j2, i2, j3));
                    }
                    return arrayList;
                } finally {
                    queryCursor.close();
                    // release hands the RoomSQLiteQuery back to Room's pool; it runs after close,
                    // even when mapping a row throws.
                    roomStatement.release();
                }
            case 1:
                MemoryDao memoryDao2 = (MemoryDao) this.owner;
                AppDatabase_Impl room2 = (AppDatabase_Impl) memoryDao2.database;
                RoomSQLiteQuery roomStatement2 = this.delegate;
                Cursor queryCursor2 = AnimationFactory.queryCursor(room2, roomStatement2);
                try {
                    cellIndex3 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "id");
                    cellIndex4 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "owner_scope");
                    cellIndex5 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "owner_id");
                    cellIndex6 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "kind");
                    cellIndex7 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "section");
                    cellIndex8 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "text");
                    cellIndex9 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "source_kind");
                    int columnIndexOrThrow13 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "source_id");
                    int columnIndexOrThrow14 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "source_ts");
                    int columnIndexOrThrow15 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "verified");
                    int columnIndexOrThrow16 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "created_at");
                    int columnIndexOrThrow17 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "updated_at");
                    int columnIndexOrThrow18 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "revision");
                    int columnIndexOrThrow19 = ComposableSpacer.getColumnIndexOrThrow(queryCursor2, "sort_key");
                    // Only the first row is mapped; any further rows are ignored.
                    if (queryCursor2.moveToFirst()) {
                        String string9 = queryCursor2.getString(cellIndex3);
                        String string10 = queryCursor2.getString(cellIndex4);
                        String string11 = queryCursor2.getString(cellIndex5);
                        String string12 = queryCursor2.getString(cellIndex6);
                        String string13 = queryCursor2.isNull(cellIndex7) ? null : queryCursor2.getString(cellIndex7);
                        String string14 = queryCursor2.getString(cellIndex8);
                        String string15 = queryCursor2.getString(cellIndex9);
                        String string16 = queryCursor2.isNull(columnIndexOrThrow13) ? null : queryCursor2.getString(columnIndexOrThrow13);
                        Long valueOf3 = queryCursor2.isNull(columnIndexOrThrow14) ? null : Long.valueOf(queryCursor2.getLong(columnIndexOrThrow14));
                        // Uses the same column mapping and null handling as kind 0, built inline
                        // for the single row.
                        object = new MemoryEntryEntity(string9, string10, string11, string12, string13, string14, string15, string16, valueOf3, queryCursor2.getInt(columnIndexOrThrow15), queryCursor2.getLong(columnIndexOrThrow16), queryCursor2.getLong(columnIndexOrThrow17), queryCursor2.getInt(columnIndexOrThrow18), queryCursor2.getLong(columnIndexOrThrow19));
                    } else {
                        // With no first row the result is null rather than an exception.
                        object = null;
                    }
                    return object;
                } finally {
                    // The finally block runs after the return value is computed, so the entity is
                    // fully built before the cursor is closed.
                    queryCursor2.close();
                    roomStatement2.release();
                }
            case 2:
                MemoryDao memoryDao3 = (MemoryDao) this.owner;
                AppDatabase_Impl room3 = (AppDatabase_Impl) memoryDao3.database;
                RoomSQLiteQuery roomStatement3 = this.delegate;
                Cursor queryCursor3 = AnimationFactory.queryCursor(room3, roomStatement3);
                try {
                    // Reads column 0 by position, with no name lookup. It returns null both when
                    // there is no row and when that cell is SQL NULL, so the two cases give the
                    // same result.
                    return (!queryCursor3.moveToFirst() || queryCursor3.isNull(0)) ? null : Long.valueOf(queryCursor3.getLong(0));
                } finally {
                    queryCursor3.close();
                    roomStatement3.release();
                }
            case 3:
                MemoryDao memoryDao4 = (MemoryDao) this.owner;
                AppDatabase_Impl room4 = (AppDatabase_Impl) memoryDao4.database;
                RoomSQLiteQuery roomStatement4 = this.delegate;
                Cursor queryCursor4 = AnimationFactory.queryCursor(room4, roomStatement4);
                try {
                    // Version rows have their own column set, including entry_id, actor, reason
                    // and op; here source_id, source_ts and reason are the nullable ones.
                    int columnIndexOrThrow20 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "id");
                    int columnIndexOrThrow21 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "entry_id");
                    int columnIndexOrThrow22 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "owner_scope");
                    int columnIndexOrThrow23 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "owner_id");
                    int columnIndexOrThrow24 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "revision");
                    int columnIndexOrThrow25 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "text");
                    int columnIndexOrThrow26 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "source_kind");
                    int columnIndexOrThrow27 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "source_id");
                    int columnIndexOrThrow28 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "source_ts");
                    int columnIndexOrThrow29 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "actor");
                    int columnIndexOrThrow30 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "reason");
                    int columnIndexOrThrow31 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "op");
                    int columnIndexOrThrow32 = ComposableSpacer.getColumnIndexOrThrow(queryCursor4, "created_at");
                    // Arguments run in lookup order from id to created_at, with revision read as
                    // an int and created_at as a long; an empty cursor gives null.
                    return queryCursor4.moveToFirst() ? new MemoryEntryVersionEntity(queryCursor4.getString(columnIndexOrThrow20), queryCursor4.getString(columnIndexOrThrow21), queryCursor4.getString(columnIndexOrThrow22), queryCursor4.getString(columnIndexOrThrow23), queryCursor4.getInt(columnIndexOrThrow24), queryCursor4.getString(columnIndexOrThrow25), queryCursor4.getString(columnIndexOrThrow26), queryCursor4.isNull(columnIndexOrThrow27) ? null : queryCursor4.getString(columnIndexOrThrow27), queryCursor4.isNull(columnIndexOrThrow28) ? null : Long.valueOf(queryCursor4.getLong(columnIndexOrThrow28)), queryCursor4.getString(columnIndexOrThrow29), queryCursor4.isNull(columnIndexOrThrow30) ? null : queryCursor4.getString(columnIndexOrThrow30), queryCursor4.getString(columnIndexOrThrow31), queryCursor4.getLong(columnIndexOrThrow32)) : null;
                } finally {
                    queryCursor4.close();
                    roomStatement4.release();
                }
            case 4:
                MemoryDao memoryDao5 = (MemoryDao) this.owner;
                AppDatabase_Impl room5 = (AppDatabase_Impl) memoryDao5.database;
                RoomSQLiteQuery roomStatement5 = this.delegate;
                Cursor queryCursor5 = AnimationFactory.queryCursor(room5, roomStatement5);
                try {
                    // An empty cursor yields 0 rather than null, so this branch returns a non-null
                    // Integer whenever it completes.
                    return Integer.valueOf(queryCursor5.moveToFirst() ? queryCursor5.getInt(0) : 0);
                } finally {
                    queryCursor5.close();
                    roomStatement5.release();
                }
            case 5:
                MemoryDao memoryDao6 = (MemoryDao) this.owner;
                AppDatabase_Impl room6 = (AppDatabase_Impl) memoryDao6.database;
                RoomSQLiteQuery roomStatement6 = this.delegate;
                Cursor queryCursor6 = AnimationFactory.queryCursor(room6, roomStatement6);
                try {
                    // Same first-column read as kind 4: a single row whose first column holds 7
                    // gives Integer 7, and no rows give 0.
                    return Integer.valueOf(queryCursor6.moveToFirst() ? queryCursor6.getInt(0) : 0);
                } finally {
                    queryCursor6.close();
                    roomStatement6.release();
                }
            default:
                MemoryDao memoryDao7 = (MemoryDao) this.owner;
                AppDatabase_Impl room7 = (AppDatabase_Impl) memoryDao7.database;
                RoomSQLiteQuery roomStatement7 = this.delegate;
                Cursor queryCursor7 = AnimationFactory.queryCursor(room7, roomStatement7);
                try {
                    // Default covers every kind other than 0 to 5 and reads the first column like
                    // kinds 4 and 5.
                    return Integer.valueOf(queryCursor7.moveToFirst() ? queryCursor7.getInt(0) : 0);
                } finally {
                    queryCursor7.close();
                    roomStatement7.release();
                }
        }
    }
}
