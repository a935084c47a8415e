/*
 * Holds one action entry as an immutable value: a key, three descriptors (step id, target,
 * expected outcome) and four signature strings. The constructor passes the key and the four
 * signatures through checkParameterNotNull, and hashCode relies on those five being non-null by
 * calling hashCode on them directly. The other three go through Objects.hashCode instead. equals,
 * hashCode and toString all cover the same eight fields in the same order, so records built from
 * equal strings behave alike as map keys or set members.
 */
package app.core;

import java.util.Objects;

public final class ActionRecord2 {

    public final String actionKey;
    /**
     * Not checked in the constructor, so it may be null, like target and expectedOutcome.
     */
    public final String stepId;
    public final String target;
    public final String expectedOutcome;
    public final String stateSignature;
    public final String factsSignature;
    public final String verificationSignature;
    public final String planProgressSignature;

    public ActionRecord2(String actionKey, String stepId, String target, String expectedOutcome, String stateSignature,
            String factsSignature, String verificationSignature, String planProgressSignature) {
        AppUtilsKt.checkParameterNotNull(actionKey, "actionKey");
        AppUtilsKt.checkParameterNotNull(stateSignature, "stateSignature");
        AppUtilsKt.checkParameterNotNull(factsSignature, "factsSignature");
        AppUtilsKt.checkParameterNotNull(verificationSignature, "verificationSignature");
        AppUtilsKt.checkParameterNotNull(planProgressSignature, "planProgressSignature");
        this.actionKey = actionKey;
        this.stepId = stepId;
        this.target = target;
        this.expectedOutcome = expectedOutcome;
        this.stateSignature = stateSignature;
        this.factsSignature = factsSignature;
        this.verificationSignature = verificationSignature;
        this.planProgressSignature = planProgressSignature;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ActionRecord2)) return false;
        ActionRecord2 other = (ActionRecord2) obj;
        // Compares all eight fields in declaration order and stops at the first mismatch.
        return AppUtilsKt.objectsEqual(this.actionKey, other.actionKey)
                && AppUtilsKt.objectsEqual(this.stepId, other.stepId)
                && AppUtilsKt.objectsEqual(this.target, other.target)
                && AppUtilsKt.objectsEqual(this.expectedOutcome, other.expectedOutcome)
                && AppUtilsKt.objectsEqual(this.stateSignature, other.stateSignature)
                && AppUtilsKt.objectsEqual(this.factsSignature, other.factsSignature)
                && AppUtilsKt.objectsEqual(this.verificationSignature, other.verificationSignature)
                && AppUtilsKt.objectsEqual(this.planProgressSignature, other.planProgressSignature);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is ActionRecord, not the class name, so log searches must use that
        // prefix.
        sb.append("ActionRecord(actionKey=");
        sb.append(this.actionKey);
        sb.append(", stepId=");
        sb.append(this.stepId);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(", expectedOutcome=");
        sb.append(this.expectedOutcome);
        sb.append(", stateSignature=");
        sb.append(this.stateSignature);
        sb.append(", factsSignature=");
        sb.append(this.factsSignature);
        sb.append(", verificationSignature=");
        sb.append(this.verificationSignature);
        sb.append(", planProgressSignature=");
        return StringBuilders.appendAndBuild(sb, this.planProgressSignature, ")");
    }

    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, so field
        // order matters. Swapping the stepId and target values gives a different hash. Overflow
        // wraps, as int arithmetic does in Java.
        int result = this.actionKey.hashCode();
        result = result * 31
                + Objects.hashCode(this.stepId);
        result = result * 31
                + Objects.hashCode(this.target);
        result = result * 31
                + Objects.hashCode(this.expectedOutcome);
        result = result * 31
                + this.stateSignature.hashCode();
        result = result * 31
                + this.factsSignature.hashCode();
        result = result * 31
                + this.verificationSignature.hashCode();
        return result * 31
                + this.planProgressSignature.hashCode();
    }
}
