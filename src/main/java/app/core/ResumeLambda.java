package app.core;

public final class ResumeLambda extends SuspendLambdaBase implements Td0 {

    public ResumeLambda(int i, Continuation2 continuation) {
        super(i, continuation);
    }

    /**
     * The incoming value is ignored; every copy is built with arity 2 and only the new
     * continuation.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ResumeLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object listener, Object continuation) {
        // Each call builds a fresh instance and runs it once. The result of invokeSuspend is
        // discarded and unit is returned.
        ResumeLambda lambda = (ResumeLambda) create((ComposableListener) listener, (Continuation2) continuation);
        uG1 unit = uG1.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * The body has no suspension point and always returns unit.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kV suspended = kV.COROUTINE_SUSPENDED;
        cJ0.i0(obj);
        return uG1.a;
    }
}
