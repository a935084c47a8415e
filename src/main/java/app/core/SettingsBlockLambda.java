package app.core;

import android.content.Context;

import java.util.Set;

/**
 * Composable body for two blocks, chosen by caseIndex. Case 0 renders the quota entry. Any other
 * value wraps a new case-0 instance in SettingsCardBlock.
 */
public final class SettingsBlockLambda implements TripleFunction {
    public final int caseIndex;
    public final LaunchScope viewModel;
    public final Context context;
    public final MutableState2 uiState;
    public final MutableState2 queryingState;

    public SettingsBlockLambda(LaunchScope scope, MutableState2 uiState, MutableState2 queryingState, Context context, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = scope;
        this.context = context;
        this.uiState = uiState;
        this.queryingState = queryingState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsCardBlock");
                // The body runs unless the flags masked with 17 equal exactly 16 and composer.D()
                // holds. Otherwise composer.U() is called instead.
                if ((intValue & 17) != 16 || !composer.D()) {
                    Set allModalityTypes = ProviderDetailUi.allModalityTypes;
                    MutableState2 uiState = this.uiState;
                    UiState value = (UiState) uiState.getValue();
                    MutableState2 queryingState = this.queryingState;
                    // Default summary, kept when there is no result and no query is running.
                    String summary = "尚未查询";
                    // A stored result takes precedence over the querying flag.
                    if (value != null) {
                        if (value instanceof Loaded) {
                            CloudQuota cloudQuota = ((Loaded) value).cloudQuota;
                            long quota = cloudQuota.quota;
                            long used = cloudQuota.usedQuota;
                            // Remaining quota is clamped at zero. For example, quota 100 with 130
                            // used shows 0 remaining and 130 used.
                            summary = "剩余 " + AetherUiKt.coerceAtLeast(quota - used, 0L) + " · 已用 " + used;
                        } else if (value.equals(InsufficientState.INSTANCE)) {
                            summary = "额度不足，请充值";
                        } else if (value.equals(ExpiredState.INSTANCE)) {
                            summary = "登录已过期，请重新登录账号";
                        } else {
                            if (!(value instanceof FailedState6)) {
                                // Any UiState subtype not listed here throws, so a new subtype
                                // needs its own branch.
                                throw new Failure2(0);
                            }
                            summary = "查询失败：" + ((FailedState6) value).message;
                        }
                    } else if (((Boolean) queryingState.getValue()).booleanValue()) {
                        summary = "查询中…";
                    }
                    composer.a0(794504157);
                    LaunchScope scope = this.viewModel;
                    boolean scopeChanged = composer.h(scope);
                    Context context = this.context;
                    boolean changed = scopeChanged | composer.h(context);
                    Object remembered = composer.O();
                    // The refresh action is rebuilt only when scope or context changed or nothing
                    // was stored yet. Otherwise the stored instance is reused.
                    if (changed || remembered == ThemeDefaults2.defaultSpacing) {
                        remembered = new RefreshQuotaAction(scope, queryingState, context, uiState, 2);
                        composer.l0(remembered);
                    }
                    composer.p(false);
                    SettingsWidgets.SettingsEntry("额度", summary, null, null, 0L, (Thunk) remembered, false, false, 0L, null, null, 0.0f, composer, 14155782, 0, 3868);
                    break;
                } else {
                    composer.U();
                }
                break;
            default:
                ColumnScope columnScope2 = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope2, "$this$SettingsSection");
                if ((intValue2 & 17) != 16 || !composer2.D()) {
                    MutableState2 uiState2 = this.uiState;
                    MutableState2 queryingState2 = this.queryingState;
                    // Passes the same scope, states and context on, so both cases read and refresh
                    // a single quota state.
                    SettingsWidgets.SettingsCardBlock(null, ActionParser.rememberLambda(1315638012, new SettingsBlockLambda(this.viewModel, uiState2, queryingState2, this.context, 0), composer2), composer2, 48);
                    break;
                } else {
                    composer2.U();
                }
                break;
        }
        return unit;
    }
}
