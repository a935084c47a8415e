/*
 * Holds the saved state for the suspending WorkflowRunner2.runByLayers. The L$ fields, I$0 and
 * label keep its locals and resume point across suspensions, and result holds the value it is
 * resumed with. invokeSuspend re-enters runByLayers, passing this continuation and nulls for the
 * other arguments.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectorSyncContinuation extends ContinuationImpl {
    public WorkflowRunner2 L$0;
    public WorkflowInput L$1;
    public Map L$2;
    public String L$3;
    public Map L$4;
    public Map L$5;
    public LinkedHashMap L$6;
    public HashSet L$7;
    public Iterator L$8;
    public Object L$9;
    public Iterator L$10;
    public int I$0;
    public Object result;
    public int label;
    public final WorkflowRunner2 this$0;

    public ConnectorSyncContinuation(WorkflowRunner2 workflowRunner2, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = workflowRunner2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return WorkflowRunner2.runByLayers(this.this$0, null, null, null, null, null, null, this);
    }
}
