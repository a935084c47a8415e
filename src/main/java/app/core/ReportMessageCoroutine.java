/*
 * Coroutine body that releases one entry from the shared ChatViewModelStore by its key. invoke
 * creates a new instance bound to the given continuation and runs invokeSuspend at once, so the
 * release happens on the calling thread before invoke returns. The incoming result goes through
 * throwIfFailure before the release.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReportMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Key passed to releaseStore. It is copied into every instance that create makes.
     */
    public final String storeKey;

    public ReportMessageCoroutine(String str, Continuation continuation2) {
        super(2, continuation2);
        this.storeKey = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ReportMessageCoroutine(this.storeKey, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReportMessageCoroutine coroutine = (ReportMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtilsKt.throwIfFailure(obj);
        ChatViewModelStore.instance.releaseStore(this.storeKey);
        return Unit.INSTANCE;
    }
}
