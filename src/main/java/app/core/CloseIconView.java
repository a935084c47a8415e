/*
 * Custom View that draws an X as two round-capped diagonal strokes from 25% to 75% of its width
 * and height, in a mostly opaque grey, reusing one Paint and one Path on every draw.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public final class CloseIconView extends View {
    public final Paint strokePaint;
    public final Path path;

    public CloseIconView(Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the diagonals are smoothed.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.argb(220, 200, 200, 200));
        this.strokePaint = paint;
        this.path = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        AppUtilsKt2.checkParameterNotNull(canvas, "canvas");
        float w = (float)this.getWidth();
        float h = (float)this.getHeight();
        // A zero or negative size skips drawing, so no degenerate path is built.
        if (!(w <= (float)0) && !(h <= (float)0)) {
            // Stroke width scales with width: a 100 px view gives 14, passed through coerceAtLeast
            // with 2.
            this.strokePaint.setStrokeWidth(AetherUiKt.coerceAtLeast(w * 0.14F, 2.0F));
            Path path = this.path;
            // The shared Path is reset first so strokes from an earlier size do not pile up.
            path.reset();
            path.moveTo(w * 0.25F, h * 0.25F);
            path.lineTo(w * 0.75F, h * 0.75F);
            path.moveTo(w * 0.75F, h * 0.25F);
            path.lineTo(w * 0.25F, h * 0.75F);
            canvas.drawPath(path, this.strokePaint);
        }

    }
}
