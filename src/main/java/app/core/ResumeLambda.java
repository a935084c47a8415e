/*
 * Suspend lambda of two arguments whose body completes without suspending. It only rethrows a
 * failure result and otherwise returns Unit. invoke builds a fresh instance through create, runs
 * its body at once with Unit and returns Unit.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResumeLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public ResumeLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance captures nothing from the arguments; arity 2 matches the two-argument
        // invoke.
        return new ResumeLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object listener, Object continuation) {
        // The casts throw ClassCastException if listener is not a ComposableListener or the second
        // argument is not a Continuation.
        ResumeLambda lambda = (ResumeLambda) create((ComposableListener) listener, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception when obj carries a failed result; with the Unit
        // passed by invoke it returns normally.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
