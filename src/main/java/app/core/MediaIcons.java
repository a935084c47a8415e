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

public abstract class MediaIcons {

    public static ImageVector videocamIcon;

    public static ImageVector cachedIcon;

    // Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
    public static final long Text(float first, float second) {
        // The low half is masked so a negative bit pattern cannot sign-extend over the high half.
        // For example, Text(1f, 2f) gives 0x3F80000040000000.
        return (((long) Float.floatToRawIntBits(second)) & 0xffffffffL) | (((long) Float.floatToRawIntBits(first)) << 32);
    }

    public static final void TtsCapsulePicker(SettingsStore settingsStore, Thunk thunk, Composer composer, int flags) {
        int dirtyFlags;
        Checks.requireParam(thunk, "onDismiss");
        composer.startRestartGroup(-906911678);
        // These are Compose-style change bits. When the caller left a parameter's bits at 0, the
        // composer is asked: 4 means changed and 2 unchanged (32 and 16 for onDismiss).
        if ((flags & 6) == 0) {
            dirtyFlags = (composer.changed(settingsStore) ? 4 : 2) | flags;
        } else {
            dirtyFlags = flags;
        }
        if ((flags & 48) == 0) {
            dirtyFlags |= composer.changed(thunk) ? 32 : 16;
        }
        // The body is skipped only when both parameters are known unchanged (2 and 16 set, 1
        // clear) and the composer allows skipping.
        if ((dirtyFlags & 19) != 18 || !composer.getSkipping()) {
            State boundConfig = ComposeSupport.rememberBoundState(settingsStore.ttsConfig, composer);
            String stringRes = AppUiHelpers.getStringRes(R.string.tts_capsule_picker_title, composer);
            ModelCapability capability = ModelCapability.AUDIO_INPUT;
            ModelGroup modelGroup = null;
            String str = ((ProviderConfig) boundConfig.getValue()).selectedId;
            if (str != null) {
                Object match;
                // Takes the first entry whose id equals selectedId, and stays null when nothing is
                // selected or no entry matches.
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
            // Only the name of the selected voice entry is used, and it is null under the same
            // conditions.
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
            // This is null when no override is stored.
            String string = settingsStore.prefs.getString("voice.output.overrideEntryId", null);
            composer.startReplaceGroup(-1824218202);
            boolean changed = composer.changed(settingsStore);
            Object remembered = composer.rememberedValue();
            // The setter is kept across recompositions and rebuilt only when settingsStore
            // changes.
            if (changed || remembered == ComposerDefaults.EMPTY) {
                remembered = new ConfigSetter(settingsStore, 10);
                composer.updateRememberedValue(remembered);
            }
            UnaryFunction unaryFunction = (UnaryFunction) remembered;
            composer.endReplaceGroup();
            // settingsStore's bits pass through under mask 14, while onDismiss's bits (16 to 64)
            // move up 18 places to bits 22 to 24.
            ComposeSupport.ShowVoicePickerDialog(settingsStore, stringRes, modelGroup, str3, string, unaryFunction, thunk, null, composer, (dirtyFlags & 14) | 384 | (dirtyFlags << 18 & 29360128));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeState = composer.endRestartGroup();
        if (scopeState != null) {
            // Lets the runtime rerun this function alone with the same arguments and the caller's
            // original flags.
            scopeState.updateScope(new RestartLambda(settingsStore, thunk, flags, 3));
        }
    }

    public static final ImageVector createVideocamIcon() {
        ImageVector textLayoutKey = videocamIcon;
        if (textLayoutKey != null) {
            return textLayoutKey;
        }
        // The vector is built once and cached in videocamIcon, so later calls return the cached
        // one.
        ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Filled.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultValue = IconIdGen.defaultValue;
        SolidColor solidColorBrush = UiCalls.solidColor(Color2.iconColor);
        HeadersBuilder headersBuilder = new HeadersBuilder(2);
        // On the 24 by 24 viewport this draws a body from x 3 to 17 and y 6 to 18 with corner
        // radius 1, then a lens wedge from x 17 to 21 spanning y 6.5 to 17.5.
        headersBuilder.moveTo(17.0f, 10.5f);
        headersBuilder.verticalLineTo(7.0f);
        headersBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        headersBuilder.horizontalLineTo(4.0f);
        headersBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        headersBuilder.verticalLineToRelative(10.0f);
        headersBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        headersBuilder.horizontalLineToRelative(12.0f);
        headersBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        headersBuilder.verticalLineToRelative(-3.5f);
        headersBuilder.lineToRelative(4.0f, 4.0f);
        headersBuilder.verticalLineToRelative(-11.0f);
        headersBuilder.lineToRelative(-4.0f, 4.0f);
        headersBuilder.close();
        UiCalls.addPath(imageVectorBuilder, headersBuilder.nodes, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
        ImageVector textLayoutKeyBuilt = imageVectorBuilder.build();
        videocamIcon = textLayoutKeyBuilt;
        return textLayoutKeyBuilt;
    }

    public static final PackedBounds convertBounds(InsetsBounds insetsBounds) {
        // Copies left, top, right and bottom in that order.
        return new PackedBounds(insetsBounds.left, insetsBounds.top, insetsBounds.right, insetsBounds.bottom);
    }
}
