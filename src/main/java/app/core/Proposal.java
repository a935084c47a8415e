/*
 * Value object for one proposed change: an operation name, a single entry id, a list of entry ids,
 * a topic, content, a reason and a list of ReflectionSource items. Equality checks every field.
 * op, content and sources are compared with equals, so they must be non-null. entryId, topic and
 * reason may be null.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class Proposal {
    public final String op;
    public final String entryId;
    public final List<String> entryIds;
    public final String topic;
    public final String content;
    public final String reason;
    public final ArrayList<ReflectionSource> sources;

    /**
     * Only entryIds is checked for null here; every other argument is stored exactly as passed.
     */
    public Proposal(String op, String entryId, List<String> entryIds, String topic, String content, String reason, ArrayList<ReflectionSource> sources) {
        AppUtilsKt2.checkParameterNotNull(entryIds, "entryIds");
        this.op = op;
        this.entryId = entryId;
        this.entryIds = entryIds;
        this.topic = topic;
        this.content = content;
        this.reason = reason;
        this.sources = sources;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Proposal)) {
            return false;
        }
        Proposal proposal = (Proposal) obj;
        if (!this.op.equals(proposal.op)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.entryId, proposal.entryId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.entryIds, proposal.entryIds)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.topic, proposal.topic)) {
            return false;
        }
        if (!this.content.equals(proposal.content)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.reason, proposal.reason)) {
            return false;
        }
        if (!this.sources.equals(proposal.sources)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order, multiplying by 31 between steps. A null
        // entryId, topic or reason adds 0 at its step, and entryIds and content are folded in by
        // helper calls.
        int h_op = this.op.hashCode() * 31;
        String str = this.entryId;
        int h_entryIds = TextHelpers.hashAppend((h_op + (str == null ? 0 : str.hashCode())) * 31, 31, this.entryIds);
        String topic = this.topic;
        int h_content = BackupUtils.combineStringHash((h_entryIds + (topic == null ? 0 : topic.hashCode())) * 31, 31, this.content);
        String reason = this.reason;
        int h_reason = (h_content + (reason != null ? reason.hashCode() : 0)) * 31;
        return this.sources.hashCode() + h_reason;
    }

    @Override
    public final String toString() {
        // Builds the text through "sources=" and hands the builder, the sources list and the
        // closing parenthesis to a helper that finishes it.
        return TextHelpers.appendClose(")",
                new StringBuilder("Proposal(op=").append(this.op).append(", entryId=").append(this.entryId).append(", entryIds=")
                .append(this.entryIds).append(", topic=").append(this.topic).append(", content=").append(this.content).append(", reason=").append(this.reason)
                .append(", sources="), this.sources);
    }
}
