/*
 * Immutable heading value with a numeric level and non-null text. Both fields decide equality,
 * hashing and the text form.
 */
package app.core;

public final class HeadingNode extends AbstractMediaElement {
    public final int level;
    public final String content;

    public HeadingNode(int level, String content) {
        AppUtilsKt2.checkParameterNotNull((Object) content, "content");
        this.level = level;
        this.content = content;
    }

    @Override
    public final String toString() {
        return "Heading(level=" + this.level + ", content=" + this.content + ')';
    }

    @Override
    public final int hashCode() {
        // Folds in level first, then content. Level 2 with content "A" gives 2 * 31 + 65 = 127.
        int result = Integer.hashCode(this.level);
        return (result * 31) + this.content.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HeadingNode)) return false;
        HeadingNode heading = (HeadingNode) other;
        return this.level == heading.level && AppUtilsKt2.objectsEqual(this.content, heading.content);
    }
}
