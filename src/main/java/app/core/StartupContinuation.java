/*
 * A suspend-state continuation for TeamActivityInjector.recordTouch. Its fields keep the suspended
 * call's dispatcher, message id and five text slots between resumptions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartupContinuation extends ContinuationImpl {
    public TeamActivityInjector dispatcher;
    public String messageId;
    public final TeamActivityInjector this$0;
    public Object result;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String text5;
    public int label;

    public StartupContinuation(TeamActivityInjector teamActivityInjector, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = teamActivityInjector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so recordTouch reuses it and
        // its saved fields rather than wrapping a fresh one; the null arguments are then ignored
        // in favour of the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordTouch(null, null, null, null, null, null, this);
    }
}
