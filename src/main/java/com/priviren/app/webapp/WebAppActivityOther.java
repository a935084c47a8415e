// Members of WebAppActivity (com/priviren/app/webapp/WebAppActivity.java) that wait for files still out of the build.
// They belong to WebAppActivity and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - onCreate and loadPage (the shortcut's page or the fallback page): WebAppContentLambda (the fallback page's content,
//   missing), ActivityContent, LoadWebAppShortcutRoutine.kt (which names loadPage showFallback, TAG logTag and shareFile
//   sourceFile), WebAppBackHandler.java, the window insets joins below;
// - ShowWebView and ShowActionButtons (the WebView page and its button row): SettingsComposable.java, MultiActionLambda.kt,
//   ActionInvoker4.java, ComposableAction.java, ScopeState.kt, EmptyModifier.java, IntrinsicMeasurePolicy.java, the missing
//   ChromeVisibilityRoutine, SystemInsets, Transitions, ActionButtonIcons, BooleanLambdas, and the composer joins;
// - setSystemBarStyle and onResume (which reapplies it): InsetsPolicy, InsetsPolicyApi35/Api30/Legacy and SpeechAdapter,
//   an inlined androidx WindowInsetsControllerCompat whose Impl classes are not public, with the specialised members
//   reset/setLevel/clear.
package com.priviren.app.webapp;
import androidx.compose.ui.platform.CompositionLocalsKt;
import com.priviren.app.compose.DpCalls;

import app.core.BooleanLambdas;
import app.core.EnterAnimation;
import app.core.CornerRadii;
import app.core.ComposeNodeSetters;
import kotlin.jvm.functions.Function2;
import app.core.ComposerUtils;
import app.core.ComposeUtils;
import app.core.AppUtilsKt2;
import app.core.ThemeDefaults2;
import app.core.SettingsComposable;
import app.core.RememberHelper;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import app.core.BackupUtils;
import app.core.Thunk;
import app.core.ExitAnimation;
import app.core.Color2;
import app.core.ChromeVisibilityRoutine;
import app.core.Strings;
import app.core.UnaryFunction;
import androidx.compose.runtime.Composer;
import app.core.CoroutineLauncher;
import kotlin.jvm.functions.Function2;
import app.core.IntrinsicMeasurePolicy;
import app.core.FileUtils;
import app.core.AppServices3;
import app.core.LoadWebAppShortcutRoutine;
import app.core.SpeechAdapter;
import app.core.MultiActionLambda;
import app.core.ScopeState;
import app.core.LayoutTokens;
import app.core.WebAppContentLambda;
import app.core.ComposeSupport;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.AppHelpers;
import androidx.compose.runtime.CompositionLocalMap;
import app.core.StringUtils;
import app.core.ComposableAction;
import app.core.ActionButtonIcons;
import app.core.AppUtils4;
import app.core.HostActivity;
import app.core.ActivityContent;
import app.core.ActionParser;
import app.core.WindowInsetsSetup;
import app.core.Logger3;
import app.core.InsetsPolicyLegacy;
import app.core.InsetsPolicyApi30;
import app.core.InsetsPolicyApi35;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.core.SystemInsets;
import androidx.compose.ui.Modifier;
import app.core.ComposableScaffold;
import app.core.InsetsPolicy;
import app.core.AppHelpers5;
import app.core.ActionInvoker4;
import app.core.AlignmentValues;
import androidx.compose.ui.Modifier;
import app.core.Updater;
import app.core.BoxLayouts;
import androidx.compose.ui.unit.Density;
import app.core.WebAppBackHandler;
import app.core.Transitions;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebView;

import com.priviren.app.compose.UiCalls;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.WeakHashMap;
import androidx.compose.runtime.ScopeUpdateScope;

public abstract class WebAppActivityOther extends HostActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // edge-to-edge with transparent status/nav bars
        WindowInsetsSetup.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SpeechAdapter adapter = new SpeechAdapter(decorView);
        int sdk = Build.VERSION.SDK_INT;
        InsetsPolicy insets;
        // The insets policy is chosen by API level: 35 and up, 30 to 34, and below 30.
        if (sdk >= 35) {
            insets = new InsetsPolicyApi35(window, adapter);
        } else if (sdk >= 30) {
            insets = new InsetsPolicyApi30(window, adapter);
        } else {
            insets = new InsetsPolicyLegacy(window, adapter);
        }
        insets.setLightStatusBars(false);
        insets.setLightNavigationBars(false);
        // This starts in the cleared state; onResume reapplies the style from statusBarLight.
        setSystemBarStyle(false);

        getBackDispatcher().addCallback(this, new WebAppBackHandler(this));

        // When launched with a shortcut id, load that WebApp first
        String shortcutId = getIntent() != null ? getIntent().getStringExtra("webapp_shortcut_id") : null;
        if (shortcutId != null && !StringUtils.isBlank(shortcutId)) {
            CoroutineLauncher.launch(ComposableScaffold.lifecycleScope(this), null, null, new LoadWebAppShortcutRoutine(this, shortcutId, null), 3);
        } else {
            loadPage(null);
        }
    }

    /**
     * An existing WebView is stopped, detached from its parent and destroyed before being dropped,
     * so that a new content tree can create a fresh one without the old view still attached or
     * loading.
     */
    public final void loadPage(String htmlContent) {
        if (webView != null) {
            webView.stopLoading();
            ViewParent parent = webView.getParent();
            ViewGroup vg = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (vg != null) vg.removeView(webView);
            webView.destroy();
        }
        webView = null;

        WebAppContentLambda content = new WebAppContentLambda(this, htmlContent, 1);
        // This replaces the whole Compose content of the activity. htmlContent may be null.
        ActivityContent.setContent(this, new ComposableLambdaImpl(-1415551134, true, content));
    }

    public final void ShowWebView(File localFile, boolean showChrome, UnaryFunction onWebLoaded, Thunk onCloseClick, UnaryFunction onProgressUpdate, Composer composer, int $changed) {
        composer.startRestartGroup(96603532);
        int $changed_ = $changed;
        // If the caller left a slot at zero, it is filled here by comparing with the remembered
        // argument: 4 shifted into the slot means changed, 2 means unchanged. For example, slot 4
        // (onProgressUpdate) becomes 16384 or 8192.
        if (($changed & 6) == 0) $changed_ |= (composer.changed(localFile) ? 4 : 2);
        if (($changed & 0x30) == 0) $changed_ |= (composer.changed(showChrome) ? 32 : 16);
        if (($changed & 0x180) == 0) $changed_ |= (composer.changed(onWebLoaded) ? 256 : 128);
        if (($changed & 0xc00) == 0) $changed_ |= (composer.changed(onCloseClick) ? 2048 : 1024);
        if (($changed & 0x6000) == 0) $changed_ |= (composer.changed(onProgressUpdate) ? 16384 : 8192);
        if (($changed & 0x30000) == 0) $changed_ |= (composer.changed(this) ? 131072 : 65536);
        // skip when no parameter changed
        if ((0x12493 & $changed_) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(-519902450);
            Object local = composer.rememberedValue();
            AppServices3 empty = ThemeDefaults2.defaultSpacing;
            // The remembered value is compared with this sentinel to detect a slot that holds
            // nothing yet. The value comes from showChrome only at that point, so later showChrome
            // values do not reach this state.
            if (local == empty) { local = Strings.rememberBooleanState(showChrome, composer); }
            final MutableState isPageLoaded$delegate = (MutableState) local;
            // Remembered slots are matched by call position, so these four reads must keep this
            // order and count across compositions.
            Object local1 = BackupUtils.writeAndRead(-519899999, composer, false);
            if (local1 == empty) { local1 = ComposeSupport.mutableStateOf(Boolean.TRUE); composer.updateRememberedValue(local1); }
            final MutableState showChromeButtons$delegate = (MutableState) local1;
            Object local2 = BackupUtils.writeAndRead(-519893666, composer, false);
            if (local2 == empty) { local2 = ComposerUtils.rememberIntState(0, composer); }
            final MutableState webPageUrl$delegate = (MutableState) local2;
            Object local3 = BackupUtils.writeAndRead(-519891765, composer, false);
            if (local3 == empty) { local3 = ComposeSupport.mutableStateOf(null); composer.updateRememberedValue(local3); }
            final MutableState webViewRef$delegate = (MutableState) local3;
            composer.endReplaceGroup();
            final Boolean chromeVisible = (Boolean) showChromeButtons$delegate.getValue();
            final Integer progress = readInt(webPageUrl$delegate);
            composer.startReplaceGroup(-519888442);
            Object chromeRoutine = composer.rememberedValue();
            if (chromeRoutine == empty) {
                chromeRoutine = new ChromeVisibilityRoutine(showChromeButtons$delegate, null);
                composer.updateRememberedValue(chromeRoutine);
            }
            final Function2 effect = (Function2) chromeRoutine;
            composer.endReplaceGroup();
            // The routine is remembered once, and the effect restarts whenever chromeVisible or
            // the int held in webPageUrl$delegate changes.
            CoroutineLauncher.launchedEffect(chromeVisible, progress, effect, composer);
            Modifier.Companion webViewModifier = Modifier.Companion;
            androidx.compose.ui.Modifier webViewModifier2 = c.c;
            Modifier webViewModifier3 = a_2.b(webViewModifier2, Color2.base, ActionParser.defaultShape);
            IntrinsicMeasurePolicy measurePolicy = BoxLayouts.measurePolicy(LayoutTokens.boxContentAlignment, false);
            int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentComposer = composer.getCurrentCompositionLocalMap();
            Modifier applyModifier = ComposeUtils.materializeModifier(composer, webViewModifier3);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNodeSetters.nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNodeSetters.setCompositionLocalMap, currentComposer);
            Function2 applyKeyHash = ComposeNodeSetters.setCompositeKeyHash;
            // The key hash is written only to a new node or when it differs from the stored one,
            // which avoids a redundant write on each recomposition.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                ComposerUtils.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, applyKeyHash);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, applyModifier);
            BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            composer.startReplaceGroup(-13906600);
            // Masking with 0xe000 isolates the onProgressUpdate slot, and 16384 is its "changed"
            // value. The WebView factory lambda is rebuilt when that callback, this activity or
            // localFile changes; otherwise the remembered one is reused.
            boolean changed = ($changed_ & 0xe000) == 16384 | (composer.changed(this) | composer.changed(localFile));
            Object update = composer.rememberedValue();
            if (changed || update == empty) {
                MultiActionLambda bridge = new MultiActionLambda(this, localFile, onProgressUpdate, showChromeButtons$delegate, webPageUrl$delegate, webViewRef$delegate, 11);
                composer.updateRememberedValue(bridge);
                update = bridge;
            }
            UnaryFunction factory = (UnaryFunction) update;
            composer.endReplaceGroup();
            // 48 marks the modifier argument's slot as both changed and unchanged, which means
            // static.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, webViewModifier2, null, composer, 48, 4);

            WeakHashMap viewHolders = SystemInsets.viewHolders;
            SystemInsets rootInsets = AppHelpers5.currentInsets(composer);
            Density density2 = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            float density = DpCalls.toDp(density2, rootInsets.statusBars.getTop(density2));
            // This is the status-bar top inset converted to dp plus 12. For example, a 24 dp inset
            // gives 36, which is then applied as top padding of the button overlay.
            final float navBarPadding = density + 12; // inset height plus 12.dp spacing

            final boolean show = (Boolean) showChromeButtons$delegate.getValue();
            // The buttons fade in over 220 ms and fade out over 300 ms.
            EnterAnimation enter = Transitions.fadeIn(ActionParser.tween(220, 0, null, 6), 0.0f, 2);

            ExitAnimation exit = Transitions.fadeOut(ActionParser.tween(300, 0, null, 6), 2);

            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(show,
                    UiCalls.padding(boxScope.align(webViewModifier, LayoutTokens.overlayAlignment), 0.0f, navBarPadding, 0.0f, 0.0f, 13),
                    enter, exit,
                    null, ActionParser.composableLambda(1710399086, new SettingsComposable(this, onCloseClick, onWebLoaded, context, localFile, isPageLoaded$delegate, showChromeButtons$delegate, webPageUrl$delegate, webViewRef$delegate, 8), composer), composer, 200064, 16);

            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives the caller's original $changed, not $changed_, so that a
            // recomposition compares every argument afresh.
            endRestartGroup.updateScope(new ActionInvoker4(this, localFile, showChrome, onWebLoaded, onCloseClick, onProgressUpdate, $changed));
        }
    }

    // ─── Button row ────────────────────────────────────────────────────

    public final void ShowActionButtons(boolean urlLoaded, Thunk onClose, Thunk onShare, Thunk onShowControls, Thunk onHideControls, Thunk onFullScreen, Composer composer, int $changed) {
        composer.startRestartGroup(-1026590644);
        int $changed_ = $changed;
        if (($changed & 6) == 0) $changed_ |= (composer.changed(urlLoaded) ? 4 : 2);
        if (($changed & 0x30) == 0) $changed_ |= (composer.changed(onClose) ? 32 : 16);
        if (($changed & 0x180) == 0) $changed_ |= (composer.changed(onShare) ? 256 : 128);
        if (($changed & 0xc00) == 0) $changed_ |= (composer.changed(onShowControls) ? 2048 : 1024);
        if (($changed & 0x6000) == 0) $changed_ |= (composer.changed(onHideControls) ? 16384 : 8192);
        if (($changed & 0x30000) == 0) $changed_ |= (composer.changed(onFullScreen) ? 131072 : 65536);

        // skip when no parameter changed
        if ((0x12493 & $changed_) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion row = Modifier.Companion;
            // The row background is the base colour at 55% alpha with 28-unit rounded corners.
            Modifier rowStyled = a_2.b(row, Color2.withAlpha(Color2.base, 0.55F), CornerRadii.uniform(28));
            Modifier rowPadded = UiCalls.padding(rowStyled, 4, 2);
            MeasurePolicy rowMeasure = RememberHelper.rememberCachedValue(AlignmentValues.spacedBy(0), LayoutTokens.centerVertically, composer, 54);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposeUtils.materializeModifier(composer, rowPadded);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeNodeSetters.nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rowMeasure);
            Updater.set(composer, ComposeNodeSetters.setCompositionLocalMap, node);
            Function2 apply = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hash)) {
                ComposerUtils.applyCompositeKeyHash(hash, composer, hash, apply);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, rowModifier);

            // Each shift moves one parameter's slot down to slot 0 for ClickableBox. For example,
            // onClose sits at bits 4-6, so ">> 3 & 14" turns an unchanged 16 into 2. The buttons
            // are placed in a different order from the parameters, so each shift must stay tied to
            // its own parameter. 0x30000 marks the icon argument as static.
            AppUtils4.ClickableBox(onClose, null, false, null, null,
                    ActionButtonIcons.closeIcon, composer, (($changed_ >> 3) & 14) | 0x30000, 30);
            AppUtils4.ClickableBox(onFullScreen, null, false, null, null,
                    ActionButtonIcons.fullScreenIcon, composer, (($changed_ >> 15) & 14) | 0x30000, 30);
            AppUtils4.ClickableBox(onShare, null, false, null, null,
                    ActionParser.composableLambda(-2122703821, new BooleanLambdas(urlLoaded, 19), composer), composer,
                    (($changed_ >> 6) & 14) | 0x30000, 30);
            AppUtils4.ClickableBox(onHideControls, null, false, null, null,
                    ActionButtonIcons.hideControlsIcon, composer, (($changed_ >> 12) & 14) | 0x30000, 30);
            AppUtils4.ClickableBox(onShowControls, null, false, null, null,
                    ActionButtonIcons.showControlsIcon, composer, (($changed_ >> 9) & 14) | 0x30000, 30);

            composer.endNode();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableAction(this, urlLoaded, onClose, onShare, onShowControls, onHideControls, onFullScreen, $changed));
        }
    }

    // ─── Fullscreen ────────────────────────────────────────────────────

    public final void setSystemBarStyle(boolean isLight) {
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SpeechAdapter adapter = new SpeechAdapter(decorView);
        int sdk = Build.VERSION.SDK_INT;
        InsetsPolicy insets;
        if (sdk >= 35) {
            insets = new InsetsPolicyApi35(window, adapter);
        } else if (sdk >= 30) {
            insets = new InsetsPolicyApi30(window, adapter);
        } else {
            insets = new InsetsPolicyLegacy(window, adapter);
        }
        if (isLight) {
            insets.reset();
            insets.setLevel(7);
        } else {
            insets.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The bar style is reapplied on every resume because onCreate resets it to cleared.
        setSystemBarStyle(statusBarLight);
    }

}
