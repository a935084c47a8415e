/*
 * Builds a voice-dictation input panel in Jetpack Compose. VoiceInputPanel reads the
 * VoiceRecognizer fields and the engine repository, and keeps the per-panel UI state (draft text,
 * edit session, correction flags, tip counters, menu and sheet flags) in remembered MutableState
 * objects. It then draws one of three bodies: NoEngineMessage, the expanded VoicePanelContent or
 * the collapsed VoiceStatusPanel. Both content bodies draw MicButtonRow, which shows WaveformBars,
 * TranscribingSpinner or a mic icon depending on the recording and finishing flags. The plain
 * helpers toggleRecording, requestCorrection, submitCorrectionFeedback, updateText and setExpanded
 * take those same MutableState objects and mutate them. setExpanded shares the expansion flag
 * through the static VoicePanelPrefs fields and persists it in the "voice_prefs" shared
 * preferences.
 */
package app.chat;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.node.ComposeUiNode;
import com.priviren.app.compose.UiText;

import androidx.compose.foundation.shape.RoundedCornerShape;
import com.priviren.app.compose.UiStyles;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;

import app.core.TextCallbackLambda;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.Toast;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;

import java.util.List;

import app.chat.*;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

/**
 * Static holder for the panel composables and their plain helpers. It has no instance state:
 * mutable state lives either in MutableState objects created by VoiceInputPanel or in the static
 * VoicePanelPrefs and VoiceRecognizer fields.
 */
public abstract class VoicePanelKt {

    /**
     * Minimum panel height while collapsed. VoiceInputPanel and NoEngineMessage pass it as the
     * lower bound to heightIn. VoiceStatusPanel uses collapsedHeight - 16, which is 76, as its
     * fixed column height.
     */
    public static final float collapsedHeight = (float) 92;
    /**
     * Minimum panel height while expanded. VoiceTextField also subtracts it from 60% of the screen
     * height in dp to bound the text area: on an 800-high screen that is 480 - 168 = 312.
     */
    public static final float expandedHeight = (float) 168;
    /**
     * Diameter that the collapsed VoiceStatusPanel passes to MicButtonRow; it is 12 smaller than
     * micSize.
     */
    public static final float smallMicSize = (float) 60;
    /**
     * Diameter that the expanded VoicePanelContent passes to MicButtonRow.
     */
    public static final float micSize = (float) 72;

    /**
     * Draws a small round button: a 30-size box with two layers (a background and a 0.5-width
     * Vw0.j layer) that share one circle shape. The box is made clickable with a stored
     * interaction source and a cached click wrapper, and holds a 16-size icon tinted from
     * Zs.a(composer).i. changed carries the caller's per-argument change bits; bit 4 of defaults
     * says the modifier argument was omitted.
     */
    public static final void VoiceActionButton(ImageVector icon, String contentDescription, Modifier modifier, Function0 onClick,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1087230454);
        int dirty;
        // Compose change bits: each argument owns three bits starting at bit 1 (icon 1-3,
        // contentDescription 4-6, modifier 7-9, onClick 10-12). The two low bits mean Uncertain
        // 00, Same 01, Different 10 or Static 11, and the third bit marks stability. An argument
        // is compared here only when the caller left its slot Uncertain; the result writes 4
        // (Different) or 2 (Same) into slot 0.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        // When bit 4 of defaults is set, the modifier slot is forced to Static (0x180) so it never
        // blocks skipping, and Modifier.Companion is substituted further down. This is why callers
        // in this file can pass null with defaults 4 and still get a usable modifier.
        int modifierDefault = defaults & 4;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Skip test: 0x493 picks bit 0 (force) plus the low bit of each of the four slots. The
        // result equals 0x492 (1170) only when no force is requested and every argument is Same or
        // Static. Example: all four Same gives 2|16|128|1024 = 1170, so the previous output is
        // kept. A Different icon (4 instead of 2) clears bit 1 and forces the body to run.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                actualModifier = companion;
            }
            Modifier sized = UiCalls.size(actualModifier, 30);
            long background = Zs.a(composer).e;
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier clipped = Kq.j(Vw0.j(UiCalls.background(sized, background, circle), (float) 0.5,
                    Zs.a(composer).f, circle), circle);
            composer.startReplaceGroup(406490612);
            Object cachedSource = composer.rememberedValue();
            Zj empty = Composer.Companion.getEmpty();
            // When the slot returns the Empty marker, the interaction source comes from
            // ki.f(composer); otherwise the object already stored in this replace group is reused.
            Lr0 interactionSource = (Lr0) (cachedSource == empty ? ki.f(composer) : cachedSource);
            composer.endReplaceGroup();
            composer.startReplaceGroup(406493466);
            // The click wrapper is rebuilt only when onClick's slot reads Different (0x800 = 2048
            // within bits 10-12) or nothing is stored yet. Otherwise recompositions with an
            // unchanged onClick pass the same Function0Wrapper object to UiCalls.clickable.
            int onClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cachedClick = composer.rememberedValue();
            if (onClickChanged != 0 || cachedClick == empty) {
                cachedClick = new Function0Wrapper(onClick, 10);
                composer.updateRememberedValue(cachedClick);
            }
            Function0 clickAction = (Function0) cachedClick;
            composer.endReplaceGroup();
            Modifier clickable = UiCalls.clickable(clipped, interactionSource, null, false, null,
                    clickAction, 28);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(D1.l, false);
            // Layout-node emission, repeated for every Box, Row and Column in this file. First
            // capture the composite key hash and the current locals, and materialize the modifier.
            // Then create a fresh node while inserting or reuse the existing one, and push the
            // measure policy, locals, key hash and modifier into it. Every startReusableNode has
            // to be matched by an endNode before the enclosing group ends.
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Kq.y(composer, clickable);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the stored value differs, so an
            // unchanged node is left untouched.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                CompositeKeyHashes.set(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            long tint = Zs.a(composer).i;
            // Icon flags are forwarded by slot: dirty & 0xe keeps the icon bits and dirty & 0x70
            // the description bits. 0x180 marks the size modifier Static because it is built from
            // the constant Modifier.Companion.
            k60.a(icon, contentDescription, UiCalls.size(companion, 16), tint, composer,
                    dirty & 0xe | 0x180 | dirty & 0x70, 0);
            composer.endNode();
        }
        // When a scope is returned, the lambda reruns VoiceActionButton with the original changed
        // and defaults values rather than dirty, so the next run repeats its own comparisons. If
        // defaults still has bit 4, the default modifier is substituted again.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new VoiceActionButtonRecompose(icon, contentDescription, actualModifier, onClick, changed,
                    defaults));
        }
    }

    /**
     * Collapsed panel body, a fixed-height column. When the draft is non-empty it shows a label
     * built from the draft's character count plus a 4-high spacer, then MicButtonRow at
     * smallMicSize. It has no edit, delete or engine controls; those exist only in
     * VoicePanelContent.
     */
    public static final void VoiceStatusPanel(String bufferedText, boolean recording, boolean finishing, List levels,
            Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-772184146);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (composer.changed(bufferedText) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty0 |= composer.changed(recording) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty0 |= composer.changed(finishing) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty0 |= composer.changedInstance(levels) ? 2048 : 1024;
        }
        // onClick is the fifth argument, so its slot is bits 13-15: 16384 marks Different and 8192
        // marks Same.
        int dirty = (changed & 0x6000) == 0 ? dirty0 | (composer.changedInstance(onClick) ? 16384 : 8192) : dirty0;
        // 0x2493 covers bit 0 and the low bit of all five slots; 9362 (0x2492) means every
        // argument is Same or Static.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The column height is fixed at collapsedHeight - 16 = 76 rather than bounded, so the
            // optional label and the mic must fit inside that height.
            Modifier panelModifier = UiCalls.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                    collapsedHeight - 16);
            qm centerHorizontally = D1.u;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Zg.e, centerHorizontally, composer, 54);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Kq.y(composer, panelModifier);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                CompositeKeyHashes.set(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            composer.startReplaceGroup(-1968090946);
            // The label appears only for a non-empty draft. R.string.voice_panel_buffered_chars is
            // formatted with the length; for example, a 12-character draft passes 12. An empty
            // draft skips both the label and the spacer, and the surrounding replace group keeps
            // the two shapes apart in the slot table.
            if (bufferedText.length() > 0) {
                String bufferedLabel = StringResourceCalls.stringResource(R.string.voice_panel_buffered_chars,
                        new Object[]{bufferedText.length()}, composer);
                TextStyle labelStyle = ((pe1) composer.consume(TypographyKt.getLocalTypography())).o;
                UiText.Text(bufferedLabel, null, Zs.a(composer).i, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                        null, labelStyle, composer, 0, 3072, 57338);
                Spacers.spacer(composer, UiCalls.height(companion, 4));
            }
            composer.endReplaceGroup();
            // Change bits are re-slotted for MicButtonRow's order (size, recording, finishing,
            // levels, a constant true, onClick). recording, finishing and levels already sit in
            // the same slots (0x70, 0x380, 0x1c00). 0x6006 marks the size constant and the fixed
            // true as Static. dirty << 3 moves onClick from slot 4 (0xe000) to slot 5 (0x70000): a
            // Different onClick, 0x4000, becomes 0x20000, which MicButtonRow reads as 131072.
            MicButtonRow(smallMicSize, recording, finishing, levels, onClick, composer,
                    dirty & 0x70 | 0x6006 | dirty & 0x380 | dirty & 0x1c00 | dirty << 3 & 0x70000);
            composer.endNode();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new VoiceStatusPanelRecompose(bufferedText, recording, finishing, levels, onClick, changed));
        }
    }

    /**
     * Expanded panel body, a column holding, in order: the draft text field (when editing or the
     * draft is non-empty); a status row with an optional exit-edit chip; an optional error row; a
     * full-width box with the large mic and, for a non-empty draft outside editing, a delete
     * button; and a clickable engine row. Its 17 data arguments need two change masks: changed
     * covers the first ten and changed1 the last seven.
     */
    public static final void VoicePanelContent(String text, boolean editing, boolean recording, boolean finishing,
            boolean permissionDenied, String error, int recordingTipIndex, int idleTipIndex, List levels,
            String engineName, String recognitionLabel, Function0 onClick, Function1 onTextChange, Function0 onEnterEdit,
            Function0 onCancelEdit, Function0 onDeleteLast, Function0 onEngineClick, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(220551724);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = changed | (composer.changed(text) ? 4 : 2);
        } else {
            dirty0 = changed;
        }
        // The unchangedN locals are the Same codes for successive slots (16 for slot 1, 128 for
        // slot 2, and so on), reused when filling the second mask.
        int unchanged16 = 16;
        if ((changed & 0x30) == 0) {
            dirty0 |= composer.changed(editing) ? 32 : 16;
        }
        int unchanged128 = 128;
        if ((changed & 0x180) == 0) {
            dirty0 |= composer.changed(recording) ? 256 : 128;
        }
        int unchanged1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty0 |= composer.changed(finishing) ? 2048 : 1024;
        }
        int unchanged8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty0 |= composer.changed(permissionDenied) ? 16384 : 8192;
        }
        int unchanged65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty0 |= composer.changed(error) ? 131072 : 65536;
        }
        int unchanged524288 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty0 |= composer.changed(recordingTipIndex) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty0 |= composer.changed(idleTipIndex) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty0 |= composer.changedInstance(levels) ? 67108864 : 33554432;
        }
        // engineName is slot 9, bits 28-30, so Different is 0x20000000 (536870912) and Same is
        // 0x10000000 (268435456).
        int dirty = (changed & 0x30000000) == 0 ? dirty0 | (composer.changed(engineName) ? 536870912 : 268435456) : dirty0;
        int dirtyB0;
        // changed1 restarts numbering at bit 1: recognitionLabel is slot 0, onClick slot 1,
        // onTextChange slot 2, onEnterEdit 3, onCancelEdit 4, onDeleteLast 5 and onEngineClick 6.
        if ((changed1 & 6) == 0) {
            dirtyB0 = changed1 | (composer.changed(recognitionLabel) ? 4 : 2);
        } else {
            dirtyB0 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyB0 |= composer.changedInstance(onClick) ? 32 : unchanged16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyB0 |= composer.changedInstance(onTextChange) ? 256 : unchanged128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyB0 |= composer.changedInstance(onEnterEdit) ? 2048 : unchanged1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyB0 |= composer.changedInstance(onCancelEdit) ? 16384 : unchanged8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirtyB0 |= composer.changedInstance(onDeleteLast) ? 131072 : unchanged65536;
        }
        int dirtyB = (0x180000 & changed1) == 0 ? dirtyB0 | (composer.changedInstance(onEngineClick) ? 1048576 : unchanged524288)
                : dirtyB0;
        // Skipping needs both masks clean. 0x12492493 checks bit 0 plus the low bit of all ten
        // slots of dirty and must equal 0x12492492. 0x92493 checks the seven slots of dirtyB and
        // must equal 0x92492 (599186). One Different argument in either mask reruns the whole
        // body.
        if ((dirty & 0x12492493) == 306783378 && (0x92493 & dirtyB) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            // topPadding is reused as the gap below the text field, so both spacings change
            // together.
            float topPadding = 6;
            Modifier columnModifier = UiCalls.padding(fillMaxWidth, 0.0F, topPadding, 0.0F, 0.0F,
                    13);
            qm centerHorizontally = D1.u;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Zg.c, centerHorizontally, composer, 48);
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = Kq.y(composer, columnModifier);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodePropertyUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodePropertyUpdater.set(composer, setLocalMap, columnLocals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                CompositeKeyHashes.set(columnKey, composer, columnKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodePropertyUpdater.set(composer, setModifier, columnMaterialized);
            composer.startReplaceGroup(-352823773);
            Zj empty = Composer.Companion.getEmpty();
            // The text field and its spacer are present while an edit session is open, even with
            // an empty draft, or whenever there is draft text. An idle, empty panel shows only the
            // status line, the mic and the engine row.
            if (editing || text.length() > 0) {
                composer.startReplaceGroup(-352815129);
                // textChangeBits is onTextChange's slot in dirtyB. 256 means Different, which,
                // apart from an empty slot, is the only case that rebuilds the TextCallbackLambda
                // used as onDone.
                int textChangeBits = dirtyB & 0x380;
                int textChangeChanged = textChangeBits == 256 ? 1 : 0;
                Object cachedDone = composer.rememberedValue();
                if (textChangeChanged != 0 || cachedDone == empty) {
                    cachedDone = new TextCallbackLambda(1, onTextChange);
                    composer.updateRememberedValue(cachedDone);
                }
                Function0 onDone = (Function0) cachedDone;
                composer.endReplaceGroup();
                // VoiceTextField takes text, editing, onTextChange, onEdit and onDone in that
                // order. dirty & 0x7e forwards text and editing unchanged, textChangeBits already
                // sits in slot 2, and dirtyB & 0x1c00 brings onEnterEdit to slot 3. onDone's slot
                // 4 is left Uncertain, so VoiceTextField compares it itself.
                VoiceTextField(text, editing, onTextChange, onEnterEdit, onDone, composer,
                        dirty & 0x7e | textChangeBits | dirtyB & 0x1c00);
                Spacers.spacer(composer, UiCalls.height(companion, topPadding));
            }
            composer.endReplaceGroup();
            rm centerVertically = D1.r;
            Modifier statusRowModifier = UiCalls.padding(companion, 36, 0.0F, 2);
            g21 startArrangement = Zg.a;
            MeasurePolicy statusRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int statusRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap statusRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier statusRowMaterialized = Kq.y(composer, statusRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, setMeasurePolicy, statusRowPolicy);
            NodePropertyUpdater.set(composer, setLocalMap, statusRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), statusRowKey)) {
                CompositeKeyHashes.set(statusRowKey, composer, statusRowKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, setModifier, statusRowMaterialized);
            // Shifting right by 3 moves recording from slot 2 (0x380) to slot 1 (0x70) and
            // finishing from slot 3 to slot 2, matching MicButtonRow's argument order used further
            // down.
            int shiftedDirty = dirty >> 3;
            // Status text precedence: permission denied, then editing, then recording (rotating
            // tips), then finishing, then an idle draft (rotating tips), otherwise the
            // tap-to-speak prompt. Each branch opens its own replace group and closes it together
            // with the outer -102716589 group, so every path leaves the group depth as it found
            // it. Any new branch must keep that pairing.
            composer.startReplaceGroup(-102716589);
            composer.startReplaceGroup(989038979);
            String statusText;
            if (permissionDenied) {
                statusText = StringResourceCalls.stringResource(R.string.voice_panel_permission_denied, composer);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.endReplaceGroup();
                composer.startReplaceGroup(989041778);
                if (editing) {
                    statusText = StringResourceCalls.stringResource(R.string.voice_panel_editing, composer);
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(989045080);
                    if (recording) {
                        // Tips rotate while recording
                        List tips = wC.H0(new String[]{StringResourceCalls.stringResource(R.string.voice_panel_tip_tap_to_transcribe, composer),
                                StringResourceCalls.stringResource(R.string.voice_panel_tip_listening, composer),
                                StringResourceCalls.stringResource(R.string.voice_panel_tip_hold_delete, composer),
                                StringResourceCalls.stringResource(R.string.voice_panel_tip_listening, composer)});
                        // The list has four entries, with the listening line at positions 1 and 3,
                        // so it shows on every odd index. recordingTipIndex 5 gives 5 % 4 = 1, the
                        // listening line; 6 gives 2, the hold-to-delete tip.
                        statusText = (String) tips.get(recordingTipIndex % tips.size());
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(989079291);
                        if (finishing) {
                            statusText = StringResourceCalls.stringResource(R.string.voice_panel_recognizing, composer);
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        } else {
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(989082103);
                            if (text.length() > 0) {
                                List tips = wC.H0(new String[]{
                                        StringResourceCalls.stringResource(R.string.voice_panel_tip_double_tap_edit, composer),
                                        StringResourceCalls.stringResource(R.string.voice_panel_tip_tap_to_continue, composer),
                                        StringResourceCalls.stringResource(R.string.voice_panel_tip_hold_delete, composer)});
                                // Three idle tips: idleTipIndex 4 gives 4 % 3 = 1, the
                                // tap-to-continue tip. All the strings are looked up on each
                                // composition before one is picked.
                                statusText = (String) tips.get(idleTipIndex % tips.size());
                                composer.endReplaceGroup();
                                composer.endReplaceGroup();
                            } else {
                                composer.endReplaceGroup();
                                // This last branch closes only the inner group before the lookup
                                // and the outer group after it, matching the two closes of every
                                // other branch.
                                statusText = StringResourceCalls.stringResource(R.string.voice_panel_tap_to_speak, composer);
                                composer.endReplaceGroup();
                            }
                        }
                    }
                }
            }
            TextStyle statusStyle = dP.w(composer).k;
            UiText.Text(statusText, null, Zs.a(composer).i, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    statusStyle, composer, 0, 3120, 55290);
            composer.startReplaceGroup(-726230148);
            S40 roundedShape = hn.e;
            // While editing, an exit chip follows the status text. It is a circle-clipped
            // background at 15% alpha of the Zs.a(composer).i color, with padded label text, and a
            // tap runs a cached wrapper of onCancelEdit.
            if (editing) {
                Spacers.spacer(composer, UiCalls.width(companion, 8));
                String exitLabel = StringResourceCalls.stringResource(R.string.voice_panel_exit_edit, composer);
                TextStyle exitStyle = dP.w(composer).n;
                T00 exitWeight = T00.l;
                long exitColor = Zs.a(composer).i;
                Modifier exitBackground = UiCalls.background(Kq.j(companion, RoundedCornerShapeKt.getCircleShape()),
                        DC.c(0.15F, Zs.a(composer).i), roundedShape);
                composer.startReplaceGroup(-726213604);
                // onCancelEdit is slot 4 of dirtyB (0xe000). 16384 means Different and is the only
                // change, apart from an empty slot, that replaces the cached wrapper.
                int cancelChanged = (dirtyB & 0xe000) == 16384 ? 1 : 0;
                Object cachedCancel = composer.rememberedValue();
                if (cancelChanged != 0 || cachedCancel == empty) {
                    cachedCancel = new Function0Wrapper(onCancelEdit, 12);
                    composer.updateRememberedValue(cachedCancel);
                }
                Function0 cancelAction = (Function0) cachedCancel;
                composer.endReplaceGroup();
                UiText.Text(exitLabel,
                        UiCalls.padding(UiCalls.clickable(exitBackground,
                        false, null, cancelAction, 15), 10, 3), exitColor, 0L, null, exitWeight, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, exitStyle, composer, 196608, 0, 65496);
            }
            ki.v(-352764375, composer, false, true);
            // The error row appears for any non-null error, even an empty string, below a 4-high
            // spacer. It shows a 10-size warning glyph in the fixed color from x90.m(4294861835L),
            // a 5-wide gap, then the message, all on a circle-clipped tinted background.
            if (error != null) {
                Spacers.spacer(composer, UiCalls.height(companion, 4));
                Modifier errorBackground = UiCalls.background(Kq.j(companion, RoundedCornerShapeKt.getCircleShape()),
                        DC.c(0.12F, x90.m(4294861835L)), roundedShape);
                float errorSpacing = 5;
                Modifier errorModifier = UiCalls.padding(errorBackground, 12, errorSpacing);
                MeasurePolicy errorRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
                int errorRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap errorRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier errorRowMaterialized = Kq.y(composer, errorModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodePropertyUpdater.set(composer, setMeasurePolicy, errorRowPolicy);
                NodePropertyUpdater.set(composer, setLocalMap, errorRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), errorRowKey)) {
                    CompositeKeyHashes.set(errorRowKey, composer, errorRowKey, setCompositeKey);
                }
                NodePropertyUpdater.set(composer, setModifier, errorRowMaterialized);
                long warningSize = aC0.C(10);
                UiText.Text("\u26a0\ufe0e", null, x90.m(4294861835L), warningSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3462, 0, 131058);
                Spacers.spacer(composer, UiCalls.width(companion, errorSpacing));
                TextStyle errorStyle = dP.w(composer).o;
                UiText.Text(error, null, Zs.a(composer).i, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                        errorStyle, composer, dirty >> 15 & 0xe, 3072, 57338);
                composer.endNode();
            }
            composer.endReplaceGroup();
            float sectionSpacing = 10;
            Spacers.spacer(composer, UiCalls.height(companion, sectionSpacing));
            // A full-width Box holds the mic and, as a second child, the delete row, so the delete
            // row is laid out in the same box as the mic rather than below it.
            MeasurePolicy micBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(D1.l, false);
            int micBoxKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap micBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier micBoxMaterialized = Kq.y(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, setMeasurePolicy, micBoxPolicy);
            NodePropertyUpdater.set(composer, setLocalMap, micBoxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), micBoxKey)) {
                CompositeKeyHashes.set(micBoxKey, composer, micBoxKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, setModifier, micBoxMaterialized);
            // onClick comes from slot 1 of dirtyB, and << 12 moves 0x70 to 0x70000 (slot 5).
            // levels is slot 8 of dirty (bits 25-27), and >> 15 brings it to 0x1c00 (slot 3).
            // recording and finishing come from shiftedDirty, and 0x6006 again marks size and the
            // constant as Static.
            MicButtonRow(VoicePanelKt.micSize, recording, finishing, levels, onClick, composer,
                    dirtyB << 12 & 0x70000 | (shiftedDirty & 0x70 | 0x6006 | shiftedDirty & 0x380
                    | dirty >> 15 & 0x1c00));
            composer.startReplaceGroup(-726163410);
            // The delete row is shown only for a non-empty draft outside an edit session. It spans
            // the full width and places DeleteButton followed by a 30-wide spacer.
            if (text.length() > 0 && !editing) {
                MeasurePolicy deleteRowPolicy = RowKt.rowMeasurePolicy(Zg.b, centerVertically, composer, 54);
                int deleteRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap deleteRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier deleteRowMaterialized = Kq.y(composer, fillMaxWidth);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodePropertyUpdater.set(composer, setMeasurePolicy, deleteRowPolicy);
                NodePropertyUpdater.set(composer, setLocalMap, deleteRowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), deleteRowKey)) {
                    CompositeKeyHashes.set(deleteRowKey, composer, deleteRowKey, setCompositeKey);
                }
                NodePropertyUpdater.set(composer, setModifier, deleteRowMaterialized);
                // onDeleteLast is slot 5 of dirtyB; >> 15 & 0xe moves its bits into DeleteButton's
                // slot 0.
                DeleteButton(onDeleteLast, composer, dirtyB >> 15 & 0xe);
                Spacers.spacer(composer, UiCalls.width(companion, 30));
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Closes the mic box, so the following spacer and engine row are children of the outer
            // column again.
            composer.endNode();
            Spacers.spacer(composer, UiCalls.height(companion, 8));
            Modifier engineBackground = UiCalls.background(Kq.j(companion, RoundedCornerShapeKt.getCircleShape()),
                    DC.c(0.1F, Zs.a(composer).i), roundedShape);
            composer.startReplaceGroup(-352696127);
            // onEngineClick is slot 6 of dirtyB (bits 19-21); 1048576 (0x100000) is its Different
            // code.
            int engineClickChanged = (dirtyB & 0x380000) == 1048576 ? 1 : 0;
            Object cachedEngineClick = composer.rememberedValue();
            if (engineClickChanged != 0 || cachedEngineClick == empty) {
                cachedEngineClick = new Function0Wrapper(onEngineClick, 13);
                composer.updateRememberedValue(cachedEngineClick);
            }
            Function0 engineClickAction = (Function0) cachedEngineClick;
            composer.endReplaceGroup();
            Modifier engineRowModifier = UiCalls.padding(
                    UiCalls.clickable(engineBackground, false, null, engineClickAction, 15),
                    sectionSpacing, 4);
            MeasurePolicy engineRowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int engineRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap engineRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier engineRowMaterialized = Kq.y(composer, engineRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, setMeasurePolicy, engineRowPolicy);
            NodePropertyUpdater.set(composer, setLocalMap, engineRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), engineRowKey)) {
                CompositeKeyHashes.set(engineRowKey, composer, engineRowKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, setModifier, engineRowMaterialized);
            composer.startReplaceGroup(-726135140);
            // The engine name and a dot separator appear only when engineName is non-null; the
            // recognition label always follows. dirty >> 27 & 0xe moves engineName from slot 9 to
            // the text's slot 0, and 0x30000 marks the weight argument Static.
            if (engineName != null) {
                TextStyle engineStyle = dP.w(composer).o;
                T00 engineWeight = T00.k;
                UiText.Text(engineName, null, dP.s(composer).a_3, 0L, null, engineWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, engineStyle, composer, dirty >> 27 & 0xe | 0x30000, 0, 65498);
                TextStyle separatorStyle = dP.w(composer).o;
                UiText.Text("  \u00b7  ", null, DC.c(0.5F, Zs.a(composer).i), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, separatorStyle, composer, 6, 0, 65530);
            }
            composer.endReplaceGroup();
            TextStyle labelStyle = dP.w(composer).o;
            // recognitionLabel is slot 0 of dirtyB, so dirtyB & 0xe forwards its bits unshifted.
            UiText.Text(recognitionLabel, null, dP.s(composer).a_3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, labelStyle, composer, dirtyB & 0xe, 3072, 57338);
            Spacers.spacer(composer, UiCalls.width(companion, 3));
            k60.a(YB0.O(), null, UiCalls.size(companion, 12),
                    DC.c(0.6F, Zs.a(composer).i), composer, 432, 0);
            // The two endNode calls close the engine row and then the outer column opened at the
            // top of the method.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new VoicePanelContentRecompose(text, editing, recording, finishing, permissionDenied, error,
                    recordingTipIndex, idleTipIndex, levels, engineName, recognitionLabel, onClick, onTextChange,
                    onEnterEdit, onCancelEdit, onDeleteLast, onEngineClick, changed, changed1));
        }
    }

    /**
     * Draws up to seven vertical bars, spaced 3 apart, one per recent level. Each level goes
     * through Ud.b together with a key from ReplaceGroups.k(index, "voiceBar"), and the value that
     * Ud.b returns sets the bar height.
     */
    public static final void WaveformBars(List levels, Composer composer, int changed) {
        composer.startRestartGroup(1942241808);
        // Single-argument skip: levels is compared by instance, and the low two bits equal 2 only
        // for Same with no force bit.
        if ((((changed & 6) == 0 ? (composer.changedInstance(levels) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            rm centerVertically = D1.r;
            float barWidth = 3;
            Xg arrangement = Zg.g(barWidth);
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Kq.y(composer, companion);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                CompositeKeyHashes.set(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Only the last seven levels are drawn
            Iterable lastLevels = vC.x1(7, levels);
            composer.startReplaceGroup(-1202934389);
            // index counts bars from 0 in the order the subset is iterated, and feeds each bar's
            // key so the bars stay distinct from one another.
            int index = 0;
            for (Object level : lastLevels) {
                int nextIndex = index + 1;
                if (index < 0) {
                    wC.M0();
                    throw null;
                }
                s11 animatedLevel = Ud.b(((Number) level).floatValue(), nl0.b0(0.6F, 900.0F, null, 4),
                        ReplaceGroups.k(index, "voiceBar"), composer, 48, 20);
                Modifier barModifier = UiCalls.width(companion, barWidth);
                // Height is value * 21 + 5: a level of 0 gives 5, 0.5 gives 15.5 and 1.0 gives 26.
                float height = ((Number) animatedLevel.getValue()).floatValue() * 21 + 5;
                SQ barHeight = new SQ(height);
                SQ maxBarHeight = new SQ(26);
                // Only the top is clamped. A value above 1, such as 1.4, would give 34.4, so
                // barHeight falls back to the cap of 26.
                if (barHeight.compareTo(maxBarHeight) > 0) {
                    barHeight = maxBarHeight;
                }
                // Each bar is a 3-wide box of that height with a circle-shaped background at 85%
                // alpha of DC.b.
                un.a(UiCalls.background(UiCalls.height(barModifier,
                        barHeight.f), DC.c(0.85F, DC.b), RoundedCornerShapeKt.getCircleShape()), composer, 0);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ListRecomposeLambda(changed, 7, levels));
        }
    }

    /**
     * Top-level voice panel. It wires recognizer state, the persisted expansion flag and engine
     * info into the child composables, keeps all per-panel UI state in remembered MutableStates,
     * and hands keyed callbacks to wm1.h and wm1.d for syncing with inputText, the draft and the
     * tip counters. When VoiceRecognizer.available is false it draws NoEngineMessage and returns
     * early. Otherwise it draws a header with expand and correction-or-language buttons, the
     * expanded or collapsed body, and the engine picker when requested.
     */
    public static final void VoiceInputPanel(ModelRepository engineRepository, String inputText,
            Function1 onInputTextChange, Function1 ensureMicPermission, Modifier modifier, Function0 onSend, Composer composer, int changed) {
        // The three checks run before the restart group starts, so a null argument throws before
        // any composer state is touched.
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter(onInputTextChange, "onInputTextChange");
        Intrinsics.checkNotNullParameter(ensureMicPermission, "ensureMicPermission");
        composer.startRestartGroup(1951231000);
        int dirty0;
        if ((changed & 6) == 0) {
            // For engineRepository, the caller's stability bit (8) picks which of composer.f or
            // composer.h compares it; the result sets Different (4) or Same (2) in slot 0.
            dirty0 = (((changed & 8) == 0 ? composer.f(engineRepository) : composer.h(engineRepository)) ? 4 : 2)
                    | changed;
        } else {
            dirty0 = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty0 |= composer.changed(inputText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty0 |= composer.changedInstance(onInputTextChange) ? 256 : 128;
        }
        int dirty = ((changed & 0xc00) == 0 ? dirty0 | (composer.changedInstance(ensureMicPermission) ? 2048 : 1024) : dirty0)
                | 0x6000;
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onSend) ? 131072 : 65536;
        }
        Modifier actualModifier;
        // 0x12493 covers bit 0 and the low bits of slots 0-3 and 5; slot 4 was already set to
        // Static (0x6000) above. The panel therefore skips only when the repository, inputText and
        // all three callbacks read Same or Static.
        if ((dirty & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Zj empty = Composer.Companion.getEmpty();
            // The coroutine scope is created once per panel and kept in the slot table. The mic
            // toggle and correction callbacks capture this same object.
            Object cachedScope = composer.rememberedValue();
            if (cachedScope == empty) {
                cachedScope = wm1.G(composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope scope = (CoroutineScope) cachedScope;
            Context recognizerContext = VoiceRecognizer.appContext;
            // tB0.y wraps four VoiceRecognizer fields. getValue on these wrappers supplies the
            // recording status, the language data for the menu, and the bar levels used below.
            s11 recognizerState = tB0.y(VoiceRecognizer.state, composer);
            MutableState language = tB0.y(VoiceRecognizer.language, composer);
            MutableState languageOptions = tB0.y(VoiceRecognizer.languageOptions, composer);
            s11 levels = tB0.y(VoiceRecognizer.levels, composer);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Context prefsContext = VoicePanelPrefs.appContext;
            Intrinsics.checkNotNullParameter(context, "context");
            // The first panel composed stores the application context in VoicePanelPrefs and loads
            // the saved expansion flag into VoicePanelPrefs.expandedState; the flag defaults to
            // true when it was never saved. Later panels skip this because appContext is no longer
            // null. setExpanded needs that stored context to persist changes.
            if (VoicePanelPrefs.appContext == null) {
                Boolean storedExpanded = (VoicePanelPrefs.appContext = context.getApplicationContext())
                        .getSharedPreferences("voice_prefs", 0).getBoolean("voice.panel.expanded", true);
                VoicePanelPrefs.expandedState.setValue(storedExpanded);
            }
            composer.startReplaceGroup(1335106645);
            Object cachedExpanded = composer.rememberedValue();
            // expanded is seeded from the shared expandedState only when its slot is Empty. From
            // then on it is this panel's own MutableState; setExpanded writes it together with the
            // shared state.
            if (cachedExpanded == empty) {
                Boolean expandedValue = (Boolean) VoicePanelPrefs.expandedState.getValue();
                expandedValue.getClass();
                cachedExpanded = tB0.N(expandedValue);
                composer.updateRememberedValue(cachedExpanded);
            }
            MutableState expanded = (MutableState) cachedExpanded;
            // Each state below is created only when the value read for its slot is the Empty
            // marker. draftText starts as the inputText seen at that point and is not reset when
            // the argument changes. Instead, InputTextSyncEffect, keyed on inputText, is handed
            // draftText.
            Object cachedDraft = ReplaceGroups.nextRememberedValue(1335109031, composer, false);
            if (cachedDraft == empty) {
                cachedDraft = tB0.N(inputText);
                composer.updateRememberedValue(cachedDraft);
            }
            MutableState draftText = (MutableState) cachedDraft;
            Object cachedEditing = ReplaceGroups.nextRememberedValue(1335110947, composer, false);
            if (cachedEditing == empty) {
                cachedEditing = tB0.N(Boolean.FALSE);
                composer.updateRememberedValue(cachedEditing);
            }
            MutableState editing = (MutableState) cachedEditing;
            // textBeforeEdit holds the draft as it was when editing began, or null when no edit
            // session is open. submitCorrectionFeedback reads it and clears it.
            Object cachedBeforeEdit = ReplaceGroups.nextRememberedValue(1335122827, composer, false);
            if (cachedBeforeEdit == empty) {
                cachedBeforeEdit = tB0.N(null);
                composer.updateRememberedValue(cachedBeforeEdit);
            }
            MutableState textBeforeEdit = (MutableState) cachedBeforeEdit;
            Object cachedCorrecting = ReplaceGroups.nextRememberedValue(1335127427, composer, false);
            if (cachedCorrecting == empty) {
                cachedCorrecting = tB0.N(Boolean.FALSE);
                composer.updateRememberedValue(cachedCorrecting);
            }
            MutableState correcting = (MutableState) cachedCorrecting;
            Object cachedDialog = ReplaceGroups.nextRememberedValue(1335129603, composer, false);
            if (cachedDialog == empty) {
                cachedDialog = tB0.N(Boolean.FALSE);
                composer.updateRememberedValue(cachedDialog);
            }
            MutableState showCorrectionDialog = (MutableState) cachedDialog;
            Object cachedDenied = ReplaceGroups.nextRememberedValue(1335149315, composer, false);
            if (cachedDenied == empty) {
                cachedDenied = tB0.N(Boolean.FALSE);
                composer.updateRememberedValue(cachedDenied);
            }
            MutableState permissionDenied = (MutableState) cachedDenied;
            Object cachedError = ReplaceGroups.nextRememberedValue(1335151307, composer, false);
            if (cachedError == empty) {
                cachedError = tB0.N(null);
                composer.updateRememberedValue(cachedError);
            }
            MutableState errorMessage = (MutableState) cachedError;
            Object cachedRecordingTip = ReplaceGroups.nextRememberedValue(1335153602, composer, false);
            // The two tip counters come from ki.g(0, composer) when their slot is Empty. Their g()
            // values later index the recording and idle tip lists in VoicePanelContent.
            eA0 recordingTipIndex = (eA0) (cachedRecordingTip == empty ? ki.g(0, composer) : cachedRecordingTip);
            Object cachedIdleTip = ReplaceGroups.nextRememberedValue(1335155522, composer, false);
            eA0 idleTipIndex = (eA0) (cachedIdleTip == empty ? ki.g(0, composer) : cachedIdleTip);
            Object cachedEnginePicker = ReplaceGroups.nextRememberedValue(1335157539, composer, false);
            if (cachedEnginePicker == empty) {
                cachedEnginePicker = tB0.N(Boolean.FALSE);
                composer.updateRememberedValue(cachedEnginePicker);
            }
            MutableState showEnginePicker = (MutableState) cachedEnginePicker;
            Object cachedLanguageMenu = ReplaceGroups.nextRememberedValue(1335159555, composer, false);
            if (cachedLanguageMenu == empty) {
                cachedLanguageMenu = tB0.N(Boolean.FALSE);
                composer.updateRememberedValue(cachedLanguageMenu);
            }
            MutableState showLanguageMenu = (MutableState) cachedLanguageMenu;
            // committedText starts empty and is passed only to the input-sync and mic-toggle
            // callbacks; nothing in this method reads it directly.
            Object cachedCommitted = ReplaceGroups.nextRememberedValue(1335163936, composer, false);
            if (cachedCommitted == empty) {
                cachedCommitted = tB0.N("");
                composer.updateRememberedValue(cachedCommitted);
            }
            MutableState committedText = (MutableState) cachedCommitted;
            composer.endReplaceGroup();
            // STARTING counts as recording, so during start-up the mic shows the waveform and
            // toggleRecording stops rather than starts. FINISHING is tracked separately, so a tap
            // in that state cancels transcription.
            boolean recording = (RecordingState) recognizerState.getValue() == RecordingState.RECORDING
                    || (RecordingState) recognizerState.getValue() == RecordingState.STARTING;
            boolean finishing = (RecordingState) recognizerState.getValue() == RecordingState.FINISHING;
            s11 engineState = tB0.y((HI0) engineRepository.state, composer);
            EngineState engineValue = (EngineState) engineState.getValue();
            composer.startReplaceGroup(1335172866);
            // recognitionInfo is fetched again only when the composer.f comparison of the current
            // EngineState reports a change, or when nothing is stored yet. The display name below
            // follows the same rule in its own group.
            boolean engineChanged = composer.f(engineValue);
            Object cachedInfo = composer.rememberedValue();
            if (engineChanged || cachedInfo == empty) {
                cachedInfo = engineRepository.recognitionInfo();
                composer.updateRememberedValue(cachedInfo);
            }
            RecognitionInfo recognitionInfo = (RecognitionInfo) cachedInfo;
            composer.endReplaceGroup();
            EngineState engineValueForName = (EngineState) engineState.getValue();
            composer.startReplaceGroup(1335175614);
            boolean engineNameChanged = composer.f(engineValueForName);
            Object cachedName = composer.rememberedValue();
            if (engineNameChanged || cachedName == empty) {
                cachedName = engineRepository.displayName();
                composer.updateRememberedValue(cachedName);
            }
            String engineName = (String) cachedName;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1335178485);
            EngineEntry engine = recognitionInfo.engine;
            String recognitionLabel;
            // Without a chosen engine, the label comes from the system recognizer strings: offline
            // when recognitionInfo.offline is TRUE, and online for FALSE or null. With an engine,
            // its provider's info().label is used.
            if (engine == null) {
                Boolean trueValue = Boolean.TRUE;
                recognitionLabel = StringResourceCalls.stringResource(Intrinsics.areEqual(recognitionInfo.offline, trueValue)
                        ? R.string.voice_system_recognition_offline
                        : R.string.voice_system_recognition_online, composer);
            } else {
                x90.H(engine);
                recognitionLabel = ((EngineProvider) engine.provider).info().label;
            }
            composer.endReplaceGroup();
            Unit unitKey = Unit.INSTANCE;
            composer.startReplaceGroup(1335389137);
            int repositoryBits = dirty & 0xe;
            // InitialSyncEffect is rebuilt when the repository slot reads Different (4) or, for a
            // stable-flagged repository, when composer.h reports a change. A new context instance
            // or a Different inputText (32) also rebuilds it.
            boolean setupChanged = (repositoryBits == 4 || (dirty & 8) != 0 && composer.h(engineRepository))
                    | composer.changedInstance(context);
            int inputTextBits = dirty & 0x70;
            boolean setupChanged1 = setupChanged | inputTextBits == 32;
            Object cachedSetup = composer.rememberedValue();
            if (setupChanged1 || cachedSetup == empty) {
                cachedSetup = new InitialSyncEffect(engineRepository, context, inputText, draftText, expanded, null);
                composer.updateRememberedValue(cachedSetup);
            }
            Function2 setupEffect = (Function2) cachedSetup;
            composer.endReplaceGroup();
            // Handed to wm1.h with Unit.INSTANCE as its key, a value that never changes between
            // compositions.
            wm1.h(composer, setupEffect, unitKey);
            composer.startReplaceGroup(1335416320);
            Object cachedDispose = composer.rememberedValue();
            if (cachedDispose == empty) {
                cachedDispose = new EffectCallbackLambda(28);
                composer.updateRememberedValue(cachedDispose);
            }
            Function1 disposeEffect = (Function1) cachedDispose;
            composer.endReplaceGroup();
            // EffectCallbackLambda(28) is created once and handed to wm1.d, also with
            // Unit.INSTANCE as its key.
            wm1.d(unitKey, disposeEffect, composer);
            composer.startReplaceGroup(1335426492);
            boolean inputChanged;
            // inputChanged is true only when inputText's slot reads Different (0x20). Together
            // with the context check, it decides whether InputTextSyncEffect is rebuilt with the
            // new text.
            if (inputTextBits == 32) {
                inputChanged = true;
            } else {
                inputChanged = false;
            }
            boolean inputEffectChanged = composer.changedInstance(context) | inputChanged;
            Object cachedInputEffect = composer.rememberedValue();
            if (inputEffectChanged || cachedInputEffect == empty) {
                cachedInputEffect = new InputTextSyncEffect(inputText, draftText, committedText, context,
                        textBeforeEdit, editing, expanded, null);
                composer.updateRememberedValue(cachedInputEffect);
            }
            Function2 inputEffect = (Function2) cachedInputEffect;
            composer.endReplaceGroup();
            // The key passed here is inputText itself, alongside the effect that captures
            // draftText, committedText, textBeforeEdit, editing and expanded.
            wm1.h(composer, inputEffect, inputText);
            String draftValue = (String) draftText.getValue();
            composer.startReplaceGroup(1335449424);
            Object cachedDraftEffect = composer.rememberedValue();
            if (cachedDraftEffect == empty) {
                cachedDraftEffect = new DraftExpandEffect(draftText, expanded, null);
                composer.updateRememberedValue(cachedDraftEffect);
            }
            Function2 draftEffect = (Function2) cachedDraftEffect;
            composer.endReplaceGroup();
            // DraftExpandEffect is built once, capturing draftText and expanded, and handed to
            // wm1.h with the current draft string as its key.
            wm1.h(composer, draftEffect, draftValue);
            Boolean recordingKey = recording;
            composer.startReplaceGroup(1335455689);
            boolean recordingChanged = composer.changed(recording);
            Object cachedRecordingTipEffect = composer.rememberedValue();
            if (recordingChanged || cachedRecordingTipEffect == empty) {
                // RecordingTipEffect receives the recording flag by value, so it is rebuilt
                // whenever that flag flips; the same flag is also its key.
                cachedRecordingTipEffect = new RecordingTipEffect(recording, recordingTipIndex, null);
                composer.updateRememberedValue(cachedRecordingTipEffect);
            }
            Function2 recordingTipEffect = (Function2) cachedRecordingTipEffect;
            composer.endReplaceGroup();
            wm1.h(composer, recordingTipEffect, recordingKey);
            Boolean hasDraftKey = ((String) draftText.getValue()).length() > 0;
            Boolean idleRecordingKey = recording;
            composer.startReplaceGroup(1335461919);
            boolean idleRecordingChanged = composer.changed(recording);
            Object cachedIdleTipEffect = composer.rememberedValue();
            if (idleRecordingChanged || cachedIdleTipEffect == empty) {
                cachedIdleTipEffect = new IdleTipEffect(recording, idleTipIndex, draftText, null);
                composer.updateRememberedValue(cachedIdleTipEffect);
            }
            Function2 idleTipEffect = (Function2) cachedIdleTipEffect;
            composer.endReplaceGroup();
            // The idle-tip effect gets two keys: whether the draft is non-empty, and the recording
            // flag. Its object is rebuilt only on a recording change, because it receives
            // draftText as a state object rather than a value.
            wm1.i(hasDraftKey, idleRecordingKey, idleTipEffect, composer);
            // Upper bound for the panel height: 60% of the screen height in dp, so 800 gives 480.
            float maxHeight = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp
                    * 0.6F;
            s11 engineAvailable = tB0.y(VoiceRecognizer.available, composer);
            composer.startReplaceGroup(1335487614);
            // Without an available recognizer, the panel swaps in NoEngineMessage and returns
            // early. The early exit closes the open replace group and the restart group itself,
            // and registers a recompose lambda (last argument 0) so the panel is rebuilt with the
            // same arguments.
            if (!(Boolean) engineAvailable.getValue()) {
                boolean expandedValue = isExpanded(expanded);
                composer.startReplaceGroup(1335491455);
                Object cachedToggle = composer.rememberedValue();
                if (cachedToggle == empty) {
                    cachedToggle = new StateToggleLambda(expanded, 18);
                    composer.updateRememberedValue(cachedToggle);
                }
                Function0 toggleExpand = (Function0) cachedToggle;
                composer.endReplaceGroup();
                // NoEngineMessage's slots are expanded (0), toggle (1) and modifier (2). 0x30
                // marks the toggle Static because it is created once, and dirty >> 6 & 0x380 moves
                // the modifier bits from slot 4 to slot 2.
                NoEngineMessage(dirty >> 6 & 0x380 | 0x30, composer, toggleExpand, companion, expandedValue);
                composer.endReplaceGroup();
                ScopeUpdateScope updateScope = composer.endRestartGroup();
                if (updateScope != null) {
                    updateScope.updateScope(new VoiceInputPanelRecompose(engineRepository, inputText, onInputTextChange,
                            ensureMicPermission, companion, onSend, changed, 0));
                }
                return;
            }
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            // The panel height is at least expandedHeight or collapsedHeight, depending on the
            // flag, and at most maxHeight. Size changes go through animateContentSize with the
            // spec from nl0.e0(280, ...), and the result is padded with 16 and 8.
            Modifier panelModifier = UiCalls.padding(androidx.compose.animation.AnimationModifierKt.animateContentSize(
                    UiCalls.heightIn(fillMaxWidth,
                    isExpanded(expanded) ? expandedHeight : VoicePanelKt.collapsedHeight, maxHeight),
                    nl0.e0(280, 0, null, 6), null), 16, 8);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Zg.c, D1.t, composer, 0);
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = Kq.y(composer, panelModifier);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodePropertyUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodePropertyUpdater.set(composer, setLocalMap, columnLocals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                CompositeKeyHashes.set(columnKey, composer, columnKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodePropertyUpdater.set(composer, setModifier, columnMaterialized);
            sm topStart = D1.h;
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int headerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = Kq.y(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodePropertyUpdater.set(composer, setLocalMap, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                CompositeKeyHashes.set(headerKey, composer, headerKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, setModifier, headerMaterialized);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // The icon and accessibility label follow expanded: XO.V() with the collapse string
            // when expanded, and hM.C() with the expand string otherwise.
            ImageVector expandIcon = ((Boolean) expanded.getValue()).booleanValue() ? XO.V() : hM.C();
            String expandLabel = StringResourceCalls.stringResource(((Boolean) expanded.getValue()).booleanValue() ? R.string.voice_panel_collapse
                    : R.string.voice_panel_expand, composer);
            Modifier expandModifier = boxScope.align(companion, topStart);
            composer.startReplaceGroup(2098106909);
            Object cachedToggleExpand = composer.rememberedValue();
            if (cachedToggleExpand == empty) {
                cachedToggleExpand = new StateToggleLambda(expanded, 12);
                composer.updateRememberedValue(cachedToggleExpand);
            }
            Function0 toggleExpand = (Function0) cachedToggleExpand;
            composer.endReplaceGroup();
            // 3072 (0xc00) marks the toggle lambda Static because it was stored once; the icon,
            // label and modifier slots stay Uncertain and are compared inside VoiceActionButton.
            VoiceActionButton(expandIcon, expandLabel, expandModifier, toggleExpand, composer, 3072, 0);
            composer.startReplaceGroup(2098122088);
            // The correction dialog is composed only while showCorrectionDialog is true. Its
            // dismiss lambda (StateToggleLambda 13) and the two button contents, built from
            // CorrectionDialogButton with indices 0 and 1, capture the same scope, callbacks and
            // states. The title and text come from VoicePanelSingletons.
            if ((Boolean) showCorrectionDialog.getValue()) {
                composer.startReplaceGroup(2098124492);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new StateToggleLambda(showCorrectionDialog, 13);
                    composer.updateRememberedValue(cachedDismiss);
                }
                Function0 dismissDialog = (Function0) cachedDismiss;
                composer.endReplaceGroup();
                eb0.a(dismissDialog,
                        hn.C(1475102247, new CorrectionDialogButton(0, scope, onSend, onInputTextChange,
                        showCorrectionDialog, draftText, correcting, context, inputText), composer), null,
                        hn.C(-806502555, new CorrectionDialogButton(1, scope, onSend, onInputTextChange,
                        showCorrectionDialog, draftText, correcting, context, inputText), composer), null,
                        VoicePanelSingletons.correctionTitle, VoicePanelSingletons.correctionText, null, 0L, 0L, 0L,
                        0L, 0.0F, null, composer, 1772598, 0, 16276);
            }
            composer.endReplaceGroup();
            boolean editingValue = (Boolean) editing.getValue();
            sm topEnd = D1.j;
            // Top-end slot of the header. Outside an edit session, when Y21.S0 on the draft
            // returns false, it shows the correction button. Outside an edit session otherwise, it
            // shows the language button and menu. During an edit nothing is placed there, and the
            // empty 622307427 group stands in its place.
            if (!editingValue && !Y21.S0((String) draftText.getValue())) {
                composer.startReplaceGroup(619574343);
                Modifier correctionModifier = boxScope.align(companion, topEnd);
                MeasurePolicy correctionPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int correctionKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap correctionLocals = composer.getCurrentCompositionLocalMap();
                Modifier correctionMaterialized = Kq.y(composer, correctionModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodePropertyUpdater.set(composer, setMeasurePolicy, correctionPolicy);
                NodePropertyUpdater.set(composer, setLocalMap, correctionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), correctionKey)) {
                    CompositeKeyHashes.set(correctionKey, composer, correctionKey, setCompositeKey);
                }
                NodePropertyUpdater.set(composer, setModifier, correctionMaterialized);
                // While a correction runs, a VE0.a element of size 18 replaces the button, so the
                // button is not there to tap again. requestCorrection also returns early while
                // correcting is true.
                if ((Boolean) correcting.getValue()) {
                    composer.startReplaceGroup(-1554888139);
                    VE0.a(UiCalls.size(companion, 18), Zs.a(composer).i, 2, 0L, 0, composer,
                            390, 24);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1554590136);
                    ImageVector correctionIcon = Yd1.B();
                    String correctionLabel = StringResourceCalls.stringResource(R.string.voice_correction_button_a11y, composer);
                    composer.startReplaceGroup(-1158517479);
                    // CorrectionAction is rebuilt when the context or scope instance changes, or
                    // when any of these is Different: onSend (slot 5, 0x20000 = 131072), inputText
                    // (32) or onInputTextChange (256).
                    boolean correctionChanged = composer.changedInstance(context) | composer.changedInstance(scope)
                            | (0x70000 & dirty) == 131072 | inputTextBits == 32 | (dirty & 0x380) == 256;
                    Object cachedCorrection = composer.rememberedValue();
                    if (correctionChanged || cachedCorrection == empty) {
                        CorrectionAction correctionAction = new CorrectionAction(0, scope, onSend, onInputTextChange,
                                showCorrectionDialog, draftText, correcting, context, inputText);
                        composer.l0(correctionAction);
                        cachedCorrection = correctionAction;
                    }
                    Function0 onCorrect = (Function0) cachedCorrection;
                    composer.endReplaceGroup();
                    // defaults 4 selects the default modifier, so the null passed here becomes
                    // Modifier.Companion; changed 0 leaves every slot to be compared inside.
                    VoiceActionButton(correctionIcon, correctionLabel, null, onCorrect, composer, 0, 4);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                composer.endReplaceGroup();
            } else if (!(Boolean) editing.getValue()) {
                composer.startReplaceGroup(621017765);
                Modifier languageModifier = boxScope.align(companion, topEnd);
                MeasurePolicy languagePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int languageKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap languageLocals = composer.getCurrentCompositionLocalMap();
                Modifier languageMaterialized = Kq.y(composer, languageModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodePropertyUpdater.set(composer, setMeasurePolicy, languagePolicy);
                NodePropertyUpdater.set(composer, setLocalMap, languageLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), languageKey)) {
                    CompositeKeyHashes.set(languageKey, composer, languageKey, setCompositeKey);
                }
                NodePropertyUpdater.set(composer, setModifier, languageMaterialized);
                ImageVector languageIcon = hM.D();
                String languageLabel = StringResourceCalls.stringResource(R.string.voice_panel_language, composer);
                composer.startReplaceGroup(-1158484519);
                Object cachedOpenMenu = composer.rememberedValue();
                if (cachedOpenMenu == empty) {
                    cachedOpenMenu = new StateToggleLambda(showLanguageMenu, 14);
                    composer.updateRememberedValue(cachedOpenMenu);
                }
                Function0 openMenu = (Function0) cachedOpenMenu;
                composer.endReplaceGroup();
                // 3072 marks openMenu Static because it is stored once; defaults 4 again
                // substitutes the default modifier for null.
                VoiceActionButton(languageIcon, languageLabel, null, openMenu, composer, 3072, 4);
                boolean menuVisible = (Boolean) showLanguageMenu.getValue();
                composer.startReplaceGroup(-1158479462);
                Object cachedCloseMenu = composer.rememberedValue();
                if (cachedCloseMenu == empty) {
                    cachedCloseMenu = new StateToggleLambda(showLanguageMenu, 15);
                    composer.updateRememberedValue(cachedCloseMenu);
                }
                Function0 closeMenu = (Function0) cachedCloseMenu;
                composer.endReplaceGroup();
                // lc.a gets the menu flag, a close lambda (StateToggleLambda 15), and content
                // built from StatesContentLambda over languageOptions, language and
                // showLanguageMenu.
                lc.a(menuVisible, closeMenu, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                        hn.C(-1734045190, new StatesContentLambda(languageOptions, language, showLanguageMenu, 1),
                        composer), composer, 48, 48);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(622307427);
                composer.endReplaceGroup();
            }
            // Expanded mode renders VoicePanelContent with every callback; collapsed mode renders
            // VoiceStatusPanel with only the mic callback. State values are read here, so each
            // child receives plain values.
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(622377797);
                String draftNow = (String) draftText.getValue();
                boolean editingNow = (Boolean) editing.getValue();
                boolean permissionDeniedNow = (Boolean) permissionDenied.getValue();
                String errorNow = (String) errorMessage.getValue();
                int recordingTip = recordingTipIndex.g();
                int idleTip = idleTipIndex.g();
                List levelValues = (List) levels.getValue();
                composer.startReplaceGroup(2098304625);
                // The mic callback receives finishing and recording by value. It is therefore
                // rebuilt when either flag changes, when scope, ensureMicPermission, context or
                // recognitionInfo change, or when inputText or onInputTextChange is Different.
                // Otherwise the stored callback would keep the flags from an earlier composition.
                boolean toggleChanged = composer.changed(finishing) | composer.changed(recording) | composer.changedInstance(scope)
                        | composer.changedInstance(ensureMicPermission) | composer.changedInstance(context) | composer.h(recognitionInfo);
                int textChangeBits = dirty & 0x380;
                boolean toggleChanged1 = toggleChanged | inputTextBits == 32 | textChangeBits == 256;
                Object cachedMicToggle = composer.rememberedValue();
                if (toggleChanged1 || cachedMicToggle == empty) {
                    // The last constructor argument tells the expanded instance (0) from the
                    // collapsed one (1); both receive the same captured values.
                    MicToggleAction micToggleAction = new MicToggleAction(finishing, recording, scope,
                            ensureMicPermission, permissionDenied, editing, context, textBeforeEdit, draftText,
                            recognitionInfo, committedText, errorMessage, inputText, onInputTextChange, 0);
                    composer.l0(micToggleAction);
                    cachedMicToggle = micToggleAction;
                }
                Function0 onMicClick = (Function0) cachedMicToggle;
                composer.endReplaceGroup();
                composer.startReplaceGroup(2098306580);
                // TextChangeAction captures inputText and onInputTextChange, so it is replaced
                // when either reads Different.
                int textChangeChanged = (inputTextBits == 32 ? 1 : 0) | (textChangeBits == 256 ? 1 : 0);
                Object cachedTextChange = composer.rememberedValue();
                if (textChangeChanged != 0 || cachedTextChange == empty) {
                    cachedTextChange = new TextChangeAction(inputText, onInputTextChange, draftText, 0);
                    composer.updateRememberedValue(cachedTextChange);
                }
                Function1 onTextChange = (Function1) cachedTextChange;
                Object cachedEnterEdit = ReplaceGroups.nextRememberedValue(2098308775, composer, false);
                if (cachedEnterEdit == empty) {
                    // EnterEditLambda captures only MutableState objects, which keep their
                    // identity across compositions, so it is built once.
                    cachedEnterEdit = new EnterEditLambda(editing, draftText, textBeforeEdit, 1);
                    composer.updateRememberedValue(cachedEnterEdit);
                }
                Function0 onEnterEdit = (Function0) cachedEnterEdit;
                composer.endReplaceGroup();
                composer.startReplaceGroup(2098322066);
                boolean exitContextChanged = composer.changedInstance(context);
                Object cachedExitEdit = composer.rememberedValue();
                if (exitContextChanged || cachedExitEdit == empty) {
                    // ExitEditLambda also captures context, so only a new context instance forces
                    // a rebuild.
                    cachedExitEdit = new ExitEditLambda(context, textBeforeEdit, editing, draftText, 20);
                    composer.updateRememberedValue(cachedExitEdit);
                }
                Function0 onCancelEdit = (Function0) cachedExitEdit;
                composer.endReplaceGroup();
                composer.startReplaceGroup(2098323909);
                int deleteChanged = (textChangeBits == 256 ? 1 : 0) | (inputTextBits == 32 ? 1 : 0);
                Object cachedDelete = composer.rememberedValue();
                if (deleteChanged != 0 || cachedDelete == empty) {
                    // DeleteTextLambda depends on draftText, inputText and onInputTextChange, so a
                    // Different inputText or callback rebuilds it.
                    cachedDelete = new DeleteTextLambda(draftText, inputText, onInputTextChange);
                    composer.updateRememberedValue(cachedDelete);
                }
                Function0 onDeleteLast = (Function0) cachedDelete;
                Object cachedOpenEngines = ReplaceGroups.nextRememberedValue(2098327355, composer, false);
                if (cachedOpenEngines == empty) {
                    cachedOpenEngines = new StateToggleLambda(showEnginePicker, 16);
                    composer.updateRememberedValue(cachedOpenEngines);
                }
                Function0 onEngineClick = (Function0) cachedOpenEngines;
                composer.endReplaceGroup();
                // changed1 = 1575936 = 0x180000 | 0xc00, which marks onEnterEdit (slot 3) and
                // onEngineClick (slot 6) Static because both are created once above. Every other
                // argument is left Uncertain and compared inside VoicePanelContent.
                VoicePanelContent(draftNow, editingNow, recording, finishing, permissionDeniedNow, errorNow,
                        recordingTip, idleTip, levelValues, engineName, recognitionLabel, onMicClick, onTextChange,
                        onEnterEdit, onCancelEdit, onDeleteLast, onEngineClick, composer, 0, 1575936);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(623713401);
                String draftNow = (String) draftText.getValue();
                List levelValues = (List) levels.getValue();
                composer.startReplaceGroup(2098337393);
                boolean toggleChanged = inputTextBits == 32 | (composer.changed(finishing) | composer.changed(recording)
                        | composer.changedInstance(scope) | composer.changedInstance(ensureMicPermission) | composer.changedInstance(context)
                        | composer.h(recognitionInfo)) | (dirty & 0x380) == 256;
                Object cachedMicToggle = composer.rememberedValue();
                if (toggleChanged || cachedMicToggle == empty) {
                    cachedMicToggle = new MicToggleAction(finishing, recording, scope, ensureMicPermission,
                            permissionDenied, editing, context, textBeforeEdit, draftText, recognitionInfo,
                            committedText, errorMessage, inputText, onInputTextChange, 1);
                    composer.updateRememberedValue(cachedMicToggle);
                }
                Function0 onMicClick = (Function0) cachedMicToggle;
                composer.endReplaceGroup();
                // Collapsed body; mask 0 leaves all five arguments to be compared inside
                // VoiceStatusPanel.
                VoiceStatusPanel(draftNow, recording, finishing, levelValues, onMicClick, composer, 0);
                composer.endReplaceGroup();
            }
            // These close the header Box and then the outer column, so the body drawn above is a
            // child of the header Box.
            composer.endNode();
            composer.endNode();
            // The engine picker is composed after the panel column closes, and only while
            // showEnginePicker is true. Its close lambda (StateToggleLambda 17) is created once,
            // hence 0x30 marks slot 1 Static, while repositoryBits forwards the repository's own
            // slot.
            if ((Boolean) showEnginePicker.getValue()) {
                composer.startReplaceGroup(1335756222);
                Object cachedClosePicker = composer.rememberedValue();
                if (cachedClosePicker == empty) {
                    cachedClosePicker = new StateToggleLambda(showEnginePicker, 17);
                    composer.updateRememberedValue(cachedClosePicker);
                }
                Function0 closePicker = (Function0) cachedClosePicker;
                composer.endReplaceGroup();
                EnginePickerKt.EnginePickerSheet(engineRepository, closePicker, composer, 0x38 | repositoryBits);
            }
            actualModifier = companion;
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new VoiceInputPanelRecompose(engineRepository, inputText, onInputTextChange,
                    ensureMicPermission, actualModifier, onSend, changed, 1));
        }
    }

    /**
     * Mic tap handling. finishing takes precedence and cancels; recording stops; only the idle
     * case launches StartRecordingTask on scope. That task receives the permission callback, every
     * state and the current inputText. Example: if finishing and recording are both true, cancel
     * is called and nothing else runs.
     */
    public static final void toggleRecording(boolean finishing, boolean recording, CoroutineScope scope,
            Function1 ensureMicPermission, MutableState permissionDenied, MutableState editing, Context context, MutableState textBeforeEdit,
            MutableState draftText, RecognitionInfo recognitionInfo, MutableState committedText, MutableState errorMessage, String inputText,
            Function1 onInputTextChange) {
        if (finishing) {
            Context recognizerContext = VoiceRecognizer.appContext;
            VoiceRecognizer.cancel();
        } else if (recording) {
            Context recognizerContext = VoiceRecognizer.appContext;
            VoiceRecognizer.stop();
        } else {
            Kq.w(scope, null, null, new StartRecordingTask(ensureMicPermission, permissionDenied, editing, context,
                    textBeforeEdit, draftText, recognitionInfo, committedText, errorMessage, inputText,
                    onInputTextChange, null), 3);
        }
    }

    /**
     * Unboxes the expansion flag. The state was seeded from a value checked non-null at creation,
     * and setExpanded stores only booleans.
     */
    public static final boolean isExpanded(MutableState expanded) {
        return (Boolean) expanded.getValue();
    }

    /**
     * Ends an edit session. The saved pre-edit text is taken and cleared, and editing is set
     * false, before any comparison, so the session closes even when no feedback is sent. Feedback
     * is considered only when a session was open (before non-null) and the draft changed.
     */
    public static final void submitCorrectionFeedback(Context context, MutableState textBeforeEdit, MutableState editing,
            MutableState draftText) {
        String before = (String) textBeforeEdit.getValue();
        textBeforeEdit.setValue(null);
        editing.setValue(Boolean.FALSE);
        if (before != null) {
            CorrectionService service = CorrectionService.INSTANCE;
            String after = (String) draftText.getValue();
            Intrinsics.checkNotNullParameter(after, "after");
            // Example: "abc" edited to "abd" continues; an untouched draft equal to before returns
            // without initialising the service.
            if (!before.equals(after)) {
                service.init(context);
                FeedbackClient feedbackClient = CorrectionService.feedbackClient;
                // Without a feedbackClient after init, nothing is sent. Otherwise FeedbackTask is
                // launched on CorrectionService.scope with the before and after texts and the
                // language code "zh".
                if (feedbackClient != null) {
                    Kq.w(CorrectionService.scope, null, null,
                            new FeedbackTask(feedbackClient, before, after, "zh", null), 3);
                }
            }
        }
    }

    /**
     * Writes the flag to this panel's state and to the shared VoicePanelPrefs.expandedState, then
     * persists it under "voice.panel.expanded". Before any VoiceInputPanel has stored appContext,
     * only the in-memory states change.
     */
    public static final void setExpanded(MutableState expanded, boolean value) {
        expanded.setValue(value);
        Context prefsContext = VoicePanelPrefs.appContext;
        Boolean boxedValue = value;
        VoicePanelPrefs.expandedState.setValue(boxedValue);
        Context appContext = VoicePanelPrefs.appContext;
        // Each step is null-checked and the write uses apply, which updates the in-memory
        // preferences at once and writes to disk asynchronously.
        if (appContext != null) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("voice_prefs", 0);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor updated = editor.putBoolean("voice.panel.expanded", value);
                    if (updated != null) {
                        updated.apply();
                    }
                }
            }
        }
    }

    /**
     * Starts an automatic correction of the current draft, with the text taken from Y21.s1 applied
     * to the draft.
     */
    public static final void requestCorrection(Context context, CoroutineScope scope, MutableState draftText, MutableState correcting,
            Function0 onSend, String inputText, Function1 onInputTextChange) {
        String text = Y21.s1((String) draftText.getValue()).toString();
        // An empty result or a correction already in progress returns at once. Repeated taps
        // during a run land here.
        if (text.length() == 0 || (Boolean) correcting.getValue()) {
            return;
        }
        CorrectionService.INSTANCE.init(context);
        TextCorrector corrector = CorrectionService.corrector;
        // CorrectionService is initialised with the context first. If it still has no corrector, a
        // short failure toast is shown and correcting stays false.
        if (corrector == null) {
            Toast.makeText(context, context.getString(R.string.voice_correction_failed), 0).show();
            return;
        }
        // correcting is set true before the launch, so a second request made while the task is
        // pending hits the early return. CorrectionTask receives correcting, the draft state and
        // both callbacks.
        correcting.setValue(Boolean.TRUE);
        Kq.w(scope, null, null, new CorrectionTask(corrector, text, context, onSend, correcting, inputText,
                onInputTextChange, draftText, null), 3);
    }

    /**
     * The local draft is always updated, but the caller's callback runs only when the new text
     * differs from the inputText the panel last received. With inputText "hi", setting "hi"
     * changes only draftText, while "hi!" also calls onInputTextChange.
     */
    public static final void updateText(String inputText, Function1 onInputTextChange, MutableState draftText, String newText) {
        draftText.setValue(newText);
        if (!Intrinsics.areEqual(inputText, newText)) {
            onInputTextChange.invoke(newText);
        }
    }

    /**
     * Round mic button of the given size. It has a MicShadowDrawer shadow, a DC.d background with
     * a circle shape, and a cached wrapper of onClick for taps. Its content follows the flags: a
     * TranscribingSpinner ring when finishing; then WaveformBars while recording, otherwise a
     * cancel icon when finishing, otherwise the mic icon.
     */
    public static final void MicButtonRow(float size, boolean recording, boolean finishing, List levels,
            Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(60310022);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(recording) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(finishing) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(levels) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Slot 4 is the fixed true argument, compared like the others; every caller here
            // passes it as Static (0x6000).
            dirty |= composer.changed(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        // 0x12493 covers bit 0 and the low bits of slots 0-3 and 5; 74898 (0x12492) means all of
        // them are Same or Static.
        if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier sized = UiCalls.size(companion, size);
            long iconColor = DC.b;
            Modifier shadowed = androidx.compose.ui.draw.a_2.a(sized, new MicShadowDrawer(10, 0.1F, iconColor));
            long background = DC.d;
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier clipped = Kq.j(UiCalls.background(shadowed, background, circle), circle);
            composer.startReplaceGroup(-1070230622);
            // onClick is slot 5, so Different is 0x20000 (131072); only that case, or an empty
            // slot, replaces the wrapper.
            int onClickChanged = (0x70000 & dirty) == 131072 ? 1 : 0;
            Object cachedClick = composer.rememberedValue();
            if (onClickChanged != 0 || cachedClick == Composer.Companion.getEmpty()) {
                cachedClick = new Function0Wrapper(onClick, 14);
                composer.updateRememberedValue(cachedClick);
            }
            Function0 clickAction = (Function0) cachedClick;
            composer.endReplaceGroup();
            Modifier clickable = UiCalls.clickable(clipped, true, null, clickAction, 14);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(D1.l, false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Kq.y(composer, clickable);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                CompositeKeyHashes.set(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            composer.startReplaceGroup(-528567039);
            // The spinner is emitted first, so the icon or bars are drawn after it in the same
            // box. It uses the primary color of the current color scheme and gets size's bits
            // unshifted.
            if (finishing) {
                TranscribingSpinner(size, ColorRoles.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, dirty & 0xe);
            }
            composer.endReplaceGroup();
            if (recording) {
                composer.startReplaceGroup(-528560327);
                // levels is slot 3 (0x1c00); >> 9 & 0xe moves it to WaveformBars' slot 0.
                WaveformBars(levels, composer, dirty >> 9 & 0xe);
                composer.endReplaceGroup();
            } else if (finishing) {
                composer.startReplaceGroup(794570783);
                // When finishing, the icon is labelled as cancelling transcription, which matches
                // toggleRecording calling VoiceRecognizer.cancel in that state.
                k60.a(eb0.Y(), StringResourceCalls.stringResource(R.string.voice_panel_cancel_transcription, composer),
                        UiCalls.size(companion, 22), iconColor, composer, 3456, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(794826533);
                k60.a(jM.N(), StringResourceCalls.stringResource(R.string.voice_panel_toggle_recording, composer),
                        UiCalls.size(companion, 26), iconColor, composer, 3456, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new MicButtonRowRecompose(size, recording, finishing, levels, onClick, changed));
        }
    }

    /**
     * Pill-shaped text button. It has background and outline layers with a corner radius of 14, a
     * stored interaction source, and a click wrapper rebuilt only when onClick is Different (32).
     * The content is padded with 12 and 7 and shows 12-size text in the scheme's onSurface color.
     * NoEngineMessage places two of these side by side.
     */
    public static final void TextActionButton(String text, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(873310876);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            long background = Zs.a(composer).e;
            float cornerRadius = 14;
            Modifier clipped = Kq.j(Vw0.j(UiCalls.background(companion, background, UiCalls.roundedCornerShape(cornerRadius)),
                    (float) 0.5, Zs.a(composer).f, UiCalls.roundedCornerShape(cornerRadius)), UiCalls.roundedCornerShape(cornerRadius));
            composer.startReplaceGroup(-418452679);
            Object cachedSource = composer.rememberedValue();
            Zj empty = Composer.Companion.getEmpty();
            Lr0 interactionSource = (Lr0) (cachedSource == empty ? ki.f(composer) : cachedSource);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-418449825);
            int onClickChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedClick = composer.rememberedValue();
            if (onClickChanged != 0 || cachedClick == empty) {
                cachedClick = new Function0Wrapper(onClick, 15);
                composer.updateRememberedValue(cachedClick);
            }
            Function0 clickAction = (Function0) cachedClick;
            composer.endReplaceGroup();
            Modifier padded = UiCalls.padding(UiCalls.clickable(clipped,
                    interactionSource, null, false, null, clickAction, 28), 12, 7);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(D1.l, false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Kq.y(composer, padded);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                CompositeKeyHashes.set(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            TextStyle textStyle = UiStyles.newTextStyle(0L, aC0.C(12), null, null, 0L, 0, 0L, null, 16777213);
            UiText.Text(text, null, ColorRoles.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, textStyle, composer, dirty & 0xe, 1572864, 65530);
            composer.endNode();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new TextRecomposeLambda(text, onClick, changed, 3));
        }
    }

    /**
     * Rotating-arc indicator. dP.i is given the range 0 to 360, a spec built from 900 and
     * OK0.Restart, and the labels "transcribing" and "sweep". The object it returns is handed to
     * SpinnerArcDrawer with stroke 2.5 and the color, and cF0.f draws with it inside a
     * size-by-size modifier.
     */
    public static final void TranscribingSpinner(float size, long color, Composer composer, int changed) {
        composer.startRestartGroup(331262048);
        int dirty0;
        if ((changed & 6) == 0) {
            dirty0 = (composer.changed(size) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        int dirty = (changed & 0x30) == 0 ? dirty0 | (composer.changed(color) ? 32 : 16) : dirty0;
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float strokeWidth = (float) 2.5;
            n70 sweepAngle = dP.i(dP.A("transcribing", composer, 0), 0.0F, 360.0F,
                    nl0.Q(nl0.e0(900, 0, MS.d, 2), OK0.Restart, 4), "sweep", composer, 29112, 0);
            Modifier sized = UiCalls.size(Modifier.Companion, size);
            composer.startReplaceGroup(1424257511);
            boolean colorChanged = (dirty & 0x70) == 32;
            // The draw lambda is rebuilt when composer.f reports a different sweep object or the
            // color is Different (32); the stroke width is a constant.
            boolean drawChanged = composer.f(sweepAngle) | colorChanged;
            Object cachedDraw = composer.rememberedValue();
            if (drawChanged || cachedDraw == Composer.Companion.getEmpty()) {
                cachedDraw = new SpinnerArcDrawer(strokeWidth, color, sweepAngle);
                composer.updateRememberedValue(cachedDraw);
            }
            Function1 onDraw = (Function1) cachedDraw;
            composer.endReplaceGroup();
            cF0.f(sized, onDraw, composer, 0);
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new TranscribingSpinnerRecompose(size, changed, color));
        }
    }

    /**
     * Shows the draft either as an editable field (while editing) or as read-only text whose
     * gestures go to TapHandler. Both variants bound the height by 60% of the screen minus
     * expandedHeight, pass through jC0.D with jC0.z(composer), and are padded with 32.
     */
    public static final void VoiceTextField(String text, boolean editing, Function1 onTextChange, Function0 onEdit, Function0 onDone,
            Composer composer, int changed) {
        composer.startRestartGroup(52305422);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(editing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onTextChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onEdit) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDone) ? 16384 : 8192;
        }
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Leaves room for the rest of the expanded panel
            float maxHeight = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenHeightDp
                    * 0.6F - expandedHeight;
            Unit unitKey = Unit.INSTANCE;
            Zj empty = Composer.Companion.getEmpty();
            // Editing branch. A stored b00 is attached through focusRequester and handed to
            // FocusEffect, which is built once and keyed on Unit. The field style uses onSurface
            // at size 16, with a cursor brush in the primary color.
            if (editing) {
                composer.startReplaceGroup(-1044053915);
                composer.startReplaceGroup(-449321198);
                Object cachedFocus = composer.rememberedValue();
                if (cachedFocus == empty) {
                    cachedFocus = new b00();
                    composer.updateRememberedValue(cachedFocus);
                }
                b00 focusRequester = (b00) cachedFocus;
                composer.endReplaceGroup();
                G11 colorsLocal;
                TextStyle textStyle = UiStyles.newTextStyle(ColorRoles.onSurface((ColorScheme) composer.j(colorsLocal = ColorSchemeKt.getLocalColorScheme())), aC0.C(16), null, null, 0L, 3, 0L,
                        null, 16744444);
                WZ0 cursorBrush = new WZ0(ColorRoles.primary((ColorScheme) composer.j(colorsLocal)));
                // The field height lies between 28 and maxHeight; on an 800 screen, between 28 and
                // 312. dirty & 0xe forwards text, and dirty >> 3 & 0x70 moves onTextChange from
                // slot 2 to Zl.b's slot 1.
                Zl.b(text, onTextChange,
                        androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(jC0.D(UiCalls.padding(
                        UiCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 28,
                        maxHeight), 32, 0.0F, 2), jC0.z(composer)), focusRequester), false, false, textStyle, null,
                        null, false, 0, 0, null, null, null, cursorBrush, null, composer,
                        dirty & 0xe | dirty >> 3 & 0x70, 0, 49112);
                composer.startReplaceGroup(-449298035);
                Object cachedFocusEffect = composer.rememberedValue();
                if (cachedFocusEffect == empty) {
                    cachedFocusEffect = new FocusEffect(focusRequester, null);
                    composer.updateRememberedValue(cachedFocusEffect);
                }
                Function2 focusEffect = (Function2) cachedFocusEffect;
                composer.endReplaceGroup();
                wm1.h(composer, focusEffect, unitKey);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1043277241);
                androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                Modifier scrollable = jC0.D(UiCalls.padding(
                        UiCalls.heightIn(fillMaxWidth, 0.0F, maxHeight, 1), 32, 0.0F, 2),
                        jC0.z(composer));
                composer.startReplaceGroup(-449288522);
                // TapHandler captures onEdit and onDone, so it is rebuilt when either is Different
                // (2048 in slot 3, 16384 in slot 4). The read-only view never uses onTextChange.
                int handlerChanged = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0);
                Object cachedHandler = composer.rememberedValue();
                if (handlerChanged != 0 || cachedHandler == empty) {
                    cachedHandler = new TapHandler(onEdit, onDone, 0);
                    composer.updateRememberedValue(cachedHandler);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) cachedHandler;
                composer.endReplaceGroup();
                // o41.b receives the scrollable modifier, Unit as key and the stored handler.
                Modifier tappable = o41.b(scrollable, unitKey, handler);
                MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(D1.l, false);
                int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = Kq.y(composer, tappable);
                IG.c.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    CompositeKeyHashes.set(compositeKey, composer, compositeKey, setCompositeKey);
                }
                NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                TextStyle textStyle = ((pe1) composer.consume(TypographyKt.getLocalTypography())).j;
                UiText.Text(text, fillMaxWidth, ColorRoles.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, null, null, 0L, null, new N71(3), 0L,
                        0, false, 0, 0, null, textStyle, composer, dirty & 0xe | 0x30, 0, 65016);
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new VoiceTextFieldRecompose(text, editing, onTextChange, onEdit, onDone, changed));
        }
    }

    /**
     * Round 47-size delete button with a 21-size backspace icon. Instead of a plain clickable, it
     * uses DeletePressHandler, which receives a stored coroutine scope, onClick and a stored
     * pressed flag.
     */
    public static final void DeleteButton(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(280574422);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object cachedScope = composer.rememberedValue();
            Zj empty = Composer.Companion.getEmpty();
            if (cachedScope == empty) {
                cachedScope = wm1.G(composer);
                composer.updateRememberedValue(cachedScope);
            }
            CoroutineScope scope = (CoroutineScope) cachedScope;
            composer.startReplaceGroup(1877213887);
            Object cachedPressed = composer.rememberedValue();
            if (cachedPressed == empty) {
                cachedPressed = tB0.N(Boolean.FALSE);
                composer.updateRememberedValue(cachedPressed);
            }
            MutableState pressed = (MutableState) cachedPressed;
            composer.endReplaceGroup();
            Modifier.Companion companion = Modifier.Companion;
            Modifier sized = UiCalls.size(companion, 47);
            long background = Zs.a(composer).e;
            RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();
            Modifier clipped = Kq.j(Vw0.j(UiCalls.background(sized, background, circle), (float) 0.5,
                    Zs.a(composer).f, circle), circle);
            Unit unitKey = Unit.INSTANCE;
            composer.startReplaceGroup(1877223750);
            // The handler is rebuilt when onClick is Different (4) or the scope instance changes.
            // The pressed state keeps its identity, so it never triggers a rebuild.
            boolean handlerChanged = (dirty & 0xe) == 4 | composer.changedInstance(scope);
            Object cachedHandler = composer.rememberedValue();
            if (handlerChanged || cachedHandler == empty) {
                cachedHandler = new DeletePressHandler(scope, onClick, pressed, 1);
                composer.updateRememberedValue(cachedHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) cachedHandler;
            composer.endReplaceGroup();
            Modifier pressable = o41.b(clipped, unitKey, handler);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(D1.l, false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Kq.y(composer, pressable);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                CompositeKeyHashes.set(compositeKey, composer, compositeKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The backspace vector is built the first time: when the static x90.p is null, the
            // path below is recorded into N60 and the resulting ImageVector is stored there for
            // later compositions.
            ImageVector backspaceIcon = x90.p;
            if (backspaceIcon == null) {
                N60 builder = new N60("AutoMirrored.Filled.Backspace", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                int defaultFill = lg1.a_3;
                WZ0 fill = new WZ0(DC.b);
                pz path = CompositeKeyHashes.w(22.0F, 3.0F, 7.0F, 3.0F);
                path.l(-0.69F, 0.0F, -1.23F, 0.35F, -1.59F, 0.88F);
                path.o(0.0F, 12.0F);
                path.p(5.41F, 8.11F);
                path.l(0.36F, 0.53F, 0.9F, 0.89F, 1.59F, 0.89F);
                path.n(15.0F);
                path.l(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.o(24.0F, 5.0F);
                path.l(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                CompositeKeyHashes.z(path, 19.0F, 15.59F, 17.59F, 17.0F);
                path.o(14.0F, 13.41F);
                path.o(10.41F, 17.0F);
                path.o(9.0F, 15.59F);
                path.o(12.59F, 12.0F);
                path.o(9.0F, 8.41F);
                path.o(10.41F, 7.0F);
                path.o(14.0F, 10.59F);
                path.o(17.59F, 7.0F);
                path.o(19.0F, 8.41F);
                vX.w(path, 15.41F, 12.0F, 19.0F, 15.59F);
                N60.a(builder, path.g, 0, fill);
                backspaceIcon = builder.b();
                x90.p = backspaceIcon;
            }
            String deleteLabel = StringResourceCalls.stringResource(R.string.voice_panel_delete, composer);
            long tint = Zs.a(composer).i;
            k60.a(backspaceIcon, deleteLabel, UiCalls.size(companion, 21), tint, composer,
                    384, 0);
            composer.endNode();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ActionRecomposeLambda(changed, 9, onClick));
        }
    }

    /**
     * Fallback shown when VoiceRecognizer.available is false. It has an expand toggle and title in
     * a header Box, an explanatory body, and two TextActionButtons that run ContextActionLambda 8
     * and 9 with the current context. Its mask slots follow expanded (0), onToggleExpand (1) and
     * modifier (2), not the parameter list order. Its minimum height follows expanded, just as in
     * the main panel.
     */
    public static final void NoEngineMessage(int changed, Composer composer, Function0 onToggleExpand, Modifier modifier,
            boolean expanded) {
        composer.startRestartGroup(-1832577894);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onToggleExpand) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 0x93 checks bit 0 and the low bits of slots 0-2; 146 (0x92) means all three are Same or
        // Static.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            // The caller's modifier comes first and full width is chained after it; the minimum
            // height switches between expandedHeight and collapsedHeight, and changes go through
            // animateContentSize with the 280 spec.
            Modifier animated = androidx.compose.animation.AnimationModifierKt.animateContentSize(UiCalls.heightIn(
                    modifier.then(fillMaxWidth), expanded ? expandedHeight : VoicePanelKt.collapsedHeight, 0.0F, 2),
                    nl0.e0(280, 0, null, 6), null);
            float spacing = 8;
            Modifier padded = UiCalls.padding(animated, 16, spacing);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Zg.c, D1.t, composer, 0);
            int columnKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = Kq.y(composer, padded);
            IG.c.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodePropertyUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodePropertyUpdater.set(composer, setLocalMap, columnLocals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                CompositeKeyHashes.set(columnKey, composer, columnKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodePropertyUpdater.set(composer, setModifier, columnMaterialized);
            Modifier.Companion companion = Modifier.Companion;
            sm topStart = D1.h;
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int headerKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = Kq.y(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, setMeasurePolicy, headerPolicy);
            NodePropertyUpdater.set(composer, setLocalMap, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKey)) {
                CompositeKeyHashes.set(headerKey, composer, headerKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, setModifier, headerMaterialized);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            ImageVector expandIcon = expanded ? XO.V() : hM.C();
            String expandLabel = StringResourceCalls.stringResource(expanded ? R.string.voice_panel_collapse : R.string.voice_panel_expand,
                    composer);
            Modifier expandModifier = boxScope.align(companion, topStart);
            composer.startReplaceGroup(974172570);
            // onToggleExpand is slot 1; only Different (32) or an empty slot replaces the wrapper.
            int toggleChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedToggle = composer.rememberedValue();
            Zj empty = Composer.Companion.getEmpty();
            if (toggleChanged != 0 || cachedToggle == empty) {
                cachedToggle = new Function0Wrapper(onToggleExpand, 11);
                composer.updateRememberedValue(cachedToggle);
            }
            Function0 toggleAction = (Function0) cachedToggle;
            composer.endReplaceGroup();
            // changed 0 leaves all four slots Uncertain, and defaults 0 means expandModifier is
            // used as given.
            VoiceActionButton(expandIcon, expandLabel, expandModifier, toggleAction, composer, 0, 0);
            String title = StringResourceCalls.stringResource(R.string.voice_panel_no_engine_title, composer);
            TextStyle titleStyle = UiStyles.newTextStyle(0L, aC0.C(14), T00.l, null, 0L, 0, 0L, null, 16777209);
            G11 colorsLocal = ColorSchemeKt.getLocalColorScheme();
            long titleColor = ColorRoles.onSurface((ColorScheme) composer.j(colorsLocal));
            UiText.Text(title, UiCalls.padding(boxScope.align(companion, D1.i), 44, 0.0F, 2),
                    titleColor, 0L, null, null, null, 0L, null, new N71(3), 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 1572864, 65016);
            composer.endNode();
            String body = ki.A(companion, 10, composer, R.string.voice_panel_no_engine_body, composer);
            TextStyle bodyStyle = UiStyles.newTextStyle(0L, aC0.C(12), null, null, 0L, 0, 0L, null, 16777213);
            long bodyColor = ColorRoles.onSurfaceVariant((ColorScheme) composer.j(colorsLocal));
            UiText.Text(body, UiCalls.padding(fillMaxWidth, spacing, 0.0F, 2), bodyColor, 0L, null,
                    null, null, 0L, null, new N71(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 1572864,
                    65016);
            Spacers.spacer(composer, UiCalls.height(companion, 12));
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Zg.e, D1.q, composer, 6);
            int buttonRowKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = Kq.y(composer, fillMaxWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodePropertyUpdater.set(composer, setMeasurePolicy, buttonRowPolicy);
            NodePropertyUpdater.set(composer, setLocalMap, buttonRowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowKey)) {
                CompositeKeyHashes.set(buttonRowKey, composer, buttonRowKey, setCompositeKey);
            }
            NodePropertyUpdater.set(composer, setModifier, buttonRowMaterialized);
            String openSystemLabel = StringResourceCalls.stringResource(R.string.voice_panel_no_engine_open_system, composer);
            composer.startReplaceGroup(974209366);
            // Each button's action captures the context, so it is rebuilt only when the context
            // instance changes.
            boolean systemContextChanged = composer.changedInstance(context);
            Object cachedOpenSystem = composer.rememberedValue();
            if (systemContextChanged || cachedOpenSystem == empty) {
                cachedOpenSystem = new ContextActionLambda(context, 8);
                composer.updateRememberedValue(cachedOpenSystem);
            }
            Function0 openSystem = (Function0) cachedOpenSystem;
            composer.endReplaceGroup();
            TextActionButton(openSystemLabel, openSystem, composer, 0);
            Spacers.spacer(composer, UiCalls.width(companion, spacing));
            String openProvidersLabel = StringResourceCalls.stringResource(R.string.voice_panel_no_engine_open_providers, composer);
            composer.startReplaceGroup(974243797);
            boolean providersContextChanged = composer.changedInstance(context);
            Object cachedOpenProviders = composer.rememberedValue();
            if (providersContextChanged || cachedOpenProviders == empty) {
                cachedOpenProviders = new ContextActionLambda(context, 9);
                composer.updateRememberedValue(cachedOpenProviders);
            }
            Function0 openProviders = (Function0) cachedOpenProviders;
            composer.endReplaceGroup();
            TextActionButton(openProvidersLabel, openProviders, composer, 0);
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new NoEngineMessageRecompose(expanded, onToggleExpand, modifier, changed));
        }
    }
}
