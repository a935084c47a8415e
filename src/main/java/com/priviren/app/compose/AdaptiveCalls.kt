package com.priviren.app.compose

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.WindowAdaptiveInfo
import androidx.compose.material3.adaptive.layout.PaneScaffoldDirective
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.material3.adaptive.navigation.NavigableListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

/**
 * Java-callable forms of the material3-adaptive calls whose JVM names are mangled (they take a Dp or a HingePolicy),
 * for ListDetailScreenKt, where R8 had inlined the library's list-detail code.
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
object AdaptiveCalls {
    /** calculatePaneScaffoldDirective(windowAdaptiveInfo) with its default HingePolicy.AvoidSeparating. */
    @JvmStatic fun calculatePaneScaffoldDirective(info: WindowAdaptiveInfo): PaneScaffoldDirective =
        androidx.compose.material3.adaptive.layout.calculatePaneScaffoldDirective(info)

    /**
     * R8's PaneScaffoldDirective.copy$default(directive, maxHorizontalPartitions, horizontalPartitionSpacerSize,
     * defaultPanePreferredWidth, mask): a set bit of the mask keeps the directive's value (bit 0: partitions,
     * bit 1: spacer, bit 4: preferred width), as in the library's copy.
     */
    @JvmStatic fun copy(d: PaneScaffoldDirective, maxHorizontalPartitions: Int, horizontalPartitionSpacerSize: Float,
                        defaultPanePreferredWidth: Float, mask: Int): PaneScaffoldDirective = d.copy(
        maxHorizontalPartitions = if (mask and 1 != 0) d.maxHorizontalPartitions else maxHorizontalPartitions,
        horizontalPartitionSpacerSize =
            if (mask and 2 != 0) d.horizontalPartitionSpacerSize else Dp(horizontalPartitionSpacerSize),
        defaultPanePreferredWidth = if (mask and 16 != 0) d.defaultPanePreferredWidth else Dp(defaultPanePreferredWidth),
    )

    /** NavigableListDetailPaneScaffold(navigator, listPane, detailPane) with the library's defaults for the rest. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic fun navigableListDetailPaneScaffold(navigator: ThreePaneScaffoldNavigator<*>, listPane: Any, detailPane: Any) {
        NavigableListDetailPaneScaffold(
            navigator as ThreePaneScaffoldNavigator<Any?>,
            remember(listPane) { paneContent(listPane) },
            remember(detailPane) { paneContent(detailPane) },
        )
    }

    /**
     * A pane as the scaffold takes it. The Java callers hand ComposableLambdaImpl instances (rememberComposableLambda);
     * Kotlin's cast to a composable function type checks the arity of the first FunctionN such an object implements
     * (Function2) and fails, so those are called through ComposableLambda's invoke.
     */
    @Suppress("UNCHECKED_CAST")
    private fun paneContent(pane: Any): @Composable ThreePaneScaffoldPaneScope.() -> Unit =
        if (pane is ComposableLambda) {
            { pane.invoke(this, currentComposer, 0) }
        } else {
            pane as @Composable ThreePaneScaffoldPaneScope.() -> Unit
        }
}
