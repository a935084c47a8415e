package app.core;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Runs one DragGestureCoroutine for the pointer scope. Three of its callbacks write draggingState.
 * SliderDragCallback gets offsetState, the min, max and step values, and changeState.
 */
public final class DragGestureHandler3 implements PointerInputEventHandler {
    public final MutableState2 draggingState;
    public final Cancellable3 scope;
    public final ObservableIntState indexState;
    public final MutableState2 offsetState;
    public final float minValue;
    public final float maxValue;
    public final float stepValue;
    public final MutableState2 changeState;

    public DragGestureHandler3(MutableState2 mutableState2, Cancellable3 coroutineScope2, ObservableIntState observableIntState, MutableState2 mutableState22, float f, float f2, float f3, MutableState2 mutableState23) {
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
    public final Object invoke(ComposableListener pointerInputScope, Continuation2 continuation) {
        MutableState2 mutableState2 = this.draggingState;
        StateSetterLambda stateSetterLambda = new StateSetterLambda(mutableState2, 24);
        MutableState2 offsetState = this.offsetState;
        ActionLambda8 actionLambda8 = new ActionLambda8(this.scope, mutableState2, this.indexState, offsetState, 4);
        StateSetter2 stateSetter2 = new StateSetter2(mutableState2, 24);
        SliderDragCallback sliderDragCallback = new SliderDragCallback(offsetState, this.minValue, this.maxValue, this.stepValue, this.changeState);
        float slop = ViewConfig.DEFAULT_SLOP;
        Object objAwaitPointerEvents = GestureSupport.awaitPointerEvents(pointerInputScope, new DragGestureCoroutine(stateSetterLambda, sliderDragCallback, actionLambda8, stateSetter2, null), continuation);
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        UnitResult unit = UnitResult.INSTANCE;
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller knows to wait for
        // resumption. Any completed result is reported as Unit.
        if (objAwaitPointerEvents != coroutineSingletons) {
            objAwaitPointerEvents = unit;
        }
        return objAwaitPointerEvents == coroutineSingletons ? objAwaitPointerEvents : unit;
    }
}
