package app.core;

import app.core.LG;
import app.core.Q91;
import app.core.SM;
import app.core.Td0;
import app.core.hp0;
import app.core.kO0;
import app.core.pJ;
import app.core.sB1;
import app.core.uG1;

/**
 * Button content whose colors depend on the captured pressed and enabled flags. All captured
 * values are fixed when the lambda is built.
 */
public final class ButtonLambda extends hp0 implements Td0 {
    public final kO0 $interactionSource;
    public final Td0 $leading;
    public final Td0 $trailing;
    public final boolean $enabled;
    public final float $elevation;
    public final Q91 $palette;
    public final boolean $pressed;
    public final pJ $shape;
    public final sB1 $textStyle;

    public ButtonLambda(Q91 palette, boolean pressed, boolean enabled, pJ shape, sB1 textStyle, Td0 leading, Td0 trailing, float elevation, kO0 interactionSource) {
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
        SM composer = (SM) composerArg;
        // nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
            composer.U();
        } else {
            Q91 palette = this.$palette;
            boolean pressed = this.$pressed;
            boolean enabled = this.$enabled;
            // Not pressed uses f, g, h. Pressed but disabled uses b, c, d. Pressed and enabled
            // uses k, l, m. All three color lines must follow the same pattern.
            long contentColor = !pressed ? palette.f : !enabled ? palette.b : palette.k;
            long leadingColor = !pressed ? palette.g : !enabled ? palette.c : palette.l;
            long trailingColor = !pressed ? palette.h : !enabled ? palette.d : palette.m;
            pJ shape = this.$shape;
            kO0 interactionSource = this.$interactionSource;
            LG.e(shape, this.$textStyle, contentColor, this.$leading, this.$trailing, leadingColor, trailingColor, this.$elevation, interactionSource, composer, 0);
        }
        return uG1.a;
    }
}
