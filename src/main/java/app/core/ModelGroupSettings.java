/*
 * Composable content for a model group's session-default settings. The default variant draws an
 * info row. The body of that row is a new instance of this class with variant 0 and the same five
 * captured values. Variant 0 draws a reasoning switch, a level picker shown only while reasoning
 * is on, a context-limit switch, and a limit field shown only while a limit is set. Each callback
 * and the derived level cap are stored in the composer's remembered slots and rebuilt only when a
 * state or instance they read changes. Writes go through ModelSettingsLambda objects that hold the
 * store, the group and the relevant state.
 */
package app.core;
import com.priviren.app.data.model.ThinkingLevel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.lazy.LazyItemScope;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.Pair;

public final class ModelGroupSettings implements TripleFunction {
    public final int variant;
    /**
     * A null value means reasoning is off, and the switch shows unchecked. Any non-null
     * ThinkingLevel turns the switch on and reveals the level picker.
     */
    public final MutableState reasoningState;
    public final SettingsStore store;
    public final ModelGroup modelGroup;
    /**
     * A null value means no context limit is set. A non-null Integer turns the limit switch on and
     * is handed to the limit field.
     */
    public final MutableState contextLimitState;
    /**
     * Holds a ProviderConfig. Its modelEntries list is searched by id to find the entries that
     * belong to the group.
     */
    public final MutableState providerState;

    public ModelGroupSettings(MutableState reasoningState, SettingsStore store, ModelGroup modelGroup, MutableState contextLimitState, MutableState providerState, int i) {
        this.variant = i;
        this.reasoningState = reasoningState;
        this.store = store;
        this.modelGroup = modelGroup;
        this.contextLimitState = contextLimitState;
        this.providerState = providerState;
    }

    @Override // app.core.TripleFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                SectionScope sectionScope = (SectionScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(sectionScope, "$this$SettingsSection");
                // When the flag word under mask 17 equals 16 and the composer allows skipping, the
                // body is skipped and the previous output is kept. Otherwise everything below
                // recomposes.
                if ((iIntValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List list = PickerHelpers.sections;
                    MutableState reasoningState = this.reasoningState;
                    ThinkingLevel thinkingLevel = (ThinkingLevel) reasoningState.getValue();
                    boolean z = thinkingLevel != null;
                    String stringRes = AppUiHelpers.getStringRes(R.string.model_group_detail_enable_reasoning, composer);
                    composer.startReplaceGroup(817832100);
                    boolean zChanged = composer.changed(reasoningState);
                    SettingsStore settingsStore = this.store;
                    boolean zChangedInstance = zChanged | composer.changedInstance(settingsStore);
                    ModelGroup modelGroup = this.modelGroup;
                    boolean zChangedInstance2 = zChangedInstance | composer.changedInstance(modelGroup);
                    Object objRememberedValue = composer.rememberedValue();
                    Object appServices3 = ThemeDefaults2.defaultSpacing;
                    // The callback is rebuilt when the reasoning state, store or group has
                    // changed. It is also built when the slot still holds
                    // ThemeDefaults2.defaultSpacing, which the code treats as the marker for a
                    // slot with nothing remembered yet. The same test guards every remembered
                    // value in this method.
                    if (zChangedInstance2 || objRememberedValue == appServices3) {
                        objRememberedValue = new ModelSettingsLambda(settingsStore, modelGroup, reasoningState, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    UnaryFunction onReasoningToggle = (UnaryFunction) objRememberedValue;
                    composer.endReplaceGroup();
                    SettingsRows.SwitchRow(stringRes, null, z, onReasoningToggle, null, AppHelpers4.getPsychologyIcon(), AppUtilsKt2.shiftToHighBits(4287117807L), false, z, composer, 1572864, 146);
                    // The replace group wraps the conditional picker, so the slot layout stays
                    // consistent whether the picker is shown or not.
                    composer.startReplaceGroup(817856944);
                    if (z) {
                        MutableState providerState = this.providerState;
                        List list2 = ((ProviderConfig) providerState.getValue()).modelEntries;
                        composer.startReplaceGroup(817895070);
                        Iterable list3 = modelGroup.memberEntryIds;
                        boolean zChanged2 = composer.changed(list3);
                        // The level cap is recomputed when either the group's member ids or the
                        // provider's entry list changes. Otherwise the cached cap is reused.
                        boolean zChanged3 = composer.changed(list2) | zChanged2;
                        Object objRememberedValue2 = composer.rememberedValue();
                        if (zChanged3 || objRememberedValue2 == appServices3) {
                            ArrayList arrayList = new ArrayList();
                            for (String entryId : (Iterable<String>) list3) {
                                // For each member id, the provider's entries are scanned linearly
                                // for the first entry with an equal id. An id with no match yields
                                // null and contributes no level.
                                Iterator it2 = ((ProviderConfig) providerState.getValue()).modelEntries.iterator();
                                Object found;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it2.next();
                                    if (AppUtilsKt2.objectsEqual(((ModelEntry3) found).id, entryId)) {
                                        break;
                                    }
                                }
                                ModelEntry3 modelEntry3 = (ModelEntry3) found;
                                ThinkingLevel thinkingLevel2;
                                if (modelEntry3 != null) {
                                    // An entry's explicit thinkingLevel is used first. Only when
                                    // it is null is a level derived from the entry's built
                                    // settings through resolveReasoningEffort. A null result from
                                    // either path is dropped.
                                    thinkingLevel2 = modelEntry3.settings.thinkingLevel;
                                    if (thinkingLevel2 == null) {
                                        thinkingLevel2 = AppHelpers4.resolveReasoningEffort(modelEntry3.buildSettings());
                                    }
                                } else {
                                    thinkingLevel2 = null;
                                }
                                if (thinkingLevel2 != null) {
                                    arrayList.add(thinkingLevel2);
                                }
                            }
                            // OFF levels are removed before the maximum is taken, so a member set
                            // to OFF never becomes the cap.
                            ArrayList arrayList2 = new ArrayList();
                            for (Object obj4 : arrayList) {
                                if (((ThinkingLevel) obj4) != ThinkingLevel.OFF) {
                                    arrayList2.add(obj4);
                                }
                            }
                            // Highest level among the member entries
                            Iterator it3 = arrayList2.iterator();
                            Object maxLevel;
                            if (it3.hasNext()) {
                                maxLevel = it3.next();
                                if (it3.hasNext()) {
                                    // Levels are compared by enum ordinal, and only a strictly
                                    // greater ordinal replaces the current maximum. For example,
                                    // ordinals 2, 5 and 3 yield the level with ordinal 5, and on a
                                    // tie the earlier one stays.
                                    int iOrdinal = ((ThinkingLevel) maxLevel).ordinal();
                                    do {
                                        Object next = it3.next();
                                        int iOrdinal2 = ((ThinkingLevel) next).ordinal();
                                        if (iOrdinal < iOrdinal2) {
                                            maxLevel = next;
                                            iOrdinal = iOrdinal2;
                                        }
                                    } while (it3.hasNext());
                                }
                            } else {
                                maxLevel = null;
                            }
                            ThinkingLevel thinkingLevel3 = (ThinkingLevel) maxLevel;
                            // When no member contributes a non-OFF level, which covers an empty
                            // group, unmatched ids or all members at OFF, the cap falls back to
                            // XHIGH.
                            if (thinkingLevel3 != null) {
                                objRememberedValue2 = thinkingLevel3;
                            } else {
                                objRememberedValue2 = ThinkingLevel.XHIGH;
                            }
                            composer.updateRememberedValue(objRememberedValue2);
                        }
                        ThinkingLevel thinkingLevel4 = (ThinkingLevel) objRememberedValue2;
                        composer.endReplaceGroup();
                        LevelLabelRenderer labelRenderer = LevelLabelRenderer.INSTANCE;
                        composer.startReplaceGroup(817954355);
                        ReadOnlyList readOnlyList = ThinkingLevel.allLevels;
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it4 = readOnlyList.iterator();
                        while (it4.hasNext()) {
                            Object next = it4.next();
                            ThinkingLevel thinkingLevel5 = (ThinkingLevel) next;
                            // The options are every level in allLevels except OFF whose ordinal is
                            // at most the cap's. For example, a cap with ordinal 3 keeps the
                            // non-OFF levels with ordinals up to 3.
                            if (thinkingLevel5 != ThinkingLevel.OFF && thinkingLevel5.ordinal() <= thinkingLevel4.ordinal()) {
                                arrayList3.add(next);
                            }
                        }
                        // The output list is presized to the number of kept levels, with 10 as the
                        // fallback capacity.
                        ArrayList arrayList4 = new ArrayList(CollectionSizes.sizeOrDefault(arrayList3, 10));
                        Iterator it5 = arrayList3.iterator();
                        while (it5.hasNext()) {
                            ThinkingLevel thinkingLevel6 = (ThinkingLevel) it5.next();
                            // Each label comes from a composable call, so these calls run inside
                            // the replace group opened above. The number of calls varies with the
                            // cap.
                            Object objInvoke = labelRenderer.invoke(thinkingLevel6, composer, 0);
                            arrayList4.add(new Pair(thinkingLevel6, objInvoke));
                        }
                        composer.endReplaceGroup();
                        // The (level, label) pairs are passed to a segmented control built under a
                        // fixed remembered key. The control also gets the reasoning state, store
                        // and group with variant 1, through which a picked level is written.
                        SettingsRows.ContentRow(null, ActionParser.rememberLambda(1373784235, new SegmentedControlContent(arrayList4, reasoningState, settingsStore, modelGroup, 1), composer), composer, 48);
                    }
                    composer.endReplaceGroup();
                    MutableState mutableState22 = this.contextLimitState;
                    Integer num = (Integer) mutableState22.getValue();
                    boolean z2 = num != null;
                    String stringRes2 = AppUiHelpers.getStringRes(R.string.model_group_detail_limit_context_window, composer);
                    composer.startReplaceGroup(818039587);
                    // This callback is rebuilt when the group, the limit state or the store
                    // changes.
                    boolean zChangedInstance3 = composer.changedInstance(modelGroup) | composer.changed(mutableState22) | composer.changedInstance(settingsStore);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChangedInstance3 || objRememberedValue3 == appServices3) {
                        objRememberedValue3 = new ModelSettingsLambda(modelGroup, settingsStore, mutableState22);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    UnaryFunction onLimitToggle = (UnaryFunction) objRememberedValue3;
                    composer.endReplaceGroup();
                    SettingsRows.SwitchRow(stringRes2, null, z2, onLimitToggle, null, AnimationFactory.getDefaultIcon(), AppUtilsKt2.shiftToHighBits(4285695997L), false, z2, composer, 1572864, 146);
                    // The limit field is composed only while a limit is set. It receives the
                    // current Integer and two localized strings for its labels.
                    if (z2) {
                        Integer num2 = (Integer) mutableState22.getValue();
                        String stringRes3 = AppUiHelpers.getStringRes(R.string.model_group_detail_unlimited, composer);
                        String stringRes4 = AppUiHelpers.getStringRes(R.string.model_group_detail_max_context, composer);
                        composer.startReplaceGroup(818106352);
                        boolean zChanged4 = composer.changed(mutableState22) | composer.changedInstance(settingsStore) | composer.changedInstance(modelGroup);
                        Object objRememberedValue4 = composer.rememberedValue();
                        if (zChanged4 || objRememberedValue4 == appServices3) {
                            // Variant 2 of ModelSettingsLambda is the change handler that receives
                            // a new limit value from the field.
                            objRememberedValue4 = new ModelSettingsLambda(settingsStore, modelGroup, mutableState22, 2);
                            composer.updateRememberedValue(objRememberedValue4);
                        }
                        UnaryFunction onLimitChange = (UnaryFunction) objRememberedValue4;
                        composer.endReplaceGroup();
                        PickerHelpers.contextLimitField(num2, stringRes3, stringRes4, onLimitChange, composer, 0);
                    }
                }
                return unit;
            }
            default: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(lazyItemScope, "$this$item");
                // The skip check is the same as in variant 0.
                if ((iIntValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String stringRes5 = AppUiHelpers.getStringRes(R.string.model_group_detail_session_defaults, composer2);
                    String stringRes6 = AppUiHelpers.getStringRes(R.string.model_group_detail_session_defaults_footer, composer2);
                    // The row's body is remembered under a fixed key and is variant 0 of this
                    // class with the same captured states, store and group. Because of this, the
                    // section contents shown inside the row come from the branch above.
                    SettingsRows.InfoRow(stringRes5, stringRes6, null, null, ActionParser.rememberLambda(-1393825742, new ModelGroupSettings(this.reasoningState, this.store, this.modelGroup, this.contextLimitState, this.providerState, 0), composer2), composer2, 24576, 12);
                }
                return unit;
            }
        }
    }
}
