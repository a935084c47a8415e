/*
 * Continuation for ModelCatalogRefresh.applyCatalogDiff that keeps a long, a catalog and a name
 * across suspension.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LongSuspendContinuation extends ContinuationImpl {
    public long longValue;
    public ModelCatalog catalog;
    public String name;
    public Object result;
    public int label;

    public LongSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resumption before applyCatalogDiff is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return ModelCatalogRefresh.applyCatalogDiff(0L, null, null, null, null, this);
    }
}
