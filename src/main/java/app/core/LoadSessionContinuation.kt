/*
 * Restores a chat session into a ChatViewModel when it is opened. For a stored session it reads
 * the session row, then sets team bot, room, member and workspace state, the thinking level and
 * the model client. It then loads messages on the IO dispatcher, applies any compaction marker,
 * publishes the message list and checks whether the last agent turn can be resumed. For a draft it
 * only sets a fresh title and picks a bot or the last used model. The finally block sets
 * isAwaitingAI and records timing on every exit, including early returns and exceptions.
 */
package app.core
import com.priviren.app.data.model.ThinkingLevel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.priviren.app.data.db.ChatSessionEntity
import com.priviren.app.data.db.CompactMarkerEntity
import com.priviren.app.data.db.TeamBotEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Load and display a specific session, fully restoring bot and model state.
 */
internal suspend fun CoroutineScope.loadSession(viewModel: ChatViewModel) {
        val loadStartTime = System.currentTimeMillis()
        println("[T-HANG-DIAG] loadSession ENTER session=${viewModel.sessionId} isDraft=${viewModel.isDraft}")
        PerfTracker.record(viewModel.sessionId, "loadSession.enter", "isDraft=${viewModel.isDraft}")

        // The try makes the finally block run even when the missing-session return below fires or
        // a step throws.
        try {
            val toolRunner = viewModel.toolRunner
            val yoloState = toolRunner.sessionState.value
            // The yolo flag is copied from the tool runner's current state before branching, so
            // drafts and stored sessions both pick it up.
            viewModel.yoloEnabled.value = yoloState.yoloEnabled

            if (!viewModel.isDraft) {
                // If no row exists for this id, the function returns with earlier UI state
                // untouched; only the finally block still runs.
                val session: ChatSessionEntity =
                    viewModel.repository.database.getSessionById(viewModel.sessionId) ?: return

                // Without a bot, all team-related state is cleared so values from a previously
                // opened bot session do not carry over.
                if (session.botId == null) {
                    viewModel.selectedTeamBot.value = null
                    viewModel.toolMode = "inherit"
                    viewModel.roomId = null
                    viewModel.teamMember.value = null
                    viewModel.teamWorkspace.value = null
                } else {
                    val bot: TeamBotEntity? = viewModel.teamBotStore?.botForSession(viewModel.sessionId)
                    viewModel.selectedTeamBot.value = bot
                    viewModel.toolMode = bot?.toolMode ?: "inherit"
                    viewModel.roomId = session.roomId
                    // The member lookup needs both a room id and a resolved bot; if either is
                    // missing the member is null.
                    viewModel.teamMember.value =
                        if (session.roomId != null && bot != null) {
                            viewModel.teamMemberStore?.findMember(session.roomId, bot.id)
                        } else {
                            null
                        }
                    DebugLog.d(
                        "TeamTask",
                        "open session=${viewModel.sessionId} room=${session.roomId} bot=${bot?.id?.take(8)}"
                    )
                    // bindSession and onSessionOpened are called only on the bot branch, after the
                    // member is set and before the workspace lookup.
                    viewModel.bindSession(viewModel.sessionId)
                    viewModel.onSessionOpened()
                    viewModel.teamWorkspace.value =
                        if (session.roomId != null && bot != null) {
                            viewModel.teamWorkspaceStore?.findWorkspace(session.roomId, bot.id)
                        } else {
                            null
                        }
                }

                viewModel.sessionTitle.value = session.title ?: "New Chat"
                viewModel.activeSessionId.value = session.category
                // The flag is stored as an integer and any nonzero value counts as enabled, e.g. 0
                // gives false and 1 gives true; the toggle is synced right after it is set.
                viewModel.memoryEnabled.value = session.memoryEnabled != 0
                viewModel.syncMemoryToggle()
                // Unknown or missing overrides fall back to OFF
                viewModel.thinkingLevel.value = session.thinkingOverride?.let { override ->
                    runCatching { ThinkingLevel.valueOf(override) }.getOrNull()
                } ?: ThinkingLevel.OFF

                // The stored binding is tried first and modelId is the second path. That path
                // applies and remembers the model even when the provider is missing or
                // unconfigured, but then modelRestored stays false and the fallback bot below
                // runs.
                var modelRestored = viewModel.restoreModelBinding(session.modelBinding)
                if (!modelRestored) {
                    val choice = viewModel.resolveModel(session.modelId)
                    if (choice != null) {
                        viewModel.applyModel(choice.model)
                        viewModel.modelConfig.value = choice.model.config
                        viewModel.rememberModelChoice(choice)
                        val provider = toolRunner.findProvider(choice.providerId)
                        if (provider != null) {
                            // A missing credential becomes an empty string; whether a client is
                            // built depends only on isConfigured.
                            val credential = toolRunner.credentialFor(provider) ?: ""
                            if (toolRunner.isConfigured(provider)) {
                                viewModel.setClient(
                                    LlmClients.create(provider, credential, choice.model, viewModel.appContext)
                                )
                                // An empty provider label falls back to the model's display name.
                                viewModel.modelLabel.value =
                                    if (provider.label.isEmpty()) choice.model.displayName else provider.label
                                val botName = toolRunner.getBotName()
                                if (botName != null) {
                                    val botConfig = toolRunner.botConfig(botName)
                                    // The bot is queued for selection only if its config lists
                                    // this model id; a null config or null list compares as not
                                    // true and is skipped.
                                    if (botConfig?.modelIds?.contains(choice.modelId) == true) {
                                        viewModel.pendingBotSelection.value = botName
                                    }
                                }
                                modelRestored = true
                            }
                        }
                    }
                }
                // Runs when neither the stored binding nor the modelId path produced a configured
                // client.
                if (!modelRestored) {
                    val botName = toolRunner.getBotName()
                    if (botName != null && viewModel.selectFallbackBot(botName, null)) {
                        viewModel.pendingBotSelection.value = botName
                    }
                }

                val queryStart = System.currentTimeMillis()
                PerfTracker.record(viewModel.sessionId, "db.query.begin", "")
                // The coroutine suspends here until the snapshot is read and converted on the IO
                // dispatcher.
                val loaded = withContext(Dispatchers.IO) { viewModel.loadMessageSnapshot() }
                val entities = loaded.entities
                var uiMessages = loaded.uiMessages
                // Estimates when conversion ended. For example, queryStart 1000 with loadMs 40 and
                // convertMs 10 gives 1050, so the logged history time covers only the work after
                // that point.
                val historyStart = queryStart + loaded.loadMs + loaded.convertMs
                println("[T-HANG-DIAG] loadMessages session=${viewModel.sessionId} count=${entities.size} tookMs=${loaded.loadMs}")
                println("[T-HANG-DIAG] toChatMessages session=${viewModel.sessionId} tookMs=${loaded.convertMs}")
                // processLoadedEntities is launched in viewModelScope and not awaited, so it runs
                // alongside the rest of this function and can outlive it.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.processLoadedEntities(entities)
                }
                // addAll appends to agentHistory; nothing in this function clears it first.
                viewModel.agentHistory.addAll(loaded.agentHistory)
                println("[T-HANG-DIAG] agentHistory rebuilt session=${viewModel.sessionId} tookMs=${System.currentTimeMillis() - historyStart}")

                // A failing marker query is logged and treated as no marker, so loading continues
                // with an uncompacted list.
                val markerResult = runCatching {
                    viewModel.repository.database.latestCompactMarker(viewModel.sessionId)
                }
                markerResult.exceptionOrNull()?.let { error ->
                    Log.w("ChatViewModel", "latestCompactMarker failed: ${error.message}")
                }
                val marker: CompactMarkerEntity? = markerResult.getOrNull()
                viewModel.compactSummary.value = marker?.summary
                viewModel.compactMarker = marker
                PerfTracker.record(viewModel.sessionId, "stateflow.emit.begin", "count=${uiMessages.size}")
                // The visible window is reset to 200 messages before the new list is published.
                viewModel.visibleMessageLimit.value = 200
                val messagesFlow = viewModel.messages
                if (marker != null) {
                    // Collects ids of rebuilt agent history messages, skipping null or empty ids,
                    // for applyCompactMarker to use.
                    val historyIds = buildSet {
                        for (message in loaded.agentHistory) {
                            message.id?.takeIf { it.isNotEmpty() }?.let { add(it) }
                        }
                    }
                    uiMessages = viewModel.applyCompactMarker(uiMessages, marker, entities, historyIds)
                }
                // The list is emitted once, after any marker rewrite.
                messagesFlow.value = uiMessages

                // Detect an agent loop that was interrupted before it finished
                val lastMessage = viewModel.agentHistory.lastOrNull()
                // The resume check is skipped while a generation is running or this owner's stream
                // is still active.
                val streamActive = ActiveStreams.isActive(viewModel.streamOwnerId)
                if (lastMessage != null && !viewModel.isGenerating.value && !streamActive) {
                    // For a USER last message the three flags cover every case, because
                    // isUnansweredUserTurn is true exactly when the other two are false, so any
                    // USER tail is resumable. ASSISTANT is resumable only with a ToolUseBlock, and
                    // other roles never are.
                    val resumable = when (lastMessage.role) {
                        MessageRole.USER -> {
                            val content = lastMessage.content
                            // The isNotEmpty check matters because all on an empty list is true;
                            // an empty USER message falls into the unanswered-turn case instead.
                            val isToolResultTail = content.isNotEmpty() && content.all { it is ToolResultBlock }
                            val isContinueReminder = content.size == 1 &&
                                (content.first() as? TextBlock)?.text
                                    ?.startsWith("The user stopped the previous response") == true
                            val isUnansweredUserTurn = !isToolResultTail && !isContinueReminder
                            isToolResultTail || isContinueReminder || isUnansweredUserTurn
                        }
                        MessageRole.ASSISTANT -> lastMessage.content.any { it is ToolUseBlock }
                        else -> false
                    }
                    if (resumable) {
                        viewModel.prepareResume()
                        viewModel.canResume.value = true
                        // The shape label is used only in the log and repeats the tests above in
                        // the same order, with unanswered turn as the catch-all.
                        val shape = when {
                            lastMessage.role == MessageRole.ASSISTANT -> "B/assistant-toolUse"
                            lastMessage.content.isNotEmpty() &&
                                lastMessage.content.all { it is ToolResultBlock } -> "A/toolResult-tail"
                            lastMessage.content.size == 1 &&
                                (lastMessage.content.first() as? TextBlock)?.text
                                    ?.startsWith("The user stopped the previous response") == true -> "C/continue-reminder"
                            else -> "D/unanswered-user-turn"
                        }
                        Log.i(
                            "ChatViewModel",
                            "loadSession: detected interrupted agent loop, canResume=true (lastRole=${lastMessage.role} shape=$shape)"
                        )
                    }
                }
            } else {
                // For drafts: populate UI state directly.
                // No prior session data — everything starts fresh.
                viewModel.sessionTitle.value = "New Chat"
                // Drafts have no stored category, so the active session id is cleared.
                viewModel.activeSessionId.value = null

                // Use saved bot name, or the default one
                val targetBot = viewModel.savedBotName ?: toolRunner.getBotName()
                // Stays false when no bot name is known, which sends the draft to
                // restoreLastModel.
                var validFallback = false
                if (targetBot != null) {
                    validFallback = viewModel.selectFallbackBot(targetBot, null)
                    if (validFallback) {
                        viewModel.pendingBotSelection.value = targetBot
                        // The selected model is synced to the bot only after selectFallbackBot
                        // accepts it.
                        viewModel.syncSelectedModel(targetBot)
                    }
                }
                if (!validFallback) {
                    viewModel.restoreLastModel()
                }
            }
        } finally {
            // isAwaitingAI is set to true on every exit path, including the missing-session return
            // and thrown exceptions.
            viewModel.isAwaitingAI.value = true
            println("[T-HANG-DIAG] loadSession EXIT session=${viewModel.sessionId} totalMs=${System.currentTimeMillis() - loadStartTime}")
            PerfTracker.record(viewModel.sessionId, "loadSession.exit", "totalMs=${System.currentTimeMillis() - loadStartTime}")
        }
}
