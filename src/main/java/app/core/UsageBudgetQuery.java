/*
 * Runs one prepared Room query against the app database and turns the usage budget rows it returns
 * into UsageBudgetEntity objects. call picks the result by mode: 0 returns a list of every row,
 * and any other value returns the first row or null. As a Callable, the query can be handed to an
 * executor and run off the calling thread. Both paths look up the same nine columns by name before
 * reading. Both also close the cursor and release the statement when done, so each instance serves
 * a single call.
 */
package app.core;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.priviren.app.data.db.AppDatabase_Impl;
import com.priviren.app.data.db.UsageBudgetEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UsageBudgetQuery implements Callable {
    public final int mode;
    public final RoomSQLiteQuery query;
    public final UsageBudgetDao database;

    // ---- Constructors ----
    public UsageBudgetQuery(UsageBudgetDao owner, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.database = owner;
        this.query = query;
    }

    @Override
    public Object call() {
        // Only 0 selects the list form; 1, -1 or any other mode reads a single row.
        switch (this.mode) {
            case 0:
                return queryAll();
            default:
                return queryFirst();
        }
    }

    private Object queryFirst() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.database.database;
        RoomSQLiteQuery stmt = this.query;
        // The cursor is opened before the try block, so the finally block runs only once a cursor
        // exists.
        Cursor cursor = AnimationFactory.query(db, stmt);
        try {
            // Column positions are resolved once by name, so the query may return the columns in
            // any order.
            int colScope = ComposableSpacer.getColumnIndexOrThrow(cursor, "scope");
            int colPeriod = ComposableSpacer.getColumnIndexOrThrow(cursor, "period");
            int colSoftLimit = ComposableSpacer.getColumnIndexOrThrow(cursor, "soft_limit_micros");
            int colHardLimit = ComposableSpacer.getColumnIndexOrThrow(cursor, "hard_limit_micros");
            int colUnpricedTokens = ComposableSpacer.getColumnIndexOrThrow(cursor, "unpriced_token_hard_limit");
            int colUnpricedCalls = ComposableSpacer.getColumnIndexOrThrow(cursor, "unpriced_call_hard_limit");
            int colSoftWarned = ComposableSpacer.getColumnIndexOrThrow(cursor, "soft_warned_period_key");
            int colVersion = ComposableSpacer.getColumnIndexOrThrow(cursor, "budget_version");
            int colUpdated = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            Object result = null;
            // With no rows, moveToFirst fails and null is returned. With several rows, only the
            // first is mapped.
            if (cursor.moveToFirst()) {
                String scope = cursor.getString(colScope);
                String period = cursor.getString(colPeriod);
                long soft = cursor.getLong(colSoftLimit);
                long hard = cursor.getLong(colHardLimit);
                long unpricedTokens = cursor.getLong(colUnpricedTokens);
                long unpricedCalls = cursor.getLong(colUnpricedCalls);
                String softWarned = null;
                // soft_warned_period_key is the only nullable column read here. The isNull check
                // turns a SQL NULL into a null field.
                if (!cursor.isNull(colSoftWarned)) {
                    softWarned = cursor.getString(colSoftWarned);
                    result = softWarned;
                }
                int version = cursor.getInt(colVersion);
                long updated = cursor.getLong(colUpdated);
                result = new UsageBudgetEntity(scope, period, soft, hard, unpricedTokens,
                        unpricedCalls, softWarned, version, updated);
            }
            return result;
        } finally {
            // The cursor is closed and the statement released even when reading throws. After
            // release the statement must not run again.
            cursor.close();
            stmt.release();
        }
    }

    private Object queryAll() {
        AppDatabase_Impl db = (AppDatabase_Impl) this.database.database;
        RoomSQLiteQuery stmt = this.query;
        Cursor cursor = AnimationFactory.query(db, stmt);
        try {
            int colScope = ComposableSpacer.getColumnIndexOrThrow(cursor, "scope");
            int colPeriod = ComposableSpacer.getColumnIndexOrThrow(cursor, "period");
            int colSoftLimit = ComposableSpacer.getColumnIndexOrThrow(cursor, "soft_limit_micros");
            int colHardLimit = ComposableSpacer.getColumnIndexOrThrow(cursor, "hard_limit_micros");
            int colUnpricedTokens = ComposableSpacer.getColumnIndexOrThrow(cursor, "unpriced_token_hard_limit");
            int colUnpricedCalls = ComposableSpacer.getColumnIndexOrThrow(cursor, "unpriced_call_hard_limit");
            int colSoftWarned = ComposableSpacer.getColumnIndexOrThrow(cursor, "soft_warned_period_key");
            int colVersion = ComposableSpacer.getColumnIndexOrThrow(cursor, "budget_version");
            int colUpdated = ComposableSpacer.getColumnIndexOrThrow(cursor, "updated_at");
            // The list is sized from the row count, so adding rows does not make it grow.
            ArrayList list = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so every row is visited once. An empty
            // result gives an empty list, never null.
            while (cursor.moveToNext()) {
                String scope = cursor.getString(colScope);
                String period = cursor.getString(colPeriod);
                long soft = cursor.getLong(colSoftLimit);
                long hard = cursor.getLong(colHardLimit);
                long unpricedTokens = cursor.getLong(colUnpricedTokens);
                long unpricedCalls = cursor.getLong(colUnpricedCalls);
                String softWarned = cursor.isNull(colSoftWarned) ? null : cursor.getString(colSoftWarned);
                int version = cursor.getInt(colVersion);
                long updated = cursor.getLong(colUpdated);
                list.add(new UsageBudgetEntity(scope, period, soft, hard, unpricedTokens,
                        unpricedCalls, softWarned, version, updated));
            }
            return list;
        } finally {
            cursor.close();
            stmt.release();
        }
    }
}
