/*
 * Value type pairing an annotated string with an offset mapping. Equality, hashing and toString
 * cover both fields.
 */
package app.core;

import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.input.OffsetMapping;

public final class TransformedText {
    public final OffsetMapping offsetMapping;
    public final AnnotatedString text;

    /**
     * Neither argument is null-checked, yet hashCode calls hashCode on both, so both must be set
     * before hashing.
     */
    public TransformedText(AnnotatedString text2, OffsetMapping offsetMapping2) {
        this.text = text2;
        this.offsetMapping = offsetMapping2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransformedText)) {
            return false;
        }
        TransformedText transformedText = (TransformedText) other;
        if (!AppUtilsKt2.objectsEqual(this.text, transformedText.text)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.offsetMapping, transformedText.offsetMapping)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a text hash of 2 and a mapping hash of 5 give 2 * 31 + 5 = 67.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TransformedText(text=" + this.text + ", offsetMapping=" + this.offsetMapping + ")";
    }
}
