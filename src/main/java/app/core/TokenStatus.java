package app.core;

/**
 * Whether the provider reported the token counts of a usage record (REPORTED) or they are absent
 * (MISSING). label is the value stored in the ledger.
 */
public enum TokenStatus {
    REPORTED("reported"),
    MISSING("missing");

    public final String label;

    TokenStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
