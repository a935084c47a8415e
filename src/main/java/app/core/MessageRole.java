package app.core;

/** Who wrote a message of the model's history; label is the name the context excerpts show. */
public enum MessageRole {
    USER("用户"),
    ASSISTANT("助手");

    public final String label;

    MessageRole(String label) {
        this.label = label;
    }
}
