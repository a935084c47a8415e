package app.core;

public final class SuspendResumeState extends ContinuationBase {
   public Object result;
   public int label;
   public final TaskCheckpointRepository owner;

   public SuspendResumeState(TaskCheckpointRepository repository, ContinuationBase completion) {
      super(completion);
      this.owner = repository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.countCheckpoints(null, this);
   }
}
