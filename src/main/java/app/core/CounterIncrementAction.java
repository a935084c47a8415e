/*
 * Coroutine body that adds one to a Compose integer state unless a Boolean state is true, then
 * finishes without suspending. create copies the two captured states into a fresh instance for
 * each launch. invoke builds that instance and runs its body at once.
 */
package app.core;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CounterIncrementAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState flagState;
    public final MutableIntState counter;

    public CounterIncrementAction(MutableState flagState, MutableIntState counter, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
        this.counter = counter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CounterIncrementAction(this.flagState, this.counter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CounterIncrementAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is handed to ComposeSupport.throwIfFailure before any state is read.
        ComposeSupport.throwIfFailure(result);
        State flag = this.flagState;
        // The flag is read when the body runs, not when the lambda is built. For example, counter
        // 4 with the flag false becomes 5, while a true flag leaves it at 4.
        if (!((Boolean) flag.getValue()).booleanValue()) {
            MutableIntState mutableIntState = this.counter;
            mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
        }
        return Unit.INSTANCE;
    }
}
