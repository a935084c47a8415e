// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): three kinds of
// DispatchLambda's kind switch (app/chat/DispatchLambda.java), moved here unchanged. R8 merged these library lambdas
// into the app's Function1 class; no file constructs DispatchLambda, and the real libraries serve them:
// - kind 8: foundation's BorderModifierNode border cache (the drawWithCache lambda, drawGenericBorder/drawRoundRectBorder/
//   drawRectBorder); evidence: a zero width drawn as a 1 px hairline, the stroke ceil'ed and clamped to half the shorter
//   side, fill instead of stroke when twice the stroke exceeds minDimension, a SolidColor brush drawn as an Alpha8 mask
//   tinted by BlendModeColorFilter(color, SrcIn), the reused bitmap cleared with BlendMode.Clear and the path scaled by
//   (size + 1) / size, the inner round rect inset by the stroke (BorderNode = BorderModifierNode, BorderBuffers = BorderCache).
// - kind 15: kotlinx.serialization's ContextualSerializer descriptor builder; evidence: it calls only the library's own
//   static ContextualSerializer.descriptor$lambda$0(ContextualSerializer, ClassSerialDescriptorBuilder) (R8's "a";
//   javap of kotlinx-serialization-core 1.9.0).
// - kind 5: foundation's text-field cursor handle semantics (this[SelectionHandleInfoKey] = SelectionHandleInfo(Handle.Cursor,
//   position, SelectionHandleAnchor.Middle, visible = true)); SemanticsKeys.selectionHandle = the internal
//   SelectionHandleInfoKey, HandleInfo = SelectionHandleInfo. It reads `unit`, a local that DispatchLambda.invoke
//   declares before its switch; it stays there.
package app.chat;

import app.core.FileEntry;
import app.core.Holder;
import app.core.ItemProvider;
import com.priviren.app.data.model.ThinkingLevel;
import app.core.UnaryFunction;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.UiStyles;
import app.core.DrawCalls;

/**
 * Holds a kind tag and one captured object, and invoke runs the branch that the tag selects. Kind
 * 8 turns a BorderNode into a cached border draw, kind 15 builds a serial descriptor, and kind 5
 * writes cursor handle semantics.
 */
abstract class DispatchLambdaLibraryCopies {
    /**
     * Chooses the branch in invoke; any value other than 5, 8 or 15 makes invoke return null.
     */
    public final int kind;
    /**
     * Its type depends on kind: a BorderNode for 8, a ContextualSerializer for 15 and a
     * HandlePosition for 5; a mismatch fails at the cast.
     */
    public final Object captured;

    /**
     * The argument is cast per kind as well: a DrawCacheScope for 8, a
     * ClassSerialDescriptorBuilder for 15 and a SemanticsReceiver for 5.
     */
    public final Object invoke(Object o) {
            switch (this.kind) {
                // kind 8 of DispatchLambda.invoke: foundation's BorderModifierNode border cache
                case 8:
                    {
                        DrawCacheScope cacheScope = (DrawCacheScope) o;
                        BorderNode node = (BorderNode) captured;
                        float borderWidth = node.width;
                        DrawOps result;
                        // A border is built only when density times width is not negative and the
                        // shorter side is positive; a 0 by 100 size falls through to the
                        // content-only draw at the end.
                        if (cacheScope.density() * borderWidth >= 0.0F && SizeMath.minDimension(cacheScope.params.size()) > 0.0F) {
                            float strokePx;
                            // A width of exactly zero becomes a 1 px hairline; otherwise density
                            // times width is rounded up, so density 2.5 and width 1.3 give
                            // ceil(3.25) = 4 px.
                            if (DpMath.areEqual(node.width, 0.0F)) {
                                strokePx = 1.0F;
                            } else {
                                float currentWidth = node.width;
                                strokePx = (float) Math.ceil(cacheScope.density() * currentWidth);
                            }
                            float minSide = SizeMath.minDimension(cacheScope.params.size());
                            float two = 2;
                            // Clamps the stroke to half the shorter side, rounded up: a 4 px
                            // stroke on a 100 by 5 size gives ceil(2.5) = 3, so min is 3 and
                            // halfStroke is 1.5.
                            float min = Math.min(strokePx, (float) Math.ceil(minSide / two));
                            float halfStroke = min / two;
                            // Packs halfStroke into both halves of a long, with x in the high 32
                            // bits and y in the low 32 bits as raw float bits; this offset is
                            // where a centred stroke of width min starts.
                            long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                                    | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                            // The size long holds the width in its high bits and the height in its
                            // low bits. The inset size is each side minus min, so 100 by 40 with
                            // min 4 gives 96 by 36.
                            float insetWidth = Float.intBitsToFloat((int) (cacheScope.params.size() >> 32)) - min;
                            float insetHeight = Float.intBitsToFloat((int) (cacheScope.params.size() & 0xffffffffL)) - min;
                            long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32
                                    | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                            // Because of the round-up clamp, twice the stroke can exceed the
                            // shorter side by one step: on a 100 by 5 size, min 3 gives 6 > 5, so
                            // fillArea is true.
                            float doubleStroke = min * two;
                            // A stroke wider than the shape fills it completely.
                            boolean fillArea;
                            if (doubleStroke > SizeMath.minDimension(cacheScope.params.size())) {
                                fillArea = true;
                            } else {
                                fillArea = false;
                            }
                            // The outline is created for the current size and layout direction;
                            // only path, rounded and rect outlines are handled, and any other kind
                            // throws NoWhenBranchMatchedException.
                            ShapeOutline outline = node.shape.createOutline(cacheScope.params.size(),
                                    cacheScope.params.getLayoutDirection(), cacheScope);
                            if (outline instanceof PathOutline) {
                                SolidColor brush = node.brush;
                                PathOutline pathOutline = (PathOutline) outline;
                                if (fillArea) {
                                    // When the stroke would cover the whole shape, the path
                                    // outline is drawn directly with the brush and no bitmap is
                                    // made.
                                    result = cacheScope.draw(new OutlineDrawLambdas(pathOutline, 7, brush));
                                } else {
                                    BlendModeColorFilter colorFilter;
                                    int bitmapConfig;
                                    // With a brush, its colour at full alpha becomes a blend-mode
                                    // colour filter and the bitmap config is 1. Without a brush
                                    // there is no filter and the config is 0.
                                    if (brush != null) {
                                        long tint = ColorOps.withAlpha(1.0F, brush.color);
                                        colorFilter = UiCalls.blendModeColorFilter(tint, 5);
                                        bitmapConfig = 1;
                                    } else {
                                        bitmapConfig = 0;
                                        colorFilter = null;
                                    }
                                    PathHandle outlinePath = pathOutline.path;
                                    FloatRect bounds = outlinePath.bounds();
                                    // The buffers are created lazily and stay on the node, so the
                                    // path, bitmap, canvas and draw scope are reused on later
                                    // cache rebuilds.
                                    if (node.cache == null) {
                                        node.cache = new BorderBuffers();
                                    }
                                    BorderBuffers cache = node.cache;
                                    PathHandle borderPath = cache.path;
                                    if (borderPath == null) {
                                        borderPath = Paths.create();
                                        cache.path = borderPath;
                                    }
                                    // Clears the path left over from the previous build before the
                                    // new rectangle is added.
                                    borderPath.reset();
                                    PathDirection pathDirection = PathDirection.CounterClockwise;
                                    float left = bounds.left;
                                    boolean leftIsNaN = Float.isNaN(left);
                                    float bottom = bounds.bottom;
                                    float right = bounds.right;
                                    float top = bounds.top;
                                    // If any bound is NaN, Paths.fail is called with the message.
                                    // The check runs before the bounds reach the RectF.
                                    if (leftIsNaN || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                        Paths.fail("Invalid rectangle, make sure no value is NaN");
                                    }
                                    // One RectF per PathHandle is allocated once and then refilled
                                    // on every build.
                                    if (borderPath.rect == null) {
                                        borderPath.rect = new RectF();
                                    }
                                    RectF targetRect = borderPath.rect;
                                    targetRect.set(left, top, right, bottom);
                                    RectF addedRect = borderPath.rect;
                                    Path.Direction direction = Paths.toDirection(pathDirection);
                                    // The bounds rectangle is added counter-clockwise, then
                                    // combined with the outline path using operation 0; the result
                                    // is the second path drawn into the bitmap.
                                    borderPath.path.addRect(addedRect, direction);
                                    borderPath.combine(borderPath, outlinePath, 0);
                                    // Starts empty. It receives the finished image further down,
                                    // and CachedBorderDraw reads it from there.
                                    Holder bitmapRef = new Holder(0);
                                    float rightEdge = bounds.right;
                                    float leftEdge = bounds.left;
                                    // The bitmap size is the bounds rounded up on each axis, with
                                    // the width in the high bits: left 0.5 and right 10.2 give
                                    // ceil(9.7) = 10.
                                    int bitmapWidth = (int) (float) Math.ceil(rightEdge - leftEdge);
                                    float bottomEdge = bounds.bottom;
                                    float topEdge = bounds.top;
                                    long bitmapSize = (int) (float) Math.ceil(bottomEdge - topEdge) & 0xffffffffL | (long) bitmapWidth << 32;
                                    BorderBuffers buffers = node.cache;
                                    ImageBuffer image = buffers.bitmap;
                                    DrawCanvas canvas = buffers.canvas;
                                    BitmapConfig currentConfig;
                                    if (image != null) {
                                        int config = image.config();
                                        currentConfig = new BitmapConfig(config);
                                    } else {
                                        currentConfig = null;
                                    }
                                    int configMatches;
                                    // If there is no image, configMatches is 0. If the image's
                                    // config is 0, it is 1. Otherwise it is 1 only when that
                                    // config equals bitmapConfig, so an image of config 1 with
                                    // bitmapConfig 0 gives 0.
                                    if (currentConfig == null ? true : !BitmapConfig.same(currentConfig.value, 0)) {
                                        BitmapConfig configAgain;
                                        if (image != null) {
                                            int config = image.config();
                                            configAgain = new BitmapConfig(config);
                                        } else {
                                            configAgain = null;
                                        }
                                        if ((configAgain == null || bitmapConfig != configAgain.value ? 0 : 1) == 0) {
                                            configMatches = 0;
                                        } else {
                                            configMatches = 1;
                                        }
                                    } else {
                                        configMatches = 1;
                                    }
                                    // Reuse the cached bitmap when it is large enough and has a fitting config.
                                    reuse: {
                                        // The cached image is kept only when a canvas exists, the
                                        // draw size fits within the bitmap on both axes, and the
                                        // config matches. Otherwise a new bitmap of the bounds
                                        // size and its canvas replace the cached ones.
                                        if (image != null && canvas != null) {
                                            float drawWidth = Float.intBitsToFloat((int) (cacheScope.params.size() >> 32));
                                            Bitmap existing = image.bitmap;
                                            if (!(drawWidth > existing.getWidth())
                                                    && (!(Float.intBitsToFloat((int) (cacheScope.params.size() & 0xffffffffL))
                                                    > existing.getHeight()) && configMatches != 0)) {
                                                break reuse;
                                            }
                                        }
                                        image = Bitmaps.create((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), bitmapConfig);
                                        buffers.bitmap = image;
                                        canvas = GraphicsUtil.canvasFor(image);
                                        buffers.canvas = canvas;
                                    }
                                    // The offscreen draw scope is created once and kept in the
                                    // buffers with the bitmap.
                                    BufferDrawScope drawScope = buffers.drawScope;
                                    if (drawScope == null) {
                                        drawScope = new BufferDrawScope();
                                        buffers.drawScope = drawScope;
                                    }
                                    long drawSize = SizeUtil.toSize(bitmapSize);
                                    LayoutDir layoutDirection = cacheScope.params.getLayoutDirection();
                                    DrawParams drawParams = drawScope.drawParams;
                                    // Saves the shared draw parameters and points them at this
                                    // density, direction, bitmap canvas and size. They are put
                                    // back after drawing, so the scope does not keep targeting
                                    // this bitmap.
                                    DensityProvider savedDensity = drawParams.density;
                                    LayoutDir savedDirection = drawParams.layoutDirection;
                                    DrawCanvas savedCanvas = drawParams.canvas;
                                    long savedSize = drawParams.size;
                                    drawParams.density = cacheScope;
                                    drawParams.layoutDirection = layoutDirection;
                                    drawParams.canvas = canvas;
                                    drawParams.size = drawSize;
                                    canvas.save();
                                    // Covers the whole drawSize area first, so a reused bitmap
                                    // does not keep pixels from an earlier border.
                                    DrawCalls.fillRectDefaults(drawScope, ColorOps.black, 0L, drawSize, 0.0F, 58);
                                    // Moving by minus left and minus top puts the bounds' top-left
                                    // corner at the bitmap origin. The finally block moves back by
                                    // the same amounts even if drawing throws.
                                    float offsetX = -leftEdge;
                                    float offsetY = -topEdge;
                                    ScopeContext drawContext = drawScope.drawContext;
                                    ((DrawOps) drawContext.transform).translate(offsetX, offsetY);
                                    try {
                                        // Strokes the outline at twice the clamped width. A
                                        // centred stroke puts half its width on each side, so min
                                        // pixels land inside the shape.
                                        DrawCalls.drawPathDefaults(drawScope, pathOutline.path, brush, 0.0F,
                                                UiStyles.stroke(doubleStroke, 0.0F, 0, 0, null, 30), 52);
                                        float scopeWidth = Float.intBitsToFloat((int) (drawScope.size() >> 32));
                                        float one = 1;
                                        // Scales about the centre by (size + 1) / size on each
                                        // axis: a 40 px wide scope gives 41 / 40 = 1.025.
                                        float scaleX = (scopeWidth + one) / Float.intBitsToFloat((int) (drawScope.size() >> 32));
                                        float scaleY = (Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + one)
                                                / Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                                        long center = drawScope.center();
                                        long previousSize = drawContext.size();
                                        // The canvas save and restore, together with the size
                                        // reset in finally, undo the scale even when the draw
                                        // fails.
                                        drawContext.canvas().save();
                                        try {
                                            ((DrawOps) drawContext.transform).scale(scaleX, scaleY, center);
                                            DrawCalls.drawPathDefaults(drawScope, borderPath, brush, 0.0F, null, 28);
                                        } finally {
                                            drawContext.canvas().restore();
                                            drawContext.setSize(previousSize);
                                        }
                                    } finally {
                                        ((DrawOps) drawContext.transform).translate(-offsetX, -offsetY);
                                    }
                                    canvas.restore();
                                    drawParams.density = savedDensity;
                                    drawParams.layoutDirection = savedDirection;
                                    drawParams.canvas = savedCanvas;
                                    drawParams.size = savedSize;
                                    // Calls prepareToDraw on the finished bitmap and hands it over
                                    // through the holder. The result draws it at the bounds with
                                    // the colour filter, which is null when there is no brush.
                                    image.bitmap.prepareToDraw();
                                    bitmapRef.value = image;
                                    result = cacheScope.draw(new CachedBorderDraw(bounds, bitmapRef, bitmapSize, colorFilter));
                                }
                            } else if (outline instanceof RoundedOutline) {
                                SolidColor brush = node.brush;
                                RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                                // A round rect that RoundRects.isSimple accepts is drawn from its
                                // top-left radius, the half stroke, the inset offset and the inset
                                // size, with a stroke of width min.
                                if (RoundRects.isSimple(roundRect)) {
                                    Stroke stroke = UiStyles.stroke(min, 0.0F, 0, 0, null, 30);
                                    result = cacheScope.draw(new RoundBorderDraw(fillArea, brush, roundRect.topLeftRadius,
                                            halfStroke, min, topLeft, borderSize, stroke));
                                } else {
                                    // Other round rects build one path: the outer round rect and,
                                    // unless fillArea is true, an inner one inset by min with each
                                    // corner radius shrunk by min, combined with operation 0.
                                    if (node.cache == null) {
                                        node.cache = new BorderBuffers();
                                    }
                                    BorderBuffers cache = node.cache;
                                    PathHandle borderPath = cache.path;
                                    if (borderPath == null) {
                                        borderPath = Paths.create();
                                        cache.path = borderPath;
                                    }
                                    borderPath.reset();
                                    PathHandle.addRoundRect(borderPath, roundRect);
                                    if (!fillArea) {
                                        PathHandle innerPath = Paths.create();
                                        // The inner edges run from min to each side minus min, so
                                        // a width of 100 with min 3 spans 3 to 97.
                                        float innerRight = roundRect.width() - min;
                                        float innerBottom = roundRect.height() - min;
                                        long topLeftRadius = GraphicsUtil.shrinkRadius(min, roundRect.topLeftRadius);
                                        long topRightRadius = GraphicsUtil.shrinkRadius(min, roundRect.topRightRadius);
                                        long bottomLeftRadius = GraphicsUtil.shrinkRadius(min, roundRect.bottomLeftRadius);
                                        long bottomRightRadius = GraphicsUtil.shrinkRadius(min, roundRect.bottomRightRadius);
                                        PathHandle.addRoundRect(innerPath, new RoundedRect(min, min, innerRight, innerBottom,
                                                topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                        borderPath.combine(borderPath, innerPath, 0);
                                    }
                                    result = cacheScope.draw(new OutlineDrawLambdas(borderPath, 6, brush));
                                }
                            } else {
                                // The last outline kind must be a rect outline; anything else
                                // throws.
                                if (!(outline instanceof RectOutline)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                SolidColor brush = node.brush;
                                // With fillArea the whole size is filled from the origin.
                                // Otherwise a min-wide stroke on the inset rect stays inside the
                                // bounds: 100 by 40 with min 4 strokes from (2, 2) over 96 by 36,
                                // covering 0 to 100.
                                long rectTopLeft = fillArea ? 0L : topLeft;
                                long rectSize = fillArea ? cacheScope.params.size() : borderSize;
                                PaintStyle style = fillArea ? FillStyle.INSTANCE : UiStyles.stroke(min, 0.0F, 0, 0, null, 30);
                                result = cacheScope.draw(new RectBorderDraw(brush, rectTopLeft, rectSize, style));
                            }
                        } else {
                            // With no visible border, only the content is drawn.
                            result = cacheScope.draw(new DrawContentLambdas(9));
                        }
                        return result;
                    }
                // kind 15 of DispatchLambda.invoke: ContextualSerializer's descriptor builder
                case 15:
                    // Passes the captured serializer and the builder to the serializer's static
                    // helper and returns whatever it returns.
                    return ContextualSerializer.a((ContextualSerializer) captured, (ClassSerialDescriptorBuilder) o);
                // kind 5 of DispatchLambda.invoke: foundation's cursor handle semantics
                case 5:
                    ((SemanticsReceiver) o).set(SemanticsKeys.selectionHandle,
                            new HandleInfo(HandleKind.Cursor, ((HandlePosition) captured).offset(), SelectionHandleAnchor.Middle, true));
                    // After the selection handle entry is set on the receiver (cursor kind, the
                    // captured position's offset, middle anchor, visible true), the branch returns
                    // unit.
                    return unit;
            }
            // Reached for any kind without a case.
            return null;
    }
}
