/*
 * Value holder for an animated size change: an alignment, a size mapping function, an animation
 * spec and a clip flag, with field-by-field equality, a matching hash and a text form.
 */
package app.core;

import androidx.compose.ui.Alignment;

import androidx.compose.animation.core.AnimationSpec;

public final class ChangeSize {
    public final Alignment shape;
    public final UnaryFunction clipCompletion;
    public final AnimationSpec animationSpec;
    public final boolean clip;

    /**
     * Parameter order (alignment, spec, function, flag) differs from field order, so callers must
     * pass the animation spec second.
     */
    public ChangeSize(Alignment shape, AnimationSpec animationSpec, UnaryFunction clipCompletion, boolean clip) {
      this.shape = shape;
      this.clipCompletion = clipCompletion;
      this.animationSpec = animationSpec;
      this.clip = clip;
   }

    @Override
    public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ChangeSize) {
            ChangeSize change = (ChangeSize) other;
            if (!AppUtilsKt2.areEqual(this.shape, change.shape)) {
               return false;
            }

            if (!AppUtilsKt2.areEqual(this.clipCompletion, change.clipCompletion)) {
               return false;
            }

            if (!AppUtilsKt2.areEqual(this.animationSpec, change.animationSpec)) {
               return false;
            }

            // Only after all three references match does the clip flag decide the result.
            return this.clip == change.clip;
         } else {
            return false;
         }
      }

      return true;
   }

    @Override
    public final int hashCode() {
      // Folds fields in declaration order, multiplying by 31 at each step: ((shape*31 +
      // completion)*31 + spec)*31 + flag hash; every reference field must be non-null or this
      // throws.
      int shapeHash = this.shape.hashCode() * 31;
      int clipCompletionHash = (this.clipCompletion.hashCode() + shapeHash) * 31;
      int animationSpecHash = (this.animationSpec.hashCode() + clipCompletionHash) * 31;
      return Boolean.hashCode(this.clip) + animationSpecHash;
   }

    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The labels read alignment and size for shape and clipCompletion, so log output does not
      // show the field names.
      builder.append("ChangeSize(alignment=");
      builder.append(this.shape);
      builder.append(", size=");
      builder.append(this.clipCompletion);
      builder.append(", animationSpec=");
      builder.append(this.animationSpec);
      builder.append(", clip=");
      builder.append(this.clip);
      builder.append(")");
      return builder.toString();
   }
}
