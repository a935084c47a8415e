/*
 * Singleton predicate that passes itself and the model id to AppUtilsKt.matchesModelId; every
 * AllModels instance compares equal and returns the same constant hash code.
 */
package app.core;

public final class AllModels implements StringPredicate {
    public static final AllModels INSTANCE = new AllModels();

    @Override
    public boolean isValid(String modelId) {
        return AppUtilsKt.matchesModelId(this, modelId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllModels)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1769913706;
    }

    public String toString() {
        return "AllModels";
    }
}
