/*
 * Coroutine body that records one text input through IoScope.captureTextInput, using the target
 * id, key and value it was built with. Any failure of that capture becomes a warning log instead
 * of an error. create copies those arguments into a new instance bound to the given scope. invoke
 * calls create and then runs invokeSuspend once, and invokeSuspend finishes without suspending, so
 * invoke returns Unit directly.
 */
package app.core;

import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VoiceCorrectionCapture extends SuspendLambda implements BiCallable {
    public Object scope;
    public final IoScope $inputCapturer;
    public final String $targetId;
    public final String $textKey;
    public final String $textValue;

    public VoiceCorrectionCapture(IoScope ioScope, String targetId, String textKey, String textValue, Continuation continuation2) {
        super(2, continuation2);
        this.$inputCapturer = ioScope;
        this.$targetId = targetId;
        this.$textKey = textKey;
        this.$textValue = textValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        VoiceCorrectionCapture voiceCorrectionCapture = new VoiceCorrectionCapture(this.$inputCapturer, this.$targetId, this.$textKey, this.$textValue, continuation2);
        voiceCorrectionCapture.scope = obj;
        return voiceCorrectionCapture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or the casts throw.
        VoiceCorrectionCapture capture = (VoiceCorrectionCapture) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        capture.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result passed in on resumption is rethrown here, before any capture runs.
        ComposeSupport.throwIfFailure(obj);
        CoroutineScope taskScope = (CoroutineScope) this.scope;
        Object result;
        try {
            this.$inputCapturer.captureTextInput(this.$targetId, this.$textKey, this.$textValue);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ComposeSupport.toFailure(th);
        }
        Throwable failure = ResultWrapper.exceptionOrNull(result);
        if (failure != null) {
            // The failure is logged under the tag VoiceCorrection and the body still returns Unit,
            // so a capture error never reaches the caller.
            Log.w("VoiceCorrection", "text-input capture failed", failure);
        }
        return Unit.INSTANCE;
    }
}
