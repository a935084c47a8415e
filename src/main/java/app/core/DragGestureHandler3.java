/*
 * Sets up vertical drag handling for a pointer input area by handing four callbacks to Compose's
 * detectVerticalDragGestures. The start, end and cancel callbacks all share draggingState. The end
 * callback also gets the density, indexState and offsetState. Each vertical move goes to a
 * SliderDragCallback that receives offsetState, the min, max and step values, and changeState.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class DragGestureHandler3 implements PointerInputEventHandler {
    public final MutableState draggingState;
    public final Density scope;
    public final MutableIntState indexState;
    public final MutableState offsetState;
    public final float minValue;
    public final float maxValue;
    public final float stepValue;
    public final MutableState changeState;

    public DragGestureHandler3(MutableState mutableState2, Density coroutineScope2, MutableIntState observableIntState, MutableState mutableState22, float f, float f2, float f3, MutableState mutableState23) {
        this.draggingState = mutableState2;
        this.scope = coroutineScope2;
        this.indexState = observableIntState;
        this.offsetState = mutableState22;
        this.minValue = f;
        this.maxValue = f2;
        this.stepValue = f3;
        this.changeState = mutableState23;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        // One draggingState instance goes into three callbacks, so drag start, end and cancel all
        // act on the same state.
        MutableState mutableState2 = this.draggingState;
        StateSetterLambda stateSetterLambda = new StateSetterLambda(mutableState2, 24);
        MutableState offsetState = this.offsetState;
        ActionLambda8 actionLambda8 = new ActionLambda8(this.scope, mutableState2, this.indexState, offsetState, 4);
        StateSetter2 stateSetter2 = new StateSetter2(mutableState2, 24);
        SliderDragCallback sliderDragCallback = new SliderDragCallback(offsetState, this.minValue, this.maxValue, this.stepValue, this.changeState);
        float slop = ViewConfig.DEFAULT_SLOP;
        // Arguments go in the library's order: drag start, drag end, drag cancel, then the
        // per-move drag amount.
        Object objAwaitPointerEvents = DragGestureDetectorKt.detectVerticalDragGestures(pointerInputScope, stateSetterLambda, actionLambda8, stateSetter2, sliderDragCallback, continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // A suspended call must hand COROUTINE_SUSPENDED back unchanged so the caller can resume
        // later; any other result is reported as Unit.
        if (objAwaitPointerEvents != coroutineSingletons) {
            objAwaitPointerEvents = unit;
        }
        return objAwaitPointerEvents == coroutineSingletons ? objAwaitPointerEvents : unit;
    }
}
