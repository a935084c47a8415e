/*
 * Runs one of five prepared update-or-delete statements held by a ChatSession inside a Room
 * transaction and returns Unit. kind selects the statement: 0 to 3 use adapter1 to adapter4, and
 * any other value uses adapter5. Every branch follows the same order: acquire the statement, begin
 * the transaction, execute, mark it successful, end the transaction, then release the statement.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.priviren.app.data.db.ProviderDatabase_Impl;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DatabaseTransactionCallable implements Callable<Object> {
    public final int kind;
    public final ChatSession this$0;

    /**
     * kind is not range-checked; negative or large values all take the default branch.
     */
    public DatabaseTransactionCallable(ChatSession uVar, int i) {
        this.kind = i;
        this.this$0 = uVar;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        ChatSession uVar = this.this$0;
        switch (i) {
            case 0:
                // The casts throw ClassCastException if the session's fields hold other types.
                RoomDatabase db = (ProviderDatabase_Impl) uVar.roomDatabase;
                SharedSQLiteStatement qa = (QueryAdapter) uVar.adapter1;
                // The statement is acquired before the transaction begins, and the outer finally
                // releases it even when beginTransaction or the update throws.
                SupportSQLiteStatement stmt = qa.acquire();
                try {
                    db.beginTransaction();
                    try {
                        stmt.executeUpdateDelete();
                        // The transaction is marked successful only after executeUpdateDelete
                        // returns. If the update throws, endTransaction runs without that mark and
                        // Room rolls the transaction back.
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // The transaction ends inside the statement's try block, so it always
                        // closes before the statement goes back to the adapter.
                        db.endTransaction();
                    }
                } finally {
                    qa.release(stmt);
                }
            case 1:
                RoomDatabase db2 = (ProviderDatabase_Impl) uVar.roomDatabase;
                SharedSQLiteStatement qa2 = (QueryAdapter) uVar.adapter2;
                SupportSQLiteStatement stmt2 = qa2.acquire();
                try {
                    db2.beginTransaction();
                    try {
                        stmt2.executeUpdateDelete();
                        db2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db2.endTransaction();
                    }
                } finally {
                    qa2.release(stmt2);
                }
            case 2:
                RoomDatabase db3 = (ProviderDatabase_Impl) uVar.roomDatabase;
                SharedSQLiteStatement qa3 = (QueryAdapter) uVar.adapter3;
                SupportSQLiteStatement stmt3 = qa3.acquire();
                try {
                    db3.beginTransaction();
                    try {
                        stmt3.executeUpdateDelete();
                        db3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db3.endTransaction();
                    }
                } finally {
                    qa3.release(stmt3);
                }
            case 3:
                // This branch reads the adapter before the database; both are plain field reads,
                // so the order does not affect the result.
                SharedSQLiteStatement qa4 = (QueryAdapter) uVar.adapter4;
                RoomDatabase db4 = (ProviderDatabase_Impl) uVar.roomDatabase;
                SupportSQLiteStatement stmt4 = qa4.acquire();
                try {
                    db4.beginTransaction();
                    try {
                        stmt4.executeUpdateDelete();
                        db4.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db4.endTransaction();
                    }
                } finally {
                    qa4.release(stmt4);
                }
            // Any kind other than 0 to 3, including negatives, uses adapter5.
            default:
                RoomDatabase db5 = (ProviderDatabase_Impl) uVar.roomDatabase;
                SharedSQLiteStatement qa5 = (QueryAdapter) uVar.adapter5;
                SupportSQLiteStatement stmt5 = qa5.acquire();
                try {
                    db5.beginTransaction();
                    try {
                        stmt5.executeUpdateDelete();
                        db5.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db5.endTransaction();
                    }
                } finally {
                    qa5.release(stmt5);
                }
        }
    }
}
