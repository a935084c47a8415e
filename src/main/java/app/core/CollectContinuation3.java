/*
 * Holds the suspended state of HistoryImporter.collect. The L$ fields keep its locals across
 * suspension points, and label records where to resume.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class CollectContinuation3 extends ContinuationImpl {
    public HistoryImporter L$0;
    public Object L$1;
    public Iterator L$2;
    public Object L$3;
    public Collection L$4;
    public Object result;
    public int label;
    public final HistoryImporter this$0;

    public CollectContinuation3(HistoryImporter historyImporter, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = historyImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells collect that this continuation is being resumed, so it reuses
        // the continuation instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collect(null, this);
    }
}
