/*
 * Holds the suspended state of MutationRunner.run across suspension; invokeSuspend stores the
 * resumed result, sets label's sign bit to mark a resumption, and calls run again with this frame.
 */
package app.chat;
import app.core.MutationRunner;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public final MutationRunner owner;
    public Object result;
    public MutationLockBase savedState;

    public ResultContinuation(MutationRunner runner, Continuation continuation) {
        super(continuation);
        this.owner = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
