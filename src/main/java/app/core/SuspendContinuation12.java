/*
 * Continuation that resumes a SuspendFunction body. On resumption, it stores the delivered value
 * in result, sets the sign bit of label, and calls back into body.execute with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation12 extends ContinuationImpl {
    public SuspendFunction callee;
    public Object result;
    public FrameData frame;
    public int label;
    public final SuspendFunction body;

    public SuspendContinuation12(SuspendFunction fn, Continuation continuation) {
        super(continuation);
        this.body = fn;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Only the sign bit is ORed in, so the lower bits of label keep their value across the
        // resume.
        this.label |= Integer.MIN_VALUE;
        return this.body.execute(null, this);
    }
}
