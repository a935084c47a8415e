/*
 * Draws one of six animated canvas decorations, chosen by the mode given at construction: a
 * perspective grid with a moving sweep band, corner brackets, expanding rings, a rotating dial, a
 * hexagon with a scan band, or a bar meter. invoke receives the DrawScope and reads one time value
 * from the Thunk. Every fade, position and rotation is derived from that value, so calling again
 * with a larger value advances the animation. Colours come from the ThemeTokens fields and from
 * ThemeDefaults.colors. Steps that rotate or clip save the canvas first and restore it afterwards,
 * so later draws in the same scope are not transformed.
 */
package app.core;

import android.graphics.DashPathEffect;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.drawscope.Stroke;
import com.priviren.app.compose.UiStyles;
import com.priviren.app.compose.DpCalls;
import androidx.compose.ui.graphics.drawscope.DrawContext;

import java.util.List;
import kotlin.Unit;

public final class CanvasRenderer implements UnaryFunction {
    /**
     * Values 0 to 4 select a drawing in invoke; any other value falls to the default branch, the
     * bar meter.
     */
    public final int mode;
    /**
     * Its returned Number is used as the animation time in every mode and is read once per invoke
     * call.
     */
    public final Thunk sizeProvider;
    public final ThemeTokens palette;

    public CanvasRenderer(Thunk sizeProvider, ThemeTokens palette, int mode) {
        this.mode = mode;
        this.sizeProvider = sizeProvider;
        this.palette = palette;
    }

    // Offsets and sizes are packed longs: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to a DrawScope, passes it to checkParameterNotNull before drawing,
        // and returns Unit.INSTANCE whether or not anything was drawn.
        switch (this.mode) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Struct.checkParameterNotNull(Canvas, "$this$Canvas");
                float time = ((Number) this.sizeProvider.invoke()).floatValue();
                // The result gates the whole grid: at or below zero, nothing at all is drawn for
                // this frame.
                float progress = ListFactory2.progressInRange(time, 60f, 800f);
                if (progress <= 0f) {
                    return Unit.INSTANCE;
                }
                // The eased value scales the alpha of the horizon band and the fan lines; the
                // horizontal lines and the sweep band have their own alpha terms.
                float eased = ListFactory2.easeProgress(progress);
                // The vanishing point sits at half the width, and the horizon at 58.5% of the
                // height; a 1200 by 1000 canvas gives centerX 600 and horizontalY 585.
                float centerX = Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) >> 32)) * 0.5f;
                float horizontalY = Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) & 0xffffffffL)) * 0.585f;

                // Horizon
                List horizonColors = Lists.listOf(new Color2[]{new Color2(Color2.transparent), new Color2(this.palette.accentColor), new Color2(Color2.transparent)});
                // The band is 92 px tall and centred on the horizon (539 to 631 in the example
                // above). The gradient spans the same range, so the accent colour peaks on the
                // horizon line and fades to transparent above and below.
                float horizonTop = horizontalY - 46f;
                DrawCalls.drawLineWithDefaults$default(Canvas,
                        GradientFactory.backgroundGradient$default(horizonColors, horizonTop, 46f + horizontalY, 8),
                        (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(horizonTop) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) >> 32))) << 32
                                | Float.floatToRawIntBits(92f) & 0xffffffffL,
                        eased * 0.5f, null, 0, 112);

                // Vertical lines from horizon (fan out)
                for (int i = 0; i <= 12; i++) {
                    // Thirteen lines, for i from 0 to 12, end at evenly spaced x positions on the
                    // bottom edge. Each one starts on the horizon, only 6% of the way from the
                    // centre toward its end x, so the lines fan out from the vanishing point. With
                    // width 1200, i=0 runs from (564, horizon) to (0, bottom).
                    float x = Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) >> 32)) * (i / 12f);
                    long from = (long) Float.floatToRawIntBits(centerX + (x - centerX) * 0.06f) << 32
                            | Float.floatToRawIntBits(horizontalY) & 0xffffffffL;
                    long to = (long) Float.floatToRawIntBits(x) << 32
                            | Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) & 0xffffffffL))) & 0xffffffffL;
                    DrawCalls.drawRectWithDefaults(Canvas, this.palette.lineColor, from, to, 1.0f, 0, null, (eased * 0.85f), 432);
                }

                // Horizontal lines going toward viewer
                float speed = 0.00016f;

                // offset climbs from 0 to 1 once every 6250 time units (1 / 0.00016), which
                // scrolls every horizontal line toward the viewer.
                float offset = (time * speed) % 1f;
                for (int i = 0; i < 14; i++) {
                    // The lines sit 1/14 apart in depth; wrapping by 1 sends a line that passes
                    // the viewer back to the horizon.
                    float depth = ((i / 14f) + offset) % 1f;
                    // Raising depth to the power 2.3 bunches the lines near the horizon and
                    // spreads them out near the bottom. The 1.15 factor pushes the deepest lines
                    // past the bottom edge. For example, depth 0.5 gives 0.203 × 1.15 ≈ 0.233 of
                    // the distance from the horizon to the bottom.
                    float yPos = horizontalY + (Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) & 0xffffffffL)) - horizontalY) * (float) Math.pow(depth, 2.3f) * (float) 1.15;
                    // Lines with a depth above about 0.94 land more than 2 px below the bottom
                    // edge and are skipped.
                    if (yPos > Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) & 0xffffffffL)) + 2f) {
                        continue;
                    }
                    long from2 = (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(yPos) & 0xffffffffL;
                    long to2 = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) >> 32))) << 32
                            | Float.floatToRawIntBits(yPos) & 0xffffffffL;
                    // Alpha grows with depth, from 0.12 at the horizon to about 0.59 at the bottom
                    // edge, all scaled by eased.
                    DrawCalls.drawRectWithDefaults(Canvas, this.palette.lineColor, from2, to2, 1.0f, 0, null, ((0.12f + depth * 0.5f) * eased), 432);
                }

                // Sweep
                float sweepLocal = time - (float) 180;
                // The sweep starts 180 time units in; before that, only the grid is drawn.
                if (sweepLocal >= 0f) {
                    float sweepSpeed = (float) 1900;
                    // sweepPos runs from 0 to 1 and repeats every 1900 time units.
                    float sweepPos = (sweepLocal % sweepSpeed) / sweepSpeed;
                    float sweepWidth = DpCalls.toPx(Canvas, 120);
                    // The band's top moves from -sweepWidth to height + sweepWidth, so the band
                    // enters fully from above and leaves fully below.
                    float sweepY = -sweepWidth + (Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) & 0xffffffffL)) + sweepWidth * 2f) * sweepPos;
                    // The alpha is a triangle, 0 at both ends of the pass and 1 halfway. For
                    // example, sweepLocal 950 gives pos 0.5 and alpha 1, which is drawn at 0.85
                    // after the coerceIn.
                    float sweepAlpha = (1f - Math.abs(sweepPos * 2f - 1f));
                    List sweepColors = Lists.listOf(new Color2[]{new Color2(Color2.transparent), new Color2(this.palette.accentColor), new Color2(Color2.transparent)});
                    DrawCalls.drawLineWithDefaults$default(Canvas,
                            GradientFactory.backgroundGradient$default(sweepColors, sweepY, sweepY + sweepWidth, 8),
                            (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(sweepY) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas) >> 32))) << 32
                                    | Float.floatToRawIntBits(sweepWidth) & 0xffffffffL,
                            (Ranges.coerceIn(sweepAlpha, 0f, 1f) * 0.85f), null, 0, 112);
                }
                return Unit.INSTANCE;
            case 1:
                // Corner brackets
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Struct.checkParameterNotNull(Canvas2, "$this$Canvas");
                // The reveal factor gates the brackets and scales their alpha to at most 0.75.
                float reveal = ListFactory2.easeProgress(ListFactory2.progressInRange(((Number) this.sizeProvider.invoke()).floatValue(), 760f, 500f));
                if (reveal <= 0f) {
                    return Unit.INSTANCE;
                }
                float len = DpCalls.toPx(Canvas2, 16);
                float stroke = DpCalls.toPx(Canvas2, (float) 1.2);
                float pad = DpCalls.toPx(Canvas2, 4);
                float alpha = 0.75f * reveal;
                long c = this.palette.accentColor;
                // x1 equals x3 and y1 equals y2, all being pad. So (x1, y1) is the top-left
                // corner, (x2, y2) the top-right, (x3, y3) the bottom-left and (x2, y3) the
                // bottom-right, each inset by pad.
                float x1 = pad;
                float y1 = pad;
                float x2 = Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas2) >> 32)) - pad;
                float y2 = pad;
                float x3 = pad;
                float y3 = Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas2) & 0xffffffffL)) - pad;
                // Each corner gets two strokes of length len running from the corner inward along
                // its two edges. The calls pair up as top-left here and at the next call, then
                // top-right, bottom-left and bottom-right.
                DrawCalls.drawRectWithDefaults(Canvas2, c,
                        (long) Float.floatToRawIntBits(x1) << 32 | Float.floatToRawIntBits(y1) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x3 + len) << 32 | Float.floatToRawIntBits(y2) & 0xffffffffL,
                        stroke, 0, null, alpha, 432);
                DrawCalls.drawRectWithDefaults(Canvas2, c,
                        (long) Float.floatToRawIntBits(x1) << 32 | Float.floatToRawIntBits(y1) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x1) << 32 | Float.floatToRawIntBits(y1 + len) & 0xffffffffL,
                        stroke, 0, null, alpha, 432);
                DrawCalls.drawRectWithDefaults(Canvas2, c,
                        (long) Float.floatToRawIntBits(x2) << 32 | Float.floatToRawIntBits(y2) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x2 - len) << 32 | Float.floatToRawIntBits(y2) & 0xffffffffL,
                        stroke, 0, null, alpha, 432);
                DrawCalls.drawRectWithDefaults(Canvas2, c,
                        (long) Float.floatToRawIntBits(x2) << 32 | Float.floatToRawIntBits(y2) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x2) << 32 | Float.floatToRawIntBits(y2 + len) & 0xffffffffL,
                        stroke, 0, null, alpha, 432);
                DrawCalls.drawRectWithDefaults(Canvas2, c,
                        (long) Float.floatToRawIntBits(x3) << 32 | Float.floatToRawIntBits(y3) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x3 + len) << 32 | Float.floatToRawIntBits(y3) & 0xffffffffL,
                        stroke, 0, null, alpha, 432);
                DrawCalls.drawRectWithDefaults(Canvas2, c,
                        (long) Float.floatToRawIntBits(x3) << 32 | Float.floatToRawIntBits(y3) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x3) << 32 | Float.floatToRawIntBits(y3 - len) & 0xffffffffL,
                        stroke, 0, null, alpha, 432);
                DrawCalls.drawRectWithDefaults(Canvas2, c,
                        (long) Float.floatToRawIntBits(x2) << 32 | Float.floatToRawIntBits(y3) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x2 - len) << 32 | Float.floatToRawIntBits(y3) & 0xffffffffL,
                        stroke, 0, null, alpha, 432);
                DrawCalls.drawRectWithDefaults(Canvas2, c,
                        (long) Float.floatToRawIntBits(x2) << 32 | Float.floatToRawIntBits(y3) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x2) << 32 | Float.floatToRawIntBits(y3 - len) & 0xffffffffL,
                        stroke, 0, null, alpha, 432);
                return Unit.INSTANCE;
            case 2:
                // Expanding rings
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas3 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Struct.checkParameterNotNull(Canvas3, "$this$Canvas");
                float artTime = ((Number) this.sizeProvider.invoke()).floatValue();
                // This fade gates the rings and scales their alpha.
                float fade = ListFactory2.progressInRange(artTime, 1000f, 380f);
                if (fade <= 0f) {
                    return Unit.INSTANCE;
                }
                long c2 = UiStyles.drawCenter(Canvas3);
                float baseR = DpCalls.toPx(Canvas3, 75);
                for (int i = 0; i < 3; i++) {
                    // The three rings sit a third of a cycle apart, and each cycle lasts 1600 time
                    // units counted from time 1000. At time 1800, ring 0 has phase 0.5, ring 1
                    // about 0.83 and ring 2 about 0.17.
                    float phase = (i / 3f + (artTime - (float) 1000) / 1600f) % 1f;
                    // The radius grows from 0.55 to 2.35 times baseR while alpha falls linearly to
                    // zero. Phase 0.5 gives a radius of 1.45 × baseR and alpha 0.25 × fade.
                    float rr = baseR * (0.55f + 1.8f * phase);
                    float a = (1f - phase) * 0.5f * fade;
                    long c3 = this.palette.accentColor;
                    float strokeWidth = DpCalls.toPx(Canvas3, (float) 1.5);
                    DrawCalls.drawCircleWithDefaults(Canvas3, c3, rr, c2, a, UiStyles.stroke(strokeWidth, 0f, 0, 0, null, 30), 96);
                }
                return Unit.INSTANCE;
            case 3:
                // Dial: dashed ring, two rotating arcs and tick marks
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas4 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Struct.checkParameterNotNull(Canvas4, "$this$Canvas");
                float time2 = ((Number) this.sizeProvider.invoke()).floatValue();
                float enter = ListFactory2.progressInRange(time2, 640f, 400f);
                if (enter <= 0f) {
                    return Unit.INSTANCE;
                }
                long cx = UiStyles.drawCenter(Canvas4);
                // Half the smaller dimension keeps the whole dial inside a non-square canvas.
                float r = SizeValue.getMinDimension(UiStyles.drawSize(Canvas4)) / 2.0f;
                // rot grows linearly with time and turns the first arc; the second arc turns the
                // other way at 0.8 of this rate.
                float rot = time2 * 0.045f;
                float ring = 0.92f * r;
                long c4 = this.palette.accentColor;
                float arcAlpha = 0.5f * enter;
                float dashStroke = DpCalls.toPx(Canvas4, (float) 1.2);
                // The intervals are 3 px drawn and 9 px skipped, giving the outer ring at 0.92r
                // its dotted look.
                DashPathEffect dashPathEffect = new DashPathEffect(new float[]{3f, 9f}, 0f);
                DrawCalls.drawCircleWithDefaults(Canvas4, c4, ring, cx, arcAlpha, UiStyles.stroke(dashStroke, 0f, 0, 0, AndroidPathEffect_androidKt.toComposePathEffect(dashPathEffect), 14), 96);
                float inner = 0.8f * r;
                long cx1 = UiStyles.drawCenter(Canvas4);
                DrawContext drawContext = Canvas4.getDrawContext();
                // The draw context size and the canvas state are saved before rotating, and the
                // finally block restores both, so the rotation only affects the first arc.
                long savedSize = UiStyles.drawContextSize(drawContext);
                drawContext.getCanvas().save();
                int centerXBits;
                int centerYBits;
                float arcSize;
                float arcStrokeDp;
                try {
                    UiStyles.rotate(drawContext, cx1, rot);
                    long t1 = this.palette.accentColor;
                    // These bits are assigned inside the try block but read later, for the second
                    // arc and the ticks; that code is reached only when this block completes
                    // normally.
                    centerXBits = (int) (cx >> 32);
                    float arcLeft = Float.intBitsToFloat(centerXBits) - inner;
                    centerYBits = (int) (cx & 0xffffffffL);
                    float arcTop = Float.intBitsToFloat(centerYBits) - inner;
                    long tl2 = (long) Float.floatToRawIntBits(arcLeft) << 32 | Float.floatToRawIntBits(arcTop) & 0xffffffffL;
                    // The arc is bounded by a square of side 2 × inner centred on the dial,
                    // starting at angle 0 and spanning 46.
                    arcSize = inner * 2.0f;
                    long sz2 = (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL;
                    arcStrokeDp = (float) 1.6;
                    float arcStroke = DpCalls.toPx(Canvas4, arcStrokeDp);
                    DrawCalls.drawArcWithDefaults(Canvas4, t1, 0f, 46f, tl2, sz2, enter * 0.6f, UiStyles.stroke(arcStroke, 0f, 1, 0, null, 26), 768);
                } finally {
                    UiStyles.restoreCanvas(drawContext, savedSize);
                }
                float rot2 = -rot * 0.8f;
                long cx2 = UiStyles.drawCenter(Canvas4);
                DrawContext drawContext2 = Canvas4.getDrawContext();
                long savedSize2 = UiStyles.drawContextSize(drawContext2);
                drawContext2.getCanvas().save();
                try {
                    UiStyles.rotate(drawContext2, cx2, rot2);
                    // The second arc uses the first ThemeDefaults colour instead of the palette
                    // accent colour, starts at 180 and spans 30.
                    long t12 = ((Color2) AppUtilsKt.first(ThemeDefaults.colors)).value;
                    float arcLeft2 = Float.intBitsToFloat(centerXBits) - inner;
                    float arcTop2 = Float.intBitsToFloat(centerYBits) - inner;
                    long tl22 = (long) Float.floatToRawIntBits(arcLeft2) << 32 | Float.floatToRawIntBits(arcTop2) & 0xffffffffL;
                    long sz22 = (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL;
                    float arcStroke2 = DpCalls.toPx(Canvas4, arcStrokeDp);
                    DrawCalls.drawArcWithDefaults(Canvas4, t12, 180f, 30f, tl22, sz22, arcAlpha, UiStyles.stroke(arcStroke2, 0f, 1, 0, null, 26), 768);
                } catch (Throwable e) {
                    UiStyles.restoreCanvas(drawContext2, savedSize2);
                    throw e;
                }
                drawContext2.getCanvas().restore();
                UiStyles.setDrawContextSize(drawContext2, savedSize2);
                Stroke colorFilterHolder = UiStyles.stroke(1.0f, 0f, 0, 0, null, 30);
                // A faint full circle at 0.86r sits between the arcs at 0.8r and the dashed ring
                // at 0.92r.
                DrawCalls.drawCircleWithDefaults(Canvas4, this.palette.lineColor, 0.86f * r, cx, 0.55f * enter, colorFilterHolder, 96);
                float tickR = 0.93f * r;
                // There are 60 ticks, 6 degrees apart. Every fifth one (12 in all) is major, twice
                // as long and more opaque.
                for (int i = 0; i < 60; i++) {
                    float a2 = i / 60f * ((float) 6.2831855);
                    boolean maj = i % 5 == 0;
                    float len2 = (maj ? DpCalls.toPx(Canvas4, 4) : DpCalls.toPx(Canvas4, 2));
                    // Each tick starts at radius 0.93r and extends outward by len2. For i=15 the
                    // angle is π/2, so that tick points straight down from the centre, because
                    // canvas y grows downward.
                    long t0 = (long) Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits) + tickR * (float) Math.cos(a2)) << 32
                            | Float.floatToRawIntBits(Float.intBitsToFloat(centerYBits) + tickR * (float) Math.sin(a2)) & 0xffffffffL;
                    long t2 = (long) Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits) + (tickR + len2) * (float) Math.cos(a2)) << 32
                            | Float.floatToRawIntBits(Float.intBitsToFloat(centerYBits) + (tickR + len2) * (float) Math.sin(a2)) & 0xffffffffL;
                    DrawCalls.drawRectWithDefaults(Canvas4, this.palette.accentColor, t0, t2, 1.0f, 0, null, (maj ? 0.55f : 0.25f) * enter, 432);
                }
                return Unit.INSTANCE;
            case 4:
                // Hexagon with spokes, a rotating inner outline, a drawn outer outline and a scan band
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas5 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Struct.checkParameterNotNull(Canvas5, "$this$Canvas");
                float time3 = ((Number) this.sizeProvider.invoke()).floatValue();
                // enter2 gates everything in this mode. glowReveal uses a later range and adds the
                // glow, the scan band and the gradient centre.
                float enter2 = ListFactory2.progressInRange(time3, 640f, 400f);
                if (enter2 <= 0f) {
                    return Unit.INSTANCE;
                }
                long cx3 = UiStyles.drawCenter(Canvas5);
                float r2 = SizeValue.getMinDimension(UiStyles.drawSize(Canvas5)) / 2.0f;
                float glowReveal = ListFactory2.progressInRange(time3, 1000f, 380f);
                // The gradient runs diagonally from the top-left to the bottom-right of the
                // canvas; the outer edges and the centre shape share it.
                LinearGradientBrush gradient = new LinearGradientBrush(ThemeDefaults.colors, null,
                        (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(0f) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas5) >> 32))) << 32
                                | Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas5) & 0xffffffffL))) & 0xffffffffL,
                        0);
                DrawCalls.drawCircleWithDefaults(Canvas5, this.palette.lineColor, 0.66f * r2, cx3, 0.7f * enter2, UiStyles.stroke(1.0f, 0f, 0, 0, null, 30), 96);
                if (glowReveal > 0f) {
                    DrawCalls.drawCircleWithDefaults(Canvas5, this.palette.glowColor, 0.62f * r2, cx3, glowReveal * 0.55f, null, 112);
                }
                float outerR = 0.52f * r2;
                float innerR = 0.34f * r2;
                // Six spokes join the inner radius (0.34r) to the outer radius (0.52r). Each
                // privatize result is used as a packed point, and the first vertex uses base angle
                // -90.
                for (int i = 0; i < 6; i++) {
                    long a3 = ListFactory2.privatize(innerR, -90.0f, i, cx3);
                    long b = ListFactory2.privatize(outerR, -90.0f, i, cx3);
                    DrawCalls.drawRectWithDefaults(Canvas5, this.palette.accentColor, a3, b, 1.0f, 0, null, (enter2 * 0.28f), 432);
                }
                // rot3 is added to the inner outline's base angle, so that hexagon turns steadily
                // with time.
                float rot3 = 0.02f * time3;
                AndroidPath pathA = new AndroidPath(new android.graphics.Path());
                for (int i = 0; i < 6; i++) {
                    long p = ListFactory2.privatize(innerR, (-60f) + rot3, i, cx3);
                    if (i == 0) pathA.moveTo(Float.intBitsToFloat((int) (p >> 32)), Float.intBitsToFloat((int) (p & 0xffffffffL)));
                    else pathA.lineTo(Float.intBitsToFloat((int) (p >> 32)), Float.intBitsToFloat((int) (p & 0xffffffffL)));
                }
                pathA.close();
                float strokeWidth7 = DpCalls.toPx(Canvas5, 1);
                Stroke colorFilterHolder1 = UiStyles.stroke(strokeWidth7, 0f, 0, 0, null, 30);
                DrawCalls.drawPainterAtDefaults(Canvas5, pathA, this.palette.accentColor, (enter2 * 0.45f), colorFilterHolder1, 48);
                AndroidPath pathB = new AndroidPath(new android.graphics.Path());
                // The outer outline uses the same radius, base angle and indices as the spokes'
                // outer ends, so it passes through them. Its path is later used only as the clip
                // for the scan band.
                for (int i = 0; i < 6; i++) {
                    long p = ListFactory2.privatize(outerR, -90.0f, i, cx3);
                    if (i == 0) pathB.moveTo(Float.intBitsToFloat((int) (p >> 32)), Float.intBitsToFloat((int) (p & 0xffffffffL)));
                    else pathB.lineTo(Float.intBitsToFloat((int) (p >> 32)), Float.intBitsToFloat((int) (p & 0xffffffffL)));
                }
                pathB.close();
                // Outer edges are drawn in one after another
                for (int i = 0; i < 6; i++) {
                    // The start argument rises by 31.9 per edge (700 for edge 0, 859.5 for edge 5)
                    // with the same 255 each, so the edges begin one after another and each is
                    // eased on its own.
                    float e = ListFactory2.easeProgress(ListFactory2.progressInRange(time3, i * 31.900002f + (float) 700, 255f));
                    if (e <= 0f) continue;
                    long a4 = ListFactory2.privatize(outerR, -90.0f, i, cx3);
                    long b2 = ListFactory2.privatize(outerR, -90.0f, (i + 1) % 6, cx3);
                    // The line grows from vertex i toward the next vertex by the fraction e; the
                    // modulo makes edge 5 end at vertex 0 and close the outline.
                    long b3 = OffsetMath.lerp(a4, b2, e);
                    DrawCalls.drawLineWithBrush(Canvas5, gradient, a4, b3, DpCalls.toPx(Canvas5, 2), 1, 0f, 480);
                }
                if (glowReveal > 0f) {
                    float lineY = Float.intBitsToFloat((int) (cx3 & 0xffffffffL)) - outerR;
                    float scanHeight = outerR * 2.0f;
                    // The band moves from the top of the outer radius down across its full height
                    // once every 1400 time units after time 1000.
                    float sweepY = lineY + scanHeight * ((time3 - (float) 1000) / 1400f % 1f);
                    DrawContext drawContext3 = Canvas5.getDrawContext();
                    long savedSize3 = UiStyles.drawContextSize(drawContext3);
                    drawContext3.getCanvas().save();
                    try {
                        // The clip keeps the band inside the outer hexagon; the finally block
                        // drops the clip and restores the size.
                        UiStyles.clipPath(drawContext3, pathB, 1);
                        List scanColors = Lists.listOf(new Color2[]{new Color2(Color2.transparent), new Color2(this.palette.accentColor), new Color2(Color2.transparent)});
                        // The band is 44 px tall, centred on sweepY, and spans scanHeight
                        // horizontally, starting at the centre x minus outerR.
                        float scanTop = sweepY - 22.0f;
                        DrawCalls.drawLineWithDefaults$default(Canvas5,
                                GradientFactory.backgroundGradient$default(scanColors, scanTop, sweepY + 22.0f, 8),
                                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (cx3 >> 32)) - outerR) << 32
                                        | Float.floatToRawIntBits(scanTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(scanHeight) << 32 | Float.floatToRawIntBits(44f) & 0xffffffffL,
                                (glowReveal * 0.55f), null, 0, 112);
                    } finally {
                        UiStyles.restoreCanvas(drawContext3, savedSize3);
                    }
                }
                if (glowReveal > 0f) {
                    // Once the glow has started, the centre shows the gradient shape at 0.15r with
                    // an accent dot at 0.05r; before that, a plain palette dot at 0.06r is drawn.
                    DrawCalls.drawShapeWithDefaults(Canvas5, gradient, 0.15f * r2, cx3, (glowReveal * 0.95f), 112);
                    DrawCalls.drawCircleWithDefaults(Canvas5, Color2.accent, 0.05f * r2, cx3, glowReveal * 0.85f, null, 112);
                } else {
                    float centerR = 0.06f * r2;
                    DrawCalls.drawCircleWithDefaults(Canvas5, this.palette.accentColor, centerR, cx3, enter2 * 0.6f, null, 112);
                }
                return Unit.INSTANCE;
            default:
                // Bar meter: bars switch on one after another as time passes
                androidx.compose.ui.graphics.drawscope.DrawScope Canvas6 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Struct.checkParameterNotNull(Canvas6, "$this$Canvas");
                float gap = DpCalls.toPx(Canvas6, 2);
                // Thirty bars share the width with 29 gaps of 2 dp. A 300 px width with a 4 px gap
                // gives bars (300 − 116) / 30 ≈ 6.13 px wide.
                float barWidth = (Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas6) >> 32)) - 29 * (gap)) / 30;
                float meter = ((Number) this.sizeProvider.invoke()).floatValue();
                Object[] barColors = new Color2[2];
                List themeColors = ThemeDefaults.colors;
                barColors[0] = AppUtilsKt.first(themeColors);
                // The ThemeDefaults.colors list must hold at least two colours.
                barColors[1] = themeColors.get(1);
                // The gradient runs top to bottom over the full height, so every lit bar shows the
                // same vertical colour ramp.
                LinearGradientBrush barGradient = GradientFactory.backgroundGradient$default(Lists.listOf(barColors), 0f,
                        Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas6) & 0xffffffffL)), 8);
                for (int i = 0; i < 30; i++) {
                    float index = i;
                    float x = (barWidth + gap) * index;
                    // Bar i lights once the time value reaches 820 + 40 × i, so bar 0 lights at
                    // 820 and bar 29 at 1980.
                    if (meter >= index * 40.0f + 820) {
                        DrawCalls.drawLineWithDefaults$default(Canvas6, barGradient,
                                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(barWidth) << 32
                                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas6) & 0xffffffffL))) & 0xffffffffL,
                                0f, null, 0, 120);
                    } else {
                        // Bars that are not yet lit are filled with the palette's inactive colour
                        // at the same position and size.
                        DrawCalls.drawSolidRect(Canvas6, this.palette.inactiveColor,
                                (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(barWidth) << 32
                                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(Canvas6) & 0xffffffffL))) & 0xffffffffL,
                                0f, 120);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
