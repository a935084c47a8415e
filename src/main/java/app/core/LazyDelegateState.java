/*
 * Draggable state that forwards pressing, dimension conversion and pointer transforms to a wrapped
 * state. Visibility and expansion are answered from two derived boolean states, both built once in
 * the constructor over the same factory.
 */
package app.core;

import androidx.compose.foundation.gestures.DraggableState;

import kotlin.jvm.functions.Function2;

public final class LazyDelegateState implements DraggableState {

    public final DraggableState delegate;

    public final DerivedStateRecord visibleState;

    public final DerivedStateRecord expandedState;

    public LazyDelegateState(DraggableState scrollState2, LazyFactory lazyFactory) {
        this.delegate = scrollState2;
        // Both states wrap a FloatComparePredicate over the factory; selector 0 feeds the visible
        // check and selector 1 the expanded check.
        this.visibleState = ComposeSupport.createEffectScope(new FloatComparePredicate(lazyFactory, 0));
        this.expandedState = ComposeSupport.createEffectScope(new FloatComparePredicate(lazyFactory, 1));
    }

    @Override
    public final boolean isExpandedNow() {
        // Reads the derived value on each call instead of caching it here.
        return ((Boolean) this.expandedState.getValue()).booleanValue();
    }

    @Override
    public final boolean isPressed() {
        return this.delegate.isPressed();
    }

    @Override
    public final boolean isVisibleNow() {
        return ((Boolean) this.visibleState.getValue()).booleanValue();
    }

    @Override
    public final float convertDimension(float f) {
        return this.delegate.convertDimension(f);
    }

    @Override
    public final Object transformPointer(InputSource3 inputSource3, Function2 block, SuspendContinuation continuation) {
        return this.delegate.transformPointer(inputSource3, block, continuation);
    }
}
