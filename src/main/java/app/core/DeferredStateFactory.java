/*
 * Thunk that builds a new ExpandableState from the captured flags, density, expand state and
 * source each time it is invoked.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public final class DeferredStateFactory extends ComposeLambda implements Thunk {
    public final boolean animated;
    public final boolean enabled;
    public final Density scope;
    public final UnaryFunction source;
    public final ExpandState state;

    public DeferredStateFactory(boolean animated, Density densityScope, ExpandState expandState, UnaryFunction unaryFunction, boolean enabled) {
        super(0);
        this.animated = animated;
        this.scope = densityScope;
        this.state = expandState;
        this.source = unaryFunction;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // The arguments are passed in ExpandableState's order (animated, scope, state, source,
        // enabled), which differs from this constructor's parameter order.
        return new ExpandableState(this.animated, this.scope, this.state, this.source, this.enabled);
    }
}
