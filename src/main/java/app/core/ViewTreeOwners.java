package app.core;

import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.node.LayoutNode;

import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.content.Context;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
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
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Static helpers for normalizing digests and sources, window layout state, view-tree lifecycle
 * owners, a cached icon and yielding a coroutine.
 */
public abstract class ViewTreeOwners {
    public static ImageVector cachedVolumeOffIcon;

    /**
     * Maps null or blank input to "unavailable". The sentinels "absent" and "unavailable" are
     * returned as they are. Values with a "sha256:" prefix in any case, or exactly 64 hex
     * characters, become lowercase "sha256:..." values. Anything else becomes "raw:" plus the
     * trimmed text in its original case.
     */
    public static String normalizeDigest(String value) {
        String normalized = value != null ? StringUtil.trim(value).toString() : null;
        if (normalized == null) {
            normalized = "";
        }
        if (normalized.length() == 0) {
            return "unavailable";
        }
        // Sentinels are matched case-sensitively before lowercasing, so "Absent" falls through and
        // becomes "raw:Absent".
        if (normalized.equals("absent") || normalized.equals("unavailable")) {
            return normalized;
        }
        String lower = normalized.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        if (KotlinStrings.startsWith(lower, "sha256:", false)) {
            // Only the prefix is checked; the rest is kept without hex validation. For example,
            // "SHA256:AbC" gives "sha256:abc".
            return "sha256:" + StringUtil.substringAfter(lower, "sha256:");
        }
        Pattern pattern = Pattern.compile("[0-9a-f]{64}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        // Matching runs on the lowercased text, so uppercase hex is accepted. Any other length
        // goes to the raw branch.
        if (pattern.matcher(lower).matches()) {
            return "sha256:" + lower;
        }
        // Unlike the sha256 branches, this keeps the original case.
        return "raw:" + normalized;
    }

    /**
     * Builds the window size from the largest reached width and height breakpoints, plus the fold
     * posture from the remembered layout-info flow.
     */
    public static final LayoutNode.LayoutState rememberLayoutState(Composer composer) {
        composer.startReplaceGroup(280825064);
        long windowDpSize = ((Density) composer.consume(CompositionLocals.localDensity)).toDpSize(MountUi.swapFloatHalves(rememberFrameTime(composer)));
        composer.endReplaceGroup();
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
            // The real androidx.window tracker picks the extension or sidecar backend and delivers
            // on the main dispatcher.
            remembered = new MappedFlow(1, WindowInfoTracker.Companion.getOrCreate(context).windowLayoutInfo(context));
            composer.updateRememberedValue(remembered);
        }
        // Until the first layout info arrives this is an empty list, so tabletop is false and
        // there are no hinges.
        Iterable features = (List) ComposeSupport.rememberDerivedValue((Flow) remembered, EmptyList.INSTANCE, null, composer, 48, 2).getValue();
        ArrayList hinges = new ArrayList<>();
        boolean tabletop = false;
        for (FoldingFeature feature : (Iterable<FoldingFeature>) features) {
            FoldingFeature.Orientation horizontal = FoldingFeature.Orientation.HORIZONTAL;
            FoldingFeature.Orientation vertical = FoldingFeature.Orientation.VERTICAL;
            // Orientation comes from the bounds: wider than tall counts as horizontal, and a
            // square counts as vertical.
            boolean isHorizontal = feature.getOrientation().equals(horizontal);
            FoldingFeature.State state = feature.getState();
            if (isHorizontal && state.equals(FoldingFeature.State.HALF_OPENED)) {
                tabletop = true;
            }
            Rect2 rectFromFoldingFeatureBounds = AppUtils2.fromRect(feature.getBounds());
            boolean isFlat = state.equals(FoldingFeature.State.FLAT);
            boolean isVertical = feature.getOrientation().equals(vertical);
            FoldingFeature.OcclusionType occlusion = feature.getOcclusionType();
            // A hinge, or a fold that is half opened, separates the content.
            boolean isSeparating = feature.isSeparating();
            // True only when the bounds have both a non-zero width and a non-zero height.
            boolean isOccluding = occlusion.equals(FoldingFeature.OcclusionType.FULL);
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
            long packed = scopeHolder2 != null ? ((Size) scopeHolder2.invoke()).packedValue : 0L;
            frameTimes.dataState = ComposeSupport.createState(new PackedSize(packed));
            // Clearing the holder makes the initializer run at most once.
            frameTimes.scopeHolder = null;
        }
        MutableState mutableStateHolder = frameTimes.dataState;
        Intrinsics.checkNotNull(mutableStateHolder);
        return ((Size) mutableStateHolder.getValue()).packedValue;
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
        ImageVector.Builder builder = UiCalls.imageVectorBuilder("AutoMirrored.Filled.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int i = V1Strategy.nextId;
        SolidColor solidColor = new SolidFill(Color2.defaultFill);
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
        UiCalls.addPath(builder, pathBuilder.entries, 0, "", solidColor, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        build = builder.build();
        cachedVolumeOffIcon = build;
        return build;
    }

    public static boolean isUtf8LeadByte(byte b) {
        // Bytes are signed, so this is false only for -128..-65 (0x80..0xBF). For example, 'A'
        // (65) and 0xC3 (-61) give true, and 0x80 (-128) gives false.
        return b > -65;
    }

    /**
     * Unlike normalizeDigest, blank input gives "", not "unavailable". The team check runs first,
     * so team paths never take the workspace branch.
     */
    public static String normalizeSource(String value) {
        String normalized = value != null ? StringUtil.trim(value).toString() : null;
        if (normalized == null) {
            normalized = "";
        }
        if (normalized.length() == 0) {
            return "";
        }
        if (SettingsWidgets.isTeamPath(normalized)) {
            String teamPath = SettingsWidgets.normalizeTeamPath(normalized);
            // Falls back to raw when the team path cannot be normalized.
            return teamPath == null ? "raw:" + normalized : "team:" + teamPath;
        }
        // The prefix match is case-sensitive.
        if (!KotlinStrings.startsWith(normalized, "/var/nimbus/workspace/", false)) {
            return "raw:" + normalized;
        }
        // Keeps only the last segment. For example, "/var/nimbus/workspace/a/b/f.txt" gives
        // "private:f.txt".
        return Strings.join("private:", StringUtil.substringAfterLast(StringUtil.substringAfter(normalized, "/var/nimbus/workspace/"), '/'));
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
    public static final Object yieldCoroutine(Continuation continuation2) {
        CoroutineContext context = continuation2.getContext();
        AppHelpers.ensureActive(context);
        Continuation intercepted = AppUtils4.intercepted(continuation2);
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
                CoroutineContext contextElementPlus = context.plus(new ErrorHandlerHolder(ErrorHandlerHolder.DEFAULT_INSTANCE));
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
