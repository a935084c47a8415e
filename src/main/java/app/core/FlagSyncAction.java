/*
 * Coroutine body that writes false into one Compose state when both a captured flag and another
 * state read false. create rebuilds the action with the same three captured values for each
 * launch, and invoke runs it without suspending.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FlagSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Captured once at construction, so later changes to the source value never reach an existing
     * instance.
     */
    public final boolean enabled;
    public final MutableState flagState;
    public final MutableState flagSetter;

    public FlagSyncAction(boolean enabled, MutableState flagState, MutableState flagSetter, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.flagState = flagState;
        this.flagSetter = flagSetter;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState flagState = this.flagState;
        MutableState flagSetter = this.flagSetter;
        return new FlagSyncAction(this.enabled, flagState, flagSetter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FlagSyncAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        // For example, enabled false and flagState false set flagSetter to false. If either one is
        // true, nothing is written, so a true flagSetter stays true.
        if (!this.enabled && !((Boolean) this.flagState.getValue()).booleanValue()) {
            this.flagSetter.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
