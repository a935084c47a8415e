package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart scope of VoiceInputKt.showStatusText, written from its call there: re-invokes it with the
 * captured text and change flags. The first commit's ComposeCallAdapter2 kind 4 does the same, but it
 * stays out of the build (its other kinds call composables that no file holds).
 */
public final class StatusTextRestart implements Function2 {
    public final String text;
    public final int changed;
    public final int kind;

    public StatusTextRestart(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).getClass();
        // The low bit of the change flags is set before the call, so the restarted call runs.
        VoiceInputKt.showStatusText(this.text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
