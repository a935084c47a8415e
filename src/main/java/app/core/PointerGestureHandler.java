/*
 * Pointer-input handler that selects its behavior by kind; only kind 5 is handled, and every other
 * kind throws IllegalStateException. Kind 5 calls PointerDefaults.awaitEvent with a
 * StateSetterLambda bound to the target MutableState.
 */
package app.core;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.Alignment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class PointerGestureHandler implements PointerInputEventHandler {

    public final int kind;
    public final Object target;

    public PointerGestureHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(PointerInputScope composableListener, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 5:
                Object objAwaitEvent = PointerDefaults.awaitEvent(composableListener, null, null, null, new StateSetterLambda((MutableState) this.target, 23), continuation, 7);
                // COROUTINE_SUSPENDED means awaitEvent has suspended, and that marker must be
                // passed back so the coroutine can resume later; any other result means it
                // finished, and Unit is returned instead.
                if (objAwaitEvent != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objAwaitEvent;
            // Kinds 0 to 4, 6 and 7 are Compose foundation gesture code that no file in the build constructs:
            // they stand in PointerGestureHandlerOther.java.
            default:
                throw new IllegalStateException("PointerGestureHandler kind " + i + " stands in PointerGestureHandlerOther");
        }
    }
}

