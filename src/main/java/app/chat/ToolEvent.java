package app.chat;

/**
 * An event of a streamed tool call: ToolCallStarted, ToolInputDelta, TokenUsageUpdatedEvent.
 */
public interface ToolEvent {
}
