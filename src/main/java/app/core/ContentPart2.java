package app.core;

/**
 * A part of a message in the model's history: text, image data, a tool call, a tool result. Each
 * kind is a subclass.
 */
public abstract class ContentPart2 {
    public ContentPart2() {
    }
}
