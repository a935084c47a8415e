/*
 * A two-argument composable callback that draws ModelDetailScreen with the captured title,
 * subtitle, settings store and click thunk, taking the Composer as its first argument. Both kinds
 * take identical steps.
 */
package app.core;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableUpdater implements Function2 {

    public final int kind;
    public final String title;
    public final String subtitle;
    public final SettingsStore style;
    public final Thunk content;
    public final int changedFlags;

    public ComposableUpdater(String title, String subtitle, SettingsStore store, Thunk onClick, int flags, int kind) {
        super();
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.style = store;
        this.content = onClick;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composable = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags get their lowest bit set and pass through
                // ComposeFlags.spreadBits before reaching ModelDetailScreen.
                AppHelpers4.ModelDetailScreen(title, subtitle, style, content, composable, ComposeFlags.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composable = (Composer) obj;
                ((Integer) obj2).intValue();
                AppHelpers4.ModelDetailScreen(title, subtitle, style, content, composable, ComposeFlags.spreadBits(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
