/*
 * Immutable value holder that implements the Compose Density interface by returning the two floats
 * given at construction, with value-based equality, hashing and a readable string form.
 */
package app.core;

import androidx.compose.ui.unit.Density;

   public final class DensityImpl implements Density {
      public final float density;
      public final float fontScale;

      public DensityImpl(final float density, final float fontScale) {
         this.density = density;
         this.fontScale = fontScale;
      }

      @Override
      public final float getDensity() {
         return this.density;
      }

      /**
       * Compares with Float.compare rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
       * which keeps equality consistent with the Float.hashCode values used in hashCode.
       */
      @Override
      public final boolean equals(final Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof DensityImpl)) {
            return false;
         } else {
            DensityImpl that = (DensityImpl)other;
            if (Float.compare(this.density, that.density) != 0) {
               return false;
            } else {
               return Float.compare(this.fontScale, that.fontScale) == 0;
            }
         }
      }

      @Override
      public final int hashCode() {
         // Combines the two float hashes with the multiplier 31, so instances equal under equals
         // always hash alike.
         int hash = Float.hashCode(this.density);
         return hash * 31 + Float.hashCode(this.fontScale);
      }

      @Override
      public final float getFontScale() {
         return this.fontScale;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("DensityImpl(density=");
         builder.append(this.density);
         builder.append(", fontScale=");
         return ComposerUtils.appendClosing(builder, this.fontScale, ')');
      }
   }
