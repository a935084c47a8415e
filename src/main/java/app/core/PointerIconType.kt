/*
 * Pointer icon value whose equality and hash depend only on the integer type, matching only
 * instances of exactly this class.
 */
package app.core

class PointerIconType(val type: Int) : ModelDefaults {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false
        other as PointerIconType
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
