package app.core;

/**
 * Coroutine that adds one to counter on each run while flagState is false.
 */
public final class CounterIncrementAction extends SuspendLambda implements Function2 {

    public final MutableState2 flagState;
    public final ObservableIntState counter;

    public CounterIncrementAction(MutableState2 flagState, ObservableIntState counter, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
        this.counter = counter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CounterIncrementAction(this.flagState, this.counter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CounterIncrementAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        ValueHolder2 flag = this.flagState;
        float spacing = UiMetrics.spacing;
        if (!((Boolean) flag.getValue()).booleanValue()) {
            ObservableIntState mutableIntState = this.counter;
            // There is no upper bound. At Integer.MAX_VALUE the increment wraps to
            // Integer.MIN_VALUE.
            mutableIntState.writeValue(mutableIntState.readValue() + 1);
        }
        return Unit.INSTANCE;
    }
}
