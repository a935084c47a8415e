/*
 * Immutable record of an entry id, a model display name and an optional modality label. It has
 * field-wise equality, a folded hash and an Entry(...) string.
 */
package app.core;

public final class ModelEntry {
    public final String entryId;
    public final String modalityLabel;
    public final String modelDisplayName;

    /**
     * entryId and modelDisplayName are checked as non-null parameters; modalityLabel is not
     * checked and may be null.
     */
    public ModelEntry(String entryId2, String modelDisplayName2, String modalityLabel2) {
        AppUtilsKt2.checkParameterNotNull(entryId2, "entryId");
        AppUtilsKt2.checkParameterNotNull(modelDisplayName2, "modelDisplayName");
        this.entryId = entryId2;
        this.modelDisplayName = modelDisplayName2;
        this.modalityLabel = modalityLabel2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModelEntry)) {
            return false;
        }
        ModelEntry rq = (ModelEntry) other;
        // Fields are compared in declaration order of the record's meaning (id, name, label), and
        // the first mismatch returns false.
        if (!AppUtilsKt2.objectsEqual(this.entryId, rq.entryId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.modelDisplayName, rq.modelDisplayName)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.modalityLabel, rq.modalityLabel);
    }

    @Override
    public final int hashCode() {
        // Starts from entryId's hash times 31, folds in modelDisplayName through
        // combineStringHash, then adds the label's hash, or 0 when the label is null.
        return BackupUtils.combineStringHash(this.entryId.hashCode() * 31, 31, this.modelDisplayName) + (this.modalityLabel == null ? 0 : this.modalityLabel.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("Entry(entryId=").append(this.entryId).append(", modelDisplayName=").append(this.modelDisplayName)
                .append(", modalityLabel="), this.modalityLabel, ")");
    }
}
