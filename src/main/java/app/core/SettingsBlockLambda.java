/*
 * Composable bodies for a quota setting, chosen by caseIndex. Any value other than 0 draws a
 * SettingsCardBlock, and its content is a nested instance with case 0. Case 0 turns the shared
 * uiState and queryingState into a one-line summary. It then shows a settings entry that runs a
 * remembered RefreshQuotaAction when clicked. The nested instance gets the same scope, context and
 * state objects, so both levels read and write the same state.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import android.content.Context;

import java.util.Set;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.NoWhenBranchMatchedException;

public final class SettingsBlockLambda implements TripleFunction {
    /**
     * Selects which body invoke runs: 0 is the entry itself, and any other value is the
     * surrounding card block.
     */
    public final int caseIndex;
    public final CoroutineScope viewModel;
    public final Context context;
    public final MutableState uiState;
    public final MutableState queryingState;

    public SettingsBlockLambda(CoroutineScope scope, MutableState uiState, MutableState queryingState, Context context, int caseIndex) {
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
                // The summary and entry are rebuilt unless the flags report no changes and the
                // composer allows skipping.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    Set allModalityTypes = ProviderDetailUi.allModalityTypes;
                    MutableState uiState = this.uiState;
                    UiState value = (UiState) uiState.getValue();
                    MutableState queryingState = this.queryingState;
                    // This default text is shown when uiState is null and no query is running.
                    String summary = "尚未查询";
                    // A non-null state always decides the text; the querying flag is checked only
                    // while uiState is null.
                    if (value != null) {
                        if (value instanceof Loaded) {
                            CloudQuota cloudQuota = ((Loaded) value).cloudQuota;
                            long quota = cloudQuota.quota;
                            long used = cloudQuota.usedQuota;
                            // The remaining amount is quota minus used, floored at 0. For example,
                            // quota 100 and used 130 show 0 remaining and 130 used.
                            summary = "剩余 " + AetherUiKt.coerceAtLeast(quota - used, 0L) + " · 已用 " + used;
                        } else if (value.equals(InsufficientState.INSTANCE)) {
                            summary = "额度不足，请充值";
                        } else if (value.equals(ExpiredState.INSTANCE)) {
                            summary = "登录已过期，请重新登录账号";
                        } else {
                            // Any UiState subtype other than the four handled here throws
                            // NoWhenBranchMatchedException.
                            if (!(value instanceof FailedState6)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            summary = "查询失败：" + ((FailedState6) value).message;
                        }
                    } else if (((Boolean) queryingState.getValue()).booleanValue()) {
                        summary = "查询中…";
                    }
                    composer.startReplaceGroup(794504157);
                    CoroutineScope scope = this.viewModel;
                    boolean scopeChanged = composer.changedInstance(scope);
                    Context context = this.context;
                    // The non-short-circuit OR makes both changedInstance calls run on every pass,
                    // so the composer checks both keys each time.
                    boolean changed = scopeChanged | composer.changedInstance(context);
                    Object remembered = composer.rememberedValue();
                    // The refresh action is rebuilt when the scope or context instance changes, or
                    // when nothing is stored yet. It captures both state objects so it can update
                    // them.
                    if (changed || remembered == ThemeDefaults2.defaultSpacing) {
                        remembered = new RefreshQuotaAction(scope, queryingState, context, uiState, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    SettingsWidgets.SettingsEntry("额度", summary, null, null, 0L, (Thunk) remembered, false, false, 0L, null, null, 0.0f, composer, 14155782, 0, 3868);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                ColumnScope columnScope2 = (ColumnScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope2, "$this$SettingsSection");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    MutableState uiState2 = this.uiState;
                    MutableState queryingState2 = this.queryingState;
                    // The card's content is a new instance with case 0 that shares this instance's
                    // scope, context and state.
                    SettingsWidgets.SettingsCardBlock(null, ActionParser.rememberLambda(1315638012, new SettingsBlockLambda(this.viewModel, uiState2, queryingState2, this.context, 0), composer2), composer2, 48);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return unit;
    }
}
