/*
 * Runs as a coroutine body that raises an integer Compose state by 5 while an enabled flag is
 * true, without going past a fixed limit. `create` copies the captured limit, flag and state into
 * a fresh instance for each launch. `invoke` builds that instance and runs its body once, straight
 * through. `invokeSuspend` does the work and always returns `Unit` without suspending.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClampedIncrementAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int limit;
    public final State enabled;
    public final MutableState value;

    public ClampedIncrementAction(int i, State valueHolder, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.limit = i;
        this.enabled = valueHolder;
        this.value = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        State valueHolder = this.enabled;
        MutableState mutableState = this.value;
        return new ClampedIncrementAction(this.limit, valueHolder, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClampedIncrementAction clampedIncrementAction = (ClampedIncrementAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clampedIncrementAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwOnFailure(obj);
        // Nothing changes unless the flag reads `true`. The value must be a `Boolean` for this
        // cast to succeed.
        if (((Boolean) this.enabled.getValue()).booleanValue()) {
            MutableState mutableState = this.value;
            int intValue = ((Number) mutableState.getValue()).intValue();
            int i = this.limit;
            // A value already at or above the limit is left untouched, so no write happens.
            // Example: limit 12 and value 9 give 14, which is clamped to 12. A value of 12 or 15
            // causes no write.
            if (intValue < i) {
                int intValue2 = ((Number) mutableState.getValue()).intValue() + 5;
                if (intValue2 > i) {
                    intValue2 = i;
                }
                mutableState.setValue(intValue2);
            }
        }
        return Unit.INSTANCE;
    }
}
