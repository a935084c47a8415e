/*
 * Turns a packed Compose IntSize into a new size or an offset by passing one 32-bit half through
 * the held mapper, or, for unlisted kinds, picks a navigation transition. IntSize keeps width in
 * the high 32 bits and height in the low 32, so the kind chooses which half is mapped and what is
 * rebuilt around it.
 */
package app.core

import kotlin.jvm.internal.Lambda
import androidx.navigation.compose.ComposeNavGraphNavigator.ComposeNavGraph as ComposeGraph
import androidx.navigation.compose.ComposeNavigator.Destination as ComposeDestination
import androidx.navigation.NavBackStackEntry

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
/** Maps packed sizes and offsets through [mapper] by [kind]; the last kind picks a destination's transition or falls back to [mapper]. */
class PackedLongMapper(
    val kind: Int,
    val mapper: UnaryFunction<Any?, Any?>?,
) : Lambda<Any?>(1), UnaryFunction<Any?, Any?> {
    /**
     * Kinds 1 to 8 need a non-null mapper, an IntSize input and a Number result from the mapper;
     * otherwise the cast or the non-null assertion throws.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> MappedValue(p0 as MappingSource, mapper)
        1 -> {
            val packed = (p0 as IntSize).packedValue
            val conv = mapper!!
            // Maps the width only. Example: 100x50 with a halving mapper becomes 50x50.
            val high = (conv.invoke((packed shr 32).toInt()) as Number).toInt()
            // Masking with 0xFFFFFFFF keeps the original height in the low half.
            IntSize((packed and 0xFFFFFFFFL) or (high.toLong() shl 32))
        }
        2 -> {
            val packed = (p0 as IntSize).packedValue
            val conv = mapper!!
            val low = (conv.invoke(packed.toInt()) as Number).toInt()
            // Masking the mapped height stops a negative value from sign-extending over the width
            // bits, and the shift pair clears the old height.
            IntSize((low.toLong() and 0xFFFFFFFFL) or ((packed shr 32) shl 32))
        }
        3 -> {
            val packed = (p0 as IntSize).packedValue
            val conv = mapper!!
            val high = (conv.invoke((packed shr 32).toInt()) as Number).toInt()
            IntSize((packed and 0xFFFFFFFFL) or (high.toLong() shl 32))
        }
        4 -> {
            val packed = (p0 as IntSize).packedValue
            val conv = mapper!!
            val low = (conv.invoke(packed.toInt()) as Number).toInt()
            IntSize((low.toLong() and 0xFFFFFFFFL) or ((packed shr 32) shl 32))
        }
        5 -> {
            val packed = (p0 as IntSize).packedValue
            val conv = mapper!!
            val high = (conv.invoke((packed shr 32).toInt()) as Number).toInt()
            // The offset's x is the mapped width and y is 0.
            IntOffset(high.toLong() shl 32)
        }
        6 -> {
            val packed = (p0 as IntSize).packedValue
            val conv = mapper!!
            val low = (conv.invoke(packed.toInt()) as Number).toInt()
            // The offset's x is 0 and y is the mapped height.
            IntOffset(0xFFFFFFFFL and low.toLong())
        }
        7 -> {
            val packed = (p0 as IntSize).packedValue
            val conv = mapper!!
            val high = (conv.invoke((packed shr 32).toInt()) as Number).toInt()
            IntOffset(high.toLong() shl 32)
        }
        8 -> {
            val packed = (p0 as IntSize).packedValue
            val conv = mapper!!
            val low = (conv.invoke(packed.toInt()) as Number).toInt()
            IntOffset(0xFFFFFFFFL and low.toLong())
        }
        else -> {
            val scope = p0 as TransitionScope
            val destination = (scope.entry() as NavBackStackEntry).destination as ComposeDestination
            // First transition offered by a destination in the hierarchy wins.
            var override: ContentHolder2? = null
            // Nodes are checked in the order NavHierarchy.hierarchy yields them, and graph nodes
            // never supply a transition.
            for (node in NavHierarchy.hierarchy(destination)) {
                override = when (node) {
                    is ComposeDestination -> node.transitionFactory?.invoke(scope) as ContentHolder2?
                    is ComposeGraph -> null
                    else -> null
                }
                if (override != null) break
            }
            // Falls back to the mapper when no node offers a transition, giving null if the mapper
            // is null too.
            override ?: (mapper?.invoke(scope) as ContentHolder2?)
        }
    }
}
