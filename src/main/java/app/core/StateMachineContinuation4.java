/*
 * Resumes AgentToolRunner.runShell after a suspension. invokeSuspend saves the result, sets the
 * sign bit of label so the state machine sees a resumed call, and re-enters runShell with null
 * arguments and this continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;

    public final AgentToolRunner stateMachine;

    public StateMachineContinuation4(final AgentToolRunner stateMachine, final Continuation completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.runShell(null, null, this);
    }
}
