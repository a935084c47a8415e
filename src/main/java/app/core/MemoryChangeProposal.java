/*
 * Value object for a proposed memory change whose type is always ChangeType.ADD; target and reason
 * are always null, and the other fields come from the constructor. equals covers every field.
 * hashCode and toString also include the fixed ADD type, which cannot differ between instances, so
 * all three stay consistent.
 */
package app.core;

import java.util.List;

public final class MemoryChangeProposal {
    public final List evidence;
    public final String proposalId;
    public final List provenance;
    public final String reason;
    public final String subject;
    public final String target;
    public final MemoryCategory memoryType;
    public final String content;

    public MemoryChangeProposal(String proposalId, MemoryCategory memoryType, String subject, String content, List provenance, List evidence) {
        // type is a local, not a field, and is never stored; every method that needs it reads
        // ChangeType.ADD directly.
        ChangeType type = ChangeType.ADD;
        AppUtilsKt2.checkParameterNotNull(proposalId, "proposalId");
        this.proposalId = proposalId;
        this.target = null;
        this.memoryType = memoryType;
        this.subject = subject;
        this.content = content;
        this.provenance = provenance;
        this.evidence = evidence;
        this.reason = null;
        // A blank id throws IllegalArgumentException only after every field is assigned; the
        // partly checked object is never returned to the caller.
        if (StringUtils.isBlank(proposalId)) {
            throw new IllegalArgumentException("proposalId must not be blank");
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemoryChangeProposal)) {
            return false;
        }
        MemoryChangeProposal proposal = (MemoryChangeProposal) other;
        // memoryType is compared by reference; provenance and evidence use List.equals, so element
        // order matters.
        return AppUtilsKt2.objectsEqual(this.proposalId, proposal.proposalId) && AppUtilsKt2.objectsEqual(this.target, proposal.target) && this.memoryType == proposal.memoryType && AppUtilsKt2.objectsEqual(this.subject, proposal.subject) && AppUtilsKt2.objectsEqual(this.content, proposal.content) && this.provenance.equals(proposal.provenance) && this.evidence.equals(proposal.evidence) && AppUtilsKt2.objectsEqual(this.reason, proposal.reason);
    }

    public final int hashCode() {
        // Each step adds a field's hash, with 0 for null, then multiplies by 31. For example, the
        // running value starts as (hash(ADD) + 31 × hash(proposalId)) × 31 before target is added.
        int iHashCode = (ChangeType.ADD.hashCode() + (this.proposalId.hashCode() * 31)) * 31;
        String str = this.target;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        MemoryCategory memoryCategory = this.memoryType;
        int iHashCode3 = (iHashCode2 + (memoryCategory == null ? 0 : memoryCategory.hashCode())) * 31;
        String str2 = this.subject;
        int iHashCode4 = (iHashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.content;
        int iD = FormatUtils.mixObject(FormatUtils.mixObject((iHashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31, 31, this.provenance), 31, this.evidence);
        String str4 = this.reason;
        return iD + (str4 != null ? str4.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MemoryChangeProposal(proposalId=");
        sb.append(this.proposalId);
        sb.append(", type=");
        sb.append(ChangeType.ADD);
        sb.append(", target=");
        sb.append(this.target);
        sb.append(", memoryType=");
        sb.append(this.memoryType);
        sb.append(", subject=");
        sb.append(this.subject);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", provenance=");
        sb.append(this.provenance);
        sb.append(", evidence=");
        sb.append(this.evidence);
        sb.append(", reason=");
        return StringBuilders.finishWith(sb, this.reason, ")");
    }
}
