/*
 * Stores the changed flags and two boolean arguments of a StepConnector call so that invoke can
 * run that call again with a given composer.
 */
package app.core;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BooleanArgLambda implements Function2 {
    public final boolean enabledFlag;
    public final boolean visibleFlag;
    public final int changedBits;

    public BooleanArgLambda(int changedBits, boolean enabledFlag, boolean visibleFlag) {
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The Integer argument is only cast and then dropped; the saved flags get bit 0 set and
        // pass through updateChangedFlags before StepConnector receives them.
        SessionListComposables.StepConnector(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, enabledFlag, visibleFlag);
        return Unit.INSTANCE;
    }
}
