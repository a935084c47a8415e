package app.core

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/*
 * R8-merged helper: material3 ListItem for the Java settings screens. ListItem takes its elevations
 * as Dp, so its JVM name is mangled; this takes them as float dp, with the same parameters in the
 * same order, so the callers' changed and default masks line up.
 */
object ListItemUi {
    @JvmStatic
    @Composable
    fun listItem(
        headlineContent: @Composable () -> Unit,
        modifier: Modifier? = Modifier,
        overlineContent: (@Composable () -> Unit)? = null,
        supportingContent: (@Composable () -> Unit)? = null,
        leadingContent: (@Composable () -> Unit)? = null,
        trailingContent: (@Composable () -> Unit)? = null,
        colors: ListItemColors? = ListItemDefaults.colors(),
        tonalElevation: Float = ListItemDefaults.Elevation.value,
        shadowElevation: Float = ListItemDefaults.Elevation.value,
    ) {
        ListItem(
            headlineContent,
            modifier ?: Modifier,
            overlineContent,
            supportingContent,
            leadingContent,
            trailingContent,
            colors ?: ListItemDefaults.colors(),
            Dp(tonalElevation),
            Dp(shadowElevation),
        )
    }
}
