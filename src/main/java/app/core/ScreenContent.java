package app.core;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.data.db.FolderEntity;
import com.priviren.app.data.db.TeamBotEntity;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.vector.PathNode.ArcTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.SolidColor;
import com.priviren.app.compose.UiCalls;

/**
 * A single two-argument composable body shared by several screens. The kind field picks the body,
 * and each body reads the five Object slots as different types. The five-argument constructor
 * fills the slots in a crossed order: the first parameter goes to secondArg, the second to
 * firstArg, the third to fourthArg and the fourth to thirdArg. A call site must pass its values in
 * that order for the casts in its body to hold.
 */
public final class ScreenContent implements Function2 {
    /**
     * Fixed at construction. 7 to 12 route to the private render methods, 0 to 6 are inline in
     * invoke, and any other value falls to the alert-dialog body.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * Typed entry point for kind 3. Here the slots fill in parameter order, which matches the
     * casts in case 3: Density, String, Context, String, then the state holder.
     */
    public ScreenContent(Density density, String str, Context context, String str2, MutableState mutableState2) {
        this.kind = 3;
        this.firstArg = density;
        this.secondArg = str;
        this.thirdArg = context;
        this.fourthArg = str2;
        this.fifthArg = mutableState2;
    }

    /**
     * Kind 8. A single row of five actions: audit, budget, artifacts, brief and session, with a
     * StatusIcon(null) drawn between each pair.
     */
    private final Object renderProjectActions(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the caller flags no change and the composer allows skipping; any other
        // flag combination runs the body.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Fills the width, applies insets, fixes the height to ProjectActionBar.rowHeight, and
            // pads horizontally by 8.
            Modifier modifierP = UiCalls.padding(UiCalls.height(InsetModifiers.withInsets(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f)), ProjectActionBar.rowHeight), 8, 0.0f, 2);
            MeasurePolicy measurePolicyRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.rowStart, LayoutTokens.verticalAlignment, composer, 48);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierP);
            ComposeHelpers.INSTANCE.getClass();
            Function0 composeNodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyRememberCachedValue);
            Updater.set(composer, ComposeNodeSetters.setCompositionLocals, compositionLocals);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            // Each action receives the same modifier from this LayoutWeightModifier instance, so
            // all five share the row the same way.
            LayoutWeightModifier layoutWeightModifier = LayoutWeightModifier.INSTANCE;
            // The audit action calls secondArg; the budget, artifacts and brief actions call
            // firstArg, fourthArg and thirdArg.
            ProjectActionBar.ClickableIconRow(AuditIcons.getAuditIcon(), StringResources.stringResource(R.string.project_action_audit, composer), (Thunk) this.secondArg, layoutWeightModifier.transform(emptyModifier, true), false, composer, 0, 16);
            ProjectActionBar.StatusIcon(null, composer, 0);
            ImageVector walletIcon = ListFactory2.walletIcon;
            // The wallet icon is built on first use and cached in the static
            // ListFactory2.walletIcon, so later compositions reuse the same vector. The check and
            // the store are not guarded, so two first calls at once can each build it.
            if (walletIcon == null) {
                // 24 by 24 viewport and default size, both given in the builder's units.
                ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Outlined.AccountBalanceWallet", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillRule = IconIdGen.defaultValue;
                long color = Color2.iconColor;
                SolidColor solidColorBrush = UiCalls.solidColor(color);
                HeadersBuilder pathBuilder = new HeadersBuilder(2);
                pathBuilder.addLineTo(21.0f, 7.28f);
                pathBuilder.addVerticalTo(5.0f);
                pathBuilder.addRelativeCurveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.addHorizontalTo(5.0f);
                pathBuilder.addRelativeCurveTo(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.addRelativeVerticalTo(14.0f);
                pathBuilder.addRelativeCurveTo(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                pathBuilder.addRelativeHorizontalTo(14.0f);
                pathBuilder.addRelativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.addRelativeVerticalTo(-2.28f);
                pathBuilder.addRelativeCurveTo(0.59f, -0.35f, 1.0f, -0.98f, 1.0f, -1.72f);
                pathBuilder.addVerticalTo(9.0f);
                pathBuilder.addRelativeCurveTo(0.0f, -0.74f, -0.41f, -1.37f, -1.0f, -1.72f);
                pathBuilder.addTerminator();
                pathBuilder.addLineTo(20.0f, 9.0f);
                pathBuilder.addRelativeVerticalTo(6.0f);
                pathBuilder.addRelativeHorizontalTo(-7.0f);
                pathBuilder.addVerticalTo(9.0f);
                pathBuilder.addRelativeHorizontalTo(7.0f);
                pathBuilder.addTerminator();
                pathBuilder.addLineTo(5.0f, 19.0f);
                pathBuilder.addVerticalTo(5.0f);
                pathBuilder.addRelativeHorizontalTo(14.0f);
                pathBuilder.addRelativeVerticalTo(2.0f);
                pathBuilder.addRelativeHorizontalTo(-6.0f);
                pathBuilder.addRelativeCurveTo(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.addRelativeVerticalTo(6.0f);
                pathBuilder.addRelativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.addRelativeHorizontalTo(6.0f);
                pathBuilder.addRelativeVerticalTo(2.0f);
                pathBuilder.addHorizontalTo(5.0f);
                pathBuilder.addTerminator();
                // The outline and the dot below are added as separate paths, each with its own
                // SolidColorBrush of Color2.iconColor.
                UiCalls.addPath(imageVectorBuilder, pathBuilder.nodes, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                SolidColor solidColorBrush2 = UiCalls.solidColor(color);
                // The dot is drawn as two half-circle arcs of radius 1.5. The first arc moves +3
                // along x and the second moves −3, so the path closes back at its start.
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveTo(16.0f, 12.0f));
                arrayList.add(new RelativeMoveTo(-1.5f, 0.0f));
                arrayList.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                arrayList.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                UiCalls.addPath(imageVectorBuilder, arrayList, 0, "", solidColorBrush2, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                // Assigns the static cache and the local together, so the budget action below
                // always gets a non-null icon.
                walletIcon = ListFactory2.walletIcon = imageVectorBuilder.build();
            }
            ProjectActionBar.ClickableIconRow(walletIcon, StringResources.stringResource(R.string.project_action_budget, composer), (Thunk) this.firstArg, layoutWeightModifier.transform(emptyModifier, true), false, composer, 0, 16);
            ProjectActionBar.StatusIcon(null, composer, 0);
            ProjectActionBar.ClickableIconRow(CoreUtils.getFolder(), StringResources.stringResource(R.string.project_action_artifacts, composer), (Thunk) this.fourthArg, layoutWeightModifier.transform(emptyModifier, true), false, composer, 0, 16);
            ProjectActionBar.StatusIcon(null, composer, 0);
            ProjectActionBar.ClickableIconRow(ComposableScaffold.getBriefIcon(), StringResources.stringResource(R.string.project_action_brief, composer), (Thunk) this.thirdArg, layoutWeightModifier.transform(emptyModifier, true), false, composer, 0, 16);
            ProjectActionBar.StatusIcon(null, composer, 0);
            ImageVector sessionIcon = CoroutineLauncher.getSessionIcon();
            String strG0 = StringResources.stringResource(R.string.project_action_session, composer);
            Thunk thunk = (Thunk) this.fifthArg;
            // The session action is enabled only when fifthArg is non-null; the other four are
            // always shown as enabled.
            boolean z = thunk != null;
            Modifier modifierTransform = layoutWeightModifier.transform(emptyModifier, true);
            // This replace group holds the remembered ClickAction. It must be closed by the
            // end(false) below before the action is drawn.
            composer.startReplaceGroup(1374561107);
            // The ClickAction is rebuilt whenever the thunk changes, so a disabled-to-enabled
            // switch gets a fresh callback.
            boolean zF = composer.changed(thunk);
            Object objO = composer.rememberedValue();
            if (zF || objO == ThemeDefaults2.defaultSpacing) {
                objO = new ClickAction(thunk, 14);
                composer.updateRememberedValue(objO);
            }
            composer.endReplaceGroup();
            ProjectActionBar.ClickableIconRow(sessionIcon, strG0, (Thunk) objO, modifierTransform, z, composer, 0, 0);
            // Closes the row node opened at the top of this method.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 9. A text button whose callback is rebuilt when the scope, the repository, the
     * fourthArg string or the TeamBotEntity changes. The fifthArg state is handed in but is not a
     * key.
     */
    private final Object renderTeamBotAction(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1730530127);
            // The non-short-circuit | makes every changed and changedInstance call run on each
            // pass. Each one reads a slot, and skipping some would shift the slots read after
            // them.
            boolean zH = composer.changedInstance((CoroutineScope) this.secondArg) | composer.changedInstance((TeamRepository) this.firstArg) | composer.changed((String) this.fourthArg) | composer.changed((TeamBotEntity) this.thirdArg);
            Object objO = composer.rememberedValue();
            if (zH || objO == ThemeDefaults2.defaultSpacing) {
                objO = new StateAction((CoroutineScope) this.secondArg, (MutableState) this.fifthArg, (TeamRepository) this.firstArg, (String) this.fourthArg, (TeamBotEntity) this.thirdArg, 12);
                composer.updateRememberedValue(objO);
            }
            composer.endReplaceGroup();
            ComposeUtils.textButton((Thunk) objO, null, false, null, null, null, null, null, null, TeamBotActionContent.label, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11. A button whose callback is keyed on the EventBus, the ApiKeyEntry and the fourthArg
     * thunk. The two states in thirdArg and fifthArg are passed in but not keyed.
     */
    private final Object renderLoginAction(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1847847337);
            // All three checks must run on each pass, which is why they are joined with | rather
            // than ||.
            boolean zH = composer.changedInstance((EventBus) this.secondArg) | composer.changed((ApiKeyEntry) this.firstArg) | composer.changed((Thunk) this.fourthArg);
            Object objO = composer.rememberedValue();
            if (zH || objO == ThemeDefaults2.defaultSpacing) {
                objO = new StateAction((EventBus) this.secondArg, (ApiKeyEntry) this.firstArg, (Thunk) this.fourthArg, (MutableState) this.thirdArg, (MutableState) this.fifthArg, 20);
                composer.updateRememberedValue(objO);
            }
            composer.endReplaceGroup();
            ButtonFactory.button((Thunk) objO, null, false, null, null, null, null, null, null, LoginActionContent.label, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion emptyModifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 (a selection menu on a shadowed surface: MarkdownSelector, SelectionPlacement) and 12 (a
            // connector item's action: ConnectorActionContent) need classes that no file holds, and no file
            // constructs them: they stand in ScreenContentOther.java.
            case 0:
            case 12:
                throw new IllegalStateException("ScreenContent kind " + this.kind + " stands in ScreenContentOther");
            // Kinds 1 (the connector form: ValidationState, NameMissing, UrlError, TextInputs...), 2 (a connector
            // store action: ConnectorStore), 3 (ClickHandler, StringStateContent), 5 (ScreenModel, ScreenNavigator)
            // and 10 (FolderManager) need classes that no file holds, and no file constructs them: they stand in
            // ScreenContentOther.java (the typed constructor of kind 3 stays here too: Kotlin callers resolve
            // their constructor calls against it).
            case 1:
            case 2:
            case 3:
            case 5:
            case 10:
                throw new IllegalStateException("ScreenContent kind " + this.kind + " stands in ScreenContentOther");
            // Kind 4. A full-size column with a search field above a lazy list. The list content
            // builder gets both ArrayLists, the function and the firstArg state.
            case 4: {
                Composer composer = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    MeasurePolicy measurePolicyLayoutOf = LayoutFactory.layoutOf(AlignmentValues.columnTop, LayoutTokens.horizontalAlignment, composer, 0);
                    int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, fillElement);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 composeNodeFactory = ComposeNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyLayoutOf);
                    Updater.set(composer, ComposeNodeSetters.setCompositionLocals, compositionLocals);
                    Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                        ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
                    }
                    Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
                    MutableState mutableState2 = (MutableState) this.fifthArg;
                    String value = (String) mutableState2.getValue();
                    // The field fills the width, with padding of 16 horizontally and 8 vertically.
                    Modifier modifierO = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16, 8);
                    composer.startReplaceGroup(228112582);
                    Object objO = composer.rememberedValue();
                    if (objO == ThemeDefaults2.defaultSpacing) {
                        // The search text callback is built once per slot and keeps writing to the
                        // first state it captured.
                        objO = new StateUpdater(mutableState2, 12);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    TextInputs.textField(value, (UnaryFunction) objO, modifierO, false, false, null, null, SearchPlaceholders.placeholder, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 12583344, 12582912, 0, 8257400);
                    composer.startReplaceGroup(228126425);
                    ArrayList arrayList = (ArrayList) this.secondArg;
                    // changedInstance compares by identity. Adding to or removing from the same
                    // ArrayList in place does not rebuild the list builder; only a new list
                    // instance does.
                    boolean zChangedInstance = composer.changedInstance(arrayList);
                    MutableState mutableState22 = (MutableState) this.firstArg;
                    boolean z = zChangedInstance | composer.changed(mutableState22);
                    UnaryFunction unaryFunction = (UnaryFunction) this.fourthArg;
                    boolean z2 = z | composer.changed(unaryFunction);
                    ArrayList arrayList2 = (ArrayList) this.thirdArg;
                    boolean z3 = z2 | composer.changedInstance(arrayList2);
                    Object objO2 = composer.rememberedValue();
                    if (z3 || objO2 == ThemeDefaults2.defaultSpacing) {
                        // The lists go to the builder in the order secondArg, thirdArg. Swapping
                        // them changes which list it treats as the first.
                        objO2 = new ListContentBuilder(arrayList, arrayList2, unaryFunction, mutableState22, 15);
                        composer.updateRememberedValue(objO2);
                    }
                    composer.endReplaceGroup();
                    LazyLists.lazyColumn(fillElement, null, null, false, null, null, null, false, null, (UnaryFunction) objO2, composer, 6, 510);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8:
                return renderProjectActions(obj, obj2);
            case 9:
                return renderTeamBotAction(obj, obj2);
            case 11:
                return renderLoginAction(obj, obj2);
            // Kinds 6 (an EntryStore entry button), 7 (a content slot box) and every other kind (an alert dialog)
            // are built by no file: they stand in ScreenContentOther.java.
            case 6:
            case 7:
            default:
                throw new IllegalStateException("ScreenContent kind " + this.kind + " stands in ScreenContentOther");
        }
    }

    /**
     * General constructor for every kind. The arguments are stored in the crossed slot order
     * described on the class, not in parameter order.
     */
    public ScreenContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.secondArg = obj;
        this.firstArg = obj2;
        this.fourthArg = obj3;
        this.thirdArg = obj4;
        this.fifthArg = obj5;
    }
}
