/*
 * Continuation for WorkerService.execute. invokeSuspend stores the resume value, sets the
 * Integer.MIN_VALUE bit of label, and calls execute again with null and this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkerService owner;
    public Object savedValue;
    public String savedText;

    public ContinuationWrapper3(WorkerService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
