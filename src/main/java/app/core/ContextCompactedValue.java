package app.core;

/**
 * An event of the agent loop as the chat screen and the task runner observe it: an assistant
 * message starting or streaming, a tool call starting, running or finishing, the context being
 * compacted, a budget warning or block, a question for the user, the plan changing, the task
 * finishing, and so on. Each event is its own class implementing this interface.
 */
public interface ContextCompactedValue {
}
