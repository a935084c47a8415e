/*
 * Immutable pair holding the visible text and the thinking text of an output, with value-based
 * equals, hashCode and toString over both strings.
 */
package app.core;

public final class Output {
    public final String visible;
    public final String thinking;

    public Output(String visibleContent, String thinkingContent) {
        this.visible = visibleContent;
        this.thinking = thinkingContent;
    }

    public final String getThinking() {
        return this.thinking;
    }

    public final String getVisible() {
        return this.visible;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Output)) return false;
        Output otherOutput = (Output) other;
        return app.core.AppUtilsKt.objectsEqual(this.visible, otherOutput.visible) && app.core.AppUtilsKt.objectsEqual(this.thinking, otherOutput.thinking);
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so hashing requires non-null visible and thinking.
        // Example: visible "a" (hash 97) and thinking "b" (hash 98) give 97 * 31 + 98 = 3105.
        int result = this.visible.hashCode();
        return result * 31 + this.thinking.hashCode();
    }

    @Override
    public final String toString() {
        return "Output(visible=" + this.visible + ", thinking=" + this.thinking + ")";
    }
}
