/*
 * Continuation for the static LoadSource.load. It stores the resume value, sets label's sign bit,
 * and hands itself back to load together with the owning source.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation3 extends ContinuationImpl {
    public final LoadSource owner;
    public Object result;
    public Object value;
    public int label;

    public LoadContinuation3(LoadSource loadSource, Continuation continuationBase) {
        super(continuationBase);
        this.owner = loadSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoadSource.load(this.owner, this);
    }
}
