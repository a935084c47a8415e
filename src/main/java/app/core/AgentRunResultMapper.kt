package app.core
import kotlinx.coroutines.flow.collect

/**
 * Maps an event-backed child-agent run onto a command result.
 *
 * Completion rules:
 *   - only `CompletedEvent` is success ([CommandResult.Success]); its output
 *     map carries a single `text` value holding `finalText.ifEmpty { text }`;
 *   - a blank `finalText` and blank streamed text map to an empty string, not
 *     an error;
 *   - every other terminal (`ErrorResult`, `InterruptedEvent`,
 *     `CancelledEvent`, `MaxTurnsEvent`, `ContextExhausted`) and a run without
 *     a terminal event is a [CommandResult.Failure] with a fixed message.
 */
internal class AgentRunResultMapper(
    private val agent: AgentContext,
    private val requestBuilder: (CommandInvocation, RunScope) -> AgentRunRequest,
) : ScopedInvocationAction {

    override suspend operator fun invoke(
        invocation: CommandInvocation,
        scope: RunScope,
    ): CommandResult {
        val request = requestBuilder(invocation, scope)
        val text = StringBuilder()
        var terminal: StopReason? = null
        var finalText: String? = null
        // This holds the last ErrorResult message. It is used only when no terminal event arrives.
        var runError: String? = null
        // Collection runs until the stream ends. A later terminal event overwrites an earlier one,
        // so the last one wins.
        agent.createStream(request).collect { event ->
            when (event) {
                is TextDelta -> text.append(event.text)
                is ErrorResult -> {
                    terminal = event
                    runError = event.message
                }
                // Tool events do not affect the result.
                is ToolStartEvent, is ToolResultEvent -> Unit
                is CompletedEvent -> {
                    terminal = event
                    // Prefer the model's final answer; fall back to the streamed text.
                    finalText = event.finalText.ifEmpty { text.toString() }
                }
                is InterruptedEvent,
                is CancelledEvent,
                is MaxTurnsEvent,
                is ContextExhausted,
                -> {
                    terminal = event
                }
            }
        }
        return when (val reason = terminal) {
            // A blank result is an empty string, not an error.
            is CompletedEvent -> CommandResult.Success(mapOf("text" to finalText.orEmpty()))
            is InterruptedEvent -> CommandResult.Failure(
                "agent run was interrupted before a final answer",
            )
            is CancelledEvent -> CommandResult.Failure("agent run was cancelled")
            is MaxTurnsEvent -> CommandResult.Failure("agent run reached the max-turn ceiling")
            is ContextExhausted -> CommandResult.Failure(
                "agent run ran out of context" +
                    reason.message?.takeIf { it.isNotBlank() }?.let { ": $it" }.orEmpty(),
            )
            is ErrorResult -> CommandResult.Failure("agent run failed: ${reason.message}")
            // A run with no terminal event reports the last streamed error message if there was
            // one, otherwise the fixed message.
            null -> CommandResult.Failure(
                runError ?: "agent run ended without a terminal event",
            )
        }
    }
}
