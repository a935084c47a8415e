// Kinds 0 to 4, 6 and 7 (default) of PointerGestureHandler (app/core/PointerGestureHandler.java, R8-merged
// PointerInputEventHandler lambdas behind a kind switch), moved here unchanged. They are Compose foundation code R8 merged
// into the app's lambda class: 0 a gesture block on a GestureTarget, 1 the text selection handles' drag gestures
// (TextDragNode), 2 a text field's pointer stream (BufferedStream), 3 the pager's dragDirectionDetector (foundation
// LazyLayoutPagerKt$dragDirectionDetector$1: coroutineScope over CollectAndSave.kt = $1$1, awaitEachGesture, and
// SyncDurationCollector.kt = $1$1$1, awaitFirstDown(false, Initial) then PagerState.upDownDifference = up - down; the
// target, ComposeContext here, is the PagerState; javap of foundation-android-1.9.4),
// 4 the suspending pointer input node's awaitPointerEventScope, 6 the stylus handwriting detector (HandwritingNode,
// itself a copy), 7 the context menu's tryShowContextMenu gesture. Only HandwritingNode (kind 6, a library copy) constructs
// any of them; no file in the build does. They wait for the library internals they read (TextDragNode, HandleCallback,
// BufferedStream, PointerInputNode, GestureBlock, ContextMenuHost...); the real foundation serves them.
package app.core;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.Alignment;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * The kind picks the gesture loop to run and the type target must have. A mismatched target throws
 * ClassCastException on the cast.
 */
public final class PointerGestureHandlerOther implements PointerInputEventHandler {

    public final int kind;
    public final Object target;

    public PointerGestureHandlerOther(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(ComposableListener composableListener, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Object objRunInScope = Alignment.runInScope(composableListener, new GestureBlock((GestureTarget) this.target, null), continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller waits for
                // resumption. Any completed result collapses to Unit. Every other case follows the
                // same rule.
                if (objRunInScope != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objRunInScope;
            case 1:
                TextDragNode textDragNode = (TextDragNode) this.target;
                boolean z = textDragNode.enabled;
                HandleCallback handleCallback = null;
                // Start and end handle callbacks exist only while the node is enabled and the
                // matching handler is set, otherwise null is passed.
                HandleCallback handleCallback2 = (z && textDragNode.startHandler != null) ? new HandleCallback(textDragNode, 0) : null;
                if (z && textDragNode.endHandler != null) {
                    handleCallback = new HandleCallback(textDragNode, 1);
                }
                ChatStreamCollector chatStreamCollector = new ChatStreamCollector(textDragNode, null);
                HandleCallback handleCallback3 = new HandleCallback(textDragNode, 2);
                CursorIcon cursorIcon = PointerDefaults.defaultIcon;
                // The end callback (kind 1) is passed ahead of the start callback (kind 0).
                Object objRunCollecting = AnimationFactory.runCollecting(new HandleGesturesBlock(composableListener, chatStreamCollector, handleCallback, handleCallback2, handleCallback3, null), continuation);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objRunCollecting != coroutineSingletons) {
                    objRunCollecting = unit;
                }
                return objRunCollecting == coroutineSingletons ? objRunCollecting : unit;
            case 2:
                // One state holder is shared by all the lambdas below, so they see each other's
                // updates within a gesture.
                StateHolder stateHolder = new StateHolder();
                LongRef longRef = new LongRef();
                // Records where the node's origin sits when the handler starts. Later movement of
                // the node is not reflected in it.
                longRef.value = NodeUtils.requireLayoutCoordinates((BufferedStream) this.target).positionOf(0L);
                BufferedStream bufferedStream = (BufferedStream) this.target;
                SwitchingFunction switchingFunction = new SwitchingFunction(bufferedStream, 2, stateHolder);
                LambdaDispatch2 lambdaDispatch2 = new LambdaDispatch2(stateHolder, composableListener, (BufferedStream) this.target, 17);
                StreamAction streamAction = new StreamAction((BufferedStream) this.target, 0);
                StreamAction streamAction2 = new StreamAction((BufferedStream) this.target, 1);
                StreamReader streamReader = new StreamReader((BufferedStream) this.target, longRef, stateHolder, 0);
                Object objRunCollecting2 = AnimationFactory.runCollecting(new StreamPipeline(composableListener, bufferedStream, switchingFunction, lambdaDispatch2, streamAction, streamAction2, streamReader, null), continuation);
                if (objRunCollecting2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objRunCollecting2;
            case 3:
                Object objRunCollecting3 = AnimationFactory.runCollecting(new CollectAndSave(composableListener, (ComposeContext) this.target, null), continuation);
                if (objRunCollecting3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objRunCollecting3;
            case 4:
                StateObserver stateObserver = new StateObserver((UnaryFunction) this.target, null);
                Object objAwaitBlock = ((PointerInputNode) composableListener).awaitBlock(stateObserver, continuation);
                if (objAwaitBlock != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objAwaitBlock;
            case 6:
                Object objRunInScope2 = Alignment.runInScope(composableListener, new HandwritingBlock((HandwritingNode) this.target, null), continuation);
                if (objRunInScope2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return objRunInScope2;
            default:
                // Binds the target's tryShowContextMenu as the function run when the gesture
                // fires.
                MultiTaskFunction multiTaskFunction = new MultiTaskFunction(1, (ContextMenuHost) this.target, ContextMenuHost.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 7);
                Object objRunInScope3 = Alignment.runInScope(composableListener, new ReceiverLaunchJob(multiTaskFunction, null), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objRunInScope3 != suspended) {
                    objRunInScope3 = unit;
                }
                return objRunInScope3 == suspended ? objRunInScope3 : unit;
        }
    }
}
