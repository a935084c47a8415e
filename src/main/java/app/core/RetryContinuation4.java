/*
 * A suspend-state continuation for AetherUtil.refreshProviderCatalog: on resume it stores the
 * result, sets the sign bit of label and re-enters that function, passing itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RetryContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;

    public RetryContinuation4(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AetherUtil.refreshProviderCatalog(null, null, this);
    }
}
