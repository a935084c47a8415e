// R8-merged helper class: each member calls the library function it stands for.
package app.core

import androidx.compose.ui.graphics.Color

object ColorValue {
    /** Color's value-class equality on the packed longs. */
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    @JvmStatic fun equalsValue(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())
    /** Color's toString for a packed color. */
    @JvmStatic fun format(value: Long): String = Color(value.toULong()).toString()
}
