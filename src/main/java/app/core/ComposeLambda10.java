/*
 * Restart callback that Compose calls with a Composer and a changed mask to re-run one of two
 * composables with the arguments captured at construction. The variant field picks the target: 0
 * and 1 both call AppUtilsKt.ToggleRow with the thunk arguments, and any other value calls
 * AppUtils3.questionOption with the string arguments. The eight-argument constructor takes the
 * variant from its caller, while the seven-argument one fixes it to 2.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambda10 implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final Thunk callback;
    public final int changedFlags;

    /**
     * Stores firstArg and secondArg as Thunk values, which the ToggleRow branches cast back to
     * Thunk.
     */
    public ComposeLambda10(boolean flagOne, boolean flagTwo, boolean flagThree, Thunk callback, Thunk firstArg, Thunk secondArg, int changedFlags, int variant) {
        this.variant = variant;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.callback = callback;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Variant 2 sends invoke to the default branch, where firstArg and secondArg are cast back to
     * String.
     */
    public ComposeLambda10(int changedFlags, Thunk callback, String firstArg, String secondArg, boolean flagOne, boolean flagTwo, boolean flagThree) {
        this.variant = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // The captured changed mask is OR-ed with 1 and passed through updateChangedFlags
                // before the composable is re-entered, as in the usual Compose restart step. The
                // incoming Integer is unboxed but not used.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtilsKt.ToggleRow(this.flagOne, this.flagTwo, this.flagThree, this.callback, (Thunk) this.firstArg, (Thunk) this.secondArg, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) o;
                ((Integer) o1).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtilsKt.ToggleRow(this.flagOne, this.flagTwo, this.flagThree, this.callback, (Thunk) this.firstArg, (Thunk) this.secondArg, composer2, updatedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) o;
                ((Integer) o1).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppUtils3.questionOption((String) this.firstArg, (String) this.secondArg, this.flagOne, this.flagTwo, this.flagThree, this.callback, composer3, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
