/*
 * Coroutine body that caches a list of skills in a shared static field, skipping the write when
 * the list is empty so an earlier cached list stays in place.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class StoreItemsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $items;

    public StoreItemsJob(List items, Continuation completion) {
      super(2, completion);
      this.$items = items;
   }

    @Override
    public final Continuation create(Object value, Continuation completion) {
      return new StoreItemsJob(this.$items, completion);
   }

    @Override
    public final Object invoke(Object scope, Object completion) {
      // Builds a fresh job on every call and runs its body directly with Unit; the body's return
      // value is discarded and Unit is returned instead.
      StoreItemsJob job = (StoreItemsJob) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
      ComposeSupport.throwIfFailure(result);
      if (!this.$items.isEmpty()) {
         AppUtils3.cachedSkillList = this.$items;
      }

      return Unit.INSTANCE;
   }
}
