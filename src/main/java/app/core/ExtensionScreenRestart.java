/*
 * Calls AppHelpers3.ExtensionDetailScreen again with the key, repository and back callback it
 * captured. It serves as the restart lambda that runs that screen anew when its scope recomposes.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart of AppHelpers3.ExtensionDetailScreen (kind 0): the screen again with its arguments. */
public final class ExtensionScreenRestart implements Function2 {
    public final String key;
    public final EventBus skillRepository;
    public final Thunk onBack;
    public final int changed;
    public final int kind;

    public ExtensionScreenRestart(String key, EventBus skillRepository, Thunk onBack, int changed, int kind) {
        this.key = key;
        this.skillRepository = skillRepository;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // The low bit in changed | 1 makes the restarted call recompose instead of skipping, and
        // updateChangedFlags rewrites the other captured flags before they are reused.
        AppHelpers3.ExtensionDetailScreen(key, skillRepository, onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
