// R8-merged helper class: each member calls the library function it stands for.
// The Java sources call these Color functions statically under R8-merged names (Color is a long on the JVM; the
// constants are the packed values of the library's Color constants).
package app.core

import androidx.compose.ui.graphics.Color

/** Color.copy(alpha) as ColorOps.withAlpha(color, alpha). */
class ColorOps private constructor() {
    companion object {
        @JvmStatic @JvmName("withAlpha")
        fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
    }
}

/** Color.copy(alpha), Color equality and Color.Black as ColorUtils.*. */
class ColorUtils private constructor() {
    companion object {
        @JvmField
        val black: Long = Color.Black.value.toLong()

        @JvmStatic @JvmName("withAlpha")
        fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

        @JvmStatic @JvmName("colorEquals")
        fun colorEquals(a: Color, b: Color): Boolean = a == b
    }
}

/** Color.copy(alpha) and the Color constants as ColorValues.*. */
class ColorValues private constructor() {
    companion object {
        @JvmField
        val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()

        @JvmField
        val BLACK: Long = Color.Black.value.toLong()

        @JvmField
        val black: Long = Color.Black.value.toLong()

        @JvmStatic @JvmName("withAlpha")
        fun withAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)
    }
}
