/*
 * Supplies shared chat bubble styling: spacing and icon size from ChatDimens, a corner shape that
 * joins a run of items into one group, and an indicator icon that pops in. Callers pass each
 * item's index and the group size to cornerShapeForIndex. animatedVisibility shows showIndicator
 * unless other content is given.
 */
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp

object ChatBubbleStyles {
    val itemSpacing = ChatDimens.itemSpacing
    val iconSize = ChatDimens.iconSize

    /** Squares off the inner corners so adjacent items join into one connected group. */
    @Composable
    fun cornerShapeForIndex(index: Int, totalItems: Int): Shape {
        // The cast requires the token to resolve to a corner-based shape, because copy is what
        // lets single corners be zeroed.
        val base = ShapeTokens.resolve(5) as CornerBasedShape

        // With three items, index 0 loses its end corners, index 2 loses its start corners, and
        // index 1 becomes a plain rectangle.
        return if (totalItems == 1) {
            base
        } else if (index == 0) {
            base.copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))
        } else if (index == totalItems - 1) {
            base.copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
        } else {
            RectangleShape
        }
    }

    @Composable
    fun showIndicator() {
        Icon(
            imageVector = ChatIcons.indicator,
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
    }

    @Composable
    fun animatedVisibility(
        isVisible: Boolean,
        content: @Composable () -> Unit = { showIndicator() },
        trailingContent: (@Composable () -> Unit)? = null
    ) {
        AnimatedVisibility(
            visible = isVisible,
            enter = fadeIn(animationSpec = tween(durationMillis = 350)) +
                scaleIn(
                    animationSpec = tween(durationMillis = 350),
                    initialScale = 0f,
                    transformOrigin = TransformOrigin(0f, 1f)
                ),
            exit = ExitTransition.None
        ) {
            content()
        }
    }
}
