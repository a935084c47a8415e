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

/**
 * Static helpers for normalizing digests and sources, window layout state, view-tree lifecycle
 * owners, a cached icon and yielding a coroutine.
 */
public abstract class ViewTreeOwners {
    public static ImageVector cachedVolumeOffIcon;

    /**
     * Builds the window size from the largest reached width and height breakpoints, plus the fold
     * posture from the remembered layout-info flow.
     */
    public static final LayoutState rememberLayoutState(Composer composer) {
        composer.startReplaceGroup(280825064);
        long windowDpSize = ((DensityScope) composer.consume(CompositionLocals.localDensity)).toDpSize(MountUi.swapFloatHalves(rememberFrameTime(composer)));
        composer.endGroup(false);
        List defaultSizes = WindowSize.defaultSizes;
        Set widthBreakpoints = WindowSizeClasses.breakpoints;
        Set heightBreakpoints = HeightSizeClasses.breakpoints;
        // Largest width breakpoint that the current window width still reaches.
        ArrayList reachedWidths = new ArrayList<>();
        for (Object breakpoint : widthBreakpoints) {
            if (Float.compare(PackedDpSize.width(windowDpSize), ((Breakpoint) breakpoint).preferredMainPane) >= 0) {
                reachedWidths.add(breakpoint);
            }
        }
        Iterator it = reachedWidths.iterator();
        if (!it.hasNext()) {
            // At least one breakpoint must be at or below every possible width, or this throws.
            throw new NoSuchElementException();
        }
        // For example, a width of 700 dp with breakpoints 0, 600 and 840 gives 600.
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
        if (!it2.hasNext()) {
            // Same precondition as for width: some height breakpoint must always be reached.
            throw new NoSuchElementException();
        }
        float heightDp = ((Breakpoint) it2.next()).preferredMainPane;
        while (it2.hasNext()) {
            heightDp = Math.max(heightDp, ((Breakpoint) it2.next()).preferredMainPane);
        }
        WindowSize windowSize = new WindowSize((int) widthDp, (int) heightDp);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
        boolean changed = composer.changed(context);
        Object remembered = composer.rememberedValue();
        // The flow is rebuilt only when the context changes or nothing is remembered yet.
        // Otherwise recompositions reuse it.
        if (changed || remembered == ComposerDefaults.Empty) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Prefer the extension backend, falling back to the lazily created sidecar backend.
            LayoutBackend backend = (LayoutBackend) TrackerDefaults.extensionBackend.getValue();
            if (backend == null) {
                SidecarBackend current = SidecarBackend.instance;
                // Double-checked under the lock, so at most one SidecarBackend instance is
                // created.
                if (SidecarBackend.instance == null) {
                    ReentrantLock lock = SidecarBackend.lock;
                    lock.lock();
                    try {
                        if (SidecarBackend.instance == null) {
                            SidecarAdapter adapter;
                            try {
                                ApiVersion version = SidecarVersions.current();
                                if (version != null) {
                                    ApiVersion baseline = ApiVersion.BASELINE;
                                    Intrinsics.checkNotNullParameter(baseline, "other");
                                    Object versionNumber = version.numericValue.getValue();
                                    Intrinsics.checkNotNullExpressionValue(versionNumber, "getValue(...)");
                                    BigInteger versionInteger = (BigInteger) versionNumber;
                                    Object baselineNumber = baseline.numericValue.getValue();
                                    Intrinsics.checkNotNullExpressionValue(baselineNumber, "getValue(...)");
                                    // The adapter is kept only when the version is at or above the
                                    // baseline and validate() passes.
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
                                // Any failure while probing leaves a backend with a null adapter.
                                // Because the instance is then set, the probe is not retried.
                                adapter = null;
                            }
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
            // A context carrying a Job is rejected with IllegalArgumentException.
            if (mainDispatcher.get(JobKeys.KEY) != null) {
                String message = "Flow context cannot contain job in it. Had " + mainDispatcher;
                throw new IllegalArgumentException(message);
            }
            // Fusing is skipped when the dispatcher equals the empty context.
            Flow dispatchedFlow = !mainDispatcher.equals(EmptyContext.INSTANCE) ? FusibleFlows.fuse(layoutFlow, mainDispatcher, 0, null, 6) : flow;
            remembered = new MappedFlow(1, dispatchedFlow);
            composer.updateRememberedValue(remembered);
        }
        // Until the first layout info arrives this is an empty list, so tabletop is false and
        // there are no hinges.
        Iterable features = (List) ComposeSupport.rememberDerivedValue((Flow) remembered, EmptyList.INSTANCE, null, composer, 48, 2).getValue();
        ArrayList hinges = new ArrayList<>();
        boolean tabletop = false;
        for (FoldFeature feature : (Iterable<FoldFeature>) features) {
            FeatureKind horizontal = FeatureKind.HORIZONTAL;
            FeatureKind vertical = FeatureKind.VERTICAL;
            // Orientation comes from the bounds: wider than tall counts as horizontal, and a
            // square counts as vertical.
            boolean isHorizontal = (feature.bounds.width() > feature.bounds.height() ? horizontal : vertical).equals(horizontal);
            FeatureKind state = feature.state;
            if (isHorizontal && state.equals(FeatureKind.HALF_OPENED)) {
                tabletop = true;
            }
            Rect2 rectFromFoldingFeatureBounds = AppUtils2.fromRect(feature.bounds.bounds());
            boolean isFlat = state.equals(FeatureKind.FLAT);
            boolean isVertical = (feature.bounds.width() > feature.bounds.height() ? horizontal : vertical).equals(vertical);
            FeatureKind occlusion = feature.occlusionType;
            // && binds tighter than ||, so this is FULL occlusion, or a HINGE that is half opened.
            boolean isSeparating = occlusion.equals(FeatureKind.FULL) || occlusion.equals(FeatureKind.HINGE) && state.equals(FeatureKind.HALF_OPENED);
            // True only when the bounds have both a non-zero width and a non-zero height.
            boolean isOccluding = (feature.bounds.width() != 0 && feature.bounds.height() != 0 ? FeatureKind.SPLIT : FeatureKind.NONE).equals(FeatureKind.SPLIT);
            hinges.add(new FoldingFeatureInfo(rectFromFoldingFeatureBounds, isFlat, isVertical, isSeparating, isOccluding));
        }
        DevicePosture posture = new DevicePosture(tabletop, hinges);
        return new LayoutState(windowSize, posture);
    }

    /**
     * Creates the state once from scopeHolder, or from 0 when there is no holder, then returns its
     * packed value.
     */
    public static final long rememberFrameTime(Composer composer) {
        ConfigMarker configMarker = (ConfigMarker) composer.consume(CompositionLocals.refreshStateLocal);
        FrameTimes frameTimes = (FrameTimes) configMarker;
        if (frameTimes.dataState == null) {
            ScopeHolder2 scopeHolder2 = frameTimes.scopeHolder;
            long packed = scopeHolder2 != null ? ((PackedSize) scopeHolder2.invoke()).packedValue : 0L;
            frameTimes.dataState = ComposeSupport.createState(new PackedSize(packed));
            // Clearing the holder makes the initializer run at most once.
            frameTimes.scopeHolder = null;
        }
        MutableStateHolder mutableStateHolder = frameTimes.dataState;
        Intrinsics.checkNotNull(mutableStateHolder);
        return ((PackedSize) mutableStateHolder.getValue()).packedValue;
    }

    /**
     * Walks from the view up through its parents and returns the first tag that is a
     * LifecycleOwner. Returns null at the root or at a non-View parent.
     */
    public static final LifecycleOwner findLifecycleOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            // Tags of other types are skipped, not treated as the end of the walk.
            LifecycleOwner lifecycleOwner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            android.view.ViewParent parent = UrlUtils.findViewTreeParent(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Built on the first call and cached in the static field. Later calls return that instance.
     */
    public static final ImageVector getVolumeOffIcon() {
        ImageVector build;
        ImageVector imageVector = cachedVolumeOffIcon;
        if (imageVector != null) {
            return imageVector;
        }
        VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int i = V1Strategy.nextId;
        SolidFill solidColor = new SolidFill(Color2.defaultFill);
        HeadersBuilder pathBuilder = Strings.newPath(16.5f, 12.0f);
        pathBuilder.addRelativeCurveTo(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
        pathBuilder.addRelativeVerticalTo(2.21f);
        pathBuilder.addRelativeMoveTo(2.45f, 2.45f);
        pathBuilder.addRelativeCurveTo(0.03f, -0.2f, 0.05f, -0.41f, 0.05f, -0.63f);
        pathBuilder.addTerminator();
        pathBuilder.addLineTo(19.0f, 12.0f);
        pathBuilder.addRelativeCurveTo(0.0f, 0.94f, -0.2f, 1.82f, -0.54f, 2.64f);
        pathBuilder.addRelativeMoveTo(1.51f, 1.51f);
        pathBuilder.addCurveTo(20.63f, 14.91f, 21.0f, 13.5f, 21.0f, 12.0f);
        pathBuilder.addRelativeCurveTo(0.0f, -4.28f, -2.99f, -7.86f, -7.0f, -8.77f);
        pathBuilder.addRelativeVerticalTo(2.06f);
        pathBuilder.addRelativeCurveTo(2.89f, 0.86f, 5.0f, 3.54f, 5.0f, 6.71f);
        StringBuilders.addArcTo(pathBuilder, 4.27f, 3.0f, 3.0f, 4.27f);
        pathBuilder.addMoveTo(7.73f, 9.0f);
        StringBuilders.addRelativeArcTo(pathBuilder, 3.0f, 9.0f, 6.0f, 4.0f);
        pathBuilder.addRelativeMoveTo(5.0f, 5.0f);
        pathBuilder.addRelativeVerticalTo(-6.73f);
        pathBuilder.addRelativeMoveTo(4.25f, 4.25f);
        pathBuilder.addRelativeCurveTo(-0.67f, 0.52f, -1.42f, 0.93f, -2.25f, 1.18f);
        pathBuilder.addRelativeVerticalTo(2.06f);
        pathBuilder.addRelativeCurveTo(1.38f, -0.31f, 2.63f, -0.95f, 3.69f, -1.81f);
        pathBuilder.addMoveTo(19.73f, 21.0f);
        pathBuilder.addMoveTo(21.0f, 19.73f);
        Strings.addRoundedRect(pathBuilder, -9.0f, -9.0f, 4.27f, 3.0f);
        pathBuilder.addLineTo(12.0f, 4.0f);
        pathBuilder.addMoveTo(9.91f, 6.09f);
        Strings.addRect(pathBuilder, 12.0f, 8.18f, 12.0f, 4.0f);
        VectorBuilder.addPath(builder, pathBuilder.entries, 0, "", solidColor, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        build = builder.build();
        cachedVolumeOffIcon = build;
        return build;
    }

    public static boolean isUtf8LeadByte(byte b) {
        // Bytes are signed, so this is false only for -128..-65 (0x80..0xBF). For example, 'A'
        // (65) and 0xC3 (-61) give true, and 0x80 (-128) gives false.
        return b > -65;
    }

    public static final void setLifecycleOwnerTag(View view, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Uses the same tag key that findLifecycleOwner reads.
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    /**
     * Throws if the context is no longer active. Otherwise it returns Unit at once for
     * non-dispatching continuations, or re-dispatches and reports suspension.
     */
    public static final Object yieldCoroutine(Continuation2 continuation2) {
        ContextElement context = continuation2.getContext();
        AppHelpers.ensureActive(context);
        ContinuationHandle intercepted = AppUtils4.intercepted(continuation2);
        DispatchingContinuation dispatchedContinuation = intercepted instanceof DispatchingContinuation ? (DispatchingContinuation) intercepted : null;
        Unit unit = Unit.INSTANCE;
        Object result;
        if (dispatchedContinuation == null) {
            result = unit;
        } else {
            TaskDispatcher taskDispatcher = dispatchedContinuation.dispatcher;
            // Even when no dispatch is needed, it still dispatches, with the context extended by
            // an ErrorHandlerHolder element.
            if (taskDispatcher.needsDispatch(context)) {
                dispatchedContinuation.value = unit;
                dispatchedContinuation.resumeState = 1;
                taskDispatcher.dispatch(context, dispatchedContinuation);
            } else {
                ContextElement contextElementPlus = context.plus(new ErrorHandlerHolder(ErrorHandlerHolder.DEFAULT_INSTANCE));
                dispatchedContinuation.value = unit;
                dispatchedContinuation.resumeState = 1;
                taskDispatcher.dispatch(contextElementPlus, dispatchedContinuation);
            }
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
