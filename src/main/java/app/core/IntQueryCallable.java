/*
 * Runs one parameterised update or delete from a DatabaseRecordSource on its Room database and
 * returns the number of rows affected. The constructor fixes which of the source's four shared
 * statements to use, through kind, and the string bound to its single parameter. call acquires
 * that statement, binds the string, executes it inside a transaction and releases it, so the whole
 * write can run wherever a Callable is accepted.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.priviren.app.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class IntQueryCallable implements Callable {
    /**
     * Selects the statement: 0 uses first, 1 uses second, 2 uses third, and any other value uses
     * fourth.
     */
    public final int kind;
    /**
     * The only bound argument. Every kind binds it at index 1.
     */
    public final String value;
    public final DatabaseRecordSource source;

    public IntQueryCallable(DatabaseRecordSource source, String value, int kind) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    // Each variant runs its statement in a transaction (b = begin, m = mark successful, i = end)
    // and returns the affected row count.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                SharedSQLiteStatement sqlQueryBase = (QueryAdapter) this.source.first;
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.source.database;
                // The statement is acquired outside both try blocks, so a failing acquire leaves
                // nothing to release. Once it has been acquired, the outer finally returns it to
                // the shared statement even when the update or the transaction throws.
                SupportSQLiteStatement acquire = sqlQueryBase.acquire();
                acquire.bindString(1, this.value);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The count is read before setTransactionSuccessful. If
                        // executeUpdateDelete throws, the transaction ends without being marked
                        // successful, so Room rolls it back.
                        Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        roomDatabase.setTransactionSuccessful();
                        return valueOf;
                    } finally {
                        // This runs on both the success path and the failure path. The Integer
                        // computed inside the try is still returned after it.
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sqlQueryBase.release(acquire);
                }
            // Cases 1 and 2 and the default repeat the same acquire, bind, transaction and release
            // steps against second, third and fourth.
            case 1:
                SharedSQLiteStatement sqlQueryBase2 = (QueryAdapter) this.source.second;
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.source.database;
                SupportSQLiteStatement acquire2 = sqlQueryBase2.acquire();
                acquire2.bindString(1, this.value);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        Integer valueOf2 = Integer.valueOf(acquire2.executeUpdateDelete());
                        roomDatabase2.setTransactionSuccessful();
                        return valueOf2;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sqlQueryBase2.release(acquire2);
                }
            case 2:
                SharedSQLiteStatement sqlQueryBase3 = (QueryAdapter) this.source.third;
                RoomDatabase roomDatabase3 = (AppDatabase_Impl) this.source.database;
                SupportSQLiteStatement acquire3 = sqlQueryBase3.acquire();
                acquire3.bindString(1, this.value);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        Integer valueOf3 = Integer.valueOf(acquire3.executeUpdateDelete());
                        roomDatabase3.setTransactionSuccessful();
                        return valueOf3;
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    sqlQueryBase3.release(acquire3);
                }
            default:
                SharedSQLiteStatement sqlQueryBase4 = (QueryAdapter) this.source.fourth;
                RoomDatabase roomDatabase4 = (AppDatabase_Impl) this.source.database;
                SupportSQLiteStatement acquire4 = sqlQueryBase4.acquire();
                acquire4.bindString(1, this.value);
                try {
                    roomDatabase4.beginTransaction();
                    try {
                        Integer valueOf4 = Integer.valueOf(acquire4.executeUpdateDelete());
                        roomDatabase4.setTransactionSuccessful();
                        return valueOf4;
                    } finally {
                        roomDatabase4.endTransaction();
                    }
                } finally {
                    sqlQueryBase4.release(acquire4);
                }
        }
    }
}
