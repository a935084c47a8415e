/*
 * Continuation for a suspended recordActivity2 call on a ChiefTaskHandler: on resume it keeps the
 * result, sets the sign bit of state and calls recordActivity2 again, passing itself as
 * continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeOuter extends ContinuationImpl {
    public Object result;
    public int state;
    public final ChiefTaskHandler owner;

    public ResumeOuter(ChiefTaskHandler chiefTaskHandler, Continuation continuationBase) {
        super(continuationBase);
        this.owner = chiefTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.recordActivity2(null, null, this);
    }
}
