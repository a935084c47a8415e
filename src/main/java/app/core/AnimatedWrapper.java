/*
 * Captures the arguments of a SelectionHandles.drawHandles call so Compose can re-run it as a
 * two-argument function of composer and changed flags, returning Unit.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AnimatedWrapper implements Function2 {

    /**
     * Selects a switch case in invoke; any int is accepted because a default case exists.
     */
    public final int kind;
    public final MarkdownSelector owner;
    public final LazyListState spec;
    public final boolean enabled;
    public final int changed;

    public AnimatedWrapper(MarkdownSelector owner, LazyListState spec, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.spec = spec;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        // Cases 0, 1 and default make the identical call, so kind does not change the result. Each
        // call passes changed with bit 0 set through ComposeFlags.updateChangedFlags.
        switch (kind) {
            case 0: {
                SelectionHandles.drawHandles(owner, spec, enabled, composer, ComposeFlags.updateChangedFlags(changed | 1));
                break;
            }

            case 1: {
                SelectionHandles.drawHandles(owner, spec, enabled, composer, ComposeFlags.updateChangedFlags(changed | 1));
                break;
            }

            default: {
                SelectionHandles.drawHandles(owner, spec, enabled, composer, ComposeFlags.updateChangedFlags(changed | 1));
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
