/*
 * Continuation frame for MemoryReflector.recordSkipped, whose fields keep a state object, key and
 * token across suspension. On resume, invokeSuspend stores the result, sets the sign bit of flags,
 * and re-enters recordSkipped with this frame, passing null or zero for every other argument.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public Object savedState;
    public String key;
    public String token;
    public Object result;
    public int flags;
    public final MemoryReflector owner;

    public SuspendCallState(MemoryReflector memoryReflector, Continuation continuation) {
        super(continuation);
        this.owner = memoryReflector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed
        this.flags |= Integer.MIN_VALUE;
        return this.owner.recordSkipped(null, null, null, null, 0, null, 0L, this);
    }
}
