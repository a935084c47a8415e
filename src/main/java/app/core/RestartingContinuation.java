/*
 * Continuation that keeps ServiceRestarter.restart's state across suspensions. When resumed, it
 * calls restart again with itself so that restart can continue from label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ServiceRestarter.restart: spilled locals, the resumed result and the label.
public final class RestartingContinuation extends ContinuationImpl {
   public ServiceRestarter restarter;
   public RestartRequest request;
   public ListGroups listGroups;
   public ServiceConfig serviceConfig;
   public Object spilledValue;
   public RestartTarget target;
   public RestartOptions options;
   public int spilledInt;
   public Object result;
   public int label;
   public final ServiceRestarter owner;

   public RestartingContinuation(ServiceRestarter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label marks this call as a resumption of an existing continuation,
      // as in Kotlin's suspend state machines. restart receives null for its six other arguments,
      // so it must read its state from these fields.
      this.label |= Integer.MIN_VALUE;
      return ServiceRestarter.restart(this.owner, null, null, null, null, null, null, this);
   }
}
