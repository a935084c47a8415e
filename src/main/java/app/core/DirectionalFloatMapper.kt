/*
 * Sends one float through the config's scrollByOffset function as the y part of a packed offset
 * whose x is zero, and returns the y it gives back. On a reversed vertical axis the value is
 * negated both going in and coming out.
 */
package app.core

class DirectionalFloatMapper(
    private val settings: ScrollCaptureSource
) {
    suspend fun map(value: Float): Float {
        val cfg = settings.configSource.holder
        val nestedConsumer = checkNotNull(
            cfg.values.get(ConfigKeys.scrollByOffset) as (suspend (PackedOffset) -> PackedOffset)?
        )
        val reverse = (cfg.require(SettingKeys.verticalScrollAxisRange) as ScrollAxisRange).reversed
        val boundedInput = if (reverse) -value else value
        // Packs x = 0 into the high 32 bits and the input as y into the low 32 bits
        val packed =
            (0.0f.toRawBits().toLong() shl 32) or
                (boundedInput.toRawBits().toLong() and 0xffffffffL)
        val out = nestedConsumer(PackedOffset(packed)).packedValue
        // The low 32 bits of the result hold y.
        val dy = Float.fromBits(out.toInt())
        return if (reverse) -dy else dy
    }
}
