// Members of MediaIcons (app/core/MediaIcons.java) moved here unchanged; this file stays out.
// - TtsCapsulePicker (the TTS capsule's voice picker; no file calls it) waits for ComposeSupport.ShowVoicePickerDialog,
//   ConfigSetter, RestartLambda and ModelCapability (in no file) and for the SettingsStore members ttsConfig, voiceConfig and
//   prefs and ProviderConfig's selectedId and entries, which this version's SettingsStore and ProviderConfig lack.
// - convertBounds (callers: InsetsListener, AppHelpers5Other, both out, which call it on androidx.core Insets) waits for
//   InsetsBounds and PackedBounds, in no file.
// They move back into MediaIcons once those compile.
package app.core;

import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.graphics.vector.ImageVector;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.Iterator;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Draws a voice picker for the TTS capsule and repacks four edge values into another bounds type.
 * The picker follows Compose's restart-group protocol: it works out which arguments changed, skips
 * when nothing did, and otherwise reads the selected TTS entry, the selected voice's name and an
 * override id from SettingsStore before handing them to ShowVoicePickerDialog. It ends by
 * registering a RestartLambda so that recomposition can call it again.
 */
public abstract class MediaIconsOther {

    public static final void TtsCapsulePicker(SettingsStore settingsStore, Thunk thunk, Composer composer, int flags) {
        int dirtyFlags;
        Checks.requireParam(thunk, "onDismiss");
        composer.startRestartGroup(-906911678);
        // When the caller has left bits 1-2 clear, the settingsStore state is found here: 4 if it
        // changed, 2 if not.
        if ((flags & 6) == 0) {
            dirtyFlags = (composer.changed(settingsStore) ? 4 : 2) | flags;
        } else {
            dirtyFlags = flags;
        }
        // The thunk's state works the same way, one slot up: 32 if it changed, 16 if not.
        if ((flags & 48) == 0) {
            dirtyFlags |= composer.changed(thunk) ? 32 : 16;
        }
        // When both arguments are unchanged the value is 2|16 = 18, and with bit 1 clear and the
        // composer skipping, the body is skipped.
        if ((dirtyFlags & 19) != 18 || !composer.getSkipping()) {
            State boundConfig = ComposeSupport.rememberBoundState(settingsStore.ttsConfig, composer);
            String stringRes = AppUiHelpers.getStringRes(R.string.tts_capsule_picker_title, composer);
            ModelCapability capability = ModelCapability.AUDIO_INPUT;
            ModelGroup modelGroup = null;
            // Looks up the TTS entry whose id equals selectedId, by linear search; modelGroup
            // stays null when no id is selected or no entry matches.
            String str = ((ProviderConfig) boundConfig.getValue()).selectedId;
            if (str != null) {
                Object match;
                Iterator it = ((ProviderConfig) boundConfig.getValue()).entries.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                    if (Checks.areEqual(((ModelGroup) match).id, str)) {
                        break;
                    }
                }
                modelGroup = (ModelGroup) match;
            }
            // The same search over voiceConfig, but only the matched entry's name is kept; it
            // stays null when there is no selection or no match.
            MutableStateFlow mutableState = settingsStore.voiceConfig;
            String str2 = ((ProviderConfig) mutableState.getValue()).selectedId;
            String str3 = null;
            if (str2 != null) {
                Object match2;
                Iterator it2 = ((ProviderConfig) mutableState.getValue()).entries.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        match2 = null;
                        break;
                    }
                    match2 = it2.next();
                    if (Checks.areEqual(((ModelGroup) match2).id, str2)) {
                        break;
                    }
                }
                ModelGroup modelGroup2 = (ModelGroup) match2;
                if (modelGroup2 != null) {
                    str3 = modelGroup2.name;
                }
            }
            // The override entry id is null when the preference is not set.
            String string = settingsStore.prefs.getString("voice.output.overrideEntryId", null);
            composer.startReplaceGroup(-1824218202);
            // The ConfigSetter is rebuilt only when settingsStore changed or nothing has been
            // remembered yet; otherwise each recomposition reuses the same instance.
            boolean changed = composer.changed(settingsStore);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerDefaults.EMPTY) {
                remembered = new ConfigSetter(settingsStore, 10);
                composer.updateRememberedValue(remembered);
            }
            UnaryFunction unaryFunction = (UnaryFunction) remembered;
            composer.endReplaceGroup();
            // Moves the thunk's change bits (4-6) up by 18 to bits 22-24, and keeps the
            // settingsStore bits in place.
            ComposeSupport.ShowVoicePickerDialog(settingsStore, stringRes, modelGroup, str3, string, unaryFunction, thunk, null, composer, (dirtyFlags & 14) | 384 | (dirtyFlags << 18 & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            // Stores the original flags rather than dirtyFlags, so a restart works out the changes
            // again.
            scopeState.updateScope(new RestartLambda(settingsStore, thunk, flags, 3));
        }
    }

    public static final PackedBounds convertBounds(InsetsBounds insetsBounds) {
        // Copies the edges in the order left, top, right, bottom, without any conversion.
        return new PackedBounds(insetsBounds.left, insetsBounds.top, insetsBounds.right, insetsBounds.bottom);
    }
}
