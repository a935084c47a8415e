/*
 * Holds the state of a suspended call into FeatureFlags.collect. invokeSuspend saves the delivered
 * result, sets the sign bit of label, and calls collect again with this same object as its
 * continuation, so collect can read the saved result and label.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;

/**
 * Continuation state of a suspending call.
 */
public final class SuspendedStateMachine extends ContinuationImpl {
    public Object result;
    public int label;
    public Function2 dispatcher;
    public MessageSyncCollector collector;
    public Ref.ObjectRef state;

    public SuspendedStateMachine(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FeatureFlags.collect(null, null, this);
    }
}
