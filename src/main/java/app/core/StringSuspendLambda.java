package app.core;

/**
 * Suspend lambda that runs processText on the captured text. It never suspends, so invokeSuspend
 * returns the result directly.
 */
public final class StringSuspendLambda extends SuspendLambdaBase
        implements TwoArgFunction {
    public final String text;

    public StringSuspendLambda(String text, CoroutineContinuation continuation) {
        super(2, continuation);

        this.text = text;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        return new StringSuspendLambda(this.text, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StringSuspendLambda) create((CoroutineScopeRef) coroutineScope, (CoroutineContinuation) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        SuspendMarker coroutine_suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result.
        CoreHelpers.throwOnFailure($result);
        return CommonUtils.processText(8388608L, 512, this.text);
    }
}
