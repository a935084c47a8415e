/*
 * Draws one of four settings-screen bodies as a three-argument composable lambda that receives a
 * scope, a composer and changed flags. The constructor that is called fixes kind and stores its
 * arguments in the shared generic fields, and invoke casts those fields back to the types that
 * kind expects. Kind 0 draws a provider identity section followed by compact or detailed
 * credential fields. Kind 1 draws the model-group picker card through renderModelGroups, kind 2
 * draws the skill import sheet with its tabs, and any other kind draws four profile sections. Each
 * body reads mutable states while composing, and caches its callbacks in composer slots that are
 * rebuilt only when their captured inputs change.
 */
package app.chat;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import com.priviren.app.compose.UiStyles;
import com.priviren.app.compose.ColorRoles;
import com.priviren.app.compose.UiCalls;

import androidx.compose.runtime.GroupKind;
import com.priviren.app.data.model.ModelEntry;
import app.core.ModelGroup;
import androidx.compose.runtime.MutableState;
import com.priviren.app.data.model.ProviderCredential;
import android.content.pm.ProviderInfo;
import app.core.StateUpdater;
import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class SettingsSectionContent implements ThreeArgFunction {
    // Selects which section body invoke renders.
    public final int kind;
    /**
     * Holds a ProviderCredential for kind 0, the list of ModelGroup rows for kind 1, and a
     * PermissionRequester for kinds 2 and 3.
     */
    public final Object primaryValue;
    /**
     * Holds the ProviderType for kind 0, the selected group id String for kind 1, the TabState for
     * kind 2, and a MutableState for kind 3.
     */
    public final Object selectedKey;
    /**
     * Holds the label text state for kind 0 and the state read as a set of expanded group ids for
     * kind 1. For kind 2 it holds the error message state, where a null value means no error is
     * shown.
     */
    public final MutableState textValue;
    /**
     * Holds a state passed into ProviderFieldsContent for kind 0 and into every ModelEffect for
     * kind 1. For kind 2 it holds the URL field text.
     */
    public final MutableState urlValue;
    /**
     * Holds a String state for kind 0, the group-click OneArgFunction for kind 1, and the pasted
     * text state for kind 2.
     */
    public final Object draftValue;
    /**
     * Holds the callback handed to the credential forms for kind 0, the add-group action for kind
     * 1 (null hides the button), the dismiss action for kind 2, and a MutableState for kind 3.
     */
    public final Object onAction;
    /**
     * Holds the ChannelSender for kind 0, the default group id for kind 1, an Android Context for
     * kind 2, and a MutableState for kind 3.
     */
    public final Object context;
    /**
     * Holds the ModelRepository for kind 0, the active model id for kind 1 (which may be null),
     * the ScopeOwner for kind 2, and a MutableState for kind 3.
     */
    public final Object importKey;
    /**
     * Holds a ProviderInfo for kind 0 (which may be null), the ModelState for kind 1, the
     * SkillStore for kind 2, and the ModelRepositoryState for kind 3.
     */
    public final Object listState;
    /**
     * Holds a String state for kind 0, the model-select TwoArgFunction for kind 1, the Boolean
     * loading state for kind 2, and a MutableState for kind 3.
     */
    public final Object pendingValue;

    /**
     * Builds the kind 0 provider editor body. Parameter names only say which field receives each
     * argument; the context field gets the ChannelSender and importKey gets the repository.
     */
    public SettingsSectionContent(ProviderCredential primaryValue, ProviderType selectedKey,
            ChannelSender context, ModelRepository importKey, ProviderInfo listState, Function0 onAction,
            MutableState textValue, MutableState urlValue, MutableState draftValue,
            MutableState pendingValue) {
        this.kind = 0;
        this.primaryValue = primaryValue;
        this.selectedKey = selectedKey;
        this.context = context;
        this.importKey = importKey;
        this.listState = listState;
        this.onAction = onAction;
        this.textValue = textValue;
        this.urlValue = urlValue;
        this.draftValue = draftValue;
        this.pendingValue = pendingValue;
    }

    /**
     * Builds the kind 2 skill import sheet. The states are stored so that textValue holds the
     * error, urlValue the URL text, draftValue the paste text and pendingValue the loading flag.
     */
    public SettingsSectionContent(PermissionRequester primaryValue, TabState selectedKey,
            MutableState textValue, MutableState urlValue, MutableState draftValue,
            Function0 onAction, Context context, ScopeOwner importKey, SkillStore listState,
            MutableState pendingValue) {
        this.kind = 2;
        this.primaryValue = primaryValue;
        this.selectedKey = selectedKey;
        this.textValue = textValue;
        this.urlValue = urlValue;
        this.draftValue = draftValue;
        this.onAction = onAction;
        this.context = context;
        this.importKey = importKey;
        this.listState = listState;
        this.pendingValue = pendingValue;
    }

    /**
     * Builds the kind 1 model-group card. Because the arguments arrive in a different order from
     * the other constructors, each one is assigned by name to the field that renderModelGroups
     * later casts.
     */
    public SettingsSectionContent(List primaryValue, Function0 onAction, String selectedKey,
            String context, String importKey, ModelState listState, Function1 draftValue,
            MutableState textValue, Function2 pendingValue, MutableState urlValue) {
        this.kind = 1;
        this.primaryValue = primaryValue;
        this.onAction = onAction;
        this.selectedKey = selectedKey;
        this.context = context;
        this.importKey = importKey;
        this.listState = listState;
        this.draftValue = draftValue;
        this.textValue = textValue;
        this.pendingValue = pendingValue;
        this.urlValue = urlValue;
    }

    /**
     * Builds the profile body used by the default branch of invoke. Every argument except the
     * requester and the ModelRepositoryState is a MutableState that is forwarded into one of the
     * four section lambdas.
     */
    public SettingsSectionContent(PermissionRequester primaryValue, MutableState textValue,
            MutableState urlValue, MutableState draftValue, MutableState pendingValue,
            MutableState selectedKey, MutableState context, MutableState importKey, ModelRepositoryState listState,
            MutableState onAction) {
        this.kind = 3;
        this.primaryValue = primaryValue;
        this.textValue = textValue;
        this.urlValue = urlValue;
        this.draftValue = draftValue;
        this.pendingValue = pendingValue;
        this.selectedKey = selectedKey;
        this.context = context;
        this.importKey = importKey;
        this.listState = listState;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                // When neither of the two low flag bits is set, the code asks the composer whether
                // the scope changed and adds 4 if it did or 2 if it did not. For example, flags 16
                // with an unchanged scope become dirty 18.
                int dirty = (changedFlags & 6) == 0 ? changedFlags | (composer.changed(scope) ? 4 : 2) : changedFlags;
                // With dirty 18, dirty & 0x13 equals 18, so a composer that is skipping jumps to
                // the group end and nothing is redrawn. A changed scope gives dirty 20, and 20 &
                // 0x13 equals 16, which forces a full pass.
                if ((dirty & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String title = UiResources.stringResource(R.string.add_provider_identity, composer);
                    String footer = UiResources.stringResource(R.string.add_provider_the_label_is_shown_in_the_provider_list_, composer);
                    ProviderType providerType = (ProviderType) this.selectedKey;
                    MutableState urlState = this.urlValue;
                    ChannelSender sender = (ChannelSender) this.context;
                    MutableState textState = this.textValue;
                    // The identity content lambda captures the sender, the provider type, the
                    // label state and the URL state, so the fields inside the section read the
                    // same states that the forms below read.
                    LambdaContent identityContent = ComposableLambdas.rememberLambda(-1124621171,
                            new ProviderFieldsContent(sender, providerType, textState, urlState, 1), composer);
                    SettingsSections.section(title, footer, null, identityContent, composer, 3072, 4);
                    // Ordinal 0 of the credential selects the detailed form and ordinal 1 selects
                    // the compact form. Any other ordinal goes to ComposeSupport.unexpectedBranch
                    // and is thrown, so only two credential kinds can render.
                    int ordinal = ((ProviderCredential) this.primaryValue).ordinal();
                    ModelRepository repository = (ModelRepository) this.importKey;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw ComposeSupport.unexpectedBranch(-767566372, composer, false);
                        }
                        composer.startReplaceGroup(-767547968);
                        // The compact form gets only the current label value. Its flags keep just
                        // the scope bits of dirty (dirty & 0xe) and add fixed bits for the other
                        // arguments.
                        ProviderForms.compactFields(scope, providerType, (String) textState.getValue(), repository,
                                (Function0) this.onAction, composer, dirty & 0xe | 0x1000);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-767564609);
                        String label = (String) textState.getValue();
                        MutableState draftState = (MutableState) this.draftValue;
                        String draft = (String) draftState.getValue();
                        composer.startReplaceGroup(-767558810);
                        // On the first pass the slot holds the empty marker, so a StateUpdater
                        // bound to the draft state is created and stored. Later passes reuse that
                        // instance, which keeps the callback identity stable between
                        // recompositions.
                        Object draftCallback = composer.rememberedValue();
                        ComposerMarker empty = ComposerMarkers.empty;
                        if (draftCallback == empty) {
                            // The trailing 5 and, below, 6 are passed through to StateUpdater
                            // unchanged. The pending-state callback is cached in its own replace
                            // group in the same way.
                            draftCallback = new StateUpdater(draftState, 5);
                            composer.updateRememberedValue(draftCallback);
                        }
                        Function1 onDraftChange = (Function1) draftCallback;
                        composer.endReplaceGroup();
                        MutableState pendingState = (MutableState) this.pendingValue;
                        String pending = (String) pendingState.getValue();
                        composer.startReplaceGroup(-767555475);
                        Object pendingCallback = composer.rememberedValue();
                        if (pendingCallback == empty) {
                            pendingCallback = new StateUpdater(pendingState, 6);
                            composer.updateRememberedValue(pendingCallback);
                        }
                        Function1 onPendingChange = (Function1) pendingCallback;
                        composer.endReplaceGroup();
                        ProviderInfo info = (ProviderInfo) this.listState;
                        // The active flag stays null when no ProviderInfo was supplied, so the
                        // detailed form receives three cases: true, false, or unknown.
                        Boolean active = info != null ? Boolean.valueOf(info.active) : null;
                        Function0 actionCallback = (Function0) this.onAction;
                        // The detailed form receives both current values together with their
                        // cached updaters, the repository, the active flag and the action
                        // callback. Only the scope bits of dirty are forwarded, combined with
                        // fixed flags.
                        ProviderForms.detailedFields(scope, providerType, (ChannelSender) this.context, label, draft,
                                onDraftChange, pending, onPendingChange, repository, active, actionCallback, composer,
                                dirty & 0xe | 0x8c30000, 0);
                        composer.endReplaceGroup();
                    }
                    // A spacer of 24 follows either form, so the layout below the credentials is
                    // the same whichever branch ran.
                    Spacers.spacer(composer, UiCalls.height(Modifier.Companion, 24));
                }
                return Unit.INSTANCE;
            }
            case 1:
                return renderModelGroups(obj, obj2, obj3);
            case 2: {
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                // This body checks only bits 0x11: flags 16 allow a skip while the composer is
                // skipping, and flags 17 or 0 always draw.
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierRoot = Modifier.Companion;
                    androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    Modifier sheetModifier = UiCalls.padding(
                            UiCalls.padding(fillWidth, 16, 8), 0.0F, 0.0F, 0.0F, 32, 7);
                    // Children are spaced 12 apart and aligned to the start.
                    MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.spacedBy(12),
                            Alignments.start, composer, 6);
                    // The column node setup runs in this order: read the hash and locals,
                    // materialize the modifier, reuse or create the node, then set the policy,
                    // locals, hash and modifier. The hash is written only when inserting or when
                    // the remembered hash differs.
                    int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ModifierOps.materialize(composer, sheetModifier);
                    Function0 factory = NodeSetters.createNode;
                    composer.startReusableNode();
                    // On the first insertion a new node comes from the factory; otherwise the
                    // existing node in this slot is reused, so the setters that follow update it
                    // in place.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Updaters.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocalMap = NodeSetters.setLocalMap;
                    Updaters.set(composer, setLocalMap, columnLocals);
                    Function2 setCompoundHash = NodeSetters.setCompoundHash;
                    if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), columnHash)) {
                        CompositeHashes.apply(columnHash, composer, columnHash, setCompoundHash);
                    }
                    Function2 setModifier = NodeSetters.setModifier;
                    Updaters.set(composer, setModifier, columnMaterialized);
                    Texts.text(UiResources.stringResource(R.string.skill_import_modal_title, composer), null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ThemeAccess.typography(composer).headerStyle, composer, 0, 0, 65534);
                    // The selected tab index drives both the tab row highlight and the choice of
                    // body below. It is read again later, so a tab change made in this pass shows
                    // up in the buttons.
                    TabState tabState = (TabState) this.selectedKey;
                    int selectedTab = tabState.selectedIndex();
                    MutableState errorState = this.textValue;
                    // The tab content lambda shares the error state, which lets switching tabs
                    // affect the error shown below.
                    Tabs.tabRow(selectedTab, null, 0L, 0L, null, null, ComposableLambdas.rememberLambda(-771785161,
                            new ImportTabsContent(tabState, 1, errorState), composer), composer, 1572864);
                    // Tab 0 is the URL input, tab 1 the paste box, and tab 2 the file picker. Any
                    // other index opens and closes an empty replace group, so the slot structure
                    // stays balanced.
                    int mode = tabState.selectedIndex();
                    ComposerMarker empty = ComposerMarkers.empty;
                    MutableState urlState = this.urlValue;
                    MutableState pasteState = (MutableState) this.draftValue;
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode != 2) {
                                composer.startReplaceGroup(1436695728);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1436165783);
                                String instruction = UiResources.stringResource(R.string.skill_import_file_instruction,
                                        composer);
                                TextStyle bodyStyle = ThemeAccess.typography(composer).bodyStyle;
                                Texts.text(instruction, null, ThemeAccess.colors(composer).secondaryTextColor, 0L, null,
                                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                                        65530);
                                composer.startReplaceGroup(-1477682160);
                                PermissionRequester requester = (PermissionRequester) this.primaryValue;
                                // The picker callback is rebuilt whenever the PermissionRequester
                                // instance changes, and is otherwise reused from the slot.
                                boolean requesterChanged = composer.changedInstance(requester);
                                Object pickerCallback = composer.rememberedValue();
                                if (requesterChanged || pickerCallback == empty) {
                                    pickerCallback = new PickerCallback(requester, 2);
                                    composer.updateRememberedValue(pickerCallback);
                                }
                                Function0 onPickFile = (Function0) pickerCallback;
                                composer.endReplaceGroup();
                                // The file tab shows its own full-width choose-file button; the
                                // cancel and import row further down is skipped for this tab.
                                Buttons.button(onPickFile, fillWidth, false, null, null, null, null, null, null,
                                        SkillImportContent.chooseFileContent, composer, 805306416, 508);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(1435361395);
                            String instruction = UiResources.stringResource(R.string.skill_import_paste_instruction,
                                    composer);
                            TextStyle bodyStyle = ThemeAccess.typography(composer).bodyStyle;
                            Texts.text(instruction, null, ThemeAccess.colors(composer).secondaryTextColor, 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                                    65530);
                            // The paste field sits 6 below the instruction and uses a copy of the
                            // body style with a monospace family.
                            Spacers.spacer(composer, UiCalls.height(modifierRoot, 6));
                            String pasted = (String) pasteState.getValue();
                            Modifier fieldModifier = UiCalls.height(modifierRoot, 200);
                            TextStyle monoStyle = UiStyles.copyTextStyle(ThemeAccess.typography(composer).bodyStyle, 0L,
                                    0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183);
                            // The field shows its error look whenever the shared error state is
                            // non-null, regardless of which tab set the error.
                            boolean hasError = (String) errorState.getValue() != null;
                            composer.startReplaceGroup(-1477705095);
                            Object pasteCallback = composer.rememberedValue();
                            if (pasteCallback == empty) {
                                // The callback captures both the paste text and the error state.
                                // The 15 is passed through to TextChangeCallback; the URL field's
                                // callback below passes 14 instead.
                                pasteCallback = new TextChangeCallback(pasteState, errorState, 15);
                                composer.updateRememberedValue(pasteCallback);
                            }
                            Function1 onPasteChange = (Function1) pasteCallback;
                            composer.endReplaceGroup();
                            InputViews.textField(pasted, onPasteChange, fieldModifier, null, hasError, false, false,
                                    false, 0, null, null, null, null, monoStyle, null, composer, 197040, 0, 24520);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(1434637359);
                        String instruction = UiResources.stringResource(R.string.skill_import_url_instruction, composer);
                        TextStyle bodyStyle = ThemeAccess.typography(composer).bodyStyle;
                        Texts.text(instruction, null, ThemeAccess.colors(composer).secondaryTextColor, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                        Spacers.spacer(composer, UiCalls.height(modifierRoot, 6));
                        String url = (String) urlState.getValue();
                        String placeholder = UiResources.stringResource(R.string.skill_import_url_placeholder, composer);
                        boolean hasError = (String) errorState.getValue() != null;
                        composer.startReplaceGroup(-1477728588);
                        Object urlCallback = composer.rememberedValue();
                        if (urlCallback == empty) {
                            urlCallback = new TextChangeCallback(urlState, errorState, 14);
                            composer.updateRememberedValue(urlCallback);
                        }
                        Function1 onUrlChange = (Function1) urlCallback;
                        composer.endReplaceGroup();
                        // Unlike the paste box, the URL field gets a placeholder string and true
                        // in the slot after the error flag.
                        InputViews.textField(url, onUrlChange, null, placeholder, hasError, true, false, false, 0, null,
                                null, null, null, null, null, composer, 196656, 0, 32708);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(-1477675025);
                    // The error line is drawn only while the error state is non-null. The value is
                    // read a second time and checked against null before it is used as text.
                    if ((String) errorState.getValue() != null) {
                        String error = (String) errorState.getValue();
                        CoreChecks.checkNotNull(error);
                        Texts.text(error, null, ColorRoles.error(ThemeAccess.colors(composer)), 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, ThemeAccess.typography(composer).bodyStyle,
                                composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1477667193);
                    // The cancel and import row appears only for tabs 0 and 1, which keeps it away
                    // from the file tab.
                    if (tabState.selectedIndex() < 2) {
                        // The row uses spaceBetween, which places the cancel button at one edge
                        // and the import button at the other.
                        MeasurePolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.spaceBetween,
                                Alignments.top, composer, 6);
                        int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierOps.materialize(composer, fillWidth);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updaters.set(composer, setMeasurePolicy, rowPolicy);
                        Updaters.set(composer, setLocalMap, rowLocals);
                        if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), rowHash)) {
                            CompositeHashes.apply(rowHash, composer, rowHash, setCompoundHash);
                        }
                        Updaters.set(composer, setModifier, rowMaterialized);
                        LambdaContent cancelContent = SkillImportContent.cancelContent;
                        Function0 onDismiss = (Function0) this.onAction;
                        // Cancel calls the dismiss action directly, with no cached wrapper.
                        Buttons.button(onDismiss, null, false, null, null, null, null, null, null, cancelContent,
                                composer, 805306368, 510);
                        composer.startReplaceGroup(1211064500);
                        Context appContext = (Context) this.context;
                        boolean contextChanged = composer.changedInstance(appContext);
                        ScopeOwner scopeOwner = (ScopeOwner) this.importKey;
                        boolean ownerChanged = contextChanged | composer.changedInstance(scopeOwner);
                        SkillStore skillStore = (SkillStore) this.listState;
                        // The import callback is rebuilt when the context, scope owner, skill
                        // store or dismiss action changes. The tab, URL, error, loading and paste
                        // states it also captures are not compared, because their identities stay
                        // fixed.
                        boolean inputsChanged = ownerChanged | composer.changedInstance(skillStore)
                                | composer.changed(onDismiss);
                        Object importCallback = composer.rememberedValue();
                        MutableState loadingState = (MutableState) this.pendingValue;
                        if (inputsChanged || importCallback == empty) {
                            importCallback = new ImportSkillCallback(appContext, scopeOwner, skillStore, onDismiss,
                                    tabState, urlState, errorState, loadingState, pasteState);
                            composer.updateRememberedValue(importCallback);
                        }
                        Function0 onImport = (Function0) importCallback;
                        composer.endReplaceGroup();
                        int currentTab = tabState.selectedIndex();
                        // The import button is enabled on tab 0 only when the URL is not blank and
                        // loading is false, and on tab 1 whenever the paste is not blank. For
                        // example, tab 0 with URL "x" and loading true gives a disabled button.
                        Buttons.button(onImport, null,
                                currentTab != 0 ? currentTab == 1 && !StringChecks.isBlank((String) pasteState.getValue())
                                : !StringChecks.isBlank((String) urlState.getValue())
                                        && !((Boolean) loadingState.getValue()).booleanValue(),
                                null, null, null, null, null, null,
                                ComposableLambdas.rememberLambda(-2078821344, new StateBoundContent(loadingState, 28),
                                        composer),
                                composer, 805306368, 506);
                        // This closes the button row node, then the guarding replace group, and
                        // finally the column node opened at the top of the sheet.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj2;
                int changedFlags = ((Number) obj3).intValue();
                if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Four sections are drawn in order: preview, identity, personality, and a last
                    // one with no title.
                    String previewTitle = UiResources.stringResource(R.string.soul_section_preview, composer);
                    MutableState urlState = this.urlValue;
                    MutableState pendingState = (MutableState) this.pendingValue;
                    MutableState selectedState = (MutableState) this.selectedKey;
                    PermissionRequester requester = (PermissionRequester) this.primaryValue;
                    MutableState textState = this.textValue;
                    MutableState draftState = (MutableState) this.draftValue;
                    // The pending and selected states go to both the preview and identity lambdas,
                    // so an edit made in one is seen by the other.
                    SettingsSections.section(previewTitle, null, null, ComposableLambdas.rememberLambda(-767552242,
                            new PreviewSectionContent(requester, textState, urlState, draftState, pendingState,
                                    selectedState, 10), composer), composer, 3072, 6);
                    String identityTitle = UiResources.stringResource(R.string.soul_section_identity, composer);
                    MutableState contextState = (MutableState) this.context;
                    SettingsSections.section(identityTitle, null, null, ComposableLambdas.rememberLambda(-1313652859,
                            new IdentitySectionContent(pendingState, selectedState, contextState, 3), composer),
                            composer, 3072, 6);
                    String personalityTitle = UiResources.stringResource(R.string.soul_section_personality, composer);
                    String personalityFooter = UiResources.stringResource(R.string.soul_personality_footer, composer);
                    MutableState importState = (MutableState) this.importKey;
                    ModelRepositoryState repositoryState = (ModelRepositoryState) this.listState;
                    // The personality section combines the import state with the
                    // ModelRepositoryState and has a footer.
                    SettingsSections.section(personalityTitle, personalityFooter, null,
                            ComposableLambdas.rememberLambda(-611718266,
                                    new PersonalitySectionContent(importState, repositoryState, 20), composer),
                            composer, 3072, 4);
                    MutableState actionState = (MutableState) this.onAction;
                    // The last section passes no title or footer and only renders the action
                    // state's content.
                    SettingsSections.section(null, null, null, ComposableLambdas.rememberLambda(90216327,
                            new StateBoundContent(actionState, 29), composer), composer, 3072, 7);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Draws the group card. A header row holds the title and an optional add button. Then, for
     * each group, it draws a clickable row with its selection mark, kind badge, linked-model line,
     * default badge and expand toggle. An expanded group also lists its resolved models, and
     * dividers are placed between groups.
     */
    private final Object renderModelGroups(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changedFlags = ((Number) obj3).intValue();
        // The same 0x11 skip rule as the import sheet applies here: flags 16 may skip, while any
        // flags with bit 1 set always draw.
        if ((changedFlags & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifierRoot = Modifier.Companion;
            float largeSpacing = 16;
            float smallSpacing = 6;
            Modifier cardPadding = UiCalls.padding(modifierRoot, largeSpacing, smallSpacing);
            CompositionLocal localColors = ColorLocal.localColors;
            // The card background color is read from the colors local. The card corner radius of
            // 14 is reused for the last row's bottom corners, so that row's clip matches the card.
            long cardColor = ((AppColors) composer.consume(localColors)).cardColor;
            float cornerRadius = 14;
            Modifier cardModifier = UiCalls.background(cardPadding, cardColor,
                    CornerShapes.rounded(cornerRadius));
            Arrangement.Vertical topArrangement = Arrangements.top;
            Alignment.Horizontal startAlignment = Alignments.start;
            // The card is a top-arranged, start-aligned column with no spacing of its own; its
            // children supply their own gaps.
            MeasurePolicy cardPolicy = ColumnLayouts.measurePolicy(topArrangement, startAlignment, composer, 0);
            int cardHash = Long.hashCode(CompositionKeys.currentHash(composer));
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ModifierOps.materialize(composer, cardModifier);
            Function0 cardFactory = ComposeSupport.nodeFactory(UiNodes.companion, composer);
            if (composer.getInserting()) {
                composer.createNode(cardFactory);
            } else {
                composer.useNode();
            }
            // The helper receives the card's measure policy and locals and returns the setter that
            // is then used for the compound hash, which is written only on insertion or when the
            // stored hash differs.
            Function2 cardHashSetter = ComposeSupport.columnHashSetter(composer, cardPolicy, composer, cardLocals);
            if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), cardHash)) {
                CompositeHashes.apply(cardHash, composer, cardHash, cardHashSetter);
            }
            Updaters.set(composer, NodeSetters.modifierSetter(), cardMaterialized);
            Modifier headerWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierRoot, 1.0F);
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            // The header row centers its children vertically.
            MeasurePolicy headerPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int headerHash = Long.hashCode(CompositionKeys.currentHash(composer));
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierOps.materialize(composer, headerWidth);
            Function0 headerFactory = NodeSetters.factory();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(headerFactory);
            } else {
                composer.useNode();
            }
            Function2 headerHashSetter = ComposeSupport.rowHashSetter(composer, headerPolicy, composer, headerLocals);
            if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), headerHash)) {
                CompositeHashes.apply(headerHash, composer, headerHash, headerHashSetter);
            }
            Updaters.set(composer, NodeSetters.modifierSetter(), headerMaterialized);
            String sectionTitle = UiResources.stringResource(R.string.model_picker_groups_section, composer);
            TextStyle headerStyle = ((Typography) composer.consume(TypeLocals.localTypeScale)).headerStyle;
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            FontWeight titleWeight = UiDefaults.boldWeight();
            long titleColor = ((AppColors) composer.consume(localColors)).contentColor();
            // The weight is fixed at 1.0, so the greater-than-zero check passes and the title gets
            // a weight-1 fill element that pushes the add button to the far edge.
            double weight = 1.0F;
            if ((weight > 0.0 ? 1 : 0) == 0) {
                Requirements.fail("invalid weight; must be greater than zero");
            }
            Texts.text(sectionTitle, UiCalls.padding(
                    new LayoutWeightElement(Ranges.coerceAtMost(1.0F, Float.MAX_VALUE), true), largeSpacing,
                    cornerRadius, 0.0F, smallSpacing, 4), titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, headerStyle, composer, 196608, 0, 65496);
            composer.startReplaceGroup(-1555426452);
            Function0 onAddGroup = (Function0) this.onAction;
            // The add button appears only when a non-null action was supplied. Its replace group
            // is emitted either way, which keeps the slot layout the same.
            if (onAddGroup != null) {
                Buttons.button(onAddGroup, UiCalls.padding(modifierRoot, 0.0F, 0.0F, 8, 0.0F,
                        11), false, null, null, null, null, null, null, ModelPickerContent.addButtonContent, composer,
                        805306416, 508);
            }
            composer.endReplaceGroup();
            // This closes the header row node. The group rows below are added directly to the card
            // column.
            composer.endNode();
            composer.startReplaceGroup(1416761557);
            List groups = (List) this.primaryValue;
            // Groups are walked in list order with a running index. The negative-index guard
            // throws on overflow, and the index later decides the last row's shape and where
            // dividers go.
            Iterator groupIterator = groups.iterator();
            int index = 0;
            while (groupIterator.hasNext()) {
                Object nextGroup = groupIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                ModelGroup group = (ModelGroup) nextGroup;
                // A row counts as selected when its id equals the selected key, and as default
                // when it equals the default id. Both comparisons are plain equality, so a null
                // key matches no group.
                boolean selected = CoreChecks.areEqual(group.id, (String) this.selectedKey);
                String groupId = group.id;
                boolean isDefault = CoreChecks.areEqual(groupId, (String) this.context);
                MutableState expandedState = this.textValue;
                // Expansion is looked up in the set read from the expanded state, so toggling one
                // group's id re-runs only what reads that state.
                boolean expanded = UiHelpers.readSet(expandedState).contains(groupId);
                int ordinal = group.kind.ordinal();
                String kindLabel;
                // Ordinal 0 of the group kind shows "FB" and ordinal 1 shows "LB". Any other
                // ordinal throws UnmatchedBranchException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    kindLabel = "LB";
                } else {
                    kindLabel = "FB";
                }
                // First linked id that resolves to a known model.
                Iterator idIterator = group.modelIds().iterator();
                ModelEntry linked;
                ModelState modelState;
                // For each id in turn, the code first scans modelState.models for a matching
                // modelId and then falls back to KnownModels.find. The loop stops at the first
                // hit, so for ids [x, y] with only y known the row links to y.
                do {
                    boolean hasNext = idIterator.hasNext();
                    modelState = (ModelState) this.listState;
                    if (!hasNext) {
                        linked = null;
                        break;
                    }
                    String modelId = (String) idIterator.next();
                    Iterator modelIterator = modelState.models().iterator();
                    Object candidate;
                    do {
                        if (!modelIterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = modelIterator.next();
                    } while (!CoreChecks.areEqual(((ModelEntry) candidate).modelId(), modelId));
                    linked = (ModelEntry) candidate;
                    if (linked == null) {
                        linked = KnownModels.find(modelId);
                    }
                } while (linked == null);
                String activeModelId = (String) this.importKey;
                // When no id resolves, a selected group with a non-null active model id falls back
                // to the entry with that id in modelState.models. KnownModels is not consulted for
                // this, so the result can still be null.
                if (linked == null) {
                    if (selected && activeModelId != null) {
                        Iterator modelIterator = modelState.models().iterator();
                        Object candidate;
                        do {
                            if (!modelIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = modelIterator.next();
                        } while (!CoreChecks.areEqual(((ModelEntry) candidate).modelId(), activeModelId));
                        linked = (ModelEntry) candidate;
                    } else {
                        linked = null;
                    }
                }
                List modelIds = group.modelIds();
                int linkedCount;
                // This counts the ids that resolve either in modelState.models or through
                // KnownModels. For example, ids [a, b, c] with a in the list, b only known and c
                // in neither give linkedCount 2.
                if (modelIds != null && modelIds.isEmpty()) {
                    linkedCount = 0;
                } else {
                    Iterator countIterator = modelIds.iterator();
                    linkedCount = 0;
                    while (countIterator.hasNext()) {
                        String modelId = (String) countIterator.next();
                        List models = modelState.models();
                        counted: {
                            notFound: {
                                // A found id breaks out to the increment. A missing id drops to
                                // the KnownModels check, which skips the increment with continue
                                // when that lookup is also null.
                                if (models == null || !models.isEmpty()) {
                                    Iterator modelIterator = models.iterator();
                                    do {
                                        if (!modelIterator.hasNext()) {
                                            break notFound;
                                        }
                                    } while (!CoreChecks.areEqual(((ModelEntry) modelIterator.next()).modelId(),
                                            modelId));
                                    break counted;
                                }
                            }
                            if (KnownModels.find(modelId) == null) {
                                continue;
                            }
                        }
                        if (++linkedCount < 0) {
                            CollectionUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                RoundedCornerShape rowShape;
                // Only the last group row rounds its bottom corners by the card radius; the other
                // rows use a zero-radius shape. With three groups, only index 2 gets the rounded
                // shape.
                if (index == groups.size() - 1) {
                    rowShape = CornerShapes.roundedCorners(0.0F, 0.0F, cornerRadius, cornerRadius, 3);
                } else {
                    rowShape = CornerShapes.rounded(0);
                }
                Modifier rowClip = ModifierOps.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierRoot, 1.0F), rowShape);
                composer.startReplaceGroup(-1555320334);
                Function1 onGroupClick = (Function1) this.draftValue;
                // The row click callback binds the group to the click function. It is rebuilt only
                // when that function or the group instance changes, so an equal but new ModelGroup
                // object still creates a new callback.
                boolean groupChanged = composer.changed(onGroupClick) | composer.changedInstance(group);
                Object groupCallback = composer.rememberedValue();
                ComposerMarker empty = ComposerMarkers.empty;
                if (groupChanged || groupCallback == empty) {
                    groupCallback = new BoundCallback(onGroupClick, 17, group);
                    composer.updateRememberedValue(groupCallback);
                }
                Function0 onRowClick = (Function0) groupCallback;
                composer.endReplaceGroup();
                // The clip is applied before the click handling, so the touch area follows the row
                // shape.
                Modifier rowModifier = UiCalls.padding(
                        UiCalls.clickable(rowClip, false, null, onRowClick, 15), largeSpacing, 12);
                Arrangement.Horizontal startArrangement = Arrangements.start;
                MeasurePolicy rowPolicy = RowLayouts.measurePolicy(startArrangement, centerVertically, composer, 48);
                int rowHash = Long.hashCode(CompositionKeys.currentHash(composer));
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierOps.materialize(composer, rowModifier);
                Function0 rowFactory = ComposeSupport.nodeFactory(UiNodes.companion, composer);
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                Function2 rowHashSetter = ComposeSupport.rowHashSetter(composer, rowPolicy, composer, rowLocals);
                if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), rowHash)) {
                    CompositeHashes.apply(rowHash, composer, rowHash, rowHashSetter);
                }
                Updaters.set(composer, NodeSetters.modifierSetter(), rowMaterialized);
                // Selected rows show the checked icon with a fixed tint. Unselected rows show the
                // unchecked icon at 0.3 alpha of the content color, and that color is read inside
                // its own replace group.
                IconGraphic selectionIcon = selected ? UiHelpers.checkedIcon() : UiResources.uncheckedIcon();
                composer.startReplaceGroup(-1911776702);
                long selectionTint = selected ? CoreChecks.colorFromArgb(4282425387L)
                        : ColorOps.withAlpha(0.3F, ((AppColors) composer.consume(ColorLocal.localColors)).contentColor());
                composer.endReplaceGroup();
                IconViews.icon(selectionIcon, null, UiCalls.size(modifierRoot, 22),
                        selectionTint, composer, 432, 0);
                float gap = 10;
                Spacers.spacer(composer, UiCalls.width(modifierRoot, gap));
                IconGraphic groupIcon = UiDefaults.groupIcon();
                long accentColor = CoreChecks.colorFromArgb(4280182517L);
                IconViews.icon(groupIcon, null, UiCalls.size(modifierRoot, 18), accentColor,
                        composer, 3504, 0);
                Spacers.spacer(composer, UiCalls.width(modifierRoot, gap));
                // The same fixed weight of 1 gives the text column all width left after the icons,
                // which keeps the default badge and toggle at the row end.
                if (!(weight > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero");
                }
                LayoutWeightElement textWeight = new LayoutWeightElement(Ranges.coerceAtMost(1.0F, Float.MAX_VALUE),
                        true);
                MeasurePolicy textPolicy = ColumnLayouts.measurePolicy(Arrangements.top, startAlignment,
                        composer, 0);
                int textHash = Long.hashCode(CompositionKeys.currentHash(composer));
                CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                Modifier textMaterialized = ModifierOps.materialize(composer, textWeight);
                Function0 textFactory = NodeSetters.factory();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(textFactory);
                } else {
                    composer.useNode();
                }
                Function2 textHashSetter = ComposeSupport.columnHashSetter(composer, textPolicy, composer, textLocals);
                if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), textHash)) {
                    CompositeHashes.apply(textHash, composer, textHash, textHashSetter);
                }
                Updaters.set(composer, NodeSetters.modifierSetter(), textMaterialized);
                MeasurePolicy nameRowPolicy = RowLayouts.measurePolicy(startArrangement, centerVertically, composer,
                        48);
                int nameRowHash = Long.hashCode(CompositionKeys.currentHash(composer));
                CompositionLocalMap nameRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier nameRowMaterialized = ModifierOps.materialize(composer, modifierRoot);
                Function0 nameRowFactory = NodeSetters.factory();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nameRowFactory);
                } else {
                    composer.useNode();
                }
                Function2 nameRowHashSetter = ComposeSupport.rowHashSetter(composer, nameRowPolicy, composer,
                        nameRowLocals);
                if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), nameRowHash)) {
                    CompositeHashes.apply(nameRowHash, composer, nameRowHash, nameRowHashSetter);
                }
                Updaters.set(composer, NodeSetters.modifierSetter(), nameRowMaterialized);
                // The name row holds the bold group name, a 6 gap, and a small rounded badge built
                // from the card color.
                String groupName = group.name;
                TextStyle nameStyle = ThemeAccess.typography(composer).primaryStyle();
                FontWeight nameSemiBold = FontWeight.Companion.getSemiBold();
                Texts.text(groupName, null, 0L, 0L, null, UiDefaults.boldWeight(), null, 0L, null, null, 0L, 0, false,
                        0, 0, null, nameStyle, composer, 196608, 0, 65502);
                Spacers.spacer(composer, UiCalls.width(modifierRoot, smallSpacing));
                long badgeBackgroundColor = ThemeAccess.colors(composer).cardColor;
                float mediumSpacing = 8;
                Modifier badgeBackground = UiCalls.background(modifierRoot, badgeBackgroundColor,
                        CornerShapes.rounded(mediumSpacing));
                float badgeHorizontal = 5;
                float badgeVertical = 1;
                Modifier badgeModifier = UiCalls.padding(badgeBackground, badgeHorizontal,
                        badgeVertical);
                MeasurePolicy badgePolicy = RowLayouts.measurePolicy(startArrangement, centerVertically, composer,
                        48);
                int badgeHash = Long.hashCode(CompositionKeys.currentHash(composer));
                CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ModifierOps.materialize(composer, badgeModifier);
                Function0 badgeFactory = NodeSetters.factory();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(badgeFactory);
                } else {
                    composer.useNode();
                }
                Function2 badgeHashSetter = ComposeSupport.rowHashSetter(composer, badgePolicy, composer, badgeLocals);
                if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), badgeHash)) {
                    CompositeHashes.apply(badgeHash, composer, badgeHash, badgeHashSetter);
                }
                Updaters.set(composer, NodeSetters.modifierSetter(), badgeMaterialized);
                // The badge icon is the fallback icon when the kind is GroupKind.fallback and the
                // balance icon otherwise. The icon and the kind label both use the content color
                // at 0.7 alpha.
                IconViews.icon(group.kind == GroupKind.fallback ? FallbackIcons.fallbackIcon()
                        : BalanceIcons.balanceIcon(), null, UiCalls.size(modifierRoot, 9),
                        ColorOps.withAlpha(0.7F, ThemeAccess.colors(composer).contentColor()), composer, 432, 0);
                Spacers.spacer(composer, UiCalls.width(modifierRoot, 2));
                long kindTextSize = TextUnits.sp(9);
                FontWeight kindWeight = UiDefaults.mediumWeight();
                Texts.text(kindLabel, null, ColorOps.withAlpha(0.7F, ThemeAccess.colors(composer).contentColor()),
                        kindTextSize, null, kindWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        199680, 0, 131026);
                // These close the badge row and then the name row, which returns output to the
                // text column for the linked-model line.
                composer.endNode();
                composer.endNode();
                // With a linked model, the second line shows an arrow followed by its title.
                // Otherwise, a positive linkedCount shows the plural count, and a count of 0 shows
                // the unlinked text built from the raw id count, so 3 unresolvable ids still show
                // 3.
                if (linked != null) {
                    composer.startReplaceGroup(2089972215);
                    String linkedLabel = ComposeSupport.concat("\u2192 ", linked.details().title());
                    TextStyle secondaryStyle = ThemeAccess.typography(composer).secondaryStyle();
                    Texts.text(linkedLabel, null, ColorOps.withAlpha(0.6F, ThemeAccess.colors(composer).contentColor()),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondaryStyle, composer, 0,
                            0, 65530);
                    composer.endReplaceGroup();
                } else if (linkedCount > 0) {
                    composer.startReplaceGroup(2090436998);
                    String countLabel = UiResources.pluralResource(R.plurals.model_picker_models_count, linkedCount,
                            new Object[]{linkedCount}, composer);
                    TextStyle secondaryStyle = ThemeAccess.typography(composer).secondaryStyle();
                    Texts.text(countLabel, null, ColorOps.withAlpha(0.5F, ThemeAccess.colors(composer).contentColor()),
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondaryStyle, composer, 0,
                            0, 65530);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2090926023);
                    String unlinkedLabel = UiResources.formattedStringResource(
                            R.string.model_picker_models_count_unlinked, new Object[]{group.modelIds().size()},
                            composer);
                    TextStyle secondaryStyle = ThemeAccess.typography(composer).secondaryStyle();
                    Texts.text(unlinkedLabel, null,
                            ColorOps.withAlpha(0.4F, ThemeAccess.colors(composer).contentColor()), 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, secondaryStyle, composer, 0, 0, 65530);
                    composer.endReplaceGroup();
                }
                // This closes the text column. The default badge and toggle that follow belong to
                // the group row.
                composer.endNode();
                composer.startReplaceGroup(-1911563443);
                // The default badge is shown only for the group whose id equals the default id,
                // and it is followed by an 8 gap before the toggle.
                if (isDefault) {
                    String defaultBadge = UiResources.stringResource(R.string.model_picker_default_badge, composer);
                    long badgeTextSize = TextUnits.sp(9);
                    long badgeLineHeight = TextUnits.sp(11);
                    FontWeight badgeWeight = UiDefaults.mediumWeight();
                    long defaultColor = CoreChecks.colorFromArgb(4280182517L);
                    Texts.text(defaultBadge,
                            UiCalls.padding(UiCalls.background(modifierRoot,
                            ColorOps.withAlpha(0.1F, CoreChecks.colorFromArgb(4280182517L)), CornerShapes.pill()),
                            badgeHorizontal, badgeVertical), defaultColor, badgeTextSize, null, badgeWeight, null, 0L,
                            null, null, badgeLineHeight, 0, false, 0, 0, null, null, composer, 200064, 6, 130000);
                    Spacers.spacer(composer, UiCalls.width(modifierRoot, mediumSpacing));
                }
                composer.endReplaceGroup();
                // The toggle is a 24 circle with a faint accent background, clipped to a circle so
                // its touch area is round.
                Modifier toggleModifier = ModifierOps.clip(UiCalls.background(
                        UiCalls.size(modifierRoot, 24),
                        ColorOps.withAlpha(0.06F, ThemeAccess.colors(composer).accentColor()), CornerShapes.circle()),
                        CornerShapes.circle());
                composer.startReplaceGroup(-1911468059);
                // The toggle callback captures the current expanded flag, so it is rebuilt
                // whenever that flag flips or the group instance changes.
                boolean toggleChanged = composer.changed(expanded) | composer.changedInstance(group);
                Object toggleCallback = composer.rememberedValue();
                if (toggleChanged || toggleCallback == empty) {
                    toggleCallback = new ExpandToggle(expanded, group, expandedState, 1);
                    composer.updateRememberedValue(toggleCallback);
                }
                Function0 onToggle = (Function0) toggleCallback;
                composer.endReplaceGroup();
                Modifier toggleClickable = UiCalls.clickable(toggleModifier, false, null, onToggle,
                        15);
                MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
                int boxHash = Long.hashCode(CompositionKeys.currentHash(composer));
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ModifierOps.materialize(composer, toggleClickable);
                Function0 boxFactory = NodeSetters.factory();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxFactory);
                } else {
                    composer.useNode();
                }
                Function2 boxHashSetter = ComposeSupport.boxHashSetter(composer, boxPolicy, composer, boxLocals);
                if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), boxHash)) {
                    CompositeHashes.apply(boxHash, composer, boxHash, boxHashSetter);
                }
                Updaters.set(composer, NodeSetters.modifierSetter(), boxMaterialized);
                IconViews.icon(expanded ? ArrowIcons.collapseIcon() : InputViews.expandIcon(), null,
                        UiCalls.size(modifierRoot, largeSpacing),
                        ThemeAccess.colors(composer).contentColor(), composer, 432, 0);
                // These close the toggle box and then the group row node.
                composer.endNode();
                composer.endNode();
                composer.startReplaceGroup(1417193783);
                // When expanded, every id is resolved through the model list and then KnownModels,
                // and only hits are kept in id order. If none resolve, a selected group with an
                // active id shows the list made from the active-model search; otherwise the list
                // is empty.
                if (expanded) {
                    Iterable linkedIds = group.modelIds();
                    ArrayList resolved = new ArrayList<>();
                    List shown = resolved;
                    for (String modelId : (Iterable<String>) linkedIds) {
                        Iterator modelIterator = modelState.models().iterator();
                        Object candidate;
                        do {
                            if (!modelIterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = modelIterator.next();
                        } while (!CoreChecks.areEqual(((ModelEntry) candidate).modelId(), modelId));
                        ModelEntry resolvedEntry = (ModelEntry) candidate;
                        if (resolvedEntry == null) {
                            resolvedEntry = KnownModels.find(modelId);
                        }
                        if (resolvedEntry != null) {
                            resolved.add(resolvedEntry);
                        }
                    }
                    if (resolved.isEmpty()) {
                        if (selected && activeModelId != null) {
                            Iterator modelIterator = modelState.models().iterator();
                            Object candidate;
                            do {
                                if (!modelIterator.hasNext()) {
                                    candidate = null;
                                    break;
                                }
                                candidate = modelIterator.next();
                            } while (!CoreChecks.areEqual(((ModelEntry) candidate).modelId(), activeModelId));
                            shown = candidate != null ? CollectionUtils.listOf(candidate) : NoItems.instance;
                        } else {
                            shown = NoItems.instance;
                        }
                    }
                    composer.startReplaceGroup(-1554928074);
                    // An empty list draws an indented hint line instead of any entries.
                    if (shown.isEmpty()) {
                        String noModels = UiResources.stringResource(R.string.model_picker_no_linked_models, composer);
                        TextStyle secondaryStyle = ((Typography) composer.consume(TypeLocals.localTypeScale))
                                .secondaryStyle();
                        long hintColor = ColorOps.withAlpha(0.5F,
                                ((AppColors) composer.consume(ColorLocal.localColors)).contentColor());
                        Texts.text(noModels, UiCalls.padding(modifierRoot, 48, 4, 0.0F,
                                mediumSpacing, 4), hintColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, secondaryStyle, composer, 48, 0, 65528);
                    }
                    composer.endReplaceGroup();
                    Iterator entryIterator = shown.iterator();
                    int entryIndex = 0;
                    // Entries are numbered so that a divider is drawn before every entry except
                    // the first. The index overflow guard mirrors the one in the outer loop.
                    while (entryIterator.hasNext()) {
                        Object nextEntry = entryIterator.next();
                        int nextEntryIndex = entryIndex + 1;
                        if (entryIndex < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        ModelEntry entry = (ModelEntry) nextEntry;
                        composer.startReplaceGroup(-1554871809);
                        if (entryIndex > 0) {
                            Dividers.divider(UiCalls.padding(modifierRoot, 72, 0.0F,
                                    largeSpacing, 0.0F, 10), (float) 0.5, ColorOps.withAlpha(0.35F,
                                    ((AppColors) composer.consume(ColorLocal.localColors)).dividerColor()), composer,
                                    54, 0);
                        }
                        composer.endReplaceGroup();
                        // An entry is marked active when its modelId equals the active model id; a
                        // null active id marks no entry.
                        boolean active = CoreChecks.areEqual(activeModelId, entry.modelId());
                        // The provider is the first item in modelState.providers whose id equals
                        // the entry's providerId. When none matches it stays null, which hides the
                        // provider label and passes a null type to providerColor.
                        Iterator providerIterator = modelState.providers.iterator();
                        Object providerCandidate;
                        do {
                            if (!providerIterator.hasNext()) {
                                providerCandidate = null;
                                break;
                            }
                            providerCandidate = providerIterator.next();
                        } while (!CoreChecks.areEqual(((ProviderEntry) providerCandidate).id, entry.providerId));
                        ProviderEntry provider = (ProviderEntry) providerCandidate;
                        Modifier entryWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierRoot, 1.0F);
                        composer.startReplaceGroup(-1911315104);
                        Function2 onSelectModel = (Function2) this.pendingValue;
                        // The entry callback pairs the group with the entry for the select
                        // function. It is rebuilt when the function, group or entry instance
                        // changes.
                        boolean entryChanged = composer.changed(onSelectModel) | composer.changedInstance(group)
                                | composer.changedInstance(entry);
                        Object entryCallback = composer.rememberedValue();
                        if (entryChanged || entryCallback == empty) {
                            entryCallback = new PairCallback(onSelectModel, group, entry, 8);
                            composer.updateRememberedValue(entryCallback);
                        }
                        Function0 onEntryClick = (Function0) entryCallback;
                        composer.endReplaceGroup();
                        Modifier entryModifier = UiCalls.padding(
                                UiCalls.clickable(entryWidth, false, null, onEntryClick, 15), 48,
                                mediumSpacing, largeSpacing, mediumSpacing);
                        Arrangement.Horizontal entryArrangement = Arrangements.start;
                        MeasurePolicy entryPolicy = RowLayouts.measurePolicy(entryArrangement, centerVertically,
                                composer, 48);
                        int entryHash = Long.hashCode(CompositionKeys.currentHash(composer));
                        CompositionLocalMap entryLocals = composer.getCurrentCompositionLocalMap();
                        Modifier entryMaterialized = ModifierOps.materialize(composer, entryModifier);
                        Function0 entryFactory = ComposeSupport.nodeFactory(UiNodes.companion, composer);
                        if (composer.getInserting()) {
                            composer.createNode(entryFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 entryHashSetter = ComposeSupport.rowHashSetter(composer, entryPolicy, composer,
                                entryLocals);
                        if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), entryHash)) {
                            CompositeHashes.apply(entryHash, composer, entryHash, entryHashSetter);
                        }
                        Updaters.set(composer, NodeSetters.modifierSetter(), entryMaterialized);
                        IconGraphic entryIcon = active ? UiHelpers.checkedIcon() : UiResources.uncheckedIcon();
                        composer.startReplaceGroup(621958507);
                        // Active entries use the checked icon with a fixed tint; inactive ones use
                        // the unchecked icon at 0.2 alpha of the content color.
                        long entryTint = active ? CoreChecks.colorFromArgb(4280182517L) : ColorOps.withAlpha(0.2F,
                                ((AppColors) composer.consume(ColorLocal.localColors)).contentColor());
                        composer.endReplaceGroup();
                        IconViews.icon(entryIcon, null, UiCalls.size(modifierRoot, 17),
                                entryTint, composer, 432, 0);
                        Spacers.spacer(composer, UiCalls.width(modifierRoot, gap));
                        // A small circle colored by provider type sits between the icon and the
                        // text. It falls back to providerColor(null) when no provider was found.
                        Boxes.box(UiCalls.background(
                                UiCalls.size(modifierRoot, smallSpacing),
                                UiHelpers.providerColor(provider != null ? provider.type() : null),
                                CornerShapes.circle()), composer, 0);
                        Spacers.spacer(composer, UiCalls.width(modifierRoot, mediumSpacing));
                        if (!(weight > 0.0)) {
                            Requirements.fail("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement entryWeight = new LayoutWeightElement(
                                Ranges.coerceAtMost(1.0F, Float.MAX_VALUE), true);
                        MeasurePolicy entryTextPolicy = ColumnLayouts.measurePolicy(Arrangements.top,
                                startAlignment, composer, 0);
                        int entryTextHash = Long.hashCode(CompositionKeys.currentHash(composer));
                        CompositionLocalMap entryTextLocals = composer.getCurrentCompositionLocalMap();
                        Modifier entryTextMaterialized = ModifierOps.materialize(composer, entryWeight);
                        Function0 entryTextFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(entryTextFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 entryTextHashSetter = ComposeSupport.columnHashSetter(composer, entryTextPolicy,
                                composer, entryTextLocals);
                        if (composer.getInserting()
                                || !CoreChecks.areEqual(composer.rememberedValue(), entryTextHash)) {
                            CompositeHashes.apply(entryTextHash, composer, entryTextHash, entryTextHashSetter);
                        }
                        Updaters.set(composer, NodeSetters.modifierSetter(), entryTextMaterialized);
                        String modelTitle = entry.details().title();
                        CompositionLocal localTypeScale = TypeLocals.localTypeScale;
                        Texts.text(modelTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, ((Typography) composer.consume(localTypeScale)).primaryStyle(), composer, 0, 0,
                                65534);
                        MeasurePolicy detailPolicy = RowLayouts.measurePolicy(entryArrangement, Alignments.top,
                                composer, 0);
                        int detailHash = Long.hashCode(CompositionKeys.currentHash(composer));
                        CompositionLocalMap detailLocals = composer.getCurrentCompositionLocalMap();
                        Modifier detailMaterialized = ModifierOps.materialize(composer, modifierRoot);
                        Function0 detailFactory = NodeSetters.factory();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(detailFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 detailHashSetter = ComposeSupport.rowHashSetter(composer, detailPolicy, composer,
                                detailLocals);
                        if (composer.getInserting() || !CoreChecks.areEqual(composer.rememberedValue(), detailHash)) {
                            CompositeHashes.apply(detailHash, composer, detailHash, detailHashSetter);
                        }
                        Updaters.set(composer, NodeSetters.modifierSetter(), detailMaterialized);
                        composer.startReplaceGroup(-1409296879);
                        // An empty provider label falls back to the provider type's display name.
                        // The label is followed by a dot separator, and both are drawn only when a
                        // provider exists.
                        if (provider != null) {
                            String providerLabel = provider.label;
                            if (providerLabel.length() == 0) {
                                providerLabel = provider.type().displayName;
                            }
                            TextStyle providerStyle = ((Typography) composer.consume(localTypeScale)).captionStyle();
                            FontWeight providerSemiBold = FontWeight.Companion.getSemiBold();
                            FontWeight providerWeight = UiDefaults.mediumWeight();
                            CompositionLocal colorsKey = ColorLocal.localColors;
                            Texts.text(providerLabel, null,
                                    ColorOps.withAlpha(0.7F, ((AppColors) composer.consume(colorsKey)).contentColor()),
                                    0L, null, providerWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    providerStyle, composer, 196608, 0, 65498);
                            TextStyle separatorStyle = ((Typography) composer.consume(localTypeScale)).captionStyle();
                            Texts.text(" \u00b7 ", null,
                                    ColorOps.withAlpha(0.4F, ((AppColors) composer.consume(colorsKey)).contentColor()),
                                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, separatorStyle,
                                    composer, 6, 0, 65530);
                        }
                        composer.endReplaceGroup();
                        String modelSubtitle = entry.details().subtitle();
                        TextStyle subtitleStyle = ((Typography) composer.consume(localTypeScale)).captionStyle();
                        Texts.text(modelSubtitle, null, ColorOps.withAlpha(0.4F,
                                ((AppColors) composer.consume(ColorLocal.localColors)).contentColor()), 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0,
                                65530);
                        // These close the detail row and the entry text column, which leaves the
                        // active badge in the entry row.
                        composer.endNode();
                        composer.endNode();
                        composer.startReplaceGroup(622050413);
                        if (active) {
                            String activeBadge = UiResources.stringResource(R.string.model_picker_active_badge,
                                    composer);
                            long badgeTextSize = TextUnits.sp(9);
                            long badgeLineHeight = TextUnits.sp(11);
                            FontWeight activeSemiBold = FontWeight.Companion.getSemiBold();
                            FontWeight badgeWeight = UiDefaults.mediumWeight();
                            long activeColor = CoreChecks.colorFromArgb(4282425387L);
                            Texts.text(activeBadge,
                                    UiCalls.padding(UiCalls.background(
                                    modifierRoot, ColorOps.withAlpha(0.1F, CoreChecks.colorFromArgb(4282425387L)),
                                    CornerShapes.pill()), badgeHorizontal, badgeVertical), activeColor, badgeTextSize,
                                    null, badgeWeight, null, 0L, null, null, badgeLineHeight, 0, false, 0, 0, null,
                                    null, composer, 200064, 6, 130000);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(622087311);
                        // One ModelEffect is cached per entry and bound to the shared urlValue
                        // state. It is rebuilt only when the entry instance changes, and it is
                        // handed to sideEffect on every pass.
                        boolean effectChanged = composer.changedInstance(entry);
                        Object effectCallback = composer.rememberedValue();
                        if (effectChanged || effectCallback == empty) {
                            effectCallback = new ModelEffect(entry, this.urlValue, 0);
                            composer.updateRememberedValue(effectCallback);
                        }
                        Function0 onEffect = (Function0) effectCallback;
                        composer.endReplaceGroup();
                        UiHelpers.sideEffect(onEffect, composer, 0);
                        // This closes the entry row node before moving to the next entry.
                        composer.endNode();
                        entryIndex = nextEntryIndex;
                    }
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(1417460360);
                // A divider indented by 48 follows every group except the last, so N groups get N
                // minus 1 dividers.
                if (index < groups.size() - 1) {
                    Dividers.divider(UiCalls.padding(modifierRoot, 48, 0.0F, largeSpacing,
                            0.0F, 10), (float) 0.5, ColorOps.withAlpha(0.35F,
                            ((AppColors) composer.consume(ColorLocal.localColors)).dividerColor()), composer, 54, 0);
                }
                composer.endReplaceGroup();
                index = nextIndex;
            }
            // This closes the replace group around the group loop and then the card column node
            // opened at the top.
            composer.endReplaceGroup();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
