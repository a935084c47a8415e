/*
 * Holds the arguments of a TerminalPanel call so Compose can run it again later. Invoking it with
 * a Composer passes the stored state, modifier, size, content and click handler on to
 * Updater.TerminalPanel.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BoxedComposable implements Function2 {
    public final TerminalEmulator state;
    public final Modifier style;
    public final float size;
    public final Function2 content;
    public final Thunk onClick;
    public final int flags;

    public BoxedComposable(TerminalEmulator state, Modifier style, float size, Function2 content, Thunk onClick, int flags) {
        this.state = state;
        this.style = style;
        this.size = size;
        this.content = content;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting the lowest bit of the stored flags forces the restarted panel to execute instead
        // of skipping. updateChangedFlags then adjusts the other change bits for the restart.
        int value = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Updater.TerminalPanel(this.state, this.style, this.size, this.content, this.onClick, composer, value);
        return Unit.INSTANCE;
    }
}
