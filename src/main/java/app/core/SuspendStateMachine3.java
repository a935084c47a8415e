/*
 * Continuation for StateMachineCore.runStep that keeps the last key, the last resumed value and a
 * step label across suspension.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine3 extends ContinuationImpl {
        public String lastKey;
        public Object lastValue;
        public int label;
        public final StateMachineCore stateMachine;
        public SuspendStateMachine3(StateMachineCore stateMachine, Continuation completion) { super(completion); this.stateMachine = stateMachine; }
        /**
         * Records the result, sets label's top bit and calls runStep with null and zero arguments
         * plus this continuation.
         */
        @Override public Object invokeSuspend(Object result) { this.lastValue = result; this.label |= Integer.MIN_VALUE; return stateMachine.runStep(null, null, null, 0L, this); }
    }
