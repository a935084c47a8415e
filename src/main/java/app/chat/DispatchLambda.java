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
 * Runs one of several small functions chosen by kind. captured is cast to whatever that kind
 * expects, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchLambda implements UnaryFunction {
    public final int kind;
    public final Object captured;

    public DispatchLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o) {
        // Every throwable, including cast failures, is rethrown unchanged without wrapping.
        try {
            float consumed = 0.0F;
            int index = 0;
            VoidResult unit = VoidResult.INSTANCE;
            Object captured = this.captured;
            switch (this.kind) {
                case 0:
                    // Prints a placeholder when an element is the collection itself, which avoids
                    // endless recursion in toString.
                    return o == captured ? "(this Collection)" : String.valueOf(o);
                case 1:
                    {
                        // The same self-reference guard applies to both key and value.
                        Map.Entry entry = (Map.Entry) o;
                        Object map = captured;
                        StringBuilder builder = new StringBuilder();
                        Object key = entry.getKey();
                        StringBuilder withKey = builder.append(key == map ? "(this Map)" : String.valueOf(key))
                                .append('=');
                        Object value = entry.getValue();
                        return withKey.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                    }
                case 2:
                    {
                        ((ConcurrentLinkedQueue) captured).offer(o);
                        return unit;
                    }
                case 3:
                    {
                        ContextCallbackNode node = (ContextCallbackNode) captured;
                        node.callback.invoke(o, NodeLocals.currentValueOf(node, AndroidCompositionLocals_androidKt.b));
                        return unit;
                    }
                case 4:
                    {
                        String text = (String) o;
                        ((TextConsumer) captured).accept(text);
                        return unit;
                    }
                case 5:
                    ((SemanticsReceiver) o).set(SemanticsKeys.selectionHandle,
                            new HandleInfo(HandleKind.Cursor, ((HandlePosition) captured).offset(), SelectionHandleAnchor.Middle, true));
                    return unit;
                case 6:
                    return new DisposeHandles(6, captured);
                case 7:
                    {
                        DrawScope scope = (DrawScope) o;
                        long color = ((LineColor) captured).value;
                        // Dashed line across the vertical middle of the drawing area.
                        float halfHeight = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) / 2.0F;
                        // Packs a point as float bits, x in the high 32 bits and y in the low 32.
                        // The low half is masked because a negative float has a negative int
                        // pattern, which would sign-extend over the x bits.
                        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                        float width = Float.intBitsToFloat((int) (scope.size() >> 32));
                        float endY = Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)) / 2.0F;
                        DrawCalls.drawLine(scope, color, start,
                                (long) Float.floatToRawIntBits(width) << 32
                                | 0xffffffffL & Float.floatToRawIntBits(endY), 1.0F, 0,
                                new PathEffectHandle(new DashPathEffect(new float[]{2.0F, 4.0F}, 0.0F)), 0.0F, 464);
                        return unit;
                    }
                case 8:
                    {
                        DrawCacheScope cacheScope = (DrawCacheScope) o;
                        BorderNode node = (BorderNode) captured;
                        float borderWidth = node.width;
                        DrawOps result;
                        // Draws a border only for a non-negative scaled width and a shape whose
                        // shorter side is above zero. Otherwise only the content is drawn.
                        if (cacheScope.density() * borderWidth >= 0.0F && SizeMath.minDimension(cacheScope.params.size()) > 0.0F) {
                            float strokePx;
                            // A zero width still draws a 1 px hairline.
                            if (DpMath.areEqual(node.width, 0.0F)) {
                                strokePx = 1.0F;
                            } else {
                                float currentWidth = node.width;
                                // Rounds up to whole pixels. For example, 1.5 at density 2.625
                                // gives 3.9375, which becomes 4.
                                strokePx = (float) Math.ceil(cacheScope.density() * currentWidth);
                            }
                            float minSide = SizeMath.minDimension(cacheScope.params.size());
                            float two = 2;
                            // Clamps the stroke to half the shorter side, rounded up. A 100 by 7
                            // box with an 8 px stroke gets ceil(3.5) = 4.
                            float min = Math.min(strokePx, (float) Math.ceil(minSide / two));
                            // The stroke is centred, so insetting by half of it keeps it inside
                            // the bounds. With min = 4 the rectangle starts at (2, 2) and is 4
                            // smaller in each dimension.
                            float halfStroke = min / two;
                            long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32
                                    | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                            float insetWidth = Float.intBitsToFloat((int) (cacheScope.params.size() >> 32)) - min;
                            float insetHeight = Float.intBitsToFloat((int) (cacheScope.params.size() & 0xffffffffL)) - min;
                            long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32
                                    | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                            float doubleStroke = min * two;
                            // A stroke wider than the shape fills it completely.
                            boolean fillArea;
                            // For example, min = 4 on a 7 px side gives 8 > 7, so the shape is
                            // filled instead of stroked.
                            if (doubleStroke > SizeMath.minDimension(cacheScope.params.size())) {
                                fillArea = true;
                            } else {
                                fillArea = false;
                            }
                            ShapeOutline outline = node.shape.createOutline(cacheScope.params.size(),
                                    cacheScope.params.getLayoutDirection(), cacheScope);
                            if (outline instanceof PathOutline) {
                                SolidColor brush = node.brush;
                                PathOutline pathOutline = (PathOutline) outline;
                                if (fillArea) {
                                    result = cacheScope.draw(new OutlineDrawLambdas(pathOutline, 7, brush));
                                } else {
                                    BlendModeColorFilter colorFilter;
                                    int bitmapConfig;
                                    // With a brush, the mask uses config 1 and is tinted by a
                                    // filter built from the brush colour at full alpha. Without
                                    // one, it uses config 0 and no filter.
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
                                    // The buffers and path are created lazily and kept on the
                                    // node, so later draws reuse them. The path is reset before
                                    // each rebuild.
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
                                    PathDirection pathDirection = PathDirection.CounterClockwise;
                                    float left = bounds.left;
                                    boolean leftIsNaN = Float.isNaN(left);
                                    float bottom = bounds.bottom;
                                    float right = bounds.right;
                                    float top = bounds.top;
                                    // Bounds are checked for NaN before they go into the RectF.
                                    if (leftIsNaN || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                        Paths.fail("Invalid rectangle, make sure no value is NaN");
                                    }
                                    if (borderPath.rect == null) {
                                        borderPath.rect = new RectF();
                                    }
                                    RectF targetRect = borderPath.rect;
                                    targetRect.set(left, top, right, bottom);
                                    RectF addedRect = borderPath.rect;
                                    Path.Direction direction = Paths.toDirection(pathDirection);
                                    borderPath.path.addRect(addedRect, direction);
                                    borderPath.combine(borderPath, outlinePath, 0);
                                    Holder bitmapRef = new Holder(0);
                                    float rightEdge = bounds.right;
                                    float leftEdge = bounds.left;
                                    // The bitmap covers the bounds rounded up. Bounds from 0.5 to
                                    // 100.2 give ceil(99.7) = 100 pixels.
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
                                    // A cached bitmap whose config equals 0 always counts as
                                    // matching. Any other config must equal bitmapConfig. With no
                                    // cached bitmap the result is 0, so a new one is created.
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
                                        // Reuses the cache only when both bitmap and canvas exist,
                                        // the scope size fits inside the existing bitmap, and the
                                        // config matches. Otherwise a bitmap sized to the outline
                                        // bounds replaces the cached one.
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
                                    BufferDrawScope drawScope = buffers.drawScope;
                                    if (drawScope == null) {
                                        drawScope = new BufferDrawScope();
                                        buffers.drawScope = drawScope;
                                    }
                                    long drawSize = SizeUtil.toSize(bitmapSize);
                                    LayoutDir layoutDirection = cacheScope.params.getLayoutDirection();
                                    DrawParams drawParams = drawScope.drawParams;
                                    // Swaps the shared draw parameters to point at the cached
                                    // canvas and the bitmap size. They are restored only after
                                    // canvas.restore() below.
                                    DensityProvider savedDensity = drawParams.density;
                                    LayoutDir savedDirection = drawParams.layoutDirection;
                                    DrawCanvas savedCanvas = drawParams.canvas;
                                    long savedSize = drawParams.size;
                                    drawParams.density = cacheScope;
                                    drawParams.layoutDirection = layoutDirection;
                                    drawParams.canvas = canvas;
                                    drawParams.size = drawSize;
                                    canvas.save();
                                    // Clears the whole reused bitmap first, because it may still
                                    // hold the previous frame.
                                    DrawCalls.fillRectDefaults(drawScope, ColorOps.black, 0L, drawSize, 0.0F, 58);
                                    // Shifts the outline bounds' top-left to bitmap (0, 0). The
                                    // finally block undoes the shift even if drawing throws.
                                    float offsetX = -leftEdge;
                                    float offsetY = -topEdge;
                                    ScopeContext drawContext = drawScope.drawContext;
                                    ((DrawOps) drawContext.transform).translate(offsetX, offsetY);
                                    try {
                                        // The stroke is centred on the path, so a width of
                                        // doubleStroke leaves exactly min on each side of the
                                        // outline.
                                        DrawCalls.drawPathDefaults(drawScope, pathOutline.path, brush, 0.0F,
                                                UiStyles.stroke(doubleStroke, 0.0F, 0, 0, null, 30), 52);
                                        float scopeWidth = Float.intBitsToFloat((int) (drawScope.size() >> 32));
                                        float one = 1;
                                        // Scales by (size + 1) / size around the centre, which
                                        // grows the path by half a pixel on each side. For a width
                                        // of 100 that is 1.01.
                                        float scaleX = (scopeWidth + one) / Float.intBitsToFloat((int) (drawScope.size() >> 32));
                                        float scaleY = (Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL)) + one)
                                                / Float.intBitsToFloat((int) (drawScope.size() & 0xffffffffL));
                                        long center = drawScope.center();
                                        long previousSize = drawContext.size();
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
                                    image.bitmap.prepareToDraw();
                                    // The holder is filled only after the bitmap is fully
                                    // rendered, so the draw lambda reads a finished image.
                                    bitmapRef.value = image;
                                    result = cacheScope.draw(new CachedBorderDraw(bounds, bitmapRef, bitmapSize, colorFilter));
                                }
                            } else if (outline instanceof RoundedOutline) {
                                SolidColor brush = node.brush;
                                RoundedRect roundRect = ((RoundedOutline) outline).roundRect;
                                // A simple rounded rect takes the stroke path and passes only the
                                // top-left radius. Other shapes build a combined path.
                                if (RoundRects.isSimple(roundRect)) {
                                    Stroke stroke = UiStyles.stroke(min, 0.0F, 0, 0, null, 30);
                                    result = cacheScope.draw(new RoundBorderDraw(fillArea, brush, roundRect.topLeftRadius,
                                            halfStroke, min, topLeft, borderSize, stroke));
                                } else {
                                    // This shares node.cache.path with the path-outline branch, so
                                    // only one cached path exists per node.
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
                                    // When fillArea is true, the outer path alone is filled.
                                    if (!fillArea) {
                                        PathHandle innerPath = Paths.create();
                                        // The inner rect is inset by min on every side, with each
                                        // radius shrunk by min. A 100 by 50 outline with min = 4
                                        // gives an inner rect from (4, 4) to (96, 46).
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
                                // Rect is the only outline type left; any other type throws.
                                if (!(outline instanceof RectOutline)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                SolidColor brush = node.brush;
                                // A filled border covers the whole size from the origin. A stroked
                                // one uses the inset top-left and size.
                                long rectTopLeft = fillArea ? 0L : topLeft;
                                long rectSize = fillArea ? cacheScope.params.size() : borderSize;
                                PaintStyle style = fillArea ? FillStyle.INSTANCE : UiStyles.stroke(min, 0.0F, 0, 0, null, 30);
                                result = cacheScope.draw(new RectBorderDraw(brush, rectTopLeft, rectSize, style));
                            }
                        } else {
                            result = cacheScope.draw(new DrawContentLambdas(9));
                        }
                        return result;
                    }
                case 9:
                    {
                        ViewGroup container = (FrameLayout) o;
                        View childAt = container.getChildAt(0);
                        View view = (WebView) captured;
                        // Moves the WebView only when it is not already the first child. It is
                        // detached from any old parent first, because a View that has a parent
                        // cannot be added elsewhere.
                        if (childAt != view) {
                            container.removeAllViews();
                            ViewParent parent = view.getParent();
                            ViewGroup oldParent;
                            if (parent instanceof ViewGroup) {
                                oldParent = (ViewGroup) parent;
                            } else {
                                oldParent = null;
                            }
                            if (oldParent != null) {
                                oldParent.removeView(view);
                            }
                            view.setOnTouchListener(new TouchHandlers(0));
                            // -1 for both dimensions makes the view match the container's width
                            // and height.
                            container.addView(view, new FrameLayout.LayoutParams(-1, -1));
                        }
                        return unit;
                    }
                case 10:
                    {
                        DrawScope scope = (DrawScope) o;
                        float radius = scope.toPx(20);
                        Canvas canvas = CanvasBridge.nativeCanvas(scope.drawContext().canvas());
                        float blur = scope.toPx(6);
                        int argb = Color.argb(22, 0, 0, 0);
                        Paint paint = (Paint) captured;
                        // The same Paint draws two shadow passes and keeps the second pass's
                        // shadow layer afterwards.
                        paint.setShadowLayer(blur, 0.0F, 0.0F, argb);
                        canvas.drawRoundRect(0.0F, 0.0F, Float.intBitsToFloat((int) (scope.size() >> 32)),
                                Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)), radius, radius, paint);
                        paint.setShadowLayer(scope.toPx(10), 0.0F, scope.toPx(3), Color.argb(24, 0, 0, 0));
                        canvas.drawRoundRect(0.0F, 0.0F, Float.intBitsToFloat((int) (scope.size() >> 32)),
                                Float.intBitsToFloat((int) (scope.size() & 0xffffffffL)), radius, radius, paint);
                        return unit;
                    }
                case 11:
                    return new DisposeHandles(8, captured);
                case 12:
                    {
                        ArgValue value = (ArgValue) o;
                        StringArg stringArg;
                        if (value instanceof StringArg) {
                            stringArg = (StringArg) value;
                        } else {
                            stringArg = null;
                        }
                        if (stringArg != null) {
                            String text = stringArg.text;
                            if (text != null) {
                                ThinkingLevel level;
                                // Matching is exact and case-sensitive, so any other spelling is
                                // rejected as unknown.
                                switch (text) {
                                    case "medium":
                                        level = ThinkingLevel.MEDIUM;
                                        break;
                                    case "low":
                                        level = ThinkingLevel.LOW;
                                        break;
                                    case "max":
                                        level = ThinkingLevel.MAX;
                                        break;
                                    case "off":
                                        level = ThinkingLevel.OFF;
                                        break;
                                    case "high":
                                        level = ThinkingLevel.HIGH;
                                        break;
                                    case "ultra":
                                        level = ThinkingLevel.ULTRA;
                                        break;
                                    case "xhigh":
                                        level = ThinkingLevel.XHIGH;
                                        break;
                                    default:
                                        level = null;
                                        break;
                                }
                                if (level == null) {
                                    throw new CommandException("Unknown thinking level: ".concat(text), 0);
                                }
                                // An active session is required before the update is launched
                                // asynchronously.
                                String sessionId = ActiveSession.currentId();
                                if (sessionId == null) {
                                    throw new CommandException("No active session \u2014 open a chat first", 0);
                                }
                                Tasks.launch(new ThinkingLevelUpdate((SessionClient) captured, sessionId, level, null));
                                return unit;
                            }
                        }
                        // Reached for any non-string argument and for a string argument whose text
                        // is null.
                        throw new CommandException("type_mismatch: expected ".concat("string"));
                    }
                case 13:
                    {
                        LazyItemsScope scope = (LazyItemsScope) o;
                        KeyFactories keyFactory = new KeyFactories(6);
                        StateList items = (StateList) captured;
                        // The item count is read once, so items added later need another call.
                        int size = items.size();
                        KeyLambdas keys = new KeyLambdas(keyFactory, 12, items);
                        TypeLambdas types = new TypeLambdas(10, items);
                        RowContent content = new RowContent(items, items, 0);
                        scope.items(size, keys, types, new ComposableBody(802480018, content, true));
                        return unit;
                    }
                case 14:
                    {
                        KeyedEntry entry = (KeyedEntry) o;
                        String key = ((KeyedEntry) captured).key;
                        return RuntimeChecks.areEqual(entry.key, key);
                    }
                case 15:
                    return ContextualSerializer.a((ContextualSerializer) captured, (ClassSerialDescriptorBuilder) o);
                case 16:
                    {
                        ((IoState) captured).failed = true;
                        return unit;
                    }
                case 17:
                    {
                        Context context = (Context) o;
                        WebView view = new WebView(context);
                        // Scripts stay off while file access is on, so the local file URL can
                        // load. The URL is posted to run after the view is created.
                        view.getSettings().setJavaScriptEnabled(false);
                        view.getSettings().setAllowFileAccess(true);
                        view.getSettings().setUseWideViewPort(true);
                        view.getSettings().setLoadWithOverviewMode(true);
                        view.setWebViewClient(new WebViewClient());
                        String url = TextJoin.concat("file://", ((FileEntry) captured).file.getAbsolutePath());
                        view.post(new PostedTask(view, 3, url));
                        return view;
                    }
                case 18:
                    {
                        HandleArray handles = (HandleArray) captured;
                        Object[] items = handles.items;
                        int size = handles.size;
                        // Releases only the first size entries, in order. Slots beyond size are
                        // ignored.
                        for (; index < size; index++) {
                            ((Releasable) items[index]).release();
                        }
                        return unit;
                    }
                case 19:
                    {
                        FontQuery query = (FontQuery) o;
                        FontWeightSpec weight = query.weight;
                        // Resolves the same weight, style, synthesis and cache key with the family
                        // cleared.
                        FontQuery withoutFamily = new FontQuery(null, weight, query.style, query.synthesis, query.cacheKey);
                        return ((FontResolver) captured).resolve(withoutFamily).getValue();
                    }
                case 20:
                    {
                        SettingsHolder holder = (SettingsHolder) o;
                        holder.primary = (PrimaryOption) captured;
                        return unit;
                    }
                case 21:
                    {
                        SettingsHolder holder = (SettingsHolder) o;
                        holder.secondary = (SecondaryOption) captured;
                        return unit;
                    }
                case 22:
                    {
                        View view = (ViewGroup) captured;
                        Window window;
                        // Walk up the view tree to the hosting activity's window.
                        findWindow: {
                            if (view != null) {
                                ViewParent parent = view.getParent();
                                while (parent != null) {
                                    boolean isView = parent instanceof View;
                                    if (isView) {
                                        Context context = ((View) parent).getContext();
                                        if (context instanceof Activity) {
                                            window = ((Activity) context).getWindow();
                                            break findWindow;
                                        }
                                    }
                                    View parentView;
                                    if (isView) {
                                        parentView = (View) parent;
                                    } else {
                                        parentView = null;
                                    }
                                    if (parentView != null) {
                                        parent = parentView.getParent();
                                        continue;
                                    }
                                    parent = null;
                                }
                            }
                            window = null;
                        }
                        if (window != null) {
                            window.addFlags(512);
                            WindowUtil.setDecorFitsSystemWindows(window, false);
                            window.setStatusBarColor(0);
                            window.setNavigationBarColor(0);
                            View decorView = window.getDecorView();
                            KeyboardController keyboard = new KeyboardController(decorView);
                            int sdk = Build.VERSION.SDK_INT;
                            InsetsControllerImpl controller;
                            // The insets controller is chosen by SDK level: 35 and up, 30 and up,
                            // or older.
                            if (sdk >= 35) {
                                controller = new InsetsControllerApi35(window, keyboard);
                            } else if (sdk >= 30) {
                                controller = new InsetsControllerApi30(window, keyboard);
                            } else {
                                controller = new InsetsControllerApi20(window, keyboard);
                            }
                            controller.setLightStatusBars(false);
                            controller.setLightNavigationBars(false);
                            controller.hide(7);
                            controller.applyImmersiveBehavior();
                        }
                        // The same result is returned whether or not a window was found.
                        return new EffectResults(4);
                    }
                case 23:
                    {
                        int position = (Integer) o;
                        return ((ItemProvider) captured).itemAt(position);
                    }
                case 24:
                    {
                        // The incoming value is negated. A drag in a direction that cannot scroll
                        // leaves consumed at 0.
                        float delta = -(Float) o;
                        ListScrollState state = (ListScrollState) captured;
                        if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                            // Pending scroll must be at most 0.5 when a drag starts.
                            if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                                StateChecks.fail("entered drag with non-zero pending scroll");
                            }
                            // Remainders of 0.5 or less stay pending and still count as consumed.
                            if (Math.abs(state.scrollToBeConsumed += delta) > 0.5F) {
                                float pending = state.scrollToBeConsumed;
                                int intDelta = MathUtil.roundToInt(pending);
                                // First tries to shift the current layout without remeasuring. If
                                // an approach layout exists it must shift too, or a full remeasure
                                // is forced instead.
                                ListLayoutResult shifted = ((ListLayoutResult) state.layoutState.getValue())
                                        .shiftBy(intDelta, !state.hasLookahead);
                                if (shifted != null) {
                                    ListLayoutResult approach = state.approachLayout;
                                    if (approach != null) {
                                        ListLayoutResult approachShifted = approach.shiftBy(intDelta, true);
                                        if (approachShifted != null) {
                                            state.approachLayout = approachShifted;
                                        } else {
                                            shifted = null;
                                        }
                                    }
                                }
                                if (shifted != null) {
                                    state.applyMeasureResult(shifted, state.hasLookahead, true);
                                    state.placementInvalidator.setValue(unit);
                                    state.notifyPrefetch(pending - state.scrollToBeConsumed, shifted);
                                } else {
                                    RemeasureHandle remeasurement = state.remeasurement;
                                    if (remeasurement != null) {
                                        remeasurement.forceRemeasure();
                                    }
                                    state.notifyPrefetch(pending - state.scrollToBeConsumed, state.currentLayout());
                                }
                            }
                            // Whatever is still pending beyond 0.5 is given back. With delta 3.2
                            // and 1.2 left over, 2.0 is consumed and -2.0 is returned.
                            if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                                delta -= state.scrollToBeConsumed;
                                state.scrollToBeConsumed = 0.0F;
                            }
                            consumed = delta;
                        }
                        return -consumed;
                    }
                case 25:
                    return new DisposeHandles(13, captured);
                case 26:
                    return new DisposeHandles(15, captured);
                case 27:
                    return captured;
                case 28:
                    {
                        int position = (Integer) o;
                        SpanCalculator calculator = (SpanCalculator) captured;
                        return calculator.compute(calculator.base, position);
                    }
                default:
                    {
                        // Mirrors the list case above, but also marks scrolling as started and
                        // rounds with Math.round. Half values round up, so 2.5 gives 3 and -2.5
                        // gives -2.
                        float delta = -(Float) o;
                        GridScrollState state = (GridScrollState) captured;
                        if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                            if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                                StateChecks.fail("entered drag with non-zero pending scroll");
                            }
                            state.scrollStarted = true;
                            if (Math.abs(state.scrollToBeConsumed += delta) > 0.5F) {
                                float pending = state.scrollToBeConsumed;
                                int round = Math.round(pending);
                                GridLayoutResult shifted = ((GridLayoutResult) state.layoutState.getValue())
                                        .shiftBy(round, !state.hasLookahead);
                                if (shifted != null) {
                                    GridLayoutResult approach = state.approachLayout;
                                    if (approach != null) {
                                        GridLayoutResult approachShifted = approach.shiftBy(round, true);
                                        if (approachShifted != null) {
                                            state.approachLayout = approachShifted;
                                        } else {
                                            shifted = null;
                                        }
                                    }
                                }
                                if (shifted != null) {
                                    state.applyMeasureResult(shifted, state.hasLookahead, true);
                                    state.placementInvalidator.setValue(unit);
                                    state.notifyPrefetch(pending - state.scrollToBeConsumed, shifted);
                                } else {
                                    RemeasureHandle remeasurement = state.remeasurement;
                                    if (remeasurement != null) {
                                        remeasurement.forceRemeasure();
                                    }
                                    state.notifyPrefetch(pending - state.scrollToBeConsumed, state.currentLayout());
                                }
                            }
                            if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                                delta -= state.scrollToBeConsumed;
                                state.scrollToBeConsumed = 0.0F;
                            }
                            consumed = delta;
                        }
                        return -consumed;
                    }
            }
        } catch (Throwable error) {
            // The call itself throws. The outer throw only lets the compiler treat this branch as
            // ending.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
