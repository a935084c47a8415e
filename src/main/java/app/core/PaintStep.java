/*
 * Draw and layer callbacks whose output follows the current float of an infinite-transition
 * animation, read again on every call. kind 0 draws on a canvas scaled about its center by that
 * value, inset by half the stroke width. kind 1 draws the content and then sweeps a faint
 * highlight gradient across it in step with the value. Any other kind sets the value as the
 * graphics layer's alpha.
 */
package app.core;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import com.priviren.app.compose.DpCalls;
import com.priviren.app.compose.UiBrushes;
import com.priviren.app.compose.UiStyles;

import androidx.compose.ui.graphics.drawscope.Stroke;

import androidx.compose.animation.core.InfiniteTransition;

import androidx.compose.ui.graphics.Color;

import java.util.List;
import kotlin.Unit;

public final class PaintStep implements UnaryFunction {
    public final int kind;
    public final InfiniteTransition.TransitionAnimationState state;

    public PaintStep(InfiniteTransition.TransitionAnimationState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object drawCommands) {
        switch (kind) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawCommands2 = (androidx.compose.ui.graphics.drawscope.DrawScope) drawCommands;
                NullChecks.checkNotNullParameter(drawCommands2, "$this$Canvas");
                // baseGap is both the stroke width and the total inset, half on each side, so a
                // stroke centered on the shape's outline stays inside the canvas bounds.
                float baseGap = DpCalls.toPx(drawCommands2, 2);
                float dimScale = ((Number) state.getValue()).floatValue();
                long center = UiStyles.drawCenter(drawCommands2);
                DrawContext nc = drawCommands2.getDrawContext();
                long layer = UiStyles.drawContextSize(nc);
                // The canvas is saved before the scale, and the finally block restores it even if
                // drawing throws.
                nc.getCanvas().save();
                try {
                    DrawTransform transform = nc.getTransform();
                    float scale = dimScale;
                    UiStyles.scale(transform, center, scale);
                    long accent = Color2.unbox(ThemeDefaults.colors.get(1));
                    Stroke noEffect = UiStyles.stroke(baseGap, 0.0F, 1, 0, null, 26);
                    float halfGap = baseGap / 2.0F;
                    // Offsets and sizes are two floats packed in one long, x in the high 32 bits
                    // and y in the low. With baseGap 4 on a 100 by 60 canvas, topLeft is (2, 2)
                    // and arcSize is (96, 56).
                    long topLeft = (long) Float.floatToRawIntBits(halfGap) << 32 | Float.floatToRawIntBits(halfGap) & 0xffffffffL;
                    float width = Float.intBitsToFloat((int) (UiStyles.drawSize(drawCommands2) >> 32)) - baseGap;
                    float height = Float.intBitsToFloat((int) (UiStyles.drawSize(drawCommands2) & 0xffffffffL)) - baseGap;
                    long arcSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    DrawCalls.drawTextWithDefaults(drawCommands2, accent, 0.0F, 78.0F, topLeft, arcSize, 0.0F, noEffect, 832);
                    return Unit.INSTANCE;
                } finally {
                    StringBuilders.restore(nc, layer);
                }
            }
            case 1: {
                ContentDrawScope drawScope = (ContentDrawScope) drawCommands;
                NullChecks.checkNotNullParameter(drawScope, "$this$drawWithContent");
                final ContentDrawScope drawScope2 = drawScope;
                // Content is drawn first so the highlight lies on top of it.
                drawScope2.drawContent();

                float width = Float.intBitsToFloat((int) (UiStyles.drawSize(drawScope2) >> 32));
                // The gradient's start moves with the animation: on a 200 px wide canvas at value
                // 0.5 it begins at x 100 and, spanning 0.6 of the width, ends at x 220, past the
                // right edge.
                float sweepOffset = ((Number) state.getValue()).floatValue() * width;

                Color[] stops = new Color[3];
                long base = Color2.HIGHLIGHT;
                // Start transparent
                stops[0] = Color2.box(Color2.withAlpha(base, 0.0F));
                // Peak brightness
                stops[1] = Color2.box(Color2.withAlpha(base, 0.18F));
                // End transparent
                stops[2] = Color2.box(Color2.withAlpha(base, 0.0F));

                // Transparent ends around a 0.18 alpha peak give a soft band rather than a hard
                // edge.
                List brush = ListFactory.listOf(stops);

                long from = (long) Float.floatToRawIntBits(sweepOffset) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                long to = (long) Float.floatToRawIntBits(sweepOffset + 0.6F * width) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;

                Brush linearGradientBrush = UiBrushes.linearGradient(brush, null, from, to, 0);
                DrawCalls.drawLineWithDefaults(drawScope2, linearGradientBrush, 0L, 0L, 0.0F, null, 0, 126);
                return Unit.INSTANCE;
            }
            default: {
                GraphicsLayerScope layerProperties = (GraphicsLayerScope) drawCommands;
                NullChecks.checkNotNullParameter(layerProperties, "$this$graphicsLayer");
                // Layer alpha is taken straight from the animated value, with no clamping here.
                layerProperties.setAlpha(((Number) state.getValue()).floatValue());
                return Unit.INSTANCE;
            }
        }
    }
}
