/*
 * Builds the recharge screen's scaffold during composition. It holds many captured states,
 * callbacks and option lists, and on invoke splits them between a top-bar lambda and a body lambda
 * passed to Scaffolds.scaffold. The modifier fills the whole size and adds window padding from the
 * current insets and the color scheme's padding, and the container is transparent. Six values
 * (viewModel, items, callbacks, navigator, buttonStyle and fieldStyle) go to both lambdas; most
 * others go to only one of them.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.material3.ColorScheme;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.State;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Screen scaffold whose top bar and body lambdas are built from the captured screen state.
 */
public final class RechargeScreenContent implements Function2 {
    /**
     * Top bar only, like bodyStyle and labelStyle; the body never receives these three.
     */
    public final MutableState titleStyle;
    public final MutableState bodyStyle;
    public final MutableState labelStyle;
    public final MutableState buttonStyle;
    /**
     * Body only, passed together with extras and the three extra styles at the end of the body's
     * argument list.
     */
    public final State colorScheme;
    public final Map extras;
    public final List items;
    /**
     * title and the token, model and price option lists go only to the body.
     */
    public final String title;
    public final List tokenOptions;
    public final List modelOptions;
    public final List priceOptions;
    /**
     * onRecharge, onRefresh and onDismiss, together with theme, are read only by the top bar.
     */
    public final Thunk onRecharge;
    public final Thunk onRefresh;
    public final AccountStore theme;
    public final Thunk onDismiss;
    public Thunk onLogout;
    public final MutableState fieldStyle;
    public final MutableState amountStyle;
    public final MutableState quotaStyle;
    public final MutableState statusStyle;
    public final MutableState orderStyle;
    public final MutableState payStyle;
    public final MutableState sessionStyle;
    public final MutableState historyStyle;
    public final MutableState footerStyle;
    /**
     * viewModel, callbacks and navigator go to both lambdas. The body receives callbacks before
     * viewModel, while the top bar takes viewModel first.
     */
    public final AnimationSequence viewModel;
    public final SessionListViewModel callbacks;
    public final ScreenScope navigator;
    /**
     * Both paddings go to the top bar only.
     */
    public final MutableState paddingSmall;
    public final MutableState paddingLarge;
    /**
     * onBack goes only to the top bar.
     */
    public final BackAction onBack;
    public final UnaryFunction trailingIcon;
    public final boolean showHeader;
    public final boolean showFooter;
    public final Thunk leadingContent;
    public final UnaryFunction onSelect;
    public final MutableState errorStyle;
    public final boolean isLoading;
    public final MutableState hintStyle;
    public final boolean isEnabled;
    public final Thunk onCancel;
    /**
     * A LazyListState, given only to the body.
     */
    public final LazyListState shape;
    public final Thunk onConfirm;
    public final MutableState contentTint;
    public final UnaryFunction onItemClick;
    public final MutableState iconTint;
    /**
     * appContext and timeFormatter go only to the body.
     */
    public final Context appContext;
    public final ChatRepository timeFormatter;
    public final MutableState dividerColor;
    public final MutableState dividerStyle;
    public final MutableState extraStyleA;
    public final MutableState extraStyleB;
    public final MutableState extraStyleC;

    /**
     * Parameter order differs from both the field order and the order each lambda takes. Each
     * value is stored once and read only in invoke.
     */
    public RechargeScreenContent(
            AnimationSequence viewModel,
            List items,
            SessionListViewModel callbacks,
            ScreenScope navigator,
            BackAction onBack,
            Thunk onRecharge,
            Thunk onRefresh,
            Thunk onDismiss,
            AccountStore theme,
            MutableState titleStyle,
            MutableState bodyStyle,
            MutableState labelStyle,
            MutableState buttonStyle,
            MutableState fieldStyle,
            MutableState paddingSmall,
            MutableState paddingLarge,
            boolean showHeader,
            boolean showFooter,
            UnaryFunction trailingIcon,
            MutableState errorStyle,
            MutableState hintStyle,
            Thunk leadingContent,
            UnaryFunction onSelect,
            boolean isLoading,
            boolean isEnabled,
            Thunk onCancel,
            Thunk onConfirm,
            LazyListState shape,
            MutableState iconTint,
            MutableState contentTint,
            UnaryFunction onItemClick,
            Context appContext,
            ChatRepository timeFormatter,
            MutableState dividerColor,
            MutableState dividerStyle,
            String title,
            List tokenOptions,
            List modelOptions,
            List priceOptions,
            MutableState amountStyle,
            MutableState quotaStyle,
            MutableState statusStyle,
            MutableState orderStyle,
            MutableState payStyle,
            MutableState sessionStyle,
            MutableState historyStyle,
            MutableState footerStyle,
            State colorScheme,
            Map extras,
            MutableState extraStyleA,
            MutableState extraStyleB,
            MutableState extraStyleC) {
        this.viewModel = viewModel;
        this.items = items;
        this.callbacks = callbacks;
        this.navigator = navigator;
        this.onBack = onBack;
        this.onRecharge = onRecharge;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.theme = theme;
        this.titleStyle = titleStyle;
        this.bodyStyle = bodyStyle;
        this.labelStyle = labelStyle;
        this.buttonStyle = buttonStyle;
        this.fieldStyle = fieldStyle;
        this.paddingSmall = paddingSmall;
        this.paddingLarge = paddingLarge;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.trailingIcon = trailingIcon;
        this.errorStyle = errorStyle;
        this.hintStyle = hintStyle;
        this.leadingContent = leadingContent;
        this.onSelect = onSelect;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.shape = shape;
        this.iconTint = iconTint;
        this.contentTint = contentTint;
        this.onItemClick = onItemClick;
        this.appContext = appContext;
        this.timeFormatter = timeFormatter;
        this.dividerColor = dividerColor;
        this.dividerStyle = dividerStyle;
        this.title = title;
        this.tokenOptions = tokenOptions;
        this.modelOptions = modelOptions;
        this.priceOptions = priceOptions;
        this.amountStyle = amountStyle;
        this.quotaStyle = quotaStyle;
        this.statusStyle = statusStyle;
        this.orderStyle = orderStyle;
        this.payStyle = payStyle;
        this.sessionStyle = sessionStyle;
        this.historyStyle = historyStyle;
        this.footerStyle = footerStyle;
        this.colorScheme = colorScheme;
        this.extras = extras;
        this.extraStyleA = extraStyleA;
        this.extraStyleB = extraStyleB;
        this.extraStyleC = extraStyleC;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the mask equal 2 and the composer reports it can skip, invoke
        // jumps to the group end and leaves the earlier output in place.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Full-size modifier with window padding taken from the current insets and from the
        // padding of the ColorScheme read through ColorLocal.LocalColors. The trailing 0 and 28 go
        // to windowPadding as they are.
        Modifier fillMaxSize = DefaultUserPrefs.windowPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), DefaultUserPrefs.insets(composer), ((ColorScheme) composer.consume(ColorLocal.LocalColors)).padding, 0.0f, 28);
        // Transparent, so whatever is drawn behind the scaffold shows through.
        long containerColor = Color2.TRANSPARENT;
        // rememberLambda receives a fixed key and the composer. The lambda captures the sixteen
        // top-bar values in TopBarContent's constructor order.
        ComposableLambdaImpl topBar = ComposableLambdas.rememberLambda(1125735430, new TopBarContent(
                this.viewModel, this.items, this.callbacks, this.navigator, this.onBack, this.onRecharge, this.onRefresh, this.onDismiss, this.theme, this.titleStyle, this.bodyStyle, this.labelStyle, this.buttonStyle, this.fieldStyle, this.paddingSmall, this.paddingLarge
        ), composer);
        // The body lambda, also under a fixed key, takes its values in SearchScreenContent's
        // order. The other positional arguments and the two trailing masks go to
        // Scaffolds.scaffold unchanged and must stay in step with its parameter list.
        Scaffolds.scaffold(fillMaxSize, topBar, null, null, null, 0, containerColor, 0L, null, ComposableLambdas.rememberLambda(-1330234213, new SearchScreenContent(
                this.callbacks, this.viewModel, this.showHeader, this.items, this.showFooter, this.navigator, this.trailingIcon, this.errorStyle, this.hintStyle, this.leadingContent, this.onSelect, this.isLoading, this.isEnabled, this.onCancel, this.onConfirm, this.shape, this.iconTint, this.contentTint, this.buttonStyle, this.fieldStyle, this.onItemClick, this.appContext, this.timeFormatter, this.dividerColor, this.dividerStyle, this.title, this.tokenOptions, this.modelOptions, this.priceOptions, this.amountStyle, this.quotaStyle, this.statusStyle, this.orderStyle, this.payStyle, this.sessionStyle, this.historyStyle, this.footerStyle, this.colorScheme, this.extras, this.extraStyleA, this.extraStyleB, this.extraStyleC
        ), composer), composer, 806879280, 444);
        return Unit.INSTANCE;
    }
}
