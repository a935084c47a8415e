/*
 * Implements one single-argument function whose behaviour is picked by the integer kind, with one
 * captured object that each branch casts to the type it needs. Different kinds format collection
 * and map elements, forward values to queues and consumers, draw into a Compose DrawScope, host or
 * build a WebView, parse a thinking-level command, register lazy-list items, set up an
 * edge-to-edge window, and apply drag deltas to list or grid scroll state. The same instance keeps
 * no state of its own between calls. Only the captured object or the argument is mutated. Any
 * throwable from a branch leaves invoke unchanged.
 */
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
import com.priviren.app.compose.DpCalls;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import app.core.DrawCalls;

/**
 * Each instance is fixed to one branch of invoke, so the captured object must have the type that
 * branch casts to, or invoke fails with a ClassCastException.
 */
public final class DispatchLambda implements UnaryFunction {
    /**
     * Values 0 to 28 select a named branch; any other value, negative ones included, falls to the
     * default grid-scroll branch.
     */
    public final int kind;
    /**
     * For kinds 0 and 1 this is the collection or map being printed, and it is compared by
     * identity, not equality.
     */
    public final Object captured;

    public DispatchLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object o) {
        // Wrapping the whole switch lets checked exceptions from the branches pass through
        // sneakyThrow without a throws clause.
        try {
            // Stays zero when a scroll branch refuses the drag, so the caller sees nothing
            // consumed.
            float consumed = 0.0F;
            // Only the kind-18 release loop advances this counter.
            int index = 0;
            VoidResult unit = VoidResult.INSTANCE;
            Object captured = this.captured;
            switch (this.kind) {
                case 0:
                    // The identity check stops endless recursion when a collection contains
                    // itself; such an element prints as "(this Collection)" instead of calling its
                    // own toString.
                    return o == captured ? "(this Collection)" : String.valueOf(o);
                case 1:
                    {
                        // Builds "key=value"; a key or value that is the map itself prints "(this
                        // Map)". For example, an entry mapping "a" to the map gives "a=(this
                        // Map)".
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
                        // The callback gets the argument together with the LocalContext value
                        // current at the node.
                        node.callback.invoke(o, NodeLocals.currentValueOf(node, AndroidCompositionLocals_androidKt.getLocalContext()));
                        return unit;
                    }
                case 4:
                    {
                        String text = (String) o;
                        ((TextConsumer) captured).accept(text);
                        return unit;
                    }
                // Kind 5 (foundation's cursor handle semantics: SelectionHandleInfo(Handle.Cursor, position, Middle, true)) is library
                // code that R8 merged in: moved to DispatchLambdaLibraryCopies.java.
                case 5:
                    throw new IllegalStateException("DispatchLambda kind " + this.kind + " stands in DispatchLambdaLibraryCopies");
                case 6:
                    // Kinds 6, 11, 25 and 26 return a fresh DisposeHandles around the captured
                    // object, with tags 6, 8, 13 and 15 respectively.
                    return new DisposeHandles(6, captured);
                case 7:
                    {
                        DrawScope scope = (DrawScope) o;
                        long color = ((LineColor) captured).value;
                        // Dashed line across the vertical middle of the drawing area.
                        float halfHeight = Float.intBitsToFloat((int) (UiStyles.drawSize(scope) & 0xffffffffL)) / 2.0F;
                        // Packs the start offset the same way: x in the high half, y masked into
                        // the low half so a sign bit cannot spill into x.
                        long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
                        float width = Float.intBitsToFloat((int) (UiStyles.drawSize(scope) >> 32));
                        float endY = Float.intBitsToFloat((int) (UiStyles.drawSize(scope) & 0xffffffffL)) / 2.0F;
                        // DashPathEffect with {2, 4} draws 2 pixels, then skips 4, repeating from
                        // phase 0.
                        DrawCalls.drawLine(scope, color, start,
                                (long) Float.floatToRawIntBits(width) << 32
                                | 0xffffffffL & Float.floatToRawIntBits(endY), 1.0F, 0,
                                new PathEffectHandle(new DashPathEffect(new float[]{2.0F, 4.0F}, 0.0F)), 0.0F, 464);
                        return unit;
                    }
                // Kind 8 (foundation's BorderModifierNode border cache, drawGenericBorder) is library code that R8 merged in:
                // moved to DispatchLambdaLibraryCopies.java.
                case 8:
                    throw new IllegalStateException("DispatchLambda kind " + this.kind + " stands in DispatchLambdaLibraryCopies");
                case 9:
                    {
                        // Makes the captured WebView the only child of the container; when it
                        // already sits at index 0, nothing changes.
                        ViewGroup container = (FrameLayout) o;
                        View childAt = container.getChildAt(0);
                        View view = (WebView) captured;
                        // Only the first child is checked, so the view at index 0 is kept even if
                        // other children follow it.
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
                                // The view must leave its old parent first, because addView throws
                                // IllegalStateException for a child that already has a parent.
                                oldParent.removeView(view);
                            }
                            view.setOnTouchListener(new TouchHandlers(0));
                            // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the
                            // WebView fills the container.
                            container.addView(view, new FrameLayout.LayoutParams(-1, -1));
                        }
                        return unit;
                    }
                case 10:
                    {
                        DrawScope scope = (DrawScope) o;
                        // The corner radius is 20 dp converted to pixels with the scope's density.
                        float radius = DpCalls.toPx(scope, 20);
                        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(scope.getDrawContext().getCanvas());
                        float blur = DpCalls.toPx(scope, 6);
                        int argb = Color.argb(22, 0, 0, 0);
                        // The captured Paint is shared and is changed here. The second
                        // setShadowLayer replaces the first, so the paint keeps the last shadow
                        // after this branch.
                        Paint paint = (Paint) captured;
                        // The first pass draws a 6 dp blur with no offset and alpha 22 of 255.
                        paint.setShadowLayer(blur, 0.0F, 0.0F, argb);
                        canvas.drawRoundRect(0.0F, 0.0F, Float.intBitsToFloat((int) (UiStyles.drawSize(scope) >> 32)),
                                Float.intBitsToFloat((int) (UiStyles.drawSize(scope) & 0xffffffffL)), radius, radius, paint);
                        // The second pass draws a wider 10 dp blur, 3 dp lower, with alpha 24,
                        // over the same rectangle. Together the two passes give two shadow layers.
                        paint.setShadowLayer(DpCalls.toPx(scope, 10), 0.0F, DpCalls.toPx(scope, 3), Color.argb(24, 0, 0, 0));
                        canvas.drawRoundRect(0.0F, 0.0F, Float.intBitsToFloat((int) (UiStyles.drawSize(scope) >> 32)),
                                Float.intBitsToFloat((int) (UiStyles.drawSize(scope) & 0xffffffffL)), radius, radius, paint);
                        return unit;
                    }
                case 11:
                    return new DisposeHandles(8, captured);
                case 12:
                    {
                        // Only a StringArg with non-null text is accepted; anything else, null
                        // included, reaches the type_mismatch exception below.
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
                                // String switch matching uses equals, so it is case-sensitive.
                                // "high" gives HIGH, while "High" or " high" falls to default and
                                // is reported as unknown.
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
                                // The level is checked before the session, so a bad level is
                                // reported even when no chat is open.
                                String sessionId = ActiveSession.currentId();
                                if (sessionId == null) {
                                    throw new CommandException("No active session \u2014 open a chat first", 0);
                                }
                                // The update is handed to Tasks.launch with the captured client,
                                // the session id and the level; this branch returns without its
                                // result.
                                Tasks.launch(new ThinkingLevelUpdate((SessionClient) captured, sessionId, level, null));
                                return unit;
                            }
                        }
                        throw new CommandException("type_mismatch: expected ".concat("string"));
                    }
                case 13:
                    {
                        LazyItemsScope scope = (LazyItemsScope) o;
                        KeyFactories keyFactory = new KeyFactories(6);
                        StateList items = (StateList) captured;
                        // The item count is read once here, so items added later need this lambda
                        // to run again before they are shown.
                        int size = items.size();
                        // The key and type lambdas and the row content all hold the same
                        // StateList, so they resolve positions against that list.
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
                        // Acts as a predicate that matches any entry whose key equals the captured
                        // entry's key.
                        return RuntimeChecks.areEqual(entry.key, key);
                    }
                // Kind 15 (kotlinx.serialization's ContextualSerializer descriptor builder) is library code: moved to
                // DispatchLambdaLibraryCopies.java.
                case 15:
                    throw new IllegalStateException("DispatchLambda kind " + this.kind + " stands in DispatchLambdaLibraryCopies");
                case 16:
                    {
                        ((IoState) captured).failed = true;
                        return unit;
                    }
                case 17:
                    {
                        Context context = (Context) o;
                        WebView view = new WebView(context);
                        view.getSettings().setJavaScriptEnabled(false);
                        view.getSettings().setAllowFileAccess(true);
                        view.getSettings().setUseWideViewPort(true);
                        view.getSettings().setLoadWithOverviewMode(true);
                        view.setWebViewClient(new WebViewClient());
                        String url = TextJoin.concat("file://", ((FileEntry) captured).file.getAbsolutePath());
                        // The URL goes into a task posted to the view's message queue, so it runs
                        // after this method has returned the new view.
                        view.post(new PostedTask(view, 3, url));
                        return view;
                    }
                case 18:
                    {
                        HandleArray handles = (HandleArray) captured;
                        Object[] items = handles.items;
                        int size = handles.size;
                        // Only the first size slots are released; slots from size onward are
                        // skipped, and a size of zero releases nothing.
                        for (; index < size; index++) {
                            ((Releasable) items[index]).release();
                        }
                        return unit;
                    }
                case 19:
                    {
                        FontQuery query = (FontQuery) o;
                        FontWeightSpec weight = query.weight;
                        // Copies the query with the family cleared to null, keeping weight, style,
                        // synthesis and cacheKey.
                        FontQuery withoutFamily = new FontQuery(null, weight, query.style, query.synthesis, query.cacheKey);
                        // Returns the value of the resolver's result for the family-less query.
                        return ((FontResolver) captured).resolve(withoutFamily).getValue();
                    }
                case 20:
                    {
                        SettingsHolder holder = (SettingsHolder) o;
                        // Replaces the holder's primary option with the captured one and returns
                        // no result.
                        holder.primary = (PrimaryOption) captured;
                        return unit;
                    }
                case 21:
                    {
                        SettingsHolder holder = (SettingsHolder) o;
                        // Replaces the holder's secondary option with the captured one and returns
                        // no result.
                        holder.secondary = (SecondaryOption) captured;
                        return unit;
                    }
                case 22:
                    {
                        View view = (ViewGroup) captured;
                        Window window;
                        // Walk up the view tree to the hosting activity's window.
                        findWindow: {
                            // The captured view's own context is never checked; the search starts
                            // at its parent. It stops at the first ancestor View whose context is
                            // an Activity.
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
                                    // A parent that is not a View ends the walk, and window stays
                                    // null.
                                    parent = null;
                                }
                            }
                            window = null;
                        }
                        if (window != null) {
                            // The window is set not to fit system windows, and both system bars
                            // get the fully transparent color 0.
                            window.addFlags(512);
                            WindowUtil.setDecorFitsSystemWindows(window, false);
                            window.setStatusBarColor(0);
                            window.setNavigationBarColor(0);
                            View decorView = window.getDecorView();
                            KeyboardController keyboard = new KeyboardController(decorView);
                            int sdk = Build.VERSION.SDK_INT;
                            InsetsControllerImpl controller;
                            // API 35 and up, API 30 to 34, and older releases each get their own
                            // controller class, all wrapping the same keyboard controller on the
                            // decor view.
                            if (sdk >= 35) {
                                controller = new InsetsControllerApi35(window, keyboard);
                            } else if (sdk >= 30) {
                                controller = new InsetsControllerApi30(window, keyboard);
                            } else {
                                controller = new InsetsControllerApi20(window, keyboard);
                            }
                            // Bar icons are set to non-light, so they draw light on dark content,
                            // before the bars are hidden and immersive behaviour is applied.
                            controller.setLightStatusBars(false);
                            controller.setLightNavigationBars(false);
                            controller.hide(7);
                            controller.applyImmersiveBehavior();
                        }
                        // The same result is returned whether or not a window was found, so
                        // callers cannot tell whether the setup ran.
                        return new EffectResults(4);
                    }
                case 23:
                    {
                        int position = (Integer) o;
                        // Unboxing a null Integer throws NullPointerException before the provider
                        // is called.
                        return ((ItemProvider) captured).itemAt(position);
                    }
                case 24:
                    {
                        // The drag is negated into scroll direction. A negative delta needs
                        // canScrollForward and a positive one needs canScrollBackward; otherwise
                        // nothing is consumed.
                        float delta = -(Float) o;
                        ListScrollState state = (ListScrollState) captured;
                        if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                            // Any pending amount above half a pixel means an earlier drag was not
                            // settled, and StateChecks.fail reports it.
                            if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                                StateChecks.fail("entered drag with non-zero pending scroll");
                            }
                            // Amounts up to 0.5 only build up in scrollToBeConsumed and are
                            // reported as fully consumed. For example, an input of -0.3 with
                            // nothing pending leaves 0.3 pending and returns -0.3.
                            if (Math.abs(state.scrollToBeConsumed += delta) > 0.5F) {
                                float pending = state.scrollToBeConsumed;
                                int intDelta = MathUtil.roundToInt(pending);
                                // Tries a cheap shift of the current layout by the rounded pixel
                                // count instead of a full measure.
                                ListLayoutResult shifted = ((ListLayoutResult) state.layoutState.getValue())
                                        .shiftBy(intDelta, !state.hasLookahead);
                                if (shifted != null) {
                                    ListLayoutResult approach = state.approachLayout;
                                    if (approach != null) {
                                        ListLayoutResult approachShifted = approach.shiftBy(intDelta, true);
                                        if (approachShifted != null) {
                                            state.approachLayout = approachShifted;
                                        } else {
                                            // If the approach layout cannot shift by the same
                                            // amount, the main shift is dropped too, so the two
                                            // layouts stay in step.
                                            shifted = null;
                                        }
                                    }
                                }
                                if (shifted != null) {
                                    state.applyMeasureResult(shifted, state.hasLookahead, true);
                                    state.placementInvalidator.setValue(unit);
                                    // Prefetch is told how much was applied: the pending amount
                                    // before the step minus what remains after it.
                                    state.notifyPrefetch(pending - state.scrollToBeConsumed, shifted);
                                } else {
                                    // When shifting is not possible, a remeasure is forced, if a
                                    // remeasurement handle exists, and prefetch uses the current
                                    // layout.
                                    RemeasureHandle remeasurement = state.remeasurement;
                                    if (remeasurement != null) {
                                        remeasurement.forceRemeasure();
                                    }
                                    state.notifyPrefetch(pending - state.scrollToBeConsumed, state.currentLayout());
                                }
                            }
                            // Any remainder still above 0.5 is treated as not consumed and
                            // cleared. For example, a delta of 3.2 with 2.0 left over returns
                            // -1.2.
                            if (!(Math.abs(state.scrollToBeConsumed) <= 0.5F)) {
                                delta -= state.scrollToBeConsumed;
                                state.scrollToBeConsumed = 0.0F;
                            }
                            consumed = delta;
                        }
                        return -consumed;
                    }
                case 25:
                    // Same DisposeHandles wrapping as kind 6, with tag 13.
                    return new DisposeHandles(13, captured);
                case 26:
                    // Same DisposeHandles wrapping as kind 6, with tag 15.
                    return new DisposeHandles(15, captured);
                case 27:
                    // Ignores the argument and returns the captured object itself.
                    return captured;
                case 28:
                    {
                        int position = (Integer) o;
                        SpanCalculator calculator = (SpanCalculator) captured;
                        // Passes the calculator's own base together with the position to its
                        // compute method.
                        return calculator.compute(calculator.base, position);
                    }
                default:
                    {
                        // Same drag handling as kind 24 but on grid state, and it also marks the
                        // grid's scroll as started before accumulating. It uses Math.round where
                        // the list uses roundToInt.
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
            // The throw keyword here only satisfies the compiler's flow analysis, since
            // sneakyThrow never returns normally.
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure, the cast to T is not checked at run time, so the original
        // throwable is rethrown as it is, whatever its type.
        throw (T) thrown;
    }
}
