/*
 * An immutable value holding four nullable strings. Equality compares all four, hashCode combines
 * them with factor 31 and treats null as 0, and toString lists every field. For example, with only
 * label "a" set, the hash is 97, the hash code of "a", since the null fields contribute 0 at each
 * step.
 */
package app.core;

public final class ModelChoice {
    public final String entryId;
    public final String modelId;
    public final String providerInstanceId;
    public final String label;

    public ModelChoice(String entryId, String modelId, String providerInstanceId, String label) {
        this.entryId = entryId;
        this.modelId = modelId;
        this.providerInstanceId = providerInstanceId;
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelChoice)) return false;
        ModelChoice choice = (ModelChoice) other;
        // Null fields compare equal to null, so two choices with all fields null are equal.
        return AppUtilsKt2.objectsEqual(this.entryId, choice.entryId) && AppUtilsKt2.objectsEqual(this.modelId, choice.modelId) && AppUtilsKt2.objectsEqual(this.providerInstanceId, choice.providerInstanceId) && AppUtilsKt2.objectsEqual(this.label, choice.label);
    }

    @Override
    public int hashCode() {
        String entry = this.entryId;
        int hash = (entry == null ? 0 : entry.hashCode()) * 31;
        String model = this.modelId;
        int hash2 = (hash + (model == null ? 0 : model.hashCode())) * 31;
        String provider = this.providerInstanceId;
        int hash3 = (hash2 + (provider == null ? 0 : provider.hashCode())) * 31;
        String text = this.label;
        // Each earlier partial hash has already been multiplied by 31 before the next field is
        // added, so the field order changes the result.
        return hash3 + (text != null ? text.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ModelChoice(entryId=");
        sb.append(this.entryId);
        sb.append(", modelId=");
        sb.append(this.modelId);
        sb.append(", providerInstanceId=");
        sb.append(this.providerInstanceId);
        sb.append(", label=");
        return StringBuilders.appendAndClose(sb, this.label, ")");
    }
}
