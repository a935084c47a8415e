/*
 * Holds an immutable summary of a conversation: its format, message count, first and last creation
 * times (either may be null), image and video attachment counts, and an estimated byte size.
 * equals, hashCode and toString each work field by field over all seven fields.
 */
package app.core;

public final class ConversationSummary {
   public final String format;
   public final int messageCount;
   public final Long firstCreatedAt;
   public final Long lastCreatedAt;
   public final int imageAttachments;
   public final int videoAttachments;
   public final long estimatedBytes;

   public ConversationSummary(String format, int messageCount, Long firstCreatedAt, Long lastCreatedAt, int imageAttachments, int videoAttachments, long estimatedBytes) {
      super();
      this.format = format;
      this.messageCount = messageCount;
      this.firstCreatedAt = firstCreatedAt;
      this.lastCreatedAt = lastCreatedAt;
      this.imageAttachments = imageAttachments;
      this.videoAttachments = videoAttachments;
      this.estimatedBytes = estimatedBytes;
   }

   @Override
   public final boolean equals(Object o) {
      boolean result;
      if (this != o) {
         matches: {
            if (o instanceof ConversationSummary) {
               ConversationSummary other = (ConversationSummary) o;
               if (AppUtilsKt2.objectsEqual(this.format, other.format)
                  && this.messageCount == other.messageCount
                  && AppUtilsKt2.objectsEqual(this.firstCreatedAt, other.firstCreatedAt)
                  && AppUtilsKt2.objectsEqual(this.lastCreatedAt, other.lastCreatedAt)
                  && this.imageAttachments == other.imageAttachments
                  && this.videoAttachments == other.videoAttachments
                  && this.estimatedBytes == other.estimatedBytes) {
                  // Reaching here means every field matched; the break leaves the block and
                  // returns true, while any mismatch or other type falls through to false.
                  break matches;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      // Folds each field in with a multiplier of 31; null timestamps contribute 0, and
      // estimatedBytes is added last with no trailing multiply.
      int hash = this.format.hashCode() * 31;
      int withCount = Strings.combineIntHash(this.messageCount, hash, 31);
      Long first = this.firstCreatedAt;
      int withFirst = (withCount + (first == null ? 0 : first.hashCode())) * 31;
      Long last = this.lastCreatedAt;
      int withLast = (withFirst + (last != null ? last.hashCode() : 0)) * 31;
      int withImages = Strings.combineIntHash(this.imageAttachments, withLast, 31);
      int withVideos = Strings.combineIntHash(this.videoAttachments, withImages, 31);
      return Long.hashCode(this.estimatedBytes) + withVideos;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Summary(format=");
      builder.append(this.format);
      builder.append(", messageCount=");
      builder.append(this.messageCount);
      builder.append(", firstCreatedAt=");
      builder.append(this.firstCreatedAt);
      builder.append(", lastCreatedAt=");
      builder.append(this.lastCreatedAt);
      builder.append(", imageAttachments=");
      builder.append(this.imageAttachments);
      builder.append(", videoAttachments=");
      builder.append(this.videoAttachments);
      builder.append(", estimatedBytes=");
      // Appends estimatedBytes and the closing parenthesis, giving e.g. Summary(format=...,
      // estimatedBytes=2048).
      return FormatUtils.appendWithSuffix(this.estimatedBytes, ")", builder);
   }
}
