/*
 * Composes the permissions body for kind 3 as a padded, scrollable column of InfoRow sections,
 * reading the MutableState slots captured by the constructor and passing them on. The first row is
 * unconditional. A restricted row appears while valueState is true and a repair row while
 * providerState is true. An OEM row appears while onConfirm is true, the context is an Activity
 * and the detected vendor is not OTHER. A voice correction row follows, backed by two remembered
 * states, and a dialog shows while countdownRunning is true.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import android.app.Activity;
import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.priviren.app.R;

import java.util.List;

/**
 * Kind 0 draws a settings section of remotes plus a manage row. Kind 1 draws a dropdown with two
 * or three items. Fields change meaning by kind.
 * Kind 3 (the system permissions page, the default branch) is built here; kinds 0 and 1 wait in
 * SettingsSectionContentOther.java.
 */
public final class SettingsSectionContent
        implements TripleFunction {
    /**
     * Set to 3 by the constructor; invoke's switch sends that value to its default branch, which
     * holds the whole body.
     */
    public final int kind;

    /** Kind 3's captured slots (see the kind 3 constructor). */
    public Object providerType;
    /**
     * providerType holds the Context and viewModel holds the CoroutineScope. The other Object
     * slots hold MutableState values, which invoke casts back before reading them or passing them
     * on.
     */
    public Object viewModel;
    public Object settingsState;
    public Object providerState;
    public Object providerInfo;
    public Object onBack;
    public Object onConfirm;
    public Object nameState;
    /**
     * labelState feeds the first row's content, valueState gates the restricted row, and
     * enabledState reaches both accessibility rows and picks the repair footer.
     */
    public MutableState labelState;
    public MutableState valueState;
    public MutableState enabledState;

    /** Kind 3: system permission and voice correction content. */
    public SettingsSectionContent(
        Context providerType,
        MutableState labelState,
        MutableState valueState,
        CoroutineScope viewModel,
        MutableState enabledState,
        MutableState nameState,
        MutableState settingsState,
        MutableState providerState,
        MutableState providerInfo,
        MutableState onBack,
        MutableState onConfirm
    ) {
        // Every argument is stored in the field of the same name with no null checks, so each
        // state must be non-null by the time invoke reads it.
        this.kind = 3;
        this.providerType = providerType;
        this.labelState = labelState;
        this.valueState = valueState;
        this.viewModel = viewModel;
        this.enabledState = enabledState;
        this.nameState = nameState;
        this.settingsState = settingsState;
        this.providerState = providerState;
        this.providerInfo = providerInfo;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        switch (this.kind) {
            default: {
                // The arguments arrive as the padding, the Composer and the changed bitmask, in
                // that order.
                Object padding = object;
                Object composer = object2;
                Object changed = object3;
                PaddingValues padding1 = (PaddingValues) padding;
                Composer composer3 = (Composer) composer;
                final int changed3 = ((Number) changed).intValue();
                AppUtilsKt2.checkParameterNotNull(padding1, "padding");
                int $dirty = changed3;
                // If the caller left the padding slot empty, the composer decides: 4 means
                // changed, 2 means unchanged.
                if ((changed3 & 6) == 0) {
                    $dirty |= composer3.changed(padding1) ? 4 : 2;
                }
                // The body is skipped only when dirty masked with 0x13 equals 18 (bit 0 clear,
                // bits 1 and 4 set) and the composer is skipping. For example, dirty 18 skips,
                // while dirty 20 (padding changed) recomposes.
                if ((($dirty & 0x13) != 18) || !composer3.getSkipping()) {
                    // The modifier chain is fillMaxSize with fraction 1.0, then the padding, then
                    // scrollModifierWithFling with a remembered default scroll state.
                    Modifier s = AppUtils.scrollModifierWithFling(
                            androidx.compose.foundation.layout.PaddingKt.padding(
                                    androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding1),
                            AppUtils.rememberDefaultScrollState(composer3));
                    // The measure policy comes from LayoutFactory.createBox with center and row
                    // alignment values and is installed on the node through SetMeasurePolicy.
                    ColumnMeasurePolicy measurePolicy =
                            LayoutFactory.createBox(
                                    AlignmentValues.center, LayoutTokens.rowAlignment, composer3, 0);
                    int currentCompositeKeyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap composerNode = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposeUtils.rememberModifierScoped(composer3, s);
                    Function0 factory2 = ComposeNodeSetters.Constructor;
                    // startNode must pair with the endNode at the end of this branch. A new node
                    // is created only while inserting; otherwise the existing node is reused and
                    // its properties are updated below.
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(factory2);
                    } else {
                        composer3.useNode();
                    }
                    NodeUpdater.set(composer3, ComposeNodeSetters.SetMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer3, ComposeNodeSetters.SetComposerNode, composerNode);
                    Function2 center2 = ComposeNodeSetters.SetNodeBlock;
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered value, so an unchanged hash causes no update.
                    if (composer3.getInserting()
                            || !AppUtilsKt2.objectsEqual(
                                    composer3.rememberedValue(), currentCompositeKeyHash)) {
                        ComposerUtils.createOrUpdateNode(currentCompositeKeyHash, composer3, currentCompositeKeyHash, center2);
                    }
                    NodeUpdater.set(composer3, ComposeNodeSetters.SetModifier, modifier);
                    String sectionTitle = AppUiHelpers.getStringRes(
                            R.string.system_permissions_section_a11y, composer3);
                    String sectionFooter = AppUiHelpers.getStringRes(
                            R.string.system_permissions_a11y_footer, composer3);
                    Context context = (Context) providerType;
                    // The unconditional first row shows the permissions title and footer, with
                    // SettingsSectionContent2 content built from the context and labelState.
                    SettingsWidgets.InfoRow(
                        sectionTitle,
                        sectionFooter,
                        null,
                        null,
                        ActionParser.composableLambda(
                                -865745641,
                                new SettingsSectionContent2(context, labelState, 5),
                                composer3),
                        composer3,
                        24576,
                        12);
                    // Each optional row sits in its own replace group with a fixed key, so a row
                    // appearing or disappearing between recompositions keeps its slots apart from
                    // the other rows.
                    composer3.startReplaceGroup(-1608227778);
                    // valueState must hold a non-null Boolean, because unboxing null throws
                    // NullPointerException; the same applies to providerState, enabledState,
                    // onConfirm and countdownRunning.
                    boolean restricted = (Boolean) valueState.getValue();
                    CoroutineScope scope = (CoroutineScope) viewModel;
                    if (restricted) {
                        String restrictedHeader = AppUiHelpers.getStringRes(
                                R.string.system_permissions_a11y_restricted_header, composer3);
                        String restrictedFooter = AppUiHelpers.getStringRes(
                                R.string.system_permissions_a11y_restricted_footer, composer3);
                        SettingsWidgets.InfoRow(
                            restrictedHeader,
                            restrictedFooter,
                            null,
                            null,
                            ActionParser.composableLambda(
                                1076597724,
                                new AccessibilityRowContent(
                                    scope,
                                    context,
                                    enabledState,
                                    (MutableState) nameState,
                                    (MutableState) settingsState,
                                    1),
                                composer3),
                            composer3,
                            24576,
                            12);
                    }
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(-1608126526);
                    // The repair row's footer depends on enabledState: true selects
                    // a11y_repair_footer_shizuku and false selects a11y_repair_footer_manual.
                    if ((Boolean) ((MutableState) providerState).getValue()) {
                        String summary = AppUiHelpers.getStringRes(
                                R.string.a11y_repair_section_header, composer3);
                        String toneDownDescription = AppUiHelpers.getStringRes(
                                ((Boolean) enabledState.getValue()).booleanValue()
                                        ? R.string.a11y_repair_footer_shizuku : R.string.a11y_repair_footer_manual,
                                composer3);
                        SettingsWidgets.InfoRow(
                            summary,
                            toneDownDescription,
                            null,
                            null,
                            ActionParser.composableLambda(
                                1054373381,
                                new AccessibilityRowContent(
                                    context,
                                    scope,
                                    enabledState,
                                    (MutableState) providerInfo,
                                    (MutableState) onBack),
                                composer3),
                            composer3,
                            24576,
                            12);
                    }
                    composer3.endReplaceGroup();
                    // A non-Activity context yields null here, which hides the OEM row even when
                    // onConfirm is true.
                    Activity activity = (context instanceof Activity)
                            ? ((Activity) context)
                            : null;
                    composer3.startReplaceGroup(-1608040199);
                    if (((Boolean) ((MutableState) onConfirm).getValue()) && activity != null) {
                        // OemDetector.detect is called twice: once for the OTHER test, and once
                        // for the display name passed as the footer's only format argument.
                        if (OemDetector.detect() != OemVendor.OTHER) {
                            Object[] formatArgs = new Object[1];
                            OemVendor oem = OemDetector.detect();
                            String oemHeader = AppUiHelpers.getStringRes(
                                    R.string.system_permissions_a11y_oem_header, composer3);
                            formatArgs[0] = oem.displayName;
                            SettingsWidgets.InfoRow(
                                oemHeader,
                                AppUiHelpers.getFormattedString(
                                        R.string.system_permissions_a11y_oem_footer,
                                        formatArgs,
                                        composer3),
                                null,
                                null,
                                ActionParser.composableLambda(
                                    -1121542940,
                                    new ComposeLambda3(20, activity),
                                    composer3),
                                composer3,
                                24576,
                                12);
                        }
                    }
                    // collectionEnabled is read from the voice_correction_prefs SharedPreferences
                    // key voiceCorrectionCollectionEnabled, defaulting to false, only while the
                    // slot is empty. Later recompositions keep the remembered state instead of
                    // rereading the preference.
                    Object currentValue = GroupSlots.nextGroupSlot(-1607975520, composer3, false);
                    if (currentValue == SlotMarkers.EMPTY) {
                        AppUtilsKt2.checkParameterNotNull(context, "context");
                        currentValue = ComposeSupport.mutableStateOf(
                                context.getApplicationContext().getSharedPreferences("voice_correction_prefs", 0)
                                        .getBoolean("voiceCorrectionCollectionEnabled", false));
                        composer3.updateRememberedValue(currentValue);
                    }
                    MutableState collectionEnabled = (MutableState) currentValue;
                    // countdownRunning starts false and is remembered the same way; the voice row,
                    // dialog content and dialog footer all share this one state object.
                    Object next = GroupSlots.nextGroupSlot(-1607968650, composer3, false);
                    if (next == SlotMarkers.EMPTY) {
                        next = ComposeSupport.mutableStateOf(Boolean.FALSE);
                        composer3.updateRememberedValue(next);
                    }
                    MutableState countdownRunning = (MutableState) next;
                    composer3.endReplaceGroup();
                    // The voice correction row is unconditional; ScreenBlocks receives the context
                    // and both remembered states.
                    SettingsWidgets.InfoRow(
                        AppUiHelpers.getStringRes(R.string.voice_correction_section, composer3),
                        AppUiHelpers.getStringRes(R.string.voice_correction_footer, composer3),
                        null,
                        null,
                        ActionParser.composableLambda(
                            -1521793920,
                            new ScreenBlocks(
                                context, collectionEnabled, countdownRunning, 24),
                            composer3),
                        composer3,
                        24576,
                        12);
                    composer3.startReplaceGroup(-1607920646);
                    // The dialog is composed only while countdownRunning is true. onDismiss is a
                    // VoiceCorrectionToggle on countdownRunning, created once and remembered, so
                    // every recomposition passes the same instance.
                    if ((Boolean) countdownRunning.getValue()) {
                        composer3.startReplaceGroup(-1607918726);
                        Object dismissSlot = composer3.rememberedValue();
                        if (dismissSlot == SlotMarkers.EMPTY) {
                            dismissSlot = new VoiceCorrectionToggle(countdownRunning, 0);
                            composer3.updateRememberedValue(dismissSlot);
                        }
                        Thunk onDismiss1 = (Thunk) dismissSlot;
                        composer3.endReplaceGroup();
                        AbstractWebElement.alertDialog(
                            onDismiss1,
                            ActionParser.composableLambda(
                                -314923026,
                                new VoiceCorrectionDialogContent(context, countdownRunning, 3),
                                composer3),
                            null,
                            ActionParser.composableLambda(
                                1977932528, new VoiceCorrectionFooter(countdownRunning, 25), composer3),
                            null,
                            ModalDefaults.defaultShape,
                            null,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            null,
                            composer3,
                            199734,
                            0,
                            16340);
                    }
                    // Closes the dialog group and then the layout node, matching the order in
                    // which they were opened.
                    composer3.endReplaceGroup();
                    composer3.endNode();
                } else {
                    // On the skipping path the composer jumps past the whole body and keeps the
                    // previous output.
                    composer3.skipToGroupEnd();
                }
                // Both paths return Unit.INSTANCE as the result of the three-argument function.
                return Unit.INSTANCE;
            }
        }
    }
}
