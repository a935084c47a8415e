/*
 * Continuation state for TaskCheckpointRepository.countCheckpoints. On resume it stores the
 * result, flags the label and calls that method again with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
   public Object result;
   public int label;
   public final TaskCheckpointRepository owner;

   public SuspendResumeState(TaskCheckpointRepository repository, Continuation completion) {
      super(completion);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Only the sign bit is set, so the lower bits that hold the label stay intact.
      this.label |= Integer.MIN_VALUE;
      return this.owner.countCheckpoints(null, this);
   }
}
