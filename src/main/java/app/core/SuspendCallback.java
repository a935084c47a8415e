/*
 * Continuation that resumes AsyncOperation.run. On resume, it stores the result, sets the top bit
 * of labelBits and re-enters owner.run with false and itself. The target field is not set here.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendCallback extends ContinuationImpl {
    public final AsyncOperation owner;
    public AsyncOperation target;
    public Object result;
    public int labelBits;

    public SuspendCallback(AsyncOperation owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only bit 31 and leaves the lower bits of labelBits
        // intact.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.run(false, this);
    }
}
