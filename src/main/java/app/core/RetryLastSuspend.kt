/*
 * Prepares a retry of the last chat turn and launches the streaming job. When history is non-null,
 * it truncates the session's messages at the last assistant row's sortOrder. Then, for an enabled
 * OAuthState client, it finds the provider instance of the last model entry and fetches a valid
 * access token. If that token changed, it rebuilds the client in streamRef and viewModel.provider.
 * The finally block resets isStreaming whenever setup ends before the job is launched.
 */
package app.core

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Suspend tail of ChatViewModel.retryLast: cleans up persisted messages, refreshes OAuth token, then launches streaming.
class RetryLastSuspend(private val viewModel: ChatViewModel, private val history: LLMMessage?, private val streamRef: StateHolder3) {

    suspend operator fun invoke(scope: CoroutineScope) {
        var launched = false
        try {
            // activeSessionId is used when non-empty and sessionId otherwise. The same id is used
            // for both loading and truncating.
            val capturedSid = viewModel.activeSessionId.takeIf { it.isNotEmpty() } ?: viewModel.sessionId
            val repo = viewModel.chatRepository
            val continuation = history
            if (continuation == null) {
                // Tail is user(tool_result): leave the DB untouched.
                Logger.d("ChatVMStream", "retryLast: agentHistory tail was user(tool_result) — no DB cleanup needed")
            } else {
                // Remove the trailing assistant row before retrying.
                val msgs = repo.loadMessages(capturedSid)
                val target = msgs.lastOrNull { it.role == "assistant" }
                if (target != null) {
                    val cutoff = target.sortOrder
                    repo.truncateMessages(capturedSid, cutoff)
                    Logger.d("ChatVMStream", "retryLast: deleted trailing assistant row sortOrder=$cutoff, kept $cutoff prior rows")
                }
            }
            // For OAuth providers, refresh the token before retrying.
            val retryState = streamRef.value
            // Any exception during the refresh is logged and swallowed, so setup continues with
            // the existing client.
            if (retryState is OAuthState && retryState.enabled) {
                try {
                    val lastId = viewModel.lastEntryIdState.value
                    val retryEntry: ModelEntry3? = if (lastId != null) {
                        (viewModel.repository.providerState.value as ProviderConfig).modelEntries.firstOrNull { it.modelId == lastId }
                    } else null
                    val retryInstance: ProviderInstance? = if (retryEntry != null) {
                        (viewModel.repository.providerState.value as ProviderConfig).instances.firstOrNull { it.id == retryEntry.providerId }
                    } else null
                    if (retryInstance != null) {
                        val credentialStore = credentialStoreFor(viewModel.appContext, retryInstance)
                        val freshToken = credentialStore?.validAccessToken()
                        // Only a non-null token that differs from the stored one triggers putToken
                        // and a client rebuild.
                        if (freshToken != null && freshToken != viewModel.repository.getToken(retryInstance.id)) {
                            viewModel.repository.putToken(retryInstance.id, freshToken)
                            val activeE = viewModel.activeEntry
                            // When activeEntry is null, the rebuilt client reuses the current
                            // client's source.
                            streamRef.value = createModelClient(retryInstance, freshToken, activeE ?: streamRef.value.source, viewModel.appContext)
                            viewModel.provider = streamRef.value
                        }
                    }
                } catch (e: Exception) { Log.w("ChatViewModel", "OAuth token refresh failed: ${e.message}") }
            }

            val systemPrompt = viewModel.buildSystemPrompt()
            val authCheck = streamRef.value
            // If an enabled OAuthState client is still present here, either requireOauthPrompt or
            // the error() after it throws. Setup then aborts, and finally clears isStreaming.
            if (authCheck is OAuthState && authCheck.enabled) {
                ClaudeOAuthProvider.requireOauthPrompt()
                error("Unreachable")
            }
            // This is set before launching, so finally leaves isStreaming alone for a job that is
            // about to run.
            launched = true
            viewModel.activeJob = scope.launch(Dispatchers.Main) {
                retryStreamBlock(viewModel, streamRef, systemPrompt).invoke(this)
            }
        } finally {
            if (!launched) {
                Logger.d("ChatVMStream", "retryLast _isStreaming=false (setup aborted)")
                viewModel.isStreaming.value = false
            }
        }
    }
}
