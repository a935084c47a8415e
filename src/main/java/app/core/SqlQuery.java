// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.room.RoomSQLiteQuery;

public final class SqlQuery {
    private SqlQuery() {}
    public static RoomSQLiteQuery acquire(int argumentCount, String sql) { return RoomSQLiteQuery.acquire(sql, argumentCount); }
}
