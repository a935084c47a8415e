/*
 * Suspend lambda that, when run, calls BitmapDecoder.decodeSampled with 8388608L, 512 and the
 * captured text. It returns that call's result directly as its own.
 */
package app.core;
import app.chat.CommonUtils;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StringSuspendLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final String text;

    public StringSuspendLambda(String text, Continuation continuation) {
        super(2, continuation);

        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only text is carried over, so each invocation gets a fresh lambda bound to the new
        // continuation.
        return new StringSuspendLambda(this.text, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StringSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is handed to CoreHelpers.throwOnFailure before any decoding
        // starts.
        CoreHelpers.throwOnFailure($result);
        return BitmapDecoder.decodeSampled(8388608L, 512, this.text);
    }
}
