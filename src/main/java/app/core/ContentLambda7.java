package app.core;

import java.util.Locale;

/**
 * Recomposition callback that calls DateInputs.DateInputContent again with the arguments captured
 * at construction. The int passed to invoke is unboxed but not used.
 */
public final class ContentLambda7 extends LambdaBase implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final SourceBinding $colors;
    public final Sheet $dialogControl;
    public final Long $initialTimeMillis;
    public final ComposableLambda4 $layoutSlot;
    public final ComposableLambda4 $modeToggleButton;
    public final Locale $locale;
    public final Modifier2 $onConfirm;
    public final DateInputFormat $shapes;
    public final UnaryFunction $state;
    public final ColorScheme3 $typography;

    public ContentLambda7(Modifier2 onConfirm, Long l, UnaryFunction state, Sheet dialogControl, ComposableLambda4 layoutSlot, ComposableLambda4 recomposeScope, SourceBinding colors, DateInputFormat shapes, Locale locale, ColorScheme3 typography, int i, int i2) {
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
        // The lowest bit of the changed mask is always set before spreading, while the default
        // mask is spread unchanged. For example, $$changed 4 becomes 5 before spreadBits.
        int j0 = AppHelpers4.spreadBits(this.$$changed | 1);
        int j01 = AppHelpers4.spreadBits(this.$$default);
        DateInputs.DateInputContent(this.$onConfirm, this.$initialTimeMillis, this.$state, this.$dialogControl, this.$layoutSlot, this.$modeToggleButton, this.$colors, this.$shapes, this.$locale, this.$typography, composer, j0, j01);
        return Unit.INSTANCE;
    }
}
