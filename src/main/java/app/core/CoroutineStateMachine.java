package app.core;

import java.util.Iterator;
import java.util.Map;

public final class CoroutineStateMachine extends ContinuationBase {
    public Map arguments;
    public Iterator iterator;
    public final SuspendFunction machine;
    public Object result;
    public int label;

    public CoroutineStateMachine(SuspendFunction suspendFunction, ContinuationBase continuationBase) {
        super(continuationBase);
        this.machine = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.resume(this);
    }
}
