package app.core;

/**
 * One-argument suspend block that only clears busy on the given state. It never actually suspends.
 */
public final class ClearFlagLambda extends SuspendLambdaBase implements UnaryFunction {
    public final AxisScale $state;

    public ClearFlagLambda(AxisScale axisScale, Continuation continuation) {
        super(1, continuation);
        this.$state = axisScale;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each continuation gets a fresh instance, but all instances share the same state object.
        return new ClearFlagLambda(this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ClearFlagLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultSupport.throwOnFailure(obj);
        this.$state.busy = false;
        return Unit.INSTANCE;
    }
}
