/*
 * Produces rectangle outlines for a packed size. Kind 0 extends the rectangle up and down by a
 * density-converted offset, and kind 1 extends it left and right. Any other kind returns a
 * rectangle of exactly the given size at the origin. toString reports RectangleShape only for kind
 * 2.
 */
package app.chat;

import androidx.compose.ui.graphics.Shape;

public final class ShapeFactory implements Shape {
   public static final ShapeFactory Vertical = new ShapeFactory(0);
   public static final ShapeFactory Horizontal = new ShapeFactory(1);
   public final int kind;

   public ShapeFactory(final int kind) {
      this.kind = kind;
   }

   @Override
   public final FileBrowserState createOutline(final long size, final Direction layoutDirection, final PixelDensity density) {
      // size packs the width in the high 32 bits and the height in the low 32 bits
      return switch (this.kind) {
         case 0 -> {
            float offset = density.toPx(OutlineOffset.OFFSET);
            // For example, a 100×40 px size with an 8 px offset gives (0, -8, 100, 48).
            yield new OutlineHolder(new Bounds(0.0F, -offset, Float.intBitsToFloat((int) (size >> 32)),
               Float.intBitsToFloat((int) (size & 0xffffffffL)) + offset));
         }
         case 1 -> {
            float offset = density.toPx(OutlineOffset.OFFSET);
            yield new OutlineHolder(new Bounds(-offset, 0.0F, Float.intBitsToFloat((int) (size >> 32)) + offset,
               Float.intBitsToFloat((int) (size & 0xffffffffL))));
         }
         default -> new OutlineHolder(RectUtils.fromOffsetAndSize(0L, size));
      };
   }

   @Override
   public String toString() {
      if (this.kind == 2) {
         return "RectangleShape";
      } else {
         return super.toString();
      }
   }
}
