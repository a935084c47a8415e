package app.core

import app.core.DataSource2 as ModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the system prompt, stops for a provider that needs OAuth,
 * marks the chat as streaming and launches the stream.
 */
class ResumeStreamJob(
    private val viewModel: ChatViewModel,
    private val result: ModelProvider,
) {
    suspend fun run(scope: CoroutineScope) {
        val systemPrompt = viewModel.buildSystemPrompt()

        // The prompt is already built; the OAuth prompt applies only to OAuth providers needing
        // it.
        if (result is AnthropicProvider) {
            if (result.oauth) {
                AppServices3.requireOauthPrompt()
            }
        }

        AppLogger.d("ChatVMStream", "resume _isStreaming=true (sid=${viewModel.resolveSessionId()})")
        // Set before launching, so streaming shows as active before any response arrives.
        viewModel.isStreaming.value = true
        // Not awaited: run returns at once, and the stream's job stays in activeJob.
        viewModel.activeJob = scope.launch(Dispatchers.IO) {
            viewModel.streamResponse(result, systemPrompt)
        }
    }
}
