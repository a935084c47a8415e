// A member of ViewTreeOwners (app/core/ViewTreeOwners.java), moved unchanged from it: rememberLayoutState is a copy of
// material3-adaptive's currentWindowAdaptiveInfo() (window size class from the width and height breakpoints, posture
// from the folding features), with androidx.window's WindowInfoTracker.getOrCreate inlined under R8's names:
// TrackerDefaults.extensionBackend is the extension WindowBackend, SidecarBackend SidecarWindowBackend (with
// SidecarAdapter its SidecarCompat and SidecarVersions/ApiVersion the sidecar Version check), LayoutInfoTracker
// WindowInfoTrackerImpl, LayoutInfoProducer its windowLayoutInfo flow, FoldFeature androidx.window.layout.FoldingFeature
// and FeatureKind its State, Orientation and OcclusionType; LayoutState, WindowSize and DevicePosture are
// material3-adaptive's WindowAdaptiveInfo, WindowSizeClass and Posture. Nothing in the sources calls it, and the real
// material3-adaptive and androidx.window (on the class path) serve what it stands for, so this file stays out of the
// build under "copy of a library class".
package app.core;

import android.content.Context;
import android.view.View;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import com.priviren.app.R;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.runtime.Composer;

public abstract class ViewTreeOwnersLibraryCopies {

    /**
     * Works out the window's size class and fold posture during composition. It reads the window
     * size in dp and picks the largest width and height breakpoints that size reaches. It then
     * remembers a layout-information flow for each Context and turns the fold features that flow
     * delivers into a posture. While the Context stays the same, later compositions reuse the
     * remembered flow rather than building a new one.
     */
    public static final LayoutState rememberLayoutState(Composer composer) {
        composer.startReplaceGroup(280825064);
        // The value from rememberFrameTime passes through MountUi.swapFloatHalves and then the
        // local density's toDpSize; the result is a packed dp size, which PackedDpSize.width and
        // height read back below.
        long windowDpSize = ((DensityScope) composer.consume(CompositionLocals.localDensity)).toDpSize(MountUi.swapFloatHalves(rememberFrameTime(composer)));
        composer.endReplaceGroup();
        List defaultSizes = WindowSize.defaultSizes;
        Set widthBreakpoints = WindowSizeClasses.breakpoints;
        Set heightBreakpoints = HeightSizeClasses.breakpoints;
        // Largest width breakpoint that the current window width still reaches.
        ArrayList reachedWidths = new ArrayList<>();
        // A breakpoint counts when the width is at or above its preferredMainPane value; for
        // example, with breakpoints at 0, 600 and 840, a width of 700 reaches 0 and 600, and the
        // loop below keeps 600.
        for (Object breakpoint : widthBreakpoints) {
            if (Float.compare(PackedDpSize.width(windowDpSize), ((Breakpoint) breakpoint).preferredMainPane) >= 0) {
                reachedWidths.add(breakpoint);
            }
        }
        Iterator it = reachedWidths.iterator();
        // If the width reaches no breakpoint, for example when it is below the smallest one,
        // NoSuchElementException escapes to the composable's caller.
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        float widthDp = ((Breakpoint) it.next()).preferredMainPane;
        while (it.hasNext()) {
            widthDp = Math.max(widthDp, ((Breakpoint) it.next()).preferredMainPane);
        }
        // Largest height breakpoint that the current window height still reaches.
        ArrayList reachedHeights = new ArrayList<>();
        for (Object breakpoint : heightBreakpoints) {
            if (Float.compare(PackedDpSize.height(windowDpSize), ((Breakpoint) breakpoint).preferredMainPane) >= 0) {
                reachedHeights.add(breakpoint);
            }
        }
        Iterator it2 = reachedHeights.iterator();
        // An empty result throws here as well, so the height set needs a breakpoint the current
        // height can reach.
        if (!it2.hasNext()) {
            throw new NoSuchElementException();
        }
        float heightDp = ((Breakpoint) it2.next()).preferredMainPane;
        while (it2.hasNext()) {
            heightDp = Math.max(heightDp, ((Breakpoint) it2.next()).preferredMainPane);
        }
        // The float dp values are cast to int, which drops any fraction: a 600.5 breakpoint
        // becomes 600.
        WindowSize windowSize = new WindowSize((int) widthDp, (int) heightDp);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        boolean changed = composer.changed(context);
        Object remembered = composer.rememberedValue();
        // The flow is rebuilt only when the Context has changed or nothing has been remembered
        // yet; otherwise the MappedFlow remembered by an earlier composition is reused.
        if (changed || remembered == ComposerDefaults.Empty) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Prefer the extension backend, falling back to the lazily created sidecar backend.
            LayoutBackend backend = (LayoutBackend) TrackerDefaults.extensionBackend.getValue();
            // With no extension backend, the sidecar backend is created once and then shared: the
            // second null check under the lock keeps two threads from both creating it.
            if (backend == null) {
                SidecarBackend current = SidecarBackend.instance;
                if (SidecarBackend.instance == null) {
                    ReentrantLock lock = SidecarBackend.lock;
                    lock.lock();
                    try {
                        if (SidecarBackend.instance == null) {
                            SidecarAdapter adapter;
                            try {
                                ApiVersion version = SidecarVersions.current();
                                // A sidecar adapter is used only when a version is reported, that
                                // version is at least ApiVersion.BASELINE by numeric value, and
                                // validate() passes; otherwise, including when any step throws,
                                // the backend gets a null adapter.
                                if (version != null) {
                                    ApiVersion baseline = ApiVersion.BASELINE;
                                    Intrinsics.checkNotNullParameter(baseline, "other");
                                    Object versionNumber = version.numericValue.getValue();
                                    Intrinsics.checkNotNullExpressionValue(versionNumber, "getValue(...)");
                                    BigInteger versionInteger = (BigInteger) versionNumber;
                                    Object baselineNumber = baseline.numericValue.getValue();
                                    Intrinsics.checkNotNullExpressionValue(baselineNumber, "getValue(...)");
                                    if (versionInteger.compareTo((BigInteger) baselineNumber) >= 0) {
                                        adapter = new SidecarAdapter(context);
                                        if (!adapter.validate()) {
                                            adapter = null;
                                        }
                                    } else {
                                        adapter = null;
                                    }
                                } else {
                                    adapter = null;
                                }
                            } catch (Throwable e) {
                                adapter = null;
                            }
                            // The backend is stored even when its adapter is null, so the version
                            // check does not run again while SidecarBackend.instance stays set.
                            SidecarBackend.instance = new SidecarBackend(adapter);
                        }
                    } finally {
                        lock.unlock();
                    }
                }
                backend = SidecarBackend.instance;
                Intrinsics.checkNotNull(backend);
            }
            IndexedLambda metricsLambda = new IndexedLambda(26);
            SetBuilders.setOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
            IndexedLambda densityLambda = new IndexedLambda(27);
            DensityHelper.obtain();
            LayoutInfoTracker tracker = new LayoutInfoTracker(metricsLambda, backend, densityLambda);
            BuiltFlow layoutFlow = FlowBuilders.create(new LayoutInfoProducer(tracker, context, null));
            Flow flow = layoutFlow;
            BackgroundDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
            MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
            // A flow context must not carry a Job, so a main dispatcher that holds one is rejected
            // with IllegalArgumentException before any fusing.
            if (mainDispatcher.get(JobKeys.KEY) != null) {
                String message = "Flow context cannot contain job in it. Had " + mainDispatcher;
                throw new IllegalArgumentException(message);
            }
            // When the main dispatcher is not EmptyContext, the flow is fused with it;
            // EmptyContext leaves the flow as it was built.
            Flow dispatchedFlow = !mainDispatcher.equals(EmptyContext.INSTANCE) ? FusibleFlows.fuse(layoutFlow, mainDispatcher, 0, null, 6) : flow;
            // This MappedFlow is the object that later compositions get back from rememberedValue.
            remembered = new MappedFlow(1, dispatchedFlow);
            composer.updateRememberedValue(remembered);
        }
        // EmptyList.INSTANCE is passed alongside the flow; while the value read is that empty
        // list, the loop adds no hinges and tabletop stays false.
        Iterable features = (List) ComposeSupport.rememberDerivedValue((Flow) remembered, EmptyList.INSTANCE, null, composer, 48, 2).getValue();
        ArrayList hinges = new ArrayList<>();
        boolean tabletop = false;
        for (FoldFeature feature : (Iterable<FoldFeature>) features) {
            FeatureKind horizontal = FeatureKind.HORIZONTAL;
            FeatureKind vertical = FeatureKind.VERTICAL;
            // Orientation comes from the bounds alone: a feature wider than it is tall is
            // horizontal, and a square or taller one counts as vertical.
            boolean isHorizontal = (feature.bounds.width() > feature.bounds.height() ? horizontal : vertical).equals(horizontal);
            FeatureKind state = feature.state;
            // Any one horizontal feature that is half opened makes the whole posture tabletop, and
            // the flag is never reset inside the loop.
            if (isHorizontal && state.equals(FeatureKind.HALF_OPENED)) {
                tabletop = true;
            }
            Rect2 rectFromFoldingFeatureBounds = AppUtils2.fromRect(feature.bounds.bounds());
            boolean isFlat = state.equals(FeatureKind.FLAT);
            boolean isVertical = (feature.bounds.width() > feature.bounds.height() ? horizontal : vertical).equals(vertical);
            FeatureKind occlusion = feature.occlusionType;
            // && binds tighter than ||, so a FULL occlusion always separates, while a HINGE
            // occlusion separates only when half opened; a flat HINGE feature, for example, gives
            // false.
            boolean isSeparating = occlusion.equals(FeatureKind.FULL) || occlusion.equals(FeatureKind.HINGE) && state.equals(FeatureKind.HALF_OPENED);
            // This flag is true only when the bounds have both a nonzero width and a nonzero
            // height; a zero-width line gives false.
            boolean isOccluding = (feature.bounds.width() != 0 && feature.bounds.height() != 0 ? FeatureKind.SPLIT : FeatureKind.NONE).equals(FeatureKind.SPLIT);
            hinges.add(new FoldingFeatureInfo(rectFromFoldingFeatureBounds, isFlat, isVertical, isSeparating, isOccluding));
        }
        // The hinge entries keep the order in which the flow listed the features.
        DevicePosture posture = new DevicePosture(tabletop, hinges);
        return new LayoutState(windowSize, posture);
    }
}
