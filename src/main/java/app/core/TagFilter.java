/*
 * A one-argument function whose kind selects its role. Kind 0 is a predicate matching a Waiter
 * whose key equals tag. Any other kind is a failure handler that registers a kind 0 filter for tag
 * in SlotLimiter.waiters and builds a waitQueue list without tag.
 */
package app.core;

import java.util.ArrayList;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TagFilter implements UnaryFunction {
    public final int kind;
    public final String tag;

    public TagFilter(String tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0: {
                Waiter waiter = (Waiter) p;
                AppUtilsKt2.checkParameterNotNull(waiter, "it");
                return AppUtilsKt2.objectsEqual(waiter.key, this.tag);
            }
            default: {
                // The throwable argument is not read; only tag matters here.
                Throwable cause = (Throwable) p;
                SlotLimiter limiter = SlotLimiter.INSTANCE;
                String tag = this.tag;
                // Locking SlotLimiter.INSTANCE keeps the waiter update and the queue rewrite
                // together against other code that locks the same object.
                synchronized (limiter) {
                    CollectionAdds.add(SlotLimiter.waiters, new TagFilter(tag, 0));
                    MutableStateFlow qState = SlotLimiter.waitQueue;
                    Iterable list = (Iterable) qState.getValue();
                    ArrayList newList = CollectionUtils.withoutElement(list, tag);
                    qState.getClass();
                    qState.compareAndSet(null, newList);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
