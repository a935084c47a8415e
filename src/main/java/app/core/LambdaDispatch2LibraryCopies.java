// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): six kinds of
// LambdaDispatch2's branch switch (held in LambdaDispatch2Other.java), moved here unchanged with the locals the switch
// reads. R8 merged these Compose lambdas into the app's lambda class; the real library serves them:
// - kind 2: animation's lookahead size-animation placement (approach placement: the animated target size minus the
//   node's position in the lookahead scope, localPositionOf(lookaheadCoordinates).round()); built only by the library
//   copy AnimatedSizeModifier.
// - kind 13: foundation's scroll-by animation step (ScrollingLogic / animateScrollBy); evidence: the message "Scroll
//   animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")" cancelling the job.
// - kind 14: foundation's text field highlight drawing (TextFieldDelegate.draw: selection path, else composition
//   path, with the highlight paint, under the layout's visible clip).
// - kind 16: foundation's text context menu item list (TextContextMenuItem / TextClassification actions from API 28,
//   a negative index using the classification's own label, icon and intent, separators).
// - kind 17: foundation's drag velocity tracking (VelocityTracker.addPointerInputChange, then calculateVelocity with
//   the view configuration's maximum fling velocity); evidence: "maximumVelocity should be a positive value. You
//   specified=", both axis trackers reset after computing.
// - kind 24: foundation's multi-selection span rendering (SelectionRegistrar's selectable text appended over the whole
//   text length).
package app.core;

/**
 * Dispatches on branchId and runs one of six branch bodies on the argument. Each body reads the
 * captured stateB, stateC and stateD under its own casts, and every branch returns Unit.
 */
abstract class LambdaDispatch2LibraryCopies {
   public final Object invoke(Object p1) {
      final Unit unitInst = Unit.INSTANCE;
      // Read once up front. Each branch casts these slots to different types, so the same slot
      // holds unrelated objects depending on branchId.
      final Object sB = this.stateB, sC = this.stateC, sD = this.stateD;
      switch (branchId) {
         // case 2 of LambdaDispatch2.invoke: animation's lookahead size-animation placement
         case 2: {
            MeasureScope measureScope = (MeasureScope) p1;
            // Nothing is placed until the scope has coordinates; until then the branch just
            // returns.
            if (measureScope.coordinates() != null) {
               AnimatedSizeModifier m = (AnimatedSizeModifier) sC;
               UnaryFunction onSizeChanged = m.onSizeChanged;
               long lookaheadSize = ((IntRect) sB).packedSize();
               // The lookahead size taken from stateB passes through onSizeChanged, and the packed
               // size it returns is the target used for placement.
               long targetSize = ((IntPair2) onSizeChanged.invoke(new IntPair2(lookaheadSize))).packed;
               LayoutScopeProvider animationScope = m.animationScope;
               IntRect initialBounds = SizeDefaults.initialBounds;
               LayoutCoordinates scopeCoords = animationScope.coordinatesOf(measureScope);
               LayoutCoordinates lookaheadCoords = measureScope.coordinates();
               // Guards the second coordinates() call, because the earlier null test does not
               // carry over to a new call.
               AppUtilsKt2.checkNotNullValue(lookaheadCoords);
               // The placement offset comes from IntPair2.subtract of the target size and the
               // rounded position of the lookahead coordinates in the animation scope's
               // coordinates.
               long placement = IntPair2.subtract(targetSize, OffsetMath.round(scopeCoords.localPositionOf(lookaheadCoords, 0L)));
               MeasureScope.placeAtLong(measureScope, (Placeable) sD, placement);
            }
         return unitInst;
         }
         // case 13 of LambdaDispatch2.invoke: foundation's scroll-by animation step
         case 13: {
            // The argument is the delta requested for this animation step.
            float delta2 = (Float)p1;
            SwipeController controller = (SwipeController) sC;
            // A disabled controller flips the sign both ways. For example, delta 10 with enabled
            // false asks for -10, and a consumed -10 comes back as 10.
            float direction = controller.enabled ? 1.0F : -1.0F;
            float offsetDelta = direction * delta2;
            InputOwner density3 = controller.density;
            long availableOffset = density3.reverseIfNeeded(density3.toOffset(offsetDelta));
            InputOwner source = ((WrapperHolder) sD).source;
            float actualDelta = density3.toFloat(density3.reverseIfNeeded(source.scrollBy(source.scrollScope, availableOffset, 1))) * direction;
            // Consuming less than was asked, by absolute value, cancels the job in stateB with a
            // message naming both amounts. For example, 4 consumed of 10 cancels, while 10 of 10
            // does not.
            if (Math.abs(actualDelta) < Math.abs(delta2)) {
               String exceptionMessage = "Scroll animation cancelled because scroll was not consumed (" + actualDelta + " < " + delta2 + ")";
               Job job = (Job) sB;
               job.cancel(ComposeUtils.newCancellation(exceptionMessage, null));
            }

         return unitInst;
         }
         // case 14 of LambdaDispatch2.invoke: foundation's text field highlight drawing
         case 14: {
            androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) p1;
            ScreenState state = (ScreenState) sC;
            ViewportMapper layoutCache2 = state.layoutResult();
            // Without a layout result nothing is drawn: no highlight and no text.
            if (layoutCache2 != null) {
               androidx.compose.ui.graphics.Canvas canvas = drawScope.getDrawContext().getCanvas();
               long selection3 = ((TextRange) state.offsetX.getValue()).packedValue;
               long compositionRange = ((TextRange) state.offsetY.getValue()).packedValue;
               long selectionBackgroundColor = state.selectionColor;
               boolean selectionCollapsed = TextRange.isCollapsed(selection3);
               androidx.compose.ui.text.TextLayoutResult layout = layoutCache2.layout;
               OffsetMapping offsetMapping2 = (OffsetMapping) sD;
               EntryData overlay3 = layout.getLayoutInput();
               PaintHolder paint = state.highlightPaint;
               // At most one highlight is drawn: a non-collapsed selection first, else a
               // non-collapsed composition range, else a non-collapsed selection of the
               // TextFieldValue in stateB.
               if (!selectionCollapsed) {
                  paint.setColor(selectionBackgroundColor);
                  // Both range ends are mapped through the offset mapping before the path is
                  // taken, and a range that maps to equal ends draws nothing.
                  int selectionStart = offsetMapping2.mapOffset(TextRange.start(selection3));
                  int selectionEnd = offsetMapping2.mapOffset(TextRange.end(selection3));
                  if (selectionStart != selectionEnd) {
                     canvas.drawPath(layout.getPathForRange(selectionStart, selectionEnd), paint);
                  }
               } else if (!TextRange.isCollapsed(compositionRange)) {
                  long selectionColor3 = overlay3.style.color();
                  Color2 styleColor = new Color2(selectionColor3);
                  // A style color equal to 16 is treated as absent, so the composition paint falls
                  // back to Color2.UNSPECIFIED.
                  if (selectionColor3 == 16L) {
                     styleColor = null;
                  }

                  long baseColor = styleColor != null ? styleColor.value : Color2.UNSPECIFIED;
                  // The composition highlight uses the base color with its alpha scaled by 0.2, so
                  // an alpha of 1.0 becomes 0.2.
                  paint.setColor(Color2.copyWithAlpha(baseColor, Color2.alpha(baseColor) * 0.2F));
                  int compositionStart = offsetMapping2.mapOffset(TextRange.start(compositionRange));
                  int compositionEnd = offsetMapping2.mapOffset(TextRange.end(compositionRange));
                  if (compositionStart != compositionEnd) {
                     canvas.drawPath(layout.getPathForRange(compositionStart, compositionEnd), paint);
                  }
               } else {
                  TextFieldValue fieldValue = (TextFieldValue) sB;
                  if (!TextRange.isCollapsed(fieldValue.selection)) {
                     paint.setColor(selectionBackgroundColor);
                     long economySelection3 = fieldValue.selection;
                     int economySelectionStart = offsetMapping2.mapOffset(TextRange.start(economySelection3));
                     int economySelectionEnd = offsetMapping2.mapOffset(TextRange.end(economySelection3));
                     if (economySelectionStart != economySelectionEnd) {
                        canvas.drawPath(layout.getPathForRange(economySelectionStart, economySelectionEnd), paint);
                     }
                  }
               }

               // A clip is pushed only when the layout overflows visually and the overflow setting
               // is not 3. The same flag decides the restore in finally, which keeps save and
               // restore paired even if painting throws.
               boolean useRtlClip3 = layout.getHasVisualOverflow() && !GeometryUtils.sameValue(overlay3.overflow, 3);
               if (useRtlClip3) {
                  long layoutSize = layout.size;
                  // Each 32-bit half of the packed layout size is widened from int to float and
                  // its bits repacked, giving a rect from the origin with the layout's size.
                  Rect viewportRect = GeometryUtils.rectOf(0L,
                        (long) Float.floatToRawIntBits((int) (layoutSize >> 32)) << 32
                        | Float.floatToRawIntBits((int) (layoutSize & 0xffffffffL)) & 0xffffffffL);
                  canvas.save();
                  Matrix2.clipRect(canvas, viewportRect);
               }

               SpanStyle2 spanStyle = overlay3.style.spanStyle;
               TextDecoration2 decoration = spanStyle.decoration;
               TextForeground textForeground3 = spanStyle.foreground;
               // A missing decoration, shadow or draw style falls back to its NONE or shared empty
               // value, so the paint calls never receive null styles.
               TextDecoration2 textDecoration3 = decoration == null ? TextDecoration2.NONE : decoration;
               ShadowStyle shadow = spanStyle.shadow;
               ShadowStyle textShadow = shadow == null ? ShadowStyle.NONE : shadow;
               DrawStyle2 drawStyle = spanStyle.drawStyle;
               DrawStyle2 drawStyle2 = drawStyle == null ? SharedEmptyObject.INSTANCE : drawStyle;
               try {
                  OpaqueBase nativeCanvasOrNull = textForeground3.brush();
                  UnspecifiedDimension unspecified = UnspecifiedDimension.INSTANCE;
                  androidx.compose.ui.text.MultiParagraph paragraphs = layout.getMultiParagraph();
                  // A foreground with a brush paints with that brush and its alpha, using 1.0 when
                  // the foreground is unspecified. Otherwise the text paints with its color, or
                  // with UNSPECIFIED.
                  if (nativeCanvasOrNull != null) {
                     TextLayoutFloats.paintWithBrush(paragraphs, canvas, nativeCanvasOrNull, textForeground3 != unspecified ? textForeground3.alpha() : 1.0F, textShadow, textDecoration3, drawStyle2);
                  } else {
                     TextLayoutFloats.paintWithColor(paragraphs, canvas, textForeground3 != unspecified ? textForeground3.color() : Color2.UNSPECIFIED, textShadow, textDecoration3, drawStyle2);
                  }
               } finally {
                  if (useRtlClip3) {
                     canvas.restore();
                  }
               }
            }

            return unitInst;
         }
         // case 16 of LambdaDispatch2.invoke: foundation's text context menu item list
         case 16: {
            ContentRegistry registry = (ContentRegistry) p1;
            Object elements2 = ((ContentHolder) sC).entries;
            // Each entry is handled by its type, and entries of any other type add nothing to the
            // registry.
            int count = ((Collection) elements2).size();

            for (int i = 0; i < count; ++i) {
               ContentEntry element = (ContentEntry) ((List) elements2).get(i);
               if (element instanceof TextContextMenuItem) {
                  TextContextMenuItem item = (TextContextMenuItem) element;
                  ItemHeader header = new ItemHeader(14, item);
                  ComposableLambdaImpl iconContent;
                  // An item whose icon resource id is 0 gets no icon content.
                  if (((TextContextMenuItem) element).iconResId == 0) {
                     iconContent = null;
                  } else {
                     ComposeLambda3 iconLambda = new ComposeLambda3(7, item);
                     iconContent = new ComposableLambdaImpl(-1930700965, true, iconLambda);
                  }

                  MenuCallbacks menuCallbacks = (MenuCallbacks) sD;
                  ContentRegistry.addContent$default(registry, header, iconContent, new ActionHandler2(item, 0, menuCallbacks), 6);
               } else if (element instanceof ContextMenuActionItem) {
                  // Classification entries are added only from API 28 and only when stateB holds a
                  // non-null context; otherwise they are skipped silently.
                  if (Build.VERSION.SDK_INT >= 28) {
                     ContextMenuActionItem actionItem = (ContextMenuActionItem) element;
                     Context context4 = (Context) sB;
                     if (context4 != null) {
                        int index = actionItem.index;
                        TextClassification textClassification = actionItem.textClassification;
                        // A negative index uses the classification's own label, icon and intent.
                        // An index n of 0 or more takes the n-th remote action: index 0, the
                        // primary action, always gets an icon, and the others get one only if
                        // shouldShowIcon is true.
                        if (index < 0) {
                           ComposeLambdaAdapter label = new ComposeLambdaAdapter(3, textClassification);
                           Drawable icon3 = textClassification.getIcon();
                           ComposableLambdaImpl iconContent;
                           if (icon3 != null) {
                              ComposeLambda3 iconLambda = new ComposeLambda3(23, icon3);
                              iconContent = new ComposableLambdaImpl(-1123224187, true, iconLambda);
                           } else {
                              iconContent = null;
                           }

                           ContentRegistry.addContent$default(registry, label, iconContent, new ContextMenuHandler(context4, 0, textClassification), 6);
                        } else {
                           RemoteAction action = (RemoteAction) textClassification.getActions().get(index);
                           boolean isPrimary = index == 0;
                           ComposeLambdaAdapter label = new ComposeLambdaAdapter(4, action);
                           ComposableLambdaImpl iconContent;
                           if (!isPrimary && !action.shouldShowIcon()) {
                              iconContent = null;
                           } else {
                              ComposeLambda3 iconLambda = new ComposeLambda3(24, action);
                              iconContent = new ComposableLambdaImpl(-1261173016, true, iconLambda);
                           }

                           ContentRegistry.addContent$default(registry, label, iconContent, new RemoteActionHandler(0, action), 6);
                        }
                     }
                  }
               } else if (element instanceof EmptySentinel) {
                  registry.getClass();
                  // A sentinel entry adds the shared separator content directly to the registry's
                  // contents.
                  ComposableLambdaImpl separator = ComposableHolder.entry;
                  registry.contents.add(separator);
               }
            }

         return unitInst;
         }
         // case 17 of LambdaDispatch2.invoke: foundation's drag velocity tracking
         case 17: {
            PointerEventChange event = (PointerEventChange) p1;
            VelocityTracker velocityTracker2 = (VelocityTracker) sC;
            // The change is added to the tracker before the velocity is computed, so the current
            // event is counted.
            VelocityTrackerCalc.addChange(velocityTracker2, event, 0L);
            PointerInputNode ps = (PointerInputNode)(ComposableListener) sB;
            ps.getClass();
            float maxVelocity = AppHelpers2.requireLayoutNode(ps).viewConfiguration.getMaxVelocity();
            long maxVelocity2 = MediaIcons.packFloats(maxVelocity, maxVelocity);
            // The same configured maximum is packed for both axes, and both must be positive or
            // the call fails with the specified value in the message.
            if (!(Velocity.getX(maxVelocity2) > 0.0F) || !(Velocity.getY(maxVelocity2) > 0.0F)) {
               ThrowHelpers.fail("maximumVelocity should be a positive value. You specified=" + Velocity.format(maxVelocity2));
            }

            float maxX = Velocity.getX(maxVelocity2);
            AxisVelocityTracker xTracker = velocityTracker2.xTracker;
            float velocityX = xTracker.calculateVelocity(maxX);
            float maxY = Velocity.getY(maxVelocity2);
            AxisVelocityTracker yTracker = velocityTracker2.yTracker;
            long clampedVelocity = MediaIcons.packFloats(velocityX, yTracker.calculateVelocity(maxY));
            // After computing, both axis sample buffers, their indices and the last position are
            // reset, so the next gesture starts with no samples.
            ArrayUtils.fill(xTracker.samples, null);
            xTracker.index = 0;
            ArrayUtils.fill(yTracker.samples, null);
            yTracker.index = 0;
            velocityTracker2.lastPosition = 0L;
            ResultHandler velocityTracker = ((BufferedStream) sD).sink;
            if (velocityTracker != null) {
               MarkerValue marker = Markers.INSTANCE;
               // Only a non-null sink is told. A NaN component is sent as 0, so a tracker without
               // enough samples reports no motion on that axis.
               long velocity = MediaIcons.packFloats(Float.isNaN(Velocity.getX(clampedVelocity)) ? 0.0F : Velocity.getX(clampedVelocity), Float.isNaN(Velocity.getY(clampedVelocity)) ? 0.0F : Velocity.getY(clampedVelocity));
               velocityTracker.transform(new LongValue(velocity));
            }

         return unitInst;
         }
         // case 24 of LambdaDispatch2.invoke: foundation's selection span rendering
         case 24: {
            SelectionInfo allSelectableInfo = (SelectionInfo) p1;
            // The span always covers the whole text, from 0 to its length.
            int textLength = allSelectableInfo.text.text.text.text.length();
            RangeSet ranges = (RangeSet) sB;
            ((SpanRenderer) sC).getClass();
            SpanBuilder buffer = (SpanBuilder) sD;
            SpanRenderer.applyRange(ranges, buffer, allSelectableInfo, 0, textLength);
         return unitInst;
         }
      }
   }
}
