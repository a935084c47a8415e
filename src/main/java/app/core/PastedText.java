/*
 * Immutable pasted-text record with an id and non-null text; equality needs both to match.
 */
package app.core;

public final class PastedText {
    public final int id;
    public final String text;

    public PastedText(int i, String str) {
        AppUtilsKt2.checkParameterNotNull(str, "text");
        this.id = i;
        this.text = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PastedText)) {
            return false;
        }
        PastedText pastedText = (PastedText) obj;
        return this.id == pastedText.id && AppUtilsKt2.objectsEqual(this.text, pastedText.text);
    }

    /**
     * Computed as 31 * hash(id) + text.hashCode(). Integer.hashCode(5) is 5, so id 5 contributes
     * 155.
     */
    public final int hashCode() {
        return this.text.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return "PastedText(id=" + this.id + ", text=" + this.text + ")";
    }
}
