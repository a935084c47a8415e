/*
 * Coroutine body that shows the software keyboard once when it runs, but only if it was created
 * with enabled set to true; with false it finishes without touching the keyboard. It returns Unit
 * immediately and never suspends.
 */
package app.core;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConditionalInvoke extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SoftwareKeyboardController callback;
    public final boolean enabled;

    public ConditionalInvoke(boolean z, SoftwareKeyboardController callback, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalInvoke(this.enabled, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Invoking creates a fresh copy carrying the same flag and controller, bound to the
        // supplied continuation, and runs its body right away.
        Continuation continuation = (Continuation) obj2;
        ConditionalInvoke conditionalInvoke = (ConditionalInvoke) create((CoroutineScope) obj, continuation);
        Unit unit = Unit.INSTANCE;
        conditionalInvoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        // The flag is captured at construction, so each instance's decision is fixed for its
        // lifetime.
        if (this.enabled) {
            this.callback.show();
        }
        return Unit.INSTANCE;
    }
}
