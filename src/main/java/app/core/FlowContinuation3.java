/*
 * Holds the suspended state of a MessageSyncCollector.collect call: the resume result, a label,
 * the collector and a saved value. invokeSuspend stores the result, sets the label's top bit and
 * re-enters collect with this object.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowContinuation3 extends ContinuationImpl {
    public final MessageSyncCollector owner;
    public Object result;
    public int label;
    public FlowCollector collector;
    public Object savedState;

    public FlowContinuation3(MessageSyncCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.collect(null, this);
    }
}
