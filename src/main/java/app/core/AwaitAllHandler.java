/*
 * Watches one deferred on behalf of a combined await, sharing a CompletionCounter and the waiting
 * continuation with its sibling handlers. A failure resumes the waiter exceptionally at most once
 * and then calls disposeAll on the disposer, if one is set. A normal completion decrements the
 * shared counter, and the handler that brings it to zero loads every deferred's value in array
 * order and resumes the waiter with that list.
 */
package app.core;
import kotlinx.coroutines.CompletedExceptionally;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.CancellableContinuation;

public final class AwaitAllHandler extends CancelHandlerBase {
   /**
    * Gives atomic access to the volatile disposer slot, which is read when a failure must reach
    * the other handlers.
    */
   public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler.class, Object.class, "_disposer$volatile");
   public DisposableHandle2 handle;
   private volatile Object _disposer$volatile;
   public final CompletionCounter awaitAll;
   public final CancellableContinuation continuation;

   public AwaitAllHandler(CompletionCounter awaitAll, CancellableContinuation continuation) {
      this.awaitAll = awaitAll;
      this.continuation = continuation;
   }

   @Override
   public final boolean isRemovable() {
      return false;
   }

   @Override
   public final void onCancellation(Throwable cause) {
      if (cause != null) {
         CancellableContinuation continuation = this.continuation;
         ResumeToken token = continuation.tryResume(new CompletedExceptionally(cause, false), null);
         // tryResume yields a token only for the first resumption, so a second failing deferred
         // neither resumes the waiter again nor runs disposeAll again.
         if (token != null) {
            continuation.completeResume(token);
            HandlersDisposer disposer = (HandlersDisposer)disposerUpdater.get(this);
            if (disposer != null) {
               disposer.disposeAll();
            }
         }
      } else if (CompletionCounter.COUNTER_UPDATER.decrementAndGet(this.awaitAll) == 0) {
         // the last one to finish collects every result and resumes the waiter
         DataSource[] deferreds = this.awaitAll.deferreds;
         ArrayList results = new ArrayList(deferreds.length);
         int count = deferreds.length;

         for(int index = 0; index < count; ++index) {
            results.add(deferreds[index].load());
         }

         this.continuation.resumeWith(results);
      }

   }
}
