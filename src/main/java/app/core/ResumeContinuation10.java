/*
 * Holds state for a suspended HistoryImporter.importRoom call on the captured importer; its fields
 * keep locals across suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation10 extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public boolean Z$0;
    public long J$0;
    public /* synthetic */ Object result;
    public int label;
    public final /* synthetic */ HistoryImporter this$0;

    public ResumeContinuation10(HistoryImporter historyImporter, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = historyImporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume, so importRoom continues with this continuation
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.importRoom(null, false, this);
    }
}
