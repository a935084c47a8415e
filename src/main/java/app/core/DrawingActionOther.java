// Kinds of DrawingAction (app/core/DrawingAction.java, an R8-merged lambda class behind a kind switch) that wait for
// the minified Compose names they use (uG1, P30, RH, Op0, om1, df...) and CacheEntry.lastUsed, moved here
// unchanged with the default branch and the class's fields and constructor; their builders (ComposeLambdaDispatcher,
// ScreenContent3) are out of the build too. They belong to DrawingAction and move back there once these compile.
// Kinds 2 and 5 (foundation's cursor handle: drawCursorHandle's draw block, CursorHandle's semantics) are library
// copies, moved unchanged to DrawingActionLibraryCopies.java, which stays out of the build.
package app.core;

import app.core.ListCalls;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import com.priviren.app.compose.DpCalls;
import com.priviren.app.compose.UiStyles;
import app.core.RH;
import kotlin.jvm.functions.Function1;
import app.core.cf;
import app.core.df;
import app.core.ff;
import app.core.fl0;
import app.core.om1;
import app.core.st0;
import kotlin.Unit;
import app.core.xO1;

import android.graphics.DashPathEffect;

import java.util.Map;

/**
 * Dispatches on kind, which is fixed at construction, and reads value differently per kind: as a
 * colour for the drawing kinds, as two packed floats for kind 1, and as a number compared with
 * CacheEntry.lastUsed for kind 10; any other kind falls to the dashed outline.
 */
public final class DrawingActionOther implements Function1 {
    public final int kind;
    public final long value;

    public DrawingActionOther(int type, long color) {
        this.kind = type;
        this.value = color;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = this.value;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Case 0 draws the content first, then a 1dp-high strip along the bottom edge over
                // it, filled by a brush built from the colours transparent, value, value,
                // transparent.
                ContentDrawScope contentScope = (ContentDrawScope) obj;
                contentScope.drawContent();
                float px = DpCalls.toPx(contentScope, 1);
                RH[] colors = new RH[4];
                long transparent = RH.g;
                colors[0] = new RH(transparent);
                colors[1] = new RH(j);
                colors[2] = new RH(j);
                colors[3] = new RH(transparent);
                st0 brush = xO1.D(ListCalls.t0(colors));
                DrawScope drawScope = contentScope;
                // Offsets and sizes are two floats packed into one long (high bits x, low bits y).
                float top = Float.intBitsToFloat((int) (UiStyles.drawSize(drawScope) & 0xffffffffL)) - px;
                // For example, a draw height of 100 with 1dp = 2.5px gives top 97.5, so the strip
                // covers y 97.5 to 100 across the full width.
                long topLeft = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                long width = Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(drawScope) >> 32)));
                // Mask 120 sets bits 3 to 6, so the 0.0F alpha becomes 1.0, the null style becomes
                // Fill and the 0 blend mode becomes the default, while topLeft and size are used
                // as passed.
                DrawCalls.drawLineWithDefaults(contentScope, brush, topLeft, Float.floatToRawIntBits(px) & 0xffffffffL | width << 32, 0.0F, null, 0, 120);
                return unit;
            }
            case 1: {
                // Each packed float is truncated toward zero, so (12.7, -3.2) becomes x 12 and y
                // -3; masking y keeps its sign bits out of the x half.
                int x = (int) Float.intBitsToFloat((int) (j >> 32));
                long offset = (int) Float.intBitsToFloat((int) (j & 0xffffffffL)) & 0xffffffffL | (long) x << 32;
                return new fl0(offset);
            }
            // case 2: moved to DrawingActionLibraryCopies (foundation's Modifier.drawCursorHandle draw-with-cache block)
            case 4: {
                DrawScope drawScope = (DrawScope) obj;
                float strokeWidth = DpCalls.toPx(drawScope, (float) 1.5);
                // These dash lengths are in dp (6dp drawn, 4dp gap), with a 1.5dp stroke width.
                float[] intervals = {DpCalls.toPx(drawScope, 6), DpCalls.toPx(drawScope, 4)};
                DashPathEffect effect = new DashPathEffect(intervals, 0.0F);
                df pathEffect = new df(effect);
                om1 stroke = new om1(strokeWidth, 0.0F, 0, 0, pathEffect, 14);
                float corner = DpCalls.toPx(drawScope, 18);
                // Mask 230 sets bits 1, 2, 5, 6 and 7, so the 0L topLeft and size give way to the
                // origin and the whole draw area, while the 18dp corner radius and the dashed
                // stroke are used; the colour passes through Color2.withAlpha with 0.5.
                DrawCalls.drawRoundRectWithDefaults(drawScope, Color2.withAlpha(j, 0.5F), 0L, 0L,
                        (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL, stroke,
                        230);
                return unit;
            }
            // case 5: moved to DrawingActionLibraryCopies (foundation's CursorHandle semantics: SelectionHandleInfo of the cursor handle)
            case 6: {
                DrawScope drawScope = (DrawScope) obj;
                // Case 6 draws a 3dp-wide, full-height bar at the left edge; mask 120 keeps
                // topLeft and size, forces alpha 1.0 and picks the default blend mode instead of
                // Clear.
                long topLeft = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                float width = DpCalls.toPx(drawScope, 3);
                float height = Float.intBitsToFloat((int) (UiStyles.drawSize(drawScope) & 0xffffffffL));
                long size = (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL;
                DrawCalls.fillRectDefaults(drawScope, this.value, topLeft, size, 0.0F, 120);
                return unit;
            }
            case 7: {
                DrawScope drawScope = (DrawScope) obj;
                float width = Float.intBitsToFloat((int) (UiStyles.drawSize(drawScope) >> 32));
                cf path = ff.a();
                path.g(1);
                // The scale is width / 1024, so a 48px-wide area gives 0.046875, which each shape
                // call receives along with its fixed number.
                float scale = width / 1024.0F;
                SessionListKt.drawStackedCards(scale, 139.6F, path);
                SessionListKt.drawStackedCards(scale, 511.9F, path);
                SessionListKt.drawBubbleShape(scale, 209.5F, path);
                SessionListKt.drawBubbleShape(scale, 395.6F, path);
                SessionListKt.drawBubbleShape(scale, 581.8F, path);
                SessionListKt.drawBubbleShape(scale, 768.0F, path);
                // Mask 60 sets bits 2 to 5, so alpha becomes 1.0 and the null style becomes Fill,
                // and the built path is filled.
                DrawCalls.drawPainterAtDefaults(drawScope, path, this.value, 0.0F, null, 60);
                return unit;
            }
            case 8: {
                DrawScope drawScope = (DrawScope) obj;
                // Case 8 draws an arc outline with a 1.5dp stroke, in the colour at alpha 0.8,
                // starting at 0 degrees and sweeping 108.
                float strokeWidth = DpCalls.toPx(drawScope, (float) 1.5);
                om1 stroke = new om1(strokeWidth, 0.0F, 1, 0, null, 26);
                long color = Color2.withAlpha(j, 0.8F);
                float width = Float.intBitsToFloat((int) (UiStyles.drawSize(drawScope) >> 32));
                float height = Float.intBitsToFloat((int) (UiStyles.drawSize(drawScope) & 0xffffffffL));
                // Mask 848 sets bits 4, 6, 8 and 9, and drawArcWithDefaults reads only bits 4 to
                // 7: the origin replaces 0L, the passed full size stays, alpha becomes 1.0 and the
                // stroke is kept.
                DrawCalls.drawArcWithDefaults(drawScope, color, 0.0F, 108.00001F, 0L,
                        (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, stroke, 848);
                return unit;
            }
            case 9: {
                DrawScope drawScope = (DrawScope) obj;
                float width = DpCalls.toPx(drawScope, 3);
                float height = Float.intBitsToFloat((int) (UiStyles.drawSize(drawScope) & 0xffffffffL));
                long size = (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL;
                // This draws the same bar as case 6, since 0L is the packed Offset (0, 0): 0.0F
                // has raw bits 0.
                DrawCalls.fillRectDefaults(drawScope, this.value, 0L, size, 0.0F, 120);
                return unit;
            }
            case 10: {
                Map.Entry entry = (Map.Entry) obj;
                // Returns a Boolean that is true only when value exceeds the entry's lastUsed by
                // more than 1,800,000; for example 5,000,000 minus 3,000,000 gives true, while a
                // gap of exactly 1,800,000 gives false.
                return j - ((CacheEntry) entry.getValue()).lastUsed > 1800000L;
            }
            default: {
                DrawScope drawScope = (DrawScope) obj;
                float strokeWidth = DpCalls.toPx(drawScope, 1);
                // Unlike case 4, the 10 and 8 dash lengths here are raw pixels, not dp; the stroke
                // is 1dp, the corner 14dp, the mask the same 230, and the colour is passed
                // unchanged.
                DashPathEffect effect = new DashPathEffect(new float[]{10.0F, 8.0F}, 0.0F);
                df pathEffect = new df(effect);
                om1 stroke = new om1(strokeWidth, 0.0F, 0, 0, pathEffect, 14);
                float corner = DpCalls.toPx(drawScope, 14);
                long cornerRadius = (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL;
                DrawCalls.drawRoundRectWithDefaults(drawScope, this.value, 0L, 0L, cornerRadius, stroke, 230);
                return unit;
            }
        }
    }
}
