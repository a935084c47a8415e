/*
 * Continuation that stores the value a suspended ResumeOwner.resume call was resumed with, then
 * re-enters that call.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeState4 extends ContinuationImpl {
    public final ResumeOwner owner;
    public long resumeCount;
    public Object result;
    public int resumeLabel;

    public ResumeState4(ResumeOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption before resume is re-entered with
        // this continuation.
        this.resumeLabel |= Integer.MIN_VALUE;
        return owner.resume(0L, null, this);
    }
}
