/*
 * Value object carrying the bot, room and session a memory tool call runs under, plus whether bot
 * memory is on; only botId is required, and roomId and sessionId may be null.
 */
package app.core;

public final class TeamMemoryToolContext {

    public final String botId;

    public final String roomId;

    public final boolean botMemoryEnabled;

    public final String sessionId;

    /**
     * Arguments run botId, roomId, sessionId and then the memory flag, which differs from the
     * field order used by equals and toString; both middle parameters are String, so swapping them
     * at a call site still compiles.
     */
    public TeamMemoryToolContext(String botId, String roomId, String sessionId, boolean z) {
        AppUtilsKt2.checkParameterNotNull(botId, "botId");
        this.botId = botId;
        this.roomId = roomId;
        this.botMemoryEnabled = z;
        this.sessionId = sessionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamMemoryToolContext)) {
            return false;
        }
        TeamMemoryToolContext teamMemoryToolContext = (TeamMemoryToolContext) obj;
        return AppUtilsKt2.objectsEqual(this.botId, teamMemoryToolContext.botId) && AppUtilsKt2.objectsEqual(this.roomId, teamMemoryToolContext.roomId) && this.botMemoryEnabled == teamMemoryToolContext.botMemoryEnabled && AppUtilsKt2.objectsEqual(this.sessionId, teamMemoryToolContext.sessionId);
    }

    /**
     * A null roomId or sessionId contributes 0 to the hash instead of throwing.
     */
    public final int hashCode() {
        String str = this.roomId;
        int iHashCode = this.botId.hashCode() * 31;
        int iCombineBooleanHash = BackupUtils.combineBooleanHash((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.botMemoryEnabled);
        String str2 = this.sessionId;
        return iCombineBooleanHash + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return StringBuilders.appendWithSuffix(new StringBuilder("TeamMemoryToolContext(botId=").append(this.botId).append(", roomId=").append(this.roomId).append(", botMemoryEnabled=").append(this.botMemoryEnabled).append(", sessionId="), this.sessionId, ")");
    }
}
