/*
 * Holds four composable bodies for a model group's routing settings and picks one by index each
 * time it is invoked with a scope, a Composer and change flags. Indexes 0 and 2 draw two
 * OptionItem rows, mark the row that equals routingState's value, and attach a remembered
 * RoutingPolicyAction numbered 0-3. Index 1 and any other index draw an InfoRow with a fixed
 * description of the current value, nesting a new instance with index 0 or 2 as content.
 * routingState therefore holds a RoutingStrategy for indexes 0-1 and a FallbackStrategy for the
 * rest.
 */
package app.core;
import com.priviren.app.data.model.RoutingStrategy;
import com.priviren.app.data.model.FallbackStrategy;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.R;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class ModelGroupSettingsItem implements TripleFunction {
    /**
     * Selects the branch of invoke: 0 and 2 are option lists, 1 is the routing-strategy row, and
     * every other value is the fallback-trigger row.
     */
    public final int index;
    /**
     * Only read in this class, never written. Its value must be a RoutingStrategy for indexes 0
     * and 1 and a FallbackStrategy otherwise, or the ordinal casts fail.
     */
    public final MutableState routingState;
    public final SettingsStore settingsModel;
    public final ModelGroup onSelect;

    /**
     * Used by outside callers; the other constructor takes the same fields in a different order.
     */
    public ModelGroupSettingsItem(MutableState mutableState2, SettingsStore settingsStore, ModelGroup function0, int i) {
        this.index = i;
        this.routingState = mutableState2;
        this.settingsModel = settingsStore;
        this.onSelect = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Compared with rememberedValue() to tell that no action has been stored yet for a group.
        Object obj4 = ThemeDefaults2.defaultSpacing;
        Unit unit = Unit.INSTANCE;
        final ModelGroup function0 = this.onSelect;
        final SettingsStore settingsStore = this.settingsModel;
        final MutableState mutableState2 = this.routingState;
        switch (this.index) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                // Skips when bit 0 of the flags is clear, bit 4 is set and the composer is
                // skipping, so nothing is redrawn.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    String stringRes = AppUiHelpers.getStringRes(R.string.model_group_detail_fallback, composer);
                    List list = EmptyList.INSTANCE;
                    // Enum constants are singletons, so the identity comparison picks exactly the
                    // selected strategy.
                    boolean z = mutableState2.getValue() == RoutingStrategy.fallback;
                    composer.startReplaceGroup(817452448);
                    // The action is rebuilt only when settingsStore or onSelect is a different
                    // instance, or nothing has been remembered yet; otherwise the stored one is
                    // reused across recompositions.
                    boolean zH = composer.changedInstance(settingsStore) | composer.changedInstance(function0);
                    Object objO = composer.rememberedValue();
                    if (zH || objO == obj4) {
                        objO = new RoutingPolicyAction(settingsStore, function0, mutableState2, 0);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    AetherUiUtils.OptionItem(stringRes, z, (Thunk) objO, null, false, composer, 0, 24);
                    String stringRes2 = AppUiHelpers.getStringRes(R.string.model_group_detail_load_balance, composer);
                    boolean z2 = mutableState2.getValue() == RoutingStrategy.loadBalance;
                    composer.startReplaceGroup(817467270);
                    boolean zH2 = composer.changedInstance(settingsStore) | composer.changedInstance(function0);
                    Object objO2 = composer.rememberedValue();
                    if (zH2 || objO2 == obj4) {
                        objO2 = new RoutingPolicyAction(settingsStore, function0, mutableState2, 1);
                        composer.updateRememberedValue(objO2);
                    }
                    composer.endReplaceGroup();
                    AetherUiUtils.OptionItem(stringRes2, z2, (Thunk) objO2, null, false, composer, 24576, 8);
                    break;
                }
            case 1:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    String stringRes3 = AppUiHelpers.getStringRes(R.string.model_group_detail_routing_strategy, composer2);
                    List list2 = EmptyList.INSTANCE;
                    // Ordinal 0 gets the in-order text and ordinal 1 the distribute text; any
                    // further constant throws NoWhenBranchMatchedException.
                    int iOrdinal = ((RoutingStrategy) mutableState2.getValue()).ordinal();
                    String str;
                    if (iOrdinal != 0) {
                        if (iOrdinal == 1) {
                            str = "Distribute sessions across models in the group.";
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        str = "Try models in order. If one fails, advance to the next.";
                    }
                    // The InfoRow's content is a remembered composable built from this class with
                    // index 0, so case 0's option rows appear inside this row.
                    AetherUiUtils.InfoRow(stringRes3, str, null, null, ActionParser.rememberLambda(306910357, new ModelGroupSettingsItem(settingsStore, function0, mutableState2, 0), composer2), composer2, 24576, 12);
                    break;
                }
            case 2:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope2, "$this$SettingsSection");
                if ((iIntValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    String stringRes4 = AppUiHelpers.getStringRes(R.string.common_default, composer3);
                    List list3 = EmptyList.INSTANCE;
                    // Each option's action number (2 and 3 here) differs from the routing options,
                    // so the same action class can tell the four choices apart.
                    boolean z3 = mutableState2.getValue() == FallbackStrategy.onFailure;
                    composer3.startReplaceGroup(817505148);
                    boolean zH3 = composer3.changedInstance(settingsStore) | composer3.changedInstance(function0);
                    Object objO3 = composer3.rememberedValue();
                    if (zH3 || objO3 == obj4) {
                        objO3 = new RoutingPolicyAction(settingsStore, function0, mutableState2, 2);
                        composer3.updateRememberedValue(objO3);
                    }
                    composer3.endReplaceGroup();
                    AetherUiUtils.OptionItem(stringRes4, z3, (Thunk) objO3, null, false, composer3, 0, 24);
                    String stringRes5 = AppUiHelpers.getStringRes(R.string.model_group_detail_always, composer3);
                    boolean z4 = mutableState2.getValue() == FallbackStrategy.always;
                    composer3.startReplaceGroup(817521434);
                    boolean zH4 = composer3.changedInstance(settingsStore) | composer3.changedInstance(function0);
                    Object objO4 = composer3.rememberedValue();
                    if (zH4 || objO4 == obj4) {
                        objO4 = new RoutingPolicyAction(settingsStore, function0, mutableState2, 3);
                        composer3.updateRememberedValue(objO4);
                    }
                    composer3.endReplaceGroup();
                    AetherUiUtils.OptionItem(stringRes5, z4, (Thunk) objO4, null, false, composer3, 24576, 8);
                    break;
                }
            default:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int iIntValue4 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(itemScope2, "$this$item");
                if ((iIntValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    String stringRes6 = AppUiHelpers.getStringRes(R.string.model_group_detail_fallback_trigger, composer4);
                    List list4 = EmptyList.INSTANCE;
                    // Ordinal 0 gets the rate-limit text and ordinal 1 the any-error text; other
                    // ordinals throw.
                    int iOrdinal2 = ((FallbackStrategy) mutableState2.getValue()).ordinal();
                    String str2;
                    if (iOrdinal2 != 0) {
                        if (iOrdinal2 == 1) {
                            str2 = "Fall back on any error, including network and auth failures.";
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        str2 = "Fall back on rate limits (429) and server errors (5xx) only.";
                    }
                    // Nests index 2, the fallback option rows, as the InfoRow's content.
                    AetherUiUtils.InfoRow(stringRes6, str2, null, null, ActionParser.rememberLambda(1451387121, new ModelGroupSettingsItem(settingsStore, function0, mutableState2, 2), composer4), composer4, 24576, 12);
                    break;
                }
        }
        return unit;
    }

    /**
     * Same fields in a different parameter order; invoke uses it to build the nested option lists.
     */
    public ModelGroupSettingsItem(SettingsStore settingsStore, ModelGroup function0, MutableState mutableState2, int i) {
        this.index = i;
        this.settingsModel = settingsStore;
        this.onSelect = function0;
        this.routingState = mutableState2;
    }
}
