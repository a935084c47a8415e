/*
 * Coroutine body that loads device information for a context. Invoking it creates a fresh instance
 * for the given completion and runs it, returning the result of DeviceInfo.load.
 */
package app.core;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SpeechModelInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public SpeechModelInitCoroutine(Context context, Resumable completion) {
        super(2, completion);
        this.$context = context;
    }

    @Override
    public final Resumable create(Object obj, Resumable completion) {
        // Each run gets its own instance carrying the same context.
        return new SpeechModelInitCoroutine(this.$context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpeechModelInitCoroutine) create((CoroutineScope) obj, (Resumable) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed previous result is rethrown before loading starts.
        ComposeSupport.throwOnFailure(obj);
        ObservableValue state = DeviceInfo.state;
        return DeviceInfo.load(this.$context);
    }
}
