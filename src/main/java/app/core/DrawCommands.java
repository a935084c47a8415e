/*
 * Declares drawing primitives on top of Density and derives size and center from the draw
 * context's packed value. The static $default helpers take a bitmask in which each set bit swaps
 * an argument for a default, such as alpha 1.0f, the BrushStyleOwner style, a zero offset, or the
 * size minus the offset. They then call the abstract method, mostly with a null color filter and
 * blend mode 3. Packed values hold two floats, x in the high 32 bits and y in the low 32 bits, as
 * subtractPacked reads them.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.Stroke;

import androidx.compose.ui.graphics.drawscope.DrawStyle;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;

public interface DrawCommands extends Density {
    /**
     * The $default helpers subtract offsets from this value with subtractPacked, so it must follow
     * the same packing.
     */
    default long getSize() {
        return getDrawContext().getKeyId();
    }

    /**
     * Derived from the same packed size. drawCircle$default uses it when mask bit 4 is set.
     */
    default long getCenter() {
        return AppUtilsKt.halveFloatPair(getDrawContext().getKeyId());
    }

    void drawRectWithBrush(Brush2 brush, long p1, long p2, float p3, int p4, DashEffectHolder p5, float p6, BlendModeColorFilter colorFilter, int blendMode);

    void drawBitmap(Brush2 image, long p1, long p2, float p3, DrawStyle style, BlendModeColorFilter colorFilter, int blendMode);

    void drawRect(long p0, long p1, long p2, float p3, int p4, DashEffectHolder p5, float p6, BlendModeColorFilter colorFilter, int blendMode);

    void drawRoundRect(long p0, long p1, long p2, long p3, DrawStyle p4, float p5, BlendModeColorFilter colorFilter, int blendMode);

    void drawCircle(long p0, float p1, long p2, float p3, DrawStyle p4, BlendModeColorFilter colorFilter, int blendMode);

    void drawArc(long p0, long p1, long p2, float p3, DrawStyle p4, BlendModeColorFilter colorFilter, int blendMode);

    void drawPath(BitmapInfo path, long p1, long p2, long p3, long p4, float p5, DrawStyle p6, BlendModeColorFilter colorFilter, int blendMode, int p9);

    void drawShape(ShaderPainter shape, float p1, long p2, float p3, DrawStyle p4, BlendModeColorFilter colorFilter, int blendMode);

    void drawText(long p0, float p1, float p2, long p3, long p4, float p5, DrawStyle p6, BlendModeColorFilter colorFilter, int blendMode);

    void drawBitmapRect(Brush2 p0, long p1, long p2, long p3, float p4, DrawStyle p5, BlendModeColorFilter colorFilter, int blendMode);

    void drawPainter(PathShape p0, long p1, float p2, DrawStyle p3, BlendModeColorFilter colorFilter, int blendMode);

    void drawPainterOnBitmap(PathShape p0, Brush2 p1, float p2, DrawStyle p3, BlendModeColorFilter colorFilter, int blendMode);

    LayoutDirection getLayoutDirection();

    TeamBotRepository getDrawContext();

    static void drawRectWithBrush$default(DrawCommands drawCommands, Brush2 brush, long j, long j2, float f, int i, float f2, int i2) {
        // Bit 16 sets the int to 0 and bit 64 sets alpha to 1.0f. The dash effect and filter are
        // always null and the blend mode is always 3. For example, mask 80 forwards (brush, j, j2,
        // f, 0, null, 1.0f, null, 3).
        drawCommands.drawRectWithBrush(brush, j, j2, f, (i2 & 16) != 0 ? 0 : i, null, (i2 & 64) != 0 ? 1.0f : f2, null, 3);
    }

    static void drawRect$default(DrawCommands drawCommands, long j, long j2, long j3, float f, int i, DashEffectHolder dashEffectHolder, float f2, int i3) {
        // Bits 16, 32 and 64 default the int to 0, the dash effect to null and alpha to 1.0f.
        int i4 = (i3 & 16) != 0 ? 0 : i;
        DashEffectHolder dashEffect = (i3 & 32) != 0 ? null : dashEffectHolder;
        float alpha = (i3 & 64) != 0 ? 1.0f : f2;
        drawCommands.drawRect(j, j2, j3, f, i4, dashEffect, alpha, null, 3);
    }

    // Subtracts the packed float pair b from a, component by component.
    static long subtractPacked(long a, long b) {
        // Example: a = (100f, 50f) and b = (20f, 10f) give (80f, 40f).
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xffffffffL)) - Float.intBitsToFloat((int) (b & 0xffffffffL));
        // The low half is masked so the sign bits of a negative y do not spill into the x half.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    static void drawCircle$default(DrawCommands drawCommands, long j, float f, long j2, float f2, DrawStyle zarrChunkConfig, int i2) {
        // The center is read at call time, so it follows the current size.
        if ((i2 & 4) != 0) {
            j2 = drawCommands.getCenter();
        }
        long j3 = j2;
        if ((i2 & 8) != 0) {
            f2 = 1.0f;
        }
        float f3 = f2;
        if ((i2 & 16) != 0) {
            // Bit 16 picks the BrushStyleOwner style. Bits 4 and 8 above default the center and
            // alpha.
            zarrChunkConfig = BrushStyleOwner.INSTANCE;
        }
        DrawStyle zarrChunkConfig2 = zarrChunkConfig;
        drawCommands.drawCircle(j, f, j3, f3, zarrChunkConfig2, null, 3);
    }

    static void drawArc$default(DrawCommands drawCommands, long j, long j2, long j3, float f, int i2) {
        if ((i2 & 2) != 0) {
            j2 = 0;
        }
        long j4 = j2;
        if ((i2 & 4) != 0) {
            // This uses the origin after its own default. A size of (200, 100) with origin (50,
            // 20) gives (150, 80), which covers the area from the origin to the far edge.
            j3 = subtractPacked(drawCommands.getSize(), j4);
        }
        long j5 = j3;
        if ((i2 & 8) != 0) {
            f = 1.0f;
        }
        float f2 = f;
        // The blend mode is 3 only when bit 64 is set and 0 otherwise. The style is always
        // BrushStyleOwner.INSTANCE.
        drawCommands.drawArc(j, j4, j5, f2, BrushStyleOwner.INSTANCE, null, (i2 & 64) != 0 ? 3 : 0);
    }

    static void drawPath$default(DrawCommands drawCommands, BitmapInfo bitmapInfo, long j, long j2, long j3, float f, BlendModeColorFilter blendModeColorFilter, int i, int i3) {
        if ((i3 & 2) != 0) {
            j = 0L;
        }
        long j4 = j;
        if ((i3 & 16) != 0) {
            // Bit 16 copies j2 into j3. Bit 2 above zeroes j.
            j3 = j2;
        }
        long j6 = j3;
        if ((i3 & 32) != 0) {
            f = 1.0f;
        }
        // The fourth argument is always 0L and the given color filter passes through. Bit 512 sets
        // the last argument to 1.
        drawCommands.drawPath(bitmapInfo, j4, j2, 0L, j6, f, BrushStyleOwner.INSTANCE, blendModeColorFilter, 3, (i3 & 512) != 0 ? 1 : i);
    }

    static void drawPainterOnBitmap$default(DrawCommands drawCommands, PathShape pathShape, Brush2 brush2, float f, Stroke strokeStyle, int i2) {
        if ((i2 & 4) != 0) {
            f = 1.0f;
        }
        // Bit 4 sets alpha to 1.0f and bit 8 swaps the stroke for the fill style. The blend mode
        // is 3 only with bit 32.
        DrawStyle zarrChunkConfig2 = (i2 & 8) != 0 ? BrushStyleOwner.INSTANCE : strokeStyle;
        drawCommands.drawPainterOnBitmap(pathShape, brush2, f, zarrChunkConfig2, null, (i2 & 32) != 0 ? 3 : 0);
    }

    static void drawRoundRect$default(DrawCommands drawCommands, long j, long j2, long j3, long j4, DrawStyle zarrChunkConfig, int i2) {
        drawCommands.drawRoundRect(
                j,
                (i2 & 2) != 0 ? 0L : j2,
                (i2 & 4) != 0 ? subtractPacked(drawCommands.getSize(), (i2 & 2) != 0 ? 0L : j2) : j3,
                j4,
                (i2 & 16) != 0 ? BrushStyleOwner.INSTANCE : zarrChunkConfig,
                1.0f,
                null,
                3);
    }

    static void drawPainter$default(DrawCommands drawCommands, PathShape pathShape, long j, float f, Stroke strokeStyle, int i2) {
        // Bit 4 sets alpha to 1.0f and bit 8 swaps the stroke for the fill style.
        if ((i2 & 4) != 0) {
            f = 1.0f;
        }
        DrawStyle zarrChunkConfig2 = (i2 & 8) != 0 ? BrushStyleOwner.INSTANCE : strokeStyle;
        drawCommands.drawPainter(pathShape, j, f, zarrChunkConfig2, null, 3);
    }

    static void drawBitmapRect$default(DrawCommands drawCommands, Brush2 brush2, long j, long j2, long j3, DrawStyle zarrChunkConfig, int i2) {
        drawCommands.drawBitmapRect(
                brush2,
                (i2 & 2) != 0 ? 0L : j,
                (i2 & 4) != 0 ? subtractPacked(drawCommands.getSize(), (i2 & 2) != 0 ? 0L : j) : j2,
                j3,
                1.0f,
                (i2 & 32) != 0 ? BrushStyleOwner.INSTANCE : zarrChunkConfig,
                null,
                3);
    }

    static void drawShape$default(DrawCommands drawCommands, ShaderPainter shaderPainter, float f, long j, float f2, int i2) {
        drawCommands.drawShape(
                shaderPainter, f, j,
                (i2 & 8) != 0 ? 1.0f : f2,
                BrushStyleOwner.INSTANCE,
                null,
                3);
    }

    static void drawLine$default(DrawCommands drawCommands, Brush2 brush2, long j, long j2, float f, DrawStyle zarrChunkConfig, int i, int i2) {
        if ((i2 & 2) != 0) {
            j = 0;
        }
        long j3 = j;
        if ((i2 & 4) != 0) {
            j2 = subtractPacked(drawCommands.getSize(), j3);
        }
        long j4 = j2;
        if ((i2 & 8) != 0) {
            f = 1.0f;
        }
        float f2 = f;
        if ((i2 & 16) != 0) {
            zarrChunkConfig = BrushStyleOwner.INSTANCE;
        }
        DrawStyle zarrChunkConfig2 = zarrChunkConfig;
        // This forwards to drawBitmap. The blend mode is 3 with bit 64 and otherwise the given i.
        drawCommands.drawBitmap(brush2, j3, j4, f2, zarrChunkConfig2, null, (i2 & 64) != 0 ? 3 : i);
    }

    static void drawImageAtOrigin(NodeDrawScope scope, BitmapInfo image, BlendModeColorFilter colorFilter) {
        BrushStyleOwner fill = BrushStyleOwner.INSTANCE;
        CanvasDrawCommands canvasScope = scope.canvasScope;
        // This does not go through DrawCommands. It draws on the canvas of scope.canvasScope at
        // packed offset 0L, with paint set to the fill style, alpha 1.0f, the given filter and
        // blend mode 3.
        canvasScope.drawParams.canvas.drawImage(image, 0L, canvasScope.configurePaint(null, fill, 1.0f, colorFilter, 3, 1));
    }

    static void drawText$default(DrawCommands drawCommands, long j, float f, float f2, long j2, long j3, float f3, Stroke strokeStyle, int i2) {
        // Bit 16 zeroes j2 and bit 64 sets alpha to 1.0f. The stroke is passed as given.
        long j4 = (i2 & 16) != 0 ? 0L : j2;
        float f4 = (i2 & 64) != 0 ? 1.0f : f3;
        drawCommands.drawText(j, f, f2, j4, j3, f4, strokeStyle, null, 3);
    }
}
