/*
 * Two-parameter suspend lambda whose body only rethrows a failed resume result and otherwise
 * finishes with Unit.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResetSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ResetSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs its body at once with Unit.
        // The FloatEasing argument is cast but not kept.
        ResetSuspendLambda lambda = (ResetSuspendLambda) create((FloatEasing) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ResetSuspendLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ComposeSupport.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
