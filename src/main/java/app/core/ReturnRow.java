/*
 * Immutable pair of a non-null label and an int value, with equals, hashCode and toString based on
 * both fields.
 */
package app.core;

public final class ReturnRow {
    public final String label;
    public final int value;

    public ReturnRow(String label, int value) {
        // A null label fails here, so equals and hashCode can dereference it without checks.
        AppUtilsKt2.checkParameterNotNull(label, "label");
        this.label = label;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof ReturnRow)) {
                return false;
            }
            ReturnRow returnRow = (ReturnRow) obj;
            String str = returnRow.label;
            if (!AppUtilsKt2.objectsEqual(this.label, str)) {
                return false;
            } else {
                return this.value == returnRow.value;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is label's hash times 31 plus the value's hash, consistent with equals. For
        // label "a" (hash 97) and value 2, that is 97*31 + 2 = 3009.
        int hashCode = this.label.hashCode() * 31;
        int intValue = Integer.hashCode(this.value);
        return hashCode + intValue;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ReturnRow(label=");
        stringBuilder.append(this.label);
        stringBuilder.append(", value=");
        int i = this.value;
        return ComposerUtils.k(stringBuilder, i, ")");
    }
}
