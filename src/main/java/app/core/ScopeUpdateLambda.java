/*
 * Re-invokable block that keeps a color, a style, a content lambda and a changed mask, and on
 * invoke routes them by $kind to one of three drawing calls. Kind 0 goes to AppUtils2.TintedLabel,
 * kind 1 to TextLabelHelper.drawLabel, and any other kind to SurfaceCard.draw.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import app.core.uJ0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopeUpdateLambda extends Lambda implements Function2 {
    public final long $color;
    /**
     * Typed as Object because its class depends on $kind. Kinds 0 and 1 cast it to TextStyle and
     * every other kind casts it to SurfaceStyle, so a mismatched pair throws ClassCastException on
     * invoke.
     */
    public final Object $style;
    public final int $kind;

    public final Function2 $content;
    public final int $$changed;

    /**
     * super(2) records an arity of two for kotlin.jvm.internal.Lambda. The argument order is
     * color, style, content, changed, kind.
     */
    public ScopeUpdateLambda(long color, Object style, Function2 content, int changed, int kind) {
        super(2);
        this.$kind = kind;
        this.$color = color;
        this.$style = style;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each branch ORs the lowest bit into the saved mask before updateChangedFlags
                // recomputes it.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtils2.TintedLabel(this.$color, (TextStyle) this.$style, this.$content, composer, $dirty);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TextLabelHelper.drawLabel(this.$color, (TextStyle) this.$style, this.$content, composer2, $dirty2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int $dirty3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SurfaceCard.draw(this.$color, (SurfaceStyle) this.$style, this.$content, composer3, $dirty3);
                return Unit.INSTANCE;
        }
    }
}
