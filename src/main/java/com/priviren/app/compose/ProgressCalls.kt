@file:JvmName("ProgressCalls")

package com.priviren.app.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/*
 * material3's determinate LinearProgressIndicator for the Java sources (its JVM name is mangled). The
 * parameters are the library's, in its order, with the colours as packed longs, the stroke cap as its int
 * (0 butt, 1 round, 2 square) and the gap as a float of dp; the Compose compiler gives this function the
 * same trailing composer, changed and default arguments, so a caller's masks line up. Defaults are the
 * library's; a null stop-indicator lambda keeps the library's own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("linearProgressIndicator")
@Composable
fun linearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Long = ProgressIndicatorDefaults.linearColor.value.toLong(),
    trackColor: Long = ProgressIndicatorDefaults.linearTrackColor.value.toLong(),
    strokeCap: Int = -1,
    gapSize: Float = ProgressIndicatorDefaults.LinearIndicatorTrackGapSize.value,
    drawStopIndicator: (DrawScope.() -> Unit)? = null,
) {
    val cap = when (strokeCap) {
        0 -> StrokeCap.Butt
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> ProgressIndicatorDefaults.LinearStrokeCap
    }
    if (drawStopIndicator == null) {
        LinearProgressIndicator(progress, modifier, Color(color.toULong()), Color(trackColor.toULong()), cap, Dp(gapSize))
    } else {
        LinearProgressIndicator(progress, modifier, Color(color.toULong()), Color(trackColor.toULong()), cap, Dp(gapSize), drawStopIndicator)
    }
}
