/*
 * Saves a connector's draft text and refreshes the Compose state that displays it. run encrypts
 * the trimmed draft and upserts it on the IO dispatcher. It clears the draft only on success, sets
 * the status and checking flag, reloads connector info, snapshot and last error, and then calls
 * onDone.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.priviren.app.data.db.ConnectorEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConnectorSaveTask(val repo: ConnectorRepository, val connector: ConnectorEntity, val onDone: () -> Unit,
                         val draftText: MutableState<String>, val status: MutableState<String>,
                         val isChecking: MutableState<Boolean>, val connectorInfo: MutableState<ConnectorInfo?>,
                         val savedSnapshot: MutableState<String?>, val lastError: MutableState<String?>) {
    suspend fun run() {
        val id = connector.id
        val text = draftText.value.trim()
        // A null from upsert counts as failure, which leaves the draft in place so it can be saved
        // again.
        val ok = withContext(Dispatchers.IO) { repo.upsert(ConnectorUi.encrypt(id, text)) != null }
        if (ok) { draftText.value = "" }
        status.value = if (ok) "saved" else "failed"
        isChecking.value = false
        ConnectorUi.loadConnectorState(repo, connector, connectorInfo, savedSnapshot, lastError)
        onDone()
    }
}
