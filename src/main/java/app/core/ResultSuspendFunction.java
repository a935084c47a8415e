/*
 * Suspend lambda that takes a Boolean and returns it. invoke makes a fresh instance through create
 * that holds the value, then runs its body once. The body rethrows any failure passed in and
 * otherwise returns the stored Boolean.
 */
package app.core;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResultSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean result;

    public ResultSuspendFunction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ComposeSupport.throwIfFailure(value);
        return result;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ResultSuspendFunction function = new ResultSuspendFunction(2, completion);
        // The cast and unboxing throw if the value is null or not a Boolean.
        function.result = (Boolean) value;
        return function;
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        boolean value = ((Boolean) v1).booleanValue();
        // Each call builds a new instance, so separate invocations never share the result field.
        return ((ResultSuspendFunction) create(value, (Continuation) v2)).invokeSuspend(Unit.INSTANCE);
    }
}
