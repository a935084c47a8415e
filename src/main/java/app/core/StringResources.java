// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class StringResources {
    private StringResources() {
    }

    /**
     * Looks up the string for id in the current composition, passing 0 as the changed-flags
     * argument. The three wrappers below make exactly this call.
     */
    public static String stringResource(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String getStringRes(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String get(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String string(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    /**
     * Fills the resource's format placeholders from args, so a "%1$d files" resource with args {3}
     * gives "3 files". formatted and format make the same call.
     */
    public static String stringResourceFormatted(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String formatted(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    public static String format(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
}
