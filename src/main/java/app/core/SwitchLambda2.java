/*
 * Canvas draw callback that draws an animated hexagon emblem centered in the draw area. Only kind
 * 0 is implemented; any other kind throws. A progress value between 0 and 1 drives two faint
 * rings, six spokes, a rotating inner hexagon, and outer edges that trace in one after another.
 * Once progress passes 0.55, it also adds a radial glow, a stripe clipped to the hexagon, and a
 * center core. state must be an Animatable of Float when flag is set, colors must be
 * AetherTechTokens, and holder must be a State of Float giving the stripe position.
 */
package app.core;

import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Path;
import com.priviren.app.compose.UiBrushes;
import com.priviren.app.compose.UiStyles;
import com.priviren.app.compose.DpCalls;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SwitchLambda2 implements UnaryFunction {
    public final int kind;
    public final boolean flag;
    public final Object state;
    public final Object colors;
    public final Object holder;

    public SwitchLambda2(int kind, Object state, Object colors, Object holder, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
        this.colors = colors;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DrawScope drawCommands = (DrawScope) obj;
                AppUtilsKt2.checkParameterNotNull(drawCommands, "$this$Canvas");
                // Without animation, progress is fixed at 1, so the emblem is drawn complete.
                float floatValue = this.flag ? ((Number) ((Animatable) this.state).getValue()).floatValue() : 1.0f;
                long center = UiStyles.drawCenter(drawCommands);
                long size = UiStyles.drawSize(drawCommands);
                // Outer radius is 0.52 of half the smaller side, and inner radius is 0.34. For
                // example, a 400x300 area gives a half-side of 150, so min is 78 and min2 is 51.
                float min = (Float5.getMinDimension(size) / 2.0f) * 0.52f;
                float min2 = (Float5.getMinDimension(size) / 2.0f) * 0.34f;
                List list = ListFactory.of(new Color[]{(Color) ((List) ThemeDefaults.colors).get(0), (Color) ((List) ThemeDefaults.colors).get(1)});
                // Offsets are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
                long gradientStart = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32))) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 4294967295L)) - min) & 4294967295L;
                long gradientEnd = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32))) << 32
                        | Float.floatToRawIntBits(Float.intBitsToFloat((int) (center & 4294967295L)) + min) & 4294967295L;
                Brush linearGradientBrush = UiBrushes.linearGradient(list, null, gradientStart, gradientEnd, 0);
                AetherTechTokens aetherTechTokens = (AetherTechTokens) this.colors;
                // Rings at 0.93 and 0.66 of the half-side fade in as progress grows, reaching
                // alpha 0.35 and 0.6.
                DrawCalls.drawCircleWithDefaults(drawCommands, aetherTechTokens.gridHorizon, (Float5.getMinDimension(size) / 2.0f) * 0.93f, center, floatValue * 0.35f, UiStyles.stroke(1.0f, 0.0f, 0, 0, null, 30), 96);
                DrawCalls.drawCircleWithDefaults(drawCommands, aetherTechTokens.grid, (Float5.getMinDimension(size) / 2.0f) * 0.66f, center, floatValue * 0.6f, UiStyles.stroke(1.0f, 0.0f, 0, 0, null, 30), 96);
                // Six spokes run from the inner radius to the outer radius, indexed 0 to 5
                // starting at -90 degrees, which is straight up.
                for (int i = 0; i < 6; i++) {
                    long polarOffset = SessionListComposables.polarOffset(min2, -90.0f, i, center);
                    DrawCalls.drawRectWithDefaults(drawCommands, aetherTechTokens.gridHorizon, polarOffset, SessionListComposables.polarOffset(min, -90.0f, i, center), 1.0f, 0, null, floatValue * 0.28f, 432);
                }
                // The inner hexagon's rotation is progress*36 - 60 degrees, so it turns from -60
                // at progress 0 to -24 at progress 1.
                DrawCalls.drawPainterAtDefaults(drawCommands, SessionListComposables.hexagonPath(min2, (floatValue * 36.0f) - 60.0f, center), aetherTechTokens.gridHorizon, floatValue * 0.45f, UiStyles.stroke(DpCalls.toPx(drawCommands, 1), 0.0f, 0, 0, null, 30), 48);
                // Late-phase factor: 0 up to progress 0.55, rising linearly to 1 at progress 1.
                // For example, progress 0.775 gives 0.5.
                float coerceIn = AetherUiKt.coerceIn((floatValue - 0.55f) / 0.45f, 0.0f, 1.0f);
                for (int i2 = 0; i2 < 6; i2++) {
                    // Edge i starts at progress i*0.07 and is fully drawn 0.35 later. Edge 0 spans
                    // 0 to 0.35, and edge 5 spans 0.35 to 0.70.
                    float coerceIn2 = AetherUiKt.coerceIn((floatValue - (i2 * 0.07f)) / 0.35f, 0.0f, 1.0f);
                    if (coerceIn2 > 0.0f) {
                        long polarOffset2 = SessionListComposables.polarOffset(min, -90.0f, i2, center);
                        long polarOffset3 = SessionListComposables.polarOffset(min, -90.0f, (i2 + 1) % 6, center);
                        // Each edge runs from vertex i toward vertex (i+1)%6, and its end point is
                        // interpolated by that edge's own factor. The modulo closes the hexagon
                        // back to vertex 0.
                        DrawCalls.drawWithDefaults(drawCommands, linearGradientBrush, polarOffset2, UiStyles.lerpOffset(polarOffset2, polarOffset3, coerceIn2), DpCalls.toPx(drawCommands, 2), 1, 0.0f, 480);
                    }
                }
                if (coerceIn > 0.0f) {
                    // Glow colors run from the first theme color, at alpha 0.3 times the late
                    // factor, to white.
                    list = ListFactory.of(new Color[]{Color2.box(Color2.withAlpha(Color2.unbox(((List) ThemeDefaults.colors).get(0)), 0.3f * coerceIn)), Color2.box(Color2.WHITE)});
                    float minDimension = (Float5.getMinDimension(size) / 2.0f) * 0.72f;
                    DrawCalls.drawShapeWithDefaults(drawCommands, UiStyles.radialGradient(list, center, minDimension, 8), minDimension, center, 0.0f, 120);
                    float intBitsToFloat = Float.intBitsToFloat((int) (center & 4294967295L));
                    float floatValue2 = ((Number) ((State) this.holder).getValue()).floatValue();
                    // Stripe center y is center.y - min plus holder times 2*min. Holder 0 puts it
                    // at the hexagon's top extent and holder 1 at its bottom.
                    float f = (floatValue2 * (min * 2.0f)) + (intBitsToFloat - min);
                    Path hexagonPath = SessionListComposables.hexagonPath(min, -90.0f, center);
                    DrawContext drawContext = drawCommands.getDrawContext();
                    long keyId = UiStyles.drawContextSize(drawContext);
                    // The canvas is saved before clipping. restoreCanvas runs on both the throwing
                    // and the normal path, so the hexagon clip never applies to the core drawn
                    // afterwards.
                    drawContext.getCanvas().save();
                    try {
                        UiStyles.clipPath(drawContext, hexagonPath, 1);
                        List stripeColors = ListFactory.of(new Color[]{Color2.box(Color2.WHITE), Color2.box(aetherTechTokens.gridHorizon), Color2.box(Color2.WHITE)});
                        float stripeTop = f - 20.0f;
                        Brush stripeBrush = UiStyles.verticalGradient(stripeColors, stripeTop, f + 20.0f, 8);
                        // The stripe rectangle starts at x = center.x - min and y = f - 20, with
                        // size 2*min by 40. This matches the 40-pixel gradient band around f.
                        long stripeTopLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (center >> 32)) - min) << 32
                                | Float.floatToRawIntBits(stripeTop) & 4294967295L;
                        long stripeSize = (long) Float.floatToRawIntBits(min * 2.0f) << 32
                                | Float.floatToRawIntBits(40.0f) & 4294967295L;
                        DrawCalls.drawLineWithDefaults(drawCommands, stripeBrush, stripeTopLeft, stripeSize, 0.5f * coerceIn, null, 0, 112);
                    } catch (Throwable th) {
                        UiStyles.restoreCanvas(drawContext, keyId);
                        throw th;
                    }
                    UiStyles.restoreCanvas(drawContext, keyId);
                    // The core is a gradient disk at 0.15 of the half-side, then a shadow dot at
                    // 0.05. Both fade in with the late factor.
                    DrawCalls.drawShapeWithDefaults(drawCommands, linearGradientBrush, (Float5.getMinDimension(size) / 2.0f) * 0.15f, center, 0.95f * coerceIn, 112);
                    DrawCalls.drawCircleWithDefaults(drawCommands, Color2.SHADOW, (Float5.getMinDimension(size) / 2.0f) * 0.05f, center, 0.85f * coerceIn, null, 112);
                }
                return Unit.INSTANCE;
            default:
                // Unsupported kinds fail loudly instead of drawing nothing.
                throw new IllegalStateException("SwitchLambda2 kind " + this.kind);
        }
    }

}
