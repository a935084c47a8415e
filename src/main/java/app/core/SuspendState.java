/*
 * Continuation frame for SubworkflowExecutor.execute: the L$ fields keep values across suspension
 * and label tracks the resume point.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class SuspendState extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Serializable L$3;
    public ExecutionScope L$4;
    public Object result;
    public int label;
    public final SubworkflowExecutor owner;

    public SuspendState(SubworkflowExecutor subworkflowExecutor, Continuation continuationBase) {
        super(continuationBase);
        this.owner = subworkflowExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before execute is re-entered with this frame and null for
        // its other two arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
