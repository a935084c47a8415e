/*
 * Immutable result pairing a step id with its criterion verification, with value equality, hashing
 * and toString.
 */
package app.core;

public final class VerifiedStep implements Marker7 {
    public final CriterionVerification verification;
    public final String stepId;

    public VerifiedStep(String stepId, CriterionVerification verification) {
        // stepId must not be null; verification is stored without a check.
        AppUtilsKt2.checkParameterNotNull(stepId, "stepId");
        this.stepId = stepId;
        this.verification = verification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerifiedStep)) {
            return false;
        }
        VerifiedStep other = (VerifiedStep) obj;
        return AppUtilsKt2.areEqual(this.stepId, other.stepId) && AppUtilsKt2.areEqual(this.verification, other.verification);
    }

    @Override
    public final int hashCode() {
        // Combines the verification hash with 31 times the stepId hash, consistent with equals
        // comparing both fields.
        return this.verification.hashCode() + (this.stepId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Verified(stepId=" + this.stepId + ", verification=" + this.verification + ")";
    }
}
