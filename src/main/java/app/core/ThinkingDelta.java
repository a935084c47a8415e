/*
 * A stream delta carrying one piece of text, with equality defined by that text alone. The
 * constructor passes text through checkParameterNotNull, and hashCode relies on that by calling
 * text.hashCode() directly.
 */
package app.core;

public final class ThinkingDelta extends StreamDelta {

    public final String text;

    public ThinkingDelta(String text) {
        AppUtilsKt.checkParameterNotNull(text, "text");
        this.text = text;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ThinkingDelta)) return false;
        ThinkingDelta other = (ThinkingDelta) obj;
        return AppUtilsKt.objectsEqual(this.text, other.text);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ThinkingDelta(text=");
        return StringBuilders.appendAndBuild(sb, this.text, ")");
    }

    public int hashCode() {
        return this.text.hashCode();
    }
}
