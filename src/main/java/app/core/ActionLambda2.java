/*
 * Re-invokes one of two composables for the stored GroupRow when called with a Composer, returning
 * Unit; kind 0 selects AppUtils3.teamUsageRow and every other kind selects
 * UsageComposablesKt.TeamUsageRow.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ActionLambda2 implements Function2 {
    public final int kind;
    public final GroupRow message;
    public final int mChanged;

    public ActionLambda2(GroupRow groupRow, int changed, int kind) {
        this.kind = kind;
        this.message = groupRow;
        this.mChanged = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed but not used; the composable instead gets mChanged with
        // its lowest bit set, passed through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mChanged | 1);
        switch (this.kind) {
            case 0:
                AppUtils3.teamUsageRow(this.message, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                UsageComposablesKt.TeamUsageRow(this.message, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
