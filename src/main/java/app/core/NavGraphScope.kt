// R8-merged helper class: each member calls the library function it stands for.
@file:JvmName("NavGraphScope")

package app.core

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.unit.IntOffset

// towards is the SlideDirection's value: 0 Left, 1 Right, 2 Up, 3 Down, 4 Start, 5 End.
private fun slideDirection(towards: Int) = when (towards) {
    0 -> AnimatedContentTransitionScope.SlideDirection.Left
    1 -> AnimatedContentTransitionScope.SlideDirection.Right
    2 -> AnimatedContentTransitionScope.SlideDirection.Up
    3 -> AnimatedContentTransitionScope.SlideDirection.Down
    // Only 0 to 4 are matched above; 5 and any other value, negative or out of range, fall to End
    // rather than failing.
    4 -> AnimatedContentTransitionScope.SlideDirection.Start
    else -> AnimatedContentTransitionScope.SlideDirection.End
}

/**
 * Maps the direction number and slides new content into the container with the given spec; 2, for
 * example, slides it in Up.
 */
fun slideIn(scope: AnimatedContentTransitionScope<*>, towards: Int, animationSpec: FiniteAnimationSpec<IntOffset>): EnterTransition =
    scope.slideIntoContainer(slideDirection(towards), animationSpec)

/**
 * Uses the same number mapping as slideIn, so a matching pair such as 0 and 0 slides both contents
 * Left.
 */
fun slideOut(scope: AnimatedContentTransitionScope<*>, towards: Int, animationSpec: FiniteAnimationSpec<IntOffset>): ExitTransition =
    scope.slideOutOfContainer(slideDirection(towards), animationSpec)
