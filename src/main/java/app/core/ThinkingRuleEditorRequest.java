/*
 * Value object describing a request to open the thinking-rule editor, with the id of an existing
 * rule (which may be null), a seed rule and a new-rule flag. equals and hashCode cover all three
 * fields.
 */
package app.core;

public final class ThinkingRuleEditorRequest {

    public final String existingId;

    public final ThinkingRule seed;

    public final boolean isNew;

    public ThinkingRuleEditorRequest(String str, ThinkingRule thinkingRule, boolean z) {
        this.existingId = str;
        this.seed = thinkingRule;
        this.isNew = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThinkingRuleEditorRequest)) {
            return false;
        }
        ThinkingRuleEditorRequest thinkingRuleEditorRequest = (ThinkingRuleEditorRequest) obj;
        if (!AppUtilsKt2.objectsEqual(this.existingId, thinkingRuleEditorRequest.existingId)) {
            return false;
        }
        // seed is dereferenced here and in hashCode, so it must not be null; existingId may be.
        return this.seed.equals(thinkingRuleEditorRequest.seed) && this.isNew == thinkingRuleEditorRequest.isNew;
    }

    @Override
    public final int hashCode() {
        String str = this.existingId;
        // The hash is (h(existingId) * 31 + h(seed)) * 31 + h(isNew), where a null existingId
        // counts as 0.
        return Boolean.hashCode(this.isNew) + ((this.seed.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return FormatUtils.appendAndClose(new StringBuilder("ThinkingRuleEditorRequest(existingId=").append(this.existingId).append(", seed=").append(this.seed)
                .append(", isNew="), this.isNew, ")");
    }
}
