/*
 * Runs one prepared Room query against the app database and turns its cursor into the result shape
 * chosen by queryType. That shape is a single TeamActivityEntity, a list of them, a list of
 * ActorTargetRow pairs, a single TeamActivityCursorEntity, or a single nullable Long. call passes
 * owner's database and signal to AnimationFactory.query, reads the rows, then closes the cursor
 * and releases signal on both the normal and the throwing path. The SQL itself lives in signal, so
 * query types with the same mapping differ only in which statement the caller bound.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.TeamActivityCursorEntity;
import com.priviren.app.data.db.TeamActivityEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Every path through call ends with signal.release(), which hands the statement back to Room's
 * query pool, so the statement must not be touched after call returns or throws.
 */
public final class TeamActivityQuery implements Callable {
    /**
     * Selects the mapping in call: 0 to 5 have their own cases, and any other value, negative
     * included, falls to the single-Long default.
     */
    public final int queryType;
    /**
     * Supplies database, which call casts to AppDatabase_Impl before querying, so a database of
     * another type fails with ClassCastException before any cursor exists.
     */
    public final TeamActivityDao owner;
    /**
     * The already-bound statement; call adds no arguments to it and only passes it along with the
     * database.
     */
    public final RoomSQLiteQuery signal;

    // Runs the prepared statement against the database and maps the rows for the selected query type.
    @Override
    public final Object call() {
        // Each case opens the cursor first, then does all column lookups and row reads inside try,
        // so a throw at any of those steps still closes the cursor and releases the statement
        // before it propagates.
        switch (this.queryType) {
            case 0: {
                AppDatabase_Impl database = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement = signal;
                Cursor cursor = AnimationFactory.query(database, statement);
                try {
                    // Column positions are resolved by name once, before any row is read, so the
                    // cursor's column order does not matter here; a lookup that throws goes
                    // through the catch.
                    int columnIndex = ComposableSpacer.getColumnIndexOrThrow(cursor, "id");
                    int columnIndex2 = ComposableSpacer.getColumnIndexOrThrow(cursor, "room_id");
                    int columnIndex3 = ComposableSpacer.getColumnIndexOrThrow(cursor, "actor_bot_id");
                    int columnIndex4 = ComposableSpacer.getColumnIndexOrThrow(cursor, "session_id");
                    int columnIndex5 = ComposableSpacer.getColumnIndexOrThrow(cursor, "kind");
                    int columnIndex6 = ComposableSpacer.getColumnIndexOrThrow(cursor, "target");
                    int columnIndex7 = ComposableSpacer.getColumnIndexOrThrow(cursor, "target_key");
                    int columnIndex8 = ComposableSpacer.getColumnIndexOrThrow(cursor, "summary");
                    int columnIndex9 = ComposableSpacer.getColumnIndexOrThrow(cursor, "seq");
                    int columnIndex10 = ComposableSpacer.getColumnIndexOrThrow(cursor, "created_at");
                    // moveToFirst is false for an empty result, which gives null; otherwise only
                    // the first row is mapped even if more exist. session_id, target and
                    // target_key are checked with isNull and become Java null, while the other
                    // columns are read without that check.
                    TeamActivityEntity teamActivityEntity = cursor.moveToFirst() ? new TeamActivityEntity(cursor.getString(columnIndex), cursor.getString(columnIndex2), cursor.getString(columnIndex3), cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4), cursor.getString(columnIndex5), cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6), cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7), cursor.getString(columnIndex8), cursor.getLong(columnIndex9), cursor.getLong(columnIndex10)) : null;
                    // Close and release appear twice, once here and once in the catch, so any
                    // change to cleanup must be made in both copies.
                    cursor.close();
                    statement.release();
                    return teamActivityEntity;
                } catch (Throwable th) {
                    cursor.close();
                    statement.release();
                    throw th;
                }
            }
            // Same column set and single-row mapping as case 0; the only difference is the SQL
            // carried by signal.
            case 1: {
                AppDatabase_Impl database2 = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement2 = signal;
                Cursor cursor2 = AnimationFactory.query(database2, statement2);
                try {
                    int columnIndex11 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndex12 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "room_id");
                    int columnIndex13 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "actor_bot_id");
                    int columnIndex14 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "session_id");
                    int columnIndex15 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "kind");
                    int columnIndex16 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "target");
                    int columnIndex17 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "target_key");
                    int columnIndex18 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "summary");
                    int columnIndex19 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "seq");
                    int columnIndex20 = ComposableSpacer.getColumnIndexOrThrow(cursor2, "created_at");
                    TeamActivityEntity teamActivityEntity2 = cursor2.moveToFirst() ? new TeamActivityEntity(cursor2.getString(columnIndex11), cursor2.getString(columnIndex12), cursor2.getString(columnIndex13), cursor2.isNull(columnIndex14) ? null : cursor2.getString(columnIndex14), cursor2.getString(columnIndex15), cursor2.isNull(columnIndex16) ? null : cursor2.getString(columnIndex16), cursor2.isNull(columnIndex17) ? null : cursor2.getString(columnIndex17), cursor2.getString(columnIndex18), cursor2.getLong(columnIndex19), cursor2.getLong(columnIndex20)) : null;
                    cursor2.close();
                    statement2.release();
                    return teamActivityEntity2;
                } catch (Throwable th2) {
                    cursor2.close();
                    statement2.release();
                    throw th2;
                }
            }
            case 2: {
                AppDatabase_Impl database3 = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement3 = signal;
                Cursor cursor3 = AnimationFactory.query(database3, statement3);
                try {
                    // getCount sizes the list up front, giving one slot per returned row.
                    ArrayList arrayList = new ArrayList(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        // Columns are read by position, not by name: column 0 becomes the first
                        // ActorTargetRow argument and column 1 the second, so the statement's
                        // select list must keep that order. Both are read with getString and no
                        // isNull check.
                        arrayList.add(new ActorTargetRow(cursor3.getString(0), cursor3.getString(1)));
                    }
                    cursor3.close();
                    statement3.release();
                    return arrayList;
                } catch (Throwable th3) {
                    cursor3.close();
                    statement3.release();
                    throw th3;
                }
            }
            // Maps every row, in cursor order, to a TeamActivityEntity using the same column rules
            // as case 0; no rows yields an empty list, never null.
            case 3: {
                AppDatabase_Impl database4 = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement4 = signal;
                Cursor cursor4 = AnimationFactory.query(database4, statement4);
                try {
                    int columnIndex21 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "id");
                    int columnIndex22 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "room_id");
                    int columnIndex23 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "actor_bot_id");
                    int columnIndex24 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "session_id");
                    int columnIndex25 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "kind");
                    int columnIndex26 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "target");
                    int columnIndex27 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "target_key");
                    int columnIndex28 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "summary");
                    int columnIndex29 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "seq");
                    int columnIndex30 = ComposableSpacer.getColumnIndexOrThrow(cursor4, "created_at");
                    ArrayList arrayList2 = new ArrayList(cursor4.getCount());
                    // moveToNext starts before the first row, so the first call lands on row one
                    // and the loop ends when the rows run out; three rows give a list of size
                    // three.
                    while (cursor4.moveToNext()) {
                        String string = cursor4.getString(columnIndex21);
                        String string2 = cursor4.getString(columnIndex22);
                        String string3 = cursor4.getString(columnIndex23);
                        // Only these three columns are read through isNull, matching the nullable
                        // arguments in the single-row cases.
                        String string4 = cursor4.isNull(columnIndex24) ? null : cursor4.getString(columnIndex24);
                        String string5 = cursor4.getString(columnIndex25);
                        String string6 = cursor4.isNull(columnIndex26) ? null : cursor4.getString(columnIndex26);
                        String string7 = cursor4.isNull(columnIndex27) ? null : cursor4.getString(columnIndex27);
                        String string8 = cursor4.getString(columnIndex28);
                        // seq and created_at are read as longs in that order and passed last to
                        // the entity.
                        long j = cursor4.getLong(columnIndex29);
                        long j2 = cursor4.getLong(columnIndex30);
                        arrayList2.add(new TeamActivityEntity(string, string2, string3, string4, string5, string6, string7, string8, j, j2));
                    }
                    cursor4.close();
                    statement4.release();
                    return arrayList2;
                } catch (Throwable th4) {
                    cursor4.close();
                    statement4.release();
                    throw th4;
                }
            }
            // Single-row mapping identical to cases 0 and 1; the returned row is whichever comes
            // first under the SQL in signal.
            case 4: {
                AppDatabase_Impl database5 = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement5 = signal;
                Cursor cursor5 = AnimationFactory.query(database5, statement5);
                try {
                    int columnIndex31 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "id");
                    int columnIndex32 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "room_id");
                    int columnIndex33 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "actor_bot_id");
                    int columnIndex34 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "session_id");
                    int columnIndex35 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "kind");
                    int columnIndex36 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "target");
                    int columnIndex37 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "target_key");
                    int columnIndex38 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "summary");
                    int columnIndex39 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "seq");
                    int columnIndex40 = ComposableSpacer.getColumnIndexOrThrow(cursor5, "created_at");
                    TeamActivityEntity teamActivityEntity4 = cursor5.moveToFirst() ? new TeamActivityEntity(cursor5.getString(columnIndex31), cursor5.getString(columnIndex32), cursor5.getString(columnIndex33), cursor5.isNull(columnIndex34) ? null : cursor5.getString(columnIndex34), cursor5.getString(columnIndex35), cursor5.isNull(columnIndex36) ? null : cursor5.getString(columnIndex36), cursor5.isNull(columnIndex37) ? null : cursor5.getString(columnIndex37), cursor5.getString(columnIndex38), cursor5.getLong(columnIndex39), cursor5.getLong(columnIndex40)) : null;
                    cursor5.close();
                    statement5.release();
                    return teamActivityEntity4;
                } catch (Throwable th5) {
                    cursor5.close();
                    statement5.release();
                    throw th5;
                }
            }
            // Reads a different row shape: four columns mapped into one TeamActivityCursorEntity,
            // or null when no row comes back.
            case 5: {
                AppDatabase_Impl database6 = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement6 = signal;
                Cursor cursor6 = AnimationFactory.query(database6, statement6);
                try {
                    int columnIndex41 = ComposableSpacer.getColumnIndexOrThrow(cursor6, "viewer_bot_id");
                    int columnIndex42 = ComposableSpacer.getColumnIndexOrThrow(cursor6, "peer_bot_id");
                    int columnIndex43 = ComposableSpacer.getColumnIndexOrThrow(cursor6, "last_seen_seq");
                    int columnIndex44 = ComposableSpacer.getColumnIndexOrThrow(cursor6, "updated_at");
                    // Two strings, then two longs, in the order viewer_bot_id, peer_bot_id,
                    // last_seen_seq, updated_at; none of them is checked with isNull.
                    TeamActivityCursorEntity teamActivityCursorEntity = cursor6.moveToFirst() ? new TeamActivityCursorEntity(cursor6.getString(columnIndex41), cursor6.getString(columnIndex42), cursor6.getLong(columnIndex43), cursor6.getLong(columnIndex44)) : null;
                    cursor6.close();
                    statement6.release();
                    return teamActivityCursorEntity;
                } catch (Throwable th6) {
                    cursor6.close();
                    statement6.release();
                    throw th6;
                }
            }
            // Reads one scalar from column 0 of the first row, by position, with no name lookup.
            default: {
                AppDatabase_Impl database7 = (AppDatabase_Impl) owner.database;
                RoomSQLiteQuery statement7 = signal;
                Cursor cursor7 = AnimationFactory.query(database7, statement7);
                try {
                    // Null comes back in two cases: no rows, or a NULL in column 0. A first row
                    // holding 42 returns Long 42, while an empty result returns null, not 0.
                    Long valueOf = cursor7.moveToFirst() && !cursor7.isNull(0) ? Long.valueOf(cursor7.getLong(0)) : null;
                    cursor7.close();
                    statement7.release();
                    return valueOf;
                } catch (Throwable th7) {
                    cursor7.close();
                    statement7.release();
                    throw th7;
                }
            }
        }
    }

    /**
     * The trailing int becomes queryType; owner and signal are stored as given.
     */
    public TeamActivityQuery(TeamActivityDao chatViewModel, RoomSQLiteQuery sqlStatement, int i) {
        this.queryType = i;
        this.owner = chatViewModel;
        this.signal = sqlStatement;
    }
}
