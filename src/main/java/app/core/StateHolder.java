/*
 * Builds a ChatSession from the swipe state, both callbacks, the default spring spec and a
 * StateCallback bound to this holder.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

import androidx.compose.ui.unit.Density;

/**
 * Holds the density and the chat session built from the given callbacks.
 */
public final class StateHolder {
    public final Density density;
    public final ChatSession chatSession;

    public StateHolder(SwipeState swipeState,
            Density density,
            UnaryFunction unaryFunction,
            UnaryFunction unaryFunction2) {
        // density is set first, so it is already assigned when this holder is handed to the
        // callback during construction.
        this.density = density;
        SpringSpec animationSpec2 = AnimationDefaults.defaultSpec;
        this.chatSession = new ChatSession(
                swipeState, unaryFunction2, new StateCallback(27, this), animationSpec2, unaryFunction);
    }
}
