// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Compose's stringResource(id) and stringResource(id, formatArgs), with the changed bits 0 that the callers leave out. */
public final class StringResourceCalls {
    private StringResourceCalls() {
    }

    public static String g0(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String h0(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
}
