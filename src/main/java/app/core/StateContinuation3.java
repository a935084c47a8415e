/*
 * Keeps the suspended state of MemoryToolExecutor.executeMemoryTool, holding two strings and a
 * MemoryRecord across suspension. invokeSuspend stores the resumed value, flags label as resuming
 * and calls back into the executor held in this$0.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation3 extends ContinuationImpl {
    public MemoryToolExecutor L$0;
    public String L$1;
    public String L$2;
    public MemoryRecord L$3;
    public Object result;
    public int label;
    public final MemoryToolExecutor this$0;

    public StateContinuation3(MemoryToolExecutor memoryToolExecutor, Continuation continuation) {
        super(continuation);
        this.this$0 = memoryToolExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.executeMemoryTool(null, null, this);
    }
}
