/*
 * A stream delta carrying a piece of thinking text; it is compared, hashed and printed by that
 * text alone.
 */
package app.chat;
import app.core.StreamDelta;

public final class ThinkingDelta extends StreamDelta {
    public final String text;

    public ThinkingDelta(String str) {
        // The text is checked for null up front, so hashCode can call it directly.
        CoreUtils.checkNotNullParameter(str, "text");
        this.text = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThinkingDelta)) {
            return false;
        }
        return CoreUtils.areEqual(this.text, ((ThinkingDelta) obj).text);
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        return TextFormat.appendAndClose(new StringBuilder("ThinkingDelta(text="), this.text, ")");
    }
}
