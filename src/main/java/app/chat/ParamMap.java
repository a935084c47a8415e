/*
 * Value wrapper around a Map whose equals, hashCode and toString all delegate to that map. EMPTY
 * is a shared instance backed by an unmodifiable empty map.
 */
package app.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ParamMap {
   public static final ParamMap EMPTY;

   public final Map entries;

   /**
    * The map is kept as given, not copied, so later changes to the caller's map show through and
    * change equality.
    */
   public ParamMap(Map entries) {
      this.entries = entries;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof ParamMap)) {
         return false;
      } else {
         ParamMap other = (ParamMap)obj;
         return this.entries.equals(other.entries);
      }
   }

   @Override
   public final int hashCode() {
      return this.entries.hashCode();
   }

   @Override
   public final String toString() {
      return this.entries.toString();
   }

   static {
      HashMap map = new HashMap();
      EMPTY = new ParamMap(Collections.unmodifiableMap(map));
   }
}
