// Kinds 1, 7, 11, 12, 13, 17, 22, 25 and 26 (library code: LazyListState and ScrollState scroll lambdas, the Recomposer
// effect-job handler, material3-adaptive pane titles, kotlinx.serialization lambdas) now stand in LambdaDispatcher3LibraryCopies.java.
// Kinds of LambdaDispatcher3 (app/core/LambdaDispatcher3.java, an R8-merged lambda class behind a kind switch) that no file
// in the build constructs (their builders, FunctionDispatcher2, ModelGroupDetailContent, BundleSavedState and
// the lazy-list scroll code, are out), with the constructor that builds kind 9. They wait for classes still missing or out
// of the build (ScrollController, LayoutOwner3, ScrollLayoutInfo, ScrollDragState, ScrollSource, ViewportSize, TextEditOp,
// EditCommandSink, BundleSavedState, KeyedStore2, MetricsHolder, SwipeController, SwipeHolder, DrawCommands, StateCell,
// UnitResult, ...) and for the minified member joins of kotlinx.serialization and ACRA; they belong to LambdaDispatcher3
// and move back there, bodies unchanged but for name joins, once these compile.
package app.core;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import com.priviren.app.compose.DpCalls;
import com.priviren.app.compose.UiStyles;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.KeyboardActionRunner;
import android.content.Context;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.priviren.app.R;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.modules.SerializersModuleCollector;
import org.acra.config.CoreConfiguration;
import org.acra.plugins.Plugin;
import org.acra.plugins.ServicePluginLoader;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldRole;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.layout.LayoutCoordinates;

/**
 * Each instance is one function object: the kind field picks which branch of invoke runs, and
 * target holds the captured object that branch casts to its own type. A kind paired with a target
 * of another type fails with ClassCastException when invoke runs, not when the object is built.
 */
public final class LambdaDispatcher3Other implements UnaryFunction {
    public final int kind;
    public final Object target;

    /**
     * Stores kind and target as given, with no check; any kind without its own case in invoke runs
     * the default branch.
     */
    public LambdaDispatcher3Other(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds with no case here (1, 6, 7, 11, 12, 13, 17, 20, 22, 25, 26 and any other int) land
        // in the default branch, which expects an ApiKeyEntry argument and a LinkedHashMap target.
        switch (this.kind) {
            case 0: {
                int index = ((Integer) obj).intValue();
                ScrollController scrollController = (ScrollController) this.target;
                // Only the index comes from the caller; the offset argument is the controller's
                // own scrollOffset field, read at call time.
                return scrollController.scrollToIndex(index, scrollController.scrollOffset);
            }
            // kind 1 (library code) moved to LambdaDispatcher3LibraryCopies.java
            case 2: {
                KeyedStore2 keyedStore2 = (KeyedStore2) this.target;
                // A null store accepts every value: the lambda then returns true without asking
                // anything.
                return Boolean.valueOf(keyedStore2 != null ? keyedStore2.canBeSaved(obj) : true);
            }
            case 3: {
                ListContentScope listContentScope = (ListContentScope) obj;
                AppUtilsKt2.checkParameterNotNull(listContentScope, "$this$LazyColumn");
                FileIndex fileIndex = (FileIndex) this.target;
                // The list gets one item per element of fileIndex.offsets, so an empty offsets
                // array gives an empty column; each item is rendered by a LazyItemsContent of kind
                // 1 over the same fileIndex.
                ListContentScope.items(listContentScope, fileIndex.offsets.length, new ComposableLambdaImpl(-691122131, true, new LazyItemsContent(1, fileIndex)));
                return Unit.INSTANCE;
            }
            case 4:
                return ((ItemProvider) this.target).itemAt(((Integer) obj).intValue());
            case 5:
                // Fails on a null receiver before the runner is touched; the handler argument
                // itself is not used after the check.
                AppUtilsKt2.checkParameterNotNull((KeyboardActionHandler) obj, "$this$KeyboardActions");
                KeyboardActionRunner.performAction((KeyboardActionRunner) this.target);
                return Unit.INSTANCE;
            // kind 7 (library code) moved to LambdaDispatcher3LibraryCopies.java
            case 8: {
                StreamDelta streamDelta = (StreamDelta) obj;
                ((StreamSink) (ProducerChannel) this.target).emit(streamDelta);
                return Unit.INSTANCE;
            }
            case 9: {
                float dragAmount = ((Float) obj).floatValue();
                ScrollDragState scrollDragState = (ScrollDragState) this.target;
                int viewportSize = scrollDragState.scrollable.viewportSize();
                ScrollPositionModel scrollPosition = scrollDragState.scrollable;
                // The drag is turned into whole index steps: dragAmount divided by the viewport
                // size, rounded, added to the current index and clamped. Example: viewport 400,
                // drag 800, current index 3 gives 2.0 steps, so index 5 before clampIndex. A zero
                // viewport gives 0 steps instead of dividing by zero.
                scrollPosition.positionState.writeValue(scrollPosition.clampIndex(scrollPosition.currentIndex() + Closeables.roundFloatToInt(viewportSize != 0 ? dragAmount / scrollPosition.viewportSize() : 0.0f)));
                return Unit.INSTANCE;
            }
            case 10: {
                Float value = (Float) obj;
                value.floatValue();
                // Applies the wrapped function to the same boxed Float and unboxes its Number
                // result; the float is boxed again as the return value.
                return ((Number) ((UnaryFunction) ((MappedFunction) this.target).function).invoke(value)).floatValue();
            }
            // kind 11 (library code) moved to LambdaDispatcher3LibraryCopies.java
            // kind 12 (library code) moved to LambdaDispatcher3LibraryCopies.java
            // kind 13 (library code) moved to LambdaDispatcher3LibraryCopies.java
            case 14: {
                LayerPropertiesScope layerScope = (LayerPropertiesScope) obj;
                LayerTransform layerTransform = (LayerTransform) this.target;
                // The scale is read from the source on every call and set on both axes, so the
                // layer always scales uniformly; the X translation is the fixed offset field.
                float scale = ((Number) layerTransform.source.currentValue()).floatValue();
                layerScope.setScaleX(scale);
                layerScope.setScaleY(scale);
                layerScope.setTranslationX(layerTransform.offset);
                return Unit.INSTANCE;
            }
            case 15: {
                ModelEntry3 modelEntry3 = (ModelEntry3) obj;
                AppUtilsKt2.checkParameterNotNull(modelEntry3, "it");
                // Predicate over model entries: true only when the entry id matches the id of the
                // captured provider instance.
                String id = ((ProviderInstance) this.target).id;
                return Boolean.valueOf(AppUtilsKt2.objectsEqual(modelEntry3.id, id));
            }
            case 16:
                ((ControlledComposition) this.target).recordReadOf(obj);
                return Unit.INSTANCE;
            // kind 17 (library code) moved to LambdaDispatcher3LibraryCopies.java
            case 18: {
                TextEditOp editOp = (TextEditOp) obj;
                ((EditCommandSink) this.target).apply(editOp);
                return Unit.INSTANCE;
            }
            case 19: {
                ViewportSize viewportSize = (ViewportSize) obj;
                AppUtilsKt2.checkParameterNotNull(viewportSize, "it");
                // True when the new size's primary extent differs from the captured size's, so a
                // change along the other axis alone gives false.
                return Boolean.valueOf(viewportSize.primaryExtent() != ((ViewportSize) this.target).primaryExtent());
            }
            case 21: {
                // Same rule as kind 2, but the store is read from the saved-state object at call
                // time, so a store set later is still seen.
                KeyedStore2 saveableHolder = ((BundleSavedState) this.target).saveableHolder;
                return Boolean.valueOf(saveableHolder != null ? saveableHolder.canBeSaved(obj) : true);
            }
            // kind 22 (library code) moved to LambdaDispatcher3LibraryCopies.java
            case 23: {
                LayoutCoordinates alignment2 = (LayoutCoordinates) obj;
                SwipeController swipeController = ((SwipeHolder) this.target).controller;
                // The new coordinates are stored first, so findTargetBounds below measures against
                // them.
                swipeController.targetNode = alignment2;
                if (swipeController.reachedTarget) {
                    Rect2 findTargetBounds = swipeController.findTargetBounds();
                    // A fallback animation starts only when the target was reached, its bounds
                    // exist and the last offset lies outside tolerance; null bounds skip it.
                    if (findTargetBounds != null && !swipeController.isWithinTolerance(findTargetBounds, swipeController.lastOffset)) {
                        swipeController.useFallback = true;
                        swipeController.launchAnimation();
                    }
                }
                // Cleared on every call, so the bounds check runs at most once for each time the
                // target is reached.
                swipeController.reachedTarget = false;
                return Unit.INSTANCE;
            }
            case 24: {
                PackedOffset packedOffset = (PackedOffset) obj;
                InputOwner inputOwner = (InputOwner) this.target;
                // The packed position is mapped through the owner's layout node and density, and
                // the result goes back into a new PackedOffset.
                long transformed = inputOwner.transformPosition(inputOwner.layoutNode, packedOffset.packedValue, inputOwner.density);
                return new PackedOffset(transformed);
            }
            // kind 25 (library code) moved to LambdaDispatcher3LibraryCopies.java
            // kind 26 (library code) moved to LambdaDispatcher3LibraryCopies.java
            case 27:
                // ACRA's ServicePluginLoader.loadEnabled filter lambda (private in the library): is the plugin enabled.
                return Boolean.valueOf(((Plugin) obj).enabled((CoreConfiguration) this.target));
            case 28: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawCommands = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                AppUtilsKt2.checkParameterNotNull(drawCommands, "$this$drawBehind");
                // Horizontal inset is 4 dp and vertical inset 2 dp, converted with the scope's
                // density.
                float insetX = DpCalls.toPx(drawCommands, 4);
                float two = 2;
                float insetY = DpCalls.toPx(drawCommands, two);
                Color2 color2 = (Color2) this.target;
                // Offsets, sizes and corner radii are two floats packed into one long (x high, y low)
                long topLeft = (long) Float.floatToRawIntBits(insetX) << 32 | Float.floatToRawIntBits(insetY) & 0xffffffffL;
                // Width and height are the draw size minus twice each inset. Example: a 100 by 40
                // px area at density 1 gives topLeft (4, 2) and size 92 by 36.
                float width = Float.intBitsToFloat((int) (UiStyles.drawSize(drawCommands) >> 32)) - insetX * two;
                float height = Float.intBitsToFloat((int) (UiStyles.drawSize(drawCommands) & 0xffffffffL)) - insetY * two;
                long widthBits = Float.floatToRawIntBits(width);
                long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                float radius = DpCalls.toPx(drawCommands, 12);
                long radiusBits = Float.floatToRawIntBits(radius);
                // The same 12 dp value fills both halves, so the corners are circular rather than
                // elliptical.
                long cornerRadius = Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32;
                DrawCalls.drawRoundRectWithDefaults(drawCommands, color2.color, topLeft, size, cornerRadius, null, 240);
                return Unit.INSTANCE;
            }
            default: {
                // Default branch: keeps an API key entry only when its id is not already a key in
                // the captured map, so entries already present are filtered out.
                ApiKeyEntry apiKeyEntry = (ApiKeyEntry) obj;
                AppUtilsKt2.checkParameterNotNull(apiKeyEntry, "it");
                String id = apiKeyEntry.id;
                return Boolean.valueOf(!((LinkedHashMap) this.target).containsKey(id));
            }
        }
    }

    /**
     * Builds kind 9, with the drag state as the target that the kind 9 branch of invoke casts
     * back.
     */
    public LambdaDispatcher3Other(ScrollDragState target, ScrollSource source) {
        this.kind = 9;
        this.target = target;
    }
}
