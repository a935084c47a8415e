/*
 * Runs one of two precompiled Room statements from a ConnectorDao with the stored id bound to the
 * first parameter, and returns the number of rows changed. variant 0 uses selectByIdQuery and any
 * other value uses selectByTypeQuery; both paths run the statement inside a transaction and hand
 * the shared statement back afterwards.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

public final class QueryCallable2 implements Callable {
    public final ConnectorDao dao;
    public final String id;
    public final int variant;

    public QueryCallable2(ConnectorDao dao, String id, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                ConnectorDao connectorDao = this.dao;
                SharedSQLiteStatement sqlQueryBase = connectorDao.selectByIdQuery;
                RoomDatabase roomDatabase = connectorDao.database;
                // acquire hands out the shared compiled statement; the outer finally releases it
                // even when opening the transaction throws.
                SupportSQLiteStatement statement = sqlQueryBase.acquire();
                statement.bindString(1, this.id);
                Integer numUpdate;
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // The result is the count from executeUpdateDelete, e.g. 0 when no row
                        // matches the id.
                        numUpdate = statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        // endTransaction commits only if setTransactionSuccessful was reached; an
                        // exception from executeUpdateDelete skips that call and the work is
                        // rolled back.
                        roomDatabase.endTransaction();
                    }
                } finally {
                    sqlQueryBase.release(statement);
                }
                return numUpdate;
            }
            default: {
                ConnectorDao connectorDao = this.dao;
                SharedSQLiteStatement sqlQueryBase2 = connectorDao.selectByTypeQuery;
                RoomDatabase roomDatabase2 = connectorDao.database;
                SupportSQLiteStatement statement2 = sqlQueryBase2.acquire();
                statement2.bindString(1, this.id);
                Integer numUpdate2;
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        numUpdate2 = statement2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    sqlQueryBase2.release(statement2);
                }
                return numUpdate2;
            }
        }
    }
}
