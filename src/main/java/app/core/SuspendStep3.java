/*
 * Continuation frame for TaskRunner.execute that holds a string, a TaskInput and a TaskOutput
 * across suspension. On resume it records the result, sets the sign bit of label, and re-enters
 * execute with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStep3 extends ContinuationImpl {
    public String L$0;
    public TaskInput L$1;
    public TaskOutput L$2;
    public Object result;
    public int label;

    public SuspendStep3(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        TaskRunner instance = TaskRunner.INSTANCE;
        return TaskRunner.execute(null, this);
    }
}
