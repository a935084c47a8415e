/*
 * Coroutine continuation for TeamActivityInjector.countActivity. L$0 keeps a saved value across
 * suspensions and label records where to resume.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation11 extends ContinuationImpl {
    public TeamActivityInjector L$0;
    public Object result;
    public int label;
    public final TeamActivityInjector owner;

    public ResumeContinuation11(TeamActivityInjector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this call as a resumption, letting countActivity reuse this
        // continuation object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.countActivity(null, 0L, this);
    }
}
