/*
 * Restarts one of four button and menu composables: each instance captures every argument of one
 * call plus its changed flags, and when the Compose runtime invokes it with a composer it calls
 * the same composable again. kind picks the target; the first constructor takes it from its last
 * parameter, and the second fixes it at 3. Several Object fields hold different types depending on
 * the constructor, and invoke casts them back by kind, so the kind and the constructor must agree.
 */
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Composable lambda that calls one of four composables again with its captured arguments.
public final class ComposeLambda5 extends Lambda implements Function2 {
    public final int kind;
    public final TaskScheduler modifier;
    public final Thunk density;
    public final Modifier layoutSpec;
    public final boolean enabled;
    public final Object content;
    public final Object onEvent;
    public final Object extra;
    public final int flags;
    public final int changed;
    public final Object action;
    public final BorderStroke pressed;
    public final CacheTask colors;

    /**
     * Meant for kinds 0, 1 and 2, whose branches cast content, onEvent, extra and action back to
     * ButtonColors, ButtonShape, PaddingValues and TripleFunction. The default branch casts
     * content and onEvent to Function2 instead, so b should be 0, 1 or 2 here.
     */
    public ComposeLambda5(Thunk density, Modifier layoutSpec, boolean enabled, TaskScheduler modifier, ButtonColors content, ButtonShape shape, BorderStroke pressed, PaddingValues contentPadding, CacheTask interactionSource, TripleFunction buttonState, int tag, int a, int b) {
        super(2);
        this.kind = b;
        this.density = density;
        this.layoutSpec = layoutSpec;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.onEvent = shape;
        this.pressed = pressed;
        this.extra = contentPadding;
        this.colors = interactionSource;
        this.action = buttonState;
        this.flags = tag;
        this.changed = a;
    }

    /**
     * With kind fixed at 3, invoke always takes the default branch and calls ButtonImpl.show.
     * content and icon arrive as Function2 slots, and onRetry and onExpandToggle are stored in
     * extra and action.
     */
    public ComposeLambda5(Thunk density, Modifier layoutSpec, boolean enabled, Function2 content, Function2 icon, TaskScheduler modifier, ComposeContent onRetry, ComposeAction onExpandToggle, BorderStroke pressed, CacheTask interactionSource, int tag, int a) {
        super(2);
        this.kind = 3;
        ComposableLambdaImpl composableLambda4 = SpringSpecs.specFirst;
        this.density = density;
        this.layoutSpec = layoutSpec;
        this.enabled = enabled;
        this.content = content;
        this.onEvent = icon;
        this.modifier = modifier;
        this.extra = onRetry;
        this.action = onExpandToggle;
        this.pressed = pressed;
        this.colors = interactionSource;
        this.flags = tag;
        this.changed = a;
    }

    @Override
    public final Object invoke(Object composer2, Object tag) {
        Unit unit = Unit.INSTANCE;
        Object obj = this.onEvent;
        Object obj2 = this.content;
        Object obj3 = this.action;
        Object obj4 = this.extra;
        // flags holds the caller's changed bits. Each branch passes updateChangedFlags(flags | 1),
        // and setting the lowest bit marks the re-run as forced rather than skippable.
        int i = this.flags;
        switch (this.kind) {
            case 0:
                // The second argument, the runtime's changed value, is only unboxed; the stored
                // flags are used instead.
                Composer composer = (Composer) composer2;
                ((Number) tag).intValue();
                ComposeUtils.showOptionsMenu(this.density, this.layoutSpec, this.enabled, this.modifier, (ButtonColors) obj2, (ButtonShape) obj, this.pressed, (PaddingValues) obj4, this.colors, (TripleFunction) obj3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.changed);
                return unit;
            case 1:
                Composer composer2_2 = (Composer) composer2;
                ((Number) tag).intValue();
                ComposeUtils.showProviderMenu(this.density, this.layoutSpec, this.enabled, this.modifier, (ButtonColors) obj2, (ButtonShape) obj, this.pressed, (PaddingValues) obj4, this.colors, (TripleFunction) obj3, composer2_2, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.changed);
                return unit;
            case 2:
                Composer composer2_3 = (Composer) composer2;
                ((Number) tag).intValue();
                ComposeUtils.showOptionsMenuPlain(this.density, this.layoutSpec, this.enabled, this.modifier, (ButtonColors) obj2, (ButtonShape) obj, this.pressed, (PaddingValues) obj4, this.colors, (TripleFunction) obj3, composer2_3, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.changed);
                return unit;
            default:
                Composer composer2_4 = (Composer) composer2;
                ((Number) tag).intValue();
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Only this branch also runs the second flag word through updateChangedFlags; the
                // other branches pass this.changed as it is.
                int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(this.changed);
                ComposableLambdaImpl composableLambda4 = SpringSpecs.specFirst;
                ButtonImpl.show(this.density, this.layoutSpec, this.enabled, (Function2) obj2, (Function2) obj, this.modifier, (ComposeContent) obj4, (ComposeAction) obj3, this.pressed, this.colors, composer2_4, spreadBits, spreadBits2);
                return unit;
        }
    }
}
