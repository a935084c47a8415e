/*
 * Continuation state for AppState2.perform: it keeps the last resumed result, a resume label, and
 * source and coordinator fields, and each resume re-enters perform with this object.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableCall2 extends ContinuationImpl {
    public Object result;
    public int resumeLabel;
    public String source;
    public AppState2 coordinator;

    public ResumableCall2(Continuation continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as resumed before re-entering it.
        this.resumeLabel |= Integer.MIN_VALUE;
        return AppState2.perform(null, null, this);
    }
}
