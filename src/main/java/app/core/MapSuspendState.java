/*
 * Continuation frame for SuspendFunction.updateTimezone. When resumed, it stores the value it was
 * resumed with, sets the sign bit of resumeState and calls updateTimezone again with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;

public final class MapSuspendState extends ContinuationImpl {
    public String key;
    public Map map;
    public Object result;
    /**
     * Only the sign bit is changed here. The other bits keep whatever updateTimezone stored.
     */
    public int resumeState;
    public final SuspendFunction this$0;
    public Iterator values;

    public MapSuspendState(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed before re-entering the suspend function
        this.resumeState |= Integer.MIN_VALUE;
        return this.this$0.updateTimezone(this);
    }
}
