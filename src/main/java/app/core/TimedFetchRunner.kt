/*
 * Combines snapshots of troubleFlag with the view model's status flow through FetchInputCombiner.
 * It collects the result with a FetchAction built from the view model, the settings, the
 * preferences and the given scope, and run suspends for as long as that collection lasts.
 */
package app.core

import app.core.QU
import app.core.T9
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

class TimedFetchRunner(
    private val viewModel: ChatViewModel,
    private val troubleFlag: MutableState<Any?>,
    private val metricsEventBus: MessageListState,
    private val settingsSource: State<Boolean>,
    private val dependencies: LocationAccess,
    private val stayOpenPref: MutableState<Any?>,
    private val startFrameNanos: MutableState<Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        // snapshotFlow emits only when troubleFlag's value changes, and combine produces nothing
        // until both sources have emitted at least once.
        val inputs = combine(
            snapshotFlow { troubleFlag.value },
            viewModel.statusFlow,
            FetchInputCombiner(3, 0, null)
        )
        // Conflated and debounced by 120 ms before the fetch action sees it
        QU.j(QU.m(T9(4, inputs)), -1)
            .debounce(120L)
            .collect(
                FetchAction(
                    viewModel,
                    metricsEventBus,
                    settingsSource,
                    dependencies,
                    scope,
                    stayOpenPref,
                    startFrameNanos
                )
            )
    }
}
