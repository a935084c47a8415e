/*
 * Coroutine body that, when the resetRequested state holds true and the reset state is currently
 * true, sets reset back to false. It never suspends, so one run of invokeSuspend finishes the
 * whole job.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ClearFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState resetRequested;
    public final MutableState reset;

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Builds a fresh instance that shares the same two state objects and binds it to the given
        // continuation. The scope argument is ignored.
        return new ClearFlagCoroutine(this.resetRequested, this.reset, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearFlagCoroutine coroutine = (ClearFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body is run directly. Its return value is discarded and Unit is always returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public ClearFlagCoroutine(MutableState mutableState2, MutableState mutableState22, Continuation continuation2) {
        super(2, continuation2);
        this.resetRequested = mutableState2;
        this.reset = mutableState22;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before either state is read or written.
        ComposeSupport.throwIfFailure(obj);
        // The value is unboxed as a Boolean, so a null or non-Boolean value in resetRequested
        // throws instead of being treated as false.
        if ((Boolean) this.resetRequested.getValue()) {
            MutableState reset = this.reset;
            // The write is skipped when reset is already false, so a false flag is never written
            // again.
            if (AppUiHelpers.getBooleanValue(reset)) {
                reset.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
