/*
 * Computes a menu's vertical position from the anchor's bounds. The anchor alignment picks a point
 * within the anchor, the menu alignment picks the matching point within the menu, and a fixed
 * offset is added. equals and hashCode use the same three values.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.Alignment;

public final class VerticalMenuPositioner implements IndexResolver {
   public final Alignment.Vertical menuAlignment;
   public final Alignment.Vertical anchorAlignment;
   public final int offset;

   public VerticalMenuPositioner(Alignment.Vertical menuAlignment, Alignment.Vertical anchorAlignment, int offset) {
      this.menuAlignment = menuAlignment;
      this.anchorAlignment = anchorAlignment;
      this.offset = offset;
   }

   @Override
   public final int position(IntRect anchorBounds, long windowSize, int menuHeight) {
      int anchorHeight = anchorBounds.height();
      int anchorShift = this.anchorAlignment.align(0, anchorHeight);
      int menuShift = -this.menuAlignment.align(0, menuHeight);
      int extra = this.offset;
      return anchorBounds.getTop() + anchorShift + menuShift + extra;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalMenuPositioner)) {
         return false;
      } else {
         VerticalMenuPositioner positioner = (VerticalMenuPositioner)other;
         if (!this.menuAlignment.equals(positioner.menuAlignment)) {
            return false;
         } else if (!this.anchorAlignment.equals(positioner.anchorAlignment)) {
            return false;
         } else {
            return this.offset == positioner.offset;
         }
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.offset) + Strings.combineFloatHash(this.anchorAlignment.bias, Float.hashCode(this.menuAlignment.bias) * 31, 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Vertical(menuAlignment=");
      builder.append(this.menuAlignment);
      builder.append(", anchorAlignment=");
      builder.append(this.anchorAlignment);
      builder.append(", offset=");
      return Messages.finish(builder, this.offset, ')');
   }
}
