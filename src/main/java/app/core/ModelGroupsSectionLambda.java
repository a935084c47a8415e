/*
 * Compose content lambda for the model-groups settings section, with two kinds that share one
 * group list, settings store and configuration state. The default kind is a lazy-list item that
 * draws a section card whose body is another instance of this class with kind 0. Kind 0 draws five
 * group pickers in a column, each showing the current group id from the ProviderConfig held in the
 * state and writing changes through a ConfigSetter bound to the store.
 */
package app.core;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import com.priviren.app.R;

import java.util.List;

public final class ModelGroupsSectionLambda implements TripleFunction {

    public final int kind;

    public final List items;

    public final SettingsStore state;

    public final MutableState textsState;

    /**
     * kind picks the branch in invoke; items, store and state are passed unchanged to the pickers
     * or to the nested kind-0 instance.
     */
    public ModelGroupsSectionLambda(List list, SettingsStore settingsStore, MutableState mutableState2, int i) {
        this.kind = i;
        this.items = list;
        this.state = settingsStore;
        this.textsState = mutableState2;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        SettingsStore settingsStore = this.state;
        MutableState configState = this.textsState;
        switch (this.kind) {
            case 0:
            {
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SectionCard");
                // When the changed flags have bit 16 set and bit 1 clear and the composer is also
                // skipping, the whole body is skipped and the previous output stays.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List categoryIds = ModelUiKt.MODALITIES;
                    // Each picker reads the state while composing, so a change to the
                    // ProviderConfig recomposes this section with the new ids.
                    String primaryGroupId = ((ProviderConfig) configState.getValue()).defaultPrimaryGroupId;
                    // Every setter is remembered inside its own replace group with a fixed key.
                    // Each start must be paired with its end, and the keys must stay distinct so
                    // the stored slots line up.
                    composer.startReplaceGroup(952305290);
                    boolean primaryChanged = composer.changedInstance(settingsStore);
                    Object primarySetter = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;
                    // The setter is rebuilt only when a different store instance arrives or
                    // nothing has been remembered yet (the EMPTY marker), so the picker gets the
                    // same callback object across recompositions.
                    if (primaryChanged || primarySetter == empty) {
                        // Each picker gets its own ConfigSetter code: 4 here, then 5 to 8 for the
                        // following pickers in order.
                        primarySetter = new ConfigSetter(settingsStore, 4);
                        composer.updateRememberedValue(primarySetter);
                    }
                    UnaryFunction onPrimaryChange = (UnaryFunction) primarySetter;
                    composer.endReplaceGroup();
                    // The first two labels are fixed English text and pass 6 as the last argument;
                    // the other three come from string resources and pass 0.
                    ModelUiKt.groupPicker("Default Primary", this.items, primaryGroupId, onPrimaryChange, composer, 6);
                    CommonUiKt.itemSpacer(0, composer);
                    String subGroupId = ((ProviderConfig) configState.getValue()).defaultSubGroupId;
                    composer.startReplaceGroup(952316774);
                    boolean subChanged = composer.changedInstance(settingsStore);
                    Object subSetter = composer.rememberedValue();
                    if (subChanged || subSetter == empty) {
                        subSetter = new ConfigSetter(settingsStore, 5);
                        composer.updateRememberedValue(subSetter);
                    }
                    UnaryFunction onSubChange = (UnaryFunction) subSetter;
                    composer.endReplaceGroup();
                    ModelUiKt.groupPicker("Default Sub", this.items, subGroupId, onSubChange, composer, 6);
                    CommonUiKt.itemSpacer(0, composer);
                    String voiceInputLabel = AppUiHelpers.getStringRes(R.string.model_groups_voice_input, composer);
                    String voiceInputGroupId = ((ProviderConfig) configState.getValue()).voiceInputGroupId;
                    composer.startReplaceGroup(952334278);
                    boolean voiceInputChanged = composer.changedInstance(settingsStore);
                    Object voiceInputSetter = composer.rememberedValue();
                    if (voiceInputChanged || voiceInputSetter == empty) {
                        voiceInputSetter = new ConfigSetter(settingsStore, 6);
                        composer.updateRememberedValue(voiceInputSetter);
                    }
                    UnaryFunction onVoiceInputChange = (UnaryFunction) voiceInputSetter;
                    composer.endReplaceGroup();
                    ModelUiKt.groupPicker(voiceInputLabel, this.items, voiceInputGroupId, onVoiceInputChange, composer, 0);
                    CommonUiKt.itemSpacer(0, composer);
                    String voiceOutputLabel = AppUiHelpers.getStringRes(R.string.model_groups_voice_output, composer);
                    String voiceOutputGroupId = ((ProviderConfig) configState.getValue()).voiceOutputGroupId;
                    composer.startReplaceGroup(952346855);
                    boolean voiceOutputChanged = composer.changedInstance(settingsStore);
                    Object voiceOutputSetter = composer.rememberedValue();
                    if (voiceOutputChanged || voiceOutputSetter == empty) {
                        voiceOutputSetter = new ConfigSetter(settingsStore, 7);
                        composer.updateRememberedValue(voiceOutputSetter);
                    }
                    UnaryFunction onVoiceOutputChange = (UnaryFunction) voiceOutputSetter;
                    composer.endReplaceGroup();
                    ModelUiKt.groupPicker(voiceOutputLabel, this.items, voiceOutputGroupId, onVoiceOutputChange, composer, 0);
                    CommonUiKt.itemSpacer(0, composer);
                    String visionLabel = AppUiHelpers.getStringRes(R.string.model_groups_vision, composer);
                    String visionGroupId = ((ProviderConfig) configState.getValue()).visionGroupId;
                    composer.startReplaceGroup(952366434);
                    boolean visionChanged = composer.changedInstance(settingsStore);
                    Object visionSetter = composer.rememberedValue();
                    if (visionChanged || visionSetter == empty) {
                        visionSetter = new ConfigSetter(settingsStore, 8);
                        composer.updateRememberedValue(visionSetter);
                    }
                    UnaryFunction onVisionChange = (UnaryFunction) visionSetter;
                    composer.endReplaceGroup();
                    // No spacer follows the vision picker, so spacing appears only between
                    // pickers.
                    ModelUiKt.groupPicker(visionLabel, this.items, visionGroupId, onVisionChange, composer, 0);
                }
                return unit;
            }
            default:
            {
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                // Same skip test as kind 0, applied to the lazy item's own changed flags.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A fresh kind-0 instance is built on every pass and wrapped by
                    // composableLambda under a fixed key; the card's first argument is null.
                    CommonUiKt.sectionCard(null, ActionParser.composableLambda(500803403, new ModelGroupsSectionLambda(this.items, settingsStore, configState, 0), composer), composer, 48);
                }
                return unit;
            }
        }
    }
}
