/*
 * Resumption frame for TokenCountTask.fetchTokenCount: it stores the resumed result and re-enters
 * that method with null, 0L and itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    public final TokenCountTask runner;
    public Object result;
    public int label;

    public RunContinuation(TokenCountTask tokenCountTask, Continuation continuation) {
        super(continuation);
        this.runner = tokenCountTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.runner.fetchTokenCount(null, 0L, this);
    }
}
