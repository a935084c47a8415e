/*
 * Re-invokes one of three composables with the same captured icon, label, action and flags, with
 * kind picking which one. Any kind other than 0 or 1 falls through to ActionRows.actionRow. Each
 * call rebuilds the changed mask from the stored flags with the lowest bit set. The integer second
 * argument is read but not used.
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Recomposition lambda for three composables that take the same arguments; kind selects which one.
 */
public final class ActionWrapper implements Function2 {
    public final int kind;
    public final ImageVector actionHost;
    public final String label;
    public final Thunk onAction;
    public final int flags;

    /**
     * Parameter order differs from field order: the fourth argument is the flags mask and the
     * fifth is the kind.
     */
    public ActionWrapper(ImageVector textLayoutKey, String str, Thunk thunk, int i, int i2) {
        this.kind = i2;
        this.actionHost = textLayoutKey;
        this.label = str;
        this.onAction = thunk;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // All three branches build the mask the same way; only the callee differs.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NodeUtils.drawLabeledIconButton(this.actionHost, this.label, this.onAction, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppHelpers3.ShowIconTitleCard(this.actionHost, this.label, this.onAction, composer, changed2);
                return Unit.INSTANCE;
            default:
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ActionRows.actionRow(this.actionHost, this.label, this.onAction, composer, changed3);
                return Unit.INSTANCE;
        }
    }
}
