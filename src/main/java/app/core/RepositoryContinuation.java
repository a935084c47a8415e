/*
 * Saves the suspended state of Updater.update: L$0 a RepositoryState, L$1 a String, label the
 * resume point, and result the value delivered on resumption. invokeSuspend records it and
 * re-enters update with this object.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryContinuation extends ContinuationImpl {
    public RepositoryState L$0;
    public String L$1;
    public int label;
    public Object result;

    public RepositoryContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both data arguments are null; update receives this continuation, from which it resumes.
        return Updater.update(null, null, this);
    }
}
