/*
 * Holds the state of a suspended ResumableTask.suspendResume call: on resume it saves the result,
 * sets the sign bit of stateBits and calls the owner again with itself.
 */
package app.chat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendResumeState extends ContinuationImpl {

    public final ResumableTask owner;
    public int stateBits;
    public Object result;
    public ResumableTask delegate;

    public SuspendResumeState(ResumableTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.suspendResume(null, this);
    }
}
