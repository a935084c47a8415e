/*
 * Rechecks an offload setting ten seconds after it is triggered and passes the result to
 * OffloadResultHandler. The call runs on the IO dispatcher. The result is used only if the same
 * settings key is still current and the enabled flag is still false, both before and after the
 * call.
 */
package app.core
import androidx.compose.runtime.MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OffloadRecheckAction(
    private val settingsValue: MutableState<String?>,
    private val enabledState: MutableState<Boolean>,
    private val tag: String,
    private val context: Context,
    private val gateway: ProviderConfig,
    private val stateFlow: MutableState<*>,
    private val ownerFlow: MutableState<*>,
    private val scope: CoroutineScope,
    private val settings: OffloadSettings,
    private val sink: OffloadSink,
    private val keyFlow: MutableState<*>,
    private val valueFlow: MutableState<*>,
) {
    suspend operator fun invoke() {
        // A null key means there is nothing to recheck; the key is kept so a later change can be
        // detected.
        val sKey = settingsValue.value ?: return
        delay(10_000L)
        // For example, if the key changes from A to B during the wait, A's recheck stops here.
        if (settingsValue.value != sKey || enabledState.value) return
        val result = withContext(
            Dispatchers.IO,
            OffloadRecheckCall(tag, sKey, context, gateway,
                stateFlow, ownerFlow, scope, settingsValue),
        )
        // Checked again because the IO call suspends and state may change meanwhile; a stale
        // result is dropped.
        if (settingsValue.value != sKey || enabledState.value) return
        OffloadResultHandler.handle(settings, sink, keyFlow, valueFlow, settingsValue, result)
    }
}
