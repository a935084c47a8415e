/*
 * Callable that writes one key/value pair through one of two shared Room statements held by a
 * CorrectionRepository: variant 0 uses recordCorrectionStatement and any other variant uses
 * insertStatement. In both branches the statement is acquired, bound with key then value, executed
 * inside a database transaction and released, and the call returns Unit.INSTANCE.
 */
package app.core;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.SharedSQLiteStatement;

import com.priviren.app.data.db.AppDatabase_Impl;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DatabaseTransactionTask implements Callable {
    public final int variant;
    public final String key;
    public final CorrectionRepository owner;
    public final String value;

    /**
     * The int selects which repository statement call() uses; only 0 is treated specially, every
     * other value takes the insertStatement branch.
     */
    public DatabaseTransactionTask(CorrectionRepository correctionRepository, String key, String value, int i) {
        this.variant = i;
        this.owner = correctionRepository;
        this.key = key;
        this.value = value;
    }

    // Binds key and value to a shared statement and runs it in a transaction
    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                CorrectionRepository repository = this.owner;
                // These casts throw ClassCastException if the repository fields hold other types.
                SharedSQLiteStatement statement = (UpdateStatement) repository.recordCorrectionStatement;
                BaseDatabase database = (AppDatabase_Impl) repository.database;
                // acquire hands out the shared statement, which must be handed back with release;
                // the outer finally does that even when execution or the transaction throws.
                SupportSQLiteStatement sqlStatement = statement.acquire();
                sqlStatement.bindString(1, this.key);
                sqlStatement.bindString(2, this.value);
                try {
                    database.beginTransaction();
                    try {
                        sqlStatement.execute();
                        // Marking success before endTransaction is what lets the write commit; if
                        // execute throws, this line is skipped and endTransaction rolls the
                        // transaction back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
                return Unit.INSTANCE;
            }
            default: {
                CorrectionRepository repository = this.owner;
                SharedSQLiteStatement statement = (UpdateStatement) repository.insertStatement;
                BaseDatabase database = (AppDatabase_Impl) repository.database;
                SupportSQLiteStatement sqlStatement = statement.acquire();
                sqlStatement.bindString(1, this.key);
                sqlStatement.bindString(2, this.value);
                try {
                    database.beginTransaction();
                    try {
                        sqlStatement.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    statement.release(sqlStatement);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
