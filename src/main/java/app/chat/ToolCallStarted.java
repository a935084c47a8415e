/*
 * Event that marks the start of a tool call by id and name, with value-style equality, hashing and
 * text.
 */
package app.chat;
import app.core.Messages;

public final class ToolCallStarted implements ToolEvent {
    public final String name;
    public final String thoughtSignature;
    public final String id;

    /**
     * thoughtSignature is always null for objects built here.
     */
    public ToolCallStarted(String id, String name) {
        CommonUtils.checkNotNullParameter(id, "id");
        CommonUtils.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.thoughtSignature = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolCallStarted)) {
            return false;
        }
        ToolCallStarted toolCallStarted = (ToolCallStarted) obj;
        if (!CommonUtils.areEqual(this.id, toolCallStarted.id)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.name, toolCallStarted.name)) {
            return false;
        }
        if (!CommonUtils.areEqual(this.thoughtSignature, toolCallStarted.thoughtSignature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null thoughtSignature adds 0 to the hash.
        int hashCode = Messages.combine(this.id.hashCode() * 31, 961, this.name);
        String str = this.thoughtSignature;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The label and the empty args entry are fixed text, independent of any field.
        StringBuilder append = new StringBuilder("ToolCallStartedWithId(id=").append(this.id).append(", name=").append(this.name).append(", args=, thoughtSignature=");
        return TextFormat.appendAndEnd(append, this.thoughtSignature, ")");
    }
}
