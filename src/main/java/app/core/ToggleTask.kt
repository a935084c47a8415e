package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The accessibility repair row's work when Shizuku is ready (StateAction kind 23; missing from the first commit, written
 * from that caller): the first commit's AccessibilityRecovery.repairViaShizuku, which writes the service back into the
 * enabled list. [running] is cleared when it ends, [failed] set when a write did not land. Built like a compiled
 * suspend lambda, the continuation first.
 */
class ToggleTask(
    completion: Continuation<*>?,
    private val running: MutableState<Boolean>,
    private val failed: MutableState<Boolean>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        failed.value = !AccessibilityRecovery.repairViaShizuku(context)
        running.value = false
    }
}
