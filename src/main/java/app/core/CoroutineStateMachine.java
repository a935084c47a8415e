/*
 * Continuation object that stores a suspended call's resume value and progress for
 * SuspendFunction.resume. resume is re-entered with this object each time the suspended work
 * continues.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

public final class CoroutineStateMachine extends ContinuationImpl {
    public Map arguments;
    public Iterator iterator;
    public final SuspendFunction machine;
    public Object result;
    public int label;

    public CoroutineStateMachine(SuspendFunction suspendFunction, Continuation continuationBase) {
        super(continuationBase);
        this.machine = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower label bits, which flags this continuation as being
        // resumed; result is stored first so resume can read it.
        this.label |= Integer.MIN_VALUE;
        return this.machine.resume(this);
    }
}
