/*
 * Callable that runs one of three prepared single-parameter update statements on the
 * RemoteSource's Room database inside a transaction. $$id picks the statement: 0 uses firstUpdate,
 * 1 uses secondUpdate and any other value uses thirdUpdate. Each branch binds $title as the only
 * parameter, executes the statement, marks the transaction successful and returns Unit. The
 * branches differ only in which shared statement they acquire and release.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class TransactionCallable implements Callable {
    public final int $$id;
    public final String $title;
    public final RemoteSource this$0;

    /**
     * The constructor takes source, title, id, which is not the order the fields are declared in.
     */
    public TransactionCallable(RemoteSource swDbHandler2, String str, int i) {
        this.$$id = i;
        this.this$0 = swDbHandler2;
        this.$title = str;
    }

    @Override
    public final Object call() {
        switch ($$id) {
            case 0:
                RemoteSource swDbHandler2 = this.this$0;
                RoomDatabase wxRoomDb = swDbHandler2.database;
                SharedSQLiteStatement wxUpdateQueryBase = swDbHandler2.firstUpdate;
                // The shared statement is acquired here. The outer finally releases it even if the
                // transaction throws, so later calls can reuse it.
                SupportSQLiteStatement wxStatement = wxUpdateQueryBase.acquire();
                wxStatement.bindString(1, this.$title);
                try {
                    // beginTransaction sits inside the outer try, so a failure there still
                    // releases the statement.
                    wxRoomDb.beginTransaction();
                    try {
                        // The count of affected rows is not returned.
                        wxStatement.executeUpdateDelete();
                        // This is reached only if the update did not throw. Without it,
                        // endTransaction rolls the update back.
                        wxRoomDb.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Ends the transaction on every path, committing only when it was marked
                        // successful.
                        wxRoomDb.endTransaction();
                    }
                } finally {
                    wxUpdateQueryBase.release(wxStatement);
                }
            case 1:
                RemoteSource swDbHandler22 = this.this$0;
                SharedSQLiteStatement wxUpdateQueryBase2 = swDbHandler22.secondUpdate;
                RoomDatabase wxRoomDb2 = swDbHandler22.database;
                SupportSQLiteStatement wxStatement2 = wxUpdateQueryBase2.acquire();
                wxStatement2.bindString(1, this.$title);
                try {
                    wxRoomDb2.beginTransaction();
                    try {
                        wxStatement2.executeUpdateDelete();
                        wxRoomDb2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        wxRoomDb2.endTransaction();
                    }
                } finally {
                    wxUpdateQueryBase2.release(wxStatement2);
                }
            // Every id other than 0 and 1, including negatives, uses the third statement.
            default:
                RemoteSource swDbHandler23 = this.this$0;
                RoomDatabase wxRoomDb3 = swDbHandler23.database;
                SharedSQLiteStatement wxUpdateQueryBase3 = swDbHandler23.thirdUpdate;
                SupportSQLiteStatement wxStatement3 = wxUpdateQueryBase3.acquire();
                wxStatement3.bindString(1, this.$title);
                try {
                    wxRoomDb3.beginTransaction();
                    try {
                        wxStatement3.executeUpdateDelete();
                        wxRoomDb3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        wxRoomDb3.endTransaction();
                    }
                } finally {
                    wxUpdateQueryBase3.release(wxStatement3);
                }
        }
    }
}
