@file:JvmName("UiSurface")

package com.priviren.app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/*
 * material3 Surface (non-clickable) for the Java sources: the colours as packed longs and the elevations
 * as float dp, with the same parameters in the same order.
 */

@JvmName("Surface")
@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    androidx.compose.material3.Surface(
        modifier = modifier, shape = shape, color = Color(color.toULong()), contentColor = Color(contentColor.toULong()),
        tonalElevation = Dp(tonalElevation), shadowElevation = Dp(shadowElevation), border = border, content = content,
    )
}
