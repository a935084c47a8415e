/*
 * Saves the suspended state of ConnectorDao.loadState: a ConnectorSnapshot, a list, the resumed
 * value and the step label.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListSuspendContinuation extends ContinuationImpl {
    public ConnectorSnapshot L$0;
    public List L$1;
    public Object result;
    public int label;

    public ListSuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the re-entry into loadState as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ConnectorDao.loadState(null, null, null, this);
    }
}
