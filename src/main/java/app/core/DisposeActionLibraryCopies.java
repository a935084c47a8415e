// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): four kinds of
// DisposeAction's kind switch (they stood in app/core/DisposeActionOther.java), moved here unchanged. R8 merged the
// DisposableEffect results of animation-core into the app's DisposableEffectResult class; the real library serves them
// (javap of animation-core 1.9.4, each an onDispose of the same captured pair):
// - kind 9: InfiniteTransitionKt.animateValue$lambda$6$lambda$5(InfiniteTransition, TransitionAnimationState):
//   removeAnimation (AnimatedHost = InfiniteTransition, slots its private _animations);
// - kind 20: TransitionKt.createChildTransitionInternal$lambda$22$lambda$21(Transition, Transition): removeTransition
//   (children = the private _transitions);
// - kind 21: TransitionKt.createDeferredAnimation$lambda$17$lambda$16(Transition, DeferredAnimation): removeAnimation of
//   the deferred animation's data, when set;
// - kind 22: TransitionKt.createTransitionAnimation$lambda$31$lambda$30(Transition, TransitionAnimationState):
//   removeAnimation (stateMap = the private _animations).
package app.core;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import java.io.File;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.DisposableEffectResult;

abstract class DisposeActionLibraryCopies {
    public final Object target;
    public final Object argument;
    public final int kind;

    public final void dispose() {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            // kind 9 of DisposeAction.dispose
            case 9:
                ((AnimatedHost) target).slots.remove((InfiniteTransition.TransitionAnimationState) argument);
                return;
            // kind 20 of DisposeAction.dispose
            case 20:
                ((Transition) target).children.remove((Transition) argument);
                return;
            // kind 21 of DisposeAction.dispose
            case 21: {
                Transition childState = (Transition) target;
                // Only the mount's current state is removed. A null mount leaves stateMap
                // unchanged.
                AnimatedValueDelegate mount = (AnimatedValueDelegate) ((StateHolder) argument).state.getValue();
                if (mount != null) {
                    AnimatedState animatedState = mount.state;
                    childState.stateMap.remove(animatedState);
                }
                return;
            }
            // kind 22 of DisposeAction.dispose
            case 22:
                ((Transition) target).stateMap.remove((AnimatedState) argument);
                return;
        }
    }
}
