/*
 * Immutable value grouping an authority decision with its reason, policy version and fingerprint,
 * compared field by field through equals and hashCode and printed as a readable string.
 */
package app.core;

public final class AuthorityDecisionResult {
    public final AuthorityDecision decision;
    public final AuthorityReason reason;
    public final PolicyVersion policyVersion;
    public final Fingerprint fingerprint;

    public AuthorityDecisionResult(AuthorityDecision authorityDecision, AuthorityReason authorityReason, PolicyVersion policyVersion, Fingerprint fingerprint) {
        // Only policyVersion is null-checked on construction; the other three fields are stored as
        // given.
        AppUtilsKt2.checkParameterNotNull(policyVersion, "policyVersion");
        this.decision = authorityDecision;
        this.reason = authorityReason;
        this.policyVersion = policyVersion;
        this.fingerprint = fingerprint;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AuthorityDecisionResult)) {
            return false;
        }
        AuthorityDecisionResult authorityDecisionResult = (AuthorityDecisionResult)object;
        // decision is compared by reference, the other fields through objectsEqual.
        if (this.decision != authorityDecisionResult.decision) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.reason, authorityDecisionResult.reason)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.policyVersion, authorityDecisionResult.policyVersion)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.fingerprint, authorityDecisionResult.fingerprint);
    }

    public final int hashCode() {
        // Standard 31-multiplier chain: decision, then reason, then the policy constant, with
        // fingerprint added last; the hashCode calls here need decision, reason and fingerprint to
        // be non-null.
        int result = this.decision.hashCode() * 31;
        result = (this.reason.hashCode() + result) * 31;
        this.policyVersion.getClass();
        // the policy version always contributes the same fixed hash
        result = (Integer.hashCode(1) + result) * 31;
        return this.fingerprint.hashCode() + result;
    }

    public final String toString() {
        return "AuthorityDecisionResult(decision=" + this.decision + ", reason=" + this.reason + ", policyVersion=" + this.policyVersion + ", fingerprint=" + this.fingerprint + ")";
    }
}
