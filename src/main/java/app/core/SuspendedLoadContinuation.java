/*
 * Keeps TeamRepository.load's id, result and label across a suspension. On resumption,
 * invokeSuspend records the result, sets the sign bit of label, and calls load with a null id, so
 * load must take the id from this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link TeamRepository#load}. */
public final class SuspendedLoadContinuation extends ContinuationImpl {
    public String id;
    public Object result;
    public int label;
    public final TeamRepository loader;

    public SuspendedLoadContinuation(TeamRepository loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return loader.load(null, this);
    }
}
