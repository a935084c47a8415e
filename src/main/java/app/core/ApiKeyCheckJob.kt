/*
 * Checks an API key for one provider and writes the outcome into Compose state. If there is no
 * provider, or checking is switched off, it clears the result. Otherwise it raises loading, runs
 * ModelConfig.probeApiKey on the IO dispatcher and stores its answer.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApiKeyCheckJob(
    private val provider: ProviderConfig?,
    private val enabled: MutableState<Boolean>,
    private val result: MutableState<UiState?>,
    private val loading: MutableState<Boolean>,
    private val context: Context,
) {
    suspend fun run() {
        if (provider == null) {
            result.value = null
            return
        }
        if (!(enabled.value)) {
            result.value = null
            return
        }
        loading.value = true
        try {
            val r = withContext(Dispatchers.IO) {
                ModelConfig.probeApiKey(context)
            }
            result.value = r
        } finally {
            loading.value = false
        }
    }
}
