/*
 * Resume state for MessageSyncCollector.startOnce. invokeSuspend saves the result, sets the sign
 * bit of label while keeping its lower bits, and calls startOnce again with 0 and this object as
 * the continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class MessageSyncCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageSyncCollector owner;

    public MessageSyncCollectorContinuation(final MessageSyncCollector messageSyncCollector, final Continuation continuation2) {
        super(continuation2);
        this.owner = messageSyncCollector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= (int)Integer.MIN_VALUE;
        return this.owner.startOnce(0, (Continuation) this);
    }
}
