/*
 * Records a nullable group offset for one frame; the sourceInfo constructor argument is accepted
 * but never stored, so equality and the text form depend on groupOffset alone.
 */
package app.core;

public final class ComposeStackTraceFrame {
   public final Integer groupOffset;

   /**
    * sourceInfo is dropped here, which is why toString always prints it as null.
    */
   public ComposeStackTraceFrame(AppUtils2 sourceInfo, Integer groupOffset) {
      this.groupOffset = groupOffset;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ComposeStackTraceFrame)) {
         return false;
      } else {
         ComposeStackTraceFrame frame = (ComposeStackTraceFrame)other;
         frame.getClass();
         if (!AppUtilsKt2.objectsEqual((Object)null, (Object)null)) {
            return false;
         } else {
            Integer ownOffset = this.groupOffset;
            Integer otherOffset = frame.groupOffset;
            // Two frames whose offsets are both null compare equal.
            if (!AppUtilsKt2.objectsEqual(ownOffset, otherOffset)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   public final int hashCode() {
      // The source info is never kept, so only groupOffset is hashed.
      return this.groupOffset == null ? 0 : this.groupOffset.hashCode();
   }

   public final String toString() {
      return "ComposeStackTraceFrame(sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
   }
}
