/*
 * Function2 that calls ScreenContent.render again with the twelve values captured at construction
 * each time it is invoked with a Composer. This lets the same screen content be drawn later with a
 * fresh Composer without the caller having to keep those arguments. Nothing is rendered until
 * invoke runs.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenLambda extends Lambda implements Function2 {
    public final long $border;
    public final Function2 $button;
    public final int $changed;
    public final int $changed1;
    public final ComposableLambdaImpl $colors;
    public final Function2 $dismissButton;
    public final int $elevation;
    public final Function2 $text;
    public final WindowInsets $textStyle;
    public final Function2 $title;
    public final long $tint;
    public final Modifier $scope;

    public ScreenLambda(Modifier modifier2, Function2 function2, Function2 function22, Function2 function23, Function2 function24, int i, long j, long j2, WindowInsets entityCounter, ComposableLambdaImpl composableLambda4, int i2, int i3) {
        // Arity 2: the Composer and an int, which invoke unboxes but does not otherwise use.
        super(2);
        this.$scope = modifier2;
        this.$title = function2;
        this.$text = function22;
        this.$button = function23;
        this.$dismissButton = function24;
        this.$elevation = i;
        this.$tint = j;
        this.$border = j2;
        this.$textStyle = entityCounter;
        this.$colors = composableLambda4;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // app.core.Callback2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on in the first changed mask before updateChangedFlags processes it,
        // while the second mask, $changed1, is passed through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ComposableLambdaImpl colors = this.$colors;
        long border = this.$border;
        int changed1 = this.$changed1;
        // The arguments must stay in the order of ScreenContent.render's parameters, with the
        // Composer placed after $colors and before the two masks.
        ScreenContent.render(this.$scope, this.$title, this.$text, this.$button, this.$dismissButton, this.$elevation, this.$tint, border, this.$textStyle, colors, composer, changedFlags, changed1);
        // Always returns Unit, so the caller gets no value back from the render.
        return Unit.INSTANCE;
    }
}
