/*
 * Immutable rule record with a kind, a scope predicate, an optional reasoning effort value, an
 * optional reasoning echo, a label and an id. copyRule builds a changed copy: bits in a mask
 * choose which fields come from the source instead of the arguments, and reasoningEcho and id
 * always come from the source. Equality, hashing and the text form cover all six fields.
 */
package app.core;

public final /* data */ class ThinkingRule {
    public final RuleKind kind;
    public final StringPredicate scope;
    public final ReasoningEffortValue wireFormat;
    public final ReasoningEcho reasoningEcho;
    public final String label;
    public final String id;

    /**
     * Convenience constructor: mask bit 8 replaces the given echo with null, and the id is always
     * left empty. Example: with mask 8 a non-null echo is dropped, while with mask 0 it is kept.
     */
    public ThinkingRule(RuleKind kind, StringPredicate stringMatcher, ReasoningEffortValue reasoningEffortValue,
            ReasoningEcho reasoningEcho, String label, int mask) {
        this(kind, stringMatcher, reasoningEffortValue,
                (mask & 8) != 0 ? null : reasoningEcho,
                label, "");
    }

    public static ThinkingRule copyRule(ThinkingRule source, RuleKind kind, StringPredicate stringMatcher,
            ReasoningEffortValue reasoningEffortValue, String label, int mask) {
        // Mask bits: 1 keeps the source kind, 2 the source scope, 4 the source effort value, and
        // 16 the source label; bit 8 is not read here. Example: mask 17 copies kind and label from
        // the source and uses the scope and effort value given as arguments.
        if ((mask & 1) != 0) {
            kind = source.kind;
        }
        if ((mask & 2) != 0) {
            stringMatcher = source.scope;
        }
        if ((mask & 4) != 0) {
            reasoningEffortValue = source.wireFormat;
        }
        ReasoningEcho reasoningEcho = source.reasoningEcho;
        if ((mask & 16) != 0) {
            label = source.label;
        }
        // The id and echo are never replaced, so a copy keeps the source's identity.
        String id = source.id;
        source.getClass();
        // After the mask is applied, a null kind, scope, label or id fails the call. The effort
        // value may stay null.
        AppUtilsKt2.checkParameterNotNull(kind, "kind");
        AppUtilsKt2.checkParameterNotNull(stringMatcher, "scope");
        AppUtilsKt2.checkParameterNotNull(label, "label");
        AppUtilsKt2.checkParameterNotNull(id, "id");
        return new ThinkingRule(kind, stringMatcher, reasoningEffortValue, reasoningEcho, label, id);
    }

    public ThinkingRule(RuleKind kind, StringPredicate stringMatcher, ReasoningEffortValue reasoningEffortValue,
            ReasoningEcho reasoningEcho, String label, String id) {
        // Only label and id are checked here, although hashCode and toString read kind and scope
        // too.
        AppUtilsKt2.checkParameterNotNull(label, "label");
        AppUtilsKt2.checkParameterNotNull(id, "id");
        this.kind = kind;
        this.scope = stringMatcher;
        this.wireFormat = reasoningEffortValue;
        this.reasoningEcho = reasoningEcho;
        this.label = label;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThinkingRule)) {
            return false;
        }
        ThinkingRule other = (ThinkingRule) obj;
        if (this.kind != other.kind) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.scope, other.scope)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.wireFormat, other.wireFormat)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.reasoningEcho, other.reasoningEcho)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.label, other.label)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.kind.hashCode();
        int i = ((result * 31) + this.scope.hashCode()) * 31;
        ReasoningEffortValue wireFormat = this.wireFormat;
        // A null effort value or echo adds 0 to the hash, in line with equals treating two nulls
        // as equal.
        int iHashCode = ((i + (wireFormat == null ? 0 : wireFormat.hashCode())) * 31) + (this.reasoningEcho != null ? this.reasoningEcho.hashCode() : 0);
        // The label is folded in next, and the id's hash is added last.
        return this.id.hashCode() + BackupUtils.combineStringHash(iHashCode * 31, 31, this.label);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThinkingRule(kind=");
        sb.append(this.kind);
        sb.append(", scope=");
        sb.append(this.scope);
        sb.append(", wireFormat=");
        sb.append(this.wireFormat);
        sb.append(", reasoningEcho=");
        sb.append(this.reasoningEcho);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", id=");
        return StringBuilderUtils.appendSuffix(sb, this.id, ")");
    }
}
