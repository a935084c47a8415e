/*
 * Runs as a Kotlin suspend lambda of arity two whose body does no work: it checks the incoming
 * result for a failure and then returns Unit without suspending.
 */
package app.chat;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument and passes arity 2 to the superclass, so each call yields a
        // new instance bound to the given continuation.
        return new DispatchCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DispatchCoroutine dispatchCoroutine = (DispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Runs the body once on the new instance and returns Unit whatever the body produced.
        dispatchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure; otherwise the body ends at once.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public DispatchCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
