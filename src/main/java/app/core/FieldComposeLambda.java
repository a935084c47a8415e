/*
 * Restart callback for one FieldComposable.render call. It keeps every argument of that call, and
 * when the composer invokes it with a Composer and an int, it renders again with the same values.
 * The int passed in is read and then dropped; the stored changed flags are used instead.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FieldComposeLambda extends Lambda implements Function2 {
    public final float value;
    public final UnaryFunction onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final FloatRange valueRange;
    public final int steps;
    public final Thunk onValueChangeFinished;
    public final SliderColorSet colors;
    public final InteractionState interactionSource;
    /**
     * changed and defaults are the flag masks of the original call; they are read only when the
     * callback runs again.
     */
    public final int changed;
    public final int defaults;

    public FieldComposeLambda(final float value, final UnaryFunction onValueChange, final Modifier modifier, final boolean enabled, final FloatRange valueRange, final int steps, final Thunk onValueChangeFinished, final SliderColorSet colors, final InteractionState interactionSource, final int changed, final int defaults) {
        super(2);
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = valueRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Returns Unit once render has been called again with the captured value, callbacks, range,
     * steps, colors and interaction source.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer)p0;
        ((Number)p1).intValue();
        // The lowest bit is forced on before ComposeBits.updateChangedFlags adjusts the flags. The
        // defaults mask passes through unchanged, so the re-run treats the same parameters as
        // defaulted as the first call did.
        final int updatedChanged = ComposeBits.updateChangedFlags(this.changed | 1);
        final Thunk onValueChangeFinished = this.onValueChangeFinished;
        final int defaults = this.defaults;
        FieldComposable.render(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, onValueChangeFinished, this.colors, this.interactionSource, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
