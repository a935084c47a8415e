/*
 * Runs one of two prepared Room statements for a single string id inside a database transaction,
 * with the variant given at construction choosing the statement. The call returns Unit, so only
 * its side effects on the database matter.
 */
package app.core;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.priviren.app.data.db.ProviderDatabase_Impl;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DeleteRowCallable implements Callable {
    /**
     * Zero selects the session's primary statement; any other value selects the secondary one.
     */
    public final int variant;
    public final ChatSession session;
    public final String id;

    public DeleteRowCallable(ChatSession session, String id, int variant) {
        this.variant = variant;
        this.session = session;
        this.id = id;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                SharedSQLiteStatement queryAdapter = (QueryAdapter) this.session.primaryDeleteStatement;
                RoomDatabase roomDatabase = (ProviderDatabase_Impl) this.session.database;
                sqlStatementWrapper statement = queryAdapter.acquire();
                // The id fills placeholder 1 of the acquired statement before the transaction
                // opens.
                statement.bindString(1, this.id);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.update();
                        // Marking success before endTransaction makes Room commit; if update
                        // throws, this line is skipped and the transaction is rolled back.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    // Release runs even when beginning the transaction or the update fails, so the
                    // acquired statement is always handed back to its adapter.
                    queryAdapter.release(statement);
                }
            // Same steps as variant 0, differing only in the statement taken from the session.
            default:
                SharedSQLiteStatement queryAdapter2 = (QueryAdapter) this.session.secondaryDeleteStatement;
                RoomDatabase roomDatabase2 = (ProviderDatabase_Impl) this.session.database;
                sqlStatementWrapper statement2 = queryAdapter2.acquire();
                statement2.bindString(1, this.id);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statement2.update();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    queryAdapter2.release(statement2);
                }
        }
    }
}
