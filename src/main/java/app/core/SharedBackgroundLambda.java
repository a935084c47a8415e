/*
 * Holds the arguments of one SharedBackgroundKt.SharedBackground call. It makes that call when
 * invoked with a Composer and an int, recomputing both changed-flag words first.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SharedBackgroundLambda extends Lambda implements Function2 {
    public final float strokeWidth;
    public final UnaryFunction onDraw;
    public final Modifier modifier;
    public final boolean enabled;
    public final Thunk onClick;
    public final ButtonColors2 shape;
    public final CacheTask colors;
    public final int flags;
    public final TripleFunction onAction;
    public final TripleFunction onDismiss;
    public final FloatClosedRange state;
    public final int changedFlags;
    public final int extraChangedFlags;

    /**
     * Parameter names do not match the fields they fill. modifier fills onDraw, shape fills
     * modifier, colors fills enabled, flags fills onClick, onAction fills shape, onDismiss fills
     * colors and colorScheme fills flags, while action and action2 fill onAction and onDismiss. Go
     * by position when changing a call site.
     */
    public SharedBackgroundLambda(float strokeWidth, UnaryFunction modifier,
                           final Modifier shape, final boolean colors, final Thunk flags,
                           final ButtonColors2 onAction, final CacheTask onDismiss, final int colorScheme,
                           final TripleFunction action, final TripleFunction action2, final FloatClosedRange state,
                           int changeable, final int lastInputKey) {
        super(2);
        this.strokeWidth = strokeWidth;
        this.onDraw = modifier;
        this.modifier = shape;
        this.enabled = colors;
        this.onClick = flags;
        this.shape = onAction;
        this.colors = onDismiss;
        this.flags = colorScheme;
        this.onAction = action;
        this.onDismiss = action2;
        this.state = state;
        this.changedFlags = changeable;
        this.extraChangedFlags = lastInputKey;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Only the first word gets its lowest bit set before updateChangedFlags; extraChangedFlags
        // is updated without it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int extraChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraChangedFlags);
        int flags = this.flags;
        TripleFunction shape = this.onAction;
        TripleFunction shape2 = this.onDismiss;
        // The ButtonColors2 field shape goes sixth, while the locals named shape and shape2 carry
        // onAction and onDismiss into the ninth and tenth positions.
        SharedBackgroundKt.SharedBackground(strokeWidth, onDraw, modifier, enabled, onClick, this.shape, colors, flags, shape, shape2, state, composer, changedFlags, extraChangedFlags);

        return Unit.INSTANCE;
    }
}
