/*
 * Coroutine body that loads device information through LayoutTokens.deviceInfo for the captured
 * Context and returns that value as the coroutine result. Each launch gets a fresh instance from
 * create that holds the same Context, and invoke runs the body immediately.
 */
package app.core;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DeviceInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public DeviceInfoLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeviceInfoLoader(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeviceInfoLoader) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        // Whatever load returns goes straight back to the launcher, and no further step runs after
        // the call.
        return LayoutTokens.deviceInfo.load(this.context);
    }
}
