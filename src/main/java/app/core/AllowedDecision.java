/*
 * Wraps a GateTicket as the allowed outcome of a GateResult, with value-style equals, hashCode and
 * toString built on that ticket.
 */
package app.core;

public final class AllowedDecision implements GateResult {
    public final GateTicket approval;

    public AllowedDecision(GateTicket approval) {
        this.approval = approval;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllowedDecision)) {
            return false;
        }
        // Tickets are compared by reference, so two decisions holding distinct but equal tickets
        // are unequal.
        return this.approval == ((AllowedDecision) other).approval;
    }

    @Override
    public final int hashCode() {
        return this.approval.hashCode();
    }

    @Override
    public final String toString() {
        return "Allowed(approval=" + this.approval + ")";
    }
}
