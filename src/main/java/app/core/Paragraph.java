/*
 * Media element holding one text body; two Paragraph instances are equal, hash alike and print
 * alike exactly when their content strings are equal.
 */
package app.core;

public final class Paragraph extends AbstractMediaElement {
    public final String content;

    public Paragraph(String content) {
        AppUtilsKt2.checkParameterNotNull(content, "content");
        this.content = content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Paragraph)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.content, ((Paragraph) other).content);
    }

    @Override
    public final int hashCode() {
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        // Produces Paragraph(content=<text>) through StringBuilders.appendText.
        return StringBuilders.appendText(new StringBuilder("Paragraph(content="), this.content, ")");
    }
}
