/*
 * Runs one prepared Room query against the app database and turns its cursor into a result whose
 * shape mode chooses: a list of UsageLedgerGapEntity rows, or a single long. The owning DAO
 * supplies the database and the caller supplies the statement; call opens the cursor through
 * AnimationFactory.query, reads it, and in a finally block closes the cursor and releases the
 * statement whether reading succeeds or throws.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.UsageLedgerGapEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UsageGapLoader implements Callable {
    public final int mode;
    public final UsageLedgerGapDao owner;
    /**
     * Released at the end of call, so it must not be reused once call has returned.
     */
    public final RoomSQLiteQuery statement;

    public UsageGapLoader(UsageLedgerGapDao receiver, RoomSQLiteQuery statement, int id) {
        this.mode = id;
        this.owner = receiver;
        this.statement = statement;
    }

    // Mode 0 reads all gap rows; any other mode reads a single long from the first column.
    @Override
    public final Object call() {
        Object obj;
        switch (this.mode) {
            case 0: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery sqlStatement = this.statement;
                Cursor c = AnimationFactory.query(database, sqlStatement);
                try {
                    // Column positions are looked up once before the loop; a missing column makes
                    // getColumnIndexOrThrow fail before any row is read.
                    int idIdx = ComposableSpacer.getColumnIndexOrThrow(c, "id");
                    int createdAtIdx = ComposableSpacer.getColumnIndexOrThrow(c, "created_at");
                    int countIdx = ComposableSpacer.getColumnIndexOrThrow(c, "count");
                    int estTokensIdx = ComposableSpacer.getColumnIndexOrThrow(c, "est_tokens");
                    int estMicrosIdx = ComposableSpacer.getColumnIndexOrThrow(c, "est_micros");
                    int firstAtIdx = ComposableSpacer.getColumnIndexOrThrow(c, "first_at");
                    int lastAtIdx = ComposableSpacer.getColumnIndexOrThrow(c, "last_at");
                    int resolvedAtIdx = ComposableSpacer.getColumnIndexOrThrow(c, "resolved_at");
                    // Sized from the row count; zero rows yields an empty list, not null.
                    ArrayList result = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        String id = c.getString(idIdx);
                        long createdAt = c.getLong(createdAtIdx);
                        int count = c.getInt(countIdx);
                        long estTokens = c.getLong(estTokensIdx);
                        long estMicros = c.getLong(estMicrosIdx);
                        // Nullable columns are checked with isNull first, since Cursor.getLong on
                        // a NULL value has no fixed result; NULL becomes a null Long.
                        Long firstAt = c.isNull(firstAtIdx) ? null : Long.valueOf(c.getLong(firstAtIdx));
                        Long lastAt = c.isNull(lastAtIdx) ? null : Long.valueOf(c.getLong(lastAtIdx));
                        Long resolvedAt = c.isNull(resolvedAtIdx) ? null : Long.valueOf(c.getLong(resolvedAtIdx));
                        result.add(new UsageLedgerGapEntity(id, createdAt, count, estTokens, estMicros, firstAt, lastAt, resolvedAt));
                    }
                    obj = result;
                }
                finally {
                    c.close();
                    this.statement.release();
                }
                return obj;
            }
            default: {
                AppDatabase_Impl database = (AppDatabase_Impl) this.owner.database;
                RoomSQLiteQuery sqlStatement = this.statement;
                Cursor c = AnimationFactory.query(database, sqlStatement);
                try {
                    // Only the first row's first column is read: no rows gives 0, and a row whose
                    // first column holds 42 gives 42.
                    return c.moveToFirst() ? Long.valueOf(c.getLong(0)) : Long.valueOf(0L);
                }
                finally {
                    c.close();
                    this.statement.release();
                }
            }
        }
    }
}
