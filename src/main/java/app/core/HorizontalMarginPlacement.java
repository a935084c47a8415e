/*
 * Horizontal placement that keeps a child at a fixed margin from both container edges, and centres
 * the child when it is too wide to fit between those margins.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;

public final class HorizontalMarginPlacement implements Measurer {
   public final HorizontalBiasAlignment alignment;
   public final int margin;

   public HorizontalMarginPlacement(HorizontalBiasAlignment alignment, int margin) {
      this.alignment = alignment;
      this.margin = margin;
   }

   @Override
   public final int measure(IntRect size, long containerSize, int childSize, LayoutDirectionKind layoutDirection) {
      // The container width sits in the upper 32 bits of the packed size; the size rectangle is
      // not used.
      int containerWidth = (int)(containerSize >> 32);
      int margin = this.margin;
      // Example with width 100 and margin 10. A child of 85 is not below 80, so it is centred with
      // a half-gap of (100 - 85) / 2 = 7.5. A child of 70 is aligned, and the result is then
      // bounded to the range 10 through 20.
      if (childSize >= containerWidth - margin * 2) {
         float bias;
         if (layoutDirection == LayoutDirectionKind.Ltr) {
            bias = 0.0F;
         } else {
            // Both directions give a zero bias; the non-Ltr one is negative zero.
            bias = -1.0F * 0.0F;
         }

         return BiasMath.offset(1, bias, (float)(containerWidth - childSize) / 2.0F);
      } else {
         return AetherUiKt.coerceIn(this.alignment.align(childSize, containerWidth, layoutDirection), margin, containerWidth - margin - childSize);
      }
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalMarginPlacement)) {
         return false;
      } else {
         HorizontalMarginPlacement placement = (HorizontalMarginPlacement)other;
         if (!this.alignment.equals(placement.alignment)) {
            return false;
         } else {
            return this.margin == placement.margin;
         }
      }
   }

   public final int hashCode() {
      int result = Float.hashCode(this.alignment.bias) * 31;
      return Integer.hashCode(this.margin) + result;
   }

   public final String toString() {
      StringBuilder builder = (new StringBuilder("Horizontal(alignment=")).append(this.alignment).append(", margin=");
      return StringBuilders.appendIntClose(builder, this.margin, ')');
   }
}
