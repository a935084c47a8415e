/*
 * A pointer input handler that passes the scope and its TransferListener to
 * ComposableScaffold.handlePointer. Both kind values take the same path, so kind has no effect on
 * behaviour.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PointerHandlerWrapper implements PointerInputEventHandler {
    public final int kind;
    public final TransferListener handler;

    public PointerHandlerWrapper(TransferListener handler, int i) {
        this.kind = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke(ComposableListener scope, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object objDetectTapAndPress = ComposableScaffold.handlePointer(scope, this.handler, continuation);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any completed
                // result is replaced by Unit.
                return objDetectTapAndPress == CoroutineSingletons.COROUTINE_SUSPENDED ? objDetectTapAndPress : Unit.INSTANCE;
            default:
                Object objDetectTapAndPress2 = ComposableScaffold.handlePointer(scope, this.handler, continuation);
                return objDetectTapAndPress2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objDetectTapAndPress2 : Unit.INSTANCE;
        }
    }
}
