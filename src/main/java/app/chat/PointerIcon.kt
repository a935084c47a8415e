/*
 * Wraps an integer pointer icon type with value equality: instances are equal and hash alike
 * exactly when their type numbers match.
 */
package app.chat

class PointerIconType(
    val type: Int
) : PointerIconSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is PointerIconType) {
            return false
        }

        return type == other.type
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
