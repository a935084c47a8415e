/*
 * Renders several Jetpack Compose settings and onboarding sections through one three-argument
 * callable, with an integer kind choosing the section each time it is invoked. Each constructor
 * stores its inputs in the same seven untyped slots, so what a slot holds depends on the kind, and
 * invoke casts each slot back to the type its constructor put there. Each branch first reads the
 * changed bits to decide whether the composer may skip the whole body. The larger branches then
 * open layout nodes, cache click and change handlers in remembered slots keyed on the values they
 * capture, and close every group and node in reverse order. Kinds 5 and 6 hand off to two private
 * helpers, and every other kind is handled inline.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.priviren.app.compose.UiCalls;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Implementing TripleFunction lets an instance be passed as composable slot content that is called
 * with a receiver scope, the Composer and the changed-bits integer. The receiver differs by kind:
 * a ColumnScope for most kinds, PaddingValues for kind 4 and a LazyItemScope for the default
 * branch.
 */
public final class SettingsLambda5 implements TripleFunction {
    /**
     * Chooses the branch in invoke. The dedicated constructors fix it at 0, 1, 3, 4, 5 or 7. The
     * general constructor takes it from the caller, and its slot layout matches branches 2 and 6.
     * Any value without a case of its own, including 7, runs the default branch.
     */
    public final int kind;
    /**
     * The seven Object slots change meaning with the kind. For example, primary holds a
     * BackupViewModel for kind 0, an ArrayList of models for kind 4 and a SnapshotStateList of
     * quick-test items for kind 5. A slot can only be read with the cast the matching branch uses,
     * or invoke throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final Object callback;
    public final Object state;
    public final Object extra;
    public final Object label;
    public final Object flag;

    /**
     * Kind 0, the backup encryption section. state holds the encrypt toggle and extra the busy
     * flag. secondary and label hold the passphrase and its confirmation, and callback and flag
     * hold their change handlers.
     */
    public SettingsLambda5(BackupViewModel backupViewModel, MutableState encryptState, MutableState busyState, String passphrase, UnaryFunction onPassphraseChange, String confirmPassphrase, UnaryFunction onConfirmChange) {
        this.kind = 0;
        this.primary = backupViewModel;
        this.state = encryptState;
        this.extra = busyState;
        this.secondary = passphrase;
        this.callback = onPassphraseChange;
        this.label = confirmPassphrase;
        this.flag = onConfirmChange;
    }

    /**
     * General constructor with a caller-chosen kind. Branch 2 reads state as the membership UI
     * state, primary as the date formatter, secondary and callback as pack lists, and extra, label
     * and flag as click handlers. Branch 6 reads primary, extra, secondary, label and callback as
     * menu actions, flag as the FolderRequest and state as the shared menu MutableState.
     */
    public SettingsLambda5(Object primary, Thunk extra, Object secondary, Thunk label, Object callback, Object flag, MutableState state, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.extra = extra;
        this.secondary = secondary;
        this.label = label;
        this.callback = callback;
        this.flag = flag;
        this.state = state;
    }

    /**
     * Kind 3, the lite entitlement section. invoke reads callback as the MutableState holding the
     * nullable message text and flag as the MutableState holding the retry flag. The entitlement
     * in primary may be null, which hides the first action button.
     */
    public SettingsLambda5(LiteEntitlement liteEntitlement, CoroutineScope coroutineScope, Context context, MutableState resultState, MutableState busyState, MutableState messageState, MutableState retryState) {
        this.kind = 3;
        this.primary = liteEntitlement;
        this.secondary = coroutineScope;
        this.label = context;
        this.state = resultState;
        this.extra = busyState;
        this.callback = messageState;
        this.flag = retryState;
    }

    /**
     * Kind 7, a folder group header inside a lazy list. The four MutableState arguments are handed
     * to the cached action lambdas: the header state to the first handler, and the edit, move and
     * delete dialog states to the three FolderActionLambda handlers.
     */
    public SettingsLambda5(FolderRequest folderRequest, SessionListViewModel sessionListViewModel, UnaryFunction onAction, MutableState headerState, MutableState editDialogState, MutableState moveDialogState, MutableState deleteDialogState) {
        this.kind = 7;
        this.primary = folderRequest;
        this.secondary = sessionListViewModel;
        this.callback = onAction;
        this.state = headerState;
        this.extra = editDialogState;
        this.label = moveDialogState;
        this.flag = deleteDialogState;
    }

    /**
     * Kind 1, the environment variable screen. callback carries a Density rather than a handler,
     * and it is passed unchanged to the editor content together with the key, value, editor and
     * error states.
     */
    public SettingsLambda5(MutableState privacyState, MutableState editorState, MutableState keyState, EnvVarState envVarState, MutableState valueState, Density density, MutableState errorState) {
        this.kind = 1;
        this.state = privacyState;
        this.extra = editorState;
        this.primary = keyState;
        this.secondary = envVarState;
        this.label = valueState;
        this.callback = density;
        this.flag = errorState;
    }

    /**
     * Kind 4, onboarding model selection. Whether the primary list is empty decides between the
     * loading view and the grouped model list, and the selection list decides whether the confirm
     * button is enabled.
     */
    public SettingsLambda5(ArrayList models, LinkedHashMap modelsByProvider, MutableState expandedState, SnapshotStateList selection, SettingsStore settingsStore, Thunk onDone, MutableState queryState) {
        this.kind = 4;
        this.primary = models;
        this.secondary = modelsByProvider;
        this.state = expandedState;
        this.label = selection;
        this.callback = settingsStore;
        this.flag = onDone;
        this.extra = queryState;
    }

    /**
     * Kind 5, the quick-test bottom sheet. Here state and extra hold the CoroutineScope and
     * Context rather than MutableState values, callback holds the close action and flag holds the
     * read-only busy State.
     */
    public SettingsLambda5(SnapshotStateList changeList, CoroutineScope coroutineScope, Context context, ModelEntry3 modelEntry3, SettingsStore settingsStore, Thunk thunk, State valueHolder2) {
        this.kind = 5;
        this.primary = changeList;
        this.state = coroutineScope;
        this.extra = context;
        this.secondary = modelEntry3;
        this.label = settingsStore;
        this.callback = thunk;
        this.flag = valueHolder2;
    }

    /**
     * Builds the quick-test sheet for kind 5 as one scrolling column containing three parts. First
     * comes a title row with a start action and a close action. Next is a row showing an icon tile
     * and the model's id and name. Last is one QuickTestCard per entry in the change list. The
     * node opened here stays open until the final endNode.
     */
    private final Object bottomSheetContent(Object receiver, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        AppUtilsKt2.checkParameterNotNull(cardScope, "$this$ModalBottomSheet");
        // Skip rule: when the 1 bit is clear and the 16 bit is set (intValue & 17 == 16), nothing
        // forces a recomposition, so a skipping composer jumps to the group end. For intValue 16
        // on a skipping composer the body is skipped. For intValue 17, or for a composer that is
        // not skipping, the body runs.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
            float edgePadding = 20;
            // Wraps the full-width modifier in two padding calls, one using edgePadding (20) and
            // one using 24. It then adds vertical scrolling with a remembered scroll state, so the
            // sheet content can grow past the visible height without being clipped.
            Modifier scrollModifier = AppUtils.scrollModifierWithFling(UiCalls.padding(UiCalls.padding(fillWidth, edgePadding,
                    0.0f, 2), 0.0f, 0.0f, 0.0f, 24, 7), AppUtils.rememberDefaultScrollState(composer));
            ColumnArrangement columnArrangement = AlignmentValues.centerVertical;
            Alignment.Horizontal alignmentHorizontal = LayoutTokens.centerHorizontal;
            // Collects the outer column's inputs before startNode: measure policy, composite key
            // hash, composition-local map and scoped modifier. They are then written to the node
            // in this order. Every node block in this class repeats the same sequence.
            MeasureResult rememberBoxMeasure = LayoutFactory.rememberBoxMeasure(columnArrangement, alignmentHorizontal, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, scrollModifier);
            ComposeHelpers.marker.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
            // Opens the outer column. On the first composition the composer is inserting, so the
            // node is created from the factory; on later passes the existing node is reused. This
            // call is matched by the last endNode of the method, after the item loop.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, nodeSetter, rememberBoxMeasure);
            Function2 nodeSetter2 = ComposeNodeSetters.setRootNode;
            Updater.set(composer, nodeSetter2, node);
            Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
            // Writes the composite key hash only on insertion or when the remembered value differs
            // from it, so an unchanged node is not rewritten on every pass.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.setIfChanged(hashCode, composer, hashCode, nodeSetter3);
            }
            Function2 nodeSetter4 = ComposeNodeSetters.setModifier;
            Updater.set(composer, nodeSetter4, rememberModifierScoped);
            // Title row. It spans the full width with a small padding of 4 and lays out its
            // children horizontally. The row node is closed by the first endNode, right after the
            // close button.
            Modifier p = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 4,
                    1);
            Alignment.Vertical alignmentVertical = LayoutTokens.startHorizontal;
            Arrangement.Horizontal appUtils7 = AlignmentValues.start;
            MeasurePolicy rememberCachedValue = RememberHelper.rememberCachedValue(appUtils7, alignmentVertical, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node2 = composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, p);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, rememberCachedValue);
            Updater.set(composer, nodeSetter2, node2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                ComposerUtils.setIfChanged(hashCode2, composer, hashCode2, nodeSetter3);
            }
            Updater.set(composer, nodeSetter4, rememberModifierScoped2);
            String stringRes = AppUiHelpers.getStringRes(R.string.quicktest_title, composer);
            ProvidableCompositionLocal producerFactory = LocalColorScheme.typography;
            TextStyle titleStyle = ((Typography) composer.consume(producerFactory)).getTitleMedium();
            FontWeight textWeight = TextWeight.emphasized;
            if (!(1.0f > 0.0d)) {
                IllegalArgument.fail("invalid weight; must be greater than zero");
            }
            // Gives the title a weight of 1 with fill set to true, so it takes the width the row
            // has left and pushes the start and close actions to the row's end. coerceAtMost caps
            // the weight at Float.MAX_VALUE.
            com.priviren.app.compose.UiText.Text(stringRes, new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true), 0L, 0L, null, textWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65500);
            // Caches the start handler inside a replace group. It is rebuilt when the scope,
            // context, model entry, settings store or change list differs, or on the first pass,
            // while the slot still holds the empty sentinel. The handler captures all five values,
            // so stale ones would otherwise run the test against old inputs.
            composer.startReplaceGroup(-428027792);
            CoroutineScope coroutineScope = (CoroutineScope) this.state;
            boolean changed = composer.changed(coroutineScope);
            Context context = (Context) this.extra;
            boolean changed2 = changed | composer.changed(context);
            ModelEntry3 modelEntry3 = (ModelEntry3) this.secondary;
            boolean changed3 = changed2 | composer.changed(modelEntry3);
            SettingsStore settingsStore = (SettingsStore) this.label;
            boolean changed4 = changed3 | composer.changed(settingsStore);
            SnapshotStateList changeList = (SnapshotStateList) this.primary;
            boolean changedValue = changed4 | composer.changed(changeList);
            Object rememberedValue = composer.rememberedValue();
            if (changedValue || rememberedValue == ThemeDefaults2.defaultSpacing) {
                composer.updateRememberedValue(rememberedValue = new ModelSelectionLambda(coroutineScope, context, modelEntry3, settingsStore, changeList, 16));
            }
            Thunk startAction = (Thunk) rememberedValue;
            composer.endReplaceGroup();
            // Disables the start box while the busy State in flag reads true. Its label content
            // comes from a shared composable lambda.
            AppUtils4.ClickableBox(startAction, null, !((Boolean) ((State) this.flag).getValue()).booleanValue(), null, null, SharedLambdas.lambda1, composer, 196608, 26);
            ComposableLambdaImpl closeLabel = SharedLambdas.lambda2;
            // Runs the Thunk held in callback directly on click. It is not wrapped or cached,
            // because it captures nothing from this scope.
            ButtonComponents.textButton((Thunk) this.callback, null, false, null, null, null, null, null, null, closeLabel, composer, 805306368, 510);
            composer.endNode();
            float smallGap = 8;
            // Adds 8 units of vertical space between the title row and the model row.
            SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, smallGap));
            // Model row, which holds the icon tile, a horizontal gap and the text column. It uses
            // the same horizontal policy as the title row and is closed by the second endNode
            // after the text column.
            MeasurePolicy rememberCachedValue2 = RememberHelper.rememberCachedValue(appUtils7, alignmentVertical, composer, 48);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node3 = composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, rememberCachedValue2);
            Updater.set(composer, nodeSetter2, node3);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode3)) {
                ComposerUtils.setIfChanged(hashCode3, composer, hashCode3, nodeSetter3);
            }
            Updater.set(composer, nodeSetter4, rememberModifierScoped3);
            // Icon tile: a 34-unit square filled with the primary colour at 12% alpha, with
            // corners of smallGap (8). The lock icon inside is drawn at edgePadding (20) in the
            // full primary colour.
            Modifier iconSize = UiCalls.size(emptyModifier, 34);
            ProvidableCompositionLocal producerFactory2 = ColorLocal.colors;
            Modifier iconBackground = UiCalls.background(iconSize, Color2.withAlpha(ColorRoles.primary((ColorScheme) composer.consume(producerFactory2)), 0.12f), CornerRadii.uniform(smallGap));
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.topStart, false);
            int hashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node4 = composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer, iconBackground);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, boxMeasurePolicy);
            Updater.set(composer, nodeSetter2, node4);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode4)) {
                ComposerUtils.setIfChanged(hashCode4, composer, hashCode4, nodeSetter3);
            }
            Updater.set(composer, nodeSetter4, rememberModifierScoped4);
            ImageVector lockIcon = CoroutineLauncher.getLockIcon();
            long primaryColor = ColorRoles.primary((ColorScheme) composer.consume(producerFactory2));
            PreferenceTextKt.PreferenceText(lockIcon, null, UiCalls.size(emptyModifier, edgePadding), primaryColor, composer, 432, 0);
            composer.endNode();
            float mediumGap = 10;
            // Adds 10 units of horizontal space between the icon tile and the text column.
            SettingsWidgets.ColumnBox(composer, UiCalls.width(emptyModifier, mediumGap));
            MeasureResult rememberBoxMeasure2 = LayoutFactory.rememberBoxMeasure(columnArrangement, alignmentHorizontal, composer, 0);
            int hashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node5 = composer.getCurrentCompositionLocalMap();
            Modifier rememberModifierScoped5 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, nodeSetter, rememberBoxMeasure2);
            Updater.set(composer, nodeSetter2, node5);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode5)) {
                ComposerUtils.setIfChanged(hashCode5, composer, hashCode5, nodeSetter3);
            }
            Updater.set(composer, nodeSetter4, rememberModifierScoped5);
            // Shows the model id in titleMedium above the model name. The name uses labelSmall in
            // the scheme's secondary text colour, and both strings are read from modelEntry3.model
            // on every pass.
            com.priviren.app.compose.UiText.Text(modelEntry3.model.id, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composer.consume(producerFactory)).getTitleMedium(), composer, 0, 0, 65534);
            String str2 = modelEntry3.model.name;
            TextStyle labelSmallStyle = ((Typography) composer.consume(producerFactory)).getLabelSmall();
            com.priviren.app.compose.UiText.Text(str2, null, ((ColorScheme) composer.consume(producerFactory2)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmallStyle,
                    composer, 0, 0, 65530);
            // The first endNode closes the text column and the second closes the model row.
            composer.endNode();
            composer.endNode();
            SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, 14));
            // Wraps the loop in a replace group so its variable number of children stays in one
            // group and later content keeps its slot positions. With an empty list, only the
            // 14-unit spacer above is shown. Each card is followed by a 10-unit gap, including the
            // last one.
            composer.startReplaceGroup(-2030512191);
            ListIterator listIterator = changeList.listIterator();
            while (true) {
                ListIterator listIteratorWrapper = listIterator;
                if (!listIteratorWrapper.hasNext()) {
                    break;
                }
                SettingsWidgets.QuickTestCard((QuickTestItem) listIteratorWrapper.next(), composer, 0);
                SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, mediumGap));
            }
            composer.endReplaceGroup();
            // Closes the outer scrolling column that was opened at the start of the method.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills a folder's dropdown menu for kind 6. It shows three actions, a separator, a fourth
     * action, another separator and a final action. Each item's click handler is cached in its own
     * replace group, and the group keys differ so the slots stay distinct.
     */
    private final Object menuContent(Object receiver, Object composerArg, Object changedArg) {
        ColumnScope cardScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        AppUtilsKt2.checkParameterNotNull(cardScope, "$this$AetherMenu");
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            ComposableLambdaImpl composableLambda4 = ResourceRef.lambdaA;
            // Labels the first item with content built from the FolderRequest held in flag,
            // passing 1. The last item uses the same class with 0.
            ComposableLambdaImpl composableLambda42 = ActionParser.composableLambda(-567519632, new FolderMenuLambda((FolderRequest) this.flag, 1), composer);
            composer.startReplaceGroup(197405167);
            // Each handler wraps one Thunk slot together with the shared menu MutableState. Only
            // the Thunk is checked for change, so while it stays equal the handler built on an
            // earlier pass is reused along with the state it captured then.
            boolean changedValue = composer.changed((Thunk) this.primary);
            Object rememberedValue = composer.rememberedValue();
            if (changedValue || rememberedValue == ThemeDefaults2.defaultSpacing) {
                // The integers 26, 27, 28 and 29 passed to CallbackLambda differ per item, and
                // each item gets its own cached instance.
                rememberedValue = new CallbackLambda((Thunk) this.primary, (MutableState) this.state, 26);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            MenuComponents.dropdownItem(composableLambda42, (Thunk) rememberedValue, null, ActionParser.composableLambda(-1166093043, new ContentSlot(4), composer), null, false, null, null, null, composer, 3078, 500);
            ComposableLambdaImpl composableLambda43 = ResourceRef.lambdaB;
            composer.startReplaceGroup(197413708);
            boolean changedValue2 = composer.changed((Thunk) this.extra);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedValue2 || rememberedValue2 == ThemeDefaults2.defaultSpacing) {
                rememberedValue2 = new CallbackLambda((Thunk) this.extra, (MutableState) this.state, 27);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            MenuComponents.dropdownItem(composableLambda43, (Thunk) rememberedValue2, null, ActionParser.composableLambda(688656182, new ContentSlot(5), composer), null, false, null, null, null, composer, 3078, 500);
            ComposableLambdaImpl composableLambda44 = ResourceRef.lambdaC;
            composer.startReplaceGroup(197426484);
            boolean changedValue3 = composer.changed((Thunk) this.secondary);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedValue3 || rememberedValue3 == ThemeDefaults2.defaultSpacing) {
                rememberedValue3 = new CallbackLambda((Thunk) this.secondary, (MutableState) this.state, 28);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            MenuComponents.dropdownItem(composableLambda44, (Thunk) rememberedValue3, null, ActionParser.composableLambda(-1053567659, new ContentSlot(6), composer), null, false, null, null, null, composer, 3078, 500);
            // The two separators split the first three actions from the fourth, and the fourth
            // from the last.
            ConnectorUi.SeparatorLine(null, composer, 0);
            ComposableLambdaImpl composableLambda45 = ResourceRef.lambdaD;
            composer.startReplaceGroup(197445038);
            boolean changedValue4 = composer.changed((Thunk) this.label);
            Object rememberedValue4 = composer.rememberedValue();
            if (changedValue4 || rememberedValue4 == ThemeDefaults2.defaultSpacing) {
                rememberedValue4 = new CallbackLambda((Thunk) this.label, (MutableState) this.state, 29);
                composer.updateRememberedValue(rememberedValue4);
            }
            composer.endReplaceGroup();
            MenuComponents.dropdownItem(composableLambda45, (Thunk) rememberedValue4, null, ActionParser.composableLambda(1499175796, new ContentSlot(7), composer), null, false, null, null, null, composer, 3078, 500);
            ConnectorUi.SeparatorLine(null, composer, 0);
            // Labels the last item from the folder again, this time with 0. Its handler is a
            // ResetStateAction around the Thunk in callback rather than a CallbackLambda.
            ComposableLambdaImpl composableLambda46 = ActionParser.composableLambda(-539617738, new FolderMenuLambda((FolderRequest) this.flag, 0), composer);
            composer.startReplaceGroup(197470136);
            boolean changedValue5 = composer.changed((Thunk) this.callback);
            Object rememberedValue5 = composer.rememberedValue();
            if (changedValue5 || rememberedValue5 == ThemeDefaults2.defaultSpacing) {
                rememberedValue5 = new ResetStateAction((Thunk) this.callback, (MutableState) this.state, 0);
                composer.updateRememberedValue(rememberedValue5);
            }
            composer.endReplaceGroup();
            MenuComponents.dropdownItem(composableLambda46, (Thunk) rememberedValue5, null, ResourceRef.lambdaE, null, false, null, null, null, composer, 3078, 500);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Holds the sentinel a remembered slot contains before anything has been stored. Comparing
        // against it makes each cached handler get built on the first composition, even when none
        // of its keys report a change.
        Object emptyValue = ThemeDefaults2.defaultSpacing;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object primary = this.primary;
        Object flag = this.flag;
        Object callback = this.callback;
        Object label = this.label;
        Object extra = this.extra;
        Object secondary = this.secondary;
        switch (this.kind) {
            case 0:
                {
                    ColumnScope cardScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Backup encryption section inside a SettingsSection column scope. It has a
                    // toggle card, plus passphrase and confirmation fields that are composed only
                    // while encryption is on.
                    AppUtilsKt2.checkParameterNotNull(cardScope, "$this$SettingsSection");
                    if ((intValue & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String stringRes = AppUiHelpers.getStringRes(R.string.backup_encrypt_backup, composer);
                        // Builds the outlined lock icon once and caches it.
                        ImageVector lockIcon = LockIconHolder.icon;
                        // The static holder is filled on first use, and every later call, from any
                        // instance, reuses the same ImageVector. The path below is therefore built
                        // only while the holder is null.
                        if (lockIcon == null) {
                            ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Outlined.Lock", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long black = Color2.black;
                            SolidColor solidColorBrush = UiCalls.solidColor(black);
                            // Traces the icon in the 24 by 24 viewport. addTerminator closes each
                            // subpath before the next begins, and the builder's entries become one
                            // path filled with the solid black brush at full alpha.
                            HeadersBuilder path = new HeadersBuilder(2);
                            path.addLineTo(18.0f, 8.0f);
                            path.horizontalLineRelative(-1.0f);
                            path.lineToPoint(17.0f, 6.0f);
                            path.addRelativeCurveTo(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f);
                            path.addQuadTo(7.0f, 3.24f, 7.0f, 6.0f);
                            path.verticalLineRelative(2.0f);
                            path.lineToPoint(6.0f, 8.0f);
                            path.addRelativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                            path.verticalLineRelative(10.0f);
                            path.addRelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                            path.horizontalLineRelative(12.0f);
                            path.addRelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.lineToPoint(20.0f, 10.0f);
                            path.addRelativeCurveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                            path.addTerminator();
                            path.addLineTo(9.0f, 6.0f);
                            path.addRelativeCurveTo(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f);
                            path.addRelativeQuadTo(3.0f, 1.34f, 3.0f, 3.0f);
                            path.verticalLineRelative(2.0f);
                            Strings.lineAndClose(path, 9.0f, 8.0f, 9.0f, 6.0f);
                            path.addLineTo(18.0f, 20.0f);
                            path.lineToPoint(6.0f, 20.0f);
                            StringBuilders.closedRect(path, 6.0f, 10.0f, 12.0f, 10.0f);
                            path.addLineTo(12.0f, 17.0f);
                            path.addRelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                            path.addRelativeQuadTo(-0.9f, -2.0f, -2.0f, -2.0f);
                            path.addRelativeQuadTo(-2.0f, 0.9f, -2.0f, 2.0f);
                            path.addRelativeQuadTo(0.9f, 2.0f, 2.0f, 2.0f);
                            path.addTerminator();
                            UiCalls.addPath(imageVectorBuilder, path.entries, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            lockIcon = imageVectorBuilder.build();
                            LockIconHolder.icon = lockIcon;
                        }
                        // Converts a fixed colour constant with shiftToHighBits into the long
                        // colour value that card takes as the icon tint.
                        long iconTint = AppUtilsKt2.shiftToHighBits(4282425387L);
                        State encryptState = (MutableState) state;
                        boolean booleanValue = ((Boolean) encryptState.getValue()).booleanValue();
                        composer.startReplaceGroup(1658990598);
                        BackupViewModel backupViewModel = (BackupViewModel) primary;
                        // Rebuilds the toggle handler only when the view model changes. The
                        // handler is the card's change callback, so toggling goes through
                        // BackupViewModel.
                        boolean changed = composer.changed(backupViewModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new BackupSettingsHandler(backupViewModel, 2);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        UnaryFunction onToggle = (UnaryFunction) rememberedValue;
                        composer.endReplaceGroup();
                        State busyState = (MutableState) extra;
                        // The card is enabled only while readFlag on the busy state is false, and
                        // its checked value is the current encrypt flag. The fields below are
                        // composed only while that flag is true, so switching it off removes them
                        // from the tree.
                        ActionParser.card(stringRes, lockIcon, iconTint, booleanValue, onToggle, null, !ActionParser.readFlag(busyState), ((Boolean) encryptState.getValue()).booleanValue(), composer, 384, 32);
                        if (((Boolean) encryptState.getValue()).booleanValue()) {
                            Modifier.Companion sectionModifier = Modifier.Companion;
                            Modifier n = UiCalls.padding(sectionModifier, 16);
                            // Column that holds both fields and the optional error text, with
                            // padding 16. It is the only node opened in this branch and is closed
                            // just before the branch ends.
                            MeasureResult rememberBoxMeasure = LayoutFactory.rememberBoxMeasure(AlignmentValues.centerVertical, LayoutTokens.centerHorizontal, composer, 0);
                            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
                            Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, n);
                            ComposeHelpers.marker.getClass();
                            Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(compositionLocalDefaults);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, rememberBoxMeasure);
                            Updater.set(composer, ComposeNodeSetters.setRootNode, node);
                            Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                                ComposerUtils.setIfChanged(hashCode, composer, hashCode, nodeSetter3);
                            }
                            Updater.set(composer, ComposeNodeSetters.setModifier, rememberModifierScoped);
                            // Each field is disabled while busy and masked with its own BulletMask
                            // instance. The enabled value is recomputed from the busy state for
                            // each field rather than shared.
                            boolean passphraseEnabled = !((Boolean) busyState.getValue()).booleanValue();
                            BulletMask bulletMask = new BulletMask();
                            Modifier e = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(sectionModifier, 1.0f);
                            ComposableLambdaImpl composableLambda4 = SingletonLambdas.lambda3;
                            String passphrase = (String) secondary;
                            TextFieldHost.textFieldWithOptions(passphrase, (UnaryFunction) callback, e, passphraseEnabled, false, null, composableLambda4, null, null, null, null, null, null, false, bulletMask,
                                    null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8241072);
                            SettingsWidgets.ColumnBox(composer, UiCalls.height(sectionModifier, 8));
                            boolean confirmEnabled = !((Boolean) busyState.getValue()).booleanValue();
                            BulletMask bulletMask2 = new BulletMask();
                            String confirmation = (String) label;
                            // mismatch is true only when the confirmation is non-empty and differs
                            // from the passphrase. For passphrase "abc", an empty confirmation
                            // gives false, so no error appears before typing. "ab" gives true and
                            // marks the field as an error.
                            boolean mismatch = confirmation.length() > 0 && !confirmation.equals(passphrase);
                            Modifier e2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(sectionModifier, 1.0f);
                            ComposableLambdaImpl composableLambda42 = SingletonLambdas.lambda4;
                            TextFieldHost.textFieldWithOptions(confirmation, (UnaryFunction) flag, e2, confirmEnabled, false, null, composableLambda42, null, null, null, null, null, null, mismatch, bulletMask2,
                                    null, null, true, 0, 0, null, null, null, composer, 1573248, 12582912, 0, 8232880);
                            // Repeats the same test inside a replace group, so the error line can
                            // appear and vanish without shifting the slot layout of anything
                            // composed after it.
                            composer.startReplaceGroup(-623945991);
                            if (confirmation.length() > 0 && !confirmation.equals(passphrase)) {
                                String mismatchText = AppUiHelpers.getStringRes(R.string.backup_passphrase_mismatch, composer);
                                long errorColor = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.colors));
                                TextStyle bodySmallStyle = ((Typography) composer.consume(LocalColorScheme.typography)).getBodySmall();
                                // Error text in the error colour and bodySmall, with a small top
                                // padding of 4 passed through UiCalls.padding.
                                com.priviren.app.compose.UiText.Text(mismatchText, UiCalls.padding(sectionModifier, 0.0f, 4, 0.0f, 0.0f, 13), errorColor, 0L,
                                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmallStyle, composer, 48, 0, 65528);
                            }
                            composer.endReplaceGroup();
                            // Closes the padded column. The node is opened and closed only when
                            // encryption is on, so the two calls stay balanced.
                            composer.endNode();
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    ColumnScope cardScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Environment variable screen content. It shows a privacy InfoRow, then an
                    // editor InfoRow, each with composable content built from the state slots,
                    // then a 24-unit bottom spacer. Nothing here is cached in remembered slots.
                    AppUtilsKt2.checkParameterNotNull(cardScope, "$this$SettingsScaffold");
                    if ((intValue & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String privacyHeader = AppUiHelpers.getStringRes(R.string.env_var_privacy_header, composer);
                        String privacyFooter = AppUiHelpers.getStringRes(R.string.env_var_privacy_footer, composer);
                        MutableState privacyState = (MutableState) state;
                        // The privacy row's content receives only the privacy state, together with
                        // 13.
                        SettingsWidgets.InfoRow(privacyHeader, privacyFooter, null, null, ActionParser.composableLambda(213060771, new ComposeContentLambda6(privacyState, 13), composer), composer, 24576, 12);
                        String sectionHeader = AppUiHelpers.getStringRes(R.string.env_var_section_header, composer);
                        String sectionFooter = AppUiHelpers.getStringRes(R.string.env_var_section_footer, composer);
                        // The constructor put the Density in callback and the error state in flag,
                        // so these casts follow that layout rather than the slot names.
                        Density density = (Density) callback;
                        MutableState errorState = (MutableState) flag;
                        MutableState editorState = (MutableState) extra;
                        MutableState keyState = (MutableState) primary;
                        EnvVarState envVarState = (EnvVarState) secondary;
                        MutableState valueState = (MutableState) label;
                        // The editor row's content captures the editor, key, value and error
                        // states, the EnvVarState and the Density, together with 5.
                        SettingsWidgets.InfoRow(sectionHeader, sectionFooter, null, null, ActionParser.composableLambda(-1827274548, new SettingsLambda2(editorState, keyState, envVarState, valueState, density, errorState, 5), composer), composer,
                                24576, 12);
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, 24));
                    }
                    return unit;
                }
            case 2:
                {
                    ColumnScope cardScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Membership and extension-pack section. All three items are built from the
                    // current UiState2 value, so reading it here makes the section recompose when
                    // that state changes.
                    AppUtilsKt2.checkParameterNotNull(cardScope, "$this$SettingsSection");
                    if ((intValue & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        State uiState = (MutableState) state;
                        // A null status means no membership, so the title and summary fall back to
                        // fixed texts. Otherwise the title appends planId to a fixed prefix.
                        MembershipStatus membershipStatus = ((UiState2) uiState.getValue()).status;
                        String title = membershipStatus != null ? "\u4f1a\u5458 \u00b7 \u5df2\u8ba2\u9605 ".concat(membershipStatus.planId)
                                : "\u4f1a\u5458 \u00b7 \u672a\u8ba2\u9605";
                        String summary;
                        if (membershipStatus == null) {
                            summary = "\u67e5\u770b\u65b9\u6848\u4e0e\u6743\u76ca\uff08\u6280\u80fd\u5c0f\u4f1a\u5458 / \u5927\u4f1a\u5458\uff09";
                        } else {
                            // Multiplies expiresAt by 1000 before building the Date, so the value
                            // is treated as seconds. For example, expiresAt 60 gives a Date of
                            // 60000 milliseconds. The summary joins fixed text, the date formatted
                            // with the SimpleDateFormat from primary, and the entitlement keys
                            // joined with a fixed separator.
                            long expiresMillis = membershipStatus.expiresAt * 1000;
                            Date date = new Date(expiresMillis);
                            summary = FormatUtils.concatParts("\u5230\u671f ", ((SimpleDateFormat) primary).format(date), " \u00b7 \u6743\u76ca ",
                                    CollectionUtils.joinToString((Iterable) membershipStatus.entitlementKeys, "\u3001", null, null, null, 62));
                        }
                        // Membership item, which opens through the Thunk in extra.
                        SettingsWidgets.SettingsItem(title, summary, null, AnimationFactory.getSubscriptionIcon(), 0L, (Thunk) extra, false, true, 0L, null, null, 0.0f, composer, 12582912, 0,
                                3924);
                        UiState2 value = (UiState2) uiState.getValue();
                        // Skill pack item. Its summary comes from describePackAccess over the list
                        // in secondary and the current state under the key skill_pack_access, and
                        // clicks run the Thunk in label.
                        SettingsWidgets.SettingsItem("\u6280\u80fd\u6269\u5c55", ResourceSource.describePackAccess((ArrayList) secondary, value, "skill_pack_access"), null, AnimationFactory.getSkillsIcon(),
                                0L, (Thunk) label, false, true, 0L, null, null, 0.0f, composer, 12582918, 0, 3924);
                        UiState2 value2 = (UiState2) uiState.getValue();
                        // Builds the workflow pack summary the same way, from the list in callback
                        // under the key workflow_pack_access.
                        String describePackAccess2 = ResourceSource.describePackAccess((ArrayList) callback, value2, "workflow_pack_access");
                        // Builds the outlined workspaces icon once and caches it.
                        ImageVector workspacesIcon = WorkspacesIconHolder.icon;
                        // Caches the workspaces icon in its own static holder and builds it once,
                        // as kind 0 does for the lock icon. The path consists of three subpaths,
                        // each closed by addTerminator.
                        if (workspacesIcon == null) {
                            ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Outlined.Workspaces", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = VectorDefaults.defaultFillType;
                            long black = Color2.black;
                            SolidColor solidColorBrush = UiCalls.solidColor(black);
                            HeadersBuilder newPath = Strings.newPath(6.0f, 15.0f);
                            newPath.addRelativeCurveTo(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                            newPath.addRelativeQuadTo(-0.9f, 2.0f, -2.0f, 2.0f);
                            newPath.addRelativeQuadTo(-2.0f, -0.9f, -2.0f, -2.0f);
                            newPath.addQuadTo(4.9f, 15.0f, 6.0f, 15.0f);
                            newPath.addLineTo(6.0f, 13.0f);
                            newPath.addRelativeCurveTo(-2.2f, 0.0f, -4.0f, 1.8f, -4.0f, 4.0f);
                            newPath.addRelativeQuadTo(1.8f, 4.0f, 4.0f, 4.0f);
                            newPath.addRelativeQuadTo(4.0f, -1.8f, 4.0f, -4.0f);
                            newPath.addQuadTo(8.2f, 13.0f, 6.0f, 13.0f);
                            newPath.addTerminator();
                            newPath.addLineTo(12.0f, 5.0f);
                            newPath.addRelativeCurveTo(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                            newPath.addRelativeQuadTo(-0.9f, 2.0f, -2.0f, 2.0f);
                            newPath.addRelativeQuadTo(-2.0f, -0.9f, -2.0f, -2.0f);
                            newPath.addQuadTo(10.9f, 5.0f, 12.0f, 5.0f);
                            newPath.addLineTo(12.0f, 3.0f);
                            newPath.addCurveTo(9.8f, 3.0f, 8.0f, 4.8f, 8.0f, 7.0f);
                            newPath.addRelativeQuadTo(1.8f, 4.0f, 4.0f, 4.0f);
                            newPath.addRelativeQuadTo(4.0f, -1.8f, 4.0f, -4.0f);
                            newPath.addQuadTo(14.2f, 3.0f, 12.0f, 3.0f);
                            newPath.addTerminator();
                            newPath.addLineTo(18.0f, 15.0f);
                            newPath.addRelativeCurveTo(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
                            newPath.addRelativeQuadTo(-0.9f, 2.0f, -2.0f, 2.0f);
                            newPath.addRelativeQuadTo(-2.0f, -0.9f, -2.0f, -2.0f);
                            newPath.addQuadTo(16.9f, 15.0f, 18.0f, 15.0f);
                            newPath.addLineTo(18.0f, 13.0f);
                            newPath.addRelativeCurveTo(-2.2f, 0.0f, -4.0f, 1.8f, -4.0f, 4.0f);
                            newPath.addRelativeQuadTo(1.8f, 4.0f, 4.0f, 4.0f);
                            newPath.addRelativeQuadTo(4.0f, -1.8f, 4.0f, -4.0f);
                            newPath.addQuadTo(20.2f, 13.0f, 18.0f, 13.0f);
                            newPath.addTerminator();
                            UiCalls.addPath(imageVectorBuilder, newPath.entries, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                            workspacesIcon = imageVectorBuilder.build();
                            WorkspacesIconHolder.icon = workspacesIcon;
                        }
                        // Workflow item, which opens through flag. It passes false where the two
                        // items above pass true for the argument after the click handler.
                        SettingsWidgets.SettingsItem("\u5de5\u4f5c\u6d41\u6269\u5c55", describePackAccess2, null, workspacesIcon, 0L, (Thunk) flag, false, false, 0L, null, null,
                                0.0f, composer, 12582918, 0, 3924);
                    }
                    return unit;
                }
            case 3:
                {
                    ColumnScope cardScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Lite entitlement section. In order, it shows a content row, a compliance
                    // notice, an optional action button, a busy line, an optional message and an
                    // optional retry button.
                    AppUtilsKt2.checkParameterNotNull(cardScope, "$this$SettingsSection");
                    if ((intValue & 17) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        MutableState resultState = (MutableState) state;
                        MutableState busyState = (MutableState) extra;
                        LiteEntitlement liteEntitlement = (LiteEntitlement) primary;
                        CoroutineScope coroutineScope = (CoroutineScope) secondary;
                        Context context = (Context) label;
                        // The row's content receives the result and busy states, the entitlement,
                        // the scope and the context, with 8 passed as its first argument.
                        SettingsWidgets.ContentRow(null, ActionParser.composableLambda(-1690473734, new SettingsLambda(8, resultState, busyState, liteEntitlement, coroutineScope, context), composer), composer, 48);
                        String notice = AppUiHelpers.getStringRes(R.string.lite_pool_compliance_notice, composer);
                        ProvidableCompositionLocal typographyLocal = LocalColorScheme.typography;
                        TextStyle bodySmallStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        ProvidableCompositionLocal colorsLocal = ColorLocal.colors;
                        // Notice text in the scheme's secondary text colour at 80% alpha, with
                        // padding values 20 and 6.
                        long noticeColor = Color2.withAlpha(((ColorScheme) composer.consume(colorsLocal)).secondaryText, 0.8f);
                        float horizontalPadding = 20;
                        float verticalPadding = 6;
                        com.priviren.app.compose.UiText.Text(notice, UiCalls.padding(emptyModifier, horizontalPadding, verticalPadding), noticeColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, bodySmallStyle, composer, 48, 0, 65528);
                        composer.startReplaceGroup(1728460897);
                        Context context1 = (Context) label;
                        CoroutineScope coroutineScope1 = (CoroutineScope) secondary;
                        LiteEntitlement liteEntitlement1 = (LiteEntitlement) primary;
                        MutableState busyState1 = (MutableState) extra;
                        // The first button appears only when an entitlement is present. Its
                        // handler is rebuilt when the scope or context changes, but not when the
                        // state objects change. The button is wrapped in an outer replace group so
                        // its presence can toggle cleanly.
                        if (liteEntitlement1 != null) {
                            composer.startReplaceGroup(1728463070);
                            boolean changed = composer.changed(coroutineScope1) | composer.changed(context1);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == emptyValue) {
                                MutableState messageState = (MutableState) callback;
                                Context context2 = (Context) label;
                                CoroutineScope coroutineScope2 = (CoroutineScope) secondary;
                                MutableState busyState2 = (MutableState) extra;
                                MutableState retryState = (MutableState) flag;
                                rememberedValue = new StateLauncher(coroutineScope2, busyState2, messageState, retryState, resultState, context2);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Thunk thunk = (Thunk) rememberedValue;
                            composer.endReplaceGroup();
                            // Full-width button with padding values 16 and 6, enabled only while
                            // the busy state is false. Its label is built from the entitlement
                            // with 12.
                            ButtonComponents.button(thunk, UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier,
                                    1.0f), 16, verticalPadding), !AetherUtil.isTrue(busyState1), null, null, null, null, null, null,
                                    ActionParser.composableLambda(-544623988, new ComposeLambda3(12, liteEntitlement1), composer), composer, 805306416, 504);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(1728472955);
                        State busyHolder;
                        // While busy, a fixed in-progress text is shown. busyHolder keeps the same
                        // busy state in both branches for the retry button's enabled check.
                        if (AetherUtil.isTrue(busyState1)) {
                            TextStyle processingStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                            long processingColor = ((ColorScheme) composer.consume(colorsLocal)).secondaryText;
                            busyHolder = busyState1;
                            com.priviren.app.compose.UiText.Text("\u5904\u7406\u4e2d\u2026", UiCalls.padding(emptyModifier, horizontalPadding, 8), processingColor,
                                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, processingStyle, composer, 54, 0,
                                    65528);
                        } else {
                            busyHolder = busyState1;
                        }
                        composer.endReplaceGroup();
                        // Reads the message from the callback slot. Null hides the line, and any
                        // non-null value, even an empty one, is shown in the primary colour.
                        String message = (String) ((MutableState) callback).getValue();
                        composer.startReplaceGroup(1728483090);
                        if (message != null) {
                            TextStyle messageStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                            long messageColor = ColorRoles.primary((ColorScheme) composer.consume(colorsLocal));
                            com.priviren.app.compose.UiText.Text(message, UiCalls.padding(emptyModifier, horizontalPadding, 8), messageColor, 0L, null, null,
                                    null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528);
                        }
                        composer.endReplaceGroup();
                        // The retry button is shown only while the flag state reads true, and it
                        // follows the same not-busy rule for enabling. Its handler uses
                        // StateLauncher's seven-argument constructor with a trailing 2, rebuilt on
                        // scope or context change.
                        if (((Boolean) ((MutableState) flag).getValue()).booleanValue()) {
                            composer.startReplaceGroup(1728494844);
                            boolean changed = composer.changed(coroutineScope1) | composer.changed(context1);
                            Object rememberedValue = composer.rememberedValue();
                            if (changed || rememberedValue == emptyValue) {
                                MutableState retryState = (MutableState) flag;
                                MutableState busyState2 = (MutableState) extra;
                                CoroutineScope coroutineScope2 = (CoroutineScope) secondary;
                                MutableState messageState = (MutableState) callback;
                                Context context2 = (Context) label;
                                rememberedValue = new StateLauncher(coroutineScope2, messageState, retryState, busyState2, context2, resultState, 2);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            Thunk thunk = (Thunk) rememberedValue;
                            composer.endReplaceGroup();
                            ButtonComponents.button(thunk, UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier,
                                    1.0f), 16, verticalPadding), !((Boolean) busyHolder.getValue()).booleanValue(), null, null, null, null, null, null,
                                    EmptyActions.noOp, composer, 805306416, 504);
                        }
                    }
                    return unit;
                }
            case 4:
                {
                    PaddingValues padding = (PaddingValues) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Onboarding model picker inside a scaffold. receiver is the scaffold's
                    // content padding rather than a column scope.
                    AppUtilsKt2.checkParameterNotNull(padding, "padding");
                    // When bits 1 and 2 (mask 6) are clear, the padding's change is checked now
                    // and folded in as 4 (changed) or 2 (same). Skipping requires the value masked
                    // with 19 to equal 18. For example, intValue 16 with unchanged padding gives
                    // 18 and may skip, while changed padding gives 20, which masks to 16 and
                    // recomposes.
                    if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column fills the available size and applies the scaffold padding,
                        // then adds a further 16 through UiCalls.padding.
                        Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                        float horizontalPadding = 16;
                        Modifier p = UiCalls.padding(paddedModifier, horizontalPadding, 0.0f, 2);
                        ColumnArrangement columnArrangement = AlignmentValues.centerVertical;
                        MeasureResult rememberBoxMeasure = LayoutFactory.rememberBoxMeasure(columnArrangement, LayoutTokens.centerHorizontal, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
                        Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, p);
                        ComposeHelpers.marker.getClass();
                        Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(compositionLocalDefaults);
                        } else {
                            composer.useNode();
                        }
                        Function2 nodeSetter = ComposeNodeSetters.setMeasurePolicy;
                        Updater.set(composer, nodeSetter, rememberBoxMeasure);
                        Function2 nodeSetter2 = ComposeNodeSetters.setRootNode;
                        Updater.set(composer, nodeSetter2, node);
                        Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtils.setIfChanged(hashCode, composer, hashCode, nodeSetter3);
                        }
                        Function2 nodeSetter4 = ComposeNodeSetters.setModifier;
                        Updater.set(composer, nodeSetter4, rememberModifierScoped);
                        // ColumnScopeInstance supplies the column scope that cardModifier needs
                        // for the list and loading box below.
                        ColumnScope cardScope = ColumnScopeInstance.INSTANCE;
                        String subtitle = AppUiHelpers.getStringRes(R.string.onboarding_select_models_subtitle, composer);
                        ProvidableCompositionLocal typographyLocal = LocalColorScheme.typography;
                        TextStyle bodyMediumStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
                        ProvidableCompositionLocal colorsLocal = ColorLocal.colors;
                        com.priviren.app.compose.UiText.Text(subtitle, null, ((ColorScheme) composer.consume(colorsLocal)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, bodyMediumStyle, composer, 0, 0, 65530);
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, 12));
                        MutableState queryState = (MutableState) extra;
                        String query = (String) queryState.getValue();
                        Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                        RoundedCornerShape roundedShape = CornerRadii.percent(50);
                        composer.startReplaceGroup(1314456046);
                        // The query setter has no keys, so it is built once, on the first
                        // composition, and reused from then on.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == emptyValue) {
                            rememberedValue = new StateSetter3(queryState, 9);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        UnaryFunction onQueryChange = (UnaryFunction) rememberedValue;
                        composer.endReplaceGroup();
                        // Search field bound to queryState, using a fully rounded shape with 50
                        // percent corners.
                        TextFieldHost.textFieldWithOptions(query, onQueryChange, fillWidth, false, false, null, OnboardingLambdas.searchLabel, null, null, null, null, null, null, false, null,
                                null, null, true, 0, 0, null, roundedShape, null, composer, 1573296, 12582912, 0, 6160312);
                        float gap = 8;
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, gap));
                        // An empty model list is treated as still loading, so a spinner and
                        // loading text replace the list. There is no separate loading flag, so an
                        // empty result also shows this view.
                        boolean noModels = ((ArrayList) primary).isEmpty();
                        MutableState expandedState = (MutableState) state;
                        SnapshotStateList selection = (SnapshotStateList) label;
                        if (noModels) {
                            composer.startReplaceGroup(2093788574);
                            Modifier loadingModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(CardScope.cardModifier(cardScope), 1.0f);
                            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.topStart, false);
                            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap node2 = composer.getCurrentCompositionLocalMap();
                            Modifier rememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, loadingModifier);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(compositionLocalDefaults);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, nodeSetter, boxMeasurePolicy);
                            Updater.set(composer, nodeSetter2, node2);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                                ComposerUtils.setIfChanged(hashCode2, composer, hashCode2, nodeSetter3);
                            }
                            Updater.set(composer, nodeSetter4, rememberModifierScoped2);
                            // Centred column inside the card-shaped box that stacks the spinner
                            // above the loading text.
                            MeasureResult rememberBoxMeasure2 = LayoutFactory.rememberBoxMeasure(columnArrangement, LayoutTokens.centerAlignment, composer, 48);
                            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap node3 = composer.getCurrentCompositionLocalMap();
                            Modifier rememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(compositionLocalDefaults);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, nodeSetter, rememberBoxMeasure2);
                            Updater.set(composer, nodeSetter2, node3);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode3)) {
                                ComposerUtils.setIfChanged(hashCode3, composer, hashCode3, nodeSetter3);
                            }
                            Updater.set(composer, nodeSetter4, rememberModifierScoped3);
                            ArcDrawer.spinner(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
                            String loadingText = StringBuilders.loadString(emptyModifier, gap, composer, R.string.onboarding_loading_models, composer);
                            TextStyle bodySmallStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                            com.priviren.app.compose.UiText.Text(loadingText, null, ((ColorScheme) composer.consume(colorsLocal)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, bodySmallStyle, composer, 0, 0, 65530);
                            BackupUtils.writeFlags(composer, true, true, false);
                        } else {
                            // For a non-empty list, shows a lazy column with 2 units between
                            // items. Its content lambda is rebuilt when the provider map or the
                            // expanded state changes, and it captures the selection list when
                            // built.
                            composer.startReplaceGroup(2094623094);
                            Modifier cardModifier = CardScope.cardModifier(cardScope);
                            Arrangement.HorizontalOrVertical spacing = AlignmentValues.spacing(2);
                            composer.startReplaceGroup(1314499732);
                            LinkedHashMap modelsByProvider = (LinkedHashMap) secondary;
                            boolean changed4 = composer.changed(modelsByProvider) | composer.changed(expandedState);
                            Object rememberedValue5 = composer.rememberedValue();
                            if (changed4 || rememberedValue5 == emptyValue) {
                                rememberedValue5 = new LambdaDispatch2(modelsByProvider, expandedState, selection, 25);
                                composer.updateRememberedValue(rememberedValue5);
                            }
                            UnaryFunction listContent = (UnaryFunction) rememberedValue5;
                            composer.endReplaceGroup();
                            ResourceSource.lazyColumn(cardModifier, null, null, false, spacing, null, null, false, null, listContent, composer, 24576, 494);
                            composer.endReplaceGroup();
                        }
                        SettingsWidgets.ColumnBox(composer, UiCalls.height(emptyModifier, gap));
                        // Confirm is enabled only when at least one model is selected. Its handler
                        // is keyed on the store, expanded state and onDone, and it receives the
                        // selection. Its label is built from the selection with 14.
                        boolean hasSelection = !selection.isEmpty();
                        Modifier bottomPaddedModifier = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier,
                                1.0f), 0.0f, 0.0f, 0.0f, horizontalPadding, 7);
                        composer.startReplaceGroup(1314610689);
                        SettingsStore settingsStore = (SettingsStore) callback;
                        boolean changed5 = composer.changed(settingsStore) | composer.changed(expandedState);
                        Thunk onDone = (Thunk) flag;
                        boolean changedValue = changed5 | composer.changed(onDone);
                        Object rememberedValue6 = composer.rememberedValue();
                        if (changedValue || rememberedValue6 == emptyValue) {
                            rememberedValue6 = new ActionLambda5(selection, settingsStore, onDone, expandedState, 27);
                            composer.updateRememberedValue(rememberedValue6);
                        }
                        Thunk onConfirm = (Thunk) rememberedValue6;
                        composer.endReplaceGroup();
                        ButtonComponents.button(onConfirm, bottomPaddedModifier, hasSelection, null, null, null, null, null, null, ActionParser.composableLambda(1714636370, new ComposeLambda3(14, selection), composer), composer,
                                805306416, 504);
                        // Closes the outer column opened at the top of this case.
                        composer.endNode();
                    }
                    return unit;
                }
            case 5:
                return bottomSheetContent(receiver, composerArg, changedArg);
            case 6:
                return menuContent(receiver, composerArg, changedArg);
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Folder group header shown as a lazy list item. This branch also runs for any
                    // kind without a case of its own.
                    AppUtilsKt2.checkParameterNotNull(itemScope, "$this$item");
                    // Applies the same changed-bit rule as kind 4, here to the item scope.
                    if ((((intValue & 6) == 0 ? intValue | (composer.changed(itemScope) ? 4 : 2) : intValue) & 19) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Animates the item's placement with a 250 ms tween, inside a box that
                        // fills the item.
                        Modifier animatedModifier = UiCalls.animateItem(itemScope, Modifier.Companion, null, ActionParser.tweenSpec(250, 0, null, 6), null, 5);
                        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.fillAlignment, false);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
                        Modifier rememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, animatedModifier);
                        ComposeHelpers.marker.getClass();
                        Function0 compositionLocalDefaults = ComposeNodeSetters.constructor;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(compositionLocalDefaults);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, boxMeasurePolicy);
                        Updater.set(composer, ComposeNodeSetters.setRootNode, node);
                        Function2 nodeSetter3 = ComposeNodeSetters.setCompositeKeyHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtils.setIfChanged(hashCode, composer, hashCode, nodeSetter3);
                        }
                        Updater.set(composer, ComposeNodeSetters.setModifier, rememberModifierScoped);
                        // Caches six handlers, each in its own replace group and keyed only on the
                        // inputs it captures. The three dialog handlers depend on the folder
                        // alone, so they are rebuilt only when the folder changes.
                        composer.startReplaceGroup(-2068416759);
                        FolderRequest folderRequest = (FolderRequest) primary;
                        boolean changed = composer.changed(folderRequest);
                        SessionListViewModel sessionListViewModel = (SessionListViewModel) secondary;
                        boolean changed2 = changed | composer.changed(sessionListViewModel);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed2 || rememberedValue == emptyValue) {
                            MutableState headerState = (MutableState) state;
                            // The two ProviderActionTask handlers share the folder and view model
                            // but differ in their third argument: the header state here, and the
                            // action callback with 21 below.
                            rememberedValue = new ProviderActionTask(folderRequest, sessionListViewModel, headerState, 20);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Thunk thunk = (Thunk) rememberedValue;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-2068396972);
                        boolean changed3 = composer.changed(sessionListViewModel) | composer.changed(folderRequest);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed3 || rememberedValue2 == emptyValue) {
                            // The second handler pairs the view model with the folder and is
                            // rebuilt when either changes.
                            rememberedValue2 = new SessionActionLambda(sessionListViewModel, folderRequest, 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Thunk thunk2 = (Thunk) rememberedValue2;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-2068393817);
                        boolean changed4 = composer.changed(folderRequest);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed4 || rememberedValue3 == emptyValue) {
                            MutableState editDialogState = (MutableState) extra;
                            // FolderActionLambda is built three times, with the edit, move and
                            // delete dialog states and the integers 0, 1 and 2.
                            rememberedValue3 = new FolderActionLambda(folderRequest, editDialogState, 0);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Thunk thunk3 = (Thunk) rememberedValue3;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-2068390999);
                        boolean changed5 = composer.changed(folderRequest);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed5 || rememberedValue4 == emptyValue) {
                            MutableState moveDialogState = (MutableState) label;
                            rememberedValue4 = new FolderActionLambda(folderRequest, moveDialogState, 1);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        Thunk thunk4 = (Thunk) rememberedValue4;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-2068387164);
                        boolean changed6 = composer.changed(folderRequest) | composer.changed(sessionListViewModel);
                        UnaryFunction onAction = (UnaryFunction) callback;
                        boolean changedValue = changed6 | composer.changed(onAction);
                        Object rememberedValue5 = composer.rememberedValue();
                        if (changedValue || rememberedValue5 == emptyValue) {
                            rememberedValue5 = new ProviderActionTask(folderRequest, sessionListViewModel, onAction, 21);
                            composer.updateRememberedValue(rememberedValue5);
                        }
                        Thunk thunk5 = (Thunk) rememberedValue5;
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(-2068360209);
                        boolean changed7 = composer.changed(folderRequest);
                        Object rememberedValue6 = composer.rememberedValue();
                        if (changed7 || rememberedValue6 == emptyValue) {
                            MutableState deleteDialogState = (MutableState) flag;
                            rememberedValue6 = new FolderActionLambda(folderRequest, deleteDialogState, 2);
                            composer.updateRememberedValue(rememberedValue6);
                        }
                        Thunk thunk6 = (Thunk) rememberedValue6;
                        composer.endReplaceGroup();
                        // Passes the header the folder and the six handlers, in the order they are
                        // built above.
                        SessionListKt.FolderGroupHeader(folderRequest, thunk, thunk2, thunk3, thunk4, thunk5, thunk6, composer, 0);
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
