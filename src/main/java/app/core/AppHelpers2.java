// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

public final class AppHelpers2 {
    private AppHelpers2() {}
    public static Object performSuspendingRead(RoomDatabase database, CancellationSignal signal, Callable callable, Continuation continuation) {
        return CoroutinesRoom.Companion.execute(database, false, signal, callable, continuation);
    }
    public static Object performSuspendingTransaction(RoomDatabase database, Callable callable, Continuation continuation) {
        return CoroutinesRoom.Companion.execute(database, true, callable, continuation);
    }

    /** The Filled.Edit icon that NodeUtils builds. */
    public static androidx.compose.ui.graphics.vector.ImageVector getEditIcon() { return NodeUtils.getEditIcon(); }

    /** The app's text styles (label, caption, headline, button), from MaterialTheme.typography read through the composer. */
    public static AppTextStyles getLocalAppStyle(androidx.compose.runtime.Composer composer) { return AppTextStyles.of(Theme.typography(composer)); }

    /** The app's colours (muted and warning text, disabled fill), from MaterialTheme.colorScheme read through the composer. */
    public static AppPalette getLocalTypography(androidx.compose.runtime.Composer composer) { return AppPalette.of(Theme.colors(composer)); }
    /** The text styles and colours TeamArtifactVersionCard reads. */
    public static AppTextStyles typography(androidx.compose.runtime.Composer composer) { return AppTextStyles.of(Theme.typography(composer)); }
    public static AppPalette colors(androidx.compose.runtime.Composer composer) { return AppPalette.of(Theme.colors(composer)); }

    /** MaterialTheme.colorScheme, read through the composer. */
    public static androidx.compose.material3.ColorScheme getColors(androidx.compose.runtime.Composer composer) { return Theme.colors(composer); }
}
