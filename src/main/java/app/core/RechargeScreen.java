/*
 * Draws the body of a recharge card inside a settings column. It shows a balance block with a
 * wallet icon, three RechargeHeader sections, an optional status line, an optional error row, the
 * main action button, and then either a cancel-waiting link or a spacer. Every value it reads
 * comes from the fields set by the constructor, and the mutable states among them drive
 * recomposition. Layout nodes are emitted by hand through the Composer, each opened by startNode
 * and closed by a matching endNode, and conditional content sits in replace groups with fixed
 * keys. The refresh, submit and cancel tap handlers are kept in remembered slots and rebuilt only
 * when their keyed inputs change.
 */
package app.core;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Brush;
import com.priviren.app.compose.UiCalls;

/**
 * Takes the shape of a three-argument function so it can serve as column content; invoke casts its
 * arguments to the ColumnScope receiver, the Composer and the change-flag int.
 */
public final class RechargeScreen implements TripleFunction {
    /**
     * Optional status line. When non-null it is drawn under the headers, in the warning colour for
     * RechargeMode.DISABLED and in the accent colour otherwise.
     */
    public final String statusText;
    /**
     * When true, the button gets the gradient fill, foreground-coloured text and the trailing
     * arrow, and the value is handed to its clickable. When false, the button gets a solid
     * disabledFill and muted text.
     */
    public final boolean isDisabled;
    /**
     * Captured by the submit action; a change to it rebuilds that action.
     */
    public final Double amount;
    public final RechargeState rechargeState;
    /**
     * Coroutine scope handed to the refresh and submit actions, and one of the keys that rebuild
     * them.
     */
    public final CoroutineScope navigator;
    public final Context context;
    public final ProviderInstance scope;
    /**
     * Boolean state: false shows the not-logged-in balance text and the clickable login hint.
     */
    public final State isLoggedIn;
    public final String orderId;
    public final RechargeMode mode;
    public final Thunk onClick;
    /**
     * Holds a UiState; only a QuotaLoaded value yields a numeric balance.
     */
    public final MutableState orderState;
    public final MutableState historyState;
    public final MutableState pointsState;
    public final MutableState refreshState;
    public final MutableState errorState;
    public final MutableState isLoading;
    /**
     * Read as a nullable String; the inline refresh link appears only when it is non-null.
     */
    public final MutableState isRefreshing;
    /**
     * Boolean state. While true, the button shows progress text and the inline refresh link is
     * hidden.
     */
    public final MutableState isSubmitting;
    public final MutableState amountState;
    /**
     * Holds a Job or null. A non-null job during a submit switches the button label and brings up
     * the cancel link.
     */
    public final MutableState paymentPending;
    /**
     * Button label used when nothing is submitting; a null value falls further back to the
     * enter-amount prompt.
     */
    public final String hint;

    /**
     * Stores each argument unchanged in the matching field and validates nothing.
     */
    public RechargeScreen(String str, boolean z, Double d, RechargeState rechargeState, CoroutineScope taskScope, Context context, ProviderInstance providerInstance, State mutableState2, String str2, RechargeMode rechargeMode, Thunk thunk, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MutableState mutableState210, MutableState mutableState211, String str3) {
        this.statusText = str;
        this.isDisabled = z;
        this.amount = d;
        this.rechargeState = rechargeState;
        this.navigator = taskScope;
        this.context = context;
        this.scope = providerInstance;
        this.isLoggedIn = mutableState2;
        this.orderId = str2;
        this.mode = rechargeMode;
        this.onClick = thunk;
        this.orderState = mutableState22;
        this.historyState = mutableState23;
        this.pointsState = mutableState24;
        this.refreshState = mutableState25;
        this.errorState = mutableState26;
        this.isLoading = mutableState27;
        this.isRefreshing = mutableState28;
        this.isSubmitting = mutableState29;
        this.amountState = mutableState210;
        this.paymentPending = mutableState211;
        this.hint = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterNotNull(cardScope, "$this$SettingsScaffold");
        // When the change flags report unchanged inputs and the composer allows skipping, nothing
        // is emitted and the previous output is kept.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier2M = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
            // Shared sizes: 16 and 12 are reused for the card padding, the 12-wide spacer and the
            // button padding.
            float f = 16;
            float f5 = 12;
            Modifier modifier2O = UiCalls.padding(modifier2M, f, f5);
            // Card modifier: full width, 16 and 12 outer padding, withTint with a uniform radius
            // of 20, the highlight brush as background, then 16 inner padding.
            Modifier modifier2A = UiCalls.padding(androidx.compose.foundation.BackgroundKt.background(ComposeLayoutHelper.withTint(modifier2O, CornerRadii.uniform((float) 20)), RechargeScreenKt.highlightBrush, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F), f);
            Arrangement.Vertical arrangementEdge = AlignmentValues.columnArrangement;
            Alignment.Horizontal horizontalAlignment = LayoutTokens.columnAlignment;
            // Outer column node for the card. It stays open until the last of the three endNode
            // calls after the balance block.
            MeasurePolicy measureResultA = LayoutFactory.columnPolicy(arrangementEdge, horizontalAlignment, composer, 0);
            // Hash of the current composition position. It is written to the node only while
            // inserting or when it differs from the remembered value, so unchanged nodes are not
            // updated again.
            int i = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeL = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped = ComposeLayoutHelper.rememberModifierScoped(composer, modifier2A);
            ComposeHelpers.INSTANCE.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.NODE_FACTORY;
            // Reuses the existing node on recomposition and creates one through NODE_FACTORY only
            // while inserting new content.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            // The four setters are looked up once and reused for every node emitted in this card.
            Function2 nodeSetter = ComposeNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, nodeSetter, measureResultA);
            Function2 nodeSetter2 = ComposeNodeSetters.SET_LOCALS;
            NodeUpdater.set(composer, nodeSetter2, composerNodeL);
            Function2 nodeSetter3 = ComposeNodeSetters.SET_KEY_HASH;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                ComposerUtils.applyKeyHash(i, composer, i, nodeSetter3);
            }
            Function2 nodeSetter4 = ComposeNodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, nodeSetter4, modifier2RememberModifierScoped);
            Alignment.Vertical alignmentVertical = LayoutTokens.rowAlignment;
            Arrangement.Horizontal appUtils7 = AlignmentValues.rowArrangement;
            // Row that holds the icon box, a 12-wide spacer and the balance column.
            MeasurePolicy columnMeasureRememberCachedValue = RememberHelper.rememberCachedValue(appUtils7, alignmentVertical, composer, 48);
            int i3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeL2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped2 = ComposeLayoutHelper.rememberModifierScoped(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, nodeSetter, columnMeasureRememberCachedValue);
            NodeUpdater.set(composer, nodeSetter2, composerNodeL2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i3))) {
                ComposerUtils.applyKeyHash(i3, composer, i3, nodeSetter3);
            }
            NodeUpdater.set(composer, nodeSetter4, modifier2RememberModifierScoped2);
            // 44-sized box with a uniform radius of 14 and the foreground colour at 75% alpha,
            // behind a 24-sized wallet icon in the accent colour.
            Modifier modifier2CE = UiCalls.background(ComposeLayoutHelper.withTint(UiCalls.size(companion, 44), CornerRadii.uniform((float) 14)), Color2.withAlpha(Color2.FOREGROUND, 0.75f), ActionParser.rectangleShape);
            MeasurePolicy intrinsicMeasurePolicyD = BoxPolicies.boxPolicy(LayoutTokens.boxAlignment, false);
            int i8 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeL3 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped3 = ComposeLayoutHelper.rememberModifierScoped(composer, modifier2CE);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, nodeSetter, intrinsicMeasurePolicyD);
            NodeUpdater.set(composer, nodeSetter2, composerNodeL3);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i8))) {
                ComposerUtils.applyKeyHash(i8, composer, i8, nodeSetter3);
            }
            NodeUpdater.set(composer, nodeSetter4, modifier2RememberModifierScoped3);
            com.priviren.app.compose.UiIcon.Icon(ConnectorUi.getWalletIcon(), null, UiCalls.size(companion, 24), RechargeScreenKt.accentColor, composer, 3504, 0);
            // Closes only the icon box; the row and the card stay open.
            composer.endNode();
            AetherUiUtils.ColumnBox(composer, UiCalls.width(companion, f5));
            // Inner column holding the label, the balance value and, when logged out, the login
            // hint.
            MeasurePolicy measureResultA2 = LayoutFactory.columnPolicy(arrangementEdge, horizontalAlignment, composer, 0);
            int i9 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeL4 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped4 = ComposeLayoutHelper.rememberModifierScoped(composer, companion);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, nodeSetter, measureResultA2);
            NodeUpdater.set(composer, nodeSetter2, composerNodeL4);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i9))) {
                ComposerUtils.applyKeyHash(i9, composer, i9, nodeSetter3);
            }
            NodeUpdater.set(composer, nodeSetter4, modifier2RememberModifierScoped4);
            com.priviren.app.compose.UiText.Text("当前余额", null, AppHelpers2.getLocalTypography(composer).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).label, composer, 6, 0, 65530);
            // Balance text: logged out gives 未登录. Logged in with a QuotaLoaded state gives the
            // formatted quota plus " tokens", so a quota formatted as 1200 shows "1200 tokens".
            // Any other state, or a null result from the concatenation, gives 加载中….
            boolean zBooleanValue = ((Boolean) this.isLoggedIn.getValue()).booleanValue();
            String str = "未登录";
            if (zBooleanValue) {
                UiState uiState = (UiState) this.orderState.getValue();
                QuotaLoaded quotaLoaded;
                if (uiState instanceof QuotaLoaded) {
                    quotaLoaded = (QuotaLoaded) uiState;
                } else {
                    quotaLoaded = null;
                }
                if (quotaLoaded != null) {
                    InstanceUtils instanceUtils = InstanceUtils.INSTANCE;
                    String str2 = ComposerUtils.concat(InstanceUtils.formatCount(quotaLoaded.quota.quota), " tokens");
                    if (str2 != null) {
                        str = str2;
                    } else {
                        str = "加载中…";
                    }
                } else {
                    str = "加载中…";
                }
            }
            com.priviren.app.compose.UiText.Text(str, null, 0L, 0L, null, TextWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).headline, composer, 196608, 0, 65502);
            // A fixed-key group around the conditional hint keeps the slot layout the same whether
            // or not the hint is drawn.
            composer.startReplaceGroup(-101031446);
            if (!((Boolean) this.isLoggedIn.getValue()).booleanValue()) {
                // Tapping the hint runs onClick.
                com.priviren.app.compose.UiText.Text("登录后余额与充值记录会同步到账号", UiCalls.clickable(UiCalls.padding(companion, 0.0f, 4, 0.0f, 0.0f, 13), false, null, this.onClick, 15), AppHelpers2.getLocalTypography(composer).mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).label, composer, 6, 0, 65528);
            }
            composer.endReplaceGroup();
            // These three endNode calls close, in order, the inner column, the row and the card
            // column.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // Three headers follow the card: a keyed composable lambda over the history and points
            // states, the default theme value, and a keyed refresh lambda over refreshState.
            RechargeScreenKt.RechargeHeader(ActionParser.composableLambda(-1629753825, new MountSettingsContent(5, this.historyState, this.pointsState), composer), composer, 6);
            RechargeScreenKt.RechargeHeader(ThemeDefaults7.DEFAULT_THEME, composer, 6);
            RechargeScreenKt.RechargeHeader(ActionParser.composableLambda(-1981503769, new RefreshLambda(this.refreshState, 1), composer), composer, 6);
            composer.startReplaceGroup(2040925321);
            String str3 = this.statusText;
            if (str3 != null) {
                TextStyle textStyle = AppHelpers2.getLocalAppStyle(composer).label;
                composer.startReplaceGroup(2040929895);
                // The colour choice sits in its own group because only the DISABLED branch reads
                // the typography composition local.
                long j = this.mode == RechargeMode.DISABLED ? AppHelpers2.getLocalTypography(composer).warningText : RechargeScreenKt.accentColor;
                composer.endReplaceGroup();
                com.priviren.app.compose.UiText.Text(str3, UiCalls.padding(companion, 20, 8), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            // Error row, drawn only when errorState holds a message. The message fills the spare
            // width and an inline refresh link may follow it.
            String str4 = (String) this.errorState.getValue();
            composer.startReplaceGroup(2040940716);
            Object obj4 = ThemeDefaults2.defaultSpacing;
            MutableState mutableState2 = this.isSubmitting;
            MutableState mutableState22 = this.isRefreshing;
            if (str4 != null) {
                Modifier modifier2O2 = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), 20, 8);
                MeasurePolicy columnMeasureRememberCachedValue2 = RememberHelper.rememberCachedValue(appUtils7, alignmentVertical, composer, 48);
                int i10 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap composerNodeL5 = composer.getCurrentCompositionLocalMap();
                Modifier modifier2RememberModifierScoped5 = ComposeLayoutHelper.rememberModifierScoped(composer, modifier2O2);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(compositionLocalDefaults);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, nodeSetter, columnMeasureRememberCachedValue2);
                NodeUpdater.set(composer, nodeSetter2, composerNodeL5);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i10))) {
                    ComposerUtils.applyKeyHash(i10, composer, i10, nodeSetter3);
                }
                NodeUpdater.set(composer, nodeSetter4, modifier2RememberModifierScoped5);
                TextStyle textStyle2 = AppHelpers2.getLocalAppStyle(composer).label;
                MutableState mutableState23 = this.isLoading;
                composer.startReplaceGroup(-1016589864);
                // Message colour is the warning colour while isLoading is true and the accent
                // colour otherwise.
                long j5 = ((Boolean) mutableState23.getValue()).booleanValue() ? AppHelpers2.getLocalTypography(composer).warningText : RechargeScreenKt.accentColor;
                composer.endReplaceGroup();
                if (!(1.0f > 0.0d)) {
                    IllegalArgument.fail("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill lets the message take all the width the refresh link leaves.
                com.priviren.app.compose.UiText.Text(str4, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true), j5, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0, 65528);
                composer.startReplaceGroup(-1016579479);
                // For example, with an error shown, isRefreshing non-null and isSubmitting false,
                // the refresh link appears; once a submit starts it disappears.
                if (((String) mutableState22.getValue()) != null && !((Boolean) mutableState2.getValue()).booleanValue()) {
                    AetherUiUtils.ColumnBox(composer, UiCalls.width(companion, 8));
                    TextStyle textStyle3 = AppHelpers2.getLocalAppStyle(composer).caption;
                    Modifier modifier2WithTint = ComposeLayoutHelper.withTint(companion, CornerRadii.uniform((float) 8));
                    composer.startReplaceGroup(-1016564930);
                    // The non-short-circuit | makes every changed call run on each pass. Each call
                    // reads and records a slot, so skipping some would misalign the slots that
                    // follow.
                    boolean zH = composer.changedInstance(this.navigator) | composer.changedInstance(this.context);
                    ProviderInstance providerInstance = this.scope;
                    boolean zF = zH | composer.changedInstance(providerInstance) | composer.changed(this.isLoggedIn);
                    String str5 = this.orderId;
                    boolean zF2 = zF | composer.changed(str5);
                    RechargeState rechargeState = this.rechargeState;
                    boolean zH2 = zF2 | composer.changedInstance(rechargeState) | composer.changed(this.mode);
                    Object objO = composer.rememberedValue();
                    // obj4 acts as the empty-slot marker. The action is built on first composition
                    // and rebuilt whenever a keyed input changes, so a tap sees current inputs.
                    if (zH2 || objO == obj4) {
                        objO = new CoroutineAction(this.navigator, this.isRefreshing, this.isSubmitting, this.orderId, this.context, this.scope, this.isLoggedIn, this.orderState, this.rechargeState, this.mode, this.errorState, this.isLoading);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    com.priviren.app.compose.UiText.Text("刷新", UiCalls.padding(UiCalls.clickable(modifier2WithTint, false, null, (Thunk) objO, 15), 6, 2), RechargeScreenKt.accentColor, 0L, null, TextWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 196998, 0, 65496);
                }
                composer.endReplaceGroup();
                composer.endNode();
            }
            composer.endReplaceGroup();
            // 8-high spacer between the rows above and the action button.
            AetherUiUtils.ColumnBox(composer, UiCalls.height(companion, 8));
            Modifier modifier2O3 = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f), f, f5);
            // Button: full width, 16 and 12 padding, height 52 and a uniform radius of 16.
            Modifier modifier2G = UiCalls.height(modifier2O3, 52);
            float f10 = (float) 16;
            Modifier modifier2WithTint2 = ComposeLayoutHelper.withTint(modifier2G, CornerRadii.uniform(f10));
            composer.startReplaceGroup(2040995005);
            // Uses the gradient brush when isDisabled is true, otherwise a solid fill of the
            // theme's disabledFill colour.
            Brush linearGradientBrush = this.isDisabled ? RechargeScreenKt.gradientBrush : UiCalls.solidColor(AppHelpers2.getLocalTypography(composer).disabledFill);
            composer.endReplaceGroup();
            Modifier modifier2A2 = androidx.compose.foundation.BackgroundKt.background(modifier2WithTint2, linearGradientBrush, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0F);
            composer.startReplaceGroup(2041004658);
            Object obj5 = this.rechargeState;
            // Keys for the submit action are amount, rechargeState, navigator, context, scope,
            // isLoggedIn, orderId and mode. A change to any of them rebuilds the
            // ProviderSyncAction, so a tap after editing the amount uses the new value.
            boolean zF3 = composer.changed(this.amount) | composer.changedInstance(obj5) | composer.changedInstance(this.navigator) | composer.changedInstance(this.context) | composer.changedInstance(this.scope) | composer.changed(this.isLoggedIn) | composer.changed(this.orderId) | composer.changed(this.mode);
            Object objO2 = composer.rememberedValue();
            if (zF3 || objO2 == obj4) {
                Double d = this.amount;
                MutableState mutableState24 = this.amountState;
                MutableState mutableState25 = this.paymentPending;
                Object coroutineAction = new ProviderSyncAction(d, this.rechargeState, this.navigator, this.isSubmitting, this.errorState, this.isRefreshing, this.orderId, this.context, this.scope, this.isLoggedIn, this.orderState, mutableState24, this.mode, this.isLoading, mutableState25);
                composer.updateRememberedValue(coroutineAction);
                objO2 = coroutineAction;
            }
            composer.endReplaceGroup();
            // isDisabled goes into the clickable's second argument with mask 14, where the other
            // clickables here pass false with mask 15.
            Modifier modifier2E = UiCalls.clickable(modifier2A2, this.isDisabled, null, (Thunk) objO2, 14);
            // Row that centers the label and the optional arrow.
            MeasurePolicy columnMeasureRememberCachedValue3 = RememberHelper.rememberCachedValue(AlignmentValues.centeredArrangement, alignmentVertical, composer, 54);
            int i11 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap composerNodeL6 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped6 = ComposeLayoutHelper.rememberModifierScoped(composer, modifier2E);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, nodeSetter, columnMeasureRememberCachedValue3);
            NodeUpdater.set(composer, nodeSetter2, composerNodeL6);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(i11))) {
                ComposerUtils.applyKeyHash(i11, composer, i11, nodeSetter3);
            }
            NodeUpdater.set(composer, nodeSetter4, modifier2RememberModifierScoped6);
            // Label priority: a submit with a pending Job shows the cancellable confirm text, and
            // a submit without one shows 刷新中…; otherwise the hint is used. For example,
            // isSubmitting true with paymentPending null gives 刷新中…, while an idle state with a
            // null hint ends at 请输入充值金额.
            String string = (((Boolean) mutableState2.getValue()).booleanValue() && ((Job) this.paymentPending.getValue()) != null) ? "正在确认支付…（可取消）" : ((Boolean) mutableState2.getValue()).booleanValue() ? "刷新中…" : this.hint;
            if (string == null) {
                string = "请输入充值金额";
            }
            TextStyle textStyle4 = AppHelpers2.getLocalAppStyle(composer).button;
            composer.startReplaceGroup(-1873606880);
            // Text colour is the foreground colour when isDisabled is true and muted otherwise.
            long j7 = this.isDisabled ? Color2.FOREGROUND : AppHelpers2.getLocalTypography(composer).mutedText;
            composer.endReplaceGroup();
            com.priviren.app.compose.UiText.Text(string, null, j7, 0L, null, TextWeight.EMPHASIS, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, composer, 196608, 0, 65498);
            composer.startReplaceGroup(-1873603403);
            // The trailing arrow, after a 6-wide spacer, is drawn only when isDisabled is true.
            if (this.isDisabled) {
                AetherUiUtils.ColumnBox(composer, UiCalls.width(companion, 6));
                // Builds the right-arrow icon once and caches it
                ImageVector arrowIcon = IconCache.keyboardArrowRight;
                // IconCache.keyboardArrowRight is a static field, so the vector is built on first
                // use and shared by every later composition.
                if (arrowIcon == null) {
                    ImageVector.Builder builder = UiCalls.imageVectorBuilder("Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = PathDefaults.FILL_TYPE;
                    SolidColor solidFill = UiCalls.solidColor(Color2.PATH_FILL);
                    ArrayList list = new ArrayList<>(32);
                    // Absolute points, then relative lines, trace a right-pointing chevron in the
                    // 24 by 24 viewport and come back to 8.59,16.59 before Close.
                    list.add(new PathNode.MoveTo(8.59f, 16.59f));
                    list.add(new PathNode.LineTo(13.17f, 12.0f));
                    list.add(new PathNode.LineTo(8.59f, 7.41f));
                    list.add(new PathNode.LineTo(10.0f, 6.0f));
                    list.add(new PathNode.RelativeLineTo(6.0f, 6.0f));
                    list.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                    list.add(new PathNode.RelativeLineTo(-1.41f, -1.41f));
                    list.add(PathNode.Close.INSTANCE);
                    UiCalls.addPath(builder, list, 0, "", solidFill, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                    arrowIcon = builder.build();
                    IconCache.keyboardArrowRight = arrowIcon;
                }
                com.priviren.app.compose.UiIcon.Icon(arrowIcon, null, null, Color2.FOREGROUND, composer, 3120, 4);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // During a submit with a pending Job, a full-width cancel link takes the place of the
            // 16-high spacer. The two branches use different group keys, so switching between them
            // swaps one for the other.
            if (((Boolean) mutableState2.getValue()).booleanValue() && ((Job) this.paymentPending.getValue()) != null) {
                composer.startReplaceGroup(-1151463531);
                TextStyle textStyle5 = AppHelpers2.getLocalAppStyle(composer).caption;
                Modifier modifier2E2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companion, 1.0f);
                composer.startReplaceGroup(2041077705);
                // The cancel action is rebuilt only when rechargeState changes.
                boolean zH3 = composer.changedInstance(obj5);
                Object objO3 = composer.rememberedValue();
                if (zH3 || objO3 == obj4) {
                    objO3 = new CancelWaitingAction(this.rechargeState, this.paymentPending, this.isSubmitting, this.isRefreshing, this.errorState, this.isLoading, 5);
                    composer.updateRememberedValue(objO3);
                }
                composer.endReplaceGroup();
                com.priviren.app.compose.UiText.Text("取消等待", UiCalls.padding(UiCalls.clickable(modifier2E2, false, null, (Thunk) objO3, 15), 0.0f, 10, 1), RechargeScreenKt.accentColor, 0L, null, TextWeight.EMPHASIS, null, 0L, null, com.priviren.app.compose.UiBrushes.textAlign(3), 0L, 0, false, 0, 0, null, textStyle5, composer, 196998, 0, 64984);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1151003274);
                AetherUiUtils.ColumnBox(composer, UiCalls.height(companion, f10));
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
