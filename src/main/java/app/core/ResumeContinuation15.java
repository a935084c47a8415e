/*
 * Saved coroutine state for WorkspaceRepository.importRecords, keeping objects, serializable
 * values, four mutable counters and an int across suspension. Resumption stores the result, sets
 * the label's sign bit and re-enters importRecords with itself as the first argument.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.Serializable;

public final class ResumeContinuation15 extends ContinuationImpl {
    public Object L$0;
    public Serializable L$1;
    public Object L$2;
    public MutableInt L$3;
    public MutableInt L$4;
    public MutableInt L$5;
    public Object L$6;
    public Serializable L$7;
    public MutableInt L$8;
    public int I$0;
    public final WorkspaceRepository this$0;
    public Object result;
    public int label;

    public ResumeContinuation15(WorkspaceRepository owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.importRecords(this, null, null);
   }
}
