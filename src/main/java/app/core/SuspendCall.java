/*
 * Resumption frame for GlobalStore.run: on resume it records the result, flags the label and
 * re-enters run with the owner, two null arguments and itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCall extends ContinuationImpl {
    public final GlobalStore owner;
    public Object first;
    public Object second;
    public Object third;
    public int index;
    public Object result;
    public int label;
    public GlobalStore scope;

    public SuspendCall(GlobalStore globalStore, Continuation continuation) {
        super(continuation);
        this.owner = globalStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call rather than a fresh one; the other fields are left for
        // run to use.
        this.label |= Integer.MIN_VALUE;
        return GlobalStore.run(this.owner, null, null, this);
    }
}
