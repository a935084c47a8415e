/*
 * Continuation for RetryRunner.execute: resuming stores the value in result, sets the top bit of
 * label and calls execute again with null for its first three arguments and this object as the
 * last, which holds a RetryRunner and three ints in its fields.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiStepContinuation extends ContinuationImpl {
    public RetryRunner L$0;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final RetryRunner this$0;

    public MultiStepContinuation(RetryRunner retryRunner, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = retryRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(null, null, null, this);
    }
}
