/*
 * Resumption frame for AppUtilsKt.awaitFloatAnimation. On resume it saves the result, sets label's
 * sign bit and calls that function again with null, 0f and this frame.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendFloatInvoker extends ContinuationImpl {
    public w11 ref;
    public Object result;
    public int label;

    public SuspendFloatInvoker(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.awaitFloatAnimation(null, 0.0f, this);
    }
}
