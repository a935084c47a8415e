/*
 * Holds the resume state for one suspended call to DatabaseRecordSource.load, so that the call can
 * be re-entered after it suspends.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation32 extends ContinuationImpl {
   public DatabaseRecordSource collector;
   public Object result;
   /**
    * The sign bit is used as a resume marker, and the other bits are left for load to use.
    */
   public int stateFlags;
   public final DatabaseRecordSource owner;

   public SuspendContinuation32(DatabaseRecordSource owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Set the sign bit to mark that the call is being resumed.
      this.stateFlags |= Integer.MIN_VALUE;
      // Calls load again with false and this continuation. Load is expected to read `result` and
      // the marker set just above.
      return this.owner.load(false, (ContinuationBase)this);
   }
}
