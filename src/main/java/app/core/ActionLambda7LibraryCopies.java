// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): kinds of
// ActionLambda7's kind switch (app/core/ActionLambda7.java), moved here unchanged. R8 merged these library lambdas into
// the app's Function0 class; no file constructs ActionLambda7, and the real libraries serve them:
// - kind 0: material3 ModalBottomSheetKt.ModalBottomSheet_YbuCTN8$lambda$4$lambda$3(SheetState, CoroutineScope,
//   Function0) (javap material3 1.4.0), animateToDismiss: when the sheet's anchored-draggable state confirms Hidden,
//   launch hide() and on completion call onDismissRequest (stateHolder.stateFlow = confirmValueChange, internal);
// - kind 1: the sheet content's semantics expand action: when Expanded is confirmed, launch expand(); always true;
// - the default kind: compose-ui's ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool disposer:
//   removeOnAttachStateChangeListener(listener), then removePoolingContainerListener (the "listener" null check is
//   PoolingContainer's).
package app.core;

import androidx.compose.material3.SheetState;
import app.core.hg0;
import kotlin.Unit;
import android.view.View;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;

abstract class ActionLambda7LibraryCopies {
    public final int kind;
    public final Object subject;
    public final Object handler;
    public final Object extra;

    public final Object invoke() {
        switch (this.kind) {
            // kinds 0 and 1 of ActionLambda7.invoke: ModalBottomSheet dismiss / expand
            case 0:
            {
                SheetState expandableState = (SheetState) this.subject;
                // Launches the refresh only when the state flow accepts Hidden. The completion
                // handler then receives the extra thunk.
                if (((Boolean) ((UnaryFunction) expandableState.stateHolder.stateFlow).invoke(ExpandState.Hidden)).booleanValue()) {
                    CoroutineLauncher.launch((CoroutineScope) this.handler, null, null, new RefreshJob2(expandableState, null), 3)
                            .invokeOnCompletion(new CancellationHandler(expandableState, (Thunk) this.extra, 0));
                }
                return Unit.INSTANCE;
            }
            case 1:
            {
                if (((Boolean) ((UnaryFunction) ((SheetState) this.subject).stateHolder.stateFlow).invoke(ExpandState.Expanded)).booleanValue()) {
                    CollapseCoroutine collapseCoroutine = new CollapseCoroutine((SheetState) this.extra, null);
                    CoroutineLauncher.launch((CoroutineScope) this.handler, null, null, collapseCoroutine, 3);
                }
                // Always reports true, whether or not a collapse was launched.
                return Boolean.TRUE;
            }
            // the default kind of ActionLambda7.invoke: ViewCompositionStrategy disposer
            default:
            {
                // Every kind other than 0, 1 and 2 lands here. It detaches the attach-state
                // listener first, then drops the pooling listener from this view's pooling
                // listener set.
                View composeDashCallback = (ComposeDashCallback) this.subject;
                composeDashCallback.removeOnAttachStateChangeListener((AttachStateListener) this.handler);
                TaggedHandler poolingContainerListener = (TaggedHandler) this.extra;
                AppUtilsKt2.checkParameterNotNull(poolingContainerListener, "listener");
                AppUiHelpers.getPoolingListener(composeDashCallback).listeners.remove(poolingContainerListener);
                return Unit.INSTANCE;
            }
        }
    }
}
