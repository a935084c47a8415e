/*
 * Value object for an event carrying a message id and a turn number, with equality, hashing and a
 * text form over both fields.
 */
package app.core;

public final class AssistantMessageStarted implements ContextCompactedValue {
   public final String messageId;
   public final int turn;

   public AssistantMessageStarted(String messageId, int turn) {
      // messageId goes through the parameter check before assignment, while turn accepts any int,
      // including zero and negatives.
      AppUtilsKt2.checkParameterNotNull(messageId, "messageId");
      this.messageId = messageId;
      this.turn = turn;
   }

   public final String getMessageId() {
      return this.messageId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AssistantMessageStarted)) {
         return false;
      } else {
         AssistantMessageStarted event = (AssistantMessageStarted)other;
         // The same id with a different turn makes the two events unequal.
         if (!AppUtilsKt2.objectsEqual(this.messageId, event.messageId)) {
            return false;
         } else if (this.turn != event.turn) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: messageId "a" (hash 97) and turn 2 give 97 * 31 + 2 = 3009; integer overflow
      // simply wraps.
      return Integer.hashCode(this.turn) + this.messageId.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String messageId = this.messageId;
      int turn = this.turn;
      StringBuilder builder = new StringBuilder("AssistantMessageStarted(messageId=");
      builder.append(messageId);
      builder.append(", turn=");
      return ComposerUtils.appendIntAndBuild(builder, turn, ")");
   }
}
