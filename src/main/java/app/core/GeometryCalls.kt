// R8-merged helper classes: each member calls the library function it stands for.
// The Java sources call getters of Compose's value classes (TextRange, FocusDirection, Size, Constraints: a long or
// an int on the JVM) statically under R8-merged names.
package app.core

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Constraints

/** TextRange's min, max, length and collapsed. */
class TextRanges private constructor() {
    companion object {
        @JvmStatic @JvmName("min")
        fun min(range: TextRange): Int = range.min

        @JvmStatic @JvmName("max")
        fun max(range: TextRange): Int = range.max

        @JvmStatic @JvmName("length")
        fun length(range: TextRange): Int = range.length

        @JvmStatic @JvmName("isCollapsed")
        fun isCollapsed(range: TextRange): Boolean = range.collapsed
    }
}

/** FocusDirection equality. */
class FocusDirections private constructor() {
    companion object {
        @JvmStatic @JvmName("matches")
        fun matches(direction: FocusDirection, other: FocusDirection): Boolean = direction == other

        @JvmStatic @JvmName("hasDirection")
        fun hasDirection(direction: FocusDirection, other: FocusDirection): Boolean = direction == other
    }
}

/** Size.minDimension. */
class Float5 private constructor() {
    companion object {
        @JvmStatic @JvmName("getMinDimension")
        fun getMinDimension(size: Size): Float = size.minDimension
    }
}

/** Constraints' minWidth, maxWidth, minHeight and maxHeight. */
class ConstraintsHelper private constructor() {
    companion object {
        @JvmStatic @JvmName("minWidth")
        fun minWidth(constraints: Constraints): Int = constraints.minWidth

        @JvmStatic @JvmName("maxWidth")
        fun maxWidth(constraints: Constraints): Int = constraints.maxWidth

        @JvmStatic @JvmName("minHeight")
        fun minHeight(constraints: Constraints): Int = constraints.minHeight

        @JvmStatic @JvmName("maxHeight")
        fun maxHeight(constraints: Constraints): Int = constraints.maxHeight
    }
}
