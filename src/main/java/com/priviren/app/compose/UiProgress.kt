@file:JvmName("UiProgress")

package com.priviren.app.compose

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/*
 * material3 CircularProgressIndicator (indeterminate) for the Java sources, with the colours as packed
 * longs, the stroke width as float dp and the cap as its int value (0 butt, 1 round, 2 square).
 */

@JvmName("CircularProgressIndicator")
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = 2,
) {
    androidx.compose.material3.CircularProgressIndicator(
        modifier = modifier, color = Color(color.toULong()), strokeWidth = Dp(strokeWidth), trackColor = Color(trackColor.toULong()),
        strokeCap = when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    )
}

/*
 * material3 LinearProgressIndicator (determinate) for the Java sources, with the same packed forms; the gap as
 * float dp. A null stop indicator keeps material3's own.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@JvmName("LinearProgressIndicator")
@Composable
fun LinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Long = ProgressIndicatorDefaults.linearColor.value.toLong(),
    trackColor: Long = ProgressIndicatorDefaults.linearTrackColor.value.toLong(),
    strokeCap: Int = 1,
    gapSize: Float = ProgressIndicatorDefaults.LinearIndicatorTrackGapSize.value,
    drawStopIndicator: (androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)? = null,
) {
    val cap = when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
    if (drawStopIndicator == null) {
        androidx.compose.material3.LinearProgressIndicator(
            progress = progress, modifier = modifier, color = Color(color.toULong()), trackColor = Color(trackColor.toULong()),
            strokeCap = cap, gapSize = Dp(gapSize),
        )
    } else {
        androidx.compose.material3.LinearProgressIndicator(
            progress = progress, modifier = modifier, color = Color(color.toULong()), trackColor = Color(trackColor.toULong()),
            strokeCap = cap, gapSize = Dp(gapSize), drawStopIndicator = drawStopIndicator,
        )
    }
}
