/*
 * Value type pairing a rectangle with a markdown string. Equality and hashing cover both fields,
 * and toString prints both.
 */
package app.core;
import androidx.compose.ui.geometry.Rect;

public final class TextBlockEntry {
    public final Rect bounds;
    public final String markdown;

    public TextBlockEntry(Rect bounds, String str) {
        // Only markdown is null-checked. hashCode calls bounds.hashCode, so bounds must be
        // non-null before an entry is hashed.
        AppUtilsKt2.checkParameterNotNull(str, "markdown");
        this.bounds = bounds;
        this.markdown = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextBlockEntry)) {
            return false;
        }
        TextBlockEntry textblockentry = (TextBlockEntry) other;
        if (!AppUtilsKt2.objectsEqual(this.bounds, textblockentry.bounds)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.markdown, textblockentry.markdown)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.markdown.hashCode() + (this.bounds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Entry(bounds=" + this.bounds + ", markdown=" + this.markdown + ")";
    }
}
