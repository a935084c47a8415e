/*
 * Composite key of a message id and a shard id, both passed through the parameter check, with
 * equality, hashing and a text form over the pair.
 */
package app.core;

public final class TextShardId {
   public final String messageId;
   public final String shardId;

   public TextShardId(String messageId, String shardId) {
      AppUtilsKt2.checkParameterNotNull(messageId, "messageId");
      AppUtilsKt2.checkParameterNotNull(shardId, "shardId");
      this.messageId = messageId;
      this.shardId = shardId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextShardId)) {
         return false;
      } else {
         TextShardId shard = (TextShardId)other;
         // Both ids must match, so the same shard id under another message id is a different key.
         if (!AppUtilsKt2.objectsEqual(this.messageId, shard.messageId)) {
            return false;
         } else if (!AppUtilsKt2.objectsEqual(this.shardId, shard.shardId)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: messageId "a" (97) and shardId "b" (98) give 97 * 31 + 98 = 3105. Swapping the
      // two ids gives 98 * 31 + 97 = 3135, so the order matters.
      return this.shardId.hashCode() + this.messageId.hashCode() * 31;
   }

   @Override
   public final String toString() {
      String messageId = this.messageId;
      String shardId = this.shardId;
      StringBuilder builder = new StringBuilder("TextShardId(messageId=");
      builder.append(messageId);
      builder.append(", shardId=");
      return StringBuilders.appendStringAndBuild(builder, shardId, ")");
   }
}
