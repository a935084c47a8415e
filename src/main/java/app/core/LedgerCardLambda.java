/*
 * Composable body with two variants chosen by kind, both reading a BudgetState. Kind 0 emits a
 * padded column holding a title, the spent amount against the hard limit, a hint when no limit is
 * set and a badge counting unpriced calls. Any other kind delegates to AppUtils3.BudgetContent.
 * Both variants skip all work when the change flags and the composer allow skipping.
 */
package app.core;

import com.priviren.app.compose.UiCalls;

import androidx.compose.material3.Typography;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;

// 预算卡：今日花费 vs 硬顶，附未设置提示与未定价调用数
public final class LedgerCardLambda implements TripleFunction {
    public final int kind;
    public final BudgetState model;

    public LedgerCardLambda(BudgetState model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        BudgetState model = this.model;
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // When (changed & 0x11) equals 16 and the composer reports skipping, the
                    // content emitted earlier is kept and nothing below runs.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion modifier = Modifier.Companion;
                        Modifier padded = UiCalls.padding(modifier, 16);
                        MeasurePolicy policy = LayoutFactory.columnPolicy(AlignmentValues.verticalDefault,
                                LayoutTokens.horizontalDefault, composer, 0);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposeUtils.rememberModifierScoped(composer, padded);
                        Function0 factory = ComposeNodeSetters.nodeFactory;
                        // Node emission starts here: the node is created on first insertion and
                        // reused on recomposition. This startNode is paired with the endNode at
                        // the bottom of this branch.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setMeasurePolicy, policy);
                        NodeUpdater.set(composer, ComposeNodeSetters.setLocals, locals);
                        Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                        // The composite key hash is written to the node only when inserting or
                        // when it differs from the remembered value, which avoids redundant
                        // updates on recomposition.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeNodeSetters.setModifier, materialized);
                        // The title is formatted with the localized period label as its single
                        // argument.
                        String title = AppUiHelpers.getFormattedString(R.string.usage_ledger_card_title,
                                new Object[]{AppUiHelpers.getStringRes(R.string.usage_ledger_period_today, composer)},
                                composer);
                        TextStyle titleStyle = ((Typography) composer.consume(TypographyLocal.value)).getTitleMedium();
                        TextComposables.text(title, null, 0L, 0L, null, FontWeights.title, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65502);
                        SettingsWidgets.ColumnBox(composer,
                                UiCalls.height(modifier, 8));
                        int stability = UsageAggregator.stability;
                        // The spent amount comes from model.spentMicros and is formatted by
                        // formatCost.
                        String format = UsageAggregator.formatCost(model.spentMicros);
                        Long hardLimit = model.hardLimitMicros;
                        String limitText;
                        // There are three cases for the limit text: a negative limit selects the
                        // block-all string, any other non-null limit is formatted as a cost, and
                        // null selects the unset string. Example: -1 gives block-all, 0 gives
                        // formatCost(0), and null reads as 0 in this test, so it never takes the
                        // negative branch and falls through to the unset text.
                        if ((hardLimit != null ? hardLimit.longValue() : 0L) < 0L) {
                            limitText = GroupedStrings.stringInGroup(composer, -977046025,
                                    R.string.usage_ledger_hard_block_all, composer, false);
                        } else if (hardLimit != null) {
                            // The empty replace group gives this branch its own group key,
                            // distinct from the keys the other two branches pass to stringInGroup.
                            composer.startReplaceGroup(-977042081);
                            composer.endReplaceGroup();
                            limitText = UsageAggregator.formatCost(hardLimit);
                        } else {
                            limitText = GroupedStrings.stringInGroup(composer, -977040108,
                                    R.string.usage_ledger_unset_limit, composer, false);
                        }
                        TextComposables.text(AppUiHelpers.getFormattedString(R.string.team_usage_spent,
                                new Object[]{format, limitText}, composer), null, 0L,
                                ComposeSupport.intToPackedFloat(16), null, FontWeights.emphasis, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030);
                        // Each optional row sits in its own replace group, opened and closed
                        // whether or not the row shows, so adding or removing the row on
                        // recomposition stays inside that group.
                        composer.startReplaceGroup(-977033505);
                        // The hint appears only when no hard limit is set, the same case in which
                        // the limit text shows the unset string.
                        if (hardLimit == null) {
                            String hint = SpacerStrings.stringAfterSpacer(modifier, 4, composer,
                                    R.string.usage_ledger_unset_hint, composer);
                            long hintSize = ComposeSupport.intToPackedFloat(12);
                            TextComposables.text(hint, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.value)),
                                    hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 3072, 0, 131058);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-977022958);
                        int unpriced = model.unpricedCalls;
                        // The badge and its spacer appear only for a positive count; zero or a
                        // negative count hides both.
                        if (unpriced > 0) {
                            SettingsWidgets.ColumnBox(composer,
                                    UiCalls.height(modifier, 6));
                            String badge = AppUiHelpers.getFormattedString(R.string.usage_ledger_unpriced_badge,
                                    new Object[]{unpriced}, composer);
                            long badgeSize = ComposeSupport.intToPackedFloat(12);
                            TextComposables.text(badge, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.value)),
                                    badgeSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 3072, 0, 131058);
                        }
                        composer.endReplaceGroup();
                        // Closes the column node opened by startNode above.
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    // Same skip rule as kind 0, applied before delegating.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        AppUtils3.BudgetContent(model, composer, 0);
                    }
                    return unit;
                }
        }
    }
}
