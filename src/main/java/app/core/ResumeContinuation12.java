/*
 * Resumes a suspended FetchAction.execute by storing the resume value in result and calling
 * execute again with this continuation, which carries the saved label between calls.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation12 extends ContinuationImpl {
    public Object result;
    public final FetchAction action;
    public int label;

    public ResumeContinuation12(FetchAction fetchAction, Continuation continuation2) {
        super(continuation2);
        this.action = fetchAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets execute tell a resumed call apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.action.execute(this);
    }
}
