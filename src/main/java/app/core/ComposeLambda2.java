/*
 * Restart lambda through which Compose recomposes one of two composables with the arguments
 * captured at construction. kind 0 or 1 leads to SkillUiUtils.entryList. Kind 2 is set only by the
 * six-argument constructor and leads to SessionListKt.sessionActions. Because both targets share
 * the same six fields, each branch casts them back to what its constructor stored.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Kinds 0 and 1 draw the same entry list. Kind 2 draws session actions, and its fields hold other
 * types: items is a Thunk, callbackB a Thunk, modifier a Modifier.
 */
public final class ComposeLambda2 implements Function2 {
    public final Object items;
    public final int index;
    public final Thunk callbackA;
    public final AnyFunction callbackB;
    public final Object modifier;
    public final int flags;

    /**
     * Values other than 0 and 1 reach the default branch, which expects the field types stored by
     * the six-argument constructor. Passing 2 to the seven-argument constructor would make those
     * casts fail.
     */
    public final int kind;

    /**
     * onDelete and onToggle are stored in callbackB and modifier. Kinds 0 and 1 cast them back to
     * UnaryFunction before calling entryList.
     */
    public ComposeLambda2(List modelEntries, int index, Thunk onSelect, UnaryFunction onDelete, UnaryFunction onToggle, int flags, int kind) {
        this.kind = kind;
        this.items = modelEntries;
        this.index = index;
        this.callbackA = onSelect;
        this.callbackB = onDelete;
        this.modifier = onToggle;
        this.flags = flags;
    }

    /**
     * Parameters are stored crosswise: first goes to callbackA, second to items and third to
     * callbackB. invoke passes them to sessionActions again in the order first, second, third.
     */
    public ComposeLambda2(final int i, final Thunk first, final Thunk second, final Thunk third, final Modifier modifier, int flags) {
        this.kind = 2;
        this.index = i;
        this.callbackA = first;
        this.items = second;
        this.callbackB = third;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch(this.kind) {
            case 0: {
                final Composer composer2 = (Composer)composer;
                ((Number)i).intValue();
                // Setting bit 0 of the changed flags forces the callee to recompose. The rest of
                // the saved flags stay as they were captured.
                final int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final UnaryFunction e = (UnaryFunction)this.callbackB;
                final UnaryFunction f = (UnaryFunction)this.modifier;
                SkillUiUtils.entryList((List)this.items, this.index, this.callbackA, e, f, composer2, n);
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer3 = (Composer)composer;
                ((Number)i).intValue();
                final int n2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final UnaryFunction e2 = (UnaryFunction)this.callbackB;
                final UnaryFunction f2 = (UnaryFunction)this.modifier;
                SkillUiUtils.entryList((List)this.items, this.index, this.callbackA, e2, f2, composer3, n2);
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer4 = (Composer)composer;
                ((Number)i).intValue();
                final int n3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
                final Thunk third = (Thunk)this.callbackB;
                final Modifier modifierArg = (Modifier)this.modifier;
                SessionListKt.sessionActions(this.index, this.callbackA, (Thunk)this.items, third, modifierArg, composer4, n3);
                return Unit.INSTANCE;
            }
        }
    }
}
