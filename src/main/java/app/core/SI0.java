// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SI0 {
    private SI0() {
    }

    public static String g0(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String h0(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
}
