package app.core;

/**
 * State of the usage ledger's storage: NORMAL, DEGRADED after write failures, SPILL_ONLY when
 * records only go to the spill file. label is the name the ledger's log lines use.
 */
public enum LedgerHealth {
    NORMAL("normal"),
    DEGRADED("degraded"),
    SPILL_ONLY("spill_only");

    public final String label;

    LedgerHealth(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
