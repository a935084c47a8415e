/*
 * Holds the arguments for one composable call and, when Compose invokes it with a Composer and
 * packed change flags, either skips the group or passes those arguments to LG.e. Before that call
 * it picks three long values from the palette, based on the pressed and enabled flags.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;

import app.core.LG;
import app.core.Q91;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.core.kO0;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;

public final class ButtonLambda extends Lambda implements Function2 {
    public final kO0 $interactionSource;
    public final Function2 $leading;
    public final Function2 $trailing;
    public final boolean $enabled;
    public final float $elevation;
    public final Q91 $palette;
    public final boolean $pressed;
    public final ComposableLambdaImpl $shape;
    public final TextStyle $textStyle;

    public ButtonLambda(Q91 palette, boolean pressed, boolean enabled, ComposableLambdaImpl shape, TextStyle textStyle, Function2 leading, Function2 trailing, float elevation, kO0 interactionSource) {
        // Arity 2 matches the two arguments invoke receives: the Composer and the change flags.
        super(2);
        this.$palette = palette;
        this.$pressed = pressed;
        this.$enabled = enabled;
        this.$shape = shape;
        this.$textStyle = textStyle;
        this.$leading = leading;
        this.$trailing = trailing;
        this.$elevation = elevation;
        this.$interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Q91 palette = this.$palette;
            boolean pressed = this.$pressed;
            boolean enabled = this.$enabled;
            // The same rule applies on all three lines: when pressed is false, the first field is
            // used regardless of enabled; pressed with enabled false uses the second; both true
            // uses the third. For example, pressed = true and enabled = false yields palette.b,
            // palette.c and palette.d.
            long contentColor = !pressed ? palette.f : !enabled ? palette.b : palette.k;
            long leadingColor = !pressed ? palette.g : !enabled ? palette.c : palette.l;
            long trailingColor = !pressed ? palette.h : !enabled ? palette.d : palette.m;
            ComposableLambdaImpl shape = this.$shape;
            kO0 interactionSource = this.$interactionSource;
            LG.e(shape, this.$textStyle, contentColor, this.$leading, this.$trailing, leadingColor, trailingColor, this.$elevation, interactionSource, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
