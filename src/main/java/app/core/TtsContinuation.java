/*
 * Continuation frame for HistoryImporter.isImportDone: it holds the resumed result and the label
 * that records where the call stopped. On resumption it calls isImportDone again with a null first
 * argument and this frame, so the call can carry on from the saved state.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TtsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HistoryImporter owner;

    public TtsContinuation(HistoryImporter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isImportDone(null, this);
    }
}
