/*
 * ContentPart2 variant carrying one text string, which the constructor checks with
 * checkParameterNotNull. Equality and hashing depend on the text alone, so two items with the same
 * string behave as one in sets and maps.
 */
package app.core;

public final class TextItem extends ContentPart2 {
    public final String text;

    public TextItem(String text) {
        super();
        AppUtilsKt2.checkParameterNotNull(text, "text");
        this.text = text;
    }

    @Override
    public final String toString() {
        return "Text(text=" + this.text + ")";
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextItem)) {
            return false;
        } else {
            TextItem item = (TextItem) other;
            if (!AppUtilsKt2.objectsEqual(this.text, item.text)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
