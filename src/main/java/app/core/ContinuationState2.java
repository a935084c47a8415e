/*
 * Saved frame for a suspended MessageSyncCollector.collect call. collector, savedValue and label
 * keep its progress across suspension. invokeSuspend resumes the call by storing the result,
 * setting the sign bit of label and calling collect again with a null first argument and this
 * frame.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends ContinuationImpl {
    public MessageSyncCollector collector;
    public Object result;
    public int label;
    public Object savedValue;
    public final MessageSyncCollector owner;

    public ContinuationState2(MessageSyncCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
