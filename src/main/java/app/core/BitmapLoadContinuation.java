package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that loads a bitmap for the stored input string.
 */
public final class BitmapLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String input;

    public BitmapLoadContinuation(String str, Continuation continuation2) {
        super(2, continuation2);
        this.input = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start gets a fresh instance bound to the same input.
        return new BitmapLoadContinuation(this.input, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered on resume; the load itself never suspends.
        ComposeSupport.throwIfFailure(obj);
        return LayoutTokens.loadBitmap(8388608L, 512, this.input);
    }
}
