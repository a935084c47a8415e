// Copy of library code (kept out of the build, under "copy of a library class" in build/excluded.txt): kinds of
// LambdaDispatcher3's kind switch (app/core/LambdaDispatcher3.java, an R8-merged lambda class), moved here unchanged from
// LambdaDispatcher3Other.java with the imports they use. R8 merged these library lambdas into the app's class; no file in
// the build constructs these kinds, and the real libraries (compose-runtime, foundation, material3-adaptive,
// kotlinx-serialization-core 1.9.0) serve them:
// - kind 1: LazyListState's scroll lambda (scrollableState { -onScroll(-it) }): the string "entered drag with non-zero
//   pending scroll" and the scrollToBeConsumed/remeasurement/approachLayoutInfo private fields of foundation's
//   LazyListState.onScroll.
// - kind 7: kotlinx.serialization's ObjectSerializer descriptor builder lambda: it only calls the library's own
//   private static ObjectSerializer.descriptor_delegate$lambda$1$lambda$0(ObjectSerializer,
//   ClassSerialDescriptorBuilder) (R8's "a").
// - kind 11: material3-adaptive's default pane title semantics: the library's own strings
//   m3_adaptive_default_pane_title_primary/secondary/tertiary by ThreePaneScaffoldRole, read through
//   LocalConfiguration (a_4) and LocalContext (b).
// - kind 12: kotlinx.serialization's PluginGeneratedSerialDescriptor toString element lambda: it only calls the
//   library's own R8-named static (descriptor, index).
// - kind 13: kotlinx.serialization's PolymorphicSerializer descriptor builder lambda: the library's own private static
//   PolymorphicSerializer.descriptor_delegate$lambda$1$lambda$0(PolymorphicSerializer, ClassSerialDescriptorBuilder)
//   (R8's "b").
// - kind 17: compose-runtime's Recomposer effect-job completion handler: the string "Recomposer effect job completed",
//   ShuttingDown/ShutDown states, Recomposer's private stateLock/runnerJob/workContinuation/closeCause.
// - kind 22: foundation's ScrollState scrollable lambda: value + delta + accumulator, coerceIn(0, maxValue), the
//   rounded part added to value and the rest kept in accumulator, the delta returned unless clamped (ScrollState's
//   private value/accumulator/maxValue states).
// - kind 25: kotlinx.serialization's SerialDescriptorImpl toString element lambda: it only calls the library's own
//   R8-named static (descriptor, index).
// - kind 26: kotlinx.serialization's SerializersModuleCollector.contextual default lambda { serializer }: the
//   library's own private static DefaultImpls.contextual$lambda$0(KSerializer, List) (R8's "a").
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

abstract class LambdaDispatcher3LibraryCopies {
    public final int kind;
    public final Object target;

    public final Object invoke(Object obj) {
        switch (this.kind) {
         // kind 1 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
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
         // kind 7 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
            case 7:
                return ObjectSerializer.a((ObjectSerializer) this.target, (ClassSerialDescriptorBuilder) obj);
         // kind 11 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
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
         // kind 12 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
            case 12:
                return PluginGeneratedSerialDescriptor.a((PluginGeneratedSerialDescriptor) this.target, ((Integer) obj).intValue());
         // kind 13 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
            case 13:
                return PolymorphicSerializer.b((PolymorphicSerializer) this.target, (ClassSerialDescriptorBuilder) obj);
         // kind 17 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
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
         // kind 22 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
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
         // kind 25 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
            case 25:
                return SerialDescriptorImpl.b((SerialDescriptorImpl) this.target, ((Integer) obj).intValue());
         // kind 26 of LambdaDispatcher3.invoke (moved from LambdaDispatcher3Other)
            case 26:
                return SerializersModuleCollector.DefaultImpls.a((KSerializer) this.target, (List) obj);
        }
        return null;
    }
}
