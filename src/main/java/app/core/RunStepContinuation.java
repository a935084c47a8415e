/*
 * Holds the saved state of a suspended WebViewHolder.runStep call. invokeSuspend stores the
 * resumed value, sets the top bit of label and calls runStep(false, this), so the call can
 * continue from the values held in these fields.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Coroutine continuation */
public final class RunStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object sourceList;
    public MutableInt sourceSpec;
    public int position;
    public int index;
    public float fraction;
    public Object sourceValue;
    public boolean isFlagged;
    public int count;
    public int total;
    public int limit;
    public final WebViewHolder owner;

    public RunStepContinuation(WebViewHolder obj, Continuation completion) {
        super(completion);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStep(false, this);
    }
}
