/*
 * Column-scoped composable content lambda whose behaviour is fixed by the constructor that built
 * it. Variant 0 renders a connector's authentication section, variant 1 the body of a skill-import
 * bottom sheet, and variant 2 the sections of a settings scaffold. All three constructors store
 * their arguments into the same loosely typed fields, so what each field holds depends on the
 * variant and invoke casts it accordingly. Each branch skips itself when Compose reports nothing
 * changed. Otherwise it emits layout nodes through the start, set and end node sequence and
 * remembers action objects so they survive recomposition.
 */
package app.core;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;

/**
 * Field meanings differ per variant; read the constructor that sets variant before changing any
 * cast in invoke.
 */
public final class SettingsLambda3 implements TripleFunction {
    /**
     * Set to 0, 1 or 2 by the three constructors; invoke sends any value other than 0 and 1 to the
     * default branch, which is the variant 2 layout.
     */
    public final int variant;
    /**
     * ConnectorEntity in variant 0; ManagedActivityResultLauncher in variants 1 and 2.
     */
    public final Object subject;
    /**
     * ConnectorRepository in variant 0, the selected-tab MutableIntState in variant 1, and a
     * MutableState passed to the personality section in variant 2.
     */
    public final Object source;
    /**
     * CoroutineScope in variants 0 and 1; a read-only State in variant 2.
     */
    public final Object scope;
    /**
     * In variant 1 this holds the import error message, and a non-null value marks the input
     * fields as erroneous.
     */
    public final MutableState messageState;
    /**
     * Variant 1 keeps the URL text here.
     */
    public final MutableState inputState;
    /**
     * Variant 0 keeps the CredentialState status here; variant 1 keeps the pasted text.
     */
    public final MutableState valueState;
    /**
     * Thunk callback in variants 0 and 1 (the cancel action in variant 1); a MutableState in
     * variant 2.
     */
    public final Object action;
    /**
     * Variant 0 keeps the typed token string here; variant 1 keeps the loading flag.
     */
    public final MutableState flagState;
    /**
     * A MutableState of the saving flag in variant 0, an Android Context in variant 1, and a
     * MutableState in variant 2.
     */
    public final Object context;
    /**
     * A MutableState of the save result string in variant 0, an EventBus in variant 1, and a
     * MutableState in variant 2.
     */
    public final Object extra;

    /**
     * Builds the variant 0 connector authentication content; the MutableState parameters named
     * context and extra carry the saving flag and the save result.
     */
    public SettingsLambda3(ConnectorRepository source, CoroutineScope scope, Thunk action, MutableState messageState, MutableState inputState, MutableState valueState, MutableState flagState, MutableState context, MutableState extra, ConnectorEntity subject) {
        this.variant = 0;
        this.subject = subject;
        this.source = source;
        this.scope = scope;
        this.messageState = messageState;
        this.inputState = inputState;
        this.valueState = valueState;
        this.action = action;
        this.flagState = flagState;
        this.context = context;
        this.extra = extra;
    }

    @Override // app.core.TripleFunction
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // Each case casts the untyped arguments to the receiver scope, the Composer and the
        // changed bit mask.
        switch (this.variant) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) flagsArg).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsSection");
                // The group is skipped only when bit 4 is set, the force bit 0 is clear and the
                // composer allows skipping; for example, flags 16 skip, while 17 or 0 render.
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    // Full-width column padded by 14, with children spaced 8 apart and aligned to
                    // the start.
                    Modifier columnModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 14);
                    MeasurePolicy columnPolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.spacedBy(8), LayoutTokens.startAlignment, composer, 6);
                    // Compose's positional key hash for this node, written to the node only when
                    // it differs from the remembered one.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, columnModifier);
                    ComposeHelpers.companion.getClass();
                    Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
                    // Node emission must follow this order: start the reusable node, create it on
                    // first insertion or reuse the existing one otherwise, apply the setters, and
                    // later close it with endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocals = ComposeNodeSetters.setCompositionLocals;
                    ComposeUpdater.set(composer, setLocals, locals);
                    Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                    // Writing the key hash only when inserting or when it changed avoids rewriting
                    // an identical value on every recomposition.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeNodeSetters.setModifier;
                    ComposeUpdater.set(composer, setModifier, materializedModifier);
                    ConnectorEntity connectorEntity = (ConnectorEntity) this.subject;
                    // Auth mode is compared as an exact string: "oauth" takes the first branch,
                    // "none" the second, and every other value the token-entry branch.
                    boolean isOAuth = AppUtilsKt2.objectsEqual(connectorEntity.getAuthMode(), "oauth");
                    // Sentinel compared with rememberedValue() below to tell an empty remember
                    // slot from a stored object.
                    Object emptyValue = ThemeDefaults2.defaultSpacing;
                    MutableState inputState = this.inputState;
                    ConnectorRepository connectorRepository = (ConnectorRepository) this.source;
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    MutableState messageState = this.messageState;
                    MutableState statusState = this.valueState;
                    Thunk onChanged = (Thunk) this.action;
                    if (isOAuth) {
                        // Each auth-mode branch sits in its own replace group with a distinct key,
                        // so switching modes discards the previous branch's remembered objects
                        // instead of reusing them.
                        composer.startReplaceGroup(-1688613966);
                        CredentialState status = (CredentialState) statusState.getValue();
                        composer.startReplaceGroup(-1855578771);
                        // Non-short-circuit | makes every changed call run and record its argument
                        // in the slot table; with || the later slots would be skipped and fall out
                        // of step on the next pass.
                        boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changed(messageState) | composer.changedInstance(connectorRepository) | composer.changed(connectorEntity) | composer.changed(inputState) | composer.changed(statusState) | composer.changed(onChanged);
                        Object remembered = composer.rememberedValue();
                        // The OAuth action is rebuilt when any captured input changed or when
                        // nothing has been remembered yet.
                        if (inputsChanged || remembered == emptyValue) {
                            remembered = new ConnectorOAuthAction(coroutineScope, onChanged, connectorRepository, connectorEntity, messageState, inputState, statusState);
                            composer.updateRememberedValue(remembered);
                        }
                        Thunk onAuthorize = (Thunk) remembered;
                        composer.endReplaceGroup();
                        // The status passed here was read from statusState during composition, so
                        // a status change recomposes this section.
                        ConnectorUi.OAuthSection(connectorRepository, connectorEntity, status, coroutineScope, onAuthorize, composer, 0);
                        composer.endReplaceGroup();
                    } else if (AppUtilsKt2.objectsEqual(connectorEntity.getAuthMode(), "none")) {
                        composer.startReplaceGroup(-1688116044);
                        // With no authentication there is nothing to edit; only an informational
                        // text in the secondary colour is shown.
                        String noneText = AppUiHelpers.stringResource(R.string.connectors_auth_none_current, composer);
                        TextStyle bodyStyle = ((Typography) composer.consume(LocalTypography.local)).bodyStyle;
                        com.priviren.app.compose.UiText.Text(noneText, null, ((ColorScheme) composer.consume(LocalColorScheme.local)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                        composer.endReplaceGroup();
                    } else {
                        Object[] formatArgs = new Object[1];
                        composer.startReplaceGroup(-1687769092);
                        // The single format argument is the label for the current credential
                        // status, which fills the "current auth" string.
                        formatArgs[0] = ConnectorUi.statusLabel((CredentialState) statusState.getValue(), composer);
                        String currentText = AppUiHelpers.stringResourceWithArgs(R.string.connectors_auth_current, formatArgs, composer);
                        ProvidableCompositionLocal typographyLocal = LocalTypography.local;
                        TextStyle bodyStyle = ((Typography) composer.consume(typographyLocal)).bodyStyle;
                        ProvidableCompositionLocal colorsLocal = LocalColorScheme.local;
                        com.priviren.app.compose.UiText.Text(currentText, null, ((ColorScheme) composer.consume(colorsLocal)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                        MutableState tokenState = this.flagState;
                        String token = (String) tokenState.getValue();
                        Modifier fieldModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                        composer.startReplaceGroup(-1855547242);
                        // Remembered once with no change checks, because the setter captures only
                        // tokenState.
                        Object rememberedSetter = composer.rememberedValue();
                        if (rememberedSetter == emptyValue) {
                            rememberedSetter = new StateSetter(tokenState, 20);
                            composer.updateRememberedValue(rememberedSetter);
                        }
                        UnaryFunction onTokenChange = (UnaryFunction) rememberedSetter;
                        composer.endReplaceGroup();
                        TextInputs.textInput(token, onTokenChange, fieldModifier, false, false, null, PresetTable.tokenFieldLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                        Alignment.Vertical rowAlignment = LayoutTokens.centerVertically;
                        // A row with start arrangement and vertical centring holds the save button
                        // and the result text.
                        MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.start, rowAlignment, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                        // This row node is nested inside the column node opened above.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        ComposeUpdater.set(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposerUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        ComposeUpdater.set(composer, setModifier, rowModifier);
                        composer.startReplaceGroup(321532938);
                        // Same change-tracking rule as the OAuth branch: the save action is
                        // rebuilt only when one of these seven inputs changes or the slot is
                        // empty.
                        boolean saveInputsChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(connectorRepository) | composer.changed(connectorEntity) | composer.changed(messageState) | composer.changed(inputState) | composer.changed(statusState) | composer.changed(onChanged);
                        Object rememberedSave = composer.rememberedValue();
                        MutableState savingState = (MutableState) this.context;
                        MutableState resultState = (MutableState) this.extra;
                        if (saveInputsChanged || rememberedSave == emptyValue) {
                            // The save action receives the saving, token and result states so it
                            // can update all three while it runs.
                            rememberedSave = new SaveAuthAction(connectorRepository, coroutineScope, onChanged, savingState, tokenState, resultState, messageState, inputState, statusState, connectorEntity);
                            composer.updateRememberedValue(rememberedSave);
                        }
                        Thunk onSave = (Thunk) rememberedSave;
                        composer.endReplaceGroup();
                        // The save button is enabled only while savingState is false and isBlank
                        // reports the token as not blank; for example, the token "  " disables it.
                        ComposeUtils.showOptionsMenu(onSave, null, !(Boolean) savingState.getValue() && !StringUtils.isBlank((String) tokenState.getValue()), null, null, null, null, null, null, PresetTable.saveButtonContent, composer, 805306368, 506);
                        String result = (String) resultState.getValue();
                        composer.startReplaceGroup(321569091);
                        // A null result means no save outcome is shown yet; "saved" picks the
                        // success text in the primary colour, and any other string picks the
                        // failure text in the error colour.
                        if (result != null) {
                            // A width-10 spacer separates the result text from the save button.
                            SettingsWidgets.spacer(composer, UiCalls.width(emptyModifier, 10));
                            String resultText = result.equals("saved")
                                    ? BackupUtils.writeChain(composer, -1266823726, R.string.connectors_auth_saved, composer, false)
                                    : BackupUtils.writeChain(composer, -1266708623, R.string.connectors_auth_failed, composer, false);
                            TextStyle resultStyle = ((Typography) composer.consume(typographyLocal)).bodyStyle;
                            long resultColor;
                            // The colour choice repeats the same "saved" comparison used for the
                            // text, so the text and its colour always agree.
                            if (result.equals("saved")) {
                                composer.startReplaceGroup(-1266466017);
                                resultColor = ColorRoles.primary((ColorScheme) composer.consume(colorsLocal));
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-1266363903);
                                resultColor = ColorRoles.error((ColorScheme) composer.consume(colorsLocal));
                                composer.endReplaceGroup();
                            }
                            com.priviren.app.compose.UiText.Text(resultText, null, resultColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, resultStyle, composer, 0, 0, 65530);
                        }
                        BackupUtils.writeFlags(composer, false, true, false);
                    }
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) flagsArg).intValue();
                // Variant 1 body of the skill-import bottom sheet.
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$ModalBottomSheet");
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion emptyModifier = Modifier.Companion;
                    Modifier columnModifier = UiCalls.padding(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16, 8), 0.0f, 0.0f, 0.0f, 32, 7);
                    // Column children are spaced 12 apart, aligned to the start.
                    MeasurePolicy columnPolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.spacedBy(12), LayoutTokens.startAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposeUtils.rememberModifierScoped(composer, columnModifier);
                    ComposeHelpers.companion.getClass();
                    Function0 nodeFactory = ComposeNodeSetters.nodeFactory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy;
                    ComposeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    Function2 setLocals = ComposeNodeSetters.setCompositionLocals;
                    ComposeUpdater.set(composer, setLocals, locals);
                    Function2 setKeyHash = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeNodeSetters.setModifier;
                    ComposeUpdater.set(composer, setModifier, materializedModifier);
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.stringResource(R.string.skill_import_modal_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).titleStyle, composer, 0, 0, 65534);
                    MutableIntState tabState = (MutableIntState) this.source;
                    int selectedTab = tabState.getIntValue();
                    MutableState errorState = this.messageState;
                    // The tab row reads the selected index from tabState, and its tab content
                    // receives tabState and the error state.
                    TabRows.tabRow(selectedTab, null, 0L, 0L, null, null, CardColors.composableLambda(-771785161, new ImportTabsContent(tabState, 1, errorState), composer), composer, 1572864, 62);
                    // Tab 0 shows URL entry, tab 1 paste entry and tab 2 the file chooser; any
                    // other value emits an empty replace group.
                    int mode = tabState.getIntValue();
                    Object emptyValue = ThemeDefaults2.defaultSpacing;
                    MutableState urlState = this.inputState;
                    MutableState pasteState = this.valueState;
                    if (mode != 0) {
                        if (mode != 1) {
                            if (mode != 2) {
                                // The empty group keeps a slot-table group for unknown tab values,
                                // matching the structure of the other branches.
                                composer.startReplaceGroup(1436695728);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(1436165783);
                                String fileInstruction = AppUiHelpers.stringResource(R.string.skill_import_file_instruction, composer);
                                TextStyle bodyStyle = AppHelpers2.getLocalAppStyle(composer).bodyStyle;
                                com.priviren.app.compose.UiText.Text(fileInstruction, null, AppHelpers2.getColors(composer).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                                composer.startReplaceGroup(-1477682160);
                                // In this variant subject is the activity-result launcher; the
                                // file-chooser action is rebuilt whenever that launcher instance
                                // changes.
                                ManagedActivityResultLauncher contextState = (ManagedActivityResultLauncher) this.subject;
                                boolean contextChanged = composer.changedInstance(contextState);
                                Object remembered = composer.rememberedValue();
                                if (contextChanged || remembered == emptyValue) {
                                    remembered = new FileChooserAction(contextState, 5);
                                    composer.updateRememberedValue(remembered);
                                }
                                Thunk onChooseFile = (Thunk) remembered;
                                composer.endReplaceGroup();
                                Buttons.textButton(onChooseFile, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), false, null, null, null, null, null, null, AnimationKeys.chooseFileLabel, composer, 805306416, 508);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(1435361395);
                            String pasteInstruction = AppUiHelpers.stringResource(R.string.skill_import_paste_instruction, composer);
                            TextStyle bodyStyle = AppHelpers2.getLocalAppStyle(composer).bodyStyle;
                            com.priviren.app.compose.UiText.Text(pasteInstruction, null, AppHelpers2.getColors(composer).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, 6));
                            String pastedText = (String) pasteState.getValue();
                            Modifier fieldModifier = UiCalls.height(emptyModifier, 200);
                            // The pasted text is shown in the body style merged with a monospace
                            // font family inside a field of height 200.
                            TextStyle monospaceStyle = TextStyle.merge(AppHelpers2.getLocalAppStyle(composer).bodyStyle, 0L, 0L, null, FontFamilies.monospace, 0L, 0, 0L, null, null, 16777183);
                            // The field is flagged as erroneous whenever an error message is
                            // present.
                            boolean hasError = (String) errorState.getValue() != null;
                            composer.startReplaceGroup(-1477705095);
                            Object remembered = composer.rememberedValue();
                            // Remembered once with no change checks; it captures only the paste
                            // and error states.
                            if (remembered == emptyValue) {
                                remembered = new PairStateSetter(18, pasteState, errorState);
                                composer.updateRememberedValue(remembered);
                            }
                            UnaryFunction onPasteChange = (UnaryFunction) remembered;
                            composer.endReplaceGroup();
                            AppHelpers3.inputField(pastedText, onPasteChange, fieldModifier, null, hasError, false, false, false, 0, null, null, null, null, monospaceStyle, null, composer, 197040, 0, 24520);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(1434637359);
                        String urlInstruction = AppUiHelpers.stringResource(R.string.skill_import_url_instruction, composer);
                        TextStyle bodyStyle = AppHelpers2.getLocalAppStyle(composer).bodyStyle;
                        com.priviren.app.compose.UiText.Text(urlInstruction, null, AppHelpers2.getColors(composer).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                        SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, 6));
                        String url = (String) urlState.getValue();
                        String placeholder = AppUiHelpers.stringResource(R.string.skill_import_url_placeholder, composer);
                        boolean hasError = (String) errorState.getValue() != null;
                        composer.startReplaceGroup(-1477728588);
                        Object remembered = composer.rememberedValue();
                        if (remembered == emptyValue) {
                            // Like the paste setter, this is remembered once and captures only the
                            // URL and error states.
                            remembered = new PairStateSetter(17, urlState, errorState);
                            composer.updateRememberedValue(remembered);
                        }
                        UnaryFunction onUrlChange = (UnaryFunction) remembered;
                        composer.endReplaceGroup();
                        AppHelpers3.inputField(url, onUrlChange, null, placeholder, hasError, true, false, false, 0, null, null, null, null, null, null, composer, 196656, 0, 32708);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(-1477675025);
                    // The error message appears below the active tab's input whenever one is set,
                    // whatever the tab.
                    if ((String) errorState.getValue() != null) {
                        String errorText = (String) errorState.getValue();
                        // The value is read a second time, so it is checked for null again before
                        // use.
                        AppUtilsKt2.checkNotNullValue(errorText);
                        com.priviren.app.compose.UiText.Text(errorText, null, AppHelpers2.getColors(composer).error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.getLocalAppStyle(composer).bodyStyle, composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1477667193);
                    // The Cancel and Import row appears only for tabs 0 and 1; the file tab and
                    // any higher value rely on the choose-file button alone.
                    if (tabState.getIntValue() < 2) {
                        Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                        // Buttons are pushed to the end of the full-width row.
                        MeasurePolicy rowPolicy = RememberHelper.rememberCachedValue(AlignmentValues.end, LayoutTokens.topAlignment, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier materializedRowModifier = ComposeUtils.rememberModifierScoped(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        ComposeUpdater.set(composer, setLocals, rowLocals);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposerUtils.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        ComposeUpdater.set(composer, setModifier, materializedRowModifier);
                        Thunk onCancel = (Thunk) this.action;
                        Buttons.textButton(onCancel, null, false, null, null, null, null, null, null, AnimationKeys.cancelLabel, composer, 805306368, 510);
                        composer.startReplaceGroup(1211064500);
                        Context context = (Context) this.context;
                        boolean contextChanged = composer.changedInstance(context);
                        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                        // The import task is rebuilt only when the context, scope, event bus or
                        // cancel callback changes; the state objects it captures are not part of
                        // the check.
                        boolean scopeChanged = contextChanged | composer.changedInstance(coroutineScope);
                        EventBus eventBus = (EventBus) this.extra;
                        boolean importInputsChanged = scopeChanged | composer.changedInstance(eventBus) | composer.changed(onCancel);
                        Object rememberedImport = composer.rememberedValue();
                        MutableState loadingState = this.flagState;
                        if (importInputsChanged || rememberedImport == emptyValue) {
                            // The import task receives every state it reads or writes: tab, URL,
                            // error, loading and pasted text.
                            rememberedImport = new ImportTask(context, coroutineScope, eventBus, onCancel, tabState, urlState, errorState, loadingState, pasteState);
                            composer.updateRememberedValue(rememberedImport);
                        }
                        Thunk onImport = (Thunk) rememberedImport;
                        composer.endReplaceGroup();
                        int currentTab = tabState.getIntValue();
                        // Import is enabled on tab 0 when the URL is not blank and loading is
                        // false, on tab 1 when the pasted text is not blank, and on any other tab
                        // never; for example, tab 1 with pasted text "x" is enabled.
                        Buttons.textButton(onImport, null,
                                currentTab != 0 ? currentTab == 1 && !StringUtils.isBlank((String) pasteState.getValue())
                                : !StringUtils.isBlank((String) urlState.getValue()) && !((Boolean) loadingState.getValue()).booleanValue(),
                                null, null, null, null, null, null, CardColors.composableLambda(-2078821344, new SettingsComposables(loadingState, 4), composer), composer, 805306368, 506);
                        // Closes the row node; the next endNode closes the column.
                        composer.endNode();
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) flagsArg).intValue();
                // Default branch, used for variant 2: the settings scaffold made of four sections.
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsScaffold");
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String previewTitle = AppUiHelpers.stringResource(R.string.soul_section_preview, composer);
                    MutableState inputState = this.inputState;
                    MutableState flagState = this.flagState;
                    MutableState contextValueState = (MutableState) this.context;
                    ManagedActivityResultLauncher subjectState = (ManagedActivityResultLauncher) this.subject;
                    MutableState messageState = this.messageState;
                    MutableState valueState = this.valueState;
                    // The preview section's content gets the launcher and five of the stored
                    // states.
                    SettingsWidgets.section(previewTitle, null, null, null, CardColors.composableLambda(-953571921, new StateGroupContent(subjectState, messageState, inputState, valueState, flagState, contextValueState, 11), composer), composer, 24576, 14);
                    String identityTitle = AppUiHelpers.stringResource(R.string.soul_section_identity, composer);
                    MutableState extraState = (MutableState) this.extra;
                    // The identity section shares flagState and the context state with the preview
                    // section, so edits in one are seen by the other.
                    SettingsWidgets.section(identityTitle, null, null, null, CardColors.composableLambda(-63724442, new StateTrioContent(flagState, contextValueState, extraState, 2), composer), composer, 24576, 14);
                    String personalityTitle = AppUiHelpers.stringResource(R.string.soul_section_personality, composer);
                    // The personality footer string is formatted with the two integer arguments
                    // 10000 and 6250.
                    String personalityFooter = AppUiHelpers.stringResourceWithArgs(R.string.soul_personality_footer, new Object[]{10000, 6250}, composer);
                    MutableState sourceState = (MutableState) this.source;
                    State stateValue = (State) this.scope;
                    SettingsWidgets.section(personalityTitle, personalityFooter, null, null, CardColors.composableLambda(638210151, new StatePairContent(sourceState, stateValue, 22), composer), composer, 24576, 12);
                    MutableState actionState = (MutableState) this.action;
                    // The last section has no title or footer and only renders content driven by
                    // the action state.
                    SettingsWidgets.section(null, null, null, null, CardColors.composableLambda(1340144744, new SettingsComposables(actionState, 5), composer), composer, 24576, 15);
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 2, the settings scaffold; here context, extra, source and action are all
     * states rather than services.
     */
    public SettingsLambda3(ManagedActivityResultLauncher subject, MutableState messageState, MutableState inputState, MutableState valueState, MutableState flagState, MutableState context, MutableState extra, MutableState source, State scope, MutableState action) {
        this.variant = 2;
        this.subject = subject;
        this.messageState = messageState;
        this.inputState = inputState;
        this.valueState = valueState;
        this.flagState = flagState;
        this.context = context;
        this.extra = extra;
        this.source = source;
        this.scope = scope;
        this.action = action;
    }

    /**
     * Builds variant 1, the skill-import sheet; source is the selected-tab index and flagState is
     * the loading flag.
     */
    public SettingsLambda3(ManagedActivityResultLauncher subject, MutableIntState source, MutableState messageState, MutableState inputState, MutableState valueState, Thunk action, Context context, CoroutineScope scope, EventBus extra, MutableState flagState) {
        this.variant = 1;
        this.subject = subject;
        this.source = source;
        this.messageState = messageState;
        this.inputState = inputState;
        this.valueState = valueState;
        this.action = action;
        this.context = context;
        this.scope = scope;
        this.extra = extra;
        this.flagState = flagState;
    }
}
