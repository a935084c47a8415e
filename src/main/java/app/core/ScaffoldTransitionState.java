/*
 * Holds a scaffold's LayerState together with its transition objects and exposes them through
 * DensityProvider. stateTransition and transitionState are public mutable fields that must be
 * assigned before the getters read them. Reading either one while it is unset goes through
 * throwUninitialized with the field's name.
 */
package app.core;

import androidx.compose.animation.core.Transition;

public final class ScaffoldTransitionState implements DensityProvider {
    public Transition stateTransition;
    public UsageBudgetDao transitionState;
    public final LayerState scaffoldState;

    public ScaffoldTransitionState(LayerState scaffoldState) {
        this.scaffoldState = scaffoldState;
    }

    @Override // app.core.DensityProvider
    public final Transition getScaffoldStateTransition() {
        Transition animatableItemState = this.stateTransition;
        if (animatableItemState != null) {
            return animatableItemState;
        }
        AppUtilsKt2.throwUninitialized("scaffoldStateTransition");
        throw null;
    }

    @Override // app.core.DensityProvider
    public final float getProgress() {
        UsageBudgetDao usageBudgetDao = this.transitionState;
        if (usageBudgetDao == null) {
            AppUtilsKt2.throwUninitialized("transitionState");
            throw null;
        }
        // While the holder's current state value differs from the target state, the transition is
        // still running and its progress fraction is returned. Once the two are equal, the
        // progress is reported as 1.0.
        if (!AppUtilsKt2.objectsEqual(((TransitionHolder) usageBudgetDao.holder).stateFlow.getValue(), usageBudgetDao.getTargetState())) {
            return ((TransitionHolder) usageBudgetDao.holder).progress.getFraction();
        }
        return 1.0f;
    }

    @Override // app.core.DensityProvider
    public final LayerState getScaffoldState() {
        return this.scaffoldState;
    }
}
