/*
 * Stores a list of entries under a category key in MirrorManager.categoryStates and then clears
 * MirrorManager's running flag, run as a coroutine body. create copies the captured key and list
 * into a new instance bound to a fresh continuation. invoke builds that instance and runs its body
 * once, directly. The body returns Unit without ever suspending.
 */
package app.core;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine that stores the entry list for its key in MirrorManager and refreshes it.
 */
public final class CacheUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MirrorCategory cacheStore;
    public final List entries;

    public CacheUpdateCoroutine(final MirrorCategory cacheStore, final List entries,
            final Continuation continuation) {
        super(2, continuation);
        this.cacheStore = cacheStore;
        this.entries = entries;
    }

    @Override
    public Continuation create(final Object o, final Continuation continuation) {
        return new CacheUpdateCoroutine(this.cacheStore,
                this.entries, continuation);
    }

    @Override
    public Object invoke(final Object o, final Object o2) {
        final CacheUpdateCoroutine coroutine = (CacheUpdateCoroutine) create((CoroutineScope) o,
                (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(o);
        // The entries are stored before the running flag is cleared, so the flag drops only after
        // the new list is in place.
        MirrorManager.categoryStates.put(this.cacheStore, this.entries);
        MirrorManager.setRunning(false);
        return Unit.INSTANCE;
    }
}
