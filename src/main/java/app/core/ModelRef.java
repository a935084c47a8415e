/*
 * An immutable value of three nullable strings identifying a model, with equality over all three
 * fields, a 31-based hash treating null as 0, and a toString listing each field. Two refs with all
 * fields null are equal and hash to 0.
 */
package app.core;

public final class ModelRef {
    public final String entryId;
    public final String modelId;
    public final String providerInstanceId;

    public ModelRef(String entryId, String modelId, String providerInstanceId) {
        this.entryId = entryId;
        this.modelId = modelId;
        this.providerInstanceId = providerInstanceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModelRef)) return false;
        ModelRef ref = (ModelRef) other;
        return AppUtilsKt2.objectsEqual(this.entryId, ref.entryId) && AppUtilsKt2.objectsEqual(this.modelId, ref.modelId) && AppUtilsKt2.objectsEqual(this.providerInstanceId, ref.providerInstanceId);
    }

    @Override
    public int hashCode() {
        String entry = this.entryId;
        int hash = (entry == null ? 0 : entry.hashCode()) * 31;
        String model = this.modelId;
        int hash2 = (hash + (model == null ? 0 : model.hashCode())) * 31;
        String provider = this.providerInstanceId;
        // The last field is added without a trailing multiply, the same pattern used by
        // ModelChoice.
        return hash2 + (provider != null ? provider.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ModelRef(entryId=");
        sb.append(this.entryId);
        sb.append(", modelId=");
        sb.append(this.modelId);
        sb.append(", providerInstanceId=");
        return StringBuilders.appendAndClose(sb, this.providerInstanceId, ")");
    }
}
