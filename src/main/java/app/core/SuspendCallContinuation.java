/*
 * Holds EventBus.dispatch's saved locals and resume point while that call is suspended. On
 * resumption it stores the result, sets the sign bit of label, and calls dispatch again with
 * itself as the continuation, so that dispatch can pick up from label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public EventBus L$0;
    public String L$1;
    public DispatchHandle L$2;
    public DispatchResult L$3;
    public Object result;
    public int label;
    public final EventBus this$0;

    public SuspendCallContinuation(EventBus eventBus, Continuation continuation) {
        super(continuation);
        this.this$0 = eventBus;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, null, this);
    }
}
