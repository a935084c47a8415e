/*
 * Saves the suspended state of OperationRunner.run: L$0 a saved local, label the resume point, and
 * result the value delivered on resumption. invokeSuspend records it, flags the label and
 * re-enters run with this object.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OperationContinuation extends ContinuationImpl {
    public SavedLocal L$0;
    public int label;
    public Object result;

    public OperationContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both data arguments are null; run receives this continuation, which holds what it saved
        // before suspending.
        return OperationRunner.run(null, null, this);
    }
}
