/*
 * Continuation for ChiefTaskHandler.validateActions that holds its resume value, state label and
 * saved locals between suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState3 extends ContinuationImpl {
    public Object input;
    public int label;
    public ChiefTaskHandler machine;
    public Object result;
    public final ChiefTaskHandler this$0;

    public ResumeState3(ChiefTaskHandler chiefTaskHandler, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = chiefTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit of label marks this call as a resume before validateActions is
        // re-entered with this same object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.validateActions(null, this);
    }
}
