package app.core;

/**
 * Why the authority check allowed, denied or flagged a capability request for manual review.
 */
public enum DecisionReason {
    ALLOWED_READ,
    ALLOWED_SCOPE,
    DENIED_NO_PRINCIPAL,
    DENIED_ACTOR_INVALID,
    DENIED_LICENSE,
    DENIED_CAPABILITY_INVALID,
    DENIED_CREDENTIAL_ACCESS,
    DENIED_UNTRUSTED_ORIGIN,
    DENIED_SCOPE_MISMATCH,
    MANUAL_POLICY_CONFLICT,
    MANUAL_UNKNOWN_SCOPE,
    MANUAL_EXTERNAL_SIDE_EFFECT,
    MANUAL_APPROVAL_REQUIRED
}
