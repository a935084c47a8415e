/*
 * Saved coroutine state for TeamService.resumeFromCheckpoint: it holds the service, two objects
 * and a task checkpoint across suspension, and each resumption re-enters that method with itself,
 * letting a JSONException escape without a throws clause.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class JsonContinuation extends ContinuationImpl {
    public TeamService L$0;
    public Object L$1;
    public Object L$2;
    public TaskCheckpoint L$3;
    public final TeamService this$0;
    public Object result;
    public int label;

    public JsonContinuation(TeamService owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the method this continuation is resuming rather than starting a new
      // call.
      this.label |= Integer.MIN_VALUE;
      try {
         return this.this$0.resumeFromCheckpoint(null, null, this);
      } catch (JSONException e) {
         // As in Kotlin, the checked exception passes on undeclared.
         throw JsonContinuation.<RuntimeException>sneakyThrow(e);
      }
   }

    /**
     * Erasure makes the cast to T a no-op, so the original exception is thrown unchanged while
     * callers see an unchecked type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
