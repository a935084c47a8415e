/*
 * Carries a ValuesCollector.collect call across a suspension, keeping its working values in these
 * fields.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {
    public ValueHolder holder;
    public Object[] value;
    public int index;
    public int count;
    public Object result;
    public int size;
    public final ValuesCollector this$0;

    public ResumeContinuation3(ValuesCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Records the result and sets the sign bit of size, then calls collect again with this
        // continuation and a null first argument.
        this.size |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
