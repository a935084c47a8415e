/*
 * Suspension state for SessionListViewModel.execute. Its mutable fields give execute storage for a
 * session, strings, a timestamp, an index and other values between resumptions. invokeSuspend
 * stores the resumed result, sets the sign bit of label, and calls execute again with this object
 * and null for the other arguments.
 */
package app.core;

import app.core.GW0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.core.zC0;

public final class SessionListViewModelContinuation extends ContinuationImpl {
    public SessionListViewModel session;
    public String prompt;
    public String model;
    public Object data;
    public String text;
    public Object pending;
    public Object current;
    public zC0 element;
    public GW0 entry;
    public String content;
    public long timestamp;
    public int index;
    public Object result;
    public int label;
    public final SessionListViewModel viewModel;

    public SessionListViewModelContinuation(SessionListViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SessionListViewModel.execute(viewModel, null, null, this);
    }
}
