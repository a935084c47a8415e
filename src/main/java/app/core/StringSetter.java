/*
 * Coroutine body that writes a captured string into a Compose state when it runs and returns Unit
 * without suspending.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StringSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final String value;

    /**
     * The string and the state are both captured at construction; the state's value is not touched
     * until the body runs.
     */
    public StringSetter(String str, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.value = str;
        this.state = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StringSetter(this.value, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation copies the captured pair into a new instance bound to the given
        // continuation and runs the body immediately.
        Continuation continuation = (Continuation) obj2;
        StringSetter stringSetter = (StringSetter) create((CoroutineScope) obj, continuation);
        Unit unit = Unit.INSTANCE;
        stringSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        Object gradientBrush = RechargeScreenKt.gradientBrush;
        // Writing the same string again still calls setValue; whether observers are notified
        // depends on the state's equality policy.
        this.state.setValue(this.value);
        return Unit.INSTANCE;
    }
}
