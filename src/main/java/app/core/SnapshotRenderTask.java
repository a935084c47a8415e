/*
 * Renders a WebView into a bitmap in two posted steps. The first step (classId 0) sets the view's
 * layout size to width x height, requests layout and posts a second task built from the same
 * values 100 ms later; the second step (classId 1) draws the view into a possibly downscaled
 * ARGB_8888 bitmap, caches it and publishes it through the three states.
 */
package app.core;
import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class SnapshotRenderTask implements Runnable {
    public final int $r8$classId;
    public final MutableState $bitmapState;
    public final String $cacheKey;
    public final int $height;
    public final int $h;
    public final MutableState $measuredHeight;
    public final MutableState $measuredWidth;
    public final int $w;
    public final int $width;
    public final WebView $webView;

    /**
     * Constructor for the resize step; the other constructor takes the same values in a different
     * order and builds the draw step.
     */
    public SnapshotRenderTask(final WebView wv, final int width, final int height, final String text, final int w, final int h, final MutableState mutableState2, final MutableState mutableState22, final MutableState mutableState23) {
        this.$r8$classId = 0;
        this.$webView = wv;
        this.$width = width;
        this.$height = height;
        this.$cacheKey = text;
        this.$w = w;
        this.$h = h;
        this.$measuredWidth = mutableState2;
        this.$measuredHeight = mutableState22;
        this.$bitmapState = mutableState23;
    }

    public SnapshotRenderTask(final int $width, final int $height, final WebView $webView, final String $cacheKey, final int $w, final int $h, final MutableState $measuredWidth, final MutableState $measuredHeight, final MutableState $bitmapState) {
        this.$r8$classId = 1;
        this.$width = $width;
        this.$height = $height;
        this.$webView = $webView;
        this.$cacheKey = $cacheKey;
        this.$w = $w;
        this.$h = $h;
        this.$measuredWidth = $measuredWidth;
        this.$measuredHeight = $measuredHeight;
        this.$bitmapState = $bitmapState;
    }

    @Override
    public void run() {
        final int $r8$classId = this.$r8$classId;
        final int width = this.$width;
        final int height = this.$height;
        switch ($r8$classId) {
            case 0: {
                final WebView $webView = this.$webView;
                $webView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
                $webView.requestLayout();
                // postDelayed runs the draw step on the view's handler after 100 ms rather than in
                // this same pass.
                final SnapshotRenderTask v2 = new SnapshotRenderTask(width, height, $webView, this.$cacheKey, this.$w, this.$h, this.$measuredWidth, this.$measuredHeight, this.$bitmapState);
                $webView.postDelayed(v2, 100L);
                break;
            }
            default: {
                // Limit each side to 2048 px and the total area to 4,000,000 px.
                final float scale = Math.min(Math.min(1.0f, Math.min(2048.0f / width, 2048.0f / height)),
                        ((long)width * height > 4000000L) ? (float)Math.sqrt(4000000.0 / ((double)width * height)) : 1.0f);
                int max = (int)(width * scale);
                // Each side is at least 1, so a zero width or height still yields a 1 x 1 bitmap;
                // scale stays 1 there because the area check sees 0.
                if (max < 1) {
                    max = 1;
                }
                int max2 = (int)(height * scale);
                if (max2 < 1) {
                    max2 = 1;
                }
                if (scale < 1.0f) {
                    final Logger3 instance = Logger3.INSTANCE;
                    final StringBuilder message = FormatUtils.newBuilder("bitmap clamped ", width, "x", height, " -> ");
                    FormatUtils.appendParts(message, max, "x", max2, " (scale=");
                    message.append(scale);
                    message.append(")");
                    instance.debug("KaTeXView", message.toString());
                }
                final Bitmap bitmap = Bitmap.createBitmap(max, max2, Bitmap.Config.ARGB_8888);
                AppUtilsKt2.requireNonNullNamed(bitmap, "createBitmap(...)");
                final Canvas canvas = new Canvas(bitmap);
                // The canvas is scaled by the same factor so the whole view drawing fits the
                // smaller bitmap.
                if (scale < 1.0f) {
                    canvas.scale(scale, scale);
                }
                this.$webView.draw(canvas);
                // The cache entry records both the bitmap size and w and h, the measured states
                // receive w and h rather than the bitmap size, and the bitmap state is set last.
                MemoryCacheHolder.memoryCache.put(this.$cacheKey, new BitmapCacheEntry(bitmap, max, max2, this.$w, this.$h));
                this.$measuredWidth.setValue(this.$w);
                this.$measuredHeight.setValue(this.$h);
                this.$bitmapState.setValue(bitmap);
                break;
            }
        }

    }
}
