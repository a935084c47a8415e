/*
 * Groups several unrelated static helpers. One reads a size from a lazily created state, two tag
 * and find a LifecycleOwner in a view hierarchy, and one builds and caches a vector icon. The rest
 * are a UTF-8 byte test and a coroutine yield. findLifecycleOwner finds what setLifecycleOwnerTag
 * stored on the same view or an ancestor, because both use the view_tree_lifecycle_owner tag id.
 * The icon and the size state are each built on first use and then reused.
 */
package app.core;
import androidx.compose.ui.geometry.Size;

import com.priviren.app.compose.UiStyles;
import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.coroutines.Continuation;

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
// The window layout state (rememberLayoutState, a copy of material3-adaptive's currentWindowAdaptiveInfo over
// androidx.window) is in ViewTreeOwnersLibraryCopies.java, which stays out of the build.
public abstract class ViewTreeOwners {
    /**
     * Null until the first getVolumeOffIcon call, then it holds the built icon.
     */
    public static ImageVector cachedVolumeOffIcon;

    public static final long rememberFrameTime(Composer composer) {
        // The cast to FrameTimes throws ClassCastException if the consumed local holds any other
        // ConfigMarker.
        ConfigMarker configMarker = (ConfigMarker) composer.consume(CompositionLocals.refreshStateLocal);
        FrameTimes frameTimes = (FrameTimes) configMarker;
        // The state is created only once. Later calls skip this block and read the existing
        // dataState.
        if (frameTimes.dataState == null) {
            ScopeHolder2 scopeHolder2 = frameTimes.scopeHolder;
            // Without a supplier, the packed size falls back to 0L.
            long packed = scopeHolder2 != null ? ((Size) scopeHolder2.invoke()).getPackedValue() : 0L;
            frameTimes.dataState = ComposeSupport.createState(UiStyles.boxSize(packed));
            // The supplier is dropped after its one use because dataState now holds the size.
            frameTimes.scopeHolder = null;
        }
        MutableState mutableStateHolder = frameTimes.dataState;
        Intrinsics.checkNotNull(mutableStateHolder);
        return ((Size) mutableStateHolder.getValue()).getPackedValue();
    }

    public static final LifecycleOwner findLifecycleOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Walks from the view up through its parents and returns the first LifecycleOwner found in
        // the tag. The walk stops with null at the root or at a parent that is not a View.
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            LifecycleOwner lifecycleOwner = tag instanceof LifecycleOwner ? (LifecycleOwner) tag : null;
            if (lifecycleOwner != null) {
                return lifecycleOwner;
            }
            android.view.ViewParent parent = UrlUtils.findViewTreeParent(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    public static final ImageVector getVolumeOffIcon() {
        ImageVector build;
        // Returns the cached icon if present. The path below is recorded only on the first call.
        ImageVector imageVector = cachedVolumeOffIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVector.Builder builder = UiCalls.imageVectorBuilder("AutoMirrored.Filled.VolumeOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        int i = V1Strategy.nextId;
        SolidColor solidColor = UiCalls.solidColor(Color2.defaultFill);
        // Starts a path at (16.5, 12) in the 24 by 24 viewport. Each following call appends one
        // command to pathBuilder.entries in order, so reordering them changes the drawn shape.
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
        // The recorded entries become the icon's single path, filled with solidColor.
        UiCalls.addPath(builder, pathBuilder.entries, 0, "", solidColor, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        build = builder.build();
        // Caches the result for later calls.
        cachedVolumeOffIcon = build;
        return build;
    }

    /**
     * Java bytes are signed, so UTF-8 continuation bytes 0x80 to 0xBF map to -128 to -65. Any
     * other byte passes the test. For example, 0xC3 is -61 and returns true, while 0xA9 is -87 and
     * returns false.
     */
    public static boolean isUtf8LeadByte(byte b) {
        return b > -65;
    }

    /**
     * Stores the owner under the same tag id that findLifecycleOwner reads.
     */
    public static final void setLifecycleOwnerTag(View view, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    public static final Object yieldCoroutine(Continuation continuation2) {
        ContextElement context = continuation2.getContext();
        // The context is checked before anything else.
        AppHelpers.ensureActive(context);
        Continuation intercepted = AppUtils4.intercepted(continuation2);
        DispatchingContinuation dispatchedContinuation = intercepted instanceof DispatchingContinuation ? (DispatchingContinuation) intercepted : null;
        Unit unit = Unit.INSTANCE;
        Object result;
        // If the continuation is not a DispatchingContinuation, the method returns Unit at once
        // and does not suspend.
        if (dispatchedContinuation == null) {
            result = unit;
        } else {
            TaskDispatcher taskDispatcher = dispatchedContinuation.dispatcher;
            // In both branches, value and resumeState are set before dispatch because the
            // dispatcher may run the continuation right away.
            if (taskDispatcher.needsDispatch(context)) {
                dispatchedContinuation.value = unit;
                dispatchedContinuation.resumeState = 1;
                taskDispatcher.dispatch(context, dispatchedContinuation);
            } else {
                // When no dispatch is needed, an ErrorHandlerHolder element is added to the
                // context and the continuation is dispatched anyway. This way the yield still goes
                // through the dispatcher.
                ContextElement contextElementPlus = context.plus(new ErrorHandlerHolder(ErrorHandlerHolder.DEFAULT_INSTANCE));
                dispatchedContinuation.value = unit;
                dispatchedContinuation.resumeState = 1;
                taskDispatcher.dispatch(contextElementPlus, dispatchedContinuation);
            }
            // Returning COROUTINE_SUSPENDED makes the caller suspend until the dispatched
            // continuation resumes it with Unit.
            result = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }
}
