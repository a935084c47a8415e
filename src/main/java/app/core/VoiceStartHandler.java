/*
 * Coroutine body that consumes a pending voice-start request. When ContextHolder2 reports enabled
 * and VoiceSession.pendingAction holds START_VOICE, it sets the flow to null and then calls
 * onStart. invoke builds a fresh instance and runs it straight through, without suspending.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class VoiceStartHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Thunk $onStart;

    public VoiceStartHandler(Thunk onStart, Continuation continuation) {
        super(2, continuation);
        this.$onStart = onStart;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoiceStartHandler(this.$onStart, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VoiceStartHandler handler = (VoiceStartHandler) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        Context context = ContextHolder2.context;
        boolean enabled = ContextHolder2.isEnabled();
        Unit unit = Unit.INSTANCE;
        // When disabled, the pending value is left as it is, so a later run can still act on it.
        if (!enabled) {
            return unit;
        }
        if (((VoiceState) VoiceSession.pendingAction.getValue()) == VoiceState.START_VOICE) {
            MutableStateFlow mutableState = VoiceSession.pendingAction;
            VoiceState value = (VoiceState) mutableState.getValue();
            // The flow is cleared before onStart is called, so the request stays consumed even if
            // onStart throws.
            mutableState.setValue(null);
            this.$onStart.invoke();
        }
        return unit;
    }
}
