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

public final class LambdaDispatcher3Other implements UnaryFunction {
    public final int kind;
    public final Object target;

    public LambdaDispatcher3Other(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int index = ((Integer) obj).intValue();
                ScrollController scrollController = (ScrollController) this.target;
                return scrollController.scrollToIndex(index, scrollController.scrollOffset);
            }
            case 1: {
                float delta = -((Float) obj).floatValue();
                LayoutOwner3 layoutOwner3 = (LayoutOwner3) this.target;
                // Delta is negated on entry and the result negated on return. A scroll toward a
                // side that cannot move further consumes nothing and reports 0.
                if ((delta < 0.0f && !layoutOwner3.canScrollBackward()) || (delta > 0.0f && !layoutOwner3.canScrollForward())) {
                    delta = 0.0f;
                } else {
                    if (!(Math.abs(layoutOwner3.scrollToBeConsumed) <= 0.5f)) {
                        Logger.warn("entered drag with non-zero pending scroll");
                    }
                    layoutOwner3.hasScrolled = true;
                    // Sub-pixel deltas build up in scrollToBeConsumed until their magnitude
                    // exceeds 0.5, so slow drags are not lost to rounding.
                    float pending = layoutOwner3.scrollToBeConsumed + delta;
                    layoutOwner3.scrollToBeConsumed = pending;
                    if (Math.abs(pending) > 0.5f) {
                        float pendingBefore = layoutOwner3.scrollToBeConsumed;
                        int round = Math.round(pendingBefore);
                        // Either both the main info and the approach info get the shifted copy, or
                        // neither does. A null from either copy falls through to the else branch
                        // below, which leaves approachLayoutInfo untouched. The approach copy
                        // always passes true where the main copy passes !isLookingAhead.
                        ScrollLayoutInfo shiftedInfo = ((ScrollLayoutInfo) layoutOwner3.layoutInfoState.getValue()).copyWithScrollDelta(round, !layoutOwner3.isLookingAhead);
                        if (shiftedInfo != null) {
                            ScrollLayoutInfo approachInfo = layoutOwner3.approachLayoutInfo;
                            if (approachInfo != null) {
                                ScrollLayoutInfo shiftedApproachInfo = approachInfo.copyWithScrollDelta(round, true);
                                if (shiftedApproachInfo != null) {
                                    layoutOwner3.approachLayoutInfo = shiftedApproachInfo;
                                } else {
                                    shiftedInfo = null;
                                }
                            }
                        }
                        if (shiftedInfo != null) {
                            layoutOwner3.applyMeasureResult(shiftedInfo, layoutOwner3.isLookingAhead, true);
                            Unit unit = Unit.INSTANCE;
                            layoutOwner3.remeasureTrigger.setValue(unit);
                            // pendingBefore minus the current scrollToBeConsumed is the part
                            // applied by this shift. For example, 3.7 pending that leaves 0.7
                            // reports 3.0.
                            layoutOwner3.notifyPrefetch(pendingBefore - layoutOwner3.scrollToBeConsumed, shiftedInfo);
                        } else {
                            DepthNode depthNode = layoutOwner3.remeasurement;
                            if (depthNode != null) {
                                depthNode.release();
                            }
                            layoutOwner3.notifyPrefetch(pendingBefore - layoutOwner3.scrollToBeConsumed, layoutOwner3.findFirstVisibleItem());
                        }
                    }
                    // Any pending amount larger than 0.5 is taken back out of delta and cleared,
                    // so the caller sees only what was consumed. For example, delta 10 that leaves
                    // 3 pending returns -7 before the outer negation.
                    if (!(Math.abs(layoutOwner3.scrollToBeConsumed) <= 0.5f)) {
                        delta -= layoutOwner3.scrollToBeConsumed;
                        layoutOwner3.scrollToBeConsumed = 0.0f;
                    }
                }
                return Float.valueOf(-delta);
            }
            case 2: {
                KeyedStore2 keyedStore2 = (KeyedStore2) this.target;
                // A null holder means there are no restrictions, so every value counts as
                // saveable.
                return Boolean.valueOf(keyedStore2 != null ? keyedStore2.canBeSaved(obj) : true);
            }
            case 3: {
                ListContentScope listContentScope = (ListContentScope) obj;
                AppUtilsKt2.checkParameterNotNull(listContentScope, "$this$LazyColumn");
                FileIndex fileIndex = (FileIndex) this.target;
                ListContentScope.items(listContentScope, fileIndex.offsets.length, new ComposableLambdaImpl(-691122131, true, new LazyItemsContent(1, fileIndex)));
                return Unit.INSTANCE;
            }
            case 4:
                return ((ItemProvider) this.target).itemAt(((Integer) obj).intValue());
            case 5:
                AppUtilsKt2.checkParameterNotNull((KeyboardActionHandler) obj, "$this$KeyboardActions");
                KeyboardActionRunner.performAction((KeyboardActionRunner) this.target);
                return Unit.INSTANCE;
            case 7:
                return ObjectSerializer.a((ObjectSerializer) this.target, (ClassSerialDescriptorBuilder) obj);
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
                // Converts drag pixels into whole viewport steps and clamps the resulting index. A
                // zero viewport gives a step of 0 instead of a division by zero. Both sizes are
                // read from the same scrollable.
                scrollPosition.positionState.writeValue(scrollPosition.clampIndex(scrollPosition.currentIndex() + Closeables.roundFloatToInt(viewportSize != 0 ? dragAmount / scrollPosition.viewportSize() : 0.0f)));
                return Unit.INSTANCE;
            }
            case 10: {
                Float value = (Float) obj;
                value.floatValue();
                return ((Number) ((UnaryFunction) ((MappedFunction) this.target).function).invoke(value)).floatValue();
            }
            case 11: {
                ContentScope contentScope = (ContentScope) obj;
                PaneTitleHelper.begin(contentScope);
                ThreePaneScaffoldRole mode = (ThreePaneScaffoldRole) this.target;
                Strings2 strings2;
                // Modes outside the three listed get no pane title.
                switch (mode) {
                    case Primary:
                        strings2 = new Strings2(R.string.m3_adaptive_default_pane_title_primary);
                        break;
                    case Secondary:
                        strings2 = new Strings2(R.string.m3_adaptive_default_pane_title_secondary);
                        break;
                    case Tertiary:
                        strings2 = new Strings2(R.string.m3_adaptive_default_pane_title_tertiary);
                        break;
                    default:
                        strings2 = null;
                        break;
                }
                if (strings2 != null) {
                    SkillUiUtils.readCompositionLocal(contentScope, AndroidCompositionLocals_androidKt.a_4);
                    Object readCompositionLocal = SkillUiUtils.readCompositionLocal(contentScope, AndroidCompositionLocals_androidKt.b);
                    PaneTitleHelper.setTitle(contentScope, ((Context) readCompositionLocal).getResources().getString(strings2.value));
                }
                return Unit.INSTANCE;
            }
            case 12:
                return PluginGeneratedSerialDescriptor.a((PluginGeneratedSerialDescriptor) this.target, ((Integer) obj).intValue());
            case 13:
                return PolymorphicSerializer.b((PolymorphicSerializer) this.target, (ClassSerialDescriptorBuilder) obj);
            case 14: {
                LayerPropertiesScope layerScope = (LayerPropertiesScope) obj;
                LayerTransform layerTransform = (LayerTransform) this.target;
                float scale = ((Number) layerTransform.source.currentValue()).floatValue();
                layerScope.setScaleX(scale);
                layerScope.setScaleY(scale);
                layerScope.setTranslationX(layerTransform.offset);
                return Unit.INSTANCE;
            }
            case 15: {
                ModelEntry3 modelEntry3 = (ModelEntry3) obj;
                AppUtilsKt2.checkParameterNotNull(modelEntry3, "it");
                String id = ((ProviderInstance) this.target).id;
                return Boolean.valueOf(AppUtilsKt2.objectsEqual(modelEntry3.id, id));
            }
            case 16:
                ((ControlledComposition) this.target).recordReadOf(obj);
                return Unit.INSTANCE;
            case 17: {
                Recomposer viewModelRef = (Recomposer) this.target;
                Throwable cause = (Throwable) obj;
                CancellationException newCancellation = CoreUtils.newCancellation("Recomposer effect job completed", cause);
                // All state changes happen under the lock. With a live job the state goes to
                // ShuttingDown and reaches its final state from the completion callback. Without
                // one it goes straight to ShutDown and the cancellation is kept in failure.
                synchronized (viewModelRef.lock) {
                    WorkHandle job = viewModelRef.job;
                    if (job != null) {
                        MutableStateFlow state = viewModelRef.state;
                        RecomposerState shuttingDown = RecomposerState.ShuttingDown;
                        // getClass() throws NullPointerException here if state is null, before set
                        // is reached.
                        state.getClass();
                        state.setValue(shuttingDown);
                        job.cancel(newCancellation);
                        viewModelRef.pendingJob = null;
                        job.invokeOnCompletion(new BranchLambda(viewModelRef, 2, cause));
                    } else {
                        viewModelRef.failure = newCancellation;
                        MutableStateFlow state = viewModelRef.state;
                        RecomposerState shutDown = RecomposerState.ShutDown;
                        state.getClass();
                        state.setValue(shutDown);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                TextEditOp editOp = (TextEditOp) obj;
                ((EditCommandSink) this.target).apply(editOp);
                return Unit.INSTANCE;
            }
            case 19: {
                ViewportSize viewportSize = (ViewportSize) obj;
                AppUtilsKt2.checkParameterNotNull(viewportSize, "it");
                // True when the primary extent changed, so only size changes along the main axis
                // count.
                return Boolean.valueOf(viewportSize.primaryExtent() != ((ViewportSize) this.target).primaryExtent());
            }
            case 21: {
                KeyedStore2 saveableHolder = ((BundleSavedState) this.target).saveableHolder;
                // As with a null holder elsewhere, a missing saveableHolder accepts every value.
                return Boolean.valueOf(saveableHolder != null ? saveableHolder.canBeSaved(obj) : true);
            }
            case 22: {
                float delta = ((Float) obj).floatValue();
                ScrollState metricsHolder = (ScrollState) this.target;
                // Remainder carries the fractional part that the integer offset could not take
                // last time, so repeated small deltas still add up.
                float targetOffset = metricsHolder.offsetState.readValue() + delta + metricsHolder.remainder;
                float coerceIn = AetherUiKt.coerceIn(targetOffset, 0.0f, metricsHolder.maxOffset.readValue());
                boolean z = targetOffset == coerceIn;
                MutableIntState observableIntState = metricsHolder.offsetState;
                float readValue = coerceIn - observableIntState.getIntValue();
                // Example: offset 10, delta 2.3, remainder 0, max 20. The target 12.3 is in range,
                // so the offset becomes 12, the remainder becomes 0.3, and 2.3 is returned. With
                // max 11 the target clamps to 11, the offset becomes 11, and 1.0 is returned.
                int rounded = Math.round(readValue);
                observableIntState.writeValue(observableIntState.readValue() + rounded);
                metricsHolder.remainder = readValue - rounded;
                // Unclamped moves report the full delta. Clamped moves report only the distance
                // actually moved, so the caller can pass the rest on.
                return Float.valueOf(z ? delta : readValue);
            }
            case 23: {
                LayoutCoordinates alignment2 = (LayoutCoordinates) obj;
                SwipeController swipeController = ((SwipeHolder) this.target).controller;
                swipeController.targetNode = alignment2;
                if (swipeController.reachedTarget) {
                    Rect2 findTargetBounds = swipeController.findTargetBounds();
                    // An animation is launched only when the last offset has drifted outside
                    // tolerance of the new target's bounds.
                    if (findTargetBounds != null && !swipeController.isWithinTolerance(findTargetBounds, swipeController.lastOffset)) {
                        swipeController.useFallback = true;
                        swipeController.launchAnimation();
                    }
                }
                // reachedTarget is cleared on every call, so a later target change runs the bounds
                // check only after the flag is set again.
                swipeController.reachedTarget = false;
                return Unit.INSTANCE;
            }
            case 24: {
                PackedOffset packedOffset = (PackedOffset) obj;
                InputOwner inputOwner = (InputOwner) this.target;
                long transformed = inputOwner.transformPosition(inputOwner.layoutNode, packedOffset.packedValue, inputOwner.density);
                return new PackedOffset(transformed);
            }
            case 25:
                return SerialDescriptorImpl.b((SerialDescriptorImpl) this.target, ((Integer) obj).intValue());
            case 26:
                return SerializersModuleCollector.DefaultImpls.a((KSerializer) this.target, (List) obj);
            case 27:
                // ACRA's ServicePluginLoader.loadEnabled filter lambda (private in the library): is the plugin enabled.
                return Boolean.valueOf(((Plugin) obj).enabled((CoreConfiguration) this.target));
            case 28: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawCommands = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                AppUtilsKt2.checkParameterNotNull(drawCommands, "$this$drawBehind");
                // Insets are 4 units horizontally and 2 vertically on each side, so twice each
                // inset is taken off the size. For example, at density 2 a 100 px wide area gives
                // insetX 8 and width 84.
                float insetX = drawCommands.toPx(4);
                float two = 2;
                float insetY = drawCommands.toPx(two);
                Color2 color2 = (Color2) this.target;
                // Offsets, sizes and corner radii are two floats packed into one long (x high, y low)
                long topLeft = (long) Float.floatToRawIntBits(insetX) << 32 | Float.floatToRawIntBits(insetY) & 0xffffffffL;
                float width = Float.intBitsToFloat((int) (drawCommands.getSize() >> 32)) - insetX * two;
                float height = Float.intBitsToFloat((int) (drawCommands.getSize() & 0xffffffffL)) - insetY * two;
                long widthBits = Float.floatToRawIntBits(width);
                long size = Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32;
                float radius = drawCommands.toPx(12);
                long radiusBits = Float.floatToRawIntBits(radius);
                // The same radius goes into both halves, so every corner is circular.
                long cornerRadius = Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32;
                DrawCalls.drawRoundRectWithDefaults(drawCommands, color2.color, topLeft, size, cornerRadius, null, 240);
                return Unit.INSTANCE;
            }
            default: {
                ApiKeyEntry apiKeyEntry = (ApiKeyEntry) obj;
                AppUtilsKt2.checkParameterNotNull(apiKeyEntry, "it");
                // Keeps only entries whose id is not yet a key of the map, which filters out
                // duplicates.
                String id = apiKeyEntry.id;
                return Boolean.valueOf(!((LinkedHashMap) this.target).containsKey(id));
            }
        }
    }

    /**
     * This constructor always produces kind 9. The source argument is not stored.
     */
    public LambdaDispatcher3Other(ScrollDragState target, ScrollSource source) {
        this.kind = 9;
        this.target = target;
    }
}
