/*
 * Immutable record of one peer entry, with equals, hashCode and toString over all seven fields.
 * The constructor checks that peerName, summary and kind are non-null; peerBotId and target may be
 * null.
 */
package app.core;

public final class PeerEntry {

    public final String peerBotId;
    public final String peerName;
    public final String summary;
    public final long seq;
    public final boolean failure;
    public final String kind;
    public final String target;

    /**
     * Parameter order differs from field order: seq comes first, then peerBotId, peerName,
     * summary, kind and target, with failure last. Swapping two String arguments still compiles
     * but fills the wrong fields.
     */
    public PeerEntry(long j, String str, String str2, String str3, String str4, String str5, boolean z) {
        AppUtilsKt2.checkParameterNotNull(str2, "peerName");
        AppUtilsKt2.checkParameterNotNull(str3, "summary");
        AppUtilsKt2.checkParameterNotNull(str4, "kind");
        this.peerBotId = str;
        this.peerName = str2;
        this.summary = str3;
        this.seq = j;
        this.failure = z;
        this.kind = str4;
        this.target = str5;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeerEntry)) {
            return false;
        }
        PeerEntry peerEntry = (PeerEntry) other;
        if (!AppUtilsKt2.objectsEqual(this.peerBotId, peerEntry.peerBotId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.peerName, peerEntry.peerName)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.summary, peerEntry.summary)) {
            return false;
        }
        if (this.seq != peerEntry.seq) {
            return false;
        }
        if (this.failure != peerEntry.failure) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.kind, peerEntry.kind)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.target, peerEntry.target)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order peerBotId, peerName, summary, seq, failure and kind, each
        // step passing the running value and 31 to a HashHelpers or FormatUtils combiner; target
        // is added after that.
        int iD = HashHelpers.combineString(HashHelpers.combineBoolean(FormatUtils.combineLongHash(HashHelpers.combineString(HashHelpers.combineString((this.peerBotId == null ? 0 : this.peerBotId.hashCode()) * 31, 31, this.peerName), 31, this.summary), 31, this.seq), 31, this.failure), 31, this.kind);
        String str = this.target;
        // peerBotId and target are hashed with a null guard; a null one adds 0.
        return iD + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The text is labelled Entry(...), not PeerEntry(...). StringBuilders.appendTail adds
        // target and the closing parenthesis.
        StringBuilder sb = new StringBuilder("Entry(peerBotId=");
        sb.append(this.peerBotId);
        sb.append(", peerName=");
        sb.append(this.peerName);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", seq=");
        sb.append(this.seq);
        sb.append(", failure=");
        sb.append(this.failure);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", target=");
        return StringBuilders.appendTail(sb, this.target, ")");
    }
}
