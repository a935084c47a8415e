/*
 * Runs one write statement of a ChatSessionDao against its Room database as a Callable, using a
 * single string value. kind selects which of the dao's shared statements runs. Each path acquires
 * that statement, binds its arguments, executes it inside a transaction and releases it in a
 * finally block. Kinds 0 to 8 return Unit, while the default path returns the affected row count
 * as an Integer, so callers must cast the result to match the kind they built.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class WriteCallable implements Callable {
    /**
     * 0 to 5 use query0 to query5, 6 uses scheduledQuery, 7 uses nullableQuery, 8 uses query8, and
     * any other value uses countQuery.
     */
    public final int kind;
    /**
     * Bound at index 1 for most kinds. Kinds 6 and 7 bind it at index 2 because index 1 is fixed
     * for them.
     */
    public final String value;
    public final ChatSessionDao dao;

    public WriteCallable(ChatSessionDao dao, String value, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.value = value;
    }

    // Each variant runs its statement in a transaction (b = begin, m = mark successful, i = end).
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Every case reads database and its statement from the dao at call time. The
                // callable itself keeps only the dao reference, the value and the kind.
                RoomDatabase roomDatabase = this.dao.database;
                SharedSQLiteStatement sqlQueryBase = this.dao.query0;
                // The statement is acquired outside both try blocks, so a failing acquire leaves
                // nothing to release. Once it has been acquired, the outer finally always returns
                // it to the shared statement.
                SupportSQLiteStatement acquire = sqlQueryBase.acquire();
                // Binding happens before the transaction opens, so a failing bind throws before
                // any transaction starts, and the statement is still released.
                acquire.bindString(1, this.value);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The row count is discarded for this kind, and only successful completion
                        // matters.
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        // Ending the transaction without setTransactionSuccessful rolls it back,
                        // which is what happens when executeUpdateDelete throws.
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sqlQueryBase.release(acquire);
                }
                // Unit is reached only when no step above threw. Any exception propagates to the
                // caller after both finally blocks have run.
                return Unit.INSTANCE;
            // Kinds 1 to 5 repeat this single-parameter pattern with query1 to query5. They differ
            // only in the statement they use.
            case 1:
                RoomDatabase roomDatabase2 = this.dao.database;
                SharedSQLiteStatement sqlQueryBase2 = this.dao.query1;
                SupportSQLiteStatement acquire2 = sqlQueryBase2.acquire();
                acquire2.bindString(1, this.value);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sqlQueryBase2.release(acquire2);
                }
                return Unit.INSTANCE;
            case 2:
                RoomDatabase roomDatabase3 = this.dao.database;
                SharedSQLiteStatement sqlQueryBase3 = this.dao.query2;
                SupportSQLiteStatement acquire3 = sqlQueryBase3.acquire();
                acquire3.bindString(1, this.value);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        acquire3.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    sqlQueryBase3.release(acquire3);
                }
                return Unit.INSTANCE;
            case 3:
                RoomDatabase roomDatabase4 = this.dao.database;
                SharedSQLiteStatement sqlQueryBase4 = this.dao.query3;
                SupportSQLiteStatement acquire4 = sqlQueryBase4.acquire();
                acquire4.bindString(1, this.value);
                try {
                    roomDatabase4.beginTransaction();
                    try {
                        acquire4.executeUpdateDelete();
                        roomDatabase4.setTransactionSuccessful();
                    } finally {
                        roomDatabase4.endTransaction();
                    }
                } finally {
                    sqlQueryBase4.release(acquire4);
                }
                return Unit.INSTANCE;
            case 4:
                RoomDatabase roomDatabase5 = this.dao.database;
                SharedSQLiteStatement sqlQueryBase5 = this.dao.query4;
                SupportSQLiteStatement acquire5 = sqlQueryBase5.acquire();
                acquire5.bindString(1, this.value);
                try {
                    roomDatabase5.beginTransaction();
                    try {
                        acquire5.executeUpdateDelete();
                        roomDatabase5.setTransactionSuccessful();
                    } finally {
                        roomDatabase5.endTransaction();
                    }
                } finally {
                    sqlQueryBase5.release(acquire5);
                }
                return Unit.INSTANCE;
            case 5:
                RoomDatabase roomDatabase6 = this.dao.database;
                SharedSQLiteStatement sqlQueryBase6 = this.dao.query5;
                SupportSQLiteStatement acquire6 = sqlQueryBase6.acquire();
                acquire6.bindString(1, this.value);
                try {
                    roomDatabase6.beginTransaction();
                    try {
                        acquire6.executeUpdateDelete();
                        roomDatabase6.setTransactionSuccessful();
                    } finally {
                        roomDatabase6.endTransaction();
                    }
                } finally {
                    sqlQueryBase6.release(acquire6);
                }
                return Unit.INSTANCE;
            case 6:
                RoomDatabase roomDatabase7 = this.dao.database;
                SharedSQLiteStatement sqlQueryBase7 = this.dao.scheduledQuery;
                SupportSQLiteStatement acquire7 = sqlQueryBase7.acquire();
                // Index 1 takes the literal "scheduled" and index 2 the caller's value, so this
                // statement has two parameters in that order.
                acquire7.bindString(1, "scheduled");
                acquire7.bindString(2, this.value);
                try {
                    roomDatabase7.beginTransaction();
                    try {
                        acquire7.executeUpdateDelete();
                        roomDatabase7.setTransactionSuccessful();
                    } finally {
                        roomDatabase7.endTransaction();
                    }
                } finally {
                    sqlQueryBase7.release(acquire7);
                }
                return Unit.INSTANCE;
            case 7:
                RoomDatabase roomDatabase8 = this.dao.database;
                SharedSQLiteStatement sqlQueryBase8 = this.dao.nullableQuery;
                SupportSQLiteStatement acquire8 = sqlQueryBase8.acquire();
                // Index 1 is bound to SQL NULL and index 2 to the caller's value.
                acquire8.bindNull(1);
                acquire8.bindString(2, this.value);
                try {
                    roomDatabase8.beginTransaction();
                    try {
                        acquire8.executeUpdateDelete();
                        roomDatabase8.setTransactionSuccessful();
                    } finally {
                        roomDatabase8.endTransaction();
                    }
                } finally {
                    sqlQueryBase8.release(acquire8);
                }
                return Unit.INSTANCE;
            case 8:
                RoomDatabase roomDatabase9 = this.dao.database;
                // Kind 8 follows the same single-parameter pattern as kinds 0 to 5, using query8.
                SharedSQLiteStatement sqlQueryBase9 = this.dao.query8;
                SupportSQLiteStatement acquire9 = sqlQueryBase9.acquire();
                acquire9.bindString(1, this.value);
                try {
                    roomDatabase9.beginTransaction();
                    try {
                        acquire9.executeUpdateDelete();
                        roomDatabase9.setTransactionSuccessful();
                    } finally {
                        roomDatabase9.endTransaction();
                    }
                } finally {
                    sqlQueryBase9.release(acquire9);
                }
                return Unit.INSTANCE;
            default:
                RoomDatabase roomDatabase10 = this.dao.database;
                SharedSQLiteStatement sqlQueryBase10 = this.dao.countQuery;
                SupportSQLiteStatement acquire10 = sqlQueryBase10.acquire();
                acquire10.bindString(1, this.value);
                try {
                    roomDatabase10.beginTransaction();
                    try {
                        // Unlike the other kinds, this one returns the number of changed rows: 3
                        // if three rows matched the bound value. The count is taken before the
                        // transaction is marked successful. It is returned only after
                        // endTransaction and release have both run.
                        Integer valueOf = Integer.valueOf(acquire10.executeUpdateDelete());
                        roomDatabase10.setTransactionSuccessful();
                        return valueOf;
                    } finally {
                        roomDatabase10.endTransaction();
                    }
                } finally {
                    sqlQueryBase10.release(acquire10);
                }
        }
    }
}
