/*
 * Single-field value object around a path string. Two toggles are equal exactly when their paths
 * match through objectsEqual.
 */
package app.core;

/**
 * path may be passed as null. equals, hashCode and toString accept that.
 */
public final class ExtraBodyToggle implements ReasoningEffortValue {
   public final String path;

   public ExtraBodyToggle(String path) {
      this.path = path;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExtraBodyToggle)) {
         return false;
      } else {
         ExtraBodyToggle toggle = (ExtraBodyToggle)other;
         if (!AppUtilsKt2.objectsEqual(this.path, toggle.path)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null path hashes to 0, so two toggles with null paths are equal and hash alike.
      return this.path == null ? 0 : this.path.hashCode();
   }

   @Override
   public final String toString() {
      return StringBuilders.appendStringAndBuild(new StringBuilder("ExtraBodyToggle(path="), this.path, ")");
   }
}
