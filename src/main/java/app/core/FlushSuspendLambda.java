/*
 * Coroutine body that hands a CacheFlusher's pending item to its cache. When run, it wraps the
 * pending value in a ProviderWrapper2 and, if a cache is set, launches a GuardedCallJob for it on
 * the flusher's own coroutine scope, then clears the pending slot. It never suspends and returns
 * Unit straight away.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

   public final class FlushSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
      public final CacheFlusher flusher;

      public FlushSuspendLambda(final CacheFlusher flusher, final Continuation continuation) {
         super(2, continuation);
         this.flusher = flusher;
      }

      @Override
      public final Continuation create(final Object value, final Continuation continuation) {
         // The scope argument is not kept; each copy needs only the flusher.
         return new FlushSuspendLambda(flusher, continuation);
      }

      @Override
      public final Object invoke(final Object v, final Object p1) {
         // Builds a fresh instance for the given scope and continuation and runs its body at once.
         final FlushSuspendLambda instance = (FlushSuspendLambda)this.create((CoroutineScope)v, (Continuation)p1);
         return (Object)instance.invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(final Object value) {
         final Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ComposeSupport.throwIfFailure(value);
         final CacheFlusher flusher = this.flusher;
         final NoOpImpl default1 = flusher.pending;
         if (default1 != null) {
            final ProviderWrapper2 triple = new ProviderWrapper2((NoOpImpl)default1);
            final CacheTask cache = flusher.cache;
            if (cache != null) {
               CoroutineLauncher.launch(flusher.getCoroutineScope(), null, null, new GuardedCallJob(cache, triple, null), 3);
            }

            // The slot is cleared even when cache is null, so the next run finds nothing to flush
            // even though no job was launched for this item.
            flusher.pending = null;
         }

         return Unit.INSTANCE;
      }
   }
