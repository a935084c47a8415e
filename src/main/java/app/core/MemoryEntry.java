/*
 * Immutable record of one stored memory item: id, category, subject, content, provenance list,
 * freshness, revision number, links to an earlier revision and a lineage root, status and creation
 * time. The constructor rejects null required fields, a blank id or subject, and a revision below
 * 1, so every instance that exists satisfies these rules. supersede produces a copy that differs
 * only in status, and equals, hashCode and toString cover all eleven fields.
 */
package app.core;

import java.util.List;

public final class MemoryEntry {

    public final String memoryId;
    public final MemoryCategory type;
    public final String subject;
    public final String content;
    public final List provenance;
    public final Freshness freshness;
    /**
     * Starts at 1; the constructor throws for 0 or any negative value.
     */
    public final int revision;
    /**
     * May be null, and hashCode counts a null here as 0.
     */
    public final String revisionOf;
    public final String lineageRoot;
    public final EntryStatus status;
    public final long createdAt;

    public MemoryEntry(String memoryId, MemoryCategory type, String subject, String content,
            List provenance, Freshness freshness, int revision, String revisionOf, String lineageRoot,
            EntryStatus status, long createdAt) {
        AppUtilsKt2.checkParameterNotNull(memoryId, "memoryId");
        AppUtilsKt2.checkParameterNotNull(type, "type");
        AppUtilsKt2.checkParameterNotNull(provenance, "provenance");
        AppUtilsKt2.checkParameterNotNull(freshness, "freshness");
        AppUtilsKt2.checkParameterNotNull(status, "status");
        this.memoryId = memoryId;
        this.type = type;
        this.subject = subject;
        this.content = content;
        this.provenance = provenance;
        this.freshness = freshness;
        this.revision = revision;
        this.revisionOf = revisionOf;
        this.lineageRoot = lineageRoot;
        this.status = status;
        this.createdAt = createdAt;
        // These checks run after the fields are assigned, but a throw here means no instance
        // reaches the caller.
        if (StringUtils.isBlank(memoryId)) {
            throw new IllegalArgumentException("memoryId must not be blank");
        }
        if (StringUtils.isBlank(subject)) {
            throw new IllegalArgumentException("subject must not be blank");
        }
        // For example, revision 0 throws IllegalArgumentException, while revision 1 is accepted.
        if (revision < 1) {
            throw new IllegalArgumentException("revision must be >= 1");
        }
    }

    // Copy of the entry with status SUPERSEDED
    public static MemoryEntry supersede(MemoryEntry entry) {
        // Every field except status is carried over by reference, so the copy shares the same
        // provenance list. Going through the constructor re-runs the blank-id, blank-subject and
        // revision checks.
        EntryStatus entryStatus = EntryStatus.SUPERSEDED;
        String memoryId = entry.memoryId;
        MemoryCategory type = entry.type;
        String subject = entry.subject;
        String content = entry.content;
        List provenance = entry.provenance;
        Freshness freshness = entry.freshness;
        int revision = entry.revision;
        String revisionOf = entry.revisionOf;
        String lineageRoot = entry.lineageRoot;
        long createdAt = entry.createdAt;
        // These checks repeat the constructor's null checks on values taken from an entry that
        // already passed them.
        AppUtilsKt2.checkParameterNotNull(memoryId, "memoryId");
        AppUtilsKt2.checkParameterNotNull(type, "type");
        AppUtilsKt2.checkParameterNotNull(provenance, "provenance");
        AppUtilsKt2.checkParameterNotNull(freshness, "freshness");
        return new MemoryEntry(memoryId, type, subject, content, provenance, freshness, revision, revisionOf,
                lineageRoot, entryStatus, createdAt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MemoryEntry)) {
            return false;
        } else {
            MemoryEntry other = (MemoryEntry) obj;
            // The enum fields type, freshness and status are compared by identity. Strings, the
            // list and the nullable links go through AppUtilsKt2.objectsEqual.
            if (!AppUtilsKt2.objectsEqual(this.memoryId, other.memoryId)) {
                return false;
            } else if (this.type != other.type) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.subject, other.subject)) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.content, other.content)) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.provenance, other.provenance)) {
                return false;
            } else if (this.freshness != other.freshness) {
                return false;
            } else if (this.revision != other.revision) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.revisionOf, other.revisionOf)) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.lineageRoot, other.lineageRoot)) {
                return false;
            } else if (this.status != other.status) {
                return false;
            } else {
                // createdAt is compared last, as a raw long.
                if (this.createdAt == other.createdAt) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the same order equals compares them, multiplying by 31 between
        // steps, so equal entries give equal hashes.
        int hash = this.memoryId.hashCode() * 31;
        int listHash = FormatUtils.hashList(AdvanceUtilsKt.combineStringHash(AdvanceUtilsKt.combineStringHash((this.type.hashCode() + hash) * 31, 31, this.subject), 31, this.content), 31, this.provenance);
        int freshnessHash = (this.freshness.hashCode() + listHash) * 31;
        int revisionHash = HashCodes.combineIntHash(this.revision, freshnessHash, 31);
        // A null revisionOf or lineageRoot adds 0 here instead of being dereferenced.
        int revisionOfHash = (revisionHash + (this.revisionOf == null ? 0 : this.revisionOf.hashCode())) * 31;
        int lineageHash = (revisionOfHash + (this.lineageRoot != null ? this.lineageRoot.hashCode() : 0)) * 31;
        int statusHash = (this.status.hashCode() + lineageHash) * 31;
        return Long.hashCode(this.createdAt) + statusHash;
    }

    @Override
    public final String toString() {
        // Builds MemoryEntry(memoryId=..., ..., createdAt=...) with the fields in declaration
        // order. FormatUtils.appendLongAndFinish receives the timestamp and the closing
        // parenthesis.
        StringBuilder sb = new StringBuilder("MemoryEntry(memoryId=");
        sb.append(this.memoryId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", subject=");
        sb.append(this.subject);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", provenance=");
        sb.append(this.provenance);
        sb.append(", freshness=");
        sb.append(this.freshness);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", revisionOf=");
        sb.append(this.revisionOf);
        sb.append(", lineageRoot=");
        sb.append(this.lineageRoot);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", createdAt=");
        return FormatUtils.appendLongAndFinish(this.createdAt, ")", sb);
    }
}
