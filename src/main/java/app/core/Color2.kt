// R8-merged helper class: each member calls the library function it stands for.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb

/**
 * The static members of [Color] as the Java sources call them. A colour is the packed long that
 * [Color.value] holds; [box] and [unbox] convert to and from the boxed [Color] that generic code
 * (lists, states, composition locals) carries.
 */
object Color2 {
    private fun c(value: Long) = Color(value.toULong())
    private fun v(color: Color) = color.value.toLong()

    @JvmField val black: Long = v(Color.Black)
    @JvmField val BLACK: Long = v(Color.Black)
    @JvmField val defaultColor: Long = v(Color.Black)
    @JvmField val DEFAULT_COLOR: Long = v(Color.Black)
    @JvmField val iconColor: Long = v(Color.Black)
    @JvmField val base: Long = v(Color.Black)
    /** The fill of a material icon's path, SolidColor(Color.Black) (RechargeScreen's Filled.KeyboardArrowRight). */
    @JvmField val PATH_FILL: Long = v(Color.Black)
    @JvmField val white: Long = v(Color.White)
    @JvmField val WHITE: Long = v(Color.White)
    @JvmField val FOREGROUND: Long = v(Color.Gray)
    @JvmField val muted: Long = v(Color.Gray)
    @JvmField val accentColor: Long = v(Color.Green)
    @JvmField val HIGHLIGHT: Long = v(Color.Blue)
    @JvmField val transparent: Long = v(Color.Transparent)
    @JvmField val UNSPECIFIED: Long = v(Color.Unspecified)
    @JvmField val unspecified: Long = v(Color.Unspecified)
    @JvmField val unsetColor: Long = v(Color.Unspecified)
    @JvmField val DEFAULT_LONG: Long = v(Color.Unspecified)

    /** Reads that only make sure the class is initialised; the value is not used. */
    @JvmField val seed: Int = 0
    @JvmField val hashSeed: Int = 0
    @JvmField val initMarker: Int = 0
    @JvmField val initToken: Int = 0
    @JvmField val HASH_SEED: Int = 0
    @JvmField val baseHash: Int = 0
    @JvmField val defaultFlags: Int = 0

    @JvmStatic @JvmName("box") fun box(value: Long): Color? = c(value)
    @JvmStatic fun unbox(color: Any?): Long = v(color as Color)

    @JvmStatic fun describe(value: Long): String = c(value).toString()
    @JvmStatic fun formatColor(value: Long): String = c(value).toString()
    @JvmStatic fun toColorString(value: Long): String = c(value).toString()

    @JvmStatic fun equalsColor(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun colorEquals(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun colorsEqual(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun valuesEqual(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun valueEquals(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun sameColor(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun isSameColor(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun equalsImpl(a: Long, b: Long): Boolean = c(a) == c(b)
    @JvmStatic fun equalsValue(a: Long, b: Long): Boolean = c(a) == c(b)

    @JvmStatic fun withAlpha(value: Long, alpha: Float): Long = v(c(value).copy(alpha = alpha))
    @JvmStatic fun copyWithAlpha(value: Long, alpha: Float): Long = v(c(value).copy(alpha = alpha))
    @JvmStatic fun copyAlpha(value: Long, alpha: Float): Long = v(c(value).copy(alpha = alpha))

    @JvmStatic fun alpha(value: Long): Float = c(value).alpha
    @JvmStatic fun red(value: Long): Float = c(value).red
    @JvmStatic fun green(value: Long): Float = c(value).green
    @JvmStatic fun blue(value: Long): Float = c(value).blue
    @JvmStatic fun colorSpace(value: Long): ColorSpace = c(value).colorSpace
    @JvmStatic fun toArgb(value: Long): Int = c(value).toArgb()
    /** A class-initialisation read, as ColorTokens.hashCode makes it under ColorUtils (ColorUtils is Color2). */
    @JvmField val defaultBits: Int = 0

    /** Color.Black as the fill of a built material icon (MountSettingsContent's Filled.Payments), under that caller's name. */
    @JvmField val surfaceColor: Long = v(Color.Black)
}
