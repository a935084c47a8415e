/*
 * Saved state for a suspended call to TeamActivityInjector.recordStatus: the L$ fields keep its
 * values across suspension points, and label records where to resume. invokeSuspend stores the
 * resumed result and sets the sign bit of label. It then calls recordStatus again with null
 * arguments and this object, so recordStatus picks up its saved state rather than starting over.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiFieldContinuation extends ContinuationImpl {
    public TeamActivityInjector L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public String L$5;
    public Object result;
    public int label;
    public final TeamActivityInjector this$0;

    public MultiFieldContinuation(TeamActivityInjector clockSource, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = clockSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordStatus(null, null, null, null, null, null, this);
    }
}
