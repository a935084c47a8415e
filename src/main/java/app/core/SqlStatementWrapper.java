/*
 * Wraps an SQLiteStatement for the SqlStatement interface. insert returns executeInsert's row id,
 * which is -1 on failure, and update returns the count of rows changed or deleted.
 */
package app.core;

import android.database.sqlite.SQLiteStatement;

public final class SqlStatementWrapper extends SqlStatementBase implements SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final long insert() {
        return this.statement.executeInsert();
    }

    public final int update() {
        return this.statement.executeUpdateDelete();
    }
}
