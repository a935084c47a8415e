/*
 * Immutable record of twelve fields with value equality: two attempts are equal only when every
 * field, including timing and token counts, matches. Only taskId and outcome go through
 * checkParameterNotNull; the other strings are stored as given, and hashCode treats admission,
 * spec, signature and reason as 0 when null.
 */
package app.core;

// One recorded attempt at generating a verifier for a task.
public final class VerifierGenerationAttempt {
    public final String taskId;
    /**
     * Attempt number, the only field with a getter here, although every field is public and final.
     */
    public final int attempt;
    public final String taskKind;
    public final String outcome;
    public final String admission;
    public final String spec;
    public final String signature;
    public final String reason;
    /**
     * Token counts and latency are stored as given; nothing in this class checks their range.
     */
    public final int tokensIn;
    public final int tokensOut;
    public final long latencyMs;
    public final long createdAt;

    /**
     * Parameters come in declaration order, which is also the order used by equals, hashCode and
     * toString.
     */
    public VerifierGenerationAttempt(String taskId, int attempt, String taskKind, String outcome, String admission, String spec, String signature, String reason, int tokensIn, int tokensOut, long latencyMs, long createdAt) {
        AppUtilsKt2.checkParameterNotNull(taskId, "taskId");
        AppUtilsKt2.checkParameterNotNull(outcome, "outcome");
        this.taskId = taskId;
        this.attempt = attempt;
        this.taskKind = taskKind;
        this.outcome = outcome;
        this.admission = admission;
        this.spec = spec;
        this.signature = signature;
        this.reason = reason;
        this.tokensIn = tokensIn;
        this.tokensOut = tokensOut;
        this.latencyMs = latencyMs;
        this.createdAt = createdAt;
    }

    public final int getAttempt() {
        return this.attempt;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifierGenerationAttempt)) {
            return false;
        }
        VerifierGenerationAttempt verifierGenerationAttempt = (VerifierGenerationAttempt) other;
        String str = verifierGenerationAttempt.taskId;
        // Strings go through objectsEqual and the int and long fields are compared by value, so
        // latencyMs or createdAt alone can make otherwise identical attempts unequal.
        if (!AppUtilsKt2.objectsEqual(this.taskId, str) || this.attempt != verifierGenerationAttempt.attempt || !AppUtilsKt2.objectsEqual(this.taskKind, verifierGenerationAttempt.taskKind) || !AppUtilsKt2.objectsEqual(this.outcome, verifierGenerationAttempt.outcome) || !AppUtilsKt2.objectsEqual(this.admission, verifierGenerationAttempt.admission) || !AppUtilsKt2.objectsEqual(this.spec, verifierGenerationAttempt.spec) || !AppUtilsKt2.objectsEqual(this.signature, verifierGenerationAttempt.signature) || !AppUtilsKt2.objectsEqual(this.reason, verifierGenerationAttempt.reason) || this.tokensIn != verifierGenerationAttempt.tokensIn || this.tokensOut != verifierGenerationAttempt.tokensOut || this.latencyMs != verifierGenerationAttempt.latencyMs || this.createdAt != verifierGenerationAttempt.createdAt) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String admission = this.admission;
        String spec = this.spec;
        String signature = this.signature;
        String reason = this.reason;
        // Folds taskId, attempt, taskKind and outcome into a base, each step multiplying by 31.
        int base = HashUtils.combineStringHash(HashUtils.combineStringHash(Formatter2.combineIntHash(this.attempt, this.taskId.hashCode() * 31, 31), 31, this.taskKind), 31, this.outcome);
        // The four nullable strings come next with 0 for null, then tokensIn, tokensOut and
        // latencyMs; createdAt is added last without a further multiply, so the fold follows field
        // order.
        return Long.hashCode(this.createdAt) + FormatUtils.combineLongHash(Formatter2.combineIntHash(this.tokensOut, Formatter2.combineIntHash(this.tokensIn, (((((((base + (admission == null ? 0 : admission.hashCode())) * 31) + (spec == null ? 0 : spec.hashCode())) * 31) + (signature == null ? 0 : signature.hashCode())) * 31) + (reason == null ? 0 : reason.hashCode())) * 31, 31), 31), 31, this.latencyMs);
    }

    public final String toString() {
        // Fields appear in declaration order under their own names, and appendLongAndSuffix adds
        // createdAt followed by the closing parenthesis.
        StringBuilder builder = new StringBuilder("VerifierGenerationAttempt(taskId=");
        builder.append(this.taskId);
        builder.append(", attempt=");
        builder.append(this.attempt);
        builder.append(", taskKind=");
        builder.append(this.taskKind);
        builder.append(", outcome=");
        builder.append(this.outcome);
        builder.append(", admission=");
        builder.append(this.admission);
        builder.append(", spec=");
        builder.append(this.spec);
        builder.append(", signature=");
        builder.append(this.signature);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", tokensIn=");
        builder.append(this.tokensIn);
        builder.append(", tokensOut=");
        builder.append(this.tokensOut);
        builder.append(", latencyMs=");
        builder.append(this.latencyMs);
        builder.append(", createdAt=");
        return FormatUtils.appendLongAndSuffix(this.createdAt, ")", builder);
    }
}
