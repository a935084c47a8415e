package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The soul's default avatar icon, which SoulAvatar (AppUtilsSoulSettings) paints with its brush when the soul has no
 * icon. The sources do not hold its vector; material's Filled.Star stands in (the text fallback beside it is a
 * sparkle, and Star is the nearest shape among the core icons).
 */
object SoulDefaultIcon {
    fun get(): ImageVector = Icons.Filled.Star
}
