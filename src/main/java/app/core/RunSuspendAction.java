package app.core;

/**
 * Coroutine body that marks the action finished.
 */
public final class RunSuspendAction extends SuspendLambdaBase implements Function2 {
    public final DelegatingDensity action;

    public RunSuspendAction(DelegatingDensity action, Continuation2 completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws here, so markFinished is never reached.
        ComposeSupport.throwIfFailure(result);
        this.action.markFinished();
        return Unit.a;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new RunSuspendAction(this.action, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create, then runs the body directly and
        // returns Unit.
        RunSuspendAction block = (RunSuspendAction) create((CoroutineScope) p1, (Continuation2) p2);
        Unit unit = Unit.a;
        block.invokeSuspend(unit);
        return unit;
    }
}
