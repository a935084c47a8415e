/*
 * Holds the outcome of a consolidation pass: the accepted, superseded and rejected lists, how many
 * experiences were processed, and whether the budget ran out. Equality, hashing and the text form
 * all use these five fields.
 */
package app.core;

import java.util.ArrayList;

public final class ConsolidationResult {
    public final ArrayList accepted;
    public final boolean budgetExhausted;
    public final int processedExperiences;
    public final ArrayList rejected;
    public final ArrayList superseded;

    /**
     * The arguments come in the order accepted, superseded, rejected, count, budget flag. This is
     * not the field declaration order, so callers must follow this order rather than the field
     * list.
     */
    public ConsolidationResult(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, int i, boolean z) {
        this.accepted = arrayList;
        this.superseded = arrayList2;
        this.rejected = arrayList3;
        this.processedExperiences = i;
        this.budgetExhausted = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsolidationResult)) {
            return false;
        }
        ConsolidationResult consolidationResult = (ConsolidationResult) obj;
        // The lists are compared element by element through ArrayList.equals, so two results built
        // from different list instances with equal contents are equal.
        return this.accepted.equals(consolidationResult.accepted) && this.superseded.equals(consolidationResult.superseded) && this.rejected.equals(consolidationResult.rejected) && this.processedExperiences == consolidationResult.processedExperiences && this.budgetExhausted == consolidationResult.budgetExhausted;
    }

    @Override
    public final int hashCode() {
        // Chains accepted, superseded, rejected and the processed count through the hash helpers
        // with a factor of 31, then adds the flag's hash. It uses the same fields as equals, so
        // equal results hash alike.
        return Boolean.hashCode(this.budgetExhausted) + OutlineHelpers.combineIntHash(this.processedExperiences, FormatUtils.combineHash(this.rejected, FormatUtils.combineHash(this.superseded, this.accepted.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConsolidationResult(accepted=");
        sb.append(this.accepted);
        sb.append(", superseded=");
        sb.append(this.superseded);
        sb.append(", rejected=");
        sb.append(this.rejected);
        sb.append(", processedExperiences=");
        sb.append(this.processedExperiences);
        sb.append(", budgetExhausted=");
        return FormatUtils.appendClosing(sb, this.budgetExhausted, ")");
    }
}
