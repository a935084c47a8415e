/*
 * Bundles many one-argument callbacks into a single Function1 class. Each instance stores a kind
 * number and up to three captured objects, and invoke switches on kind to run one body that casts
 * the argument and the captures to the types that body expects. The constructors differ only in
 * which argument lands in which captured slot, so the slot a caller fills must match the cast in
 * the chosen case. The bodies cover lazy list setup, text selection drawing, scroll and velocity
 * handling, settings toggles, crash report dialogs, folder mounting and token limits. Most return
 * Unit, while cases 7, 8, 10, 20, 24, 26 and 28 return a computed value.
 */
package app.chat;
import androidx.compose.ui.text.TextStyle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.textclassifier.TextClassification;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.chat.A01;
import app.chat.AK0;
import app.chat.AL0;
import app.chat.AR0;
import app.chat.BK0;
import app.chat.Bf0;
import app.chat.Bg1;
import kotlin.jvm.functions.Function2;
import app.chat.C91;
import app.chat.CO;
import app.chat.CQ0;
import app.chat.CV0;
import app.chat.D91;
import app.chat.DC;
import app.chat.E91;
import app.chat.FL0;
import app.chat.CompositeKeyHashes;
import app.chat.HR;
import app.chat.Hv0;
import kotlinx.coroutines.CoroutineScope;
import app.chat.JX;
import app.chat.Jv0;
import app.chat.KJ0;
import app.chat.Kq;
import app.chat.MJ0;
import app.chat.NJ;
import app.chat.Or0;
import app.chat.PN0;
import app.chat.PR;
import app.chat.PS0;
import app.chat.Q91;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.chat.R80;
import app.chat.Sr;
import app.chat.TN;
import app.chat.UN0;
import app.chat.V80;
import app.chat.W71;
import app.chat.WJ;
import app.chat.Wd;
import app.chat.X71;
import app.chat.Xd;
import app.chat.Y21;
import app.chat.aC0;
import app.chat.ah0;
import app.chat.bB0;
import app.chat.NodePropertyUpdater;
import app.chat.ba0;
import app.chat.br0;
import app.chat.dA0;
import app.chat.dP;
import app.chat.e81;
import app.chat.eP;
import app.chat.eS;
import app.chat.gj0;
import app.chat.gs0;
import app.chat.hO;
import app.chat.hR;
import app.chat.i81;
import app.chat.iM;
import app.chat.ip0;
import app.chat.j81;
import app.chat.jd0;
import app.chat.k81;
import androidx.compose.ui.layout.Placeable;
import app.chat.mq;
import app.chat.n70;
import app.chat.n81;
import app.chat.n91;
import app.chat.nC0;
import app.chat.nc;
import app.chat.nl0;
import app.chat.o91;
import app.chat.oD0;
import app.chat.oS;
import app.chat.p91;
import app.chat.pS;
import app.chat.qf1;
import app.chat.rO;
import app.chat.sJ;
import app.chat.sQ;
import app.chat.tB0;
import app.chat.tR0;
import app.chat.u41;
import app.chat.ug0;
import app.chat.v11;
import app.chat.vC;
import app.chat.w90;
import app.chat.wC;
import app.chat.wr0;
import kotlin.jvm.functions.Function0;
import app.chat.yE;
import app.chat.yR0;
import app.chat.yg1;
import androidx.compose.runtime.DisposableEffectScope;
import app.chat.zQ0;
import app.chat.zr0;

public final class SwitchLambda implements Function1 {
    /**
     * Selects which branch of invoke runs: values 0 to 28 each have their own case, and any other
     * value falls through to the default case.
     */
    public final int kind;
    /**
     * The three captured slots are untyped, and each case casts them differently, so whatever a
     * constructor stores must match the kind it sets.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Stores obj, obj2 and obj3 in captured1, captured2 and captured3 in that order, unlike the
     * constructors further down, which swap slots.
     */
    public SwitchLambda(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.captured3;
        Object obj3 = this.captured2;
        Object obj4 = this.captured1;
        switch (this.kind) {
            case 0:
                FL0 graphicsLayerScope = (FL0) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // The value passed to a is 1.0 while the state string is shorter than the captured
                // string, otherwise the float held in i of the captured n70; e.g. state "ab"
                // against "abc" gives 1.0.
                boolean z3 = ((String) ((MutableState) obj4).getValue()).length() < ((String) obj3).length();
                graphicsLayerScope.a(z3 ? 1.0f : ((Number) ((n70) obj2).i.getValue()).floatValue());
                return unit;
            case 1:
                Bf0 lazyListScope = (Bf0) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // Adds one item to the LazyColumn scope whose content is an ItemRowContent over
                // the captured list and both state holders, with null passed as the key argument.
                ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(2136982516, true, new ItemRowContent((List) obj3, (MutableState) obj4, (MutableState) obj2, 0));
                Bf0.t0(lazyListScope, null, composableLambdaImpl, 3);
                return unit;
            case 2:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                // Does nothing until the placement scope reports parent coordinates, because the
                // offset below is measured relative to that parent.
                if (placementScope.d() != null) {
                    Wd wd = (Wd) obj3;
                    Function1 toOffset = wd.u;
                    // Maps the captured V80's e() value through the u function of the captured Wd
                    // and keeps the packed long a_3 of the resulting R80.
                    long packedValue = ((R80) toOffset.invoke(new R80(((V80) obj4).e()))).a_3;
                    gj0 coordinatesSource = wd.v;
                    V80 defaultOffset = Xd.c;
                    jd0 coordinates = coordinatesSource.b(placementScope);
                    jd0 parentCoordinates = placementScope.d();
                    Intrinsics.checkNotNull(parentCoordinates);
                    // Adds that packed value to the source coordinates' position relative to the
                    // parent (queried at 0L), then hands the captured nC0 and the sum to mC0.l.
                    long offset = R80.c(packedValue, hO.R(coordinates.O(parentCoordinates, 0L)));
                    mC0.l(placementScope, (nC0) obj2, offset);
                }
                return unit;
            case 3:
                Context context = (Context) obj3;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SettingsHolder settingsHolder = (SettingsHolder) obj2;
                v11 stateFlow = (v11) settingsHolder.cell;
                SharedPreferences sharedPreferences = (SharedPreferences) settingsHolder.prefs;
                // Turning the switch off, or on when the state in captured1 is already true, only
                // persists the new value under backgroundOverlayEnabled and pushes it into the
                // stateFlow cell.
                if (!booleanValue || ((Boolean) ((MutableState) obj4).getValue()).booleanValue()) {
                    sharedPreferences.edit().putBoolean("backgroundOverlayEnabled", booleanValue).apply();
                    stateFlow.j(null, Boolean.valueOf(booleanValue));
                } else {
                    try {
                        // Otherwise opens the system overlay-permission screen for this package;
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the
                        // context is not an Activity.
                        Uri parse = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", parse);
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                    } catch (Throwable th) {
                        // If the package-specific screen cannot be started, retries with the
                        // general overlay settings screen without a URI; a second failure is
                        // swallowed.
                        Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                        intent2.addFlags(268435456);
                        try {
                            context.startActivity(intent2);
                        } catch (Throwable th2) {
                        }
                    }
                    // The setting is stored as true right after the settings screen is launched,
                    // without waiting to learn whether the permission was granted.
                    sharedPreferences.edit().putBoolean("backgroundOverlayEnabled", true).apply();
                    stateFlow.j(null, Boolean.TRUE);
                }
                return unit;
            case 4:
                Function1 function1 = (Function1) obj3;
                // Reports only when a callback was captured, passing the entry name, the incoming
                // integer and the captured Integer in a ProgressUpdate.
                if (function1 != null) {
                    function1.invoke(new ProgressUpdate(((BackupEntry) obj4).name, ((Integer) obj).intValue(), (Integer) obj2));
                }
                return unit;
            case 5:
                n91 textFieldValue = (n91) obj;
                ((MutableState) obj4).setValue(textFieldValue);
                MutableState mutableState = (MutableState) obj2;
                boolean unchanged = Intrinsics.areEqual((String) mutableState.getValue(), textFieldValue.a_3.b);
                String str = textFieldValue.a_3.b;
                mutableState.setValue(str);
                // The text callback fires only when the string changed, so updates that leave the
                // text equal do not call it.
                if (!unchanged) {
                    ((Function1) obj3).invoke(str);
                }
                return unit;
            case 6:
                Bf0 lazyListScope2 = (Bf0) obj;
                Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
                // Reads the list from captured1 and passes its size plus three per-item lambdas to
                // u0; an empty list adds no items.
                List list = (List) ((MutableState) obj4).getValue();
                KeySelector keySelector = new KeySelector(11);
                int size = list.size();
                LazyItemProvider itemProvider = new LazyItemProvider(keySelector, 0, list);
                ItemKeyProvider keyProvider = new ItemKeyProvider(1, list);
                ItemContent itemContent = new ItemContent(list, (ViewportController) obj3, (Context) obj2, 1);
                lazyListScope2.u0(size, itemProvider, keyProvider, new ComposableLambdaImpl(802480018, true, itemContent));
                return unit;
            case 7:
                TextParams textParams = (TextParams) obj;
                Intrinsics.checkNotNullParameter(textParams, "it");
                Long l = (Long) obj4;
                // Returns a copy with width taken from the captured Long when non-null (else the
                // current width), plus the captured style and string; the 407 mask tells
                // copy$default which arguments keep their original values.
                return TextParams.copy$default(textParams, l != null ? l.longValue() : textParams.width, 0L, (TextStyle) obj2, (String) obj3, false, 407);
            case 8:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                String first = (String) obj3;
                String second = (String) obj2;
                Listener listener = (Listener) obj4;
                // Builds a DisposableHandle with tag 2 from the listener and both strings; nothing
                // is registered by this body itself.
                return new DisposableHandle(listener, first, second, 2);
            case 9:
                Bf0 lazyListScope3 = (Bf0) obj;
                Intrinsics.checkNotNullParameter(lazyListScope3, "$this$LazyRow");
                float f = VideoPlayerState.defaultScale;
                // Same item setup as kind 6 but for a LazyRow, with the ChatViewModel and a state
                // holder handed to each item's content.
                List list2 = (List) ((MutableState) obj4).getValue();
                KeySelector keySelector2 = new KeySelector(22);
                int size2 = list2.size();
                LazyItemProvider itemProvider2 = new LazyItemProvider(keySelector2, 7, list2);
                ItemKeyProvider keyProvider2 = new ItemKeyProvider(7, list2);
                ItemContent itemContent2 = new ItemContent(list2, (ChatViewModel) obj3, (MutableState) obj2, 2);
                lazyListScope3.u0(size2, itemProvider2, keyProvider2, new ComposableLambdaImpl(802480018, true, itemContent2));
                return unit;
            case 10:
                int intValue = ((Integer) obj).intValue();
                // Prefers the tool call attached to the request and falls back to the captured
                // one.
                ToolCall toolCall = ((ModelRequest) obj4).toolCall;
                if (toolCall == null) {
                    toolCall = (ToolCall) obj2;
                }
                ChatViewModel chatViewModel = (ChatViewModel) obj3;
                LLMModel lLMModel = chatViewModel.activeModel;
                int min;
                // Without an active model the ceiling is the tool call's default token count,
                // capped at 128000.
                if (lLMModel == null) {
                    min = Math.min(128000, toolCall.defaultTokens());
                } else {
                    min = Math.min(128000, toolCall.tokensFor(lLMModel));
                    int maxContext = lLMModel.maxContext();
                    // Caps the output tokens by what is left of the model's context window.
                    if (maxContext > 0) {
                        // A negative input count is treated as zero so it cannot enlarge the
                        // remaining budget.
                        if (intValue <= 0) {
                            intValue = 0;
                        }
                        int remaining = maxContext - intValue;
                        // The remaining budget is raised to at least 1024 before capping; e.g.
                        // window 32000, ceiling 8192: input 30000 gives min(8192, 2000) = 2000,
                        // input 31500 gives min(8192, 1024) = 1024.
                        int limited = Math.min(min, Math.max(remaining, 1024));
                        // Logs only when the window actually lowered the ceiling; a window of zero
                        // or less skips the whole adjustment.
                        if (limited < min) {
                            StringBuilder sb = new StringBuilder("dynamicMaxTokens: ");
                            sb.append(limited);
                            sb.append(" (remaining=");
                            sb.append(remaining);
                            sb.append(", ceiling=");
                            sb.append(min);
                            sb.append(", window=");
                            sb.append(maxContext);
                            sb.append(", input=");
                            sb.append(intValue);
                            sb.append(", model=");
                            sb.append(lLMModel.name);
                            sb.append(")");
                            Log.i("ChatViewModel", sb.toString());
                        }
                        min = limited;
                    }
                }
                return Integer.valueOf(min);
            case 11:
                float floatValue = ((Float) obj).floatValue();
                sJ scrollableState = (sJ) obj3;
                // The sign is +1 when v is true and -1 otherwise; it is applied to the delta going
                // in and again to the consumed amount coming out, so both are compared in the
                // caller's direction.
                float sign = scrollableState.v ? 1.0f : -1.0f;
                float f2 = sign * floatValue;
                CQ0 scrollScope = scrollableState.u;
                // Converts the float delta through h and then e into the packed form the scroll
                // scopes take.
                long delta = scrollScope.e(scrollScope.h(f2));
                CQ0 otherScope = ((zQ0) obj2).a;
                // Runs the delta through the other scope's c with its k value and source 1, then
                // converts what was consumed back to a float.
                float f3 = scrollScope.g(scrollScope.e(otherScope.c(otherScope.k, delta, 1))) * sign;
                // If less was consumed than requested in absolute terms, e.g. 3.0 of 10.0, the
                // captured ba0 receives a cancellation built from this message.
                if (Math.abs(f3) < Math.abs(floatValue)) {
                    String str3 = "Scroll animation cancelled because scroll was not consumed (" + f3 + " < " + floatValue + ")";
                    ((ba0) obj4).a(eP.a(str3, null));
                }
                return unit;
            case 12:
                oS drawScope = (oS) obj;
                ug0 selectionState = (ug0) obj3;
                E91 textLayoutHolder = selectionState.d();
                // Draws nothing when d() yields no text layout.
                if (textLayoutHolder != null) {
                    Sr canvas = drawScope.n0().m();
                    long j4 = ((Q91) selectionState.A.getValue()).a_3;
                    long j5 = ((Q91) selectionState.B.getValue()).a_3;
                    long j6 = selectionState.z;
                    // Only one range is painted: the A range when Q91.c rejects it, else the B
                    // range in a dimmed color, else the captured n91's own range.
                    boolean z4 = !Q91.c(j4);
                    D91 textLayoutData = textLayoutHolder.a_3;
                    Jv0 offsetMapping = (Jv0) obj2;
                    C91 paragraphStyleHolder = textLayoutData.a_3;
                    nc paint = selectionState.y;
                    if (z4) {
                        paint.m(j6);
                        // Both ends pass through the offset mapping first, and nothing is painted
                        // when they map to the same offset.
                        int k = offsetMapping.k(Q91.f(j4));
                        int k2 = offsetMapping.k(Q91.e(j4));
                        if (k != k2) {
                            canvas.k(textLayoutData.i(k, k2), paint);
                        }
                    } else if (!Q91.c(j5)) {
                        long b = paragraphStyleHolder.b.b();
                        // A color value of 16 is replaced by DC.b before the dimmed color is
                        // derived.
                        if (b == 16L) {
                            b = DC.b;
                        }
                        // The paint color is b with its DC.e component scaled by 0.2.
                        paint.m(DC.c(DC.e(b) * 0.2f, b));
                        int k3 = offsetMapping.k(Q91.f(j5));
                        int k4 = offsetMapping.k(Q91.e(j5));
                        if (k3 != k4) {
                            canvas.k(textLayoutData.i(k3, k4), paint);
                        }
                    } else if (!Q91.c(((n91) obj4).b)) {
                        paint.m(j6);
                        long j7 = ((n91) obj4).b;
                        int k5 = offsetMapping.k(Q91.f(j7));
                        int k6 = offsetMapping.k(Q91.e(j7));
                        if (k5 != k6) {
                            canvas.k(textLayoutData.i(k5, k6), paint);
                        }
                    }
                    // Clipping applies only when d() holds on the layout data and the paragraph's
                    // f is not 3; g() is called here and paired with b() in the finally block.
                    boolean z5 = textLayoutData.d() && !bB0.O(paragraphStyleHolder.f, 3);
                    if (z5) {
                        long j8 = textLayoutData.c;
                        // Converts each 32-bit half of c to a float and packs their bits high and
                        // low into one long, which bB0.l pairs with 0L to form the clip rectangle.
                        long clipWidth = Float.floatToRawIntBits((int) (j8 >> 32));
                        KJ0 clipRect = bB0.l(0L, Float.floatToRawIntBits((int) (j8 & 4294967295L)) & 4294967295L | clipWidth << 32);
                        canvas.g();
                        Sr.t(canvas, clipRect);
                    }
                    A01 paragraphStyleHolder2 = paragraphStyleHolder.b.a_3;
                    n81 decorationValue = paragraphStyleHolder2.m;
                    p91 foreground = paragraphStyleHolder2.a_3;
                    // Missing decoration, shadow and draw style fall back to n81.b, CV0.d and
                    // JX.a.
                    n81 decoration = decorationValue == null ? n81.b : decorationValue;
                    CV0 shadowValue = paragraphStyleHolder2.n;
                    CV0 shadow = shadowValue == null ? CV0.d : shadowValue;
                    pS drawStyleValue = paragraphStyleHolder2.p;
                    pS drawStyle = drawStyleValue == null ? JX.a : drawStyleValue;
                    try {
                        mq brush = foreground.c();
                        o91 unspecified = o91.a_3;
                        wr0 textPainter = textLayoutData.b;
                        // With a brush, j draws using foreground.a(), or 1.0 when foreground is
                        // the unspecified o91.a_3; otherwise i draws with foreground.b(), or DC.b
                        // when unspecified.
                        if (brush != null) {
                            wr0.j(textPainter, canvas, brush, foreground != unspecified ? foreground.a() : 1.0f, shadow, decoration, drawStyle);
                        } else {
                            wr0.i(textPainter, canvas, foreground != unspecified ? foreground.b() : DC.b, shadow, decoration, drawStyle);
                        }
                        return unit;
                    } finally {
                        // Pairs the earlier g() so the canvas calls stay balanced even if drawing
                        // throws.
                        if (z5) {
                            canvas.b();
                        }
                    }
                }
                return unit;
            case 13:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "selected");
                boolean isEmpty = list3.isEmpty();
                CrashFreqSaver crashFreqSaver = CrashFreqSaver.INSTANCE;
                y10 action0 = (y10) obj3;
                Activity activity = (Activity) obj4;
                // With no entries selected the flow closes at once and no dialog is shown.
                if (isEmpty) {
                    CrashFreqSaver.closeFlow(action0, activity);
                } else {
                    float f4 = activity.getResources().getDisplayMetrics().density;
                    LinearLayout linearLayout = new LinearLayout(activity);
                    linearLayout.setOrientation(1);
                    // Padding is 8 density-independent pixels converted with the screen density,
                    // e.g. 8 × 2.75 = 22 px after truncation.
                    int i4 = (int) (8 * f4);
                    linearLayout.setPadding(i4, i4, i4, i4);
                    // A one-slot array lets the button actions, created before the dialog exists,
                    // reach it once it is assigned below.
                    final AlertDialog[] alertDialogArr = new AlertDialog[1];
                    // Adds three method buttons, email, share and save, each given the activity,
                    // the selected entries and action0.
                    CrashFreqSaver.addMethodButton(activity, linearLayout, f4, alertDialogArr, R.string.crash_freq_method_email, new CrashMethodAction(activity, list3, action0, 1));
                    CrashFreqSaver.addMethodButton(activity, linearLayout, f4, alertDialogArr, R.string.crash_freq_method_share, new CrashMethodAction(activity, list3, action0, 0));
                    CrashFreqSaver.addMethodButton(activity, linearLayout, f4, alertDialogArr, R.string.crash_freq_method_save, new CallbackTask(15, (C10) obj2, activity, list3, action0, false));
                    // The title shows the number of selected entries; both the dismiss button and
                    // cancelling route through action0 with the activity.
                    AlertDialog create = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.crash_freq_method_title, Integer.valueOf(list3.size()))).setView(linearLayout).setNegativeButton(R.string.crash_freq_dialog_dismiss, new DismissClickListener(action0, 0, activity)).setOnCancelListener(new DismissCancelListener(action0, 0, activity)).create();
                    Intrinsics.checkNotNull(create);
                    CrashFreqSaver.prepareDialog(activity, create);
                    // Filled before show so any button action that reads the array finds the
                    // dialog.
                    alertDialogArr[0] = create;
                    create.show();
                }
                return unit;
            case 14:
                NJ contentBuilder = (NJ) obj;
                Object components = ((X71) obj3).a_3;
                int size3 = ((Collection) components).size();
                // Walks the components by index: e81 and k81 each add one entry, i81 adds the
                // shared yE.a_3 item, and any other type is skipped.
                for (int i5 = 0; i5 < size3; i5++) {
                    W71 boxed = (W71) ((List) components).get(i5);
                    if (boxed instanceof e81) {
                        e81 textComponent = (e81) boxed;
                        Factory factory = new Factory(10, textComponent);
                        // The e81 entry gets a ComposeWrapper only when its c field is nonzero.
                        ComposableLambdaImpl composableLambdaImpl2 = textComponent.c == 0 ? null : new ComposableLambdaImpl(-1930700965, true, new ComposeWrapper(6, textComponent));
                        NJ.b(contentBuilder, factory, composableLambdaImpl2, new Callback(textComponent, 25, (j81) obj2), 6);
                    } else if (boxed instanceof k81) {
                        // k81 entries are added only on API 28 or later and only when a Context
                        // was captured; otherwise they are dropped.
                        if (Build.VERSION.SDK_INT >= 28) {
                            k81 imageComponent = (k81) boxed;
                            Context context2 = (Context) obj4;
                            if (context2 != null) {
                                int i6 = imageComponent.c;
                                TextClassification textClassification = imageComponent.b;
                                // A negative index uses the classification itself, with its icon
                                // if present and a click dispatched through the context; otherwise
                                // the index selects a RemoteAction from getActions().
                                if (i6 < 0) {
                                    Factory factory2 = new Factory(26, textClassification);
                                    Drawable icon = textClassification.getIcon();
                                    ComposableLambdaImpl composableLambdaImpl3 = icon == null ? null : new ComposableLambdaImpl(-1123224187, true, new ComposeWrapper(17, icon));
                                    DispatchedAction dispatchedAction = new DispatchedAction(context2, 18, textClassification);
                                    NJ.b(contentBuilder, factory2, composableLambdaImpl3, dispatchedAction, 6);
                                } else {
                                    RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(i6);
                                    // The first action always gets an icon; later ones only when
                                    // shouldShowIcon() returns true.
                                    boolean z6 = i6 == 0;
                                    Factory factory3 = new Factory(27, remoteAction);
                                    ComposableLambdaImpl composableLambdaImpl4 = (z6 || remoteAction.shouldShowIcon()) ? new ComposableLambdaImpl(-1261173016, true, new ComposeWrapper(18, remoteAction)) : null;
                                    TaskRunnable taskRunnable = new TaskRunnable(26, remoteAction);
                                    NJ.b(contentBuilder, factory3, composableLambdaImpl4, taskRunnable, 6);
                                }
                            }
                        }
                    } else if (boxed instanceof i81) {
                        ComposableLambdaImpl composableLambdaImpl5 = yE.a_3;
                        contentBuilder.a_3.add(composableLambdaImpl5);
                    }
                }
                return unit;
            case 15:
                oD0 hitNode = (oD0) obj;
                Bg1 velocityTracker = (Bg1) obj3;
                // Feeds the hit node into the tracker before its velocity is read, and b() is
                // called after reading.
                NodePropertyUpdater.o(velocityTracker, hitNode, 0L);
                u41 viewNode = (u41) obj4;
                // The view node's maximum velocity is used as the limit for both axes.
                float maxVelocity = dP.E(viewNode).F.d();
                long velocity = velocityTracker.a(aC0.h(maxVelocity, maxVelocity));
                velocityTracker.b();
                PS0 dragState = ((HR) obj2).z;
                if (dragState != null) {
                    PR pointerState = eS.a_3;
                    // NaN components become 0 before the velocity goes to the HR's z, and nothing
                    // is sent when z is null.
                    long h2 = aC0.h(Float.isNaN(yg1.b(velocity)) ? 0.0f : yg1.b(velocity), Float.isNaN(yg1.c(velocity)) ? 0.0f : yg1.c(velocity));
                    dragState.i(new hR(h2));
                }
                return unit;
            case 16:
                Uri uri = (Uri) obj;
                // A null uri does nothing; otherwise a UriLoader is launched through Kq.w on the
                // captured IK with rO.h as context.
                if (uri != null) {
                    CO sharedDispatcher = sQ.a_3;
                    rO ioContext = rO.h;
                    UriLoader uriLoader = new UriLoader((Context) obj4, uri, (Repository) obj2, null);
                    Kq.w((IK) obj3, ioContext, null, uriLoader, 2);
                }
                return unit;
            case 17:
                Hv0 timestamp = (Hv0) obj;
                dA0 layoutState = (dA0) obj3;
                // Above 1.0 the value resets to 1.0 and the two other dA0 values to 0; at or below
                // 1.0 it is set to 2.5.
                if (layoutState.g() > 1.0f) {
                    layoutState.i(1.0f);
                    ((dA0) obj4).i(0.0f);
                    ((dA0) obj2).i(0.0f);
                } else {
                    layoutState.i(2.5f);
                }
                return unit;
            case 18:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "key");
                // The key is prefixed with $$ before it is combined with the current text.
                String concat = "$$".concat(str4);
                MutableState mutableState2 = (MutableState) obj4;
                // Non-empty current text is first passed through Y21.T0 and then w90.G.
                if (((String) mutableState2.getValue()).length() != 0) {
                    w90.G(Y21.T0((String) mutableState2.getValue()));
                }
                // The state becomes CompositeKeyHashes.f of the current text and the prefixed key,
                // then the other two states reset to null and false.
                mutableState2.setValue(CompositeKeyHashes.f((String) mutableState2.getValue(), concat));
                ((MutableState) obj3).setValue(null);
                ((MutableState) obj2).setValue(Boolean.FALSE);
                return unit;
            case 19:
                // Rounds the incoming float with nl0.W and clamps it between 0 and wC.G0(options).
                int rounded = nl0.W(((Float) obj).floatValue());
                List options = (List) obj3;
                int coerce = tB0.t(rounded, 0, wC.G0(options));
                List emptyList = ip0.a_3;
                MutableState mutableState3 = (MutableState) obj4;
                // Only a changed index updates the state and reports the chosen option's key, so
                // repeating the same index does not call the callback again.
                if (coerce != ((Number) mutableState3.getValue()).intValue()) {
                    mutableState3.setValue(Integer.valueOf(coerce));
                    ((Function1) obj2).invoke(((CheckButtonOption) options.get(coerce)).key);
                }
                return unit;
            case 20:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                ThemeListener themeListener = new ThemeListener((Context) obj2, 1, (MutableState) obj4);
                ah0 lifecycleSource = (ah0) obj3;
                // Registers a ThemeListener on the lifecycle from g() and returns a CleanupTask
                // holding both the source and the listener.
                lifecycleSource.g().a(themeListener);
                return new CleanupTask(lifecycleSource, 10, themeListener);
            case 21:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    // Only folders from the external storage documents provider are accepted; any
                    // other authority shows a toast and stores nothing.
                    boolean isExternalStorage = Intrinsics.areEqual(uri2.getAuthority(), "com.android.externalstorage.documents");
                    Context context3 = (Context) obj3;
                    if (!isExternalStorage) {
                        Toast.makeText(context3, context3.getString(R.string.mount_only_on_device_supported), 1).show();
                    } else {
                        Intrinsics.checkNotNullParameter(context3, "context");
                        Object persisted;
                        try {
                            // Flag 3 asks for both read and write persistable access
                            // (FLAG_GRANT_READ_URI_PERMISSION | FLAG_GRANT_WRITE_URI_PERMISSION).
                            context3.getContentResolver().takePersistableUriPermission(uri2, 3);
                            persisted = Boolean.TRUE;
                        } catch (Throwable th3) {
                            persisted = aC0.p(th3);
                        }
                        // A failure wrapped as AL0 counts as false, and only a persisted grant
                        // stores the uri and a mount name.
                        if (((Boolean) (persisted instanceof AL0 ? Boolean.FALSE : persisted)).booleanValue()) {
                            ((MutableState) obj2).setValue(uri2);
                            Object treeDocumentId;
                            try {
                                treeDocumentId = DocumentsContract.getTreeDocumentId(uri2);
                            } catch (Throwable th4) {
                                treeDocumentId = aC0.p(th4);
                            }
                            // A failed tree id lookup is treated as an empty id rather than
                            // aborting.
                            String str5 = (String) (treeDocumentId instanceof AL0 ? null : treeDocumentId);
                            if (str5 == null) {
                                str5 = "";
                            }
                            // Splits the part of the id chosen by j1 around ':' on '/' and keeps
                            // only non-empty segments; with none left the name is mount.
                            Iterable segments = Y21.f1(Y21.j1(':', str5, str5), new char[]{'/'}, 0, 6);
                            ArrayList arrayList = new ArrayList();
                            for (Object next : segments) {
                                if (((String) next).length() > 0) {
                                    arrayList.add(next);
                                }
                            }
                            // Prefers the package folder under Android/data, else the last path segment.
                            String mountName;
                            if (arrayList.isEmpty()) {
                                mountName = "mount";
                            } else {
                                // E.g. [Android, data, pkg.name, files] picks pkg.name, while
                                // [Download, books] or Android without a following data picks the
                                // last segment; each choice passes through iM.Z.
                                int indexOf = arrayList.indexOf("Android");
                                if (indexOf >= 0) {
                                    int packageIndex = indexOf + 2;
                                    if (packageIndex < arrayList.size() && Intrinsics.areEqual(arrayList.get(indexOf + 1), "data")) {
                                        mountName = iM.Z((String) arrayList.get(packageIndex));
                                    } else {
                                        mountName = iM.Z((String) vC.k1(arrayList));
                                    }
                                } else {
                                    mountName = iM.Z((String) vC.k1(arrayList));
                                }
                            }
                            ((MutableState) obj4).setValue(mountName);
                        }
                    }
                }
                return unit;
            case 22:
                tR0 textChange = (tR0) obj;
                // Passes the full range, from 0 to the current text length, to zr0.n.
                int length = textChange.f.a_3.a_3.b.length();
                zr0.n((Or0) obj4, (yR0) obj2, textChange, 0, length);
                return unit;
            case 23:
                Bf0 lazyListScope4 = (Bf0) obj;
                Intrinsics.checkNotNullParameter(lazyListScope4, "$this$LazyColumn");
                // For each group in the map's insertion order, adds a header item keyed header_
                // plus the group key, then one item per model in that group.
                for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) obj3).entrySet()) {
                    String str6 = (String) entry.getKey();
                    List list5 = (List) entry.getValue();
                    Iterator it2 = ((ModelState) ((MutableState) obj4).getValue()).models.iterator();
                    Object found = null;
                    // Linear search for the provider whose id equals the group key; if none
                    // matches, null goes to HeaderContent.
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (Intrinsics.areEqual(((ProviderInstance) next2).id, str6)) {
                            found = next2;
                            break;
                        }
                    }
                    ProviderInstance providerInstance = (ProviderInstance) found;
                    String l2 = TextFormat.concat("header_", str6);
                    HeaderContent headerContent = new HeaderContent(providerInstance, 14, str6);
                    ComposableLambdaImpl composableLambdaImpl6 = new ComposableLambdaImpl(-1544320192, true, headerContent);
                    Bf0.t0(lazyListScope4, l2, composableLambdaImpl6, 2);
                    EntryKeySelector keySelector3 = new EntryKeySelector(5);
                    int size4 = list5.size();
                    lazyListScope4.u0(size4, new LazyItemProvider(keySelector3, 27, list5), new ItemKeyProvider(19, list5), new ComposableLambdaImpl(802480018, true, new ListItemContent(list5, (ModelList) obj2, 1)));
                }
                return unit;
            case 24:
                WJ continuation = (WJ) obj;
                ModelRepository modelRepository = (ModelRepository) obj4;
                // Returns whatever saveList returns for the captured repository, id, list and
                // continuation.
                return ModelRepositoryKt.saveList(modelRepository, (String) obj3, (ArrayList) obj2, continuation);
            case 25:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                Set providerKeys = ProviderCatalog.keys;
                ((MutableState) obj4).setValue(Boolean.valueOf(booleanValue2));
                ProviderInstance providerInstance2 = (ProviderInstance) obj2;
                ProviderInstance copy$default = ProviderInstance.copy$default(providerInstance2, null, booleanValue2, null, false, null, false, null, null, false, 8175);
                ((ModelRepository) obj3).updateProvider(copy$default);
                AppLogger appLogger = AppLogger.INSTANCE;
                StringBuilder sb2 = new StringBuilder("Set enabled=");
                sb2.append(booleanValue2);
                sb2.append(" for ");
                TextFormat.log(sb2, providerInstance2.id, appLogger, "ProviderDetail");
                return unit;
            case 26:
                AK0 timeSource = (AK0) obj;
                Intrinsics.checkNotNullParameter(timeSource, "item");
                long j9 = timeSource.b();
                // Builds the item rectangle from the high and low 32-bit halves of b() together
                // with c().
                KJ0 l3 = bB0.l(TN.j((int) (j9 >> 32), (int) (j9 & 4294967295L)), dP.I(timeSource.c()));
                BK0 clickableNode = (BK0) obj3;
                // True only when i accepts the captured and item rectangles, r contains the item's
                // a_3.l, and the captured predicate accepts the item; evaluation short-circuits in
                // that order.
                return Boolean.valueOf(((Boolean) clickableNode.i.invoke((KJ0) obj4, l3)).booleanValue()
                        && clickableNode.r.contains(timeSource.a_3.l)
                        && ((Boolean) ((Function1) obj2).invoke(timeSource)).booleanValue());
            case 27:
                String str7 = (String) obj;
                // Clears the state flag, then calls onSaved on the view model, then passes the
                // saved name to the callback.
                Intrinsics.checkNotNullParameter(str7, "savedName");
                ((MutableState) obj4).setValue(Boolean.FALSE);
                ((ProviderFormViewModel) obj3).onSaved();
                ((Function1) obj2).invoke(str7);
                return unit;
            case 28:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                PN0 fieldBinding = (PN0) obj3;
                // Rejects a key already present in g, so each key is bound at most once; otherwise
                // it is removed from f and added to g.
                if (fieldBinding.g.b(obj4)) {
                    throw new IllegalArgumentException(("Key " + obj4 + " was used multiple times ").toString());
                }
                fieldBinding.f.remove(obj4);
                gs0 bindingMap = fieldBinding.g;
                UN0 bindingEntry = (UN0) obj2;
                bindingMap.m(obj4, bindingEntry);
                // Returns a DisposableHandle with tag 6 over the binding, the key and the entry.
                return new DisposableHandle(fieldBinding, obj4, bindingEntry, 6);
            default:
                oD0 hitNode2 = (oD0) obj;
                // Any kind outside 0–28: when the br0 check accepts the node's c with the cache
                // key, a() is called on the node and f is set on the captured MJ0.
                long changeId = hitNode2.c;
                AR0 cacheKey = (AR0) obj4;
                if (((br0) obj3).d(changeId, cacheKey)) {
                    hitNode2.a();
                    ((MJ0) obj2).f = true;
                }
                return unit;
        }
    }

    /**
     * Kind 11 only: the scrollable state goes to captured2, the ba0 to captured1 and the context
     * to captured3, matching that case's casts.
     */
    public SwitchLambda(sJ scrollableState, qf1 qf, ba0 job, zQ0 scrollContext) {
        this.kind = 11;
        this.captured2 = scrollableState;
        this.captured1 = job;
        this.captured3 = scrollContext;
    }

    /**
     * Kind 7 only: the Long goes to captured1, the style to captured3 and the string to captured2,
     * matching that case's casts.
     */
    public SwitchLambda(Long l, TextStyle textStyle, String str) {
        this.kind = 7;
        this.captured1 = l;
        this.captured3 = textStyle;
        this.captured2 = str;
    }

    /**
     * The state holder goes to captured1, which invoke reads as obj4; obj and obj2 fill captured2
     * and captured3.
     */
    public SwitchLambda(Object obj, Object obj2, MutableState mutableState, int i) {
        this.kind = i;
        this.captured2 = obj;
        this.captured3 = obj2;
        this.captured1 = mutableState;
    }

    /**
     * Unlike the constructor above, the second argument goes to captured1 and the third to
     * captured3.
     */
    public SwitchLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.captured2 = obj;
        this.captured1 = obj2;
        this.captured3 = obj3;
    }
}
