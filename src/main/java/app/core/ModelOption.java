/*
 * Immutable value describing one selectable model: an entry id, a model id, a display name and a
 * provider label, all required to be non-null. Equality, hashing and the text form each cover
 * exactly these four fields, in declaration order.
 */
package app.core;

public final /* data */ class ModelOption {
    public final String entryId;
    public final String modelId;
    public final String displayName;
    public final String providerLabel;

    public ModelOption(String entryId, String modelId, String displayName, String providerLabel) {
        // A null argument fails construction, so every field can later be used without null
        // checks.
        AppUtilsKt2.checkParameterNotNull(entryId, "entryId");
        AppUtilsKt2.checkParameterNotNull(modelId, "modelId");
        AppUtilsKt2.checkParameterNotNull(displayName, "displayName");
        AppUtilsKt2.checkParameterNotNull(providerLabel, "providerLabel");
        this.entryId = entryId;
        this.modelId = modelId;
        this.displayName = displayName;
        this.providerLabel = providerLabel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ModelOption)) return false;
        ModelOption other = (ModelOption) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!AppUtilsKt2.objectsEqual(this.entryId, other.entryId)) return false;
        if (!AppUtilsKt2.objectsEqual(this.modelId, other.modelId)) return false;
        if (!AppUtilsKt2.objectsEqual(this.displayName, other.displayName)) return false;
        if (!AppUtilsKt2.objectsEqual(this.providerLabel, other.providerLabel)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.entryId.hashCode();
        // The hash starts from entryId, folds in modelId and displayName with multiplier 31, and
        // adds providerLabel last. It uses the same four fields as equals.
        int hash = BackupUtils.combineStringHash(BackupUtils.combineStringHash(result * 31, 31, this.modelId), 31, this.displayName);
        return this.providerLabel.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ModelOption(entryId=");
        sb.append(this.entryId);
        sb.append(", modelId=");
        sb.append(this.modelId);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", providerLabel=");
        // Produces text such as ModelOption(entryId=a, modelId=b, displayName=c, providerLabel=d).
        return StringBuilderUtils.appendSuffix(sb, this.providerLabel, ")");
    }
}
