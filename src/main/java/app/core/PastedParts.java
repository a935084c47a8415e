/*
 * Holds three lists, a model text string and a set of consumed ids as one value, compared, hashed
 * and printed over all five fields. The fields keep the caller's list and set objects themselves,
 * so later changes to those objects show through here and alter equals and hashCode.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class PastedParts {
    public final Set consumedIds;
    public final String modelText;
    public final ArrayList partsJson;
    public final ArrayList uiNames;
    public final ArrayList uiUris;

    public PastedParts(ArrayList partsJson, String modelText, ArrayList uiNames, ArrayList uiUris, Set consumedIds) {
        // Only consumedIds is checked. equals calls methods on the receiver's three lists and
        // modelText directly, so those must be non-null too.
        AppUtilsKt2.checkParameterNotNull(consumedIds, "consumedIds");
        this.partsJson = partsJson;
        this.modelText = modelText;
        this.uiNames = uiNames;
        this.uiUris = uiUris;
        this.consumedIds = consumedIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PastedParts)) {
            return false;
        }
        PastedParts pastedParts = (PastedParts) obj;
        if (!this.partsJson.equals(pastedParts.partsJson)) {
            return false;
        }
        if (!this.modelText.equals(pastedParts.modelText)) {
            return false;
        }
        if (!this.uiNames.equals(pastedParts.uiNames)) {
            return false;
        }
        if (!this.uiUris.equals(pastedParts.uiUris)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.consumedIds, pastedParts.consumedIds);
    }

    @Override
    public final int hashCode() {
        // Folds partsJson, modelText, uiNames and uiUris with multiplier 31, then adds the
        // consumedIds hash, covering all five fields equals compares.
        return this.consumedIds.hashCode() + FormatUtils.combineHash(this.uiUris, FormatUtils.combineHash(this.uiNames, BackupUtils.combineStringHash(this.partsJson.hashCode() * 31, 31, this.modelText), 31), 31);
    }

    @Override
    public final String toString() {
        return "PastedParts(partsJson=" + this.partsJson + ", modelText=" + this.modelText + ", uiNames=" + this.uiNames + ", uiUris=" + this.uiUris + ", consumedIds=" + this.consumedIds + ")";
    }
}
