/*
 * Captures the arguments of one of two composable calls, a toggle row or a balance card, so a
 * recompose scope can run that call again with the same values. Each constructor fixes kind and
 * fills shared Object-typed slots. invoke casts the slots back to the types that constructor
 * accepted and forwards them with the composer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DualModeLambda implements Function2 {
    /**
     * Set to 0 by the toggle-row constructor and 1 by the balance-card one; any value other than 0
     * takes the balance-card branch.
     */
    public final int kind;
    /**
     * Object-typed because the constructors store different types here: ToggleRowItem or
     * CloudQuota in target, UnaryFunction or LoginState in content, Thunk or Long in extra.
     */
    public final Object target;
    public final boolean isExpanded;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final Object content;
    public final Thunk leading;
    public final Thunk trailing;
    public final Object extra;
    public final int changedBits;

    public DualModeLambda(ToggleRowItem target, boolean isExpanded, boolean isEnabled, boolean isSelected,
                          UnaryFunction content, Thunk leading, Thunk trailing, Thunk extra, int changedBits) {
        this.kind = 0;
        this.target = target;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.content = content;
        this.leading = leading;
        this.trailing = trailing;
        this.extra = extra;
        this.changedBits = changedBits;
    }

    /**
     * Argument order differs from the other constructor, and invoke's casts depend on each slot
     * holding exactly the type stored here.
     */
    public DualModeLambda(boolean isExpanded, boolean isEnabled, boolean isSelected,
                          CloudQuota target, LoginState content, Long extra,
                          Thunk leading, Thunk trailing, int changedBits) {
        this.kind = 1;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.target = target;
        this.content = content;
        this.extra = extra;
        this.leading = leading;
        this.trailing = trailing;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // kind selects which composable is re-invoked on recomposition
        switch (this.kind) {
            case 0: {
                Composer sm = (Composer) composer;
                ((Integer) changedValue).intValue();
                // Both branches set bit 0 of the saved flags and pass them through
                // updateChangedFlags before the call; the Integer given to invoke is read but
                // unused.
                int updatedChangedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Alignment.ToggleRow((ToggleRowItem) target, isExpanded, isEnabled, isSelected,
                        (UnaryFunction) this.content, leading, trailing, (Thunk) extra, sm, updatedChangedBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer sm = (Composer) composer;
                ((Integer) changedValue).intValue();
                int updatedChangedBits = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Reached only with kind 1, so the casts to CloudQuota, LoginState and Long match
                // what the second constructor stored.
                UsageComposablesKt.BalanceCard(isExpanded, isEnabled, isSelected, (CloudQuota) target,
                        (LoginState) this.content, (Long) extra, leading, trailing, sm, updatedChangedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
