/*
 * Holds numbered single-argument functions in one class: invoke casts its argument to the type its
 * index expects and acts on it, and the companion exposes each index as a shared instance. Indexes
 * without a branch do nothing and return Unit.
 */
package app.core

import android.content.res.Resources
import androidx.compose.ui.platform.AbstractComposeView
import kotlin.jvm.internal.Lambda

class SingleArgLambdas(arity: Int, val index: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val r: Any = Unit
        // A wrong argument type throws ClassCastException, and only the branches that return give
        // a value other than Unit.
        when (index) {
            // Disposal is skipped when the view is not attached to a window.
            0 -> { val v = p1 as AbstractComposeView; if (v.isAttachedToWindow) v.disposeComposition() }
            3 -> return (p1 as ValueHolder).value
            4 -> return (p1 as ValueHolder).state.current()
            5 -> BoundsProperties.setIntProperty(p1 as MutableIntBounds, 3)
            6 -> (p1 as MutableIntBounds).set(BoundsKeys.flag, true)
            7 -> return true
            // Night mode: UI_MODE_NIGHT_MASK equals UI_MODE_NIGHT_YES
            8 -> return ((p1 as Resources).configuration.uiMode and 0x30) == 32
            9 -> return true
            // Expects at least three elements, in the order Int, Int, Boolean; a shorter list
            // throws IndexOutOfBoundsException.
            17 -> {
                val list = p1 as List<*>
                val first = list[0] as Int
                val second = list[1] as Int
                val flag = list[2] as Boolean
                return RestoredValue(first, second, flag)
            }
        }
        return r
    }

    companion object {
        /**
         * Every instance is built with arity 1, and the second argument picks its branch in
         * invoke.
         */
        @JvmField val DISPOSE_IF_ATTACHED = SingleArgLambdas(1, 0)
        @JvmField val EMPTY_SEMANTICS = SingleArgLambdas(1, 1)
        @JvmField val IGNORE_KEY = SingleArgLambdas(1, 2)
        @JvmField val HOLDER_VALUE = SingleArgLambdas(1, 3)
        @JvmField val HOLDER_STATE_VALUE = SingleArgLambdas(1, 4)
        @JvmField val SET_INT_PROPERTY = SingleArgLambdas(1, 5)
        @JvmField val SET_FLAG = SingleArgLambdas(1, 6)
        @JvmField val ALWAYS_TRUE = SingleArgLambdas(1, 7)
        @JvmField val IS_NIGHT_MODE = SingleArgLambdas(1, 8)
        @JvmField val ANY_RESOURCES_TRUE = SingleArgLambdas(1, 9)
        @JvmField val IGNORE_LIST = SingleArgLambdas(1, 10)
        @JvmField val IGNORE_INT = SingleArgLambdas(1, 11)
        @JvmField val IGNORE_LIST_SECONDARY = SingleArgLambdas(1, 12)
        @JvmField val IGNORE_INT_SECONDARY = SingleArgLambdas(1, 13)
        @JvmField val IGNORE_ITEM = SingleArgLambdas(1, 14)
        @JvmField val EMPTY_SEMANTICS_SECONDARY = SingleArgLambdas(1, 15)
        @JvmField val EMPTY_SEMANTICS_TERTIARY = SingleArgLambdas(1, 16)
        @JvmField val RESTORE_VALUE = SingleArgLambdas(1, 17)
        @JvmField val IGNORE_KEY_SECONDARY = SingleArgLambdas(1, 18)
    }
}
