/*
 * Re-invokable block that keeps a QuestionGate and a changed mask, and on each invoke(composer,
 * Integer) passes them to AppUtils3.defaultRuleList. Both $kind branches make the same call.
 */
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntArgLambda implements Function2 {
    public final int $kind;

    public final QuestionGate $gate;
    public final int $$changed;

    /**
     * The argument order is (gate, changed, kind), which differs from the field order.
     */
    public IntArgLambda(QuestionGate questionGate, int changed, int kind) {
        this.$kind = kind;
        this.$gate = questionGate;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit is ORed into the saved mask before updateChangedFlags recomputes
                // it for the repeated call.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtils3.defaultRuleList(this.$gate, composer, $dirty);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AppUtils3.defaultRuleList(this.$gate, composer2, $dirty2);
                return Unit.INSTANCE;
        }
    }
}
