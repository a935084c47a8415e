// Selectors of LambdaDispatcher (app/core/LambdaDispatcher.java, an R8-merged class behind a selector switch) that
// no file in the build constructs and that wait for classes or members still missing or out of the build, moved here
// unchanged with the default branch; they belong to LambdaDispatcher and move back there once these compile. Their
// builders (ComposeLayout, MessageListContent, ComposableContent2, ConfirmChangeContent, FilePreviewOther,
// AppearanceKtOther) are out of the build too.
// Selectors 0, 1 (kotlin-stdlib's AbstractCollection / AbstractMap toString lambdas), 5, 9 and 22 (foundation's
// cursor-handle semantics and border drawing, ui-text's default-typeface lambda)
// moved unchanged to LambdaDispatcherLibraryCopies.java (copy of a library class; the real library serves them).
package app.core;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import androidx.compose.ui.graphics.drawscope.Stroke;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.UiStyles;
import com.priviren.app.compose.DpCalls;
import androidx.compose.runtime.DisposableEffectScope;

import androidx.compose.runtime.Anchor;
import kotlinx.coroutines.channels.Channel;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import com.priviren.app.data.model.FallbackStrategy;
import com.priviren.app.data.model.RoutingStrategy;
import com.priviren.app.data.model.ThinkingLevel;
import kotlin.Unit;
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

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import org.json.JSONObject;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Runs one of several small actions picked by an integer selector fixed at construction, applied
 * to the input and to a captured target object. invoke switches on the selector, casts input and
 * target to the types that branch expects, and performs a single UI, drawing, state or parsing
 * step. Most branches return Unit; others return a ScopedCall, a Boolean, a resolved value or a
 * float. A selector with no case of its own falls through to building a ScopedCall with code 15
 * around an ExtraCall target. Anything thrown inside a branch is rethrown unchanged through
 * sneakyThrow.
 */
public final class LambdaDispatcherOther implements UnaryFunction {
    /**
     * Chooses the branch in invoke; it must agree with the runtime types of target and input, or
     * the casts there throw ClassCastException.
     */
    public final int selector;
    /**
     * Captured object whose required type depends on the selector, for example a
     * ConcurrentLinkedQueue for 2, a WebView for 10 and a Paint for 11.
     */
    public final Object target;

    /**
     * No check of the selector against the target happens here, so a mismatched pair fails only
     * when invoke first runs.
     */
    public LambdaDispatcherOther(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        // The whole switch sits in the try so that checked exceptions from branch bodies can leave
        // invoke, which declares none.
        try {
            switch (selector) {
                // case 0: moved to LambdaDispatcherLibraryCopies.java (kotlin's AbstractCollection.toString element lambda)
                // case 1: moved to LambdaDispatcherLibraryCopies.java (kotlin's AbstractMap.toString entry lambda)
                case 2: {
                    // Enqueues the event on the target queue.
                    Event event = (Event)input;
                    // Rejects null before offer, which on a ConcurrentLinkedQueue would throw
                    // NullPointerException.
                    AppUtilsKt2.checkParameterNotNull(event, "it");
                    ((ConcurrentLinkedQueue)target).offer(event);
                    return Unit.INSTANCE;
                }
                case 3: {
                    CallbackHolder callbackHolder = (CallbackHolder)input;
                    ContentHolder h = (ContentHolder)target;
                    // Calls the holder's content with the callback holder and the LocalContext
                    // value read through the holder itself.
                    h.content.invoke((Object)callbackHolder, SkillUiUtils.readCompositionLocal(h, AndroidCompositionLocals_androidKt.getLocalContext()));
                    return Unit.INSTANCE;
                }
                case 4: {
                    String string = (String)input;
                    ((Channel)target).send(string);
                    return Unit.INSTANCE;
                }
                // case 5: moved to LambdaDispatcherLibraryCopies.java (foundation's text-field cursor handle semantics)
                case 6: {
                    RequestBuilder requestBuilder = (RequestBuilder)input;
                    AppUtilsKt2.checkParameterNotNull(requestBuilder, "$this$safeNavigate");
                    // Copies the dialog entry's value into the builder's retry count.
                    requestBuilder.retryCount = ((DialogItem)target).entry.value;
                    requestBuilder.verbose = false;
                    ToggleState toggleState = new ToggleState();
                    boolean checked = true;
                    toggleState.isChecked = checked;
                    // verbose was set false above but ends true here, because the toggle state was
                    // just checked.
                    requestBuilder.verbose = toggleState.isChecked;
                    // strict takes whatever isSelected holds on the fresh ToggleState, since
                    // nothing sets it.
                    requestBuilder.strict = toggleState.isSelected;
                    return Unit.INSTANCE;
                }
                case 7: {
                    DisposableEffectScope scope = (DisposableEffectScope)input;
                    // The scope is unused; the result is a ScopedCall with code 6 around the
                    // target.
                    return new ScopedCall(6, (FlowBoundContent)target);
                }
                case 8: {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawCommands = (androidx.compose.ui.graphics.drawscope.DrawScope)input;
                    AppUtilsKt2.checkParameterNotNull(drawCommands, "$this$drawBehind");
                    // Color used for the dashed line below.
                    long hairline = ((ThemeTokens)target).hairline;
                    // Offsets are packed as two float bit patterns in one long (x high, y low).
                    float startY = Float.intBitsToFloat((int)(UiStyles.drawSize(drawCommands) & 0xffffffffL)) / 2.0f;
                    // Start point is the left edge at half the height; for a 200 by 40 size, start
                    // is (0, 20) and end is (200, 20), giving a horizontal center line.
                    long start = (long)Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
                    float endX = Float.intBitsToFloat((int)(UiStyles.drawSize(drawCommands) >> 32));
                    float endY = Float.intBitsToFloat((int)(UiStyles.drawSize(drawCommands) & 0xffffffffL)) / 2.0f;
                    long end = (long)Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(endY) & 0xffffffffL;
                    // Dash intervals of 2 on and 4 off at phase 0, with stroke width 1.
                    DrawCalls.drawRectWithDefaults(drawCommands, hairline, start, end, 1.0f, 0, new DashEffectHolder(new DashPathEffect(new float[]{2.0f, 4.0f}, 0.0f)), 0.0f, 464);
                    return Unit.INSTANCE;
                }
                // case 9: moved to LambdaDispatcherLibraryCopies.java (foundation's BorderModifierNode drawWithCache lambda)
                case 10: {
                    FrameLayout container = (FrameLayout)input;
                    AppUtilsKt2.checkParameterNotNull(container, "container");
                    View child = container.getChildAt(0);
                    WebView webView = (WebView)target;
                    // Nothing to do when the WebView is already the container's first child, so an
                    // unchanged layout is not torn down and rebuilt.
                    if (child == webView) return Unit.INSTANCE;
                    container.removeAllViews();
                    // A View may have only one parent, so it is detached from any earlier parent
                    // before addView, which would otherwise throw IllegalStateException.
                    ViewParent parent = webView.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup)parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(webView);
                    }
                    webView.setOnTouchListener(new ParentTouchInterceptor(0));
                    // Both dimensions -1 mean MATCH_PARENT, so the WebView fills the container.
                    container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
                    return Unit.INSTANCE;
                }
                case 11: {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawCommands = (androidx.compose.ui.graphics.drawscope.DrawScope)input;
                    AppUtilsKt2.checkParameterNotNull(drawCommands, "$this$drawBehind");
                    // Corner radius of 20 dp in pixels, shared by both passes below.
                    float radius = DpCalls.toPx(drawCommands, 20);
                    Canvas canvas = AndroidCanvasUtil.asAndroidCanvas(drawCommands.getDrawContext().getCanvas());
                    Paint paint = (Paint)target;
                    // First pass is a soft, unshifted shadow with a 6 dp blur in black at alpha 22
                    // of 255.
                    paint.setShadowLayer(DpCalls.toPx(drawCommands, 6), 0.0f, 0.0f, Color.argb(22, 0, 0, 0));
                    canvas.drawRoundRect(0.0f, 0.0f, Float.intBitsToFloat((int)(UiStyles.drawSize(drawCommands) >> 32)), Float.intBitsToFloat((int)(UiStyles.drawSize(drawCommands) & 0xffffffffL)), radius, radius, paint);
                    // Second pass widens the blur to 10 dp and moves it 3 dp down at alpha 24,
                    // drawn over the same full-size rounded rectangle.
                    paint.setShadowLayer(DpCalls.toPx(drawCommands, 10), 0.0f, DpCalls.toPx(drawCommands, 3), Color.argb(24, 0, 0, 0));
                    canvas.drawRoundRect(0.0f, 0.0f, Float.intBitsToFloat((int)(UiStyles.drawSize(drawCommands) >> 32)), Float.intBitsToFloat((int)(UiStyles.drawSize(drawCommands) & 0xffffffffL)), radius, radius, paint);
                    return Unit.INSTANCE;
                }
                case 12: {
                    DisposableEffectScope scope = (DisposableEffectScope)input;
                    AppUtilsKt2.checkParameterNotNull(scope, "$this$DisposableEffect");
                    // Returns a ScopedCall with code 8 around the target as the disposable result.
                    return new ScopedCall(8, (ReadAloudManager)target);
                }
                case 13: {
                    LookupResult lookupResult = (LookupResult)input;
                    AppUtilsKt2.checkParameterNotNull(lookupResult, "v");
                    LookupResult lookupResult2 = lookupResult;
                    // Any value that is not a StringValue, or one holding a null string, fails
                    // with the same type_mismatch message.
                    StringValue stringValue = lookupResult2 instanceof StringValue ? (StringValue)lookupResult2 : null;
                    if (stringValue == null) throw new ValueException("type_mismatch: expected " + "string");
                    String string = stringValue.value;
                    if (string == null) throw new ValueException("type_mismatch: expected " + "string");
                    // Only these seven lowercase names are accepted; for example "medium" maps to
                    // MEDIUM, while "Medium" or "" reach default and fail below.
                    ThinkingLevel thinkingLevel = switch (string) {
                        case "off" -> ThinkingLevel.OFF;
                        case "low" -> ThinkingLevel.LOW;
                        case "medium" -> ThinkingLevel.MEDIUM;
                        case "high" -> ThinkingLevel.HIGH;
                        case "xhigh" -> ThinkingLevel.XHIGH;
                        case "ultra" -> ThinkingLevel.ULTRA;
                        case "max" -> ThinkingLevel.MAX;
                        default -> null;
                    };
                    if (thinkingLevel == null) throw new ValueException("Unknown thinking level: " + string, 0);
                    ChatViewModelStore store = ChatViewModelStore.instance;
                    // A level can only be applied to an active session, so a missing id fails
                    // before any update is launched.
                    String sessionId = ChatViewModelStore.resolveActiveSessionId();
                    if (sessionId == null) {
                        throw new ValueException("No active session \u2014 open a chat first", 0);
                    }
                    // The update runs asynchronously; this branch returns before the repository is
                    // changed.
                    CoroutineLauncher.launch(new ThinkingLevelUpdate((ChatRepository)target, sessionId, thinkingLevel, null));
                    return Unit.INSTANCE;
                }
                case 14: {
                    LazyItemsScope listScope = (LazyItemsScope)input;
                    AppUtilsKt2.checkParameterNotNull(listScope, "$this$LazyColumn");
                    Projection keyProjection = new Projection(22);
                    SnapshotStateList blocks = (SnapshotStateList)target;
                    // The item count is read once here, so the list is registered with the size it
                    // has at this call.
                    int n = blocks.size();
                    LambdaAdapter lambdaAdapter = new LambdaAdapter(keyProjection, 13, blocks);
                    LazyItemType lazyItemType = new LazyItemType(11, blocks);
                    Items list = new Items(blocks, blocks, 0);
                    // Registers n items with the key adapter, the item-type lookup and a content
                    // block that reads from the same list.
                    listScope.items(n, lambdaAdapter, lazyItemType, new ComposableBlock(802480018, list, true));
                    return Unit.INSTANCE;
                }
                case 15: {
                    AppState2 appState = (AppState2)target;
                    String connectorId = (String)input;
                    AppUtilsKt2.checkParameterNotNull(connectorId, "connectorId");
                    // An unknown connector id yields null and the branch does nothing.
                    ConnectorState hq = (ConnectorState)appState.connectors.get(connectorId);
                    if (hq != null) {
                        // Clears the pending value while holding the connector's own lock.
                        synchronized (hq) {
                            hq.pending = null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    MemoryEntry memoryEntry = (MemoryEntry)input;
                    AppUtilsKt2.checkParameterNotNull(memoryEntry, "it");
                    String string = ((MemoryEntry)target).key;
                    // Acts as a predicate: true when the input entry's key equals the captured
                    // entry's key, compared through objectsEqual.
                    return AppUtilsKt2.objectsEqual(memoryEntry.key, string);
                }
                // case 17: moved to LambdaDispatcherLibraryCopies.java (kotlinx-serialization's ContextualSerializer descriptor lambda)
                case 19: {
                    // The exception is not inspected; any IOException simply marks the retry state
                    // as failed.
                    IOException error = (IOException)input;
                    ((RetryState)target).failed = true;
                    return Unit.INSTANCE;
                }
                case 21: {
                    LayoutScope layoutScope = (LayoutScope)input;
                    ItemList itemList = (ItemList)target;
                    Object[] items = itemList.items;
                    int size = itemList.size;
                    // Disposes only the first size entries; slots in the array beyond size are not
                    // touched.
                    for (int i = 0; i < size; i++) {
                        ((Disposable)items[i]).dispose();
                    }
                    return Unit.INSTANCE;
                }
                // case 22: moved to LambdaDispatcherLibraryCopies.java (ui-text's FontFamilyResolverImpl.createDefaultTypeface lambda)
                case 23: {
                    ModelGroup group = (ModelGroup)input;
                    AppUtilsKt2.checkParameterNotNull(group, "it");
                    FallbackStrategy strategy = (FallbackStrategy)target;
                    // Assigning the same strategy to the group given as input; a null strategy is
                    // rejected before the field is set.
                    AppUtilsKt2.checkParameterNotNull(strategy, "<set-?>");
                    group.fallbackStrategy = strategy;
                    return Unit.INSTANCE;
                }
                case 24: {
                    ModelGroup group = (ModelGroup)input;
                    AppUtilsKt2.checkParameterNotNull(group, "it");
                    RoutingStrategy strategy = (RoutingStrategy)target;
                    // Same pattern as selector 23, applied to the routing strategy.
                    AppUtilsKt2.checkParameterNotNull(strategy, "<set-?>");
                    group.routingStrategy = strategy;
                    return Unit.INSTANCE;
                }
                case 25: {
                    DisposableEffectScope scope = (DisposableEffectScope)input;
                    AppUtilsKt2.checkParameterNotNull(scope, "$this$DisposableEffect");
                    View root = (ViewGroup)target;
                    Window window = null;
                    // Walks up the view tree until a view whose context is the hosting activity.
                    if (root != null) {
                        // The search starts at the root's parent, not at the root itself, so a
                        // root whose own context is the activity is not matched.
                        ViewParent viewParent = root.getParent();
                        while (viewParent != null) {
                            boolean isView = viewParent instanceof View;
                            if (isView) {
                                Context context = ((View)viewParent).getContext();
                                if (context instanceof Activity) {
                                    window = ((Activity)context).getWindow();
                                    break;
                                }
                            }
                            View view = isView ? (View)viewParent : null;
                            // A parent that is not a View ends the loop, leaving window null and
                            // skipping all window changes.
                            viewParent = view != null ? view.getParent() : null;
                        }
                    }
                    if (window != null) {
                        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, letting the
                        // window lay out beyond screen decorations.
                        window.addFlags(512);
                        SavedStateRegistryOwnerHolder.setDecorFitsSystemWindows(window, false);
                        // Color 0 is fully transparent for both the status bar and the navigation
                        // bar.
                        window.setStatusBarColor(0);
                        window.setNavigationBarColor(0);
                        View decorView = window.getDecorView();
                        SpeechAdapter speechAdapter = new SpeechAdapter(decorView);
                        int sdkInt = Build.VERSION.SDK_INT;
                        InsetsController controller;
                        // Picks the controller by platform level: 35 and up, 30 to 34, and below
                        // 30 each get their own implementation.
                        if (sdkInt >= 35) {
                            controller = new WindowInsetsController2(window, speechAdapter);
                        } else if (sdkInt >= 30) {
                            controller = new InsetsPolicyApi30(window, speechAdapter);
                        } else {
                            controller = new InsetsPolicyLegacy(window, speechAdapter);
                        }
                        controller.setLightStatusBars(false);
                        controller.setLightNavigationBars(false);
                        // After dark-content appearance is turned off, the bars in mask 7 are
                        // hidden and the behavior applied.
                        controller.hide(7);
                        controller.applyBehavior();
                    }
                    // Returned whether or not a window was found.
                    return new StateResetTask(4);
                }
                case 26: {
                    int id = (Integer)input;
                    // Unboxes the input, so a null Integer throws NullPointerException here.
                    return ((Resolver)target).resolve(id);
                }
                case 27: {
                    // Input is negated, and the result is negated back on return, so callers see
                    // consumption in their own sign.
                    float delta = -((Float)input).floatValue();
                    DragState dragState = (DragState)target;
                    float consumed = 0.0f;
                    // A negative delta needs room to scroll backward and a positive one room to
                    // scroll forward; a zero delta passes both tests.
                    if ((!(delta < 0.0f) || dragState.canScrollBackward()) && (!(delta > 0.0f) || dragState.canScrollForward())) {
                        // Reports, without stopping, when leftover scroll over half a pixel is
                        // already pending on entry.
                        if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                            Logger.report("entered drag with non-zero pending scroll");
                        }
                        // Accumulates into pendingScroll and only moves once more than half a
                        // pixel is pending; for a delta of 3 from 0, pending becomes 3 and rounds
                        // to 3.
                        if (Math.abs(dragState.pendingScroll += delta) > 0.5f) {
                            float pendingScroll = dragState.pendingScroll;
                            int rounded = Closeables.roundToInt(pendingScroll);
                            Segment newSlot = ((Segment)dragState.slotState.getValue()).offsetBy(rounded, !dragState.reversed);
                            Segment targetSlot = null;
                            if (newSlot != null) {
                                Segment linkedSlot = dragState.linkedSlot;
                                // With a linked slot, both slots must be able to move; if the
                                // linked one cannot, targetSlot stays null and no move happens.
                                if (linkedSlot != null) {
                                    Segment movedLinkedSlot = linkedSlot.offsetBy(rounded, true);
                                    if (movedLinkedSlot != null) {
                                        dragState.linkedSlot = movedLinkedSlot;
                                        targetSlot = newSlot;
                                    }
                                } else {
                                    targetSlot = newSlot;
                                }
                            }
                            if (targetSlot != null) {
                                dragState.moveTo(targetSlot, dragState.reversed, true);
                                dragState.onRevealed.setValue(Unit.INSTANCE);
                                // Dispatches the change in pendingScroll caused by moveTo,
                                // measured against the value saved before the move.
                                dragState.dispatchScroll(pendingScroll - dragState.pendingScroll, targetSlot);
                            } else {
                                ScrollAnimation animation = dragState.animation;
                                if (animation != null) {
                                    // When no move is possible, any running animation is cancelled
                                    // before the same dispatch against the current slot.
                                    animation.cancel();
                                }
                                dragState.dispatchScroll(pendingScroll - dragState.pendingScroll, dragState.currentSlot());
                            }
                        }
                        // Whatever stays pending beyond half a pixel is taken out of the consumed
                        // amount and dropped, so it is not carried into the next drag.
                        if (!(Math.abs(dragState.pendingScroll) <= 0.5f)) {
                            delta -= dragState.pendingScroll;
                            dragState.pendingScroll = 0.0f;
                        }
                        consumed = delta;
                    }
                    // Blocked directions leave consumed at 0, so nothing is reported as used.
                    return -consumed;
                }
                case 28: {
                    DisposableEffectScope scope = (DisposableEffectScope)input;
                    // Returns a ScopedCall with code 13 around the target; the scope is unused.
                    return new ScopedCall(13, (PendingCall)target);
                }
            }
            // Every selector without its own case, including numbers not listed above, ends here
            // and needs an ExtraCall target.
            DisposableEffectScope scope = (DisposableEffectScope)input;
            return new ScopedCall(15, (ExtraCall)target);
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the lambda bodies without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the given throwable itself; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
