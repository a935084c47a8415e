/*
 * Captures every argument of a DateInputs.DateInputContent call so the Compose runtime can replay
 * that call as a two-argument function of a Composer and an int. Each invoke makes the same call
 * with the stored values, the composer it receives, and change flags rebuilt from the stored
 * masks.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.Locale;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda7 extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final SourceBinding $colors;
    public final Sheet $dialogControl;
    public final Long $initialTimeMillis;
    public final ComposableLambdaImpl $layoutSlot;
    public final ComposableLambdaImpl $modeToggleButton;
    public final Locale $locale;
    public final Modifier $onConfirm;
    public final DateInputFormat $shapes;
    public final UnaryFunction $state;
    public final ColorScheme3 $typography;

    /**
     * Parameters are stored in the same order DateInputContent takes them, with recomposeScope
     * kept as the mode-toggle slot. The last two ints become the changed and default bitmasks.
     */
    public ContentLambda7(Modifier onConfirm, Long l, UnaryFunction state, Sheet dialogControl, ComposableLambdaImpl layoutSlot, ComposableLambdaImpl recomposeScope, SourceBinding colors, DateInputFormat shapes, Locale locale, ColorScheme3 typography, int i, int i2) {
        super(2);
        this.$onConfirm = onConfirm;
        this.$initialTimeMillis = l;
        this.$state = state;
        this.$dialogControl = dialogControl;
        this.$layoutSlot = layoutSlot;
        this.$modeToggleButton = recomposeScope;
        this.$colors = colors;
        this.$shapes = shapes;
        this.$locale = locale;
        this.$typography = typography;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the changed mask before it is converted, while the default mask is
        // converted with no bit added.
        int j0 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int j01 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        DateInputs.DateInputContent(this.$onConfirm, this.$initialTimeMillis, this.$state, this.$dialogControl, this.$layoutSlot, this.$modeToggleButton, this.$colors, this.$shapes, this.$locale, this.$typography, composer, j0, j01);
        return Unit.INSTANCE;
    }
}
