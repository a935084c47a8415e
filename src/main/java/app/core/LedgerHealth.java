package app.core;

/**
 * State of the usage ledger's storage: NORMAL, DEGRADED after write failures, SPILL_ONLY when
 * records only go to the spill file.
 */
public enum LedgerHealth {
    NORMAL,
    DEGRADED,
    SPILL_ONLY
}
