/*
 * Immutable result of loading thinking rules; it compares and hashes all four fields, so two loads
 * with the same content are equal.
 */
package app.core;

import java.util.List;

// Value holder for loaded thinking rules.
public final class LoadedThinkingRules {
    public final List custom;
    public final List customIds;
    /**
     * Must be non-null: unlike the other fields, it is compared by calling its own equals method.
     */
    public final Object builtIns;
    /**
     * May be null; in that case hashCode adds 0 for it.
     */
    public final String sampleModelId;

    public LoadedThinkingRules(List custom, List customIds, List builtIns, String sampleModelId) {
        AppUtilsKt2.checkParameterNotNull(custom, "custom");
        AppUtilsKt2.checkParameterNotNull(customIds, "customIds");
        this.custom = custom;
        this.customIds = customIds;
        this.builtIns = builtIns;
        this.sampleModelId = sampleModelId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadedThinkingRules)) {
            return false;
        }
        LoadedThinkingRules other = (LoadedThinkingRules) obj;
        if (!AppUtilsKt2.objectsEqual(this.custom, other.custom)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.customIds, other.customIds)) {
            return false;
        }
        if (!this.builtIns.equals(other.builtIns)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.sampleModelId, other.sampleModelId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds custom, customIds and builtIns with the 31 multiplier in field order, then adds
        // the hash of sampleModelId.
        int hashCode = HashUtils.combineObjectHash(FormatUtils.combineListHash(this.custom.hashCode() * 31, 31, this.customIds), 31, this.builtIns);
        String str = this.sampleModelId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("LoadedThinkingRules(custom=").append(this.custom).append(", customIds=").append(this.customIds).append(", builtIns=").append(this.builtIns).append(", sampleModelId="), this.sampleModelId, ")");
    }
}
