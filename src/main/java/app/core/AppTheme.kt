package app.core

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/** The app theme: material colours for [dark] (and the app's AetherColors from them), and the text scaled by the user's font setting. */
object AppTheme {
    @JvmStatic
    @Composable
    fun wrap(dark: Boolean, fontScale: Float, content: @Composable () -> Unit) {
        val density = LocalDensity.current
        val scheme = if (dark) darkColorScheme() else lightColorScheme()
        MaterialTheme(colorScheme = scheme) {
            CompositionLocalProvider(
                LocalDensity provides Density(density.density, density.fontScale * fontScale),
                AetherColors.Local provides AetherColors.of(scheme),
                content = content,
            )
        }
    }

    /** MaterialTheme.colorScheme read through the composer, under the names the Java callers use. */
    @JvmStatic fun colors(composer: Composer): ColorScheme = Theme.colors(composer)
    @JvmStatic fun current(composer: Composer): ColorScheme = Theme.colors(composer)
    @JvmStatic fun getColors(composer: Composer): ColorScheme = Theme.colors(composer)
    @JvmStatic fun get(composer: Composer): ColorScheme = Theme.colors(composer)
}
