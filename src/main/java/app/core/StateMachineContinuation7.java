/*
 * Holds the resume state for FlowCollector3.collect: on resumption it records the result, sets the
 * top bit of stateBits and calls collect again, passing itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation7 extends ContinuationImpl {
    public ExceptionForwarder job;
    public Object result;
    public int stateBits;
    public final FlowCollector3 owner;

    public StateMachineContinuation7(FlowCollector3 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= 0x80000000;
        return this.owner.collect(0L, null, this);
    }
}
