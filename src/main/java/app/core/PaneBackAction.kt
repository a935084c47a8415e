package app.core

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The list-detail screen's back action (R8-merged with the fields of [ListDetailSelection]; the callers name its
 * kinds PaneBackAction and ListDetailAction): the selection is cleared and [navigator] pops back (to the list pane),
 * launched in [scope]. Kind 0 is ListDetailScreenKt's navigateBack (the key handler's and the detail pane's), kind 1
 * the action ListDetailLambda hands the detail pane beside it (the sources show no other body for it).
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
class PaneBackAction(
    private val scope: CoroutineScope,
    private val selected: MutableState<Any?>,
    private val navigator: ThreePaneScaffoldNavigator<Any?>,
    private val kind: Int,
) : Thunk {
    override fun invoke(): Any? = when (kind) {
        0, 1 -> {
            selected.value = null
            scope.launch { navigator.navigateBack() }
            Unit
        }
        else -> throw IllegalStateException("PaneBackAction kind $kind")
    }
}
