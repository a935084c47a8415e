/*
 * Function2 that re-runs a composable with a Composer and stored change flags. With kind 0 it
 * calls AppUtils3.BudgetContent for the held BudgetState and returns Unit.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchFunction implements Function2 {
    public final int kind;
    public final BudgetState state;
    /**
     * Flags captured at construction; these, not the incoming second argument, drive the call.
     */
    public final int changed;

    public DispatchFunction(BudgetState budgetState, int changed, int kind) {
        this.kind = kind;
        this.state = budgetState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int alignToBoundary;
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the flags. The
                // result becomes BudgetContent's changed argument.
                alignToBoundary = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtils3.BudgetContent(this.state, composer, alignToBoundary);
                return Unit.INSTANCE;
            // The default branch (UsageSuggestionCard, which no file holds) waits in DispatchFunctionOther.java.
            default:
                // Any kind other than 0 throws, and the message names the kind, for example
                // "DispatchFunction kind 3".
                throw new IllegalArgumentException("DispatchFunction kind " + kind);
        }
    }
}
