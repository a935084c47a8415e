/*
 * Coroutine continuation for HistoryImporter.readCutoff. J$0 and L$0 hold the saved long and
 * importer between suspension points, label records the resume state, and result receives the
 * value delivered on resume.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation3 extends ContinuationImpl {
    public long J$0;
    public HistoryImporter L$0;
    public int label;
    public Object result;
    public final HistoryImporter this$0;

    public StateMachineContinuation3(HistoryImporter importer, Continuation completion) {
        super(completion);
        this.this$0 = importer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the usual Kotlin coroutine convention. It lets
        // readCutoff tell a resumed continuation apart from a fresh call before it re-enters its
        // state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readCutoff(this);
    }
}
