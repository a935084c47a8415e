/*
 * Continuation for the static ResultOwner.handleResult. It records the resume value, sets label's
 * sign bit, and re-enters handleResult with the owner and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation5 extends ContinuationImpl {
    public final ResultOwner owner;
    public Object result;
    public int label;

    public ResultContinuation5(ResultOwner resultOwner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = resultOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResultOwner.handleResult(this.owner, this);
    }
}
