/*
 * Implements Compose's DraggableState. Each raw drag delta goes to the onDelta function, and the
 * amount it reports is returned. drag runs the caller's block inside a coroutine scope through
 * ScopedFetchTask, which receives this holder, the priority and the block. The mutex and the
 * dragging, scrolling and flinging flags all start out false and are reachable by that task and by
 * the SliderValueMapper.
 */
package app.core;
import androidx.compose.foundation.MutatorMutex;

import androidx.compose.foundation.MutatePriority;

import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DraggableStateHolder implements DraggableState {

    public final UnaryFunction onDelta;
    public final SliderValueMapper dragHandler;
    public final MutatorMutex dragMutex;
    public final MutableState draggingState;
    public final MutableState scrollingState;
    public final MutableState flingingState;

    public DraggableStateHolder(UnaryFunction onDelta) {
        this.onDelta = onDelta;
        this.dragHandler = new SliderValueMapper(this);
        this.dragMutex = new MutatorMutex();
        Boolean bool = Boolean.FALSE;
        this.draggingState = ComposeSupport.mutableStateOf(bool);
        this.scrollingState = ComposeSupport.mutableStateOf(bool);
        this.flingingState = ComposeSupport.mutableStateOf(bool);
    }

    @Override
    public final boolean isDragging() {
        // The flag is kept in snapshot state, so composables that read isDragging recompose when
        // it changes.
        return ((Boolean) this.draggingState.getValue()).booleanValue();
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        Float valueOf = Float.valueOf(delta);
        return ((Number) this.onDelta.invoke(valueOf)).floatValue();
    }

    @Override
    public final Object drag(MutatePriority source, Function2 block, Continuation continuation) {
        Object outcome = AnimationFactory.coroutineScope(new ScopedFetchTask(this, source, block), continuation);
        // If the scope suspends, the suspension marker is passed up so the coroutine can resume
        // later. Otherwise drag completes with Unit.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
