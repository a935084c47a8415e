package app.core;

public final class ResetSuspendLambda extends SuspendLambda implements Function2 {
    public ResetSuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResetSuspendLambda lambda = (ResetSuspendLambda) create((FloatEasing) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new ResetSuspendLambda(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ComposeSupport.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
