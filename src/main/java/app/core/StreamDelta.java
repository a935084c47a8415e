package app.core;

/**
 * One piece of an LLM's streamed reply as a provider client parses it: thinking text, tool input,
 * a completed tool call, the usage counts, or the end of the stream. Each kind is a subclass.
 */
public abstract class StreamDelta {
}
