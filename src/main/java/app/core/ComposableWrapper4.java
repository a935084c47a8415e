/*
 * Holds a modifier, recorded changed flags and a kind so Compose can re-run a composable as a
 * two-argument function of composer and flags. The invoke method dispatches on kind and returns
 * Unit.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Kind 1 is AuroraBackground's restart and kind 5 TeamScreensKt.StatusIcon's; kinds 0, 2, 3, 4 and the default,
// which no file builds, are in ComposableWrapper4Other.java.
public final class ComposableWrapper4 implements Function2 {

    public final Modifier content;
    public final int changed;
    public final int changedFlagsIndex;

    /**
     * The kind is stored in changedFlagsIndex unchecked, so an unsupported kind fails only when
     * invoke runs.
     */
    public ComposableWrapper4(Modifier modifier, int changed, int kind) {
        this.changedFlagsIndex = kind;
        this.content = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.changedFlagsIndex;
        Modifier modifier = this.content;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        Integer flags = (Integer) changedArg;
        // Kinds 1 and 5 each select one composable (the others are in ComposableWrapper4Other).
        switch (kind) {
            case 1:
                flags.getClass();
                // Bit 0 of changed is set before updateChangedFlags, the same as in case 5.
                SessionListComposables.AuroraBackground(modifier, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                flags.getClass();
                TeamScreensKt.StatusIcon(modifier, composer, ComposeFlags.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // Kind 2, for instance, throws IllegalArgumentException with the message "kind 2".
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
