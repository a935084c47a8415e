/*
 * A custom view that strokes a status glyph scaled to its current size: a check mark for
 * IconStatus ordinal 0 and a cross for ordinal 1. The paint is anti-aliased, round-capped and
 * round-joined with a fixed color. The paint and path are built once and reused, and each onDraw
 * resets the path and recomputes the stroke width from the view width. The status starts as
 * Success.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import kotlin.NoWhenBranchMatchedException;

public final class StatusIconView extends View {

    public final Paint paint;

    public final Path path;

    public IconStatus status;

    public StatusIconView(final Context context) {
        super(context);
        status = IconStatus.Success;
        final Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.parseColor("#4CAF50"));
        this.paint = paint;
        this.path = new Path();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        AppUtilsKt2.checkParameterNotNull(canvas, "canvas");
        final float n = this.getWidth();
        final float n2 = this.getHeight();
        // A view with zero width or height, such as one not laid out yet, draws nothing.
        if (n <= 0.0f || n2 <= 0.0f) {
            return;
        }
        final Paint paint = this.paint;
        // The stroke width is 16% of the view width, so a 50 px view gets 8 px, and the value goes
        // through coerceAtLeast with a 2 px floor.
        paint.setStrokeWidth(AetherUiKt.coerceAtLeast(n * 0.16f, 2.0f));
        final Path path = this.path;
        path.reset();
        switch (this.status.ordinal()) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case 1: {
                // The cross is two diagonals inset 22% from each edge, drawn top-left to
                // bottom-right and then top-right to bottom-left. On a 100×100 view both span from
                // 22 to 78.
                final float n3 = n * 0.22f;
                final float n4 = n2 * 0.22f;
                path.moveTo(n3, n4);
                final float n5 = n * 0.78f;
                final float n6 = n2 * 0.78f;
                path.lineTo(n5, n6);
                path.moveTo(n5, n4);
                path.lineTo(n3, n6);
                break;
            }
            case 0: {
                // The check mark is a short stroke down from (18%, 52%) to (42%, 74%), then a
                // longer stroke up to (82%, 30%).
                path.moveTo(n * 0.18f, n2 * 0.52f);
                path.lineTo(n * 0.42f, n2 * 0.74f);
                path.lineTo(n * 0.82f, n2 * 0.3f);
                break;
            }
        }
        canvas.drawPath(path, paint);
    }
}
