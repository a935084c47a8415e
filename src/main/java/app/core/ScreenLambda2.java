/*
 * Supplies the composable body for three separate screens, chosen by the variant that each
 * constructor fixes: the add-to-home bottom sheet, the top bar pin action and the usage settings
 * scaffold. Each constructor fills the same twelve holders with different types, and invoke casts
 * them back per branch, so a holder's type only has meaning together with variant. Every branch
 * follows the same pattern: it checks the receiver, skips when the change flags and the composer
 * allow it, and otherwise emits UI. Callbacks are cached in remembered slots that are rebuilt only
 * when their keys change.
 */
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import com.priviren.app.compose.UiCalls;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasurePolicy;
import android.content.Context;
import android.net.Uri;

import com.priviren.app.AetherApp;
import com.priviren.app.R;

import java.io.File;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;

public final class ScreenLambda2 implements TripleFunction {
    /**
     * Set to 0, 1 or 2 by whichever constructor was used and never changed afterwards. invoke
     * switches on it.
     */
    public final int variant;
    public final Object state; // WebAppInfo, AetherApp or ProviderInstance
    public final Object content; // Thunk or MutableState
    public final Object pickerState; // ManagedActivityResultLauncher, MutableState or Thunk
    public final Object sessionToken; // String or MutableState
    public final Object navigator; // TaskScope or MutableState
    public final Object title; // String or MutableState
    public final Object context; // Context, MutableState or Dashboard
    /**
     * These five holders are read differently per branch. In variant 0, titleState holds the title
     * text, iconState the chosen icon and pinFailedState a Boolean. In variant 2, titleState holds
     * a BudgetState, labelState a UsageBreakdown, iconState a UsageDimension, and pinFailedState
     * and iconFileState hold Booleans for the quota card.
     */
    public final MutableState titleState;
    public final MutableState labelState;
    public final MutableState iconState;
    public final MutableState pinFailedState;
    public final MutableState iconFileState;

    // Variant 0: add-to-home bottom sheet content
    public ScreenLambda2(MutableState titleState, WebAppInfo state, MutableState labelState, MutableState iconState,
                          ManagedActivityResultLauncher pickerState, Context context, MutableState pinFailedState, Thunk content,
                          String sessionToken, CoroutineScope navigator, String title, MutableState iconFileState) {
        // Variant 0 must keep state as WebAppInfo, pickerState as ManagedActivityResultLauncher<Any?, Any?>, context as
        // Context, content as Thunk, and sessionToken, navigator and title as String, String-typed
        // TaskScope and String, because branch 0 casts them so.
        this.variant = 0;
        this.titleState = titleState;
        this.state = state;
        this.labelState = labelState;
        this.iconState = iconState;
        this.pickerState = pickerState;
        this.context = context;
        this.pinFailedState = pinFailedState;
        this.content = content;
        this.sessionToken = sessionToken;
        this.navigator = navigator;
        this.title = title;
        this.iconFileState = iconFileState;
    }

    // Variant 1: top app bar actions
    public ScreenLambda2(CoroutineScope navigator, AetherApp state, String sessionToken, MutableState titleState,
                          MutableState labelState, MutableState iconState, MutableState pinFailedState, String title,
                          MutableState iconFileState, MutableState pickerState, MutableState context, MutableState content) {
        // Variant 1 stores pickerState, context and content as MutableState<Any?>, and branch 1 casts
        // them back to MutableState<Any?>.
        this.variant = 1;
        this.navigator = navigator;
        this.state = state;
        this.sessionToken = sessionToken;
        this.titleState = titleState;
        this.labelState = labelState;
        this.iconState = iconState;
        this.pinFailedState = pinFailedState;
        this.title = title;
        this.iconFileState = iconFileState;
        this.pickerState = pickerState;
        this.context = context;
        this.content = content;
    }

    // Variant 2: usage settings scaffold content
    public ScreenLambda2(ProviderInstance state, Thunk content, Thunk pickerState, Dashboard context,
                          MutableState titleState, MutableState labelState, MutableState iconState,
                          MutableState pinFailedState, MutableState iconFileState, MutableState sessionToken,
                          MutableState title, MutableState navigator) {
        // Only the three constructors set variant, so the default branch of invoke only ever runs
        // for variant 2. Here every holder except state, content, pickerState and context is a
        // MutableState<Any?>.
        this.variant = 2;
        this.state = state;
        this.content = content;
        this.pickerState = pickerState;
        this.context = context;
        this.titleState = titleState;
        this.labelState = labelState;
        this.iconState = iconState;
        this.pinFailedState = pinFailedState;
        this.iconFileState = iconFileState;
        this.sessionToken = sessionToken;
        this.title = title;
        this.navigator = navigator;
    }

    /**
     * obj is the layout receiver, composerObj the Composer and compositionKeyObj the change flags
     * as a Number. The casts in each branch throw ClassCastException if other types are passed.
     */
    @Override
    public final Object invoke(Object obj, Object composerObj, Object compositionKeyObj) {
        switch (this.variant) {
            case 0: {
                ColumnReceiver ModalBottomSheet = (ColumnReceiver) obj;
                Composer composer = (Composer) composerObj;
                // The mask 17 keeps bits 0 and 4, and only the result 16 (bit 4 set, bit 0 clear)
                // lets the branch skip. For example, a key of 16 with a skipping composer skips,
                // while a key of 17 or 0 always composes.
                int recomposeKey = ((Number) compositionKeyObj).intValue();
                // Throws on a null receiver before anything is emitted.
                AppUtilsKt2.checkParameterNotNull(ModalBottomSheet, "$this$ModalBottomSheet");
                // Compose only when inputs changed or the composer cannot skip
                if ((recomposeKey & 17) != 16 || !composer.getSkipping()) {
                    // fillWidth is the empty Modifier.Companion, reused as the base for every
                    // child modifier below.
                    Modifier.Companion fillWidth = Modifier.Companion;
                    Modifier animationSpec = (androidx.compose.foundation.layout.SizeKt.fillMaxWidth(fillWidth, 1.0f));
                    // The value 8 is reused for the outer padding, for the spacing of the icon
                    // column and the picker row, and for the height of the closing spacer.
                    float layoutEffectState = 8;
                    Modifier modifier = (UiCalls.padding(animationSpec, 20, layoutEffectState));
                    float fontEquality = 16;
                    Alignment.Horizontal additionalFontFeatureSettings = LayoutTokens.start;
                    // The outer column's measure policy uses 16 spacing and start alignment. Its
                    // node, opened below, stays open until the final endNode of this branch, so
                    // every child below lands inside it.
                    MeasureResult measurement = (BoxAlignment.columnPolicy(AlignmentValues.spacing(fontEquality), additionalFontFeatureSettings, composer, 6));
                    int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = (composer.getCurrentCompositionLocalMap());
                    Modifier materialized = (ComposeHelpers.materializeModifier(composer, modifier));
                    Function0 cacheState = UiNodeCompanion.constructor;
                    // Every node here is emitted in the same order: startNode, then createNode on
                    // first insertion or useNode to reuse the existing node, then the measure
                    // policy, the composition locals, the key hash and the modifier. The key hash
                    // is written only on insertion or when the remembered hash differs from the
                    // current one.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(cacheState);
                    } else {
                        composer.useNode();
                    }
                    Function2 materializedCopy = UiNodeCompanion.setMeasurePolicy;
                    ComposeUpdater.set(composer, materializedCopy, measurement);
                    Function2 fingerprint = UiNodeCompanion.setLocalMap;
                    ComposeUpdater.set(composer, fingerprint, localMap);
                    Function2 screenBounds = UiNodeCompanion.setKeyHash;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash)) {
                        ComposerUtils.updateKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, screenBounds);
                    }
                    Function2 bounds = UiNodeCompanion.setModifier;
                    ComposeUpdater.set(composer, bounds, materialized);
                    MutableState titleState = this.titleState;
                    // Strings are resolved through the composer, so they follow the current
                    // resource configuration.
                    String addToHomeScreenText = AppUiHelpers.getStringRes(R.string.webapp_add_to_home, composer);
                    TextStyleSpec normal = AppHelpers2.typography(composer).title;
                    com.priviren.app.compose.UiText.Text(addToHomeScreenText, null, 0L, 0L, null, FontWeights.titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, normal, composer, 196608, 0, 65502);
                    MeasureResult rowMeasureResult = (BoxAlignment.columnPolicy(AlignmentValues.spacing(6), additionalFontFeatureSettings, composer, 6));
                    int currentCompositeKeyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap2 = (composer.getCurrentCompositionLocalMap());
                    Modifier modifierAny2 = (ComposeHelpers.materializeModifier(composer, fillWidth));
                    // This inner column holds the title label and the text field. It is closed by
                    // the endNode right after the field.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(cacheState);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, materializedCopy, rowMeasureResult);
                    ComposeUpdater.set(composer, fingerprint, currentCompositionLocalMap2);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash2)) {
                        ComposerUtils.updateKeyHash(currentCompositeKeyHash2, composer, currentCompositeKeyHash2, screenBounds);
                    }
                    ComposeUpdater.set(composer, bounds, modifierAny2);
                    String titleLabelText = AppUiHelpers.getStringRes(R.string.webapp_sheet_title_label, composer);
                    TextStyleSpec labelMedium = AppHelpers2.typography(composer).label;
                    com.priviren.app.compose.UiText.Text(titleLabelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 0, 0, 65534);
                    // The title is read from its holder during composition, so a write to
                    // titleState causes this body to recompose.
                    String titleValue = (String) titleState.getValue();
                    Modifier modifier2 = (androidx.compose.foundation.layout.SizeKt.fillMaxWidth(fillWidth, 1.0f));
                    // The group key must stay constant so that the remembered slot is found again.
                    // The setter is remembered with no keys because it captures only the
                    // titleState holder.
                    composer.startReplaceableGroup(-1516141606);
                    Object keyedValue = composer.rememberedValue();
                    EmptyMarker sentinel = Remembered.EMPTY;
                    if (keyedValue == sentinel) {
                        keyedValue = new ValueSetter(titleState, 13);
                        composer.updateRememberedValue(keyedValue);
                    }
                    UnaryFunction textFieldDefaults = (UnaryFunction) keyedValue;
                    composer.endReplaceGroup();
                    OutlinedTextFieldCompat.outlinedTextField(titleValue, textFieldDefaults, modifier2, false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 432, 12582912, 0, 8257528);
                    // Closes the title column. The session column below is a sibling inside the
                    // outer column.
                    composer.endNode();
                    MeasureResult measureResult2 = (BoxAlignment.columnPolicy(AlignmentValues.spacing(6), additionalFontFeatureSettings, composer, 6));
                    int currentCompositeKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap3 = (composer.getCurrentCompositionLocalMap());
                    Modifier modifierAny3 = (ComposeHelpers.materializeModifier(composer, fillWidth));
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(cacheState);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, materializedCopy, measureResult2);
                    ComposeUpdater.set(composer, fingerprint, currentCompositionLocalMap3);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash3)) {
                        ComposerUtils.updateKeyHash(currentCompositeKeyHash3, composer, currentCompositeKeyHash3, screenBounds);
                    }
                    ComposeUpdater.set(composer, bounds, modifierAny3);
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.webapp_sheet_session_label, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.typography(composer).label, composer, 0, 0, 65534);
                    // Only the WebAppInfo name is shown, in the secondary text color. The same
                    // sessionInfo is later a key for the confirm action.
                    WebAppInfo sessionInfo = (WebAppInfo) this.state;
                    String name = sessionInfo.name;
                    TextStyleSpec bodyLarge = AppHelpers2.typography(composer).body;
                    com.priviren.app.compose.UiText.Text(name, null, AppHelpers2.colors(composer).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 65530);
                    composer.endNode();
                    MeasureResult measureResult3 = (BoxAlignment.columnPolicy(AlignmentValues.spacing(layoutEffectState), additionalFontFeatureSettings, composer, 6));
                    int currentCompositeKeyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap4 = (composer.getCurrentCompositionLocalMap());
                    Modifier modifierAny4 = (ComposeHelpers.materializeModifier(composer, fillWidth));
                    // This column holds the icon label, the icon list, the picker row and the
                    // optional failure text.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(cacheState);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, materializedCopy, measureResult3);
                    ComposeUpdater.set(composer, fingerprint, currentCompositionLocalMap4);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash4)) {
                        ComposerUtils.updateKeyHash(currentCompositeKeyHash4, composer, currentCompositeKeyHash4, screenBounds);
                    }
                    ComposeUpdater.set(composer, bounds, modifierAny4);
                    com.priviren.app.compose.UiText.Text(AppUiHelpers.getStringRes(R.string.webapp_sheet_icon_label, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.typography(composer).label, composer, 0, 0, 65534);
                    SpacingArrangement iconSpacing = AlignmentValues.spacing(layoutEffectState);
                    // Built once, on first composition, with no keys. iconState is read outside
                    // the if because the icon row below also needs it.
                    composer.startReplaceableGroup(-1516091251);
                    Object iconItems = composer.rememberedValue();
                    MutableState iconState = this.iconState;
                    if (iconItems == sentinel) {
                        MutableState labelState = this.labelState;
                        iconItems = new ActionHandler(2, labelState, iconState);
                        composer.updateRememberedValue(iconItems);
                    }
                    UnaryFunction iconRowContent = (UnaryFunction) iconItems;
                    composer.endReplaceGroup();
                    // The remembered handler is passed as the lazy row's content argument, with 8
                    // spacing between items.
                    Screen5.lazyRow(null, null, null, false, iconSpacing, null, null, false, null, iconRowContent, composer, 805330944, 495);
                    MeasurePolicy measureResult4 = (RowLayout.rowPolicy(AlignmentValues.spacing(layoutEffectState), LayoutTokens.centerVertically, composer, 54));
                    int currentCompositeKeyHash5 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap5 = (composer.getCurrentCompositionLocalMap());
                    Modifier modifierAny5 = (ComposeHelpers.materializeModifier(composer, fillWidth));
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(cacheState);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.set(composer, materializedCopy, measureResult4);
                    ComposeUpdater.set(composer, fingerprint, currentCompositionLocalMap5);
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), currentCompositeKeyHash5)) {
                        ComposerUtils.updateKeyHash(currentCompositeKeyHash5, composer, currentCompositeKeyHash5, screenBounds);
                    }
                    ComposeUpdater.set(composer, bounds, modifierAny5);
                    // An icon counts as a gallery choice only when the state value is a
                    // GalleryItem. In that case its uri feeds the preview; otherwise imageUri
                    // stays null. autoIcon repeats the same test, so it is true exactly when the
                    // value is a GalleryItem.
                    ComposableContent2 selectedIcon = (ComposableContent2) iconState.getValue();
                    Uri imageUri = null;
                    GalleryItem selectedOption = selectedIcon instanceof GalleryItem ? (GalleryItem) selectedIcon : null;
                    if (selectedOption != null) {
                        imageUri = selectedOption.uri;
                    }
                    boolean autoIcon = ((ComposableContent2) iconState.getValue()) instanceof GalleryItem;
                    // The open-picker action is rebuilt whenever the launcher instance changes,
                    // because changedInstance compares by identity. Otherwise it is reused.
                    composer.startReplaceableGroup(-1194508769);
                    ManagedActivityResultLauncher pickerState = (ManagedActivityResultLauncher) this.pickerState;
                    boolean pickerChanged = composer.changedInstance(pickerState);
                    Object materialized2 = composer.rememberedValue();
                    if (pickerChanged || materialized2 == sentinel) {
                        materialized2 = new ContextAction(pickerState, 2);
                        composer.updateRememberedValue(materialized2);
                    }
                    Thunk lambda = (Thunk) materialized2;
                    composer.endReplaceGroup();
                    String iconPickLabel = AppUiHelpers.getStringRes(R.string.webapp_sheet_icon_pick, composer);
                    Context context = (Context) this.context;
                    // The preview is wrapped as a composable lambda with a fixed key and receives
                    // the gallery uri, or null, together with the Context.
                    WebAppIconPicker.iconPickerRow(autoIcon, lambda, iconPickLabel, ActionLambda3.composableLambda(-781416978, new IconPreview(imageUri, 2, context), composer), composer, 3072);
                    String iconPickText = AppUiHelpers.getStringRes(R.string.webapp_sheet_icon_pick, composer);
                    TextStyleSpec bodyLargeCopy = AppHelpers2.typography(composer).body;
                    Composer composer2 = composer;
                    com.priviren.app.compose.UiText.Text(iconPickText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyLargeCopy, composer2, 0, 0, 65534);
                    Composer composer3 = composer2;
                    // No endNode runs for the icon column or the picker row before this call. The
                    // endNode calls after it pair with the button row and the outer column.
                    Strings.closeAndOpenGroup(-1548166316, composer3, true, true);
                    // The failure caption appears only while pinFailedState holds true. The value
                    // is unboxed, so a null there would throw NullPointerException.
                    if ((Boolean) this.pinFailedState.getValue()) {
                        String pinLabel = AppUiHelpers.getStringRes(R.string.webapp_pin_failed, composer3);
                        com.priviren.app.compose.UiText.Text(pinLabel, null, AppHelpers2.colors(composer3).error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppHelpers2.typography(composer3).caption, composer3, 0, 0, 65530);
                    }
                    composer3.endReplaceGroup();
                    Modifier modifier3 = (androidx.compose.foundation.layout.SizeKt.fillMaxWidth(fillWidth, 1.0f));
                    // The button row uses 12 spacing and top alignment. Both buttons get the same
                    // weight call, so they share the row width in the same way.
                    MeasurePolicy rowMeasureResult2 = RowLayout.rowPolicy(AlignmentValues.spacing(12), LayoutTokens.top, composer3, 6);
                    int currentCompositeKeyHash6 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalMap6 = (composer3.getCurrentCompositionLocalMap());
                    Modifier modifierAny6 = (ComposeHelpers.materializeModifier(composer3, modifier3));
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(cacheState);
                    } else {
                        composer3.useNode();
                    }
                    ComposeUpdater.set(composer3, materializedCopy, rowMeasureResult2);
                    ComposeUpdater.set(composer3, fingerprint, currentCompositionLocalMap6);
                    if (composer3.getInserting() || !AppUtilsKt2.objectsEqual(composer3.rememberedValue(), currentCompositeKeyHash6)) {
                        ComposerUtils.updateKeyHash(currentCompositeKeyHash6, composer3, currentCompositeKeyHash6, screenBounds);
                    }
                    ComposeUpdater.set(composer3, bounds, modifierAny6);
                    RowWeights boxScopeInstance = RowWeights.INSTANCE;
                    Modifier weight = (boxScopeInstance.weight(fillWidth, true));
                    ContentLambda buttonDefaults = ButtonContents.cancel;
                    // In this variant, content is a Thunk that the cancel button calls directly;
                    // it is also handed to the confirm action.
                    Thunk cancelSettingsButtonText = (Thunk) this.content;
                    BottomSheetHost.outlinedButton(cancelSettingsButtonText, weight, false, null, null, null, null, null, null, buttonDefaults, composer3, 805306368, 508);
                    MutableState iconFileState = this.iconFileState;
                    MutableState titleState2 = titleState;
                    // Confirm needs a chosen icon file and a non-blank title
                    boolean isValidIcon = ((File) iconFileState.getValue()) != null && !StringUtils.isBlank((String) titleState2.getValue());
                    Modifier modifier4 = (boxScopeInstance.weight(fillWidth, true));
                    composer3.startReplaceableGroup(-1515929163);
                    // The `|` operators do not short-circuit, so every changed and changedInstance
                    // call runs on each pass. In Compose each of these reads its own slot, and
                    // skipping one would shift the slots the rest compare against. The confirm
                    // action is rebuilt when the session token, scope, context, sessionInfo, title
                    // or content changes.
                    String sessionToken = (String) this.sessionToken;
                    boolean filterChanged = composer3.changed(sessionToken);
                    CoroutineScope coroutineScope = (CoroutineScope) this.navigator;
                    boolean filterKeyChanged = filterChanged | composer3.changedInstance(coroutineScope) | composer3.changedInstance(context) | composer3.changed(sessionInfo);
                    String searchQuery = (String) this.title;
                    boolean queryChanged = filterKeyChanged | composer3.changed(searchQuery) | composer3.changed(cancelSettingsButtonText);
                    Object keyedValue2 = composer3.rememberedValue();
                    if (queryChanged || keyedValue2 == sentinel) {
                        // iconFileState, titleState2 and iconState are passed as holders, not as
                        // values read now, and they are not among the keys above.
                        keyedValue2 = new SheetPinAction(coroutineScope, iconFileState, titleState2, sessionToken, context, sessionInfo, searchQuery, cancelSettingsButtonText, iconState);
                        composer3.updateRememberedValue(keyedValue2);
                    }
                    Thunk app = (Thunk) keyedValue2;
                    composer3.endReplaceGroup();
                    // The confirm button is enabled only while isValidIcon holds.
                    BottomSheetHost.button(app, modifier4, isValidIcon, null, null, null, null, null, null, ButtonContents.confirm, composer3, 805306368, 504);
                    composer3.endNode();
                    Spacers.spacer(composer3, UiCalls.height(fillWidth, layoutEffectState));
                    // Closes the outer column opened at the start of this branch.
                    composer3.endNode();
                }
                else {
                    // Skipping leaves the previously emitted sheet in place.
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }

            // Emits one icon button whose click action is cached and rebuilt when any captured
            // value changes.
            case 1: {
                Transformer2 TopAppBar = (Transformer2) obj;
                Composer composer = (Composer) composerObj;
                int recomposeKey = ((Number) compositionKeyObj).intValue();
                AppUtilsKt2.checkParameterNotNull(TopAppBar, "$this$TopAppBar");
                if ((recomposeKey & 17) != 16 || !composer.getSkipping()) {
                    composer.startReplaceableGroup(-1272368477);
                    CoroutineScope coroutineScope = (CoroutineScope) this.navigator;
                    boolean changeChanged = composer.changedInstance(coroutineScope);
                    AetherApp state = (AetherApp) this.state;
                    boolean taskChanged = changeChanged | composer.changedInstance(state);
                    String sessionToken = (String) this.sessionToken;
                    // All eleven key checks are joined with `|`, so each one runs on every pass.
                    // The casts of pickerState and context to MutableState match how the variant 1
                    // constructor stored them.
                    boolean geocodeChanged = taskChanged | composer.changed(sessionToken) | composer.changed(this.titleState) | composer.changed(this.labelState) | composer.changed(this.iconState) | composer.changed(this.pinFailedState) | composer.changed((String) this.title) | composer.changed(this.iconFileState) | composer.changed((MutableState) this.pickerState) | composer.changed((MutableState) this.context);
                    Object keyedValue = composer.rememberedValue();
                    EmptyMarker state2 = Remembered.EMPTY;
                    if (geocodeChanged || keyedValue == state2) {
                        MutableState errorMessage = this.pinFailedState;
                        MutableState error = this.iconFileState;
                        CoroutineScope coroutineScope2 = (CoroutineScope) this.navigator;
                        String searchQuery = (String) this.title;
                        MutableState searchPerformed = this.titleState;
                        MutableState appName = this.labelState;
                        MutableState selectedMarker = this.iconState;
                        MutableState mapRef = (MutableState) this.pickerState;
                        MutableState searchTextState = (MutableState) this.context;
                        // content is not captured by this action; it only controls whether the
                        // button is enabled.
                        keyedValue = new TopBarPinAction(coroutineScope2, state, searchQuery, sessionToken, searchPerformed, appName, selectedMarker, errorMessage, error, mapRef, searchTextState);
                        composer.updateRememberedValue(keyedValue);
                    }
                    Thunk toolbar = (Thunk) keyedValue;
                    composer.endReplaceGroup();
                    // The button is enabled while content holds false. The value is unboxed, so it
                    // must not be null.
                    ComposeHelpers.iconButton(toolbar, null, !(Boolean) ((MutableState) this.content).getValue(), null, null, null, null, null, null, TopBarIcons.action, composer, 805306368, 506);
                }
                else {
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }

            default: {
                ColumnReceiver SettingsScaffold = (ColumnReceiver) obj;
                Composer composer = (Composer) composerObj;
                int recomposeKey = ((Number) compositionKeyObj).intValue();
                AppUtilsKt2.checkParameterNotNull(SettingsScaffold, "$this$SettingsScaffold");
                if ((recomposeKey & 17) != 16 || !composer.getSkipping()) {
                    // Each card is gated on its own state: the budget card appears only for a
                    // non-null BudgetState, and the breakdown card only for a non-null
                    // UsageBreakdown.
                    BudgetState budgetState = (BudgetState) this.titleState.getValue();
                    // The replaceable group wraps the conditional call so the slot layout after it
                    // stays the same whether or not the card is emitted.
                    composer.startReplaceableGroup(617232420);
                    if (budgetState != null) {
                        UsageComposablesKt.budgetCard(budgetState, composer, 0);
                    }
                    composer.endReplaceGroup();
                    UsageBreakdown usageBreakdown = (UsageBreakdown) this.labelState.getValue();
                    composer.startReplaceableGroup(617235336);
                    EmptyMarker state3 = Remembered.EMPTY;
                    if (usageBreakdown != null) {
                        MutableState filterDimension = this.iconState;
                        UsageDimension usageDimension = (UsageDimension) filterDimension.getValue();
                        // This nested group exists only when a breakdown is present. The dimension
                        // setter inside it is remembered with no keys.
                        composer.startReplaceableGroup(-1255019655);
                        Object keyedValue = composer.rememberedValue();
                        if (keyedValue == state3) {
                            keyedValue = new StateUpdater(filterDimension, 11);
                            composer.updateRememberedValue(keyedValue);
                        }
                        UnaryFunction onDimensionSelected = (UnaryFunction) keyedValue;
                        composer.endReplaceGroup();
                        UsageComposablesKt.breakdownCard(usageBreakdown, usageDimension, onDimensionSelected, composer, 384);
                    }
                    composer.endReplaceGroup();
                    // pinFailedState and iconFileState hold Booleans here and are unboxed, so null
                    // values would throw.
                    boolean isLoading = (Boolean) this.pinFailedState.getValue();
                    // isLoginEnabled is true exactly when a ProviderInstance was supplied.
                    boolean isLoginEnabled = (ProviderInstance) this.state != null;
                    boolean showErrorState = (Boolean) this.iconFileState.getValue();
                    State openDomainFilter = (MutableState) this.sessionToken;
                    // The same provider state is read twice: first to pull the quota out of a
                    // QuotaState, then to map it to a LoginState. LoginExpiredState gives
                    // LOGIN_EXPIRED, QuotaExhaustedState gives QUOTA_EXHAUSTED, a FailedState6
                    // gives LOAD_FAILED, and anything else gives null. Only a QuotaState yields a
                    // non-null quota.
                    ProviderSettingsUiState geocodeLongQuery = (ProviderSettingsUiState) openDomainFilter.getValue();
                    QuotaState quotaInfo = geocodeLongQuery instanceof QuotaState ? (QuotaState) geocodeLongQuery : null;
                    CloudQuota cloudQuota = quotaInfo != null ? quotaInfo.quota : null;
                    ProviderSettingsUiState geocodeLongQuery2 = (ProviderSettingsUiState) openDomainFilter.getValue();
                    LoginState loginState = AppUtilsKt2.objectsEqual(geocodeLongQuery2, LoginExpiredState.INSTANCE) ? LoginState.LOGIN_EXPIRED : AppUtilsKt2.objectsEqual(geocodeLongQuery2, QuotaExhaustedState.INSTANCE) ? LoginState.QUOTA_EXHAUSTED : geocodeLongQuery2 instanceof FailedState6 ? LoginState.LOAD_FAILED : null;
                    State periodBreakdown = (MutableState) this.title;
                    List usageSlices = (List) periodBreakdown.getValue();
                    // The month start is computed on first composition and again only when the
                    // slice list changes by equals. The clock is read only at those times, so
                    // recompositions in between reuse the old value. A null list gives null.
                    composer.startReplaceableGroup(617261251);
                    boolean slicesChanged = composer.changed(usageSlices);
                    Object usageThreshold = composer.rememberedValue();
                    if (slicesChanged || usageThreshold == state3) {
                        List baseTime = (List) periodBreakdown.getValue();
                        usageThreshold = baseTime != null ? Long.valueOf(WorkflowHelpers.periodWindow(baseTime, System.currentTimeMillis(), PeriodRange.MONTH).start) : null;
                        composer.updateRememberedValue(usageThreshold);
                    }
                    Long longValue = (Long) usageThreshold;
                    composer.endReplaceGroup();
                    // In this variant, content and pickerState are both Thunks and are passed to
                    // the quota card as its two callbacks.
                    UsageComposablesKt.quotaCard(isLoading, isLoginEnabled, showErrorState, cloudQuota, loginState, longValue, (Thunk) this.content, (Thunk) this.pickerState, composer, 0);
                    MutableState rawData = (MutableState) this.navigator;
                    PeriodRange periodRange = (PeriodRange) rawData.getValue();
                    // The period setter is remembered once with no keys, like the dimension setter
                    // above.
                    composer.startReplaceableGroup(617275767);
                    Object elevation = composer.rememberedValue();
                    if (elevation == state3) {
                        elevation = new StateUpdater(rawData, 12);
                        composer.updateRememberedValue(elevation);
                    }
                    UnaryFunction chartLabelSteps = (UnaryFunction) elevation;
                    composer.endReplaceGroup();
                    UsageComposablesKt.periodSelector(periodRange, chartLabelSteps, composer, 48);
                    // The four dashboard sections share one Dashboard and are emitted in a fixed
                    // order after the period selector, followed by a spacer of height 24.
                    Dashboard dashboard = (Dashboard) this.context;
                    UsageComposablesKt.summarySection(dashboard, composer, 0);
                    UsageComposablesKt.trendSection(dashboard, composer, 0);
                    UsageComposablesKt.detailSection(dashboard, composer, 0);
                    UsageComposablesKt.historySection(dashboard, composer, 0);
                    Spacers.spacer(composer, UiCalls.height(Modifier.Companion, 24));
                }
                else {
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
