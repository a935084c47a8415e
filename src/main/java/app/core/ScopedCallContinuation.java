/*
 * Continuation for TeamTaskRepository.assignBot: resuming saves the value in result, sets the top
 * bit of label and calls assignBot again with two null arguments and this object, which holds an
 * Object and a String in its L$ fields.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopedCallContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public Object result;
    public int label;
    public final TeamTaskRepository this$0;

    public ScopedCallContinuation(TeamTaskRepository teamTaskRepository, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = teamTaskRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.assignBot(null, null, this);
    }
}
