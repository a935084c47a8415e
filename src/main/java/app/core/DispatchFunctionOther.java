// The default branch of DispatchFunction (app/core/DispatchFunction.java, an R8-merged restart lambda behind a kind
// switch), moved here unchanged: it recomposes UsageComposablesKt.UsageSuggestionCard, which no file holds (its body
// is the suggestion card lambda in ComposeLambda11.java, still out). It moves back into DispatchFunction once that
// composable exists; no file constructs this kind yet.
package app.core;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class DispatchFunctionOther {
    public final int kind;
    public final BudgetState state;
    public final int changed;

    public DispatchFunctionOther(BudgetState budgetState, int changed, int kind) {
        this.kind = kind;
        this.state = budgetState;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int alignToBoundary;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            default:
                alignToBoundary = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UsageComposablesKt.UsageSuggestionCard(this.state, composer, alignToBoundary);
                return Unit.INSTANCE;
        }
    }
}
