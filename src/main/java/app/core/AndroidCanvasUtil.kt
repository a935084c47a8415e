package app.core

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

/**
 * Access to the Android [Canvas] behind a Compose canvas.
 */
internal object AndroidCanvasUtil {
    /** Fails with a cast error if [canvas] is not an AndroidCanvas. */
    fun asAndroidCanvas(canvas: androidx.compose.ui.graphics.Canvas): Canvas =
        canvas.nativeCanvas

    /** Shared Canvas without a backing bitmap. */
    val scratchCanvas = Canvas()
}
