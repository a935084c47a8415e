/*
 * Adapts plain lambdas and nullable values to material3's TopAppBar: each slot is wrapped in a
 * composable lambda that invokes the given function with the current composer and a changed mask
 * of 0, and each missing value is swapped for a material3 default.
 */
package app.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * material3's TopAppBar under the name PreviewLambda calls it by (TopAppBars.c): title, modifier, navigation icon, actions,
 * expanded height (0 for the default), window insets and colours, each null for its default.
 */
@OptIn(ExperimentalMaterial3Api::class)
object TopAppBars {
    /**
     * expandedHeight is a raw dp number: 56f becomes Dp(56f), while 0f or any negative value takes
     * TopAppBarExpandedHeight. A null navigationIcon or actions gives a slot lambda that draws
     * nothing.
     */
    @JvmStatic
    @Composable
    fun c(
        title: Function2<Composer, Int, Any?>,
        modifier: Modifier? = null,
        navigationIcon: Function2<Composer, Int, Any?>? = null,
        actions: Function3<RowScope, Composer, Int, Any?>? = null,
        expandedHeight: Float = 0f,
        windowInsets: WindowInsets? = null,
        colors: TopAppBarColors? = null,
    ) = TopAppBar(
        title = { title.invoke(currentComposer, 0) },
        modifier = modifier ?: Modifier,
        navigationIcon = { navigationIcon?.invoke(currentComposer, 0) },
        actions = { actions?.invoke(this, currentComposer, 0) },
        expandedHeight = if (expandedHeight > 0f) Dp(expandedHeight) else TopAppBarDefaults.TopAppBarExpandedHeight,
        windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
        colors = colors ?: TopAppBarDefaults.topAppBarColors(),
    )
}
