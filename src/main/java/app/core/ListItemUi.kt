package app.core

import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/*
 * R8-merged helper: material3 ListItem for the Java settings screens. ListItem takes its elevations
 * as Dp, so its JVM name is mangled; this takes them as float dp, with the same parameters in the
 * same order, so the callers' changed and default masks line up. The slots take the ComposableLambda the callers
 * hold (rememberComposableLambda results and ComposableSingletons fields), which javac does not take for a
 * composable function type.
 */
object ListItemUi {
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun listItem(
        headlineContent: ComposableLambda,
        modifier: Modifier? = Modifier,
        overlineContent: ComposableLambda? = null,
        supportingContent: ComposableLambda? = null,
        leadingContent: ComposableLambda? = null,
        trailingContent: ComposableLambda? = null,
        colors: ListItemColors? = ListItemDefaults.colors(),
        tonalElevation: Float = ListItemDefaults.Elevation.value,
        shadowElevation: Float = ListItemDefaults.Elevation.value,
    ) {
        ListItem(
            headlineContent as @Composable () -> Unit,
            modifier ?: Modifier,
            overlineContent as (@Composable () -> Unit)?,
            supportingContent as (@Composable () -> Unit)?,
            leadingContent as (@Composable () -> Unit)?,
            trailingContent as (@Composable () -> Unit)?,
            colors ?: ListItemDefaults.colors(),
            Dp(tonalElevation),
            Dp(shadowElevation),
        )
    }
}
