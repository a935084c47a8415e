/*
 * Holds one parsed operating system command as a value: its number and its text, compared and
 * hashed field by field.
 */
package app.core;

/** An operating system command: ESC ] number ; text, ended by BEL or ESC. */
public final class OscEvent extends ParserAction {
    public final int command;
    public final String text;

    public OscEvent(int command, String text) {
        this.command = command;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OscEvent)) {
            return false;
        }
        OscEvent other = (OscEvent) o;
        // Two events are equal only when both the command number and the text match.
        return this.command == other.command && this.text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        // For example, command 0 with text t hashes to 0 * 31 + t.hashCode().
        return Integer.hashCode(this.command) * 31 + this.text.hashCode();
    }

    @Override
    public final String toString() {
        return "OscEvent(command=" + this.command + ", text=" + this.text + ")";
    }
}
