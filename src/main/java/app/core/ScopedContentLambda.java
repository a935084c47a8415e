/*
 * Re-invokable block that keeps a modifier, two booleans, four untyped values and a changed mask.
 * On invoke it sends them by $kind, in the same order, either to SwitchSection.SwitchItem (kind 0)
 * or to androidx.compose.material3.a_2.b (every other kind).
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import app.core.Nn1;
import androidx.compose.runtime.Composer;
import app.core.lG0;
import app.core.qe1;
import app.core.uJ0;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScopedContentLambda extends Lambda implements Function2 {
    public final int $kind;

    public final Modifier $modifier;
    public final boolean $checked;
    public final boolean $enabled;
    /**
     * $first through $fourth are typed as Object because each kind casts them differently. Kind 0
     * expects Function0, String, ColorScheme3 and ComposableLambdaImpl; other kinds expect Nn1,
     * Function2, lG0 and qe1. A value of the wrong class throws ClassCastException on invoke.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final Object $fourth;
    public final int $$changed;

    /**
     * Of the nine constructor arguments, changed comes eighth and kind last.
     */
    public ScopedContentLambda(Modifier modifier, boolean checked, boolean enabled, Object first, Object second, Object third, Object fourth, int changed, int kind) {
        super(2);
        this.$kind = kind;
        this.$modifier = modifier;
        this.$checked = checked;
        this.$enabled = enabled;
        this.$first = first;
        this.$second = second;
        this.$third = third;
        this.$fourth = fourth;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit is ORed in before updateChangedFlags recomputes the mask for the
                // repeated call.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SwitchSection.SwitchItem(this.$modifier, this.$checked, this.$enabled, (Function0) this.$first, (String) this.$second, (ColorScheme3) this.$third, (ComposableLambdaImpl) this.$fourth, composer, $dirty);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                androidx.compose.material3.a_2.b(this.$modifier, this.$checked, this.$enabled, (Nn1) this.$first, (Function2) this.$second, (lG0) this.$third, (qe1) this.$fourth, composer2, $dirty2);
                return Unit.INSTANCE;
        }
    }
}
