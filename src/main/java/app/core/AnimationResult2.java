/*
 * Pairs an AnimationState with the EndReason it finished with. It defines no equals or hashCode,
 * so instances compare by identity.
 */
package app.core;

import androidx.compose.animation.core.AnimationState;

public final class AnimationResult2 {
    public final AnimationState endState;
    public final EndReason endReason;

    public AnimationResult2(AnimationState animationState, EndReason endReason) {
        this.endState = animationState;
        this.endReason = endReason;
    }

    @Override
    public final String toString() {
        return "AnimationResult(endReason=" + this.endReason + ", endState=" + this.endState + ')';
    }
}
