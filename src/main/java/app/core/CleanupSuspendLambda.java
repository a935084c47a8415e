package app.core;

public final class CleanupSuspendLambda extends SuspendBlock implements TwoArgFunction {
    public final CleanupTask cleanup;

    public CleanupSuspendLambda(CleanupTask cleanupTask, Continuation2 continuation) {
        super(2, continuation);
        this.cleanup = cleanupTask;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new CleanupSuspendLambda(this.cleanup, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a fresh copy bound to the given continuation. The copy runs
        // synchronously and Unit is returned without suspending.
        CleanupSuspendLambda lambda = (CleanupSuspendLambda) create((TaskScope) scope, (Continuation2) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before cleanup runs, so cleanup never runs after a failure.
        ResultChecks.throwIfFailure(obj);
        this.cleanup.run();
        return UnitValue.INSTANCE;
    }
}
