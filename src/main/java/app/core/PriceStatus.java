package app.core;

/**
 * How the cost of a usage record is known: from the model's price list (KNOWN), only in part
 * (PARTIAL), not at all (UNKNOWN_PRICE), or not charged (FREE, INCLUDED_PLAN). label is the value
 * stored in the ledger.
 */
public enum PriceStatus {
    KNOWN("known"),
    PARTIAL("partial"),
    UNKNOWN_PRICE("unknown_price"),
    FREE("free"),
    INCLUDED_PLAN("included_plan");

    public final String label;

    PriceStatus(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
