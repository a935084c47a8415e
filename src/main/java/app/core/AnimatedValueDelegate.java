/*
 * Exposes an animated value as a Compose State whose every read first brings the animator in line
 * with the owner's current snapshot. refresh maps snapshot values through alphaProvider and gets
 * an AnimationSpec from valueProvider. getValue calls refresh and then returns the animator's
 * valueState, so reading the value is what drives the animation.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Lambda;

public final class AnimatedValueDelegate implements State {
    public Lambda alphaProvider;
    public final StateOwner owner;
    public final StateAnimator state;
    public Lambda valueProvider;

    public AnimatedValueDelegate(StateOwner stateOwner, StateAnimator stateAnimator, UnaryFunction unaryFunction, UnaryFunction unaryFunction2) {
        this.owner = stateOwner;
        this.state = stateAnimator;
        this.valueProvider = (Lambda) unaryFunction;
        this.alphaProvider = (Lambda) unaryFunction2;
    }

    public final void refresh(StateSnapshot stateSnapshot) {
        Object invoke = ((UnaryFunction) this.alphaProvider).invoke(stateSnapshot.current());
        State stateValue = this.owner.source;
        StateAnimator stateAnimator = this.state;
        // When the owner's source is enabled, the animator runs from the mapped current value
        // toward the mapped target; otherwise it jumps straight to the mapped current value with
        // no transition.
        if (stateValue.isEnabled()) {
            stateAnimator.animateTo(((UnaryFunction) this.alphaProvider).invoke(stateSnapshot.target()), invoke, (AnimationSpec) ((UnaryFunction) this.valueProvider).invoke(stateSnapshot));
        } else {
            stateAnimator.snapTo(invoke, (AnimationSpec) ((UnaryFunction) this.valueProvider).invoke(stateSnapshot));
        }
    }

    @Override
    public final Object getValue() {
        refresh(this.owner.source.snapshot());
        return this.state.valueState.getValue();
    }
}
