/*
 * Runs one of three prepared Room statements of a ChatSessionDao, picked by the operation code: 0
 * for the update statement, 1 for the count statement, and any other value for the delete
 * statement. Each path binds the two string arguments, runs the statement with executeUpdateDelete
 * inside a transaction, and gives the shared statement back afterwards. Code 1 returns the
 * affected row count; the other two return Unit.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class StorageCallable implements Callable {
    public final int operation;
    public final ChatSessionDao store;
    public final String firstArg;
    public final String secondArg;

    public StorageCallable(ChatSessionDao chatSessionDao, String str, String str2, int i) {
        this.operation = i;
        this.store = chatSessionDao;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override
    public final Object call() {
        // Codes other than 0 and 1, including negative ones, all take the delete path.
        switch (this.operation) {
            case 0:
                ChatSessionDao chatSessionDao = this.store;
                SharedSQLiteStatement sqlQueryBase = chatSessionDao.updateQuery;
                RoomDatabase roomDatabase = chatSessionDao.database;
                SupportSQLiteStatement sqlStatementWrapperAcquire = sqlQueryBase.acquire();
                String str = this.firstArg;
                // A null first argument is bound as SQL NULL, so the update and delete paths
                // accept it.
                if (str == null) {
                    sqlStatementWrapperAcquire.bindNull(1);
                } else {
                    sqlStatementWrapperAcquire.bindString(1, str);
                }
                // The second argument has no null check and must be non-null.
                sqlStatementWrapperAcquire.bindString(2, this.secondArg);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        sqlStatementWrapperAcquire.executeUpdateDelete();
                        // Without setTransactionSuccessful before endTransaction, the change is
                        // rolled back.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // The outer finally returns the shared statement even when the transaction
                    // throws, so later calls can acquire it again.
                    sqlQueryBase.release(sqlStatementWrapperAcquire);
                }
            case 1:
                ChatSessionDao chatSessionDao2 = this.store;
                SharedSQLiteStatement sqlQueryBase2 = chatSessionDao2.countQuery;
                RoomDatabase roomDatabase2 = chatSessionDao2.database;
                SupportSQLiteStatement sqlStatementWrapperAcquire2 = sqlQueryBase2.acquire();
                // Unlike the other two paths, this one binds the first argument without a null
                // check, so both arguments must be non-null.
                sqlStatementWrapperAcquire2.bindString(1, this.firstArg);
                sqlStatementWrapperAcquire2.bindString(2, this.secondArg);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of rows changed, and that count
                        // is the callable's result.
                        Object objValueOf = Integer.valueOf(sqlStatementWrapperAcquire2.executeUpdateDelete());
                        roomDatabase2.setTransactionSuccessful();
                        return objValueOf;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sqlQueryBase2.release(sqlStatementWrapperAcquire2);
                }
            default:
                ChatSessionDao chatSessionDao3 = this.store;
                SharedSQLiteStatement sqlQueryBase3 = chatSessionDao3.deleteQuery;
                RoomDatabase roomDatabase3 = chatSessionDao3.database;
                SupportSQLiteStatement sqlStatementWrapperAcquire3 = sqlQueryBase3.acquire();
                String str2 = this.firstArg;
                if (str2 == null) {
                    sqlStatementWrapperAcquire3.bindNull(1);
                } else {
                    sqlStatementWrapperAcquire3.bindString(1, str2);
                }
                sqlStatementWrapperAcquire3.bindString(2, this.secondArg);
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        sqlStatementWrapperAcquire3.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    sqlQueryBase3.release(sqlStatementWrapperAcquire3);
                }
        }
    }
}
