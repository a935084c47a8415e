/*
 * Continuation for a suspend call on ResumableOwner, keeping the step label, the last result and a
 * BufferedChannelIterator between suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** 挂起调用的续体状态。 */
public final class ResumeState2
        extends ContinuationImpl {

    public Object result;
    public int label;
    public BufferedChannelIterator state;
    public final ResumableOwner owner;

    public ResumeState2(ResumableOwner resumableOwner, Continuation continuation) {
        super(continuation);
        this.owner = resumableOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set while the lower bits keep the step, and this object is
        // handed back to owner.resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
