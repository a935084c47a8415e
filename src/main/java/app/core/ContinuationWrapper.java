/*
 * Suspension frame for TeamTaskRepository.createTask. Its public fields hold that call's state
 * across suspension points, and resuming re-enters createTask with this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
   public int attempt;
   public TeamTaskStatus status;
   public String workspaceId;
   public String assignee;
   public String priority;
   public Object arg;
   public boolean requiresApproval;
   public String botId;
   public int maxRetries;
   public String description;
   public String teamId;
   public Object result;
   public int label;
   public String notes;
   public Long deadlineMillis;
   public Object ownerId;
   public long timestamp;
   public String parentId;
   public String title;
   public final TeamTaskRepository repository;
   public Object payload;

   public ContinuationWrapper(TeamTaskRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Keeps the value or failure that the suspended call resumed with.
      this.result = result;
      // Setting the sign bit of label marks this frame as resumed, by the Kotlin coroutine
      // convention, before createTask is re-entered with it as the continuation.
      this.label |= Integer.MIN_VALUE;
      return this.repository.createTask(null, null, null, null, null, null, 0, null, null, null, null, false, null, this);
   }
}
