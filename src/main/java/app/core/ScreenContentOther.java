// Kinds 0, 1, 2, 3, 5, 10 and 12 of ScreenContent (app/core/ScreenContent.java, R8-merged two-argument composable bodies
// behind a kind switch), with the constructor that fixes kind 3. No file constructs them, and each needs classes that no
// file holds: 0 a selection menu on a shadowed surface (MarkdownSelector, SelectionPlacement); 12 a connector item's
// action (ConnectorActionContent); 1 the connector form with its validation (ValidationState, NameMissing, UrlError, ValidationError, TextInputs,
// PresetTable...); 2 a connector store action (ConnectorStore, ButtonColorsFactory); 3 a clickable text row
// (ClickHandler, StringStateContent, RoundedShape); 5 a screen action (ScreenModel, ScreenNavigator,
// ScreenActionContent); 10 a folder action (FolderManager, FolderActionContent). They belong to ScreenContent and
// move back there, bodies unchanged but for name joins, once these exist. Kinds 6 (an EntryStore entry button: EntryStore,
// EntryItem, StateAction, EntryActionContent), 7 (a content slot box: StateSetter3, FlowBoundContent) and the default
// branch (an alert dialog: StringStateContent, ThunkContent, DialogState, StateContent, DialogFactory) followed here
// unchanged: no file constructs them either.
package app.core;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.platform.CompositionLocalsKt;
import com.priviren.app.compose.UiCalls;
import com.priviren.app.compose.DpCalls;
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
 * Five untyped slots, firstArg to fifthArg, are cast by each kind to whatever its branch needs, so
 * one class serves many composable bodies. invoke receives the Composer and the changed-flag
 * integer and routes on kind, either inline or through one of the private render methods. A slot's
 * meaning changes from kind to kind: kind 3 reads firstArg as a Density, while kind 1 reads it as
 * a MutableState holding text.
 */
public final class ScreenContentOther implements Function2 {
    /**
     * Selects the branch in invoke; 9 and any value not listed there fall through to the default
     * alert-dialog body.
     */
    public final int kind;
    /**
     * Nothing here checks the slot types, so a wrong slot order shows up only as a
     * ClassCastException when the matching kind is invoked and casts the value.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * Fixes kind 3 and stores its arguments in slot order, the order kind 3 reads them back. The
     * Density and first string key the card's click handler, the Context and second string key the
     * link row's action, and the state is shared by the card content and its click handler.
     */
    public ScreenContentOther(Density density, String str, Context context, String str2, MutableState mutableState2) {
        this.kind = 3;
        this.firstArg = density;
        this.secondArg = str;
        this.thirdArg = context;
        this.fourthArg = str2;
        this.fifthArg = mutableState2;
    }

    /**
     * This constructor does not store in slot order: the first argument goes to secondArg, the
     * second to firstArg, the third to fourthArg and the fourth to thirdArg, and only the fifth
     * lands in fifthArg. A caller building kind 8 therefore passes the audit, budget, artifacts,
     * brief and session callbacks in that order.
     */
    public ScreenContentOther(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.secondArg = obj;
        this.firstArg = obj2;
        this.fourthArg = obj3;
        this.thirdArg = obj4;
        this.fifthArg = obj5;
    }

    /**
     * Kind 8: a bar of five weighted action items, in the order audit, budget, artifacts, brief
     * and session, with a ProjectActionBar.StatusIcon after each of the first four. Each item's
     * click comes from a slot, and only the session item gets a flag computed from its callback.
     */
    private final Object renderProjectActions(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the flags equal 2 and the composer may skip;
        // flags of 2 with skipping on jump to the group end instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The modifier chain applies full width first, then InsetModifiers.withInsets, then
            // the fixed ProjectActionBar.rowHeight, then UiCalls.padding with 8 and 0.
            Modifier modifierP = UiCalls.padding(UiCalls.height(InsetModifiers.withInsets(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f)), ProjectActionBar.rowHeight), 8, 0.0f, 2);
            // Measure policy from rowStart and verticalAlignment through
            // RememberHelper.rememberCachedValue, the same pair used by the radio rows of kind 1
            // and the link and waiting rows of kind 3.
            MeasurePolicy measurePolicyRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.rowStart, LayoutTokens.verticalAlignment, composer, 48);
            // Long.hashCode folds the 64-bit composite key into an int by xoring its upper and
            // lower halves; that int is what the node stores and compares below.
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierP);
            ComposeHelpers.INSTANCE.getClass();
            Function0 composeNodeFactory = ComposeNodeSetters.constructor;
            // Node emission keeps a fixed order: start a reusable node, create it on first
            // insertion or reuse the existing one on recomposition, set the measure policy,
            // composition locals, composite key hash and modifier, emit the children, then
            // endNode. Dropping or reordering a start or end call leaves the slot table unbalanced
            // for everything after it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyRememberCachedValue);
            Updater.set(composer, ComposeNodeSetters.setCompositionLocals, compositionLocals);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            // The hash is written only when the node is new or the remembered value differs from
            // it; on a recomposition where the hash equals the stored Integer, the setter is not
            // called again.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            // The modifier is set last, after the hash, the same order every node in this class
            // uses.
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            LayoutWeightModifier layoutWeightModifier = LayoutWeightModifier.INSTANCE;
            // Audit item, clicking runs the secondArg thunk; each item gets the same
            // LayoutWeightModifier transform with true, so the five share the bar's width the same
            // way.
            ProjectActionBar.ClickableIconRow(AuditIcons.getAuditIcon(), StringResources.stringResource(R.string.project_action_audit, composer), (Thunk) this.secondArg, layoutWeightModifier.transform(emptyModifier, true), false, composer, 0, 16);
            ProjectActionBar.StatusIcon(null, composer, 0);
            // The wallet vector is built on first use and cached in the static
            // ListFactory2.walletIcon, so later compositions skip the path building; the chained
            // assignment stores the result and uses it in one step.
            ImageVector walletIcon = ListFactory2.walletIcon;
            if (walletIcon == null) {
                // A 24 by 24 viewport on a 24 by 24 size, so the path coordinates below map one to
                // one onto the icon's units.
                ImageVector.Builder imageVectorBuilder = UiCalls.imageVectorBuilder("Outlined.AccountBalanceWallet", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillRule = IconIdGen.defaultValue;
                long color = Color2.iconColor;
                SolidColor solidColorBrush = UiCalls.solidColor(color);
                // First path: the wallet outline plus two inner subpaths, each closed by
                // addTerminator. The second subpath, for example, starts at (20, 9), goes down 6
                // to (20, 15), left 7 to (13, 15), up to y 9 at (13, 9) and right 7 back to (20,
                // 9), a 7 by 6 rectangle.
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
                UiCalls.addPath(imageVectorBuilder, pathBuilder.nodes, 0, "", solidColorBrush, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                SolidColor solidColorBrush2 = UiCalls.solidColor(color);
                // Second path: a circle of radius 1.5 centred at (16, 12), drawn as two half arcs.
                // It moves to (16, 12), steps left 1.5 to (14.5, 12), arcs 3 right to (17.5, 12),
                // then arcs 3 left back to (14.5, 12); under SVG arc rules one arc ending at its
                // own start draws nothing, so both halves are needed.
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new MoveTo(16.0f, 12.0f));
                arrayList.add(new RelativeMoveTo(-1.5f, 0.0f));
                arrayList.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                arrayList.add(new ArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                UiCalls.addPath(imageVectorBuilder, arrayList, 0, "", solidColorBrush2, 1.0f, 1.0f, 1.0f, 2, 1.0f, 14336);
                walletIcon = ListFactory2.walletIcon = imageVectorBuilder.build();
            }
            // Budget item uses the cached wallet icon and firstArg; artifacts then takes fourthArg
            // and brief thirdArg, matching the constructor's swapped slots.
            ProjectActionBar.ClickableIconRow(walletIcon, StringResources.stringResource(R.string.project_action_budget, composer), (Thunk) this.firstArg, layoutWeightModifier.transform(emptyModifier, true), false, composer, 0, 16);
            ProjectActionBar.StatusIcon(null, composer, 0);
            ProjectActionBar.ClickableIconRow(CoreUtils.getFolder(), StringResources.stringResource(R.string.project_action_artifacts, composer), (Thunk) this.fourthArg, layoutWeightModifier.transform(emptyModifier, true), false, composer, 0, 16);
            ProjectActionBar.StatusIcon(null, composer, 0);
            ProjectActionBar.ClickableIconRow(ComposableScaffold.getBriefIcon(), StringResources.stringResource(R.string.project_action_brief, composer), (Thunk) this.thirdArg, layoutWeightModifier.transform(emptyModifier, true), false, composer, 0, 16);
            ProjectActionBar.StatusIcon(null, composer, 0);
            ImageVector sessionIcon = CoroutineLauncher.getSessionIcon();
            String strG0 = StringResources.stringResource(R.string.project_action_session, composer);
            Thunk thunk = (Thunk) this.fifthArg;
            // fifthArg may be null: z is true only for a non-null session callback, and the
            // session item receives z where the other items pass false.
            boolean z = thunk != null;
            Modifier modifierTransform = layoutWeightModifier.transform(emptyModifier, true);
            composer.startReplaceGroup(1374561107);
            boolean zF = composer.changed(thunk);
            Object objO = composer.rememberedValue();
            // The wrapper is rebuilt when changed reports a different thunk, by equality, or the
            // slot still holds the ThemeDefaults2.defaultSpacing marker that every remember check
            // in this class compares against; an equal thunk reuses the stored ClickAction.
            if (zF || objO == ThemeDefaults2.defaultSpacing) {
                objO = new ClickAction(thunk, 14);
                composer.updateRememberedValue(objO);
            }
            composer.endReplaceGroup();
            ProjectActionBar.ClickableIconRow(sessionIcon, strG0, (Thunk) objO, modifierTransform, z, composer, 0, 0);
            // Closes the bar node opened above; every ClickableIconRow and StatusIcon call before
            // it became a child of that node.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 11: a button whose remembered StateAction is rebuilt when the EventBus instance, the
     * ApiKeyEntry or the thunk changes. The MutableStates from thirdArg and fifthArg go into the
     * action but are not keys, so swapping only them keeps the old action.
     */
    private final Object renderLoginAction(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1847847337);
            // The checks are joined with the non-short-circuit | so every changed call runs and
            // records its value in the slot table; with || a true early result would skip later
            // calls and shift the slots read on the next pass. changedInstance compares by
            // reference, changed by equality.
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

    /**
     * Kind 10: a button whose StateAction captures the FolderManager, the FolderEntity and three
     * states. It is rebuilt when the manager instance, the entity, or the fourthArg or thirdArg
     * state changes, while the fifthArg state is captured but never keyed.
     */
    private final Object renderFolderAction(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(-1729903444);
            boolean zH = composer.changedInstance((FolderManager) this.secondArg) | composer.changed((FolderEntity) this.firstArg) | composer.changed((MutableState) this.fourthArg) | composer.changed((MutableState) this.thirdArg);
            Object objO = composer.rememberedValue();
            if (zH || objO == ThemeDefaults2.defaultSpacing) {
                objO = new StateAction((FolderManager) this.secondArg, (FolderEntity) this.firstArg, (MutableState) this.fourthArg, (MutableState) this.thirdArg, (MutableState) this.fifthArg, 17);
                composer.updateRememberedValue(objO);
            }
            composer.endReplaceGroup();
            ButtonFactory.button((Thunk) objO, null, false, null, null, null, null, null, null, FolderActionContent.label, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 12: a text button whose StateAction is keyed on the strings in secondArg and firstArg
     * and the function in fourthArg; the states in thirdArg and fifthArg are captured only. This
     * StateAction constructor takes its kind, 24, first, unlike the calls in the other kinds.
     */
    private final Object renderConnectorItem(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(1128772747);
            boolean zF = composer.changed((String) this.secondArg) | composer.changed((String) this.firstArg) | composer.changed((UnaryFunction) this.fourthArg);
            Object objO = composer.rememberedValue();
            if (zF || objO == ThemeDefaults2.defaultSpacing) {
                objO = new StateAction(24, (MutableState) this.thirdArg, (MutableState) this.fifthArg, (String) this.secondArg, (String) this.firstArg, (UnaryFunction) this.fourthArg);
                composer.updateRememberedValue(objO);
            }
            composer.endReplaceGroup();
            ComposeUtils.textButton((Thunk) objO, null, false, null, null, null, null, null, null, ConnectorActionContent.label, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 7: a box that reports its layout position into the firstArg state and holds two
     * children, the composable lambda in fourthArg and then the FlowBoundContent in thirdArg
     * driven by the fifthArg thunk.
     */
    private final Object renderContentSlot(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // This body tests shouldExecute instead of getSkipping, passing the flags' low bit and
        // whether their low two bits differ from 2: flags 2 pass 0 and false, flags 3 pass 1 and
        // true.
        if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            Object objO = composer.rememberedValue();
            // The StateSetter3 positioning callback is remembered once with no keys, so it keeps
            // writing to the state captured on first composition.
            if (objO == ThemeDefaults2.defaultSpacing) {
                objO = new StateSetter3((MutableState) this.firstArg, 10);
                composer.updateRememberedValue(objO);
            }
            // onGloballyPositioned calls that callback with the node's coordinates after layout,
            // so the firstArg state changes only after this pass; the incoming secondArg modifier
            // stays first in the chain.
            Modifier modifierD = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned((Modifier) this.secondArg, (UnaryFunction) objO);
            // Box policy from LayoutTokens.contentAlignment with propagateMinConstraints set to
            // true, so the box passes its minimum size down to both children.
            MeasurePolicy measurePolicyMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.contentAlignment, true);
            int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierD);
            ComposeHelpers.INSTANCE.getClass();
            Function0 composeNodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeNodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicyMeasurePolicy);
            Updater.set(composer, ComposeNodeSetters.setCompositionLocals, compositionLocals);
            Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, modifierRememberModifierScoped);
            ((ComposableLambdaImpl) this.fourthArg).invoke(composer, (Object) 0);
            ((FlowBoundContent) this.thirdArg).Content((Thunk) this.fifthArg, composer, 6);
            // The fourthArg lambda is emitted before the FlowBoundContent, so in the box the
            // latter is placed above it; endNode then closes the box.
            composer.endNode();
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
            // Kind 0: a width-bounded shadowed surface whose content is a SelectionMenu; sc2, the
            // surface colour, both fills the surface and is handed to the menu.
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    long sc2 = ColorRoles.surface((ColorScheme) composer.consume(ColorLocal.localColors));
                    // This LocalContext is read only for its display metrics; it is separate from
                    // the thirdArg Context, which goes to the menu.
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // The size bound is derived from the display's pixel width, passed through
                    // toDp, less 16.
                    Modifier modifierU = UiCalls.widthIn(emptyModifier, 0.0f, DpCalls.toDp((Density) composer.consume(CompositionLocalsKt.getLocalDensity()), context.getResources().getDisplayMetrics().widthPixels) - 16, 1);
                    RoundedCornerShape cornerRadiiUniform = CornerRadii.uniform(10);
                    // The border uses the primary colour at 0.6 alpha with a width of 0.5, drawn
                    // around the 10-radius rounded shape from the line above.
                    BorderStroke borderStroke = AppUtilsKt2.createBorder(Color2.withAlpha(ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.localColors)), 0.6f), (float) 0.5);
                    // The SelectionMenu content lambda receives all five slots: the
                    // MarkdownSelector, the Density, the IntValueListener, the menu's Context and
                    // the SelectionPlacement.
                    ComposableLambdaImpl composableLambdaJ = CardColors.composableLambda(-1290930016, new SelectionMenu(sc2, (MarkdownSelector) this.secondArg, (Density) this.firstArg, (IntValueListener) this.fourthArg, (Context) this.thirdArg, (SelectionPlacement) this.fifthArg), composer);
                    SurfaceStyles.ShadowedSurface(modifierU, cornerRadiiUniform, sc2, 0L, 3, 8, borderStroke, composableLambdaJ, composer, 12804096, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12:
                return renderConnectorItem(obj, obj2);
            // Kind 1: the connector form, a full-width vertically scrolling column with 10 between
            // children. It holds the name field, the endpoint field, an auth caption, three radio
            // rows for the fourthArg values "bearer", "none" and "oauth", a token field only for
            // "bearer", and a validation message driven by fifthArg.
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifierH = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), ScrollModifiers.rememberScrollState(composer));
                    MeasurePolicy measurePolicyLayoutOf = LayoutFactory.layoutOf(AlignmentValues.spacedBy(10), LayoutTokens.horizontalAlignment, composer, 6);
                    int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, modifierH);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 composeNodeFactory = ComposeNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The four node setters are kept in locals because the form opens five more
                    // nodes below, each with the same set sequence.
                    Function2 measurePolicySetter = ComposeNodeSetters.setMeasurePolicy;
                    Updater.set(composer, measurePolicySetter, measurePolicyLayoutOf);
                    Function2 compositionLocalsSetter = ComposeNodeSetters.setCompositionLocals;
                    Updater.set(composer, compositionLocalsSetter, compositionLocals);
                    Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                        ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
                    }
                    Function2 modifierSetter = ComposeNodeSetters.setModifier;
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped);
                    MutableState mutableState2 = (MutableState) this.secondArg;
                    String value = (String) mutableState2.getValue();
                    Modifier modifier2E = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                    composer.startReplaceGroup(-676023350);
                    Object objO = composer.rememberedValue();
                    // Each field's onValueChange is a StateCallback remembered once without keys,
                    // so it stays bound to the state instance seen on first composition, while the
                    // text shown is read from that state on every pass.
                    if (objO == ThemeDefaults2.defaultSpacing) {
                        objO = new StateCallback(mutableState2, 16);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    TextInputs.textField(value, (UnaryFunction) objO, modifier2E, false, false, null, PresetTable.nameLabel, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                    // Endpoint field bound to firstArg, with a placeholder as well as a label; the
                    // name field above has a label only.
                    MutableState mutableState23 = (MutableState) this.firstArg;
                    String value1 = (String) mutableState23.getValue();
                    Modifier modifier2E2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                    composer.startReplaceGroup(-676013010);
                    Object objO2 = composer.rememberedValue();
                    if (objO2 == ThemeDefaults2.defaultSpacing) {
                        objO2 = new StateCallback(mutableState23, 17);
                        composer.updateRememberedValue(objO2);
                    }
                    composer.endReplaceGroup();
                    TextInputs.textField(value1, (UnaryFunction) objO2, modifier2E2, false, false, null, PresetTable.endpointLabel, PresetTable.endpointPlaceholder, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 14156208, 12582912, 0, 8257336);
                    String strAuth = StringResources.stringResource(R.string.connectors_field_auth, composer);
                    TextStyle textStyle = AppHelpers2.getLocalAppStyle(composer).fieldLabelStyle;
                    com.priviren.app.compose.UiText.Text(strAuth, null, AppHelpers2.getLocalTypography(composer).bodyStyle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
                    // Bearer row: radio and the connectors_auth_token_advanced label side by side
                    // with no hint, whereas the none and oauth rows each add a title and hint
                    // column.
                    MeasurePolicy measurePolicyRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.rowStart, LayoutTokens.verticalAlignment, composer, 48);
                    int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicySetter, measurePolicyRememberCachedValue);
                    Updater.set(composer, compositionLocalsSetter, compositionLocals2);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                        ComposerUtils.updateCompositeKey(iHashCode2, composer, iHashCode2, nodeSetter);
                    }
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped2);
                    MutableState mutableState24 = (MutableState) this.fourthArg;
                    // The choice is matched by exact string: "bearer" selects this radio, while a
                    // value such as "Bearer" or null selects none of the three radios.
                    boolean z = Intrinsics.areEqual((String) mutableState24.getValue(), "bearer");
                    composer.startReplaceGroup(-1667572965);
                    Object objO3 = composer.rememberedValue();
                    if (objO3 == ThemeDefaults2.defaultSpacing) {
                        // Each radio's click is a ResetStateAction2 on the auth state, remembered
                        // once in its own replace group; the three differ only in their kind
                        // argument, 18, 19 and 20.
                        objO3 = new ResetStateAction2(mutableState24, 18);
                        composer.updateRememberedValue(objO3);
                    }
                    composer.endReplaceGroup();
                    SelectionControl.RadioButtonCore(z, (Thunk) objO3, null, false, null, null, composer, 48);
                    com.priviren.app.compose.UiText.Text(StringResources.stringResource(R.string.connectors_auth_token_advanced, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    composer.endNode();
                    // None row: radio on the left, then a nested column with the option title and
                    // its hint underneath.
                    MeasurePolicy measurePolicyRememberCachedValue2 = RememberHelper.rememberCachedValue(AlignmentValues.rowStart, LayoutTokens.verticalAlignment, composer, 48);
                    int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicySetter, measurePolicyRememberCachedValue2);
                    Updater.set(composer, compositionLocalsSetter, compositionLocals3);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode3))) {
                        ComposerUtils.updateCompositeKey(iHashCode3, composer, iHashCode3, nodeSetter);
                    }
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped3);
                    boolean zAreEqual = Intrinsics.areEqual((String) mutableState24.getValue(), "none");
                    composer.startReplaceGroup(-1667561607);
                    Object objO4 = composer.rememberedValue();
                    if (objO4 == ThemeDefaults2.defaultSpacing) {
                        objO4 = new ResetStateAction2(mutableState24, 19);
                        composer.updateRememberedValue(objO4);
                    }
                    composer.endReplaceGroup();
                    SelectionControl.RadioButtonCore(zAreEqual, (Thunk) objO4, null, false, null, null, composer, 48);
                    MeasurePolicy measurePolicyLayoutOf2 = LayoutFactory.layoutOf(AlignmentValues.columnTop, LayoutTokens.horizontalAlignment, composer, 0);
                    int iHashCode4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals4 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped4 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicySetter, measurePolicyLayoutOf2);
                    Updater.set(composer, compositionLocalsSetter, compositionLocals4);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode4))) {
                        ComposerUtils.updateCompositeKey(iHashCode4, composer, iHashCode4, nodeSetter);
                    }
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped4);
                    com.priviren.app.compose.UiText.Text(StringResources.stringResource(R.string.connectors_auth_none, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    String strNoneHint = StringResources.stringResource(R.string.connectors_auth_none_hint, composer);
                    TextStyle noneHintStyle = AppHelpers2.getLocalAppStyle(composer).hintStyle;
                    com.priviren.app.compose.UiText.Text(strNoneHint, null, AppHelpers2.getLocalTypography(composer).bodyStyle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noneHintStyle, composer, 0, 0, 65530);
                    // The first endNode closes the title-and-hint column, the second closes the
                    // none row; the oauth row below repeats the same pair.
                    composer.endNode();
                    composer.endNode();
                    MeasurePolicy measurePolicyRememberCachedValue3 = RememberHelper.rememberCachedValue(AlignmentValues.rowStart, LayoutTokens.verticalAlignment, composer, 48);
                    int iHashCode5 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals5 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped5 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicySetter, measurePolicyRememberCachedValue3);
                    Updater.set(composer, compositionLocalsSetter, compositionLocals5);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode5))) {
                        ComposerUtils.updateCompositeKey(iHashCode5, composer, iHashCode5, nodeSetter);
                    }
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped5);
                    boolean zAreEqual2 = Intrinsics.areEqual((String) mutableState24.getValue(), "oauth");
                    composer.startReplaceGroup(-1667537382);
                    Object objO5 = composer.rememberedValue();
                    if (objO5 == ThemeDefaults2.defaultSpacing) {
                        objO5 = new ResetStateAction2(mutableState24, 20);
                        composer.updateRememberedValue(objO5);
                    }
                    composer.endReplaceGroup();
                    SelectionControl.RadioButtonCore(zAreEqual2, (Thunk) objO5, null, false, null, null, composer, 48);
                    MeasurePolicy measurePolicyLayoutOf3 = LayoutFactory.layoutOf(AlignmentValues.columnTop, LayoutTokens.horizontalAlignment, composer, 0);
                    int iHashCode6 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals6 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped6 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicySetter, measurePolicyLayoutOf3);
                    Updater.set(composer, compositionLocalsSetter, compositionLocals6);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode6))) {
                        ComposerUtils.updateCompositeKey(iHashCode6, composer, iHashCode6, nodeSetter);
                    }
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped6);
                    com.priviren.app.compose.UiText.Text(StringResources.stringResource(R.string.connectors_auth_oauth, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    String strOauthHint = StringResources.stringResource(R.string.connectors_auth_oauth_hint, composer);
                    TextStyle oauthHintStyle = AppHelpers2.getLocalAppStyle(composer).hintStyle;
                    com.priviren.app.compose.UiText.Text(strOauthHint, null, AppHelpers2.getLocalTypography(composer).bodyStyle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, oauthHintStyle, composer, 0, 0, 65530);
                    composer.endNode();
                    composer.endNode();
                    // The token field sits in a replace group that is opened and closed every
                    // pass, so switching the auth value into or out of "bearer" adds or removes
                    // only that group's content without disturbing the slots after it.
                    composer.startReplaceGroup(-675935836);
                    if (Intrinsics.areEqual((String) mutableState24.getValue(), "bearer")) {
                        // Token field and hint bound to the thirdArg state, with a callback
                        // remembered once like the other fields; nothing in this body clears the
                        // token while another auth value is chosen.
                        MutableState mutableState25 = (MutableState) this.thirdArg;
                        String value2 = (String) mutableState25.getValue();
                        Modifier modifier2E4 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                        composer.startReplaceGroup(-675931669);
                        Object objO6 = composer.rememberedValue();
                        if (objO6 == ThemeDefaults2.defaultSpacing) {
                            objO6 = new StateCallback(mutableState25, 18);
                            composer.updateRememberedValue(objO6);
                        }
                        composer.endReplaceGroup();
                        TextInputs.textField(value2, (UnaryFunction) objO6, modifier2E4, false, false, null, PresetTable.tokenLabel, PresetTable.tokenPlaceholder, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 14156208, 12582912, 0, 8257336);
                        String strTokenHint = StringResources.stringResource(R.string.connectors_field_token_hint, composer);
                        TextStyle tokenHintStyle = AppHelpers2.getLocalAppStyle(composer).hintStyle;
                        com.priviren.app.compose.UiText.Text(strTokenHint, null, AppHelpers2.getLocalTypography(composer).bodyStyle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tokenHintStyle, composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    // fifthArg holds the current validation result; null means no message, and the
                    // surrounding replace group is still opened so the slot layout matches either
                    // way.
                    ValidationState validationState = (ValidationState) ((MutableState) this.fifthArg).getValue();
                    composer.startReplaceGroup(-675910797);
                    if (validationState != null) {
                        // The message is picked by type: NameMissing and ValidationResult are
                        // matched with equals, ValidationError is unpacked further, and any other
                        // non-null value raises the error from ComposerUtils.stateError, so a new
                        // validation type needs a branch here first.
                        composer.startReplaceGroup(-2115915971);
                        String strMessage;
                        // NameMissing shows connectors_error_name_required and ValidationResult
                        // connectors_error_endpoint_required, each through
                        // StringGroups.groupedStringResource with its own group key.
                        if (validationState.equals(NameMissing.INSTANCE)) {
                            strMessage = StringGroups.groupedStringResource(composer, 657622, R.string.connectors_error_name_required, composer, false);
                        } else if (validationState.equals(ValidationResult.INSTANCE)) {
                            strMessage = StringGroups.groupedStringResource(composer, 660474, R.string.connectors_error_endpoint_required, composer, false);
                        } else {
                            if (!(validationState instanceof ValidationError)) {
                                throw ComposerUtils.stateError(656417, composer, false);
                            }
                            composer.startReplaceGroup(663266);
                            ValidationError validationError = (ValidationError) validationState;
                            composer.startReplaceGroup(1969224722);
                            // A ValidationError carries a CheckResult whose result field is the
                            // error category and whose message field is the text used for rejected
                            // results.
                            CheckResult checkResult = validationError.result;
                            ErrorCategory errorCategory = checkResult.result;
                            if (errorCategory instanceof UrlError) {
                                composer.startReplaceGroup(-1360653928);
                                // UrlError maps by its kind's ordinal, so reordering that enum
                                // changes the message shown: 0 invalid URL, 1 not HTTPS, 2
                                // credentials in the URL, 3 through 7 all share
                                // connectors_error_private, and 8 is unresolvable. Ordinal 5, for
                                // example, shows connectors_error_private, and 9 or above throws.
                                switch (((UrlError) errorCategory).kind.ordinal()) {
                                    case 0:
                                        strMessage = StringGroups.groupedStringResource(composer, 233204294, R.string.connectors_error_invalid_url, composer, false);
                                        break;
                                    case 1:
                                        strMessage = StringGroups.groupedStringResource(composer, 233207684, R.string.connectors_error_not_https, composer, false);
                                        break;
                                    case 2:
                                        strMessage = StringGroups.groupedStringResource(composer, 233211821, R.string.connectors_error_credentials_in_url, composer, false);
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                        strMessage = StringGroups.groupedStringResource(composer, 233222786, R.string.connectors_error_private, composer, false);
                                        break;
                                    case 8:
                                        strMessage = StringGroups.groupedStringResource(composer, 233226183, R.string.connectors_error_unresolvable, composer, false);
                                        break;
                                    default:
                                        throw ComposerUtils.stateError(233202602, composer, false);
                                }
                                composer.endReplaceGroup();
                            } else if (Intrinsics.areEqual(errorCategory, DuplicateNameError.INSTANCE)) {
                                strMessage = StringGroups.groupedStringResource(composer, 233229801, R.string.connectors_error_duplicate_name, composer, false);
                            } else if (Intrinsics.areEqual(errorCategory, CredentialSaveError.INSTANCE)) {
                                strMessage = StringGroups.groupedStringResource(composer, 233235082, R.string.connectors_error_credential_save, composer, false);
                            } else {
                                if (!Intrinsics.areEqual(errorCategory, RejectedError.INSTANCE) && !Intrinsics.areEqual(errorCategory, RejectedAltError.INSTANCE)) {
                                    throw ComposerUtils.stateError(233200560, composer, false);
                                }
                                composer.startReplaceGroup(233240048);
                                // connectors_error_rejected is formatted with a one-element
                                // argument array holding either this message or the category text.
                                String str = checkResult.message;
                                // Falls back to the error category when the server sent no message
                                strMessage = StringResources.formatStringResource(R.string.connectors_error_rejected, new Object[]{StringUtils.isBlank(str) ? errorCategory.toString() : str}, composer);
                                composer.endReplaceGroup();
                            }
                            // These two calls close the replace groups opened at the start of the
                            // ValidationError branch, innermost first; the endReplaceGroup after
                            // them closes the group around the whole message choice.
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        TextStyle errorTextStyle = AppHelpers2.getLocalAppStyle(composer).hintStyle;
                        // The message is drawn with the typography's errorStyle where the hints
                        // use bodyStyle, with the app hintStyle as the text style.
                        com.priviren.app.compose.UiText.Text(strMessage, null, AppHelpers2.getLocalTypography(composer).errorStyle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorTextStyle, composer, 0, 0, 65530);
                    }
                    composer.endReplaceGroup();
                    // Closes the outer scrolling column opened at the top of the form.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 2: a text button coloured from the colour scheme's errorStyle. Its StateAction
            // is rebuilt when the CoroutineScope or ConnectorStore instance, the ConnectorEntity
            // or the thunk changes, and the fifthArg state is captured without being a key.
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(753531477);
                    boolean z = composer.changedInstance((CoroutineScope) this.secondArg) | composer.changedInstance((ConnectorStore) this.firstArg) | composer.changed((ConnectorEntity) this.fourthArg) | composer.changed((Thunk) this.thirdArg);
                    Object objO = composer.rememberedValue();
                    if (z || objO == ThemeDefaults2.defaultSpacing) {
                        objO = new StateAction((CoroutineScope) this.secondArg, (MutableState) this.fifthArg, (ConnectorStore) this.firstArg, (ConnectorEntity) this.fourthArg, (Thunk) this.thirdArg, 6);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    ButtonColorDefaults buttonColorDefaults = ButtonColorsFactory.defaults;
                    ComposeUtils.textButton((Thunk) objO, null, false, null, ButtonColorsFactory.textButtonColors(0L, ((ColorScheme) composer.consume(ColorLocal.localColors)).errorStyle, composer, 13), null, null, null, null, PresetTable.deleteButtonContent, composer, 805306368, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 3: a column with the login instructions, a clickable card showing the secondArg
            // string, a clickable link row, and a row with a spinner and a waiting message,
            // separated by spacers of 16, 16 and 12.
            case 3: {
                Composer composer = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) != 2 || !composer.getSkipping()) {
                    MeasurePolicy measurePolicyLayoutOf = LayoutFactory.layoutOf(AlignmentValues.columnTop, LayoutTokens.horizontalAlignment, composer, 0);
                    int iHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    ComposeHelpers.INSTANCE.getClass();
                    Function0 composeNodeFactory = ComposeNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 measurePolicySetter = ComposeNodeSetters.setMeasurePolicy;
                    Updater.set(composer, measurePolicySetter, measurePolicyLayoutOf);
                    Function2 compositionLocalsSetter = ComposeNodeSetters.setCompositionLocals;
                    Updater.set(composer, compositionLocalsSetter, compositionLocals);
                    Function2 nodeSetter = ComposeNodeSetters.setCompositeKeyHash;
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode))) {
                        ComposerUtils.updateCompositeKey(iHashCode, composer, iHashCode, nodeSetter);
                    }
                    Function2 modifierSetter = ComposeNodeSetters.setModifier;
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped);
                    String strInstructions = StringResources.stringResource(R.string.kimi_login_instructions, composer);
                    com.priviren.app.compose.UiText.Text(strInstructions, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyScheme) composer.consume(TypographyLocal.localTypography)).instructionStyle, composer, 0, 0, 65534);
                    // f2 = 16 is the vertical gap above and below the card; f3 = 8 further down
                    // serves as the link row's padding and as the horizontal gap after both the
                    // icon and the spinner.
                    float f2 = 16;
                    LayoutHelpers.spacer(composer, UiCalls.height(emptyModifier, f2));
                    RoundedCornerShape roundedShape = CornerRadii.uniform(10);
                    long cardBackground = ((ColorScheme) composer.consume(ColorLocal.localColors)).cardBackground;
                    Modifier modifierE = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                    composer.startReplaceGroup(-483280190);
                    // The card's click handler is keyed on the Density instance and on the string
                    // by equality; the MutableState is read before the check but is not a key, so
                    // replacing only the state keeps the old handler.
                    Density density = (Density) this.firstArg;
                    boolean zChangedInstance = composer.changedInstance(density);
                    String str = (String) this.secondArg;
                    boolean z = zChangedInstance | composer.changed(str);
                    Object objO = composer.rememberedValue();
                    MutableState mutableState2 = (MutableState) this.fifthArg;
                    if (z || objO == ThemeDefaults2.defaultSpacing) {
                        objO = new ClickHandler(density, str, mutableState2, 27);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    // The card's content StringStateContent gets the same string and state as the
                    // click handler, with 0 as its kind.
                    SurfaceStyles.ShadowedSurface(UiCalls.clickable(modifierE, false, null, (Thunk) objO, 15), roundedShape, cardBackground, 0L, 0.0f, 0.0f, null, CardColors.composableLambda(1344391395, new StringStateContent(str, mutableState2, 0), composer), composer, 12582912, 120);
                    LayoutHelpers.spacer(composer, UiCalls.height(emptyModifier, f2));
                    Modifier modifierE2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                    composer.startReplaceGroup(-483225372);
                    // Link row action: a ContextAction built from the Context and the fourthArg
                    // string, rebuilt when the Context instance or the string changes.
                    Context context = (Context) this.thirdArg;
                    boolean zChangedInstance2 = composer.changedInstance(context);
                    String str2 = (String) this.fourthArg;
                    boolean z2 = zChangedInstance2 | composer.changed(str2);
                    Object objO2 = composer.rememberedValue();
                    if (z2 || objO2 == ThemeDefaults2.defaultSpacing) {
                        objO2 = new ContextAction(context, 0, str2);
                        composer.updateRememberedValue(objO2);
                    }
                    composer.endReplaceGroup();
                    Modifier modifierClickable = UiCalls.clickable(modifierE2, false, null, (Thunk) objO2, 15);
                    float f3 = 8;
                    Modifier modifierP = UiCalls.padding(modifierClickable, 0.0f, f3, 1);
                    MeasurePolicy measurePolicyRememberCachedValue = RememberHelper.rememberCachedValue(AlignmentValues.rowStart, LayoutTokens.verticalAlignment, composer, 48);
                    int iHashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals2 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped2 = ComposeUtils.rememberModifierScoped(composer, modifierP);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicySetter, measurePolicyRememberCachedValue);
                    Updater.set(composer, compositionLocalsSetter, compositionLocals2);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode2))) {
                        ComposerUtils.updateCompositeKey(iHashCode2, composer, iHashCode2, nodeSetter);
                    }
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped2);
                    ImageVector linkIcon = LayoutHelpers.getLinkIcon();
                    long accent = ((ColorScheme) composer.consume(ColorLocal.localColors)).accent;
                    // The link icon is 20 in size and tinted with the same accent colour as the
                    // link text that follows, which also uses FontWeights.linkWeight.
                    IconView.render(linkIcon, null, UiCalls.size(emptyModifier, 20), accent, composer, 432, 0);
                    LayoutHelpers.spacer(composer, UiCalls.width(emptyModifier, f3));
                    com.priviren.app.compose.UiText.Text(StringResources.stringResource(R.string.kimi_login_open_verification, composer), null, ((ColorScheme) composer.consume(ColorLocal.localColors)).accent, 0L, null, FontWeights.linkWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
                    composer.endNode();
                    LayoutHelpers.spacer(composer, UiCalls.height(emptyModifier, 12));
                    MeasurePolicy measurePolicyRememberCachedValue2 = RememberHelper.rememberCachedValue(AlignmentValues.rowStart, LayoutTokens.verticalAlignment, composer, 48);
                    int iHashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap compositionLocals3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierRememberModifierScoped3 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicySetter, measurePolicyRememberCachedValue2);
                    Updater.set(composer, compositionLocalsSetter, compositionLocals3);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(iHashCode3))) {
                        ComposerUtils.updateCompositeKey(iHashCode3, composer, iHashCode3, nodeSetter);
                    }
                    Updater.set(composer, modifierSetter, modifierRememberModifierScoped3);
                    ProgressIndicators.spinner(UiCalls.size(emptyModifier, 14), 0L, 2, 0L, 0, composer, 390, 26);
                    LayoutHelpers.spacer(composer, UiCalls.width(emptyModifier, f3));
                    String strWaiting = StringResources.stringResource(R.string.kimi_login_waiting, composer);
                    TextStyle waitingStyle = ((TypographyScheme) composer.consume(TypographyLocal.localTypography)).hintStyle;
                    com.priviren.app.compose.UiText.Text(strWaiting, null, ((ColorScheme) composer.consume(ColorLocal.localColors)).bodyStyle, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, waitingStyle, composer, 0, 0, 65530);
                    // The first endNode closes the spinner row, the second the outer column.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 5: a button whose StateAction captures the ScreenModel, the ScreenNavigator,
            // the secondArg state, the string and the fifthArg state. It is rebuilt when the
            // secondArg state, the string, or the model or navigator instance changes; the
            // fifthArg state is not keyed, and this StateAction constructor takes no kind
            // argument.
            case 5: {
                Composer composer = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(464588820);
                    boolean zChanged = composer.changed((MutableState) this.secondArg);
                    String str = (String) this.firstArg;
                    boolean z = zChanged | composer.changed(str);
                    ScreenModel screenModel = (ScreenModel) this.fourthArg;
                    boolean z2 = z | composer.changedInstance(screenModel);
                    ScreenNavigator screenNavigator = (ScreenNavigator) this.thirdArg;
                    boolean z3 = z2 | composer.changedInstance(screenNavigator);
                    Object objO = composer.rememberedValue();
                    if (z3 || objO == ThemeDefaults2.defaultSpacing) {
                        objO = new StateAction(screenModel, screenNavigator, (MutableState) this.secondArg, str, (MutableState) this.fifthArg);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    ButtonFactory.button((Thunk) objO, null, false, null, null, null, null, null, null, ScreenActionContent.label, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10:
                return renderFolderAction(obj, obj2);
            // Kind 6. A button whose callback is keyed on the scope, the EntryStore, the EntryItem
            // and the thunk. The fifthArg state is passed in but not keyed.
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
                    // The search field spans the width with 16 and 8 of padding and writes through
                    // a StateUpdater remembered once on the fifthArg state.
                    Modifier modifierO = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16, 8);
                    composer.startReplaceGroup(228112582);
                    Object objO = composer.rememberedValue();
                    if (objO == ThemeDefaults2.defaultSpacing) {
                        objO = new StateUpdater(mutableState2, 12);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    TextInputs.textField(value, (UnaryFunction) objO, modifierO, false, false, null, null, SearchPlaceholders.placeholder, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 12583344, 12582912, 0, 8257400);
                    composer.startReplaceGroup(228126425);
                    // The list builder is rebuilt when either ArrayList instance, the firstArg
                    // state or the function changes; the lists are compared by reference, so
                    // adding to the same ArrayList does not by itself rebuild the builder.
                    ArrayList arrayList = (ArrayList) this.secondArg;
                    boolean zChangedInstance = composer.changedInstance(arrayList);
                    MutableState mutableState22 = (MutableState) this.firstArg;
                    boolean z = zChangedInstance | composer.changed(mutableState22);
                    UnaryFunction unaryFunction = (UnaryFunction) this.fourthArg;
                    boolean z2 = z | composer.changed(unaryFunction);
                    ArrayList arrayList2 = (ArrayList) this.thirdArg;
                    boolean z3 = z2 | composer.changedInstance(arrayList2);
                    Object objO2 = composer.rememberedValue();
                    if (z3 || objO2 == ThemeDefaults2.defaultSpacing) {
                        objO2 = new ListContentBuilder(arrayList, arrayList2, unaryFunction, mutableState22, 15);
                        composer.updateRememberedValue(objO2);
                    }
                    composer.endReplaceGroup();
                    // The lazy column reuses the fillMaxSize modifier built for the outer column.
                    LazyLists.lazyColumn(fillElement, null, null, false, null, null, null, false, null, (UnaryFunction) objO2, composer, 6, 510);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8:
                return renderProjectActions(obj, obj2);
            case 11:
                return renderLoginAction(obj, obj2);
            case 6: {
                Composer composer = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1292775179);
                    boolean z = composer.changedInstance((CoroutineScope) this.secondArg) | composer.changedInstance((EntryStore) this.firstArg);
                    EntryItem entryItem = (EntryItem) this.fourthArg;
                    // EntryItem is compared by reference through changedInstance, while the thunk
                    // uses changed, an equality check.
                    boolean z2 = z | composer.changedInstance(entryItem) | composer.changed((Thunk) this.thirdArg);
                    Object objO = composer.rememberedValue();
                    if (z2 || objO == ThemeDefaults2.defaultSpacing) {
                        objO = new StateAction((CoroutineScope) this.secondArg, (MutableState) this.fifthArg, (EntryStore) this.firstArg, entryItem, (Thunk) this.thirdArg, 11);
                        composer.updateRememberedValue(objO);
                    }
                    composer.endReplaceGroup();
                    ButtonFactory.button((Thunk) objO, null, false, null, null, null, null, null, null, EntryActionContent.label, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7:
                return renderContentSlot(obj, obj2);
            // Default branch, also reached for kind 9: an alert dialog whose text is
            // StringStateContent with kind 1 over the secondArg string and firstArg state, whose
            // button content wraps the fourthArg thunk, and whose fourth slot is StateContent over
            // the thirdArg state and the fifthArg DialogState. No remember group wraps these
            // lambdas here.
            default: {
                Composer composer = (Composer) obj;
                if ((3 & ((Number) obj2).intValue()) != 2 || !composer.getSkipping()) {
                    String str = (String) this.secondArg;
                    MutableState mutableState2 = (MutableState) this.firstArg;
                    ComposableLambdaImpl textContent = CardColors.composableLambda(-280178435, new StringStateContent(str, mutableState2, 1), composer);
                    Thunk thunk = (Thunk) this.fourthArg;
                    ComposableLambdaImpl buttonContent = CardColors.composableLambda(-970009925, new ThunkContent(thunk, 14), composer);
                    DialogState dialogState = (DialogState) this.fifthArg;
                    MutableState mutableState22 = (MutableState) this.thirdArg;
                    DialogFactory.alertDialog(textContent, null, buttonContent, CardColors.composableLambda(1323027186, new StateContent(mutableState22, dialogState, 27), composer), 0.0f, null, null, composer, 3462, 242);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
