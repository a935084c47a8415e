// Members of VoiceInputKt (app/core/VoiceInputKt.java) that wait for files still out of the build. They belong to
// VoiceInputKt and move back there, bodies unchanged but for name joins, once what they wait for compiles:
// - Compose rows of the voice bar (holdToTalkButton, sendButton, voiceInputBar; no file in the build calls them,
//   showStatusText is back in VoiceInputKt): the missing restart/lambda classes (HoldToTalkButtonRestart, HoldToTalkPointerHandler, SendButtonRestart,
//   VoiceInputBarRestart, MicPressAction, ReleaseAction, StateFlagAction, StateFlagUpdate, CorrectionClickAction,
//   CorrectionDialogConfirm/Dismiss, InputChangeHandler, InputTextEffect, InputTextContextEffect, ModelPreloadEffect,
//   IndexedDisposeCallback, PlaceholderDecoration, ...), EmptyModifier.java, ThunkInvoker.java, ContextAction.java,
//   DialogContent.java, TextStyle.java, the icon getters (MicIcons, ActionIcons), Colors, EffectModifiers,
//   the speech-model classes (SpeechModel, SpeechModelCatalog, OfflineModelStore, VoiceRecorder, DownloadingState,
//   PendingState, GrantedState, DeniedState) and the composer member joins;
// - runVoiceCorrection: VoiceCorrectionBlock (lost lambda body), CorrectionHolder, CorrectionRepository, Toasts.
package app.core;
import androidx.compose.foundation.layout.Arrangement;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import static app.core.VoiceInputKt.iconSize;
import static app.core.VoiceInputKt.verticalPadding;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.platform.CompositionLocalsKt;
import com.priviren.app.compose.DpCalls;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import com.priviren.app.compose.UiCalls;

/**
 * Builds a voice input bar in Jetpack Compose. The bar is a row holding a hold-to-talk mic button,
 * a middle status or text-entry area, an optional correction button and a send button, plus a
 * correction dialog shown when requested. voiceInputBar owns the remembered state: the edited
 * text, the permission flags, the cancel-zone flag, error text, committed text, and the dialog and
 * correcting flags. It reads recorder, model and download flows as State and passes callbacks
 * built on that state into holdToTalkButton and sendButton. Each composable opens a restart group,
 * records per-parameter change bits that decide whether the body can be skipped, and rebuilds
 * remembered objects only when their inputs change; it then emits layout nodes and registers a
 * restart lambda. runVoiceCorrection is a plain function: it validates the text and the correction
 * repository, sets a processing flag and launches the correction work on the given coroutine
 * scope.
 */
public abstract class VoiceInputKtOther {
    /**
     * Emits a 38-size circular box with a mic icon whose colors follow recording and enabled, and
     * sends all pointer input through one remembered handler. enabled, onTouch and onPress reach
     * the handler through rememberUpdatedState, so new values are seen without rebuilding it.
     * onRelease, size and the three drag callbacks are captured directly, so a change in any of
     * them rebuilds the handler. size is handed only to the handler and plays no part in drawing.
     */
    public static final void holdToTalkButton(boolean enabled, boolean recording, Thunk onTouch, Thunk onPress,
            Thunk onRelease, Thunk onDragOut, Thunk onDragIn, UnaryFunction onDrag, float size, Composer composer,
            int changed) {
        // The restart group key must stay fixed for this function so recomposition finds its slot
        // data again; every start call below must be matched by its end call on every path.
        composer.startRestartGroup(1129661773);
        // Parameter i owns a 3-bit slot starting at bit 1+3i: bit 1+3i means "same", bit 2+3i
        // means "different", and bit 0 of the whole mask forces recomposition. A slot the caller
        // already filled is kept; otherwise the composer is asked. Example: enabled is slot 0 with
        // mask 6, and gets 4 when it changed or 2 when it did not.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(recording) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTouch) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onPress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onRelease) ? 16384 : 8192;
        }
        // Slots 5 to 7 hold the drag callbacks. voiceInputBar passes 0xDB0000, which fills all
        // three with the static value (both low bits set), so for that caller these three checks
        // are skipped.
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onDragOut) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDragIn) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onDrag) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(size) ? 67108864 : 33554432;
        }
        // 0x2492493 selects bit 0 plus the "same" bit of each of the nine slots, and 0x2492492
        // (38347922) requires every slot to read unchanged with the force bit clear. Only then,
        // and only if the composer allows skipping, is the body skipped and the previous output
        // kept.
        if ((dirty & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Theme.colors reads composition locals, so each color choice sits in its own replace
            // group and the slot layout stays aligned when recording flips.
            composer.startReplaceGroup(-270944905);
            long background = recording ? Colors.withAlpha(Colors.PRIMARY_TINT, 0.15F) : Theme.colors(composer).accent;
            composer.endReplaceGroup();
            long iconTint;
            // Each branch opens a group with its own key, even the recording branch that reads
            // nothing. Switching between recording, disabled and enabled therefore replaces the
            // group instead of misreading slots. Example: recording=false and enabled=false gives
            // secondary text at 40% alpha.
            if (recording) {
                composer.startReplaceGroup(-270940014);
                composer.endReplaceGroup();
                iconTint = Colors.PRIMARY_TINT;
            } else if (!enabled) {
                composer.startReplaceGroup(-270938431);
                iconTint = Colors.withAlpha(Theme.colors(composer).secondaryText, 0.4F);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-270936481);
                iconTint = ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).iconTint;
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-270934991);
            long borderColor = recording ? Colors.ACTIVE_BORDER : ColorRoles.outline(Theme.colors(composer));
            composer.endReplaceGroup();
            // rememberUpdatedState keeps one State object per call site and writes the newest
            // value into it. The long-lived pointer handler reads the current enabled flag and
            // callbacks through it without being recreated.
            MutableState enabledState = RuntimeHelpers.rememberUpdatedState(enabled, composer);
            MutableState touchState = RuntimeHelpers.rememberUpdatedState(onTouch, composer);
            MutableState pressState = RuntimeHelpers.rememberUpdatedState(onPress, composer);
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The modifiers are applied in this order: fixed size, circular background, 0.5
            // border, clip to the circle, then pointer input outermost over the styled box.
            Modifier sized = UiCalls.size(emptyModifier, 38);
            Shape circle = Shapes.CIRCLE_SHAPE;
            Modifier styled = ComposeUiHelpers.clip(BorderModifiers.border(
                    UiCalls.background(sized, background, circle), (float) 0.5, borderColor, circle), circle);
            UnitKey unitKey = UnitKey.INSTANCE;
            composer.startReplaceGroup(-270909006);
            // The handler is rebuilt when onDragOut, onRelease, size, onDrag or onDragIn reads
            // "different" in its slot, or when one of the three updated-state objects changes
            // identity. Example: onRelease is slot 4, and its slot reads "different" when the bits
            // masked by 0xe000 equal bit 14 (16384). The non-short-circuit | makes every changed()
            // call run on every pass, which keeps the composer's slot reads in step.
            boolean handlerInvalid = (dirty & 0x70000) == 131072 | (composer.changed(enabledState)
                    | composer.changed(touchState) | composer.changed(pressState) | (0xe000 & dirty) == 16384
                    | (0xe000000 & dirty) == 67108864 | (0x1c00000 & dirty) == 8388608
                    | (0x380000 & dirty) == 1048576);
            Object handlerValue = composer.rememberedValue();
            // EMPTY marks a slot that has never been written, so the first composition always
            // builds the handler.
            if (handlerInvalid || handlerValue == ComposerSentinels.EMPTY) {
                handlerValue = new HoldToTalkPointerHandler(onRelease, size, onDrag, onDragIn, onDragOut, enabledState,
                        touchState, pressState);
                composer.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            composer.endReplaceGroup();
            // The pointerInput key is the Unit singleton, so the key itself never changes between
            // compositions.
            Modifier pointerModifier = PointerInputModifiers.pointerInput(styled, unitKey, handler);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentValues.CENTER, false);
            // These lines emit the node. On first composition (inserting) a new layout node is
            // created; later passes reuse the existing one. Measure policy, locals and modifier
            // are then set on it. The composite key hash is written only when inserting or when
            // the remembered hash differs.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUiHelpers.materializeModifier(composer, pointerModifier);
            Function0 constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, boxPolicy);
            Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, localMap);
            Function2 setKeyHash = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
            // The content description comes from voice_hold_to_talk. The 384 argument (0x180) sets
            // both low bits of the third parameter's slot, marking the fixed 20-size modifier as
            // static.
            IconComposables.icon(MicIcons.getMic(), StringResources.stringResource(R.string.voice_hold_to_talk, composer),
                    UiCalls.size(emptyModifier, 20), iconTint, composer, 384, 0);
            composer.endNode();
        }
        // endRestartGroup returns null when the body read no observable state. Otherwise the
        // lambda calls this function again with the same arguments and the caller's changed bits
        // when that state changes.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new HoldToTalkButtonRestart(enabled, recording, onTouch, onPress, onRelease, onDragOut,
                    onDragIn, onDrag, size, changed));
        }
    }

    /**
     * Does nothing when the trimmed text is empty or isProcessing is already true, so repeated
     * calls launch at most one job while the flag stays set. If the repository is still null after
     * initialize, it shows a failure toast and leaves isProcessing untouched. Otherwise it sets
     * the flag and launches a block that gets the trimmed text together with isProcessing,
     * textState and the callbacks.
     */
    public static final void runVoiceCorrection(Context context, CoroutineScope coroutineScope, MutableState textState,
            MutableState isProcessing, Thunk onCorrectionApplied, String inputText, UnaryFunction onTextChange) {
        // Trimming makes whitespace-only input such as "  \n" count as empty, so it is rejected.
        String trimmed = Strings.trim((String) textState.getValue()).toString();
        if (trimmed.length() == 0 || (Boolean) isProcessing.getValue()) {
            return;
        }
        CorrectionHolder correctionHolder = CorrectionHolder.INSTANCE;
        // initialize runs on every call before the static repository field is read; a null field
        // ends the call with the toast below.
        correctionHolder.initialize(context);
        CorrectionRepository repository = CorrectionHolder.repository;
        if (repository == null) {
            Toasts.showToast(context, R.string.voice_correction_failed, context, 0);
            return;
        }
        // The flag is set before launch, so a second call made before the coroutine starts already
        // sees true and returns at the check above.
        isProcessing.setValue(Boolean.TRUE);
        Effects.launch(coroutineScope, null, null, new VoiceCorrectionBlock(repository, trimmed, context,
                onCorrectionApplied, isProcessing, inputText, onTextChange, textState, null), 3);
    }

    /**
     * Draws a circular 38-size send button. sendActive drives the aurora background versus the
     * inactive fill, whether clicks are enabled, and the icon tint. sendQueued changes only the
     * content description string. Clicks reach onClick through a remembered ThunkInvoker.
     */
    public static final void sendButton(boolean sendActive, boolean sendQueued, Thunk onClick, Composer composer,
            int changed) {
        composer.startRestartGroup(1412240811);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(sendActive) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(sendQueued) ? 32 : 16;
        }
        // onClick is slot 2 (bits 7 to 9); mask 0x180 tells whether the caller already filled that
        // slot.
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty;
        // 0x93 selects the force bit and the "same" bits of the three slots. 146 (0x92) means all
        // three are unchanged and nothing forces recomposition.
        if ((flags & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(200872193);
            Object sourceValue = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            // One InteractionSource is passed to both the press-scale modifier and clickable, so
            // the 0.9 press shrink follows the same presses that trigger clicks.
            InteractionSource interactionSource = (InteractionSource) (sourceValue == empty
                    ? ComposeHelpers.rememberNewInteractionSource(composer)
                    : sourceValue);
            composer.endReplaceGroup();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier sized = UiCalls.size(emptyModifier, 38);
            Modifier backgroundModifier;
            // The two branches use different group keys because only the active one calls a
            // composable effect modifier; flipping sendActive swaps one group for the other.
            if (sendActive) {
                composer.startReplaceGroup(1932221101);
                backgroundModifier = EffectModifiers.auroraModifier(emptyModifier, EffectModifiers.AURORA_COLORS,
                        Shapes.CIRCLE_SHAPE, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1932317697);
                backgroundModifier = UiCalls.background(emptyModifier,
                        Theme.colors(composer).inactiveBackground, Shapes.CIRCLE_SHAPE);
                composer.endReplaceGroup();
            }
            // The modifiers are applied in this order: size, background, clip to the circle, press
            // scaling, then clickable outermost.
            Modifier pressScaled = EffectModifiers.pressScaleModifier(
                    ComposeUiHelpers.clip(sized.then(backgroundModifier), Shapes.CIRCLE_SHAPE), interactionSource, 0.9F,
                    composer, 432, 0);
            Indication indication = (Indication) composer.consume(androidx.compose.foundation.d.a_4);
            composer.startReplaceGroup(200892359);
            // The click wrapper is rebuilt only when onClick's slot reads "different", which is
            // bit 8 (256) within mask 0x380. A slot marked same or static keeps the old wrapper.
            int clickChanged = (flags & 0x380) == 256 ? 1 : 0;
            Object clickValue = composer.rememberedValue();
            if (clickChanged != 0 || clickValue == empty) {
                clickValue = new ThunkInvoker(onClick, 11);
                composer.updateRememberedValue(clickValue);
            }
            Thunk onSendClick = (Thunk) clickValue;
            composer.endReplaceGroup();
            // sendActive is also clickable's enabled flag, so an inactive button both looks
            // inactive and ignores taps.
            Modifier clickable = UiCalls.clickable(pressScaled, interactionSource, indication, sendActive,
                    null, onSendClick, 24);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentValues.CENTER, false);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUiHelpers.materializeModifier(composer, clickable);
            Function0 constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeUiNode.SET_MEASURE_POLICY, boxPolicy);
            Updater.set(composer, ComposeUiNode.SET_LOCAL_MAP, localMap);
            Function2 setKeyHash = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(composer, ComposeUiNode.SET_MODIFIER, materialized);
            ImageVector sendIcon = ActionIcons.getSend();
            // Example: sendQueued=true sets the content description from voice_send_queue instead
            // of voice_send.
            String label = StringResources.stringResource(sendQueued ? R.string.voice_send_queue : R.string.voice_send,
                    composer);
            composer.startReplaceGroup(-1943904480);
            // An active button gets ACTIVE_ICON; an inactive one gets onInactive at 50% alpha.
            long tint = sendActive ? Colors.ACTIVE_ICON : Colors.withAlpha(Theme.colors(composer).onInactive, 0.5F);
            composer.endReplaceGroup();
            IconComposables.icon(sendIcon, label, UiCalls.size(emptyModifier, 20), tint, composer,
                    384, 0);
            composer.endNode();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new SendButtonRestart(changed, onClick, sendActive, sendQueued));
        }
    }

    /**
     * Owns the bar's state and wires it into the child composables. It keeps a local text copy
     * seeded from inputText, plus permission, error, cancel-zone, committed-text, dialog and
     * correcting state, all remembered across recompositions. Recorder, locale, audio levels,
     * ready models and download state are collected as State, so each emission recomposes the bar.
     * The middle area shows one of several views picked in priority order. The send button's
     * change slots are forwarded straight from this call's flags.
     */
    public static final void voiceInputBar(SettingsStore store, String inputText, UnaryFunction onInputTextChange,
            UnaryFunction ensureMicPermission, Modifier modifier, Thunk onCorrectionApplied, boolean canSend,
            boolean sendQueued, Thunk onSend, float textScale, Composer composer, int changed) {
        composer.startRestartGroup(-1073617172);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(store) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(inputText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onInputTextChange) ? 256 : 128;
        }
        // ensureMicPermission is slot 3. The modifier's slot (slot 4, mask 0x6000) is set to
        // 0x6000 whatever the caller passed, so it always passes the skip test.
        int flags = ((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(ensureMicPermission) ? 2048 : 1024)
                : dirty) | 0x6000;
        if ((0x30000 & changed) == 0) {
            flags |= composer.changedInstance(onCorrectionApplied) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            flags |= composer.changed(canSend) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            flags |= composer.changed(sendQueued) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= composer.changedInstance(onSend) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            flags |= composer.changed(textScale) ? 536870912 : 268435456;
        }
        Modifier resolvedModifier;
        // 0x12492493 selects the force bit and the "same" bit of all ten slots, and they are
        // compared against 0x12492492. On a skip, the caller's modifier is kept for the restart
        // lambda.
        if ((flags & 0x12492493) == 306783378 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            composer.startDefaults();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            Modifier.Companion emptyModifier = Modifier.Companion;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedModifier = modifier;
            } else {
                resolvedModifier = emptyModifier;
            }
            composer.endDefaults();
            // The coroutine scope is remembered with no key, so every callback built below reuses
            // the same scope across recompositions.
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = Effects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Context recorderContext = VoiceRecorder.appContext;
            // Collecting each flow as State subscribes this composition to it, so a new recorder
            // state, locale, level list, ready-model set or download state triggers recomposition.
            State recorderState = RuntimeHelpers.collectAsState(VoiceRecorder.state, composer);
            State recorderLocale = RuntimeHelpers.collectAsState(VoiceRecorder.locale, composer);
            State recorderLevels = RuntimeHelpers.collectAsState(VoiceRecorder.levels, composer);
            State readyModels = RuntimeHelpers.collectAsState(OfflineModelStore.readyModelIds, composer);
            ModelDownloader downloader = ModelDownloader.INSTANCE;
            State downloadState = RuntimeHelpers.collectAsState(ModelDownloader.downloadState, composer);
            composer.startReplaceGroup(1335035687);
            // textState is seeded from inputText only on first composition, and this remember
            // never reads inputText again. Later caller values are handed to the effects and
            // callbacks built below.
            Object textValue = composer.rememberedValue();
            if (textValue == empty) {
                textValue = RuntimeHelpers.mutableStateOf(inputText);
                composer.updateRememberedValue(textValue);
            }
            MutableState textState = (MutableState) textValue;
            // Each state below is created once with a default of false, null or "" and lives as
            // long as the bar. Callbacks receive the MutableState objects themselves, so they can
            // read and write them without being rebuilt.
            Object correctingValue = GroupHelpers.nextRemembered(1335037699, composer, false);
            if (correctingValue == empty) {
                correctingValue = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(correctingValue);
            }
            MutableState correctingState = (MutableState) correctingValue;
            Object dialogValue = GroupHelpers.nextRemembered(1335039875, composer, false);
            if (dialogValue == empty) {
                dialogValue = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(dialogValue);
            }
            MutableState dialogState = (MutableState) dialogValue;
            Object deniedValue = GroupHelpers.nextRemembered(1335041891, composer, false);
            if (deniedValue == empty) {
                deniedValue = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(deniedValue);
            }
            MutableState permissionDeniedState = (MutableState) deniedValue;
            Object pendingValue = GroupHelpers.nextRemembered(1335043971, composer, false);
            if (pendingValue == empty) {
                pendingValue = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pendingValue);
            }
            MutableState permissionPendingState = (MutableState) pendingValue;
            Object grantedValue = GroupHelpers.nextRemembered(1335045923, composer, false);
            if (grantedValue == empty) {
                grantedValue = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(grantedValue);
            }
            MutableState permissionGrantedState = (MutableState) grantedValue;
            Object errorValue = GroupHelpers.nextRemembered(1335047723, composer, false);
            if (errorValue == empty) {
                errorValue = RuntimeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(errorValue);
            }
            MutableState errorState = (MutableState) errorValue;
            Object cancelValue = GroupHelpers.nextRemembered(1335049827, composer, false);
            if (cancelValue == empty) {
                cancelValue = RuntimeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cancelValue);
            }
            MutableState cancelZoneState = (MutableState) cancelValue;
            Object committedValue = GroupHelpers.nextRemembered(1335053888, composer, false);
            if (committedValue == empty) {
                committedValue = RuntimeHelpers.mutableStateOf("");
                composer.updateRememberedValue(committedValue);
            }
            MutableState committedTextState = (MutableState) committedValue;
            composer.endReplaceGroup();
            // STARTING counts as recording, so the waveform view and recording colors appear as
            // soon as a start is under way. FINISHING is tracked on its own and disables the hold
            // button.
            boolean isRecording = (RecordingState) recorderState.getValue() == RecordingState.RECORDING
                    || (RecordingState) recorderState.getValue() == RecordingState.STARTING;
            int finishing;
            if ((RecordingState) recorderState.getValue() == RecordingState.FINISHING) {
                finishing = 1;
            } else {
                finishing = 0;
            }
            Locale locale = (Locale) recorderLocale.getValue();
            composer.startReplaceGroup(1335074873);
            // The model is looked up again only when the recorder's locale changes, not on every
            // recomposition.
            boolean localeChanged = composer.changed(locale);
            Object modelValue = composer.rememberedValue();
            if (localeChanged || modelValue == empty) {
                SpeechModel catalogDefault = SpeechModelCatalog.DEFAULT;
                modelValue = SpeechModelCatalog.modelForLocale((Locale) recorderLocale.getValue());
                composer.updateRememberedValue(modelValue);
            }
            SpeechModel model = (SpeechModel) modelValue;
            composer.endReplaceGroup();
            // Readiness is checked by id against the collected set, so the model counts as ready
            // as soon as readyModelIds emits a set containing its id.
            boolean modelReady = ((Set) readyModels.getValue()).contains(model.id);
            composer.startReplaceGroup(1335079176);
            boolean modelChanged = composer.changed(model);
            Object preloadValue = composer.rememberedValue();
            // modelId is read before model may be set to null below, so the later download and
            // preload checks still use the locale model's id even when that model is not the
            // preload one.
            String modelId = model.id;
            if (modelChanged || preloadValue == empty) {
                SpeechModel defaultModel = SpeechModelCatalog.DEFAULT;
                // Only the preloadable model is prepared in the background
                if (!modelId.equals(SpeechModelCatalog.PRELOAD_MODEL.id)) {
                    model = null;
                }
                composer.updateRememberedValue(model);
                preloadValue = model;
            }
            SpeechModel preloadModel = (SpeechModel) preloadValue;
            composer.endReplaceGroup();
            DownloadState download = (DownloadState) downloadState.getValue();
            DownloadingState downloading;
            if (download instanceof DownloadingState) {
                downloading = (DownloadingState) download;
            } else {
                downloading = null;
            }
            // areEqual accepts null on either side. When nothing is downloading, null is compared
            // with modelId and the result is false.
            boolean downloadingThisModel = Equality.areEqual(downloading != null ? downloading.modelId : null, modelId);
            int preparingOffline;
            // Example: the locale maps to PRELOAD_MODEL, its id is not yet in readyModelIds, and
            // no download of it is running, so preparingOffline is 1. The middle area then shows
            // the preparing text and the hold button is disabled. Once the id appears in the ready
            // set, the value drops to 0. For any other model, preloadModel is null and the value
            // stays 0.
            if (preloadModel != null && !modelReady && !downloadingThisModel) {
                preparingOffline = 1;
            } else {
                preparingOffline = 0;
            }
            Boolean modelReadyKey = modelReady;
            composer.startReplaceGroup(1335090636);
            boolean preloadInvalid = composer.changed(preloadModel) | composer.changed(modelReady)
                    | composer.changedInstance(context);
            Object preloadEffectValue = composer.rememberedValue();
            if (preloadInvalid || preloadEffectValue == empty) {
                preloadEffectValue = new ModelPreloadEffect(preloadModel, modelReady, context, null);
                composer.updateRememberedValue(preloadEffectValue);
            }
            Function2 preloadEffect = (Function2) preloadEffectValue;
            composer.endReplaceGroup();
            // The preload effect is keyed on preloadModel and modelReady, so it restarts when, for
            // example, the ready set gains the model id. The lambda itself is rebuilt when either
            // of those or the context changes.
            Effects.launchedEffectWithKeys(preloadModel, modelReadyKey, preloadEffect, composer);
            composer.startReplaceGroup(1335156814);
            boolean contextChanged = composer.changedInstance(context);
            Object touchValue = composer.rememberedValue();
            if (contextChanged || touchValue == empty) {
                // The two remembered ContextAction objects differ only in their int argument.
                // touchAction becomes the hold button's onTouch; settingsAction is wrapped for the
                // permission-denied text.
                touchValue = new ContextAction(context, 11);
                composer.updateRememberedValue(touchValue);
            }
            Thunk touchAction = (Thunk) touchValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1335162796);
            boolean contextChangedAgain = composer.changedInstance(context);
            Object settingsValue = composer.rememberedValue();
            if (contextChangedAgain || settingsValue == empty) {
                settingsValue = new ContextAction(context, 12);
                composer.updateRememberedValue(settingsValue);
            }
            Thunk settingsAction = (Thunk) settingsValue;
            composer.endReplaceGroup();
            UnitKey unitKey = UnitKey.INSTANCE;
            composer.startReplaceGroup(1335177768);
            boolean contextChangedForSync = composer.changedInstance(context);
            // inputTextFlag is inputText's slot (bits 4 to 6); a value of 32 (bit 5) means the
            // caller's text differs from the previous composition.
            int inputTextFlag = flags & 0x70;
            boolean syncInvalid = contextChangedForSync | inputTextFlag == 32;
            Object syncValue = composer.rememberedValue();
            if (syncInvalid || syncValue == empty) {
                syncValue = new InputTextContextEffect(context, inputText, textState, null);
                composer.updateRememberedValue(syncValue);
            }
            Function2 contextEffect = (Function2) syncValue;
            composer.endReplaceGroup();
            // This effect's only key is the unit key; its remembered lambda is rebuilt when the
            // context or inputText changes.
            Effects.launchedEffect(composer, contextEffect, unitKey);
            composer.startReplaceGroup(1335188000);
            Object disposeValue = composer.rememberedValue();
            if (disposeValue == empty) {
                disposeValue = new IndexedDisposeCallback(2);
                composer.updateRememberedValue(disposeValue);
            }
            UnaryFunction disposeCallback = (UnaryFunction) disposeValue;
            composer.endReplaceGroup();
            // A disposable effect keyed on the unit key, with a callback built once and never
            // rebuilt.
            Effects.disposableEffect(unitKey, disposeCallback, composer);
            composer.startReplaceGroup(1335197088);
            int inputChanged = inputTextFlag == 32 ? 1 : 0;
            Object inputEffectValue = composer.rememberedValue();
            if (inputChanged != 0 || inputEffectValue == empty) {
                inputEffectValue = new InputTextEffect(inputText, textState, committedTextState, null);
                composer.updateRememberedValue(inputEffectValue);
            }
            Function2 inputEffect = (Function2) inputEffectValue;
            composer.endReplaceGroup();
            // Keyed on inputText, so this effect runs again each time the caller passes a
            // different text; it gets both textState and committedTextState.
            Effects.launchedEffect(composer, inputEffect, inputText);
            TextStyle baseStyle = ((Typography) composer.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).bodyText;
            // The base size is 16.5 sp, scaled by textScale. The packed TextUnit keeps its unit
            // type in the bits selected by 0xff00000000, so only the float value is multiplied.
            // Example: textScale 1.2 gives 19.8 sp.
            long baseFontSize = RuntimeHelpers.doubleSp(16.5);
            RuntimeHelpers.requireSpecified(baseFontSize);
            long fontSize = RuntimeHelpers.packTextUnit(baseFontSize & 0xff00000000L,
                    TextUnits.getValue(baseFontSize) * textScale);
            CompositionLocal colorSchemeLocal = ColorSchemeLocals.LOCAL_COLOR_SCHEME;
            TextStyle inputStyle = TextStyle.copy(baseStyle, ((ColorScheme) composer.consume(colorSchemeLocal)).textColor,
                    fontSize, null, null, 0L, 0, 0L, null, null, 16777212);
            // iconSize is converted to pixels with the current density and given to the hold
            // button, which forwards it only to its pointer handler.
            float iconSizePx = DpCalls.toPx((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), iconSize);
            // The hold button is disabled while the offline model is being prepared, while
            // recognition is finishing, or while a permission request is pending.
            boolean holdEnabled = preparingOffline == 0 && finishing == 0 && !(Boolean) permissionPendingState.getValue();
            // resolvedModifier gets full width, a minimum height of barHeight, and the bar's
            // horizontal and vertical padding, in that order.
            Modifier rowModifier = UiCalls.padding(
                    UiCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(resolvedModifier, 1.0F),
                            VoiceInputKt.barHeight, 0.0F, 2),
                    VoiceInputKt.horizontalPadding, verticalPadding);
            Alignment.Vertical centerVertically = AlignmentValues.CENTER_VERTICALLY;
            Arrangement.Horizontal start = Arrangements.START;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUiHelpers.materializeModifier(composer, rowModifier);
            Function0 constructor = ComposeUiNode.CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.SET_MEASURE_POLICY;
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.SET_LOCAL_MAP;
            Updater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodes.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.SET_MODIFIER;
            Updater.set(composer, setModifier, materialized);
            RowScope rowScope = RowScopeInstance.INSTANCE;
            composer.startReplaceGroup(938165605);
            // onPress is rebuilt when the scope or the ensureMicPermission instance changes. It
            // gets the pending, granted and denied states, which drive the hold button's enabled
            // flag and the permission messages below.
            boolean pressInvalid = composer.changedInstance(coroutineScope) | composer.changedInstance(ensureMicPermission);
            Object pressValue = composer.rememberedValue();
            if (pressInvalid || pressValue == empty) {
                MicPressAction pressAction = new MicPressAction(coroutineScope, permissionPendingState, ensureMicPermission,
                        permissionGrantedState, permissionDeniedState);
                composer.updateRememberedValue(pressAction);
                pressValue = pressAction;
            }
            Thunk onPress = (Thunk) pressValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(938175634);
            boolean storeOrTextChanged = composer.changedInstance(store) | inputTextFlag == 32;
            int inputChangeFlag = flags & 0x380;
            // onRelease is rebuilt when the store instance changes, when inputText's slot reads
            // 32, or when onInputTextChange's slot reads "different" (256 within 0x380). It gets
            // errorState, textState and committedTextState, whose values this bar displays.
            boolean releaseInvalid = storeOrTextChanged | inputChangeFlag == 256;
            Object releaseValue = composer.rememberedValue();
            if (releaseInvalid || releaseValue == empty) {
                ReleaseAction releaseAction = new ReleaseAction(errorState, permissionDeniedState, permissionGrantedState,
                        store, textState, committedTextState, inputText, onInputTextChange);
                composer.updateRememberedValue(releaseAction);
                releaseValue = releaseAction;
            }
            Thunk onRelease = (Thunk) releaseValue;
            // The three drag callbacks all act on cancelZoneState and are built once with no keys,
            // which is why the button call below marks their slots static.
            Object dragOutValue = GroupHelpers.nextRemembered(938185175, composer, false);
            if (dragOutValue == empty) {
                dragOutValue = new StateFlagAction(cancelZoneState, 20);
                composer.updateRememberedValue(dragOutValue);
            }
            Thunk onDragOut = (Thunk) dragOutValue;
            Object dragInValue = GroupHelpers.nextRemembered(938177369, composer, false);
            if (dragInValue == empty) {
                dragInValue = new StateFlagAction(cancelZoneState, 21);
                composer.updateRememberedValue(dragInValue);
            }
            Thunk onDragIn = (Thunk) dragInValue;
            Object dragValue = GroupHelpers.nextRemembered(938193012, composer, false);
            if (dragValue == empty) {
                dragValue = new StateFlagUpdate(cancelZoneState, 29);
                composer.updateRememberedValue(dragValue);
            }
            UnaryFunction onDrag = (UnaryFunction) dragValue;
            composer.endReplaceGroup();
            holdToTalkButton(holdEnabled, isRecording, touchAction, onPress, onRelease, onDragOut, onDragIn, onDrag,
                    iconSizePx, composer, 14352384);
            float gap = 8;
            Spacers.spacer(composer, UiCalls.width(emptyModifier, gap));
            // The weight makes this middle box take whatever width is left beside the hold button,
            // spacers, correction control and send button.
            Modifier weighted = rowScope.weight(emptyModifier, true);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentValues.CENTER_START, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposeUiHelpers.materializeModifier(composer, weighted);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocalMap, boxLocalMap);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                ComposeNodes.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, boxModifier);
            // The middle area shows one view, checked in this order: preparing text, recording
            // waveform and hint, recognizing text while finishing, permission-denied text,
            // tap-again text after a grant, the error message, and otherwise the editable text
            // field. Example: while recording with a stored error, the waveform shows, because
            // recording is checked first.
            if (preparingOffline != 0) {
                composer.startReplaceGroup(2097938961);
                showStatusText(StringResources.stringResource(R.string.voice_preparing_offline, composer), composer, 48);
                composer.endReplaceGroup();
            } else if (isRecording) {
                composer.startReplaceGroup(2097945371);
                // A nested row puts the waveform first with the remaining width, then an 8 gap,
                // then the hint text.
                RowMeasurePolicy recordingPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
                int recordingKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap recordingLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier recordingModifier = ComposeUiHelpers.materializeModifier(composer, emptyModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, recordingPolicy);
                Updater.set(composer, setLocalMap, recordingLocalMap);
                if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), recordingKeyHash)) {
                    ComposeNodes.updateCompositeKeyHash(recordingKeyHash, composer, recordingKeyHash, setKeyHash);
                }
                Updater.set(composer, setModifier, recordingModifier);
                List levels = (List) recorderLevels.getValue();
                Modifier waveformModifier = rowScope.weight(emptyModifier, true);
                long waveformColor = Colors.withAlpha(Colors.PRIMARY_TINT, 0.75F);
                ComposeUiHelpers.waveform(levels, waveformModifier, waveformColor, 22, 0, composer, 3456, 16);
                Spacers.spacer(composer, UiCalls.width(emptyModifier, gap));
                // Entering the cancel zone switches the hint's wording to release-to-cancel and
                // its color to the error color. Leaving it restores release-to-finish in the
                // secondary text color.
                String hint = StringResources.stringResource(((Boolean) cancelZoneState.getValue()).booleanValue()
                        ? R.string.voice_release_to_cancel
                        : R.string.voice_release_to_finish, composer);
                long hintSize = RuntimeHelpers.intSp(12);
                FontWeights hintWeight = FontWeights.EMPHASIZED;
                long hintColor;
                if ((Boolean) cancelZoneState.getValue()) {
                    composer.startReplaceGroup(-1158765245);
                    hintColor = ColorRoles.error((ColorScheme) composer.consume(colorSchemeLocal));
                } else {
                    composer.startReplaceGroup(-1158764533);
                    hintColor = Theme.colors(composer).secondaryText;
                }
                // One end call closes whichever of the two color groups was opened above.
                composer.endReplaceGroup();
                Texts.text(hint, null, hintColor, hintSize, null, hintWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131026);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                if (finishing != 0) {
                    composer.startReplaceGroup(2097973297);
                    showStatusText(StringResources.stringResource(R.string.voice_panel_recognizing, composer), composer,
                            48);
                    composer.endReplaceGroup();
                } else if ((Boolean) permissionDeniedState.getValue()) {
                    composer.startReplaceGroup(612848335);
                    String deniedText = StringResources.stringResource(R.string.voice_mic_permission_denied, composer);
                    long deniedSize = RuntimeHelpers.intSp(13);
                    long deniedColor = ColorRoles.error((ColorScheme) composer.consume(colorSchemeLocal));
                    composer.startReplaceGroup(2097986580);
                    boolean settingsChanged = composer.changed(settingsAction);
                    Object deniedClickValue = composer.rememberedValue();
                    // The denied text's click wrapper is rebuilt when settingsAction changes,
                    // which in turn follows the context.
                    if (settingsChanged || deniedClickValue == empty) {
                        deniedClickValue = new ThunkInvoker(settingsAction, 10);
                        composer.updateRememberedValue(deniedClickValue);
                    }
                    Thunk onDeniedClick = (Thunk) deniedClickValue;
                    composer.endReplaceGroup();
                    Texts.text(deniedText, UiCalls.clickable(emptyModifier, false, null, onDeniedClick, 15),
                            deniedColor, deniedSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3072, 0, 131056);
                    composer.endReplaceGroup();
                } else if ((Boolean) permissionGrantedState.getValue()) {
                    composer.startReplaceGroup(613154522);
                    String retryText = StringResources.stringResource(R.string.voice_tap_again_after_permission, composer);
                    long retrySize = RuntimeHelpers.intSp(13);
                    Texts.text(retryText, null, Theme.colors(composer).secondaryText, retrySize, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    composer.endReplaceGroup();
                } else if ((String) errorState.getValue() != null) {
                    composer.startReplaceGroup(613390432);
                    String error = (String) errorState.getValue();
                    String errorText = error == null ? "" : error;
                    long errorSize = RuntimeHelpers.intSp(13);
                    Texts.text(errorText, null, Theme.colors(composer).secondaryText, errorSize, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(613598256);
                    // The field shows textState rather than inputText. Edits go through
                    // InputChangeHandler, which is rebuilt when inputText or onInputTextChange
                    // reads changed.
                    String currentText = (String) textState.getValue();
                    SolidColor cursorBrush = UiCalls.solidColor(((ColorScheme) composer.consume(colorSchemeLocal))
                            .getCursorColor());
                    Modifier fieldModifier = UiCalls.heightIn(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), 25, 0.0F, 2);
                    composer.startReplaceGroup(2098005588);
                    int textChanged;
                    if (inputTextFlag == 32) {
                        textChanged = 1;
                    } else {
                        textChanged = 0;
                    }
                    int changeInvalid = textChanged | (inputChangeFlag == 256 ? 1 : 0);
                    Object changeValue = composer.rememberedValue();
                    if (changeInvalid != 0 || changeValue == empty) {
                        changeValue = new InputChangeHandler(inputText, onInputTextChange, textState, 0);
                        composer.updateRememberedValue(changeValue);
                    }
                    UnaryFunction onValueChange = (UnaryFunction) changeValue;
                    composer.endReplaceGroup();
                    // The placeholder decoration is remembered as a composable lambda and given
                    // inputStyle and textState.
                    TextFields.basicTextField(currentText, onValueChange, fieldModifier, false, false, inputStyle, null,
                            null, false, 6, 0, null, null, null, cursorBrush,
                            ComposableLambdas.rememberComposableLambda(-992449260,
                                    new PlaceholderDecoration(inputStyle, 9, textState), composer),
                            composer, 805306752, 196608, 15832);
                    composer.endReplaceGroup();
                }
            }
            composer.endNode();
            composer.startReplaceGroup(938298207);
            // The correction control appears only when the bar is idle: not recording, not
            // finishing, not preparing, and textState holds non-whitespace text. Example:
            // textState "   " hides it.
            if (!isRecording && finishing == 0 && preparingOffline == 0
                    && !Strings.isBlank((String) textState.getValue())) {
                Spacers.spacer(composer, UiCalls.width(emptyModifier, 6));
                // While correctingState is true, a 16-size progress indicator takes the button's
                // place, so no second correction can be started from this control.
                if (!(Boolean) correctingState.getValue()) {
                    composer.startReplaceGroup(-977161783);
                    Modifier buttonModifier = ComposeUiHelpers.clip(
                            UiCalls.size(emptyModifier, 30), Shapes.getRoundShape());
                    composer.startReplaceGroup(938315072);
                    // The correction click action is rebuilt when inputText (32),
                    // onCorrectionApplied (slot 5, bit 17, 131072 within 0x70000) or
                    // onInputTextChange (256) reads changed, or when the context or scope instance
                    // changes. It gets dialogState and correctingState, which open the dialog
                    // below and swap in the spinner.
                    boolean correctInvalid = inputTextFlag == 32 | ((flags & 0x70000) == 131072
                            | (composer.changedInstance(context) | composer.changedInstance(coroutineScope)))
                            | inputChangeFlag == 256;
                    Object correctValue = composer.rememberedValue();
                    if (correctInvalid || correctValue == empty) {
                        correctValue = new CorrectionClickAction(context, dialogState, coroutineScope, textState,
                                correctingState, onCorrectionApplied, inputText, onInputTextChange, 0);
                        composer.updateRememberedValue(correctValue);
                    }
                    Thunk onCorrect = (Thunk) correctValue;
                    composer.endReplaceGroup();
                    Modifier clickable = UiCalls.clickable(buttonModifier, false, null, onCorrect, 15);
                    MeasurePolicy centerPolicy = BoxPolicies.boxMeasurePolicy(AlignmentValues.CENTER, false);
                    int buttonKeyHash = Long.hashCode(Effects.currentCompositeKeyHash(composer));
                    CompositionLocalMap buttonLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier buttonMaterialized = ComposeUiHelpers.materializeModifier(composer, clickable);
                    Function0 buttonConstructor = ComposeUiNode.getConstructor();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(buttonConstructor);
                    } else {
                        composer.useNode();
                    }
                    // This helper sets the center policy and the locals on the new node and
                    // returns the setter used for the key hash next.
                    Function2 keyHashSetter = ComposeHelpers.applyPolicyAndLocals(composer, centerPolicy, composer,
                            buttonLocalMap);
                    if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), buttonKeyHash)) {
                        ComposeNodes.updateCompositeKeyHash(buttonKeyHash, composer, buttonKeyHash, keyHashSetter);
                    }
                    Updater.set(composer, ComposeUiNode.getSetModifier(), buttonMaterialized);
                    ImageVector correctionIcon = ActionIcons.getCorrection();
                    String correctionLabel = StringResources.stringResource(R.string.voice_correction_button_a11y,
                            composer);
                    long correctionTint = Theme.colors(composer).getAccent();
                    IconComposables.icon(correctionIcon, correctionLabel,
                            UiCalls.size(emptyModifier, 17), correctionTint, composer, 384, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-977412573);
                    ProgressIndicators.progressIndicator(UiCalls.size(emptyModifier, 16),
                            Theme.colors(composer).getAccent(), 2, 0L, 0, composer, 390, 24);
                    composer.endReplaceGroup();
                }
            }
            composer.endReplaceGroup();
            Spacers.spacer(composer, UiCalls.width(emptyModifier, 6));
            // Shifting right by 18 moves canSend (bits 19-21), sendQueued (22-24) and onSend
            // (25-27) to bits 1-3, 4-6 and 7-9, which are sendButton's slots 0 to 2. The 0x3fe
            // mask drops bit 0, so bit 18, part of onCorrectionApplied's slot, is not read as a
            // force flag.
            sendButton(canSend, sendQueued, onSend, composer, flags >> 18 & 0x3fe);
            composer.endNode();
            // The dialog is emitted after the row's node is closed, so it is not a child of the
            // row. It is shown while dialogState is true, and its dismiss action works on that
            // same state.
            if ((Boolean) dialogState.getValue()) {
                composer.startReplaceGroup(1335500322);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateFlagAction(dialogState, 22);
                    composer.updateRememberedValue(dismissValue);
                }
                Thunk onDismiss = (Thunk) dismissValue;
                composer.endReplaceGroup();
                Dialogs.alertDialog(onDismiss,
                        ComposableLambdas.rememberComposableLambda(882088767,
                                new CorrectionDialogConfirm(context, coroutineScope, onCorrectionApplied, inputText,
                                        onInputTextChange, dialogState, textState, correctingState),
                                composer),
                        null,
                        ComposableLambdas.rememberComposableLambda(-1788658691,
                                new CorrectionDialogDismiss(context, dialogState, 0), composer),
                        null, DialogContent.TITLE, DialogContent.TEXT, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598,
                        0, 16276);
            }
        }
        // On the skipped path resolvedModifier is the caller's modifier, so a restart passes it
        // through unchanged.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new VoiceInputBarRestart(store, inputText, onInputTextChange, ensureMicPermission,
                    resolvedModifier, onCorrectionApplied, canSend, sendQueued, onSend, textScale, changed));
        }
    }
}
