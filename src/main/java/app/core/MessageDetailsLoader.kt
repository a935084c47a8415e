/*
 * Fills the editor's Compose states from one scheduled task, which is fetched on the IO
 * dispatcher. The task's target becomes a run mode, and its model becomes a binding JSON and a
 * label. load is the entry point. It writes the plain field states first, then the mode and id
 * states, then the binding states, and last reads the session id state back to look up a title.
 * parseBindingLabel and findModelOption are called only from load, and they read provider data
 * through owner.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONObject

// Loads a scheduled task by id into the editor states, then resolves the title of its target session.
class MessageDetailsLoader(
    private val entryId: String?,
    private val owner: WalletViewModel,
    private val loadingState: MutableState<Any?>,
    private val onEmpty: Thunk,
    private val labelState: MutableState<Any?>,
    private val promptState: MutableState<Any?>,
    private val repeatModeState: MutableState<Any?>,
    private val customDaysState: MutableState<Any?>,
    private val hourState: MutableState<Any?>,
    private val minuteState: MutableState<Any?>,
    private val enabledState: MutableState<Any?>,
    private val createdAtState: MutableState<Any?>,
    private val lastFiredAtState: MutableState<Any?>,
    private val lastPreviewState: MutableState<Any?>,
    private val lastSessionState: MutableState<Any?>,
    private val startDateState: MutableState<Any?>,
    private val endDateState: MutableState<Any?>,
    private val modeState: MutableState<Any?>,
    private val sessionIdState: MutableState<Any?>,
    private val messageIdState: MutableState<Any?>,
    private val bindingJsonState: MutableState<Any?>,
    private val modelBindingState: MutableState<Any?>,
    private val titleState: MutableState<Any?>,
) {
    /**
     * Sets loadingState to true on each path that finishes normally, except a missing task, where
     * only onEmpty runs.
     */
    suspend fun load() {
        val loadedEntryId = entryId
        if (loadedEntryId == null) {
            loadingState.value = true
            return
        }
        // The lookup runs on the IO dispatcher and its result is cast to a nullable ScheduledTask.
        val task = CoroutineLauncher.runOn(DispatcherHolder2.io, TaskLookup(owner, loadedEntryId, null)) as ScheduledTask?
        if (task == null) {
            onEmpty.invoke()
            return
        }
        labelState.value = task.label
        promptState.value = task.prompt
        repeatModeState.value = task.repeatMode
        customDaysState.value = task.customDays
        hourState.value = task.timeOfDayHour
        minuteState.value = task.timeOfDayMinute
        enabledState.value = task.enabled
        createdAtState.value = task.createdAt
        lastFiredAtState.value = task.lastFiredAt
        lastPreviewState.value = task.lastResultPreview
        lastSessionState.value = task.lastResultSessionId
        startDateState.value = task.startDateMs
        endDateState.value = task.endDateMs
        // NEW sets only the mode. FOLLOW_UP also copies the session id, and RERUN copies both the
        // session and message ids. Branches that skip an id state leave it as it was.
        when (val target = task.targetMode) {
            NewTaskTarget -> modeState.value = TaskRunMode.NEW
            is FollowUpTaskTarget -> {
                modeState.value = TaskRunMode.FOLLOW_UP
                sessionIdState.value = target.sessionId
            }
            is RerunTaskTarget -> {
                modeState.value = TaskRunMode.RERUN
                sessionIdState.value = target.sessionId
                messageIdState.value = target.messageId
            }
            else -> throw kotlin.NoWhenBranchMatchedException()
        }
        val binding = task.modelBinding
        if (binding != null) {
            bindingJsonState.value = binding
            modelBindingState.value = parseBindingLabel(binding)
        } else {
            // With no stored binding, the model id is matched against owner.modelOptions(). If
            // nothing matches, both binding states keep their earlier values.
            task.modelId?.let { id ->
                val option = findModelOption(id)
                if (option != null) {
                    // For example, entry id e1 gives {"type":"entry","entryId":"e1"}, the shape
                    // that parseBindingLabel reads.
                    bindingJsonState.value = "{\"type\":\"entry\",\"entryId\":\"${option.entryId}\"}"
                    modelBindingState.value = option.displayName
                }
            }
        }
        // Read from the state rather than the task, so for a NEW target any session id already
        // held there is still used.
        val sessionId = sessionIdState.value as String?
        if (sessionId == null) {
            loadingState.value = true
            return
        }
        // Only the first 100 sessions from the recent-sessions lookup are searched. No match sets
        // the title to null.
        val session = (CoroutineLauncher.runOn(DispatcherHolder2.io, RecentSessionsLookup(owner, 100, null)) as Iterable<*>)
            .firstOrNull { (it as SessionSummary).id == sessionId } as SessionSummary?
        titleState.value = session?.title
        loadingState.value = true
    }

    // Resolves the label for a "group" or "entry" binding; blank or unreadable bindings give null.
    private fun parseBindingLabel(json: String): String? {
        if (json.isBlank()) return null
        // Any exception from parsing, casts or repository calls becomes null.
        return runCatching {
            val obj = JSONObject(json)
            // optString returns an empty string for a missing key, so an absent type goes to else
            // and takeIf drops absent ids. The entry case yields the entry config's model id, not
            // a display name.
            when (obj.optString("type")) {
                "group" -> obj.optString("groupId").takeIf { it.isNotEmpty() }
                    ?.let { owner.requireApp().container.providerRepository.findGroup(it)?.name }
                "entry" -> obj.optString("entryId").takeIf { it.isNotEmpty() }
                    ?.let { entryId ->
                        val entries = (owner.requireApp().container.providerRepository.configs.state as MutableStateFlow<*>).value as ProviderConfig
                        (entries.modelEntries.firstOrNull { (it as ModelEntry3).id == entryId } as ModelEntry3?)?.config()?.modelId
                    }
                else -> null
            }
        }.getOrNull()
    }

    /**
     * Returns the first option with an equal model id, or null.
     */
    private fun findModelOption(modelId: String): ModelOption? =
        owner.modelOptions().firstOrNull { it.modelId == modelId }
}
