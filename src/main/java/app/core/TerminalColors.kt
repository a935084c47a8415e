package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Colours of the terminal view: the 256-colour palette (16 ANSI colours, the 6x6x6 cube and 24
 * greys), the default foreground and background, and the cursor. Colours are packed Compose colour
 * values.
 */
object TerminalColors {
    private val ansi = longArrayOf(
        0xFF000000, 0xFFCD3131, 0xFF0DBC79, 0xFFE5E510, 0xFF2472C8, 0xFFBC3FBC, 0xFF11A8CD, 0xFFE5E5E5,
        0xFF666666, 0xFFF14C4C, 0xFF23D18B, 0xFFF5F543, 0xFF3B8EEA, 0xFFD670D6, 0xFF29B8DB, 0xFFFFFFFF,
    )

    private fun pack(argb: Long): Long = Color(argb).value.toLong()

    /** Entry i of the 256-colour palette as a packed colour. */
    @JvmStatic
    fun indexed(i: Int): Long {
        val index = i.coerceIn(0, 255)
        if (index < 16) return pack(ansi[index])
        if (index < 232) {
            // 6x6x6 cube: levels 0, 95, 135, 175, 215, 255.
            val n = index - 16
            val level = { v: Int -> if (v == 0) 0 else 55 + v * 40 }
            return Color(level(n / 36), level(n / 6 % 6), level(n % 6)).value.toLong()
        }
        val grey = 8 + (index - 232) * 10
        return Color(grey, grey, grey).value.toLong()
    }

    @JvmField val palette: Array<android.graphics.Color> =
        Array(256) { android.graphics.Color.valueOf(Color(indexed(it).toULong()).toArgb()) }

    @JvmField val foregroundColor: Long = pack(0xFFD4D4D4)
    @JvmField val backgroundColor: Long = pack(0xFF1E1E1E)
    @JvmField val cursorColor: Long = pack(0xFFAEAFAD)

    /**
     * The colour a cell spec stands for. Null is the default foreground or background; bold text in
     * one of the 8 normal colours is drawn in its bright variant.
     */
    @JvmStatic
    fun resolve(spec: TerminalColor?, foreground: Boolean, bold: Boolean): Long = when (spec) {
        null -> if (foreground) foregroundColor else backgroundColor
        is IndexedColor -> indexed(if (foreground && bold && spec.index < 8) spec.index + 8 else spec.index)
        is RgbColor -> Color(spec.red.coerceIn(0, 255), spec.green.coerceIn(0, 255), spec.blue.coerceIn(0, 255)).value.toLong()
        else -> if (foreground) foregroundColor else backgroundColor
    }
}
