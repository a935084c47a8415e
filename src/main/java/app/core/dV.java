// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

public final class dV {
    private dV() {}
    public static int J(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
