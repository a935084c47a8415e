/*
 * Saved coroutine state for the static Updater.resume, keeping a DAO provider and a string; having
 * no owner, resumption calls the static method with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumableRequest extends ContinuationImpl {
    public AppDaoProvider L$0;
    public String L$1;
    public Object result;
    public int label;

    public ResumableRequest(Continuation completion) {
      super(completion);
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return Updater.resume(null, null, this);
   }
}
