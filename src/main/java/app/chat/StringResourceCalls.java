// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Must be called during composition with the caller's current Composer, since each lookup reads
 * resources through Compose.
 */
public final class StringResourceCalls {
    private StringResourceCalls() {
    }

    public static String stringResource(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    /**
     * The args array fills the resource's format placeholders, in order.
     */
    public static String stringResource(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    /**
     * The count chooses the plural form, and the args fill its placeholders.
     */
    public static String pluralStringResource(int id, int count, Object[] args, Composer composer) { return StringResources_androidKt.pluralStringResource(id, count, args, composer, 0); }
}
