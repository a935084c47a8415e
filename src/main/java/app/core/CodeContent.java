/*
 * Wraps a non-null string as a ContentMarker with value semantics: two instances are equal exactly
 * when their strings are equal, and the hash and text form come from the string.
 */
package app.core;

public final class CodeContent implements ContentMarker {
   public final String value;

   public CodeContent(String value) {
      // Rejects a null value up front, which lets hashCode call value.hashCode() without a null
      // check.
      AppUtilsKt2.checkParameterNotNull(value, "value");
      this.value = value;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CodeContent)) {
         return false;
      } else if (!AppUtilsKt2.objectsEqual(this.value, ((CodeContent)other).value)) {
         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return this.value.hashCode();
   }

   public final String toString() {
      return StringBuilders.appendClose(new StringBuilder("Code(value="), this.value, ")");
   }
}
