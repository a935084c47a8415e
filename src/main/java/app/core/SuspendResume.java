/*
 * Continuation for ChiefTaskHandler.handleTaskAnswer: resuming saves the value in result, sets the
 * top bit of label and calls handleTaskAnswer again with three null arguments and this object,
 * whose five L$ fields hold two Strings and three Objects.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResume extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public String L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final ChiefTaskHandler this$0;

    public SuspendResume(ChiefTaskHandler chiefTaskHandler, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = chiefTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleTaskAnswer(null, null, null, this);
    }
}
