/*
 * Saved coroutine state for TeamTaskTools.load, keeping an object and a string across suspension;
 * resumption stores the result, marks the label and re-enters load with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableLoad extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public final TeamTaskTools this$0;
    public Object result;
    public int label;

    public ResumableLoad(TeamTaskTools owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.load(null, this);
   }
}
