/*
 * Immutable record of one session: id, optional title, preview and source, start and last-active
 * times, and a message count. Equality and hashing cover all seven fields, so two records with the
 * same id but different counts are unequal.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class SessionMeta {
    public final String sessionId;
    public final String title;
    public final String preview;
    public final String source;
    public final long startedAt;
    public final long lastActive;
    public final int messageCount;

    /**
     * Only id is checked for null; title, preview and source may be null.
     */
    public SessionMeta(String id, String title, String preview, String source, long startedAt, long lastActive, int messageCount) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.sessionId = id;
        this.title = title;
        this.preview = preview;
        this.source = source;
        this.startedAt = startedAt;
        this.lastActive = lastActive;
        this.messageCount = messageCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionMeta)) return false;
        SessionMeta that = (SessionMeta) other;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.preview, that.preview)) return false;
        if (!Intrinsics.areEqual(this.source, that.source)) return false;
        if (this.startedAt != that.startedAt) return false;
        if (this.lastActive != that.lastActive) return false;
        return this.messageCount == that.messageCount;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and a null string adds 0, so a null title and an empty title
        // hash alike, while equals still tells them apart.
        int h = this.sessionId.hashCode() * 31;
        String str = this.title;
        int result = (h + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.preview;
        result = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.source;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        // The two timestamps are folded in through FormatUtils.hashLong, and the count is added
        // last without a final multiply.
        result = FormatUtils.hashLong(result, 31, this.startedAt);
        result = FormatUtils.hashLong(result, 31, this.lastActive);
        return Integer.hashCode(this.messageCount) + result;
    }

    @Override
    public final String toString() {
        // Output reads SessionMeta(id=..., title=..., ...), with null strings printed as null. The
        // label is id even though the field is sessionId.
        StringBuilder sb = new StringBuilder("SessionMeta(id=");
        sb.append(this.sessionId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(", lastActive=");
        sb.append(this.lastActive);
        sb.append(", messageCount=");
        return StringHelpers.appendTail(sb, this.messageCount, ")");
    }
}
