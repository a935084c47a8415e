/*
 * Continuation used by ResumeOwner.resume. invokeSuspend stores the result, sets the sign bit of
 * label to mark a resumed call, and re-enters resume with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation18 extends ContinuationImpl {
    public NoOpImpl savedState;
    public Object result;
    public int label;
    public final ResumeOwner owner;

    public ResumeContinuation18(final ResumeOwner owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ResumeOwner.resume(this.owner, this);
    }
}
