// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class oB0 {
    private oB0() {
    }

    public static String g0(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String h0(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String c0(int id, int count, Object[] args, Composer composer) { return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0); }
}
