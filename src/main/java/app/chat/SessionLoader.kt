/*
 * Restores a stored chat session into the view model's state flows, or sets up a fresh draft
 * without reading the database. `load` works in one pass. It copies the settings first, then takes
 * either the draft branch or the stored title, category, memory and thinking flags. It then
 * restores the model through up to three fallbacks, reads the message snapshot on the IO
 * dispatcher, loads the compact marker and publishes the trimmed message list. Last, it checks
 * whether the final agent-history entry leaves an interrupted loop that can be resumed, and every
 * exit passes through the finally block.
 */
package app.chat

import app.core.ChatViewModel
import app.core.ProviderInstance
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.CompactMarkerEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.MessageRole

/**
 * Loads a chat session into [ChatViewModel]: title, agent, memory and
 * thinking settings, the bound model, the stored messages, the agent
 * history and the latest compact marker.
 */
internal class SessionLoader(private val vm: ChatViewModel) {

    suspend fun load(scope: CoroutineScope) {
        val vm = vm

        val startMs = System.currentTimeMillis()
        println("[T-HANG-DIAG] loadSession ENTER session=${vm.sessionId} isDraft=${vm.isDraft}")
        DiagLog.log(vm.sessionId, "loadSession.enter", "isDraft=${vm.isDraft}")
        try {
            // Settings are copied before any early return, so drafts and missing sessions also get
            // the current store settings.
            vm.settingsState.value = vm.modelStore.state.value.settings
            // Draft sessions are not read from the database: pick the
            // carried or default agent instead.
            if (vm.isDraft) {
                vm.titleState.value = "New Chat"
                vm.agentState.value = null
                // Prefer the carried agent over the persisted default.
                val carriedVersion = vm.buildId
                // carriedVersion wins when it is non-null; otherwise the store's current id is
                // used, and if both are null the code falls through to restoreLastUsedModel.
                val modelId = carriedVersion ?: vm.modelStore.currentSessionId()
                val appliedFromAgent =
                    modelId?.let { vm.selectGroup(it, null) } == true
                if (appliedFromAgent && modelId != null) {
                    vm.dualState.value = modelId
                    vm.applySessionLevel(modelId)
                } else {
                    // No usable agent: fall back to the last-used model.
                    vm.restoreLastUsedModel()
                }
                // Returning inside try still runs the finally block, so busyState and the exit log
                // are set for drafts too.
                return
            }
            val loaded: ChatSessionEntity? = vm.chatRepository.sessionDao.getById(vm.sessionId)
            if (loaded == null) {
                // An unknown session id leaves the title, agent and messages untouched, but the
                // finally block still runs.
                return
            }
            vm.titleState.value = loaded.title ?: "New Chat"
            vm.agentState.value = loaded.category
            // Treat any non-zero value as memory ON.
            vm.memoryEnabledState.value = loaded.memoryEnabled != 0
            // A missing or unknown thinking override falls back to OFF.
            vm.thinkingState.value = loaded.thinkingOverride
                ?.let { runCatching { ThinkingMode.valueOf(it) }.getOrDefault(ThinkingMode.OFF) }
                ?: ThinkingMode.OFF

            // Prefer the structured `model_binding` column; sessions
            // without a usable binding fall back to the stored model id.
            var restored = vm.applyModelBinding(loaded.modelBinding)
            // Second tier: the stored modelId is looked up among all store models, and restored
            // becomes true only if its provider instance exists and is configured.
            if (!restored) {
                val all = vm.modelStore.models()
                val resolved = all.firstOrNull { it.model.id == loaded.modelId }
                if (resolved != null) {
                    vm.activeModel = resolved.model
                    vm.modelLabelState.value = resolved.model.label
                    vm.providerState.value = resolved.provider
                    val inst = vm.modelStore.providerFor(resolved.id)
                    if (inst != null) {
                        val apiKey = vm.modelStore.providerName(inst) ?: ""
                        if (vm.modelStore.isConfigured(inst)) {
                            vm.configLazy = ProviderInstance.create(
                                inst,
                                apiKey,
                                resolved.model,
                                vm.appContext,
                            )
                            vm.instanceLabelState.value =
                                if (inst.displayName.isEmpty()) resolved.model.providerLabel else inst.displayName
                            val current = vm.modelStore.currentSessionId()
                            if (current != null) {
                                val group = vm.modelStore.groupFor(current)
                                // The current id is bound to dualState only when its group lists
                                // this model's provider, so an unrelated group is not attached.
                                if (group?.providers?.contains(resolved.provider) == true) {
                                    vm.dualState.value = current
                                }
                            }
                            restored = true
                        }
                    }
                }
            }
            // Third tier: if neither the binding nor the model id restored a model, the store's
            // current group is selected instead.
            if (!restored) {
                val current = vm.modelStore.currentSessionId()
                if (current != null && vm.selectGroup(current, null)) {
                    vm.dualState.value = current
                }
            }

            val queryStartMs = System.currentTimeMillis()
            DiagLog.log(vm.sessionId, "db.query.begin", "")
            // The snapshot read runs on the IO dispatcher, and execution resumes on the caller's
            // context before any state is written.
            val snapshot = withContext(Dispatchers.IO) { vm.readMessageSnapshot() }
            val entities = snapshot.entities
            val messages = snapshot.messages
            // Derived from the snapshot's own timings rather than a fresh clock read; for example,
            // a start of 1000 with queryMs 40 and convertMs 10 gives 1050.
            val rebuildStartMs = queryStartMs + snapshot.queryMs + snapshot.convertMs
            println("[T-HANG-DIAG] loadMessages session=${vm.sessionId} count=${entities.size} tookMs=${snapshot.queryMs}")
            println("[T-HANG-DIAG] toChatMessages session=${vm.sessionId} tookMs=${snapshot.convertMs}")
            // Launched on viewModelScope rather than awaited, so syncing the entities may still be
            // running after load returns.
            vm.viewModelScope.launch(Dispatchers.IO) { vm.syncLoadedEntities(entities) }
            vm.agentHistory.addAll(snapshot.history)
            println("[T-HANG-DIAG] agentHistory rebuilt session=${vm.sessionId} tookMs=${System.currentTimeMillis() - rebuildStartMs}")

            // A failure reading the marker is logged and treated as no marker, so the messages are
            // shown untrimmed instead of the load aborting.
            val markerResult = runCatching {
                vm.compactRepository.markerDao.latestForSession(vm.sessionId)
            }
            markerResult.exceptionOrNull()?.let {
                Log.w("ChatViewModel", "latestCompactMarker failed: ${it.message}")
            }
            val marker: CompactMarkerEntity? = markerResult.getOrNull()
            vm.compactSummaryState.value = marker?.summary
            vm.lastCompactMarker = marker
            DiagLog.log(vm.sessionId, "stateflow.emit.begin", "count=${messages.size}")
            // The render limit is reset to 200 before the messages are published.
            vm.renderLimitState.value = 200
            val target = vm.messagesState
            target.value = if (marker == null) {
                messages
            } else {
                // Ids of history entries still known to the agent.
                val keptIds = buildSet {
                    for (entry in snapshot.history) {
                        val id = entry.messageId?.takeIf { it.isNotEmpty() }
                        if (id != null) add(id)
                    }
                }
                vm.trimToCompactMarker(messages, marker, entities, keptIds)
            }

            // An agent loop interrupted mid-turn can be resumed unless
            // it is still generating or running elsewhere.
            val last = vm.agentHistory.lastOrNull()
            // A session id listed in RunningSessions is running elsewhere, so no resume is offered
            // for it.
            val running = RunningSessions.ids.value.contains(vm.currentSessionId())
            if (last != null && !vm.generatingState.value && !running) {
                // A USER tail is resumable in each of its three cases, an ASSISTANT tail only when
                // it holds a ToolUseBlock, and any other role never.
                val resumable = when (last.role) {
                    MessageRole.USER -> {
                        val blocks = last.blocks
                        val allToolResults = blocks.isNotEmpty() && blocks.all { it is ToolResultBlock }
                        val isReminder = blocks.size == 1 &&
                            (blocks.first() as? TextBlock)?.text
                                ?.contains("The user stopped the previous response") == true
                        // Tool-result tails, continue reminders and plain
                        // user turns are all resumable.
                        when {
                            allToolResults -> true
                            isReminder -> true
                            else -> true
                        }
                    }
                    MessageRole.ASSISTANT -> last.blocks.any { it is ToolUseBlock }
                    else -> false
                }
                if (resumable) {
                    // resumeToken is bumped each time a resumable tail is found, so every
                    // detection carries a fresh value.
                    vm.resumeToken += 1L
                    vm.canResumeState.value = true
                    // shape only labels the log line; the branches are checked in order, so an
                    // assistant tail is tagged B before any block checks run.
                    val shape = when {
                        last.role == MessageRole.ASSISTANT -> "B/assistant-toolUse"
                        last.blocks.isNotEmpty() && last.blocks.all { it is ToolResultBlock } ->
                            "A/toolResult-tail"
                        last.blocks.size == 1 &&
                            (last.blocks.first() as? TextBlock)?.text
                                ?.contains("The user stopped the previous response") == true ->
                            "C/continue-reminder"
                        else -> "D/unanswered-user-turn"
                    }
                    Log.i(
                        "ChatViewModel",
                        "loadSession: detected interrupted agent loop, canResume=true (lastRole=${last.role} shape=$shape)",
                    )
                }
            }
        } finally {
            // Assigned in finally so it is set even when the load throws or returns early,
            // followed by the total elapsed time since startMs.
            vm.busyState.value = true
            println("[T-HANG-DIAG] loadSession EXIT session=${vm.sessionId} totalMs=${System.currentTimeMillis() - startMs}")
            DiagLog.log(vm.sessionId, "loadSession.exit", "totalMs=${System.currentTimeMillis() - startMs}")
        }
    }

}
