/*
 * Composable content block that receives padding values, a Composer and change flags and draws a
 * team artifact screen. It builds a full-size, padded outer node holding a note, an optional
 * status message, an optional undoing caption, a tab row driven by selectedTab, a weighted inner
 * box and a retention note. The inner box shows the workspace list when selectedTab is 0 and the
 * version files otherwise. Each child gets values read from the shared MutableState fields plus
 * remembered callbacks that capture those same states. Callbacks are rebuilt only when a captured
 * holder, scope, context, app or string changes.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import com.priviren.app.compose.UiText;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.layout.MeasureResult;

import com.priviren.app.compose.UiCalls;

import androidx.compose.foundation.layout.PaddingKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.AetherApp;
import com.priviren.app.R;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Fields hold the state this block reads on each pass and passes into the callbacks it remembers;
 * teamId, teamName, scope, app and context are fixed for each instance.
 */
public final class TeamArtifactContent implements TripleFunction {
    /**
     * A null value hides the status line.
     */
    public final MutableState statusMessage;
    /**
     * When true, an undoing caption is shown and the flag is passed to whichever content list is
     * shown.
     */
    public final MutableState undoing;
    /**
     * 0 selects the workspace list and any other value selects the version files. It is also the
     * tab row's selected index.
     */
    public final MutableState selectedTab;
    public final CoroutineScope scope;
    public final MutableState selectedWorkspace;
    public final MutableState workspaceDetails;
    public final AetherApp app;
    public final MutableState versions;
    public final String teamId;
    public final Context context;
    public final MutableState exportState;
    public final MutableState selectedVersion;
    public final MutableState workspaces;
    public final MutableState selectedFiles;
    public final MutableState fileStates;
    public final String teamName;
    public final MutableState filterQuery;
    /**
     * Read as the loading flag passed to whichever list is shown.
     */
    public final MutableState loading;

    /**
     * Arguments are stored in declaration order with no checks.
     */
    public TeamArtifactContent(MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, CoroutineScope coroutineScope, MutableState mutableState24, MutableState mutableState25, AetherApp aetherApp, MutableState mutableState26, String str, Context context, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MutableState mutableState210, MutableState mutableState211, String str2, MutableState mutableState212, MutableState mutableState213) {
        this.statusMessage = mutableState2;
        this.undoing = mutableState22;
        this.selectedTab = mutableState23;
        this.scope = coroutineScope;
        this.selectedWorkspace = mutableState24;
        this.workspaceDetails = mutableState25;
        this.app = aetherApp;
        this.versions = mutableState26;
        this.teamId = str;
        this.context = context;
        this.exportState = mutableState27;
        this.selectedVersion = mutableState28;
        this.workspaces = mutableState29;
        this.selectedFiles = mutableState210;
        this.fileStates = mutableState211;
        this.teamName = str2;
        this.filterQuery = mutableState212;
        this.loading = mutableState213;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is the padding, cast to Colors as it stands and applied with
        // PaddingKt.padding.
        Colors paddingValues = (Colors) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        // A null padding fails the parameter check before anything is emitted.
        AppUtilsKt2.checkParameterNotNull(paddingValues, "padding");
        // When the caller's flags do not already settle whether the padding changed, the composer
        // is asked, and 4 (changed) or 2 (same) is ORed in.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Skip recomposition when the padding is unchanged and the composer allows skipping.
        if ((iIntValue & 19) != 18 || !composer.getSkipping()) {
            Modifier.Companion modifierRoot = Modifier.Companion;
            // The outer node fills all available space at fraction 1.0 and then insets by the
            // padding, so its content stays inside the padded area.
            Modifier modifier2M = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), paddingValues);
            MeasureResult measureResultRememberBoxPolicy = LayoutFactory.rememberBoxPolicy(AlignmentValues.center, LayoutTokens.startAlignment, composer, 0);
            // The composite key hash is read once. It is written to the node below only when
            // inserting or when it differs from the remembered copy.
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifier2M);
            ComposeHelpers composeHelpersVar = ComposeHelpers.instance;
            composeHelpersVar.getClass();
            Function0 compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
            // startNode must be paired with the endNode at the end of the block. When inserting, a
            // fresh node is created from the factory; otherwise the existing node is reused.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are written to the outer
            // node through Updater.set.
            Updater.set(composer, ComposeNodeSetters.measurePolicySetter, measureResultRememberBoxPolicy);
            Updater.set(composer, ComposeNodeSetters.localsSetter, currentNode);
            Function2 nodeSetter = ComposeNodeSetters.compositeKeySetter;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKeyHash(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.modifierSetter, modifier2RememberModifierScoped);
            // Note shown above the tabs on every pass, in the app body style and the secondary
            // color.
            String stringRes = AppUiHelpers.getStringRes(R.string.team_artifact_note, composer);
            TextStyle textStyle = AppHelpers2.getLocalAppStyle(composer).bodyStyle;
            long j = AppHelpers2.getLocalTypography(composer).secondaryColor;
            UiText.Text(stringRes, UiCalls.padding(modifierRoot, 20, 8), j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
            String str = (String) this.statusMessage.getValue();
            // Each optional line sits in its own replace group, so it can appear or vanish without
            // shifting the groups after it.
            composer.startReplaceGroup(-1272341930);
            if (str != null) {
                TextStyle textStyle2 = AppHelpers2.getLocalAppStyle(composer).bodyStyle;
                long j2 = AppHelpers2.getLocalTypography(composer).primaryColor;
                UiText.Text(str, UiCalls.padding(modifierRoot, 20, 4), j2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1272331465);
            if (((Boolean) this.undoing.getValue()).booleanValue()) {
                String stringRes2 = AppUiHelpers.getStringRes(R.string.team_artifact_undoing, composer);
                TextStyle textStyle3 = AppHelpers2.getLocalAppStyle(composer).captionStyle;
                long j3 = AppHelpers2.getLocalTypography(composer).secondaryColor;
                UiText.Text(stringRes2, UiCalls.padding(modifierRoot, 20, 0.0f, 2), j3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 48, 0, 65528);
            }
            composer.endReplaceGroup();
            // The tab row's index comes straight from selectedTab, and its tabs come from a
            // composable lambda that captures the same selectedTab state.
            TabRowHelper.tabRow(((Number) this.selectedTab.getValue()).intValue(), null, 0L, 0L, null, null, ActionParser.composableLambda(-1867615524, new StateBoundLambda(this.selectedTab, 26), composer), composer, 1572864, 62);
            // The weight literal is 1.0, so the positive-weight check passes and coerceAtMost
            // leaves it at 1.0. The element is built with fill true, so the inner box takes the
            // space its siblings leave.
            if (!(1.0f > 0.0d)) {
                ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            LayoutWeightElement layoutWeightElement = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
            // The inner box aligns its content with LayoutTokens.contentAlignment and does not
            // pass minimum constraints on to its children.
            MeasurePolicy intrinsicMeasurePolicyBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.contentAlignment, false);
            int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentNode2 = composer.getCurrentCompositionLocalMap();
            Modifier modifier2RememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, layoutWeightElement);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(compositionLocalDefaults);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.measurePolicySetter, intrinsicMeasurePolicyBoxMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.localsSetter, currentNode2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                ComposerUtils.updateCompositeKeyHash(iHashCode2, composer, iHashCode2, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.modifierSetter, modifier2RememberModifierScoped2);
            // Tab 0 shows the workspace list. Each branch has its own replace group key, so
            // switching tabs replaces the whole subtree.
            if (((Number) this.selectedTab.getValue()).intValue() == 0) {
                composer.startReplaceGroup(-398042679);
                List list = (List) this.workspaces.getValue();
                boolean zBooleanValue = ((Boolean) this.loading.getValue()).booleanValue();
                Map map = (Map) this.fileStates.getValue();
                String str2 = (String) this.selectedWorkspace.getValue();
                Map map2 = (Map) this.workspaceDetails.getValue();
                boolean zBooleanValue2 = ((Boolean) this.undoing.getValue()).booleanValue();
                composer.startReplaceGroup(-398033836);
                // The non-short-circuit | makes every changed and changedInstance call run on each
                // pass. The MutableState arguments are compared as holders, not by their current
                // values, so ordinary value updates keep the remembered callback.
                boolean zChangedInstance = composer.changedInstance(this.scope) | composer.changed(this.selectedWorkspace) | composer.changed(this.workspaceDetails) | composer.changedInstance(this.app) | composer.changed(this.versions) | composer.changed(this.teamId);
                Object objRememberedValue = composer.rememberedValue();
                // A new callback is built when something captured has changed or the slot still
                // holds ThemeDefaults2.defaultSpacing, and is then stored for later passes.
                if (zChangedInstance || objRememberedValue == ThemeDefaults2.defaultSpacing) {
                    objRememberedValue = new MultiActionLambda(this.scope, this.selectedWorkspace, this.workspaceDetails, this.app, this.versions, this.teamId);
                    composer.updateRememberedValue(objRememberedValue);
                }
                UnaryFunction unaryFunction = (UnaryFunction) objRememberedValue;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-398018315);
                boolean zChangedInstance2 = composer.changedInstance(this.scope) | composer.changed(this.statusMessage) | composer.changedInstance(this.context) | composer.changedInstance(this.app) | composer.changed(this.teamId) | composer.changed(this.exportState);
                Object objRememberedValue2 = composer.rememberedValue();
                if (zChangedInstance2 || objRememberedValue2 == ThemeDefaults2.defaultSpacing) {
                    // Same MultiActionLambda class as above, but built from scope, statusMessage,
                    // exportState, context, app and teamId.
                    objRememberedValue2 = new MultiActionLambda(this.scope, this.statusMessage, this.exportState, this.context, this.app, this.teamId);
                    composer.updateRememberedValue(objRememberedValue2);
                }
                UnaryFunction unaryFunction2 = (UnaryFunction) objRememberedValue2;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-397997328);
                // This check covers every state ActionHandler3 captures, undoing included, so the
                // handler is rebuilt whenever any of its inputs is replaced.
                boolean zChangedInstance3 = composer.changedInstance(this.scope) | composer.changed(this.undoing) | composer.changedInstance(this.app) | composer.changed(this.teamId) | composer.changed(this.statusMessage) | composer.changed(this.selectedVersion) | composer.changed(this.workspaces) | composer.changed(this.versions) | composer.changed(this.selectedFiles) | composer.changed(this.fileStates) | composer.changed(this.teamName) | composer.changed(this.selectedTab) | composer.changed(this.filterQuery) | composer.changed(this.loading);
                Object objRememberedValue3 = composer.rememberedValue();
                if (zChangedInstance3 || objRememberedValue3 == ThemeDefaults2.defaultSpacing) {
                    // The trailing 0 is the only argument that differs from the handler built in
                    // the other tab branch, which passes 1.
                    objRememberedValue3 = new ActionHandler3(this.scope, this.undoing, this.app, this.teamId, this.statusMessage, this.selectedVersion, this.teamName, this.workspaces, this.versions, this.selectedFiles, this.fileStates, this.selectedTab, this.filterQuery, this.loading, 0);
                    composer.updateRememberedValue(objRememberedValue3);
                }
                UnaryFunction unaryFunction3 = (UnaryFunction) objRememberedValue3;
                composer.endReplaceGroup();
                // Values are read from the states on this pass and handed down with the three
                // callbacks and the current file selection.
                AppUtilsKt.TeamWorkspaceList(list, zBooleanValue, map, str2, map2, zBooleanValue2, unaryFunction, unaryFunction2, unaryFunction3, (List) this.selectedFiles.getValue(), composer, 0);
                composer.endReplaceGroup();
            } else {
                // Any non-zero tab shows the version files, with their own callbacks.
                composer.startReplaceGroup(-397991446);
                List list2 = (List) this.versions.getValue();
                boolean zBooleanValue3 = ((Boolean) this.loading.getValue()).booleanValue();
                String str3 = (String) this.filterQuery.getValue();
                composer.startReplaceGroup(-397986221);
                // Only the filterQuery holder is captured, so only it is checked.
                boolean zChanged = composer.changed(this.filterQuery);
                Object objRememberedValue4 = composer.rememberedValue();
                if (zChanged || objRememberedValue4 == ThemeDefaults2.defaultSpacing) {
                    objRememberedValue4 = new StateSetterLambda(this.filterQuery, 27);
                    composer.updateRememberedValue(objRememberedValue4);
                }
                UnaryFunction unaryFunction4 = (UnaryFunction) objRememberedValue4;
                composer.endReplaceGroup();
                Map map3 = (Map) this.fileStates.getValue();
                boolean zBooleanValue4 = ((Boolean) this.undoing.getValue()).booleanValue();
                composer.startReplaceGroup(-397978512);
                boolean zChangedInstance4 = composer.changedInstance(this.scope) | composer.changedInstance(this.app) | composer.changed(this.teamId) | composer.changed(this.statusMessage) | composer.changedInstance(this.context) | composer.changed(this.exportState);
                Object objRememberedValue5 = composer.rememberedValue();
                if (zChangedInstance4 || objRememberedValue5 == ThemeDefaults2.defaultSpacing) {
                    // Unlike the others, this callback is a Function2 that takes two arguments.
                    objRememberedValue5 = new PickerCallbacks(this.scope, this.statusMessage, this.exportState, this.context, this.app, this.teamId);
                    composer.updateRememberedValue(objRememberedValue5);
                }
                Function2 function2 = (Function2) objRememberedValue5;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-397973552);
                boolean zChangedInstance5 = composer.changedInstance(this.scope) | composer.changed(this.undoing) | composer.changedInstance(this.app) | composer.changed(this.teamId) | composer.changed(this.statusMessage) | composer.changed(this.selectedVersion) | composer.changed(this.workspaces) | composer.changed(this.versions) | composer.changed(this.selectedFiles) | composer.changed(this.fileStates) | composer.changed(this.teamName) | composer.changed(this.selectedTab) | composer.changed(this.filterQuery) | composer.changed(this.loading);
                Object objRememberedValue6 = composer.rememberedValue();
                if (zChangedInstance5 || objRememberedValue6 == ThemeDefaults2.defaultSpacing) {
                    objRememberedValue6 = new ActionHandler3(this.scope, this.undoing, this.app, this.teamId, this.statusMessage, this.selectedVersion, this.teamName, this.workspaces, this.versions, this.selectedFiles, this.fileStates, this.selectedTab, this.filterQuery, this.loading, 1);
                    composer.updateRememberedValue(objRememberedValue6);
                }
                UnaryFunction unaryFunction5 = (UnaryFunction) objRememberedValue6;
                composer.endReplaceGroup();
                List list3 = (List) this.selectedFiles.getValue();
                String str4 = (String) this.selectedVersion.getValue();
                composer.startReplaceGroup(-397966917);
                // Same captures as the ActionHandler3 checks but without undoing, which
                // AuthStateCollector does not take.
                boolean zChangedInstance6 = composer.changedInstance(this.scope) | composer.changedInstance(this.app) | composer.changed(this.teamId) | composer.changed(this.statusMessage) | composer.changed(this.selectedVersion) | composer.changed(this.workspaces) | composer.changed(this.versions) | composer.changed(this.selectedFiles) | composer.changed(this.fileStates) | composer.changed(this.teamName) | composer.changed(this.selectedTab) | composer.changed(this.filterQuery) | composer.changed(this.loading);
                Object objRememberedValue7 = composer.rememberedValue();
                if (zChangedInstance6 || objRememberedValue7 == ThemeDefaults2.defaultSpacing) {
                    objRememberedValue7 = new AuthStateCollector(this.scope, this.app, this.teamId, this.statusMessage, this.selectedVersion, this.teamName, this.workspaces, this.versions, this.selectedFiles, this.fileStates, this.selectedTab, this.filterQuery, this.loading);
                    composer.updateRememberedValue(objRememberedValue7);
                }
                UnaryFunction unaryFunction6 = (UnaryFunction) objRememberedValue7;
                composer.endReplaceGroup();
                // Receives the version list, the loading flag, the filter text with its setter,
                // the file states, the undoing flag, three more callbacks, the selected files and
                // the selected version.
                AppUtilsKt.ArtifactVersionFilesContent(list2, zBooleanValue3, str3, unaryFunction4, map3, zBooleanValue4, function2, unaryFunction5, list3, str4, unaryFunction6, composer, 0, 0);
                composer.endReplaceGroup();
            }
            // Closes the inner weighted box; the retention note below sits next to it inside the
            // outer node.
            composer.endNode();
            // The note's format arguments are the literals 20 and 50L, not values from state.
            String formattedString = AppUiHelpers.getFormattedString(R.string.team_artifact_retention_note, new Object[]{20, 50L}, composer);
            TextStyle textStyle4 = AppHelpers2.getLocalAppStyle(composer).captionStyle;
            long j4 = AppHelpers2.getLocalTypography(composer).secondaryColor;
            UiText.Text(formattedString, UiCalls.padding(modifierRoot, 20, 8), j4, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle4, composer, 48, 0, 65528);
            // Closes the outer node opened at the top of the block.
            composer.endNode();
        } else {
            // Skipping keeps what the previous pass emitted for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
