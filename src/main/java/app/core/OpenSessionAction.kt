package app.core

import kotlinx.coroutines.CoroutineScope

/** Suspend action that moves [state] to [PanelValue.Open]. */
fun openSessionAction(state: PanelState): suspend CoroutineScope.() -> Unit = {
    state.moveTo(PanelValue.Open)
}
