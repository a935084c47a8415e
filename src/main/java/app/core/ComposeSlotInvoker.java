/*
 * Composable callback that re-invokes one of two list composables with a stored list, modifier and
 * changed mask. Kind 0 calls SessionListComposables.StepList, and any other kind calls
 * ComposableHost2.renderList. Both branches set bit 0 of the stored flags and pass them through
 * updateChangedFlags. The changed argument given to invoke is unboxed but not used.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeSlotInvoker implements Function2 {
    public final int kind;
    public final List items;
    public final Modifier content;
    public final int flags;

    public ComposeSlotInvoker(List items, Modifier content, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerParam, Object changedParam) {
        // Any kind other than 0, including values never expected, falls to the default branch and
        // renders through renderList rather than failing.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                SessionListComposables.StepList(items, content, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ComposableHost2.renderList(items, content, composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
