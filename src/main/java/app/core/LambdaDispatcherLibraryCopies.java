// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): five selectors
// of LambdaDispatcher's selector switch (held in LambdaDispatcherOther.java), moved here unchanged. R8 merged these
// Compose and kotlin-stdlib lambdas into the app's lambda class; the real library serves them:
// - selector 5: foundation's text-field cursor handle semantics (TextFieldSelectionManager / CursorHandle's
//   Modifier.semantics); evidence: this[SelectionHandleInfoKey] = SelectionHandleInfo(Handle.Cursor, offset,
//   SelectionHandleAnchor.Middle, true).
// - selector 9: foundation's BorderModifierNode drawWithCache lambda (Border.kt); evidence: density * width >= 0 and
//   size.minDimension > 0, Dp.Hairline -> 1 px else ceil(width.toPx()), stroke capped at ceil(minDimension / 2),
//   fill when 2 * stroke > minDimension, and Generic / Rounded / Rectangle outline branches with the cached border path
//   and ImageBitmap (BorderCache), else drawContent only.
// - selector 22: ui-text's FontFamilyResolverImpl.createDefaultTypeface lambda (createDefaultTypeface$lambda$0);
//   evidence: resolve(typefaceRequest.copy(fontFamily = null)).value on a TypefaceRequest.
// - selector 0: kotlin-stdlib's AbstractCollection.toString element lambda; evidence: the string "(this Collection)" for
//   an element identical to the collection, else String.valueOf(element).
// - selector 1: kotlin-stdlib's AbstractMap.toString entry lambda; evidence: key + '=' + value, each "(this Map)" when
//   identical to the map.
// - selector 17: kotlinx-serialization's ContextualSerializer descriptor lambda (private static
//   ContextualSerializer.descriptor$lambda$0(ContextualSerializer, ClassSerialDescriptorBuilder), which R8 calls as
//   ContextualSerializer.a); evidence: the same two parameters, the builder's annotations set from the fallback
//   serializer; no public member can be called for it.
package app.core;

abstract class LambdaDispatcherLibraryCopies {
    /**
     * Casts input and target to the types each selector's lambda expects and returns that lambda's
     * result. A value of another type throws ClassCastException.
     */
    public final Object invoke(Object input) {
            switch (selector) {
                // case 5 of LambdaDispatcher.invoke: foundation's text-field cursor handle semantics
                case 5: {
                    ((SemanticsPropertyReceiver)input).set(Anchor.handleInfo, new AnchorSpec(CursorType.Cursor, ((Supplier)target).get(), AnchorEdge.Middle, true));
                    return Unit.INSTANCE;
                }
                // case 9 of LambdaDispatcher.invoke: foundation's BorderModifierNode drawWithCache lambda
                case 9: {
                    PainterHolder2 cacheScope = (PainterHolder2)input;
                    DrawState drawState = (DrawState)target;
                    float borderWidth = drawState.borderWidth;
                    DrawHandle result;
                    // A border is drawn only when density times width is not negative and the
                    // smaller side is positive. A zero-sized node or a negative width goes to the
                    // LambdaDispatcher6(19) painter at the end.
                    if (cacheScope.getDensity() * borderWidth >= 0.0f && SizeUtils.minDimension(cacheScope.cacheParams.getSize()) > 0.0f) {
                        float strokeWidthPx;
                        // A width equal to 0 draws a one-pixel line; otherwise the pixel width is
                        // rounded up. Width 1.5 at density 2 gives 3, and width 1 at density 2.75
                        // also gives 3.
                        if (DpUtils.areEqual(drawState.borderWidth, 0.0f)) {
                            strokeWidthPx = 1.0f;
                        } else {
                            float width = drawState.borderWidth;
                            strokeWidthPx = (float)Math.ceil(cacheScope.getDensity() * width);
                        }
                        float minDimension = SizeUtils.minDimension(cacheScope.cacheParams.getSize());
                        // Caps the stroke at half the smaller side, rounded up. For a 100 by 5
                        // box, ceil(2.5) is 3, so a stroke of 8 becomes 3.
                        float strokeWidth = Math.min(strokeWidthPx, (float)Math.ceil(minDimension / 2.0f));
                        float halfStroke = strokeWidth / 2.0f;
                        // Packs halfStroke as both x (high 32 bits) and y (low 32 bits) float
                        // bits. This is the inset origin for stroked rectangles.
                        long topLeft = (long)Float.floatToRawIntBits(halfStroke) << 32
                                | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        // Unpacks the width from the high and the height from the low 32 bits and
                        // removes one full stroke from each, half per side. A 100 by 40 size with
                        // stroke 4 gives origin (2, 2) and border size 96 by 36.
                        float insetWidth = Float.intBitsToFloat((int)(cacheScope.cacheParams.getSize() >> 32)) - strokeWidth;
                        float insetHeight = Float.intBitsToFloat((int)(cacheScope.cacheParams.getSize() & 0xffffffffL)) - strokeWidth;
                        long borderSize = (long)Float.floatToRawIntBits(insetWidth) << 32
                                | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                        // doubleStroke is also the stroke width used for generic outlines below.
                        // With stroke 3 on a smaller side of 5, 6 > 5, so the area is filled.
                        float doubleStroke = strokeWidth * 2.0f;
                        // When the stroke covers the whole shape, the area is filled instead of stroked.
                        boolean fillArea = doubleStroke > SizeUtils.minDimension(cacheScope.cacheParams.getSize());
                        ShapeOutline outline = drawState.shape.createOutline(cacheScope.cacheParams.getSize(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                        // Generic outlines are filled through FunctionDispatcher kind 10 or, when
                        // stroked, drawn once into a cached bitmap that the painter reuses.
                        if (outline instanceof GenericOutline) {
                            BorderBrush brush = drawState.brush;
                            GenericOutline genericOutline = (GenericOutline)outline;
                            if (fillArea) {
                                result = cacheScope.createPainter(new FunctionDispatcher(genericOutline, 10, brush));
                            } else {
                                int bitmapConfig;
                                BlendModeColorFilter tint;
                                // With a brush, a blend-mode colour filter made from its colour at
                                // full alpha becomes the tint, and bitmap config 1 is requested.
                                // Without a brush there is no tint and config 0 is requested.
                                if (brush != null) {
                                    long color = Colors.withAlpha(brush.color, 1.0f);
                                    tint = UiCalls.blendModeColorFilter(color, 5);
                                    bitmapConfig = 1;
                                } else {
                                    tint = null;
                                    bitmapConfig = 0;
                                }
                                PathWrapper outlinePath = genericOutline.path;
                                RectBounds bounds = outlinePath.getBounds();
                                // The cache and the border path are made once and kept on
                                // drawState, so later draws reuse them. reset drops the previous
                                // draw's contours.
                                if (drawState.cache == null) {
                                    drawState.cache = new ShadowCache();
                                }
                                ShadowCache cache = drawState.cache;
                                AppUtilsKt2.checkNotNull(cache);
                                PathWrapper borderPath = cache.borderPath;
                                if (borderPath == null) {
                                    borderPath = PathFactory.create();
                                    cache.borderPath = borderPath;
                                }
                                borderPath.reset();
                                PathDirection direction = PathDirection.CounterClockwise;
                                float left = bounds.left;
                                boolean leftNaN = Float.isNaN(left);
                                float bottom = bounds.bottom;
                                float right = bounds.right;
                                float top = bounds.top;
                                // Any NaN bound fails before the rectangle reaches the platform
                                // path.
                                if (leftNaN || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                                    PathFactory.fail("Invalid rectangle, make sure no value is NaN");
                                }
                                // The RectF is kept on the path wrapper and refilled on each draw
                                // rather than allocated anew.
                                if (borderPath.rectF == null) {
                                    borderPath.rectF = new RectF();
                                }
                                RectF rectF = borderPath.rectF;
                                AppUtilsKt2.checkNotNull(rectF);
                                rectF.set(left, top, right, bottom);
                                RectF addedRect = borderPath.rectF;
                                AppUtilsKt2.checkNotNull(addedRect);
                                Path.Direction pathDirection = PathFactory.toDirection(direction);
                                borderPath.internalPath.addRect(addedRect, pathDirection);
                                // Combines the bounds rectangle with the outline path in place,
                                // using operation 0. borderPath is then drawn over the stroke
                                // below.
                                borderPath.op(borderPath, outlinePath, 0);
                                ValueRef imageRef = new ValueRef(0);
                                float boundsRight = bounds.right;
                                float boundsLeft = bounds.left;
                                // The bitmap size is the bounds rounded up per side, with the
                                // width packed high and the height low. Bounds 10.2 wide and 4.0
                                // high give 11 by 4.
                                int imageWidth = (int)(float)Math.ceil(boundsRight - boundsLeft);
                                float boundsBottom = bounds.bottom;
                                float boundsTop = bounds.top;
                                long imageSize = (int)(float)Math.ceil(boundsBottom - boundsTop) & 0xffffffffL | (long)imageWidth << 32;
                                ShadowCache imageCache = drawState.cache;
                                AppUtilsKt2.checkNotNull(imageCache);
                                BitmapImage image = imageCache.image;
                                DrawCanvas canvas = imageCache.canvas;
                                ImageConfig config;
                                if (image != null) {
                                    int value = image.getConfig();
                                    config = new ImageConfig(value);
                                } else {
                                    config = null;
                                }
                                boolean configMatches;
                                // A missing image gives configMatches false. An image with config
                                // 0 counts as matching any request. Any other config matches only
                                // when it equals bitmapConfig.
                                if (config == null ? true : !ImageConfig.sameValue(config.value, 0)) {
                                    ImageConfig currentConfig;
                                    if (image != null) {
                                        int value = image.getConfig();
                                        currentConfig = new ImageConfig(value);
                                    } else {
                                        currentConfig = null;
                                    }
                                    configMatches = currentConfig != null && bitmapConfig == currentConfig.value;
                                } else {
                                    configMatches = true;
                                }
                                // Reuse the cached bitmap unless it is missing, too small or of another config.
                                reuse: {
                                    // The bitmap is kept when the image and canvas exist, the
                                    // node's size fits within its width and height, and the
                                    // configs match. Otherwise a new image of imageSize is
                                    // allocated with a canvas, and both are stored in the cache.
                                    if (image != null && canvas != null) {
                                        float drawWidth = Float.intBitsToFloat((int)(cacheScope.cacheParams.getSize() >> 32));
                                        Bitmap bitmap = image.bitmap;
                                        if (!(drawWidth > bitmap.getWidth())
                                                && (!(Float.intBitsToFloat((int)(cacheScope.cacheParams.getSize() & 0xffffffffL))
                                                > bitmap.getHeight()) && configMatches)) {
                                            break reuse;
                                        }
                                    }
                                    image = Images.create((int)(imageSize >> 32), (int)(imageSize & 0xffffffffL), bitmapConfig);
                                    imageCache.image = image;
                                    canvas = SkillUiUtils.canvasOf(image);
                                    imageCache.canvas = canvas;
                                }
                                // The draw scope is made once. Its density, direction, canvas and
                                // size are saved here, pointed at the cache bitmap, and restored
                                // after drawing, so the shared drawer returns to its prior state.
                                CanvasDrawer drawer = imageCache.canvasDrawScope;
                                if (drawer == null) {
                                    drawer = new CanvasDrawer();
                                    imageCache.canvasDrawScope = drawer;
                                }
                                long drawSize = Sizes.toSize(imageSize);
                                UiDirection layoutDirection = cacheScope.cacheParams.getLayoutDirection();
                                DrawParams params = drawer.drawParams;
                                DensityInfo previousDensity = params.density;
                                UiDirection previousDirection = params.layoutDirection;
                                DrawCanvas previousCanvas = params.canvas;
                                long previousSize = params.size;
                                params.density = cacheScope;
                                params.layoutDirection = layoutDirection;
                                params.canvas = canvas;
                                params.size = drawSize;
                                canvas.save();
                                // The whole bitmap, over the full drawSize, is filled with black
                                // before the border is drawn into it.
                                DrawCalls.fillRectDefaults(drawer, Colors.BLACK, 0L, drawSize, 0.0f, 58);
                                // Translating by the negated bounds origin maps the outline's
                                // bounds to the bitmap's top-left corner. The outer finally undoes
                                // the translation even if drawing throws.
                                float translateX = -boundsLeft;
                                float translateY = -boundsTop;
                                CanvasContext drawContext = drawer.drawContext;
                                ((DrawHandle)drawContext.transform).translate(translateX, translateY);
                                try {
                                    // Stroking with doubleStroke centres the line on the outline,
                                    // which puts strokeWidth on each side of it.
                                    DrawCalls.drawPathDefaults(drawer, genericOutline.path, brush, 0.0f, UiStyles.stroke(doubleStroke, 0.0f, 0, 0, null, 30), 52);
                                    float drawerWidth = Float.intBitsToFloat((int)(drawer.getSize() >> 32));
                                    // Scaling by (size + 1) / size about the centre enlarges
                                    // borderPath by one pixel overall. A 100-pixel-wide drawer
                                    // gives a factor of 1.01.
                                    float scaleX = (drawerWidth + 1.0f) / Float.intBitsToFloat((int)(drawer.getSize() >> 32));
                                    float scaleY = (Float.intBitsToFloat((int)(drawer.getSize() & 0xffffffffL)) + 1.0f)
                                            / Float.intBitsToFloat((int)(drawer.getSize() & 0xffffffffL));
                                    long center = drawer.getCenter();
                                    long savedSize = drawContext.getSize();
                                    // Canvas save and restore, together with the saved size, keep
                                    // the scale from carrying into later draws.
                                    drawContext.getCanvas().save();
                                    try {
                                        ((DrawHandle)drawContext.transform).scale(scaleX, scaleY, center);
                                        DrawCalls.drawPathDefaults(drawer, borderPath, brush, 0.0f, null, 28);
                                    } finally {
                                        drawContext.getCanvas().restore();
                                        drawContext.setSize(savedSize);
                                    }
                                } finally {
                                    ((DrawHandle)drawContext.transform).translate(-translateX, -translateY);
                                }
                                // After the canvas and drawer are restored, prepareToDraw readies
                                // the bitmap. The painter then gets the bounds, the image ref, the
                                // image size and the tint.
                                canvas.restore();
                                params.density = previousDensity;
                                params.layoutDirection = previousDirection;
                                params.canvas = previousCanvas;
                                params.size = previousSize;
                                image.bitmap.prepareToDraw();
                                imageRef.element = image;
                                result = cacheScope.createPainter(new CachedBorderDraw(bounds, imageRef, imageSize, tint));
                            }
                        } else if (outline instanceof RoundRectOutline) {
                            BorderBrush brush = drawState.brush;
                            RoundRectShape rectShape = ((RoundRectOutline)outline).roundRect;
                            // Rounded rectangles that isSimple accepts draw directly through
                            // ClipDrawAction, with the fill flag, top-left radius, stroke values,
                            // inset origin and size. Others build a path.
                            if (ConnectorUi.isSimple(rectShape)) {
                                Stroke colorFilterHolder = UiStyles.stroke(strokeWidth, 0.0f, 0, 0, null, 30);
                                result = cacheScope.createPainter(new ClipDrawAction(fillArea, brush, rectShape.topLeftRadius, halfStroke, strokeWidth, topLeft, borderSize, colorFilterHolder));
                            } else {
                                if (drawState.cache == null) {
                                    drawState.cache = new ShadowCache();
                                }
                                ShadowCache shadowCache = drawState.cache;
                                AppUtilsKt2.checkNotNull(shadowCache);
                                PathWrapper borderPath = shadowCache.borderPath;
                                if (borderPath == null) {
                                    borderPath = PathFactory.create();
                                    shadowCache.borderPath = borderPath;
                                }
                                borderPath.reset();
                                PathWrapper.addRoundRect(borderPath, rectShape);
                                // Unless filling, an inner rounded rectangle inset by strokeWidth
                                // on every edge, with each corner radius shrunk by the stroke, is
                                // combined into borderPath with operation 0. The result is drawn
                                // through FunctionDispatcher kind 9.
                                if (!fillArea) {
                                    PathWrapper innerPath = PathFactory.create();
                                    float innerRight = rectShape.getWidth() - strokeWidth;
                                    float innerBottom = rectShape.getHeight() - strokeWidth;
                                    long topLeftRadius = CornerRadii.shrink(rectShape.topLeftRadius, strokeWidth);
                                    long topRightRadius = CornerRadii.shrink(rectShape.topRightRadius, strokeWidth);
                                    long bottomLeftRadius = CornerRadii.shrink(rectShape.bottomLeftRadius, strokeWidth);
                                    long bottomRightRadius = CornerRadii.shrink(rectShape.bottomRightRadius, strokeWidth);
                                    PathWrapper.addRoundRect(innerPath, new RoundRectShape(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                    borderPath.op(borderPath, innerPath, 0);
                                }
                                result = cacheScope.createPainter(new FunctionDispatcher(borderPath, 9, brush));
                            }
                        } else {
                            // Plain rectangles either fill the whole size from the origin or
                            // stroke the inset rectangle at topLeft with borderSize. Any outline
                            // type other than these three throws.
                            if (!(outline instanceof RectOutline)) {
                                throw new IllegalStateError(0);
                            }
                            BorderBrush brush = drawState.brush;
                            long rectTopLeft = fillArea ? 0L : topLeft;
                            long rectSize = fillArea ? cacheScope.cacheParams.getSize() : borderSize;
                            DrawStyle style = fillArea ? FillStyle.INSTANCE : UiStyles.stroke(strokeWidth, 0.0f, 0, 0, null, 30);
                            result = cacheScope.createPainter(new DrawRequest(brush, rectTopLeft, rectSize, style));
                        }
                    } else {
                        // Reached when density times width is negative or the smaller side is not
                        // positive.
                        result = cacheScope.createPainter(new LambdaDispatcher6(19));
                    }
                    return result;
                }
                // case 22 of LambdaDispatcher.invoke: ui-text's FontFamilyResolverImpl.createDefaultTypeface lambda
                case 22: {
                    FontRequest request = (FontRequest)input;
                    FontWeightSpec weight = request.weight;
                    // Builds the same request with its first field set to null, keeping weight,
                    // style, synthesis and cache key. The resolver in target then resolves it, and
                    // the resolved state's current value is returned.
                    FontRequest requestWithNoResToLoad = new FontRequest(null, weight, request.style, request.synthesis, request.cacheKey);
                    return ((FontResolver)target).resolve(requestWithNoResToLoad).getValue();
                }
                // case 0 of LambdaDispatcher.invoke: kotlin's AbstractCollection.toString element lambda
                case 0: {
                    // Compares by identity, not equals, so only the collection itself prints as
                    // the marker. A null element prints as "null" through String.valueOf.
                    return input == target ? "(this Collection)" : String.valueOf(input);
                }
                // case 1 of LambdaDispatcher.invoke: kotlin's AbstractMap.toString entry lambda
                case 1: {
                    Map.Entry entry = (Map.Entry)input;
                    AppUtilsKt2.checkParameterNotNull(entry, "it");
                    MapBase map = (MapBase)target;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Key and value are each checked by identity against the map. A map holding
                    // itself as a value prints k=(this Map) instead of recursing.
                    StringBuilder stringBuilder2 = stringBuilder.append(entry.getKey() == map ? "(this Map)" : String.valueOf(entry.getKey()));
                    stringBuilder2 = stringBuilder2.append('=');
                    return stringBuilder2.append(entry.getValue() == map ? "(this Map)" : String.valueOf(entry.getValue())).toString();
                }
                // case 17 of LambdaDispatcher.invoke: kotlinx-serialization's ContextualSerializer descriptor lambda
                case 17: {
                    // Passes target and the descriptor builder straight to ContextualSerializer.a
                    // and returns its result unchanged.
                    return ContextualSerializer.a((ContextualSerializer)target, (ClassSerialDescriptorBuilder)input);
                }
            }
    }
}
