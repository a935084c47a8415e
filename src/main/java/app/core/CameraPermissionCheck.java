/*
 * Coroutine body that reacts to the voice session asking to open the camera. When the shared
 * session state equals OPEN_CAMERA, it clears the session action flow. It then runs onGranted if
 * the CAMERA permission is already held, or else asks the activity-result launcher stored in
 * onDenied to request it. In any other state it does nothing, and it never suspends.
 */
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CameraPermissionCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ManagedActivityResultLauncher onDenied;
    public final Thunk onGranted;

    public CameraPermissionCheck(Context context, Thunk thunk, ManagedActivityResultLauncher contextState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.onGranted = thunk;
        this.onDenied = contextState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraPermissionCheck(this.context, this.onGranted, this.onDenied, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance bound to the given continuation, runs its body
        // immediately and returns Unit.
        Continuation continuation = (Continuation) obj2;
        CameraPermissionCheck cameraPermissionCheck = (CameraPermissionCheck) create((CoroutineScope) obj, continuation);
        Unit unit = Unit.INSTANCE;
        cameraPermissionCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(obj);
        StateHolder stateHolder = VoiceSession.stateRef;
        if (((VoiceState) ((MutableStateFlow) stateHolder.flow).getValue()) == VoiceState.OPEN_CAMERA) {
            MutableStateFlow mutableStateFlow = VoiceSession.actionFlow;
            mutableStateFlow.getValue();
            // The action is reset to null before the permission check, so it is cleared both when
            // the permission is granted and when a request is launched.
            mutableStateFlow.setValue(null);
            // A result of 0 is read as granted.
            if (CoroutineLauncher.checkSelfPermission(this.context, "android.permission.CAMERA") == 0) {
                this.onGranted.invoke();
            } else {
                this.onDenied.launch("android.permission.CAMERA");
            }
        }
        return Unit.INSTANCE;
    }
}
