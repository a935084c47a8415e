/*
 * Draw callback that paints a solid colour in one of three ways. With clipToCover it draws the
 * source size from the origin; otherwise, when the width packed in srcSize is below topOverlap, it
 * clips an inset rectangle on the canvas, draws, then restores the saved key; else it draws a size
 * derived from srcSize and topOverlap at a stored offset with a stroke style.
 */
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.drawscope.Stroke;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;

public final class ClipDrawAction implements UnaryFunction {
    public final boolean $clipToCover;
    public final SolidColor $painter;
    public final long $srcSize;
    public final float $topOverlap;
    public final float $widthRatio;
    public final long $scaledSize;
    public final long $srcSize$inlined;
    public final Stroke $colorFilter;

    public ClipDrawAction(boolean clipToCover, SolidColor painter, long srcSize, float topOverlap, float widthRatio, long scaledSize, long srcSizeInlined, Stroke colorFilter) {
      this.$clipToCover = clipToCover;
      this.$painter = painter;
      this.$srcSize = srcSize;
      this.$topOverlap = topOverlap;
      this.$widthRatio = widthRatio;
      this.$scaledSize = scaledSize;
      this.$srcSize$inlined = srcSizeInlined;
      this.$colorFilter = colorFilter;
   }

    @Override
    public final Object invoke(Object arg) {
      DrawScope drawScope = (DrawScope) arg;
      drawScope.prepare();
      boolean clipToCover = this.$clipToCover;
      SolidColor painter = this.$painter;
      long srcSize = this.$srcSize;
      if (clipToCover) {
         DrawCalls.drawBitmapRectWithDefaults$default(drawScope, painter, 0L, 0L, srcSize, null, 246);
      } else {
         // The high 32 bits of the packed size hold the width's float bits and the low 32 bits the
         // height's.
         float srcWidth = Float.intBitsToFloat((int) (srcSize >> 32));
         float topOverlap = this.$topOverlap;
         // e.g. a width of 80 against a topOverlap of 100 takes the clipped branch, while 120
         // takes the last branch.
         if (srcWidth < topOverlap) {
            CanvasDrawParams drawParams = drawScope.drawParams;
            float widthRatio = this.$widthRatio;
            // The clip rectangle is inset by widthRatio on every side: for a 200 by 100 canvas and
            // widthRatio 4 it spans 4,4 to 196,96.
            float right = Float.intBitsToFloat((int) (drawParams.getPackedSize() >> 32)) - widthRatio;
            float bottom = Float.intBitsToFloat((int) (drawParams.getPackedSize() & 0xffffffffL)) - widthRatio;
            TeamBotRepository repository = drawParams.drawContext;
            // Kept so the finally block can put it back even when drawing throws.
            long keyId = repository.getKeyId();
            repository.getKeyFormat().isPrimary();

            try {
               ((TeamBotRepository) ((AppHub) repository.database).delegate).getKeyFormat().clipRect(widthRatio, widthRatio, right, bottom, 0);
               DrawCalls.drawBitmapRectWithDefaults$default(drawScope, painter, 0L, 0L, srcSize, null, 246);
            } finally {
               StringBuilders.restoreKeyId(repository, keyId);
            }
         } else {
            // Size comes from srcSize and topOverlap, then is drawn at the stored offset with the
            // stroke.
            long shrunkSize = ConnectorUi.shrinkPackedSize(srcSize, topOverlap);
            Stroke colorFilter = this.$colorFilter;
            DrawCalls.drawBitmapRectWithDefaults$default(drawScope, painter, this.$scaledSize, this.$srcSize$inlined, shrunkSize, colorFilter, 208);
         }
      }
      return Unit.INSTANCE;
   }
}
