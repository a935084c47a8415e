/*
 * Keeps the suspended state of TokenRefresher.refresh between resumes. When resumed, it stores the
 * incoming result, sets the sign bit of label and calls refresh again, passing itself as the
 * continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState8 extends ContinuationImpl {
    public Object savedObject;
    public String savedName;
    public Object result;
    public int label;
    public final TokenRefresher refresher;

    public ContinuationState8(TokenRefresher refresher, Continuation completion) {
        super(completion);
        this.refresher = refresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ParseFailure {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.refresher.refresh(null, this);
    }
}
