// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomQueries {
    private RoomQueries() {}
    public static Cursor d0(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }
}
