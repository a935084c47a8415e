/*
 * Holds the suspended state of Dispatcher.performProxyRequest: the saved request, the last resume
 * result and the label. On resume it records the result, sets the sign bit of the label to mark a
 * resumption, and calls back into performProxyRequest with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProxyRequestContinuation extends ContinuationImpl {
    public ProxyRequest L$0;
    public Object result;
    public int label;
    public final Dispatcher this$0;

    public ProxyRequestContinuation(Dispatcher dispatcher, Continuation continuation2) {
        super(continuation2);
        this.this$0 = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.performProxyRequest(null, this);
    }
}
