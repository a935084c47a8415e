package app.core

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.priviren.app.service.AgentForegroundService
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Process-wide UI state shared between the activity, the chat screens and the agent service:
 * the chat sessions present on screen (which keep [AgentForegroundService] running), the active
 * task set, camera flags and the app-state event stream.
 */
object AppState {
    /** Application context, set by AetherApp at start; null before that. */
    @JvmField
    @Volatile
    var appContext: Context? = null

    @JvmField
    val instance: AppState = this

    /** Ids of the chat sessions currently present (open in the UI). */
    @JvmField
    val presence: MutableState<Set<String>> = mutableStateOf(emptySet())

    /** Ids of the tasks currently running; the activity keeps the screen awake while it is non-empty. */
    @JvmField
    val activeTaskState: MutableState<Set<String>> = mutableStateOf(emptySet())

    @JvmField
    val cameraActive: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val cameraLaunched: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val sharedState: MutableState<Boolean> = mutableStateOf(false)

    /** Greater than zero while the import (share target) selector is open. */
    @JvmField
    val isImportSelectorOpen: MutableIntState = mutableIntStateOf(0)

    /** App-state events for the activity. */
    @JvmField
    val state: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 16)

    @JvmStatic
    fun isServiceRunning(): Boolean = AgentForegroundService.running

    @JvmStatic
    fun getNotificationId(): Int = AgentForegroundService.idCounter.get()

    @JvmStatic
    fun getNotificationText(): String {
        val count = presence.value.size
        return if (count == 1) "1 session active" else "$count sessions active"
    }

    /** Re-posts the service notification for the current presence set. */
    @JvmStatic
    fun refreshService() {
        AgentForegroundService.current?.refresh(getNotificationText())
    }

    /** Removes [sessionId] from the presence set; the service stops when no session is left. */
    @JvmStatic
    fun untrack(sessionId: String) {
        val current = presence.value
        if (sessionId !in current) return
        presence.value = current - sessionId
        Log.d("SessionTracker", "Presence removed: " + sessionId + " (present total: " + presence.value.size + ")")
        if (presence.value.isEmpty()) {
            val context = appContext ?: return
            context.stopService(Intent(context, AgentForegroundService::class.java))
        } else {
            refreshService()
        }
    }
}
