/*
 * Deferred task with two variants. Variant 0 passes the stored width and height to a two-argument
 * function. Any other variant renders a WebView into a new ARGB bitmap: it converts the size to
 * pixels by display density, scales it down so no side exceeds 2048 and the area stays within four
 * million pixels, then draws and wraps the bitmap, logging and returning null if anything throws.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WebViewSnapshotTask implements Thunk {
    public final int variant;
    public final Object $target;
    public final int $width;
    public final int $height;

    public WebViewSnapshotTask(Object target, int width, int height, int variant) {
      this.variant = variant;
      this.$target = target;
      this.$width = width;
      this.$height = height;
   }

    @Override
    public final Object invoke() {
      switch (this.variant) {
         case 0: {
            Integer width = this.$width;
            Integer height = this.$height;
            ((Function2) this.$target).invoke(width, height);
            return Unit.INSTANCE;
         }
         default: {
            View view = (WebView) this.$target;
            float density;
            try {
               density = view.getContext().getResources().getDisplayMetrics().density;
            } catch (Throwable e) {
               StringUtils.logMessage("snapshot failed: ", e.getMessage(), "KatexWebViewPool");
               return null;
            }
            // Each pixel side is at least 1, so a zero or negative size still yields a 1 by 1
            // bitmap.
            int pixelWidth = (int) (this.$width * density);
            if (pixelWidth < 1) {
               pixelWidth = 1;
            }
            int pixelHeight = (int) (this.$height * density);
            if (pixelHeight < 1) {
               pixelHeight = 1;
            }
            float widthF = pixelWidth;
            float widthLimit = 2048.0F / widthF;
            float heightF = pixelHeight;
            float heightLimit = 2048.0F / heightF;
            try {
               // Capped at 1, so small views are never enlarged.
               float scale = Math.min(1.0F, Math.min(widthLimit, heightLimit));
               long pixelCount = (long) pixelWidth * pixelHeight;
               // keep the bitmap under four million pixels
               float areaScale;
               if (pixelCount > 4000000L) {
                  areaScale = (float) Math.sqrt(4E06 / ((double) pixelWidth * pixelHeight));
               } else {
                  areaScale = 1.0F;
               }
               // e.g. a 1000 by 4096 pixel view: side limit 2048/4096 = 0.5, area limit
               // sqrt(4e6/4,096,000) ≈ 0.988, so 0.5 wins and the bitmap is 500 by 2048.
               float finalScale = Math.min(scale, areaScale);
               int scaledWidth = (int) (widthF * finalScale);
               if (scaledWidth < 1) {
                  scaledWidth = 1;
               }
               int scaledHeight = (int) (heightF * finalScale);
               if (scaledHeight < 1) {
                  scaledHeight = 1;
               }
               if (finalScale < 1.0F) {
                  // The saved figure assumes 4 bytes per pixel; the example above logs (4,096,000
                  // - 1,024,000) * 4 / 1024 = 12000 KB.
                  Log.i("KatexWebViewPool",
                          "snapshot clamped " + pixelWidth + "x" + pixelHeight + " -> " + scaledWidth + "x" + scaledHeight + " (scale=" + finalScale
                          + ") saved=" + (pixelCount - (long) scaledWidth * scaledHeight) * 4 / 1024 + "KB");
               }
               Bitmap bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
               AppUtilsKt2.checkExpressionValueIsNotNull(bitmap, "createBitmap(...)");
               Canvas canvas = new Canvas(bitmap);
               // The canvas is scaled to match the shrunk bitmap so the whole view still fits.
               if (finalScale < 1.0F) {
                  canvas.scale(finalScale, finalScale);
               }
               view.draw(canvas);
               return new BitmapHolder(bitmap);
            } catch (Throwable e) {
               StringUtils.logMessage("snapshot failed: ", e.getMessage(), "KatexWebViewPool");
               return null;
            }
         }
      }
   }
}
