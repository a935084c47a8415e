package app.core;

/**
 * Drag state that forwards each raw delta to onDelta and returns onDelta's result as a float.
 */
public final class DraggableStateHolder implements ScrollState2 {

    public final UnaryFunction onDelta;
    public final SliderValueMapper dragHandler;
    public final MutationQueue dragMutex;
    public final MutableState3 draggingState;
    public final MutableState3 scrollingState;
    public final MutableState3 flingingState;

    public DraggableStateHolder(UnaryFunction onDelta) {
        this.onDelta = onDelta;
        this.dragHandler = new SliderValueMapper(this);
        this.dragMutex = new MutationQueue();
        Boolean bool = Boolean.FALSE;
        // All three flags start false and are Compose state, so readers recompose when they
        // change.
        this.draggingState = ComposeSupport.mutableStateOf(bool);
        this.scrollingState = ComposeSupport.mutableStateOf(bool);
        this.flingingState = ComposeSupport.mutableStateOf(bool);
    }

    @Override
    public final boolean isDragging() {
        return ((Boolean) this.draggingState.getValue()).booleanValue();
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        Float valueOf = Float.valueOf(delta);
        // onDelta must return a Number, because any other result fails the cast.
        return ((Number) this.onDelta.invoke(valueOf)).floatValue();
    }

    @Override
    public final Object drag(InputSource source, Function2 block, Continuation2 continuation) {
        // The suspended marker is passed straight through so the caller suspends. Any completed
        // outcome is reported as Unit.
        Object outcome = AnimationFactory.coroutineScope(new ScopedFetchTask(this, source, block, null), continuation);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
