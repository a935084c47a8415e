/*
 * Pairs an animation key with its composable transition as a value object. Equality and hashing
 * cover both, so two items match only when their keys match and their transitions are equal.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FadeInFadeOutAnimationItem {
   /**
    * May be null: equals compares it through objectsEqual and hashCode maps null to 0.
    */
   public final AnimationKey key;
   /**
    * Must be non-null, because equals and hashCode call its methods directly.
    */
   public final ComposableLambdaImpl transition;

   public FadeInFadeOutAnimationItem(AnimationKey key, ComposableLambdaImpl transition) {
      this.key = key;
      this.transition = transition;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FadeInFadeOutAnimationItem)) {
         return false;
      } else {
         FadeInFadeOutAnimationItem item = (FadeInFadeOutAnimationItem)other;
         if (!AppUtilsKt2.objectsEqual(this.key, item.key)) {
            return false;
         } else if (!this.transition.equals(item.transition)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      AnimationKey key = this.key;
      int keyHash;
      if (key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      // Example: a null key with a transition hashing to 5 gives 0 * 31 + 5 = 5.
      return keyHash * 31 + this.transition.hashCode();
   }

   @Override
   public final String toString() {
      AnimationKey key = this.key;
      ComposableLambdaImpl transition = this.transition;
      StringBuilder builder = new StringBuilder("FadeInFadeOutAnimationItem(key=");
      builder.append(key);
      builder.append(", transition=");
      builder.append((Object)transition);
      builder.append(")");
      return builder.toString();
   }
}
