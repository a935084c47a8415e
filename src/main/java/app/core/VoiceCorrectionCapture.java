package app.core;

import android.util.Log;

/**
 * Runs one text-input capture. Any failure is logged and swallowed, so the caller never sees it.
 */
public final class VoiceCorrectionCapture extends SuspendBlock implements BiCallable {
    public Object scope;
    public final IoScope $inputCapturer;
    public final String $targetId;
    public final String $textKey;
    public final String $textValue;

    public VoiceCorrectionCapture(IoScope ioScope, String targetId, String textKey, String textValue, Continuation2 continuation2) {
        super(2, continuation2);
        this.$inputCapturer = ioScope;
        this.$targetId = targetId;
        this.$textKey = textKey;
        this.$textValue = textValue;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each run gets a fresh copy that carries the same captured arguments plus the new scope.
        VoiceCorrectionCapture voiceCorrectionCapture = new VoiceCorrectionCapture(this.$inputCapturer, this.$targetId, this.$textKey, this.$textValue, continuation2);
        voiceCorrectionCapture.scope = obj;
        return voiceCorrectionCapture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on the new copy and returns Unit. The body contains no suspension
        // point.
        VoiceCorrectionCapture capture = (VoiceCorrectionCapture) create((TaskScope) obj, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        capture.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        TaskScope taskScope = (TaskScope) this.scope;
        Object result;
        try {
            this.$inputCapturer.captureTextInput(this.$targetId, this.$textKey, this.$textValue);
            result = UnitValue.INSTANCE;
        } catch (Throwable th) {
            result = ComposeSupport.toFailure(th);
        }
        Throwable failure = ResultWrapper.exceptionOrNull(result);
        if (failure != null) {
            Log.w("VoiceCorrection", "text-input capture failed", failure);
        }
        return UnitValue.INSTANCE;
    }
}
