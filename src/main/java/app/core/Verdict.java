package app.core;

/**
 * A verdict. Two groups of callers share this name: the outcome of an assertion run (PASS, FAIL,
 * NO_VERDICT, in CriterionStatus order) and a connector access decision (ALLOW, DENY,
 * MANUAL_REQUIRED).
 */
public enum Verdict {
    PASS,
    FAIL,
    NO_VERDICT,
    ALLOW,
    DENY,
    MANUAL_REQUIRED
}
