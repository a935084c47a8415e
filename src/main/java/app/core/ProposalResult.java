/*
 * Successful parse result that pairs a list of proposals with a list of notes, compared and hashed
 * by both lists together.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ProposalResult implements ParseResult {
    public final List<Proposal> proposals;
    public final ArrayList notes;

    /**
     * Takes the notes first and the proposals second, the reverse of the field order; neither is
     * null-checked, so a null list only fails later in equals or hashCode.
     */
    public ProposalResult(ArrayList arrayList, List<Proposal> list) {
        this.proposals = list;
        this.notes = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProposalResult)) {
            return false;
        }
        ProposalResult proposalResult = (ProposalResult) obj;
        return this.proposals.equals(proposalResult.proposals) && this.notes.equals(proposalResult.notes);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: proposals hashing to 2 and notes hashing to 5 give 5 + 2 * 31 = 67.
        return this.notes.hashCode() + (this.proposals.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ok(proposals=");
        sb.append(this.proposals);
        sb.append(", notes=");
        return FormatUtils.appendClosing(")", sb, this.notes);
    }
}
