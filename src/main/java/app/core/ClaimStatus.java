package app.core;

/**
 * Verification state of a claim. StatusSets.INVALID_STATES lists the states that do not count as
 * verified.
 */
public enum ClaimStatus {
    OBSERVED,
    UNVERIFIED,
    STALE,
    CONTRADICTED,
    REJECTED
}
