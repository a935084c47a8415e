/*
 * Binds entities to a pooled statement and runs it as an insert, one entity at a time. Subclasses
 * implement writeEntity to bind an entity's values. Each public method acquires the statement from
 * the base class, calls writeEntity and then insert, and releases the statement in a finally
 * block, so a failing bind or insert still returns it.
 */
package app.core;

public abstract class AbstractBulkWriter extends SqlQueryBase {
    public abstract void writeEntity(SqlStatementWrapper sQLiteStatement, Object obj);

    public AbstractBulkWriter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    /**
     * The iterable must be non-null. An empty one still acquires and releases the statement
     * without running any insert.
     */
    public void writeAll(Iterable entities) {
        AppUtilsKt2.checkParameterNotNull(entities, "entities");
        SqlStatementWrapper sQLiteStatement = acquire();
        try {
            for (Object entity : entities) {
                writeEntity(sQLiteStatement, entity);
                sQLiteStatement.insert();
            }
        } finally {
            release(sQLiteStatement);
        }
    }

    public void write(Object obj) {
        SqlStatementWrapper sQLiteStatement = acquire();
        try {
            writeEntity(sQLiteStatement, obj);
            sQLiteStatement.insert();
        } finally {
            release(sQLiteStatement);
        }
    }

    /**
     * Unlike write, this passes back the value insert reports for the new row.
     */
    public long writeAndCount(Object obj) {
        SqlStatementWrapper sQLiteStatement = acquire();
        try {
            writeEntity(sQLiteStatement, obj);
            return sQLiteStatement.insert();
        } finally {
            release(sQLiteStatement);
        }
    }
}
