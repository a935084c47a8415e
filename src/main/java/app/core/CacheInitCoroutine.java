/*
 * Coroutine body that initializes DeviceInfo with the Android context captured at construction.
 * create makes a fresh copy bound to a new continuation, and invoke builds that copy and runs its
 * body at once on the same thread.
 */
package app.core;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CacheInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;

    public CacheInitCoroutine(Context context, Continuation continuation2) {
        super(2, continuation2);
        this.appContext = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new CacheInitCoroutine(this.appContext, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke discards whatever the body returns and always reports Unit to its caller.
        CacheInitCoroutine cacheInitCoroutine = (CacheInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cacheInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before initializing; the body never suspends, so it
        // completes with Unit on its first run.
        ComposeSupport.throwIfFailure(obj);
        DeviceInfo.initialize(this.appContext);
        return Unit.INSTANCE;
    }
}
