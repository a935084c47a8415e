/*
 * Supplies the body of a settings scaffold as a three-argument composable lambda whose branch
 * depends on kind, which is fixed by the constructor that ran. Each constructor packs its eleven
 * captured values into the same shared slots, and invoke casts them back to the types that kind
 * stored, so every slot read must match the constructor that filled it. Each branch first works
 * out change flags for its first argument and then either composes or skips to the group end. Kind
 * 0 lays out identity rows and a provider form chosen by provider type, kind 1 a padded full-size
 * box, and the remaining kinds a scrolling skill detail column.
 */
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingValues;
import com.priviren.app.compose.UiDefaults;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import android.content.pm.ProviderInfo;
import android.app.Activity;
import android.content.Context;

import com.priviren.app.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Composable content lambdas for the settings screens. The branch is chosen by [kind]:
 *   0 — provider identity section and provider form
 *   1 — provider section content
 *   2 — skill detail content
 *   3 — system permission and voice correction content
 *
 * The captured slots are typed as [Object] because their types differ per kind.
 */
public final class SettingsSectionContent implements TripleFunction {

    /**
     * Set only by the constructors, to 0, 1 or 2; invoke treats every value other than 0 and 1
     * like 2.
     */
    public final int kind;
    /**
     * The Object slots carry different types per kind: in kind 1 this one holds a List and in kind
     * 2 an ApiKeyEntry, so a cast is only valid for the kind that stored it.
     */
    public final Object providerType;
    public final Object viewModel;
    public final Object settingsState;
    public final Object providerState;
    public final Object providerInfo;
    public final Object onBack;
    public final Object onConfirm;
    /**
     * Typed as Object because kind 1 stores a UnaryFunction here, while kinds 0 and 2 store a
     * MutableState.
     */
    public final Object nameState;
    /**
     * The three typed MutableState slots are filled by every constructor, though what each state
     * holds differs per kind.
     */
    public final MutableState labelState;
    public final MutableState valueState;
    public final MutableState enabledState;

    /** Kind 0: provider identity section and provider form. */
    public SettingsSectionContent(
        ProviderType providerType,
        ProviderKind viewModel,
        PresetChoice settingsState,
        SettingsStore providerState,
        ProviderInfo providerInfo,
        Thunk onBack,
        Thunk onConfirm,
        MutableState labelState,
        MutableState valueState,
        MutableState enabledState,
        MutableState nameState
    ) {
        // The nameState argument arrives last but is stored in the same slot the other kinds use,
        // so invoke reads it by slot rather than by argument order.
        this.kind = 0;
        this.providerType = providerType;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.providerState = providerState;
        this.providerInfo = providerInfo;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.labelState = labelState;
        this.valueState = valueState;
        this.enabledState = enabledState;
        this.nameState = nameState;
    }

    /** Kind 1: provider section content. */
    public SettingsSectionContent(
        List providerType,
        String viewModel,
        Map settingsState,
        Map providerState,
        MutableState labelState,
        CoroutineScope providerInfo,
        TeamRepository onBack,
        String onConfirm,
        UnaryFunction nameState,
        MutableState valueState,
        MutableState enabledState
    ) {
        // Here providerInfo holds a CoroutineScope, onBack a TeamRepository and nameState a
        // UnaryFunction, all of which invoke passes on unchanged to ProviderSectionContent.
        this.kind = 1;
        this.providerType = providerType;
        this.viewModel = viewModel;
        this.settingsState = settingsState;
        this.providerState = providerState;
        this.labelState = labelState;
        this.providerInfo = providerInfo;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.nameState = nameState;
        this.valueState = valueState;
        this.enabledState = enabledState;
    }

    /** Kind 2: skill detail content. */
    public SettingsSectionContent(
        ApiKeyEntry providerType,
        MutableState labelState,
        MutableState valueState,
        String viewModel,
        MutableState enabledState,
        Context settingsState,
        CoroutineScope providerState,
        SkillStore providerInfo,
        ManagedActivityResultLauncher onBack,
        Function2 onConfirm,
        MutableState nameState
    ) {
        // In this kind settingsState holds a Context, providerState a CoroutineScope, providerInfo
        // a SkillStore, onBack an activity result launcher and onConfirm a two-argument callback.
        this.kind = 2;
        this.providerType = providerType;
        this.labelState = labelState;
        this.valueState = valueState;
        this.viewModel = viewModel;
        this.enabledState = enabledState;
        this.settingsState = settingsState;
        this.providerState = providerState;
        this.providerInfo = providerInfo;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.nameState = nameState;
    }

    /**
     * The first argument is a ScaffoldColumnScope for kind 0 and PaddingValues for the other
     * kinds; changed is a Number of Compose change flags, and the result is always Unit.
     */
    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        switch (kind) {
            case 0: {
                final ScaffoldColumnScope column = (ScaffoldColumnScope) padding;
                final Composer composer0 = (Composer) composer;
                final int changed0 = ((Number) changed).intValue();
                AppUtilsKt2.checkParameterNotNull(column, "$this$SettingsScaffold");
                int $dirty = changed0;
                // When the caller left the argument's change bits at zero, the composer is asked
                // directly: 4 marks the argument as different and 2 as the same.
                if ((changed0 & 6) == 0) {
                    $dirty |= composer0.changed(column) ? 4 : 2;
                }
                // The body is skipped only when the masked flags equal 18 and the composer allows
                // skipping; for example, changed 0 with an unchanged argument gives $dirty 2, and
                // 2 & 0x13 is 2, so the body still runs.
                if ((($dirty & 0x13) != 18) || !composer0.getSkipping()) {
                    String identityTitle = AppUiHelpers.getStringRes(
                        R.string.add_provider_identity, composer0);
                    String identityFooter = AppUiHelpers.getStringRes(
                        R.string.add_provider_the_label_is_shown_in_the_provider_list_,
                        composer0);
                    ProviderKind providerKind = (ProviderKind) viewModel;
                    PresetChoice preset = (PresetChoice) settingsState;
                    // The identity fields are passed as a composable lambda with a fixed key, so
                    // the composer can treat it as the same group on every recomposition.
                    SettingsWidgets.InfoRow(
                        identityTitle,
                        identityFooter,
                        null,
                        null,
                        ActionParser.composableLambda(
                            2129594810,
                            new IdentityFieldsContent(
                                preset, providerKind, labelState, valueState, 1),
                            composer0),
                        composer0,
                        24576,
                        12);
                    ProviderType providerType0 = (ProviderType) providerType;
                    SettingsStore store = (SettingsStore) providerState;
                    // Ordinal 0 renders the remote form and ordinal 1 the local form; any other
                    // ordinal throws instead of composing nothing.
                    switch (providerType0.ordinal()) {
                        case 0: {
                            // Every startReplaceGroup here is matched by an endReplaceGroup before
                            // the branch ends; leaving one open would shift the composer's slot
                            // positions for everything that follows.
                            composer0.startReplaceGroup(-767463026);
                            String label = (String) labelState.getValue();
                            String apiKey = (String) enabledState.getValue();
                            composer0.startReplaceGroup(-767457274);
                            Object apiKeySlot = composer0.rememberedValue();
                            // The setter is built only on first composition, when the slot is
                            // empty, and then reused, so the form receives the same callback
                            // instance on every recomposition.
                            if (apiKeySlot == SlotMarkers.EMPTY) {
                                apiKeySlot = new ValueSetter(enabledState, 6);
                                composer0.updateRememberedValue(apiKeySlot);
                            }
                            UnaryFunction onApiKeyChange = (UnaryFunction) apiKeySlot;
                            composer0.endReplaceGroup();
                            MutableState nameState0 = (MutableState) nameState;
                            String adapterName = (String) nameState0.getValue();
                            composer0.startReplaceGroup(-767453939);
                            Object nameSlot = composer0.rememberedValue();
                            if (nameSlot == SlotMarkers.EMPTY) {
                                nameSlot = new ValueSetter(nameState0, 7);
                                composer0.updateRememberedValue(nameSlot);
                            }
                            UnaryFunction onNameChange = (UnaryFunction) nameSlot;
                            composer0.endReplaceGroup();
                            ProviderInfo info = (ProviderInfo) providerInfo;
                            // A missing provider info passes null rather than false, which leaves
                            // the enabled state unknown to the form.
                            Boolean enabled = (info != null) ? (Boolean.valueOf(info.enabled)) : null;
                            Thunk onBack0 = (Thunk) onBack;
                            Thunk onResult = (Thunk) onConfirm;
                            // The column's change bits, kept by masking with 0xe, are ORed into
                            // fixed flags for the callee's other parameters.
                            ProviderFormContent.renderRemoteForm(
                                column,
                                providerKind,
                                (PresetChoice) settingsState,
                                label,
                                apiKey,
                                onApiKeyChange,
                                adapterName,
                                onNameChange,
                                store,
                                enabled,
                                onBack0,
                                onResult,
                                composer0,
                                0xc30000 | ($dirty & 0xe),
                                0);
                            composer0.endReplaceGroup();
                            break;
                        }
                        case 1: {
                            composer0.startReplaceGroup(-767444928);
                            String label2 = (String) labelState.getValue();
                            // The local form needs only the label, the store and the back
                            // callback; the API key and adapter name states are not used on this
                            // path.
                            ProviderFormContent.renderLocalForm(
                                column,
                                providerKind,
                                label2,
                                store,
                                (Thunk) onBack,
                                composer0,
                                $dirty & 0xe);
                            composer0.endReplaceGroup();
                            break;
                        }
                        default: {
                            throw ComposerUtils.noBranchMatched(-767464789, composer0, false);
                        }
                    }
                    // A fixed 24-unit spacer ends the section after either form.
                    SettingsWidgets.ColumnBox(
                        composer0, UiCalls.height(androidx.compose.ui.Modifier.Companion, 24));
                } else {
                    composer0.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PaddingValues padding0 = (PaddingValues) padding;
                Composer composer1 = (Composer) composer;
                final int changed1 = ((Number) changed).intValue();
                AppUtilsKt2.checkParameterNotNull(padding0, "padding");
                int $dirty = changed1;
                if ((changed1 & 6) == 0) {
                    $dirty |= composer1.changed(padding0) ? 4 : 2;
                }
                if ((($dirty & 0x13) != 18) || !composer1.getSkipping()) {
                    // The box fills the whole screen and is then inset by the scaffold padding.
                    Modifier s = androidx.compose.foundation.layout.PaddingKt.padding(
                            androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding0);
                    final LayoutMeasurePolicy measurePolicy =
                            BoxLayouts.boxMeasurePolicy(LayoutTokens.contentAlignment, false);
                    // This hash of the composite key is compared with the remembered value below
                    // to decide whether the node block must run again.
                    final int currentCompositeKeyHash = Long.hashCode(composer1.getCompositeKeyHashCode());
                    final CompositionLocalMap composerNode =
                            composer1.getCurrentCompositionLocalMap();
                    final Modifier modifier = ComposeUtils.rememberModifierScoped(
                            composer1, s);
                    Function0 factory = ComposeNodeSetters.Constructor;
                    // startNode and endNode must bracket the node: on first insertion a new node
                    // is created from the factory, and otherwise the existing node is reused.
                    composer1.startNode();
                    if (composer1.getInserting()) {
                        composer1.createNode(factory);
                    } else {
                        composer1.useNode();
                    }
                    NodeUpdater.set(composer1, ComposeNodeSetters.SetMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer1, ComposeNodeSetters.SetComposerNode, composerNode);
                    Function2 block = ComposeNodeSetters.SetNodeBlock;
                    // The node block reruns only on insertion or when the stored key hash differs
                    // from the current one, which avoids redundant updates on plain
                    // recompositions.
                    if (composer1.getInserting()
                            || !AppUtilsKt2.objectsEqual(
                                    composer1.rememberedValue(), currentCompositeKeyHash)) {
                        ComposerUtils.createOrUpdateNode(currentCompositeKeyHash, composer1, currentCompositeKeyHash, block);
                    }
                    NodeUpdater.set(composer1, ComposeNodeSetters.SetModifier, modifier);
                    final float thickness = Dimens.dividerThickness;
                    // All eleven captured values are handed on unchanged to
                    // ProviderSectionContent, which is wrapped in a keyed composable lambda.
                    ColorConverter2.HorizontalDivider(
                        null,
                        thickness,
                        ActionParser.composableLambda(
                            -611999033,
                            new ProviderSectionContent(
                                (List) providerType,
                                (String) viewModel,
                                (Map) settingsState,
                                (Map) providerState,
                                labelState,
                                (CoroutineScope) providerInfo,
                                (TeamRepository) onBack,
                                (String) onConfirm,
                                (UnaryFunction) nameState,
                                valueState,
                                enabledState),
                            composer1),
                        composer1,
                        432);
                    composer1.endNode();
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here, not only kind 2.
            case 2:
            default: {
                PaddingValues padding2 = (PaddingValues) padding;
                Composer composer2 = (Composer) composer;
                final int changed2 = ((Number) changed).intValue();
                AppUtilsKt2.checkParameterNotNull(padding2, "padding");
                int $dirty = changed2;
                if ((changed2 & 6) == 0) {
                    $dirty |= composer2.changed(padding2) ? 4 : 2;
                }
                if ((($dirty & 0x13) != 18) || !composer2.getSkipping()) {
                    // The padded, full-size modifier is made scrollable with a remembered scroll
                    // state, so the scroll position survives recomposition.
                    Modifier s = AppUtils.scrollModifierWithFling(
                            androidx.compose.foundation.layout.PaddingKt.padding(
                                    androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding2),
                            AppUtils.rememberDefaultScrollState(composer2));
                    ColumnMeasurePolicy measurePolicy =
                            LayoutFactory.createBox(
                                    AlignmentValues.center, LayoutTokens.rowAlignment, composer2, 0);
                    int currentCompositeKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap composerNode = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposeUtils.rememberModifierScoped(composer2, s);
                    Function0 factory2 = ComposeNodeSetters.Constructor;
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(factory2);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(composer2, ComposeNodeSetters.SetMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer2, ComposeNodeSetters.SetComposerNode, composerNode);
                    Function2 center = ComposeNodeSetters.SetNodeBlock;
                    if (composer2.getInserting()
                            || !AppUtilsKt2.objectsEqual(
                                    composer2.rememberedValue(), currentCompositeKeyHash)) {
                        ComposerUtils.createOrUpdateNode(currentCompositeKeyHash, composer2, currentCompositeKeyHash, center);
                    }
                    NodeUpdater.set(composer2, ComposeNodeSetters.SetModifier, modifier);
                    ApiKeyEntry key = (ApiKeyEntry) providerType;
                    String viewModel1 = (String) viewModel;
                    SkillScreenKt.sectionWithTitle(
                            null,
                            ActionParser.composableLambda(
                                    -1226857011,
                                    new ComposeContent2(
                                        key, labelState, valueState, viewModel1, 15),
                                    composer2),
                            composer2, 48, 1);
                    // The detail section shows an error state only while the load state held in
                    // enabledState is a StatusText.
                    boolean isError = (((LoadState) enabledState.getValue()) instanceof StatusText);
                    Context context = (Context) settingsState;
                    CoroutineScope scope = (CoroutineScope) providerState;
                    SkillStore store = (SkillStore) providerInfo;
                    ManagedActivityResultLauncher contextState = (ManagedActivityResultLauncher) onBack;
                    SkillScreenKt.sectionWithTitle(
                            null,
                            ActionParser.composableLambda(
                                    47622454,
                                    new SkillDetailContent(
                                        key, isError, context, scope, store, contextState, enabledState),
                                    composer2),
                            composer2, 48, 1);
                    String description = key.skillDescription;
                    LineReaderSource body = TextHelpers.lineSequence(description);
                    composer2.startReplaceGroup(1089408116);
                    Object mapperSlot = composer2.rememberedValue();
                    if (mapperSlot == SlotMarkers.EMPTY) {
                        // The line mapper is created once and remembered, so the same instance is
                        // reused for the preview on every recomposition.
                        mapperSlot = new LambdaFunction(23);
                        composer2.updateRememberedValue(mapperSlot);
                    }
                    UnaryFunction lineMapper = (UnaryFunction) mapperSlot;
                    composer2.endReplaceGroup();
                    int maxLines = 5;
                    // The preview keeps at most the first five mapped lines; for example, a
                    // nine-line description yields five preview lines.
                    List previewLines = LineSequences.toList(
                            LineSequences.take(LineSequences.mapLines(body, lineMapper), maxLines));
                    List lines = TextHelpers.splitLines(description);
                    int nonBlankLines;
                    if (lines.isEmpty()) {
                        nonBlankLines = 0;
                    } else {
                        Iterator iterator0 = lines.iterator();
                        nonBlankLines = 0;
                        while (iterator0.hasNext()) {
                            // Only non-blank lines are counted, and the increment is checked for
                            // int overflow; a description of "a", "", "b" counts 2.
                            if (!TextHelpers.isBlank((String) iterator0.next()) && ++nonBlankLines < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                        }
                    }
                    // With seven non-blank lines, 7 > 5 marks the description as truncated, while
                    // exactly five lines does not.
                    boolean truncated = nonBlankLines > maxLines;
                    String previewText = CollectionHelpers.joinToString(
                        previewLines, "\n", null, null, null, 62);
                    String descriptionText = previewText + (truncated ? "" : "");
                    composer2.startReplaceGroup(1089415347);
                    // When the joined preview is empty, no Description section is composed, yet
                    // the surrounding replace group still opens and closes so the slot layout
                    // stays stable.
                    if (descriptionText.length() > 0) {
                        SkillScreenKt.sectionWithTitle(
                            "Description",
                            ActionParser.composableLambda(
                                    959099538,
                                    new DescriptionContent(descriptionText, 0),
                                    composer2),
                            composer2, 54, 0);
                    }
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1089437889);
                    String skillName = key.skillName;
                    // The non-short-circuit | makes both changed calls run every time, since each
                    // one reads and updates its own composer slot; skipping the second would
                    // misalign later slots.
                    boolean filesChanged = composer2.changed(skillName)
                            | composer2.changed(key.enabled);
                    Object filesSlot = composer2.rememberedValue();
                    // The file list is read from the store again only on first composition or when
                    // the skill name or enabled flag changes.
                    if (filesChanged || filesSlot == SlotMarkers.EMPTY) {
                        Collection listed = store.listFiles(skillName);
                        // Fall back to SKILL.md when the skill lists no files
                        filesSlot = listed.isEmpty()
                                ? ListFactory2.listOf("SKILL.md")
                                : listed;
                        composer2.updateRememberedValue(filesSlot);
                    }
                    List files = (List) filesSlot;
                    composer2.endReplaceGroup();
                    // The close callback is passed together with the file list and the key into
                    // the Files section content.
                    Function2 closeSkill = (Function2) onConfirm;
                    SkillScreenKt.sectionWithTitle(
                            "Files",
                            ActionParser.composableLambda(
                                    297723733,
                                    new ScreenContent4(files, closeSkill, key, 17),
                                    composer2),
                            composer2, 54, 0);
                    float hPadding = 16;
                    SettingsWidgets.ColumnBox(
                            composer2, UiCalls.height(androidx.compose.ui.Modifier.Companion, hPadding));
                    composer2.startReplaceGroup(1089483868);
                    // The click handler wraps the state held in nameState at first composition and
                    // keeps that instance on every later recomposition.
                    Object clickSlot = composer2.rememberedValue();
                    if (clickSlot == SlotMarkers.EMPTY) {
                        MutableState active = (MutableState) nameState;
                        clickSlot = new StateSetter2(active, 4);
                        composer2.updateRememberedValue(clickSlot);
                    }
                    Thunk onClick = (Thunk) clickSlot;
                    composer2.endReplaceGroup();
                    // The button fills the width and takes the same 16-unit horizontal inset as
                    // the spacer above it.
                    Modifier e = UiCalls.padding(
                            androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                            hPadding,
                            0.0f,
                            2);
                    PaddingValues buttonPadding = UiDefaults.getButtonContentPadding();
                    ButtonComponents.Button(
                        onClick,
                        e,
                        false,
                        null,
                        UiDefaults.buttonColors(
                                ColorRoles.primary((ColorScheme) composer2.consume(ColorLocal.colorScheme)),
                                0L, 14,
                                composer2, 0),
                        null,
                        null,
                        null,
                        null,
                        AnimationKeys.buttonContent,
                        composer2,
                        805306422,
                        492);
                    // A final 32-unit spacer leaves room below the button before the node is
                    // closed.
                    SettingsWidgets.ColumnBox(
                            composer2, UiCalls.height(Modifier.Companion, 32));
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
