/*
 * Sends a revert request for one audit entry on the IO dispatcher and writes the answer into a
 * Compose state as a title and message. A reply with ok true shows the fixed success texts; any
 * other reply shows its reason, or defaultReason when it has none.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RemoteResultFetcher(
    private val successTitle: String,
    private val successMessage: String,
    private val failureTitle: String,
    private val defaultReason: String,
    private val source: ConfigAuditEntry,
    private val resultState: MutableState<RevertMessage?>,
) {
    suspend fun fetch() {
        val json: JSONObject = withContext(Dispatchers.IO) {
            requestRevert(source)
        }
        resultState.value = if (json.optBoolean("ok", false)) {
            RevertMessage(successTitle, successMessage)
        } else {
            RevertMessage(failureTitle, json.optString("reason", defaultReason))
        }
    }
}
