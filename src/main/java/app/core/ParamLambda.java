/*
 * Recomposition callback that holds the arguments of one of three composables and calls it again
 * with a given composer. Each constructor fixes kind and stores its arguments in shared fields:
 * kind 0 is SelectableItem, 1 is PasswordDialogContent and 2 is TeamFileItem. Because of this,
 * target and extra hold different types per kind: a subtitle and style, a dialog and dismiss
 * thunk, or a file entity and item list. invoke switches on kind, casts the fields back and
 * forwards them with updated change flags.
 */
package app.core;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.priviren.app.data.db.TeamFileEntity;

import java.util.List;

public final class ParamLambda implements Function2 {
    /**
     * Set only by the constructors to 0, 1 or 2, so the default branch in invoke serves kind 2.
     */
    public final int kind;
    /**
     * Its type depends on kind (String, AppPasswordDialog or TeamFileEntity), and invoke's cast
     * must match the constructor that stored it.
     */
    public final Object target;
    public final String title;
    public final boolean checked;
    public final boolean busy;
    public final Thunk onClick;
    /**
     * Holds an ItemStyle for kind 0, the dismiss Thunk for kind 1 and the item List for kind 2.
     */
    public final Object extra;
    public final UnaryFunction onChange;
    /**
     * Change flags from the first composition. Every branch sets bit 0 before passing them through
     * RecomposeFlags.update.
     */
    public final int changed;

    public ParamLambda(AppPasswordDialog dialog, String title, boolean checked, boolean busy, Thunk onClick, Thunk onDismiss, UnaryFunction onChange, int changed) {
        this.kind = 1;
        this.target = dialog;
        this.title = title;
        this.checked = checked;
        this.busy = busy;
        this.onClick = onClick;
        this.extra = onDismiss;
        this.onChange = onChange;
        this.changed = changed;
    }

    public ParamLambda(TeamFileEntity fileEntity, String title, boolean checked, List items, boolean busy, Thunk onClick, UnaryFunction onChange, int changed) {
        this.kind = 2;
        this.target = fileEntity;
        this.title = title;
        this.checked = checked;
        this.extra = items;
        this.busy = busy;
        this.onClick = onClick;
        this.onChange = onChange;
        this.changed = changed;
    }

    public ParamLambda(String title, String subtitle, ItemStyle style, boolean checked, UnaryFunction onChange, Thunk onClick, boolean busy, int changed) {
        this.kind = 0;
        this.title = title;
        this.target = subtitle;
        this.extra = style;
        this.checked = checked;
        this.onChange = onChange;
        this.onClick = onClick;
        this.busy = busy;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)arg;
                // Bit 0 is forced on before the update. For example, changed 6 becomes 7 and
                // changed 7 stays 7.
                int updated = RecomposeFlags.update(this.changed | 1);
                Thunk click = this.onClick;
                boolean busy = this.busy;
                ListItemViews.SelectableItem(this.title, (String)this.target, (ItemStyle)this.extra, this.checked, this.onChange, click, busy, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)arg;
                int updated = RecomposeFlags.update(this.changed | 1);
                // The dismiss thunk is read from extra, so it comes after onClick in the call even
                // though the constructor stored it separately.
                TeamBotsViews.PasswordDialogContent((AppPasswordDialog)this.target, this.title, this.checked, this.busy, this.onClick, (Thunk)this.extra, this.onChange, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)arg;
                int updated = RecomposeFlags.update(this.changed | 1);
                TeamBotsViews.TeamFileItem((TeamFileEntity)this.target, this.title, this.checked, (List)this.extra, this.busy, this.onClick, this.onChange, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
