package app.core

import kotlinx.serialization.SerializersCacheKt

/** Lazily computes a value from [items]; [kind] selects which one. */
class SerializerLookup(private val kind: Int, private val items: List<Any?>) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 0 needs at least three items with an Int third, or it throws.
        0 -> items[2] as Int
        1 -> items.size
        2 -> SerializersCacheKt.c(items)
        else -> SerializersCacheKt.f(items)
    }
}
