package app.core;

import androidx.compose.material3.SheetState;

import app.core.hg0;
import kotlin.Unit;

import android.view.View;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Lambda;

/**
 * One no-argument action whose behaviour is picked by kind. Subject, handler and extra are cast
 * differently for each kind, so the constructor arguments must match the kind given.
 */
public final class ActionLambda7 extends Lambda implements Thunk {

    public final int kind;

    public final Object subject;

    public final Object handler;

    public final Object extra;

    public ActionLambda7(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.kind = i;
        this.subject = obj;
        this.handler = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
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
            case 2:
            {
                FabStateHolder fabStateHolder = (FabStateHolder) this.subject;
                CoroutineLauncher owner = fabStateHolder.owner;
                // Fails at once when the holder has no owner, rather than dispatching on null.
                AppUtilsKt2.checkNotNullValue(owner);
                List list = ((hg0) this.handler).a();
                return owner.dispatch(((ModelRef2) this.extra).handle.key, list);
            }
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
