/*
 * Runs one of two shared Room statements in a transaction and returns the affected row count as an
 * Integer. The mode chooses the path: mode 0 binds 20000 to a statement from a QueryTarget, and
 * any other mode binds "interrupted" to one from an AppDaoProvider. Each path acquires the
 * statement, binds parameter 1, runs the update inside begin, success and end calls, and always
 * releases the statement.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;


import com.priviren.app.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

public final class StatementUpdateTask implements Callable {
    public final int mode;
    /**
     * Must be a QueryTarget when mode is 0 and an AppDaoProvider otherwise, or call throws
     * ClassCastException.
     */
    public final Object target;

    public StatementUpdateTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int iUpdate;
        switch (this.mode) {
            case 0:
                QueryTarget roomQueryTarget = (QueryTarget) this.target;
                TrimStatement query = (TrimStatement) roomQueryTarget.query;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) roomQueryTarget.database;
                SupportSQLiteStatement supportSQLiteStatement = query.acquire();
                // Parameter indexes start at 1, and the value is bound before the transaction
                // opens.
                supportSQLiteStatement.bindLong(1, 20000);
                try {
                    appDatabase_Impl.beginTransaction();
                    try {
                        iUpdate = supportSQLiteStatement.executeUpdateDelete();
                        // This is reached only if the update did not throw, so endTransaction
                        // commits the change, and otherwise it rolls back.
                        appDatabase_Impl.setTransactionSuccessful();
                    } finally {
                        appDatabase_Impl.endTransaction();
                    }
                } finally {
                    // The outer finally returns the statement even when beginTransaction itself
                    // throws.
                    query.release(supportSQLiteStatement);
                }
                return Integer.valueOf(iUpdate);

            // Every mode other than 0, including negative values, takes this path.
            default:
                AppDaoProvider appDaoProvider = (AppDaoProvider) this.target;
                SharedSQLiteStatement sqlQueryBase = appDaoProvider.sixthDao;
                RoomDatabase roomDatabase = appDaoProvider.database;
                SupportSQLiteStatement supportSQLiteStatementAcquire = sqlQueryBase.acquire();
                supportSQLiteStatementAcquire.bindString(1, "interrupted");
                try {
                    roomDatabase.beginTransaction();
                    try {
                        iUpdate = supportSQLiteStatementAcquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sqlQueryBase.release(supportSQLiteStatementAcquire);
                }
                return Integer.valueOf(iUpdate);
        }
    }
}
