/*
 * Holds a task's title, bot id and status as nullable strings, with equality field by field, a
 * matching hash and a text form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LegacyTaskInfo {
    public final String botId;
    public final String status;
    public final String title;

    public LegacyTaskInfo(String title, String botId, String status) {
        this.title = title;
        this.botId = botId;
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LegacyTaskInfo)) {
            return false;
        }
        LegacyTaskInfo legacyTaskInfo = (LegacyTaskInfo) obj;
        // areEqual counts two nulls as equal, so records that lack the same fields still match.
        return Intrinsics.areEqual(this.title, legacyTaskInfo.title) && Intrinsics.areEqual(this.botId, legacyTaskInfo.botId) && Intrinsics.areEqual(this.status, legacyTaskInfo.status);
    }

    public final int hashCode() {
        String title = this.title;
        // A null field counts as 0. For example, title "a" (hash 97) with the other two null gives
        // (97 * 31 + 0) * 31 + 0 = 93217.
        int hash = (title == null ? 0 : title.hashCode()) * 31;
        String botId = this.botId;
        int hash2 = (hash + (botId == null ? 0 : botId.hashCode())) * 31;
        String status = this.status;
        return hash2 + (status != null ? status.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LegacyTaskInfo(title=");
        sb.append(this.title);
        sb.append(", botId=");
        sb.append(this.botId);
        sb.append(", status=");
        return CommonHelpers.appendTail(sb, this.status, ")");
    }
}
