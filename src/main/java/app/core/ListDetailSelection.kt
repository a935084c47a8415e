package app.core

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.ThreePaneScaffoldNavigator
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The list-detail screen's select callback (R8-merged; the callers name its kinds FloatingSelect, CallbackFactory and
 * ListDetailSelection): the session id it gets becomes the selection ([selected], the saved key the navigator's first
 * history is built from) and the detail pane shows it ([navigator] goes to the detail pane with the id as content key,
 * launched in [scope]). Kind 0 is the floating team pane's onOpenChat (ListDetailScreenKt), kind 1 the session list's
 * onSessionSelected (PaneContent), kind 2 the detail pane's selection (ListDetailLambda).
 */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
class ListDetailSelection(
    private val scope: CoroutineScope,
    private val selected: MutableState<Any?>,
    private val navigator: ThreePaneScaffoldNavigator<Any?>,
    private val kind: Int,
) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0, 1, 2 -> {
            val id = p1 as String
            selected.value = id
            scope.launch { navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, id) }
            Unit
        }
        else -> throw IllegalStateException("ListDetailSelection kind $kind")
    }
}
