/*
 * Feeds snapshot changes of a target value into an Animatable.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Animates towards every new target value read from the source.
internal suspend fun CoroutineScope.watchPhotoPermission(
    targetSource: TargetValueSource,
    animatable: Animatable<Float, AnimationVector1D>,
) {
    snapshotFlow { targetSource.targetValue }
        .collect { target ->
            launch { animatable.animateTo(target) }
        }
}
