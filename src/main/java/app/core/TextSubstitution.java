/*
 * A value holder pairing a piece of text with a substitute for it, plus whether the substitute is
 * being shown and a cached layout. Only `text` is fixed, and the other three fields can change
 * after construction.
 */
package app.core;

import androidx.compose.ui.text.TextLayoutCache;

public final class TextSubstitution {
   public TextLayoutCache layoutCache;
   public boolean isShowingSubstitution;
   public final String text;
   /**
    * Changing `replacement`, `isShowingSubstitution` or `layoutCache` changes both equals and
    * hashCode, so an instance should not be changed while it sits in a hash-based collection.
    */
   public String replacement;

   public TextSubstitution(final String text, final String replacement) {
      this.text = text;
      this.replacement = replacement;
      this.isShowingSubstitution = false;
      this.layoutCache = null;
   }

   @Override
   public final boolean equals(final Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof TextSubstitution)) {
         return false;
      } else {
         final TextSubstitution t = (TextSubstitution) o;
         // All four fields are compared, including the layout cache, so two substitutions with the
         // same strings are unequal while only one of them has a cached layout.
         return AppUtilsKt2.objectsEqual(this.text, t.text) && 
                 AppUtilsKt2.objectsEqual(this.replacement, t.replacement)
                 && this.isShowingSubstitution == t.isShowingSubstitution
                 && AppUtilsKt2.objectsEqual(this.layoutCache, t.layoutCache);
      }
   }

   @Override
   public final int hashCode() {
      // `text` is used without a null check, so a null text makes this throw. The cache is the
      // only field given 0 when null.
      int hash = this.text.hashCode() * 31;
      hash = BackupUtils.combineStringHash(hash, 31, this.replacement);
      hash = BackupUtils.combineBooleanHash(hash, 31, this.isShowingSubstitution);
      TextLayoutCache cache = this.layoutCache;
      return hash + (cache == null ? 0 : cache.hashCode());
   }

   @Override
   public final String toString() {
      // Only the cache and the flag are printed. Neither string appears in the output.
      return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.isShowingSubstitution + ")";
   }
}
