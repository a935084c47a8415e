// R8-merged helper class: each member calls the library function it stands for.
// The Java sources call these Color functions statically under R8-merged names (Color is a long on the JVM; the
// constants are the packed values of the library's Color constants).
package app.chat

import androidx.compose.ui.graphics.Color

/** Color.copy(alpha) as ColorOps.withAlpha(alpha, color), and Color.Black. */
class ColorOps private constructor() {
    companion object {
        @JvmField
        val black: Long = Color.Black.value.toLong()

        @JvmStatic @JvmName("withAlpha")
        fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
    }
}
