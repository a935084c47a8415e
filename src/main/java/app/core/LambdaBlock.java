/*
 * Holds the arguments of one of two composable calls and replays that call on recomposition. Each
 * constructor stores its ten arguments in the shared untyped slots first to sixth, flag, enabled
 * and callback, and fixes kind. invoke casts the slots back to the types that kind's constructor
 * stored and adds the stored flags with bit 0 set, run through updateChangedFlags.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Recompose callback for two composables; kind selects which one is rendered. */
public final class LambdaBlock implements Function2 {
    public final int kind;
    /**
     * Slot types depend on kind: for kind 0 first is a Modifier, for kind 1 a String label; the
     * casts in invoke must match each constructor's assignments.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Carries isDiff for kind 0 and isBold for kind 1.
     */
    public final boolean enabled;
    public final UnaryFunction callback;
    public final int changed;

    // kind 0
    public LambdaBlock(Modifier modifier, LazyListState fill, Colors borderColor, boolean baseline,
                       FrameProcessor onHover, Alignment.Vertical childAlignment, Alignment.Horizontal maxInJoin,
                       boolean isDiff, UnaryFunction guardMessage, int changed) {
        // kind is set only here and in the other constructor, so it is always 0 or 1.
        kind = 0;
        first = modifier;
        second = fill;
        third = borderColor;
        flag = baseline;
        fourth = onHover;
        fifth = childAlignment;
        sixth = maxInJoin;
        enabled = isDiff;
        callback = guardMessage;
        this.changed = changed;
    }

    // 配置行（kind 1）
    public LambdaBlock(String label, boolean hasValue, Thunk value, boolean isBold, String setCommand,
                       UnaryFunction modifier, Thunk onHover, Thunk onInteract, Thunk maxInJoin, int changed) {
        // The slot order differs from kind 0: flag follows first, and second holds the value
        // thunk.
        kind = 1;
        first = label;
        flag = hasValue;
        second = value;
        enabled = isBold;
        third = setCommand;
        callback = modifier;
        fourth = onHover;
        fifth = onInteract;
        sixth = maxInJoin;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ResourceSource.Render((Modifier) this.first, (LazyListState) this.second, (Colors) this.third,
                        this.flag, (FrameProcessor) this.fourth, (Alignment.Vertical) this.fifth,
                        (Alignment.Horizontal) this.sixth, this.enabled, this.callback, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Only kind 1 reaches this branch, since no constructor sets another value.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ProviderDetailUi.ConfigRow((String) this.first, this.flag, (Thunk) this.second, this.enabled,
                        (String) this.third, this.callback, (Thunk) this.fourth, (Thunk) this.fifth,
                        (Thunk) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
