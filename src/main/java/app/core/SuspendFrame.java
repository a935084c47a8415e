package app.core;

/**
 * Frame for a suspended AnimationFactory.awaitFrame call.
 */
public final class SuspendFrame extends ContinuationBase {
    public Object result;
    public int state;

    public SuspendFrame(Continuation2 u) {
        super(u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        AnimationFactory.awaitFrame(this);
        // Always reports suspension once awaitFrame has been scheduled.
        return kV.COROUTINE_SUSPENDED;
    }
}
