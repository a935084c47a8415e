/*
 * Immutable extraction state naming the model being extracted; equality, hash and text all derive
 * from modelId alone. hashCode calls modelId.hashCode(), so it needs a non-null id, while equals
 * accepts null.
 */
package app.core;

public final class Extracting implements ExtractionState {
    public final String modelId;

    public Extracting(String str) {
        this.modelId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extracting)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.modelId, ((Extracting) obj).modelId);
    }

    public final int hashCode() {
        return this.modelId.hashCode();
    }

    public final String toString() {
        return StringBuilders.appendWithSuffix(new StringBuilder("Extracting(modelId="), this.modelId, ")");
    }
}
