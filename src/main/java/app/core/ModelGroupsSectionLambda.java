package app.core;

import app.core.SM;
import app.core.hI;
import app.core.uG1;

import com.priviren.app.R;

import java.util.List;

/**
 * Composable body shared by two kinds. Kind 0 draws the model-group pickers inside a section card;
 * any other kind draws the card itself as a list item that wraps a kind 0 instance.
 */
public final class ModelGroupsSectionLambda implements TripleFunction {

    public final int kind;

    public final List items;

    public final SettingsStore state;

    public final MutableState2 textsState;

    public ModelGroupsSectionLambda(List list, SettingsStore settingsStore, MutableState2 mutableState2, int i) {
        this.kind = i;
        this.items = list;
        this.state = settingsStore;
        this.textsState = mutableState2;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        uG1 unit = uG1.a;
        SettingsStore settingsStore = this.state;
        MutableState2 configState = this.textsState;
        switch (this.kind) {
            case 0:
            {
                hI columnScope = (hI) receiver;
                SM composer = (SM) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SectionCard");
                // When bit 0 of the changed flags is clear, bit 4 is set and D() holds, only U()
                // runs and no picker is drawn. Any other mask draws all five pickers.
                if ((intValue & 17) == 16 && composer.D()) {
                    composer.U();
                } else {
                    List categoryIds = ModelUiKt.MODALITIES;
                    // Each picker reads configState afresh, so it shows the current ProviderConfig
                    // value for its own field.
                    String primaryGroupId = ((ProviderConfig) configState.getValue()).defaultPrimaryGroupId;
                    // Every picker follows the same pattern. A fresh ConfigSetter is built and
                    // passed to l0 only when h(settingsStore) is true or O() gives EMPTY;
                    // otherwise the earlier setter object is reused. Each picker passes its own
                    // key to a0.
                    composer.a0(952305290);
                    boolean primaryChanged = composer.h(settingsStore);
                    Object primarySetter = composer.O();
                    ThemeDefaults2 empty = ComposerDefaults.EMPTY;
                    if (primaryChanged || primarySetter == empty) {
                        // Setter indices 4 to 8 pair with the primary, sub, voice input, voice
                        // output and vision pickers, in that order. Keep each index with its
                        // picker.
                        primarySetter = new ConfigSetter(settingsStore, 4);
                        composer.l0(primarySetter);
                    }
                    UnaryFunction onPrimaryChange = (UnaryFunction) primarySetter;
                    composer.p(false);
                    // The first two labels are fixed strings and pass 6 as the last argument. The
                    // three later pickers use string resources and pass 0.
                    ModelUiKt.groupPicker("Default Primary", this.items, primaryGroupId, onPrimaryChange, composer, 6);
                    CommonUiKt.itemSpacer(0, composer);
                    String subGroupId = ((ProviderConfig) configState.getValue()).defaultSubGroupId;
                    composer.a0(952316774);
                    boolean subChanged = composer.h(settingsStore);
                    Object subSetter = composer.O();
                    if (subChanged || subSetter == empty) {
                        subSetter = new ConfigSetter(settingsStore, 5);
                        composer.l0(subSetter);
                    }
                    UnaryFunction onSubChange = (UnaryFunction) subSetter;
                    composer.p(false);
                    ModelUiKt.groupPicker("Default Sub", this.items, subGroupId, onSubChange, composer, 6);
                    CommonUiKt.itemSpacer(0, composer);
                    String voiceInputLabel = AppUiHelpers.getStringRes(R.string.model_groups_voice_input, composer);
                    String voiceInputGroupId = ((ProviderConfig) configState.getValue()).voiceInputGroupId;
                    composer.a0(952334278);
                    boolean voiceInputChanged = composer.h(settingsStore);
                    Object voiceInputSetter = composer.O();
                    if (voiceInputChanged || voiceInputSetter == empty) {
                        voiceInputSetter = new ConfigSetter(settingsStore, 6);
                        composer.l0(voiceInputSetter);
                    }
                    UnaryFunction onVoiceInputChange = (UnaryFunction) voiceInputSetter;
                    composer.p(false);
                    ModelUiKt.groupPicker(voiceInputLabel, this.items, voiceInputGroupId, onVoiceInputChange, composer, 0);
                    CommonUiKt.itemSpacer(0, composer);
                    String voiceOutputLabel = AppUiHelpers.getStringRes(R.string.model_groups_voice_output, composer);
                    String voiceOutputGroupId = ((ProviderConfig) configState.getValue()).voiceOutputGroupId;
                    composer.a0(952346855);
                    boolean voiceOutputChanged = composer.h(settingsStore);
                    Object voiceOutputSetter = composer.O();
                    if (voiceOutputChanged || voiceOutputSetter == empty) {
                        voiceOutputSetter = new ConfigSetter(settingsStore, 7);
                        composer.l0(voiceOutputSetter);
                    }
                    UnaryFunction onVoiceOutputChange = (UnaryFunction) voiceOutputSetter;
                    composer.p(false);
                    ModelUiKt.groupPicker(voiceOutputLabel, this.items, voiceOutputGroupId, onVoiceOutputChange, composer, 0);
                    CommonUiKt.itemSpacer(0, composer);
                    String visionLabel = AppUiHelpers.getStringRes(R.string.model_groups_vision, composer);
                    String visionGroupId = ((ProviderConfig) configState.getValue()).visionGroupId;
                    composer.a0(952366434);
                    boolean visionChanged = composer.h(settingsStore);
                    Object visionSetter = composer.O();
                    if (visionChanged || visionSetter == empty) {
                        visionSetter = new ConfigSetter(settingsStore, 8);
                        composer.l0(visionSetter);
                    }
                    UnaryFunction onVisionChange = (UnaryFunction) visionSetter;
                    composer.p(false);
                    ModelUiKt.groupPicker(visionLabel, this.items, visionGroupId, onVisionChange, composer, 0);
                }
                return unit;
            }
            default:
            {
                androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) receiver;
                SM composer = (SM) composerArg;
                int intValue = ((Number) changedArg).intValue();
                AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                if ((intValue & 17) == 16 && composer.D()) {
                    composer.U();
                } else {
                    // Builds a kind 0 instance with the same items, store and state, so the card
                    // and its content share one configuration.
                    CommonUiKt.sectionCard(null, ActionParser.composableLambda(500803403, new ModelGroupsSectionLambda(this.items, settingsStore, configState, 0), composer), composer, 48);
                }
                return unit;
            }
        }
    }
}
