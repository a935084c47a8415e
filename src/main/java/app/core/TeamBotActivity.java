/*
 * Value record of one bot's activity, its id, last active time and message count, with equality on
 * all three fields and a hash and text form built from them.
 */
package app.core;

public final class TeamBotActivity {
    public final String botId;
    public final long lastActiveAt;
    public final int messageCount;

    public TeamBotActivity(long lastActiveAt, int messageCount, String botId) {
      // botId must not be null, and the check runs before any field is set.
      AppUtilsKt2.checkParameterIsNotNull(botId, "botId");
      this.botId = botId;
      this.lastActiveAt = lastActiveAt;
      this.messageCount = messageCount;
   }

    @Override
    public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof TeamBotActivity) {
            TeamBotActivity activity = (TeamBotActivity) other;
            if (AppUtilsKt2.areEqual(this.botId, activity.botId)) {
               // Time and count are compared only once the ids match; any mismatch returns false.
               if (this.lastActiveAt == activity.lastActiveAt && this.messageCount == activity.messageCount) {
                  return true;
               }
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

    @Override
    public final int hashCode() {
      // Starts from botId's hash times 31, mixes in the long timestamp, then adds the count's
      // hash.
      int hash = HashUtils.addLongHash(this.botId.hashCode() * 31, 31, this.lastActiveAt);
      return Integer.hashCode(this.messageCount) + hash;
   }

    @Override
    public final String toString() {
      return StringUtils.appendIntAndEnd(new StringBuilder("TeamBotActivity(botId=").append(this.botId).append(", lastActiveAt=").append(this.lastActiveAt)
              .append(", messageCount="), this.messageCount, ")");
   }
}
