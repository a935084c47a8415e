// Cases 0-22 of SettingsLambda (app/core/SettingsLambda.java, R8-merged three-argument composable bodies behind a
// `caseIndex` switch), their helpers and constructors, moved here unchanged: the build holds the default branch (case 23,
// the workflow list of WorkflowHelpers.WorkflowScreen) and its constructor. No file in the build constructs these cases,
// and each waits for classes or members in no file. They move back, bodies unchanged but for name joins, once something
// constructs them.
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.animation.AnimatedVisibilityScope;
import com.priviren.app.compose.ColorRoles;
import androidx.compose.material3.ColorScheme;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasureResult;
import androidx.navigation.NavigatorState;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.format.Formatter;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.priviren.app.R;
import com.priviren.app.data.db.FolderEntity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ListItemColors;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;

/**
 * Single TripleFunction that runs one of many three-argument composable bodies, chosen by
 * caseIndex when invoke is called. Each instance carries up to five captured values in untyped
 * slots. Every body casts those slots to the types it needs, so a constructor call that puts the
 * wrong type in a slot still compiles but fails with ClassCastException only when that case first
 * composes. The first argument is a layout or scope receiver, the second the Composer, the third
 * the Int change flags.
 */
public final class SettingsLambda implements TripleFunction {
    /**
     * Chooses the body in invoke: cases 0 to 6 run inline in the switch, and 7 to 22 delegate to
     * the private methods. The value is fixed at construction, so one instance always renders the
     * same case.
     */
    public final int caseIndex;
    /**
     * Slot whose type depends on caseIndex: for example a ProviderKind in case 0, a UiCallback
     * mirror category in case 11, a Uri in case 14 and a Context in case 22. The same rule holds
     * for the other four slots: the constructor that fills them and the case body that reads them
     * must agree on the type.
     */
    public final Object firstState;
    /**
     * Second slot. It is read as a String in cases 0 and 1, a CoroutineScope in case 8, a
     * SettingsStore in case 16 and a path String in case 22.
     */
    public final Object secondState;
    /**
     * Third slot. It is read as a MutableState in several cases, as a File in case 22, and as a
     * state holding a List of records in case 7.
     */
    public final Object thirdState;
    /**
     * Fourth slot, most often the main MutableState a case reacts to, such as the PurchaseResult
     * holder in case 8 or the workflow list holder in case 19. Case 11 stores a Context here
     * instead.
     */
    public final Object fourthState;
    /**
     * Fifth slot. It usually holds a callback (UnaryFunction, Function2 or Thunk) or a second
     * MutableState, and holds a CoroutineScope in case 11.
     */
    public final Object fifthState;

    /**
     * The two MutableState<Any?> parameters come first but go into fourthState and fifthState, while
     * the trailing three objects fill first, second and third. The int selects the case. Which of
     * the overloaded six-argument constructors a call binds to depends on the static types of its
     * arguments. Changing a variable's declared type at a call site can silently pick another
     * overload with a different slot layout.
     */
    public SettingsLambda(int i, MutableState ng, MutableState ng1, Object o, Object o1, Object o2) {
        caseIndex = i;
        firstState = o;
        secondState = o1;
        thirdState = o2;
        fourthState = ng;
        fifthState = ng1;
    }

    /**
     * Case 7: actions content of a TopAppBar. It can draw up to four option buttons, each only
     * when its state allows: a non-empty Set in fourthState, at least one failed ActionRecord in
     * thirdState's list, a non-empty List in firstState, and again a non-empty thirdState list.
     * Every conditional button sits inside its own replace group, so the slot layout stays aligned
     * whether or not the button is drawn.
     */
    private final Object topAppBarContent(Object o, Object o1, Object o2) {
        Transformer2 p = (Transformer2) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        // The receiver is checked under its scope name first, so a null receiver fails before any
        // composer call and no group is left half open.
        AppUtilsKt2.checkParameterNotNull(p, "$this$TopAppBar");
        // Skips the whole body only when flag bit 0 is clear, bit 4 is set and the composer allows
        // skipping. Example: flags 16 give 16 & 0x11 = 16, so the body is skipped on a skipping
        // pass; flags 17 give 17, so it always recomposes.
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Outer group key for the first optional button. Each block ends its group before the
            // next one starts, so the four groups are siblings, not nested.
            composer.startReplaceGroup(2070388072);
            SimpleDateFormat dateFormat = DateFormats.dateFormat;
            MutableState d = (MutableState) this.fourthState;
            // The cast through Set to Collection means the state must hold a Set. The first button
            // is drawn only when that Set has at least one element.
            boolean empty = ((Collection) (Set) d.getValue()).isEmpty();
            // rememberedValue returns this object for a slot that has never been written, so an
            // identity test against it marks first composition. Each remember block below rebuilds
            // its action either then or when one of its keys changed.
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            if (!empty) {
                composer.startReplaceGroup(2070390427);
                // The action is rebuilt only when the MutableState in this slot is a different
                // object from last time. Otherwise the same StateResetAction instance is reused,
                // so the button sees a stable callback across recompositions.
                boolean f = composer.changed(d);
                Object o3 = composer.rememberedValue();
                if (f || o3 == emptySentinel) {
                    o3 = new StateResetAction(d, 11);
                    composer.updateRememberedValue(o3);
                }
                Thunk pd = (Thunk) o3;
                composer.endReplaceGroup();
                // The two trailing ints are passed through to showOptionsMenuPlain as masks. If
                // the set of arguments given here changes, those masks must change with it.
                ComposeUtils.showOptionsMenuPlain(pd, null, false, null, null, null, null, null, null, MotionTokens.standardSpatialSpec, composer, 805306368, 510);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(2070399149);
            // thirdState is read as a State holding a List of ActionRecord. The same state is read
            // again for the fourth button, so both buttons follow the latest value.
            State e = (MutableState) this.thirdState;
            List value = (List) e.getValue();
            // The labelled block shows the second button only when the list holds at least one
            // record whose success flag is false. The do-while keeps pulling records while they
            // succeeded; a failed one ends the loop and falls into the button code, while running
            // out of records breaks out of the label. Example: [ok, ok, fail] stops on the third
            // record and draws the button; [ok, ok] or an empty list draws nothing.
            label: {
                if (value == null || !value.isEmpty()) {
                    Iterator iterator = value.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break label;
                        }
                    } while (((ActionRecord) iterator.next()).success);
                    composer.startReplaceGroup(2070401318);
                    Object o3 = composer.rememberedValue();
                    MutableState f = (MutableState) this.fifthState;
                    // This remember has no change key. The StateResetAction is built once for this
                    // slot and keeps the fifthState object it captured, even if a later instance
                    // carries a different MutableState.
                    if (o3 == emptySentinel) {
                        o3 = new StateResetAction(f, 12);
                        composer.updateRememberedValue(o3);
                    }
                    Thunk pd = (Thunk) o3;
                    composer.endReplaceGroup();
                    // The button content is a remembered composable lambda with its own key.
                    // ComposeContentLambda6 receives the same fifthState as the action, so content
                    // and action read one state.
                    ComposeUtils.showOptionsMenuPlain(pd, null, false, null, null, null, null, null, null, ActionParser.rememberComposableLambda(-1236186441, new ComposeContentLambda6(f, 17), composer), composer,
                            805306374, 510);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(2070413258);
            // firstState must be a List; the third button is drawn only when it has items.
            Collection items = (List) this.firstState;
            if (!items.isEmpty()) {
                composer.startReplaceGroup(2070415332);
                Density density = (Density) this.secondState;
                // The bitwise | makes both changedInstance calls run on every pass. Each call
                // reads and stores a slot, so a short-circuit || would skip a slot read and shift
                // every later remembered value.
                boolean z = composer.changedInstance(density) | composer.changedInstance(items);
                Object o3 = composer.rememberedValue();
                if (z || o3 == emptySentinel) {
                    // ActionHandler2 captures the Density and the item list. Both are instance
                    // keys, so a new list object rebuilds the action even when its contents are
                    // equal.
                    o3 = new ActionHandler2(density, 9, items);
                    composer.updateRememberedValue(o3);
                }
                Thunk pd = (Thunk) o3;
                composer.endReplaceGroup();
                ComposeUtils.showOptionsMenuPlain(pd, null, false, null, null, null, null, null, null, MotionTokens.standardEffectsSpec, composer, 805306368, 510);
            }
            composer.endReplaceGroup();
            // Same list as the second button but without the failure test: the fourth button shows
            // for any non-empty list.
            if (!((List) e.getValue()).isEmpty()) {
                composer.startReplaceGroup(2070426500);
                Object o3 = composer.rememberedValue();
                if (o3 == emptySentinel) {
                    // SwitchSupplier captures nothing from the slots, so building it once per slot
                    // is enough and no keys are compared.
                    o3 = new SwitchSupplier(13);
                    composer.updateRememberedValue(o3);
                }
                Thunk pd = (Thunk) o3;
                composer.endReplaceGroup();
                ComposeUtils.showOptionsMenuPlain(pd, null, false, null, null, null, null, null, null, MotionTokens.emphasizedSpatialSpec, composer, 805306374, 510);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 8: one action row in a settings card showing the purchase status, an optional plan
     * line, and a click action built as a PurchaseLambda. fourthState holds the PurchaseResult,
     * firstState an optional LiteEntitlement, secondState the CoroutineScope, thirdState the
     * Context, and fifthState a second MutableState handed to the action.
     */
    private final Object settingsCardBlock(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsCardBlock");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState d = (MutableState) this.fourthState;
            PurchaseResult value = (PurchaseResult) d.getValue();
            // The status line is chosen by matching the current PurchaseResult. Three singleton
            // states map to fixed strings, an ErrorState uses its entitlement's statusText, and
            // IdleState uses the default entitlement's statusText. Any other value throws
            // NoWhenBranchMatchedException, so a new PurchaseResult type needs its own branch
            // here.
            String s;
            if (AppUtilsKt2.objectsEqual(value, QueryingState.INSTANCE)) {
                s = "\u67e5\u8be2\u4e2d\u2026";
            } else if (AppUtilsKt2.objectsEqual(value, ActiveState.INSTANCE)) {
                s = "\u5df2\u5f00\u901a";
            } else if (AppUtilsKt2.objectsEqual(value, ExpiredState.INSTANCE)) {
                s = "\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55\u8d26\u53f7";
            } else if (value instanceof ErrorState) {
                s = ((ErrorState) value).entitlement.statusText();
            } else {
                if (!AppUtilsKt2.objectsEqual(value, IdleState.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                s = LiteEntitlement.DEFAULT.statusText();
            }
            // The second line re-reads the state. It is a fixed string when the state is
            // ActiveState, a fixed plan string when firstState holds an entitlement, and null
            // otherwise, which leaves the row with only its title. A non-null firstState that is
            // not a LiteEntitlement fails the cast here.
            String s1 = (PurchaseResult) d.getValue() instanceof ActiveState ? "\u514d\u8d39\u6c60\u6a21\u578b\u5df2\u53ef\u7528"
                    : (LiteEntitlement) firstState != null
                    ? "\u5957\u9910\uff1a\u00a56/\u6708\uff0830 \u5929\uff0c\u624b\u52a8\u7eed\u8d39\uff09" : null;
            composer.startReplaceGroup(2033795564);
            CoroutineScope coroutineScope = (CoroutineScope) this.secondState;
            boolean h = composer.changedInstance(coroutineScope);
            Context e = (Context) this.thirdState;
            // Non-short-circuit |, so both keys are compared and stored on every pass.
            boolean z = h | composer.changedInstance(e);
            Object o3 = composer.rememberedValue();
            // Only the scope and the Context are keys. The two MutableState objects the action
            // captures are not compared, so swapping in new state holders alone keeps the old
            // action.
            if (z || o3 == ThemeDefaults2.defaultSpacing) {
                PurchaseLambda gu = new PurchaseLambda(coroutineScope, (MutableState) fifthState, e, d, 0);
                composer.updateRememberedValue(gu);
                o3 = gu;
            }
            Thunk pd = (Thunk) o3;
            composer.endReplaceGroup();
            // The status string is the row's title, s1 its second line, and pd its click action.
            SettingsWidgets.actionRow(s, s1, null, null, 0L, pd, false, false, 0L, null, null, 0.0F, composer, 14155776, 0, 3868);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 9: Scaffold body that fills the given padding with a Box holding one container. The
     * container's content is a ScreenContent built from all five slots: two ArrayLists, two
     * MutableStates and a UnaryFunction.
     */
    private final Object paddedContent(Object o, Object o1, Object o2) {
        PaddingValues padding = (PaddingValues) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(padding, "padding");
        // The padding bits are filled in only when the caller left bits 1 and 2 empty: 4 when the
        // padding changed, 2 when it did not. Example: flags 16 with the same padding become 18,
        // and 18 & 0x13 = 18, so the body can skip. With new padding they become 20, and 20 & 0x13
        // = 16, so it recomposes.
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fillMaxSize is applied before padding, so the Box takes the whole area and its
            // content sits inside the Scaffold insets.
            Modifier e = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
            // The Box aligns children to the top start and does not pass its minimum constraints
            // on to them.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.topStart, false);
            // The composite key is a long; Long.hashCode folds it into the int that the key-hash
            // setter and the comparison below use.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
            Modifier scopedModifier = ComposeUtils.rememberModifierScoped(composer, e);
            ComposeHelpers.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            // Node pattern used throughout this class: a new node is created from the factory on
            // an inserting pass, and the existing one is reused otherwise. The node stays open
            // until the matching endNode, and every setter that follows applies to it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, measurePolicy);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, node);
            Function2 g = ComposeNodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, so a
            // plain recomposition with the same hash does no extra work.
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, g);
            }
            // The modifier is set last, after measure policy, locals and key hash, in the same
            // order every node block in this class uses.
            Updater.set(composer, ComposeNodeSetters.setModifier, scopedModifier);
            float elevation = Dimensions.defaultElevation;
            // The slots are read in this case's layout: secondState and firstState as ArrayLists,
            // thirdState and fourthState as MutableStates, and fifthState as a UnaryFunction.
            ArrayList extraItems = (ArrayList) this.secondState;
            MutableState e2 = (MutableState) this.thirdState;
            ArrayList b1 = (ArrayList) this.firstState;
            MutableState d = (MutableState) this.fourthState;
            UnaryFunction f = (UnaryFunction) this.fifthState;
            // The container gets the default elevation. Its content lambda is remembered under its
            // own key, so the five captured values reach ScreenContent through that lambda rather
            // than through the container.
            ColorConverter2.container(null, elevation, ActionParser.rememberComposableLambda(668877799, new ScreenContent(b1, d, f, extraItems, e2, 4), composer), composer, 432);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 10: memory settings column. It draws a global memory section and a 16-high spacer.
     * Then, when the file list in secondState is empty, it draws a centred empty-state column with
     * title and description; otherwise it draws a files section followed by another spacer.
     */
    private final Object settingsScaffoldContent(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsScaffold");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The section content is a SettingsSectionContent2 over the Context in firstState and
            // the MutableState in fourthState. The header and footer come from string resources on
            // each pass.
            SettingsWidgets.section(AppUiHelpers.stringResource(R.string.settings_memory_global_header, composer),
                    AppUiHelpers.stringResource(R.string.settings_memory_global_footer, composer), null, null,
                    ActionParser.rememberComposableLambda(2041492590, new SettingsSectionContent2((Context) this.firstState, (MutableState) fourthState, 1), composer), composer, 24576, 12);
            Modifier.Companion emptyModifier = Modifier.Companion;
            float f = 16;
            // A 16-high spacer separates the global section from what follows; the same value
            // later spaces the files section from the end.
            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, f));
            State files = (MutableState) this.secondState;
            // secondState holds the List of files. Only its emptiness is checked here; the state
            // itself is handed to ScreenBlocks in the other branch.
            if (((List) files.getValue()).isEmpty()) {
                composer.startReplaceGroup(-552017857);
                // 32 of padding on every side around a full-width column whose items are centred
                // both ways.
                Modifier e = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), 32);
                Alignment.Horizontal z = LayoutTokens.centerHorizontally;
                MeasurePolicy i1 = LayoutFactory.columnPolicy(AlignmentValues.center, z, composer, 54);
                int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
                Modifier e1 = ComposeUtils.rememberModifierScoped(composer, e);
                ComposeHelpers.companion.getClass();
                Function0 nodeFactory = ComposeNodeSetters.constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, i1);
                Updater.set(composer, ComposeNodeSetters.setLocalMap, r);
                Function2 g = ComposeNodeSetters.setKeyHash;
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                    ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, g);
                }
                Updater.set(composer, ComposeNodeSetters.setModifier, e1);
                String s = AppUiHelpers.stringResource(R.string.memory_empty_title, composer);
                ProvidableCompositionLocal typographyKey = LocalColorScheme.key;
                TextStyle h = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                Composer titleComposer;
                // Both names refer to the same composer; bodyComposer is only another name for it
                // in the description calls.
                Composer bodyComposer = titleComposer = composer;
                com.priviren.app.compose.UiText.Text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h, titleComposer, 0, 0, 65534);
                String s1 = StringBuilders.spacedString(emptyModifier, 8, bodyComposer, R.string.memory_empty_description, bodyComposer);
                TextStyle k = ((Typography) bodyComposer.consume(typographyKey)).getBodyMedium();
                com.priviren.app.compose.UiText.Text(s1, null, ColorRoles.onSurfaceVariant((ColorScheme) bodyComposer.consume(ColorLocal.key)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, k, bodyComposer, 0, 0, 65530);
                // endNode closes the centred column before endReplaceGroup closes the branch
                // group, mirroring the order in which they were opened.
                bodyComposer.endNode();
                bodyComposer.endReplaceGroup();
            } else {
                // The two branches use different group keys, so their slots stay apart. Switching
                // between the empty and non-empty state replaces one group with the other instead
                // of reusing mismatched slots.
                composer.startReplaceGroup(-551298099);
                SettingsWidgets.section(AppUiHelpers.stringResource(R.string.memory_section_files, composer), AppUiHelpers.stringResource(R.string.memory_section_footer, composer), null, null,
                        ActionParser.rememberComposableLambda(768482634, new ScreenBlocks(files, (Function2) this.thirdState, (MutableState) this.fifthState, 9), composer), composer, 24576, 12);
                SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, f));
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 11: scrolling mirror settings for one category. It shows the current mirror, then
     * either details of a custom selection or a no-mirror line. Next comes a list headed either as
     * mirrors or as speed-test results, a clickable speed-test row, and a progress bar while a
     * test runs. Slots: category in firstState, results in secondState, mirror list in thirdState,
     * Context in fourthState, CoroutineScope in fifthState.
     */
    private final Object mirrorSection(Object o, Object o1, Object o2) {
        PaddingValues padding = (PaddingValues) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(padding, "padding");
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Padding is applied before verticalScroll, so the scroll area starts inside the
            // insets. The scroll state is remembered for this slot and survives recomposition.
            Modifier e = ScrollUi.verticalScroll(androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding),
                    ScrollUi.rememberScrollState(composer));
            MirrorManager mirrorManager = MirrorManager.INSTANCE;
            MeasurePolicy i = LayoutFactory.columnPolicy(AlignmentValues.top, LayoutTokens.start, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
            Modifier e1 = ComposeUtils.rememberModifierScoped(composer, e);
            ComposeHelpers.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, i);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, r);
            Function2 g = ComposeNodeSetters.setKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), compositeKeyHash)) {
                ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, g);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, e1);
            // Section heading in titleSmall and the primary colour; the same style is reused for
            // the list heading further down.
            String s = AppUiHelpers.stringResource(R.string.mirror_current_section, composer);
            ProvidableCompositionLocal typographyKey = LocalColorScheme.key;
            TextStyle i1 = ((Typography) composer.consume(typographyKey)).getTitleSmall();
            ProvidableCompositionLocal colorKey = ColorLocal.key;
            long colorValue = ColorRoles.primary((ColorScheme) composer.consume(colorKey));
            float f = 16;
            float f1 = 8;
            com.priviren.app.compose.UiText.Text(s, UiCalls.padding(emptyModifier, f, f1), colorValue, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, i1, composer, 48, 0, 65528);
            UiCallback category = (UiCallback) this.firstState;
            // null means no mirror is selected for this category; z passes that fact to the
            // headline's content lambda.
            MirrorEntry selected = MirrorManager.getSelectedMirror(category);
            boolean z = selected != null;
            Context context;
            // context is assigned inside the argument list. Every later use depends on this
            // assignment coming first: the remember keys and action constructors in both loops,
            // and the speed-test row.
            ListItemUi.listItem(MirrorTexts.currentHeadline, null, null, null, null, ActionParser.rememberComposableLambda(1944276418, new ContentLambda14(category, context = (Context) this.fourthState, z), composer), null, 0.0F,
                    0.0F, composer, 196614, 478);
            ListWidgets.divider(UiCalls.padding(emptyModifier, f, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6, 6);
            // Detail rows need both custom mode and a selected mirror. Custom mode with no
            // selection falls to the else branch and shows the no-mirror headline.
            if (MirrorManager.isUseCustom(category) && selected != null) {
                composer.startReplaceGroup(-572463050);
                ListItemUi.listItem(ActionParser.rememberComposableLambda(896565676, new TextContentLambda(selected, 0), composer), null, null, ActionParser.rememberComposableLambda(-428107639, new TextContentLambda(selected, 1), composer), null,
                        null, null, 0.0F, 0.0F, composer, 3078, 502);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-571758203);
                ComposableLambdaImpl d1 = MirrorTexts.noMirrorHeadline;
                float defaultAlpha = TextDefaults.defaultAlpha;
                ListItemUi.listItem(d1, null, null, null, null, null, TextDefaults.defaultColor(0L, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), composer, 509), 0.0F, 0.0F, composer, 6, 446);
                composer.endReplaceGroup();
            }
            ListWidgets.divider(null, 0.0F, 0L, composer, 0, 7);
            List results = (List) this.secondState;
            int i2;
            int i3;
            // An empty result list picks the mirrors heading and a non-empty one the speed-test
            // heading. Each choice comes with its own group key, so the two headings never share
            // slots.
            if (results.isEmpty()) {
                i2 = -2096638994;
                i3 = R.string.mirror_mirrors_section;
            } else {
                i2 = -2096637287;
                i3 = R.string.mirror_speed_test_results_section;
            }
            // groupString receives the chosen group key and string id together, so the heading's
            // group differs between the two cases.
            String s1 = BackupUtils.groupString(composer, i2, i3, composer, false);
            TextStyle i4 = ((Typography) composer.consume(typographyKey)).getTitleSmall();
            long colorValue2 = ColorRoles.primary((ColorScheme) composer.consume(colorKey));
            com.priviren.app.compose.UiText.Text(s1, UiCalls.padding(emptyModifier, f, f1), colorValue2, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, i4, composer, 48, 0, 65528);
            // The same emptiness test decides the rows: with no results the plain mirror list from
            // thirdState is drawn, otherwise one row per result.
            boolean empty = results.isEmpty();
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            if (empty) {
                composer.startReplaceGroup(-570914383);
                List e2 = (List) this.thirdState;
                Iterator iterator = e2.iterator();
                int i5 = 0;
                while (iterator.hasNext()) {
                    Object o4 = iterator.next();
                    int i6 = i5 + 1;
                    // The index counts up from 0 and turns negative only after more than
                    // Integer.MAX_VALUE items. In that case throwIndexOverflow is called before
                    // the index is used.
                    if (i5 < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    MirrorEntry b3 = (MirrorEntry) o4;
                    // A row is marked selected when this mirror's id equals the id stored for the
                    // category in selectedMirrors.
                    boolean q = AppUtilsKt2.objectsEqual(MirrorManager.selectedMirrors.get(category), b3.id);
                    composer.startReplaceGroup(-1562982462);
                    // changed(b3) compares by equality, so an equal mirror entry keeps the old
                    // action, while a different context or manager rebuilds it.
                    boolean z1 = composer.changedInstance(mirrorManager) | composer.changedInstance(context) | composer.changed(b3);
                    Object o5 = composer.rememberedValue();
                    if (z1 || o5 == emptySentinel) {
                        o5 = new ActionHandler2(context, b3);
                        composer.updateRememberedValue(o5);
                    }
                    Thunk pd = (Thunk) o5;
                    composer.endReplaceGroup();
                    // Plain mirror rows pass no latency and false as the third argument.
                    AnimationFactory.mirrorRow(b3, null, false, q, pd, composer, 432);
                    composer.startReplaceGroup(-2096613711);
                    // A divider follows every row except the last. Example: with 3 mirrors,
                    // indices 0 and 1 satisfy i5 < 2 and get dividers; index 2 does not.
                    if (i5 < e2.size() - 1) {
                        ListWidgets.divider(UiCalls.padding(emptyModifier, 48, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6, 6);
                    }
                    composer.endReplaceGroup();
                    i5 = i6;
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-570317633);
                Iterator iterator = results.iterator();
                int i5 = 0;
                while (iterator.hasNext()) {
                    Object o4 = iterator.next();
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    MirrorSpeedResult pb = (MirrorSpeedResult) o4;
                    MirrorEntry mirror = pb.mirror;
                    Integer b3 = pb.latency;
                    // z1 is true exactly when the result has no latency. It goes to mirrorRow as
                    // the third argument, beside the possibly null latency.
                    boolean z1 = b3 == null;
                    // Selection is matched through pb.mirror.id, the same mirror that is passed as
                    // the row's first argument.
                    boolean q = AppUtilsKt2.objectsEqual(MirrorManager.selectedMirrors.get(category), pb.mirror.id);
                    composer.startReplaceGroup(-1562961847);
                    boolean z2 = composer.changedInstance(mirrorManager) | composer.changedInstance(context) | composer.changed(pb);
                    Object o5 = composer.rememberedValue();
                    if (z2 || o5 == emptySentinel) {
                        o5 = new ActionHandler2(context, pb);
                        composer.updateRememberedValue(o5);
                    }
                    Thunk pd = (Thunk) o5;
                    composer.endReplaceGroup();
                    AnimationFactory.mirrorRow(mirror, b3, z1, q, pd, composer, 0);
                    composer.startReplaceGroup(-2096592880);
                    // Same last-row rule as the plain list, counted against the results list.
                    if (i5 < results.size() - 1) {
                        ListWidgets.divider(UiCalls.padding(emptyModifier, 48, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6, 6);
                    }
                    composer.endReplaceGroup();
                    i5 = i6;
                }
                composer.endReplaceGroup();
            }
            ListWidgets.divider(null, 0.0F, 0L, composer, 0, 7);
            Modifier e2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            // The row is clickable only while no test is running. isRunning is read again for the
            // progress bar, so both reads follow the manager's current state.
            boolean z1 = !MirrorManager.isRunning();
            composer.startReplaceGroup(-2096570339);
            CoroutineScope f2 = (CoroutineScope) this.fifthState;
            // Four keys: a new scope, manager, context or category rebuilds the
            // ProviderActionTask, which captures scope, context and category.
            boolean z2 = composer.changedInstance(f2) | composer.changedInstance(mirrorManager) | composer.changedInstance(context) | composer.changed(category);
            Object o4 = composer.rememberedValue();
            if (z2 || o4 == emptySentinel) {
                o4 = new ProviderActionTask(f2, context, category);
                composer.updateRememberedValue(o4);
            }
            Thunk pd = (Thunk) o4;
            composer.endReplaceGroup();
            // z1 is the enabled flag handed to clickable together with the remembered action.
            Modifier e3 = UiCalls.clickable(e2, z1, null, pd, 14);
            ListItemUi.listItem(ActionParser.rememberComposableLambda(341858384, new BoxContentLambda(0), composer), e3, null, null, MirrorTexts.speedTestIcon, null, null, 0.0F, 0.0F, composer, 24582, 492);
            composer.startReplaceGroup(-2096566234);
            // The progress-bar group is opened on every pass and the bar is drawn only while a
            // test runs, so starting or finishing a test does not shift later slots.
            if (MirrorManager.isRunning()) {
                composer.startReplaceGroup(-2096563566);
                boolean h = composer.changedInstance(mirrorManager);
                Object o5 = composer.rememberedValue();
                if (h || o5 == emptySentinel) {
                    // The remembered FontSpecLambda is the progress bar's first argument; it is
                    // rebuilt only when the manager instance changes.
                    o5 = new FontSpecLambda(6);
                    composer.updateRememberedValue(o5);
                }
                Thunk pd1 = (Thunk) o5;
                composer.endReplaceGroup();
                ArcDrawer.progressBar(pd1,
                        UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), f, 4),
                        0L, 0L, 0, 0.0F, null, composer, 48, 124);
            }
            composer.endReplaceGroup();
            // A 24-high spacer ends the scrolling column, then endNode closes the column opened at
            // the top.
            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, 24));
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 12: settings section with a grouped block built from the ModelEntry2 in thirdState and
     * two MutableStates, followed by a provider row whose value is the provider label.
     */
    private final Object modelProviderSection(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The group's content is a ScreenBlocks, variant 10, over the ModelEntry2 and the
            // states in fourthState and fifthState.
            SettingsWidgets.group(null, ActionParser.rememberComposableLambda(-97115318, new ScreenBlocks((ModelEntry2) thirdState, (MutableState) fourthState, (MutableState) fifthState, 10), composer), composer, 48);
            String s = AppUiHelpers.stringResource(R.string.model_entry_provider, composer);
            ProviderInstance b = (ProviderInstance) this.firstState;
            String b1;
            // Fallback for the provider name: when firstState is null or its label is null, the
            // String in secondState is shown. Example: a provider labelled "Local" shows "Local";
            // a null provider shows secondState.
            if (b == null || (b1 = b.label) == null) {
                b1 = (String) secondState;
            }
            SettingsWidgets.valueRow(s, b1, null, null, 0L, 0L, null, false, composer, 12582912, 124);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 13: content of an ExposedDropdownMenuBox. It draws a full-width text field anchored to
     * the menu, showing the String in secondState with a label from thirdState. It then draws a
     * dropdown whose open flag is the Boolean in fourthState, with items from the List in
     * firstState and the UnaryFunction in fifthState.
     */
    private final Object exposedDropdownContent(Object o, Object o1, Object o2) {
        ExposedDropdownMenuBoxScope h = (ExposedDropdownMenuBoxScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(h, "$this$ExposedDropdownMenuBox");
        // The receiver's change bits are filled in only when bits 1 and 2 are empty, and bit 3
        // selects changedInstance over changed. Example: flags 16 with an unchanged receiver
        // become 18, and 18 & 0x13 = 18 lets the body skip.
        int i = (intValue & 6) == 0 ? intValue | (((intValue & 8) == 0 ? composer.changed(h) : composer.changedInstance(h)) ? 4 : 2) : intValue;
        if ((i & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // menuAnchor is applied to the field's own modifier, and fillMaxWidth then stretches
            // it to the full width.
            Modifier e = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(h.menuAnchor(Modifier.Companion), 1.0F);
            composer.startReplaceGroup(1589569446);
            Object o3 = composer.rememberedValue();
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            // SelectorFunction is built once with no keys and given to the field as its
            // value-change callback.
            if (o3 == emptySentinel) {
                o3 = new SelectorFunction(3);
                composer.updateRememberedValue(o3);
            }
            UnaryFunction rd = (UnaryFunction) o3;
            composer.endReplaceGroup();
            // The label lambda reads the String in thirdState. DescriptionLambda shares the
            // fourthState flag with the dropdown below.
            ComposableLambdaImpl j = ActionParser.rememberComposableLambda(403202173, new LabelLambda((String) this.thirdState, 23), composer);
            MutableState d;
            ComposableLambdaImpl j1 = ActionParser.rememberComposableLambda(-236926272, new DescriptionLambda(d = (MutableState) this.fourthState, 12), composer);
            DropdownField.textField((String) secondState, rd, e, false, true, null, j, null, null, j1, null, null, null, false, null, null, null,
                    false, 0, 0, null, null, null, composer, 806903856, 0, 0, 8388008);
            // Unboxing: the state must hold a non-null Boolean, or this line throws
            // NullPointerException.
            boolean booleanValue = (Boolean) d.getValue();
            composer.startReplaceGroup(1589580952);
            Object o4 = composer.rememberedValue();
            MutableState ng;
            // ng names the same state on both paths. The StateSetterAction is made once with no
            // keys, so it keeps targeting the first fourthState object it saw.
            if (o4 == emptySentinel) {
                o4 = new StateSetterAction(ng = d, 27);
                composer.updateRememberedValue(o4);
            } else {
                ng = d;
            }
            Thunk pd = (Thunk) o4;
            composer.endReplaceGroup();
            // The last mask is 6 | ((i << 3) & 0x70), because Java binds << before & and & before
            // |. Example: i = 20 gives 160 & 0x70 = 32, so 38 is passed.
            h.dropdown(booleanValue, pd, null, null, false, null, 0L, 0.0F, 0.0F, null,
                    ActionParser.rememberComposableLambda(-1787999143, new DropdownMenuContent((UnaryFunction) fifthState, (List) firstState, ng), composer), composer, 48, 6 | i << 3 & 0x70);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 14: bottom sheet for adding a mount. It shows a title, the source path from the tree
     * Uri in firstState, a name field bound to fourthState with a hint, and an allow-writes row
     * with a toggle bound to secondState. Cancel runs the Thunk in thirdState. Confirm runs a
     * FolderLambda built around the Function2 in fifthState and both states, and is enabled only
     * for a valid name.
     */
    private final Object mountAddSheet(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$ModalBottomSheet");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier e = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            float f = 20;
            float f1 = 8;
            Modifier e1 = UiCalls.padding(e, f, f1);
            Arrangement.Vertical columnArrangement = AlignmentValues.top;
            Alignment.Horizontal y = LayoutTokens.start;
            MeasurePolicy i1 = LayoutFactory.columnPolicy(columnArrangement, y, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
            Modifier e2 = ComposeUtils.rememberModifierScoped(composer, e1);
            ComposeHelpers.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The setter functions and node factory are kept in locals because the inner row,
            // column and button row below reuse them for their own nodes.
            Function2 f2 = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, f2, i1);
            Function2 e3 = ComposeNodeSetters.setLocalMap;
            Updater.set(composer, e3, r);
            Function2 g = ComposeNodeSetters.setKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyKeyHash(hashCode, composer, hashCode, g);
            }
            Function2 d = ComposeNodeSetters.setModifier;
            Updater.set(composer, d, e2);
            // The title uses titleLarge in semi-bold; the labels below use labelMedium in
            // onSurfaceVariant.
            String s = AppUiHelpers.stringResource(R.string.mount_add_dialog_title, composer);
            TextStyle g1 = NodeUtils.typography(composer).getTitleLarge();
            com.priviren.app.compose.UiText.Text(s, null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1, composer, 196608, 0,
                    65502);
            float f4 = 16;
            String s1 = StringBuilders.spacedString(emptyModifier, f4, composer, R.string.mount_add_source_path, composer);
            TextStyle n = NodeUtils.typography(composer).getLabelMedium();
            com.priviren.app.compose.UiText.Text(s1, null, ColorRoles.onSurfaceVariant(NodeUtils.colors(composer)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, n, composer, 0, 0,
                    65530);
            float f5 = 4;
            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, f5));
            // getTreeDocumentId expects a tree document Uri. Its result is checked for null under
            // the platform call's name, so a null id fails here instead of inside Text.
            String treeDocumentId = DocumentsContract.getTreeDocumentId((Uri) this.firstState);
            AppUtilsKt2.requireNonNullNamed(treeDocumentId, "getTreeDocumentId(...)");
            TextStyle l = NodeUtils.typography(composer).getBodySmall();
            com.priviren.app.compose.UiText.Text(treeDocumentId, null, 0L, 0L, null, null, FontFamilies.monospace, 0L, null, null, 0L, 0, false, 0, 0, null, l, composer, 0,
                    0, 65470);
            String s2 = StringBuilders.spacedString(emptyModifier, f4, composer, R.string.mount_add_name_label, composer);
            TextStyle n1 = NodeUtils.typography(composer).getLabelMedium();
            com.priviren.app.compose.UiText.Text(s2, null, ColorRoles.onSurfaceVariant(NodeUtils.colors(composer)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, n1, composer, 0, 0,
                    65530);
            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, 6));
            MutableState d1 = (MutableState) this.fourthState;
            String value = (String) d1.getValue();
            composer.startReplaceGroup(-373652281);
            Object o3 = composer.rememberedValue();
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            // A StateSetter3 over the name state is built once. The field writes through it, and
            // the confirm button below reads the same state.
            if (o3 == emptySentinel) {
                o3 = new StateSetter3(d1, 4);
                composer.updateRememberedValue(o3);
            }
            UnaryFunction rd = (UnaryFunction) o3;
            composer.endReplaceGroup();
            AppHelpers3.outlinedField(value, rd, null, null, false, true, false, false, 0, null, null, null, null, null, null, composer, 196656, 0,
                    32732);
            String s3 = StringBuilders.spacedString(emptyModifier, f5, composer, R.string.mount_add_name_hint, composer);
            TextStyle o4 = NodeUtils.typography(composer).getLabelSmall();
            com.priviren.app.compose.UiText.Text(s3, null, ColorRoles.onSurfaceVariant(NodeUtils.colors(composer)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, o4, composer, 0, 0,
                    65530);
            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, f4));
            Alignment.Vertical w = LayoutTokens.centerVertically;
            // Row for the allow-writes setting: a weighted text column on the left takes the free
            // width, and the toggle keeps its own size at the end.
            MeasurePolicy o5 = RememberHelper.rowPolicy(AlignmentValues.start, w, composer, 48);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r1 = composer.getCurrentCompositionLocalMap();
            Modifier e4 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, f2, o5);
            Updater.set(composer, e3, r1);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                ComposerUtils.applyKeyHash(hashCode1, composer, hashCode1, g);
            }
            Updater.set(composer, d, e4);
            if (!(1.0F > 0.0)) {
                IllegalArgument.fail("invalid weight; must be greater than zero");
            }
            // Weight 1.0 with fill true; coerceAtMost with Float.MAX_VALUE as the ceiling leaves
            // 1.0 as it is.
            LayoutWeightElement element = new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            MeasurePolicy i2 = LayoutFactory.columnPolicy(columnArrangement, y, composer, 0);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r2 = composer.getCurrentCompositionLocalMap();
            Modifier e5 = ComposeUtils.rememberModifierScoped(composer, element);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, f2, i2);
            Updater.set(composer, e3, r2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                ComposerUtils.applyKeyHash(hashCode2, composer, hashCode2, g);
            }
            Updater.set(composer, d, e5);
            com.priviren.app.compose.UiText.Text(AppUiHelpers.stringResource(R.string.mount_add_allow_writes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, NodeUtils.typography(composer).getBodyLarge(), composer, 0, 0, 65534);
            String s4 = AppUiHelpers.stringResource(R.string.mount_add_allow_writes_desc, composer);
            TextStyle o6 = NodeUtils.typography(composer).getLabelSmall();
            com.priviren.app.compose.UiText.Text(s4, null, ColorRoles.onSurfaceVariant(NodeUtils.colors(composer)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, o6, composer, 0, 0,
                    65530);
            // Closes the text column. The spacer and toggle that follow belong to the row, which
            // is closed after the toggle.
            composer.endNode();
            SettingsWidgets.spacer(composer, UiCalls.width(emptyModifier, 12));
            MutableState allowWrites = (MutableState) this.secondState;
            boolean booleanValue = (Boolean) allowWrites.getValue();
            composer.startReplaceGroup(-210363700);
            Object o7 = composer.rememberedValue();
            if (o7 == emptySentinel) {
                // A separate StateSetter3, variant 5, writes the allow-writes state; like the name
                // setter it is built once with no keys.
                o7 = new StateSetter3(allowWrites, 5);
                composer.updateRememberedValue(o7);
            }
            UnaryFunction rd1 = (UnaryFunction) o7;
            composer.endReplaceGroup();
            // The toggle state is read from secondState on each pass, and the remembered setter
            // writes back to it.
            SettingsWidgets.toggle(booleanValue, rd1, null, false, null, composer, 48, 28);
            composer.endNode();
            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, f));
            Modifier e6 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            // Full-width button row with space-between arrangement; cancel, an 8-wide spacer and
            // confirm are its children.
            MeasurePolicy o8 = RememberHelper.rowPolicy(AlignmentValues.spaceBetween, LayoutTokens.top, composer, 6);
            int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r3 = composer.getCurrentCompositionLocalMap();
            Modifier e7 = ComposeUtils.rememberModifierScoped(composer, e6);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, f2, o8);
            Updater.set(composer, e3, r3);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode3)) {
                ComposerUtils.applyKeyHash(hashCode3, composer, hashCode3, g);
            }
            Updater.set(composer, d, e7);
            ComposableLambdaImpl m = MountSheetTexts.cancelText;
            // Cancel passes the thirdState Thunk straight through, so nothing is remembered for it
            // here.
            ButtonHost.dialogButton((Thunk) this.thirdState, null, false, null, null, null, null, null, null, m, composer, 805306368, 510);
            SettingsWidgets.spacer(composer, UiCalls.width(emptyModifier, f1));
            composer.startReplaceGroup(-210348897);
            Function2 f6 = (Function2) this.fifthState;
            boolean f7 = composer.changed(f6);
            Object o9 = composer.rememberedValue();
            MutableState ng;
            // Only a change of the fifthState Function2 rebuilds the confirm action; the two
            // captured states are not keys.
            if (!f7 && o9 != emptySentinel) {
                ng = d1;
            } else {
                // FolderLambda captures the callback, the name state and the allow-writes state
                // together.
                o9 = new FolderLambda(f6, ng = d1, allowWrites, 0);
                composer.updateRememberedValue(o9);
            }
            Thunk pd = (Thunk) o9;
            composer.endReplaceGroup();
            // The enabled flag is recomputed from the current name on each pass, so an invalid
            // name disables confirm on the next recomposition.
            ButtonHost.dialogButton(pd, null, MountUi.isValidName((String) ng.getValue()), null, null, null, null, null, null, MountSheetTexts.confirmText, composer, 805306368, 506);
            // The first endNode closes the button row; after the bottom spacer, the second closes
            // the sheet's outer column.
            composer.endNode();
            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, f));
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 15: bottom sheet of quick-mount choices. When a storage root is known, it offers the
     * root and four folders under it. Then come one row per (label, path) pair in thirdState, a
     * custom-path row acting on fourthState, and an SAF row that runs the Thunk in fifthState.
     * Every path row calls the Function2 in firstState through its remembered action.
     */
    private final Object mountQuickSheet(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$ModalBottomSheet");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            // Horizontal padding of 20, then bottom padding of 24, around the full-width column.
            Modifier e = UiCalls.padding(UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier,
                    1.0F), 20, 0.0F, 2), 0.0F, 0.0F, 0.0F, 24, 7);
            MeasurePolicy i1 = LayoutFactory.columnPolicy(AlignmentValues.top, LayoutTokens.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
            Modifier e1 = ComposeUtils.rememberModifierScoped(composer, e);
            ComposeHelpers.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, ComposeNodeSetters.setMeasurePolicy, i1);
            Updater.set(composer, ComposeNodeSetters.setLocalMap, r);
            Function2 g = ComposeNodeSetters.setKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyKeyHash(hashCode, composer, hashCode, g);
            }
            Updater.set(composer, ComposeNodeSetters.setModifier, e1);
            String s = AppUiHelpers.stringResource(R.string.mount_quick_title, composer);
            ProvidableCompositionLocal typographyKey = LocalColorScheme.key;
            TextStyle g1 = ((Typography) composer.consume(typographyKey)).getTitleLarge();
            com.priviren.app.compose.UiText.Text(s, null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1, composer, 196608, 0,
                    65502);
            String s1 = StringBuilders.spacedString(emptyModifier, 4, composer, R.string.mount_quick_subtitle, composer);
            TextStyle l = ((Typography) composer.consume(typographyKey)).getBodySmall();
            com.priviren.app.compose.UiText.Text(s1, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.key)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, l,
                    composer, 0, 0, 65530);
            SettingsWidgets.spacer(composer, UiCalls.height(emptyModifier, 12));
            composer.startReplaceGroup(-453569470);
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            String storageRoot = (String) this.secondState;
            Function2 b1 = (Function2) this.firstState;
            // With a null root the five storage rows are skipped entirely. The group is still
            // opened and closed, so later slots stay aligned.
            if (storageRoot != null) {
                ImageVector ej = AppUtils2.folderIcon();
                String s2 = AppUiHelpers.stringResource(R.string.mount_quick_internal, composer);
                composer.startReplaceGroup(-453562705);
                boolean f = composer.changed(b1);
                Object o3 = composer.rememberedValue();
                if (f || o3 == emptySentinel) {
                    // Each fixed row gets a PathLambda over the callback and root, with its own
                    // index from 0 to 4. Only the callback is a key, so a new root alone keeps the
                    // old actions.
                    o3 = new PathLambda(b1, storageRoot, 0);
                    composer.updateRememberedValue(o3);
                }
                Thunk pd = (Thunk) o3;
                composer.endReplaceGroup();
                MountUi.quickMountRow(ej, s2, storageRoot, pd, composer, 384);
                ImageVector ej1 = MountUi.downloadIcon();
                String s3 = AppUiHelpers.stringResource(R.string.mount_quick_download, composer);
                // The shown path is the root plus a fixed suffix. Example: root "/sdcard" is shown
                // as "/sdcard/Download"; the Documents, Pictures and DCIM rows follow the same
                // pattern.
                String s4 = storageRoot.concat("/Download");
                composer.startReplaceGroup(-453552900);
                boolean f1 = composer.changed(b1);
                Object o4 = composer.rememberedValue();
                if (f1 || o4 == emptySentinel) {
                    o4 = new PathLambda(b1, storageRoot, 1);
                    composer.updateRememberedValue(o4);
                }
                Thunk pd1 = (Thunk) o4;
                composer.endReplaceGroup();
                MountUi.quickMountRow(ej1, s3, s4, pd1, composer, 0);
                ImageVector ej2 = OffsetMath.documentIcon();
                String s5 = AppUiHelpers.stringResource(R.string.mount_quick_documents, composer);
                String s6 = storageRoot.concat("/Documents");
                composer.startReplaceGroup(-453542530);
                boolean f2 = composer.changed(b1);
                Object o5 = composer.rememberedValue();
                if (f2 || o5 == emptySentinel) {
                    o5 = new PathLambda(b1, storageRoot, 2);
                    composer.updateRememberedValue(o5);
                }
                Thunk pd2 = (Thunk) o5;
                composer.endReplaceGroup();
                MountUi.quickMountRow(ej2, s5, s6, pd2, composer, 0);
                ImageVector ej3 = FeatureFlags.imageIcon();
                String s7 = AppUiHelpers.stringResource(R.string.mount_quick_pictures, composer);
                String s8 = storageRoot.concat("/Pictures");
                composer.startReplaceGroup(-453532356);
                boolean f4 = composer.changed(b1);
                Object o6 = composer.rememberedValue();
                if (f4 || o6 == emptySentinel) {
                    o6 = new PathLambda(b1, storageRoot, 3);
                    composer.updateRememberedValue(o6);
                }
                Thunk pd3 = (Thunk) o6;
                composer.endReplaceGroup();
                MountUi.quickMountRow(ej3, s7, s8, pd3, composer, 0);
                ImageVector ej4 = CoreUtils.cameraIcon();
                String s9 = AppUiHelpers.stringResource(R.string.mount_quick_dcim, composer);
                String s10 = storageRoot.concat("/DCIM");
                composer.startReplaceGroup(-453522476);
                boolean f5 = composer.changed(b1);
                Object o7 = composer.rememberedValue();
                if (f5 || o7 == emptySentinel) {
                    o7 = new PathLambda(b1, storageRoot, 4);
                    composer.updateRememberedValue(o7);
                }
                Thunk pd4 = (Thunk) o7;
                composer.endReplaceGroup();
                MountUi.quickMountRow(ej4, s9, s10, pd4, composer, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-453518914);
            // thirdState must be a List, and its rows are drawn in list order.
            Iterator iterator = ((List) this.thirdState).iterator();
            int i2 = 0;
            while (iterator.hasNext()) {
                Object o3 = iterator.next();
                int i3 = i2 + 1;
                // Guard for an index that wrapped past Integer.MAX_VALUE; it fails through
                // throwIndexOverflow before the index is used.
                if (i2 < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                // Each element must be a Pair of two Strings: first is the label, second the path
                // shown under it and passed to the action.
                Pair qo = (Pair) o3;
                String label = (String) qo.getFirst();
                String b2 = (String) qo.getSecond();
                ImageVector ej = AppUtils2.folderIcon();
                composer.startReplaceGroup(-1187623461);
                // Keys are the callback, the index and the path, so reordering the pairs or
                // changing a path rebuilds that row's DeferredTask.
                boolean z = composer.changed(b1) | composer.changed(i2) | composer.changed(b2);
                Object o4 = composer.rememberedValue();
                if (z || o4 == emptySentinel) {
                    o4 = new DeferredTask(b1, i2, b2, 2);
                    composer.updateRememberedValue(o4);
                }
                Thunk pd = (Thunk) o4;
                composer.endReplaceGroup();
                MountUi.quickMountRow(ej, label, b2, pd, composer, 0);
                i2 = i3;
            }
            composer.endReplaceGroup();
            ImageVector ej = FeatureFlags.editIcon();
            String s2 = AppUiHelpers.stringResource(R.string.mount_quick_custom, composer);
            composer.startReplaceGroup(-453500453);
            Object o3 = composer.rememberedValue();
            if (o3 == emptySentinel) {
                // The custom row's action is built once around the fourthState MutableState and
                // never rebuilt.
                o3 = new StateResetAction2((MutableState) fourthState, 13);
                composer.updateRememberedValue(o3);
            }
            Thunk pd = (Thunk) o3;
            composer.endReplaceGroup();
            MountUi.quickMountRow(ej, s2, null, pd, composer, 3456);
            // The SAF row passes the fifthState Thunk directly as its action.
            MountUi.quickMountRow(MountUi.safIcon(), AppUiHelpers.stringResource(R.string.mount_quick_saf, composer), null, (Thunk) this.fifthState, composer, 384);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 16: provider detail section. It has a base URL field bound to fourthState, an
     * auto-append switch bound to thirdState, and, for OpenAI and Anthropic kinds, a custom user
     * agent field bound to fifthState. A full-width save button runs a StateAction built from the
     * SettingsStore in secondState, the ProviderInstance in firstState and the three states.
     */
    private final Object providerDetailSection(Object o, Object o1, Object o2) {
        // The slots are copied into locals up front and cast where used. The casts run on every
        // pass, so a wrong slot type fails as soon as its use is reached.
        Object store = this.secondState;
        Object f = this.fifthState;
        Object e = this.thirdState;
        Object d = this.fourthState;
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion emptyModifier = Modifier.Companion;
            float f1 = 16;
            float f2 = 8;
            Modifier e1 = UiCalls.padding(emptyModifier, f1, f2);
            Arrangement.Vertical columnArrangement = AlignmentValues.top;
            Alignment.Horizontal y = LayoutTokens.start;
            MeasurePolicy i1 = LayoutFactory.columnPolicy(columnArrangement, y, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
            Modifier e2 = ComposeUtils.rememberModifierScoped(composer, e1);
            ComposeHelpers.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 f4 = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, f4, i1);
            Function2 e3 = ComposeNodeSetters.setLocalMap;
            Updater.set(composer, e3, r);
            Function2 g = ComposeNodeSetters.setKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyKeyHash(hashCode, composer, hashCode, g);
            }
            Function2 d1 = ComposeNodeSetters.setModifier;
            Updater.set(composer, d1, e2);
            Set modalityTypes = ProviderDetailUi.allModalityTypes;
            MutableState ng = (MutableState) d;
            String value = (String) ng.getValue();
            String s = AppUiHelpers.stringResource(R.string.provider_detail_https_api_example_placeholder, composer);
            Modifier e4 = FieldModifiers.fieldModifier(emptyModifier);
            composer.startReplaceGroup(-510764564);
            Object o3 = composer.rememberedValue();
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            if (o3 == emptySentinel) {
                o3 = new StateSetter3(ng, 15);
                composer.updateRememberedValue(o3);
            }
            UnaryFunction rd = (UnaryFunction) o3;
            composer.endReplaceGroup();
            // The field shows the placeholder from resources and uses the shared field modifier.
            // The remembered setter writes back to the same state the value is read from.
            InputField.plainField(value, rd, null, s, false, true, false, false, 0, null, null, null, null, null, e4, null, 0.0F, composer,
                    196656, 0, 114644);
            // Closes the padded column that holds only the URL field; the divider after it lies
            // outside that column.
            composer.endNode();
            Modifier e5 = UiCalls.padding(emptyModifier, f1, 0.0F, 2);
            // Dividers are 0.5 thick, in outlineVariant at 40 percent alpha; the same style
            // repeats after each block.
            float f5 = (float) 0.5;
            ProvidableCompositionLocal colorKey = ColorLocal.key;
            ListWidgets.divider(e5, f5, Color2.withAlpha(ColorRoles.outlineVariant((ColorScheme) composer.consume(colorKey)), 0.4F), composer, 54, 0);
            // Full-width row given a height bound of 44 through heightIn, with horizontal padding
            // of 16.
            Modifier e6 = UiCalls.padding(UiCalls.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier,
                    1.0F), 44, 0.0F, 2), f1, 0.0F, 2);
            Alignment.Vertical w = LayoutTokens.centerVertically;
            MeasurePolicy o4 = RememberHelper.rowPolicy(AlignmentValues.start, w, composer, 48);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r1 = composer.getCurrentCompositionLocalMap();
            Modifier e7 = ComposeUtils.rememberModifierScoped(composer, e6);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, f4, o4);
            Updater.set(composer, e3, r1);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                ComposerUtils.applyKeyHash(hashCode1, composer, hashCode1, g);
            }
            Updater.set(composer, d1, e7);
            String s1 = AppUiHelpers.stringResource(R.string.provider_detail_auto_append_v1, composer);
            ProvidableCompositionLocal typographyKey = LocalColorScheme.key;
            TextStyle j = ((Typography) composer.consume(typographyKey)).getBodyLarge();
            if (!(1.0F > 0.0)) {
                IllegalArgument.fail("invalid weight; must be greater than zero");
            }
            float f6 = AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE);
            // The weighted label fills the row, so the switch sits at the end.
            com.priviren.app.compose.UiText.Text(s1, new LayoutWeightElement(f6, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, j, composer, 0, 0, 65532);
            MutableState ng1 = (MutableState) e;
            boolean booleanValue = (Boolean) ng1.getValue();
            composer.startReplaceGroup(-510712467);
            Object o5 = composer.rememberedValue();
            if (o5 == emptySentinel) {
                o5 = new StateSetter3(ng1, 16);
                composer.updateRememberedValue(o5);
            }
            UnaryFunction rd1 = (UnaryFunction) o5;
            composer.endReplaceGroup();
            SettingsWidgets.toggle(booleanValue, rd1, null, false, null, composer, 48, 28);
            composer.endNode();
            ListWidgets.divider(UiCalls.padding(emptyModifier, f1, 0.0F, 2), f5, Color2.withAlpha(ColorRoles.outlineVariant((ColorScheme) composer.consume(colorKey)), 0.4F), composer, 54,
                    0);
            ProviderInstance b1 = (ProviderInstance) this.firstState;
            ProviderKind openAI = ProviderKind.openAI;
            // firstState must be non-null, because providerType is read from it directly.
            ProviderKind kind = b1.providerType;
            // i2 is 1 only for the OpenAI and Anthropic kinds. Example: a Gemini provider gives 0
            // and the user agent block is skipped, though its group is still opened and closed.
            int i2 = kind != openAI && kind != ProviderKind.anthropic ? 0 : 1;
            composer.startReplaceGroup(856807250);
            // Padded column holding the user agent label and field, laid out like the URL block.
            if (i2 != 0) {
                Modifier e8 = UiCalls.padding(emptyModifier, f1, f2);
                MeasurePolicy i3 = LayoutFactory.columnPolicy(columnArrangement, y, composer, 0);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap r2 = composer.getCurrentCompositionLocalMap();
                Modifier e9 = ComposeUtils.rememberModifierScoped(composer, e8);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, f4, i3);
                Updater.set(composer, e3, r2);
                if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                    ComposerUtils.applyKeyHash(hashCode2, composer, hashCode2, g);
                }
                Updater.set(composer, d1, e9);
                com.priviren.app.compose.UiText.Text(AppUiHelpers.stringResource(R.string.provider_detail_custom_user_agent, composer), null, 0L, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyKey)).getBodyLarge(), composer, 0, 0, 65534);
                MutableState ng2 = (MutableState) f;
                String value1 = (String) ng2.getValue();
                String s2 = AppUiHelpers.stringResource(R.string.provider_detail_custom_user_agent_placeholder, composer);
                Modifier e10 = FieldModifiers.fieldModifier(emptyModifier);
                composer.startReplaceGroup(-510658802);
                Object o6 = composer.rememberedValue();
                if (o6 == emptySentinel) {
                    o6 = new StateSetter3(ng2, 17);
                    composer.updateRememberedValue(o6);
                }
                UnaryFunction rd2 = (UnaryFunction) o6;
                composer.endReplaceGroup();
                InputField.plainField(value1, rd2, null, s2, false, true, false, false, 0, null, null, null, null, null, e10, null,
                        0.0F, composer, 196656, 0, 114644);
                composer.endNode();
                ListWidgets.divider(UiCalls.padding(emptyModifier, f1, 0.0F, 2), f5, Color2.withAlpha(ColorRoles.outlineVariant((ColorScheme) composer.consume(colorKey)), 0.4F), composer,
                        54, 0);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(856849150);
            // Keys are the store and the provider. The three states are captured but not compared,
            // so new state holders alone keep the old save action.
            boolean z = composer.changedInstance((SettingsStore) store) | composer.changedInstance(b1);
            Object o6 = composer.rememberedValue();
            if (z || o6 == emptySentinel) {
                MutableState ng2 = (MutableState) d;
                SettingsStore x = (SettingsStore) store;
                MutableState ng3 = (MutableState) e;
                MutableState ng4 = (MutableState) f;
                o6 = new StateAction(x, b1, ng2, ng3, ng4, 15);
                composer.updateRememberedValue(o6);
            }
            Thunk pd = (Thunk) o6;
            composer.endReplaceGroup();
            ButtonHost.wideButton(pd, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F), false, null, null, null, null, null, null, ProviderDetailTexts.saveText,
                    composer, 805306416, 508);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 17: DropdownMenu with three fixed items. Each item's action is a MenuSelectionLambda
     * that pairs the Thunk in firstState with the item's own Thunk, from secondState, thirdState
     * or fifthState, and a variant index 0, 1 or 2. The middle item's text comes from the Card in
     * fourthState.
     */
    private final Object dropdownMenuContent(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$DropdownMenu");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambdaImpl leadText = DropdownItems.leadText;
            composer.startReplaceGroup(1392063502);
            Thunk b = (Thunk) this.firstState;
            // Each item is keyed on both Thunks it captures, so replacing either one rebuilds only
            // that item's action.
            boolean f = composer.changed(b);
            Thunk secondAction = (Thunk) this.secondState;
            boolean z = f | composer.changed(secondAction);
            Object o3 = composer.rememberedValue();
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            if (z || o3 == emptySentinel) {
                o3 = new MenuSelectionLambda(b, secondAction, 0);
                composer.updateRememberedValue(o3);
            }
            Thunk pd = (Thunk) o3;
            composer.endReplaceGroup();
            MenuComponents.menuItem(leadText, pd, null, DropdownItems.leadIcon, null, false, null, null, null, composer, 3078, 500);
            // The middle item's text is an ItemHeader, variant 26, over the Card in fourthState,
            // wrapped as a remembered composable lambda.
            ComposableLambdaImpl j = ActionParser.rememberComposableLambda(919870808, new ItemHeader(26, (Card) fourthState), composer);
            composer.startReplaceGroup(1392078839);
            boolean f1 = composer.changed(b);
            Thunk e = (Thunk) this.thirdState;
            boolean z1 = f1 | composer.changed(e);
            Object o4 = composer.rememberedValue();
            if (z1 || o4 == emptySentinel) {
                o4 = new MenuSelectionLambda(b, e, 1);
                composer.updateRememberedValue(o4);
            }
            Thunk pd1 = (Thunk) o4;
            composer.endReplaceGroup();
            MenuComponents.menuItem(j, pd1, null, DropdownItems.middleIcon, null, false, null, null, null, composer, 3078, 500);
            ComposableLambdaImpl f2 = DropdownItems.lastText;
            composer.startReplaceGroup(1392105680);
            boolean f4 = composer.changed(b);
            Thunk f5 = (Thunk) this.fifthState;
            boolean z2 = f4 | composer.changed(f5);
            Object o5 = composer.rememberedValue();
            if (z2 || o5 == emptySentinel) {
                o5 = new MenuSelectionLambda(b, f5, 2);
                composer.updateRememberedValue(o5);
            }
            Thunk pd2 = (Thunk) o5;
            composer.endReplaceGroup();
            MenuComponents.menuItem(f2, pd2, null, DropdownItems.lastIcon, null, false, null, null, null, composer, 3078, 500);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 18: rootfs management rows driven by the RootfsManagementUiState in fourthState. When
     * not installed there is one install row; when installed there are update and remove rows
     * separated by a divider. An export row follows in either case when exportAvailable is set.
     * Every row is disabled while isProcessing is true.
     */
    private final Object storageSection(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State d = (MutableState) this.fourthState;
            // isInstalled picks which group of rows is drawn, and the two branches use different
            // group keys.
            boolean installed = ((RootfsManagementUiState) d.getValue()).isInstalled;
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            RootfsActions b = (RootfsActions) this.firstState;
            Modifier.Companion emptyModifier = Modifier.Companion;
            Context context = (Context) this.secondState;
            if (!installed) {
                composer.startReplaceGroup(-278403889);
                Modifier e = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                // The state is read again for each row, so each row follows the value current at
                // that read.
                boolean z = !((RootfsManagementUiState) d.getValue()).isProcessing;
                composer.startReplaceGroup(1792150688);
                boolean z1 = composer.changedInstance(b) | composer.changedInstance(context);
                Object o3 = composer.rememberedValue();
                if (z1 || o3 == emptySentinel) {
                    // Install and export both use StorageAction over the actions object and the
                    // Context, told apart by index 0 and 1. Both rebuild when either captured
                    // object changes.
                    o3 = new StorageAction(b, context, 0);
                    composer.updateRememberedValue(o3);
                }
                Thunk pd = (Thunk) o3;
                composer.endReplaceGroup();
                Modifier e1 = SettingsWidgets.rowClick(e, z, pd);
                ListItemColors mt = SettingsWidgets.listItemColors(composer);
                ListItemUi.listItem(FieldDescriptors.installHeadline, e1, null, null, FieldDescriptors.installIcon, null, mt, 0.0F, 0.0F, composer, 24582, 428);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-277685712);
                Modifier e = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                boolean z = !((RootfsManagementUiState) d.getValue()).isProcessing;
                composer.startReplaceGroup(1792176188);
                Object o3 = composer.rememberedValue();
                if (o3 == emptySentinel) {
                    // The update and remove rows act on their own MutableStates, thirdState and
                    // fifthState, through ToggleAction variants 24 and 25, built once with no
                    // keys.
                    o3 = new ToggleAction((MutableState) this.thirdState, 24);
                    composer.updateRememberedValue(o3);
                }
                Thunk pd = (Thunk) o3;
                composer.endReplaceGroup();
                Modifier e1 = SettingsWidgets.rowClick(e, z, pd);
                ListItemColors mt = SettingsWidgets.listItemColors(composer);
                ListItemUi.listItem(FieldDescriptors.updateHeadline, e1, null, FieldDescriptors.updateSupporting, FieldDescriptors.updateIcon, null, mt, 0.0F, 0.0F, composer, 27654, 420);
                AppUiHelpers.itemDivider(null, composer, 0);
                Modifier e2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                boolean z1 = !((RootfsManagementUiState) d.getValue()).isProcessing;
                composer.startReplaceGroup(1792202530);
                Object o4 = composer.rememberedValue();
                if (o4 == emptySentinel) {
                    o4 = new ToggleAction((MutableState) this.fifthState, 25);
                    composer.updateRememberedValue(o4);
                }
                Thunk pd1 = (Thunk) o4;
                composer.endReplaceGroup();
                Modifier e3 = SettingsWidgets.rowClick(e2, z1, pd1);
                ListItemColors mt1 = SettingsWidgets.listItemColors(composer);
                ListItemUi.listItem(FieldDescriptors.removeHeadline, e3, null, FieldDescriptors.removeSupporting, FieldDescriptors.removeIcon, null, mt1, 0.0F, 0.0F, composer, 27654, 420);
                composer.endReplaceGroup();
            }
            // Export sits outside the install branches and needs both conditions to be clickable.
            // Example: not installed with export available draws the row disabled; installed and
            // not processing enables it.
            if (((RootfsManagementUiState) d.getValue()).exportAvailable) {
                AppUiHelpers.itemDivider(null, composer, 0);
                Modifier e = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                boolean z = !((RootfsManagementUiState) d.getValue()).isProcessing && ((RootfsManagementUiState) d.getValue()).isInstalled;
                composer.startReplaceGroup(1792231270);
                boolean z1 = composer.changedInstance(b) | composer.changedInstance(context);
                Object o3 = composer.rememberedValue();
                if (z1 || o3 == emptySentinel) {
                    o3 = new StorageAction(b, context, 1);
                    composer.updateRememberedValue(o3);
                }
                Thunk pd = (Thunk) o3;
                composer.endReplaceGroup();
                Modifier e1 = SettingsWidgets.rowClick(e, z, pd);
                ListItemColors mt = SettingsWidgets.listItemColors(composer);
                ListItemUi.listItem(FieldDescriptors.exportHeadline, e1, null, FieldDescriptors.exportSupporting, FieldDescriptors.exportIcon, null, mt, 0.0F, 0.0F, composer, 27654, 420);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 19: Scaffold body for the workflow list. An empty list in fourthState shows the shared
     * empty state inside the padding. Otherwise a padded LazyColumn is built by a BranchingLambda
     * over the list state, the WalletViewModel in firstState, two UnaryFunctions and the
     * MutableState in thirdState.
     */
    private final Object workflowListContent(Object o, Object o1, Object o2) {
        PaddingValues padding = (PaddingValues) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(padding, "padding");
        // The padding bits are written back into intValue, so both the skip test and the mask
        // passed to emptyState see them.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        if ((intValue & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The group is closed in both branches: after the empty state in one, and before the
            // list in the other, so it never wraps the LazyColumn.
            composer.startReplaceGroup(1791314025);
            State d = (MutableState) this.fourthState;
            if (((List) d.getValue()).isEmpty()) {
                // intValue & 0xe keeps bits 1 to 3, the padding's change bits, for emptyState's
                // first parameter. Example: flags 20 pass 4.
                AppUiHelpers.emptyState(padding, composer, intValue & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.endReplaceGroup();
                Modifier e = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                PaddingValues o4 = UiCalls.paddingValues(0.0F, 8, 1);
                composer.startReplaceGroup(1791323406);
                // Keys are the list state, both callbacks and the view model; thirdState is
                // captured but not compared.
                boolean z = composer.changed(d) | composer.changed((UnaryFunction) this.fifthState);
                WalletViewModel b = (WalletViewModel) this.firstState;
                boolean z1 = z | composer.changedInstance(b) | composer.changed((UnaryFunction) this.secondState);
                Object o5 = composer.rememberedValue();
                if (z1 || o5 == ThemeDefaults2.defaultSpacing) {
                    UnaryFunction f = (UnaryFunction) this.fifthState;
                    MutableState d1 = (MutableState) this.fourthState;
                    UnaryFunction onSecond = (UnaryFunction) this.secondState;
                    MutableState e1 = (MutableState) this.thirdState;
                    o5 = new BranchingLambda(d1, f, b, onSecond, e1);
                    composer.updateRememberedValue(o5);
                }
                UnaryFunction rd = (UnaryFunction) o5;
                composer.endReplaceGroup();
                // The remembered BranchingLambda is the list's content builder, and o4 its content
                // padding.
                LazyLists.lazyColumn(e, null, o4, false, null, null, null, false, null, rd, composer, 384, 506);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 20: visible content of an AnimatedVisibility for an open folder request. It draws a
     * floating rounded bar with the folder's badge dot and name, clickable when the folder has an
     * index, plus a round collapse button. Nothing is drawn when firstState is null.
     */
    private final Object animatedFolderRow(Object o, Object o1, Object o2) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) o;
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // The change flags are read but never tested, so this body has no skip path and runs in
        // full each time it is invoked.
        AppUtilsKt2.checkParameterNotNull(scope, "$this$AnimatedVisibility");
        FolderRequest b = (FolderRequest) this.firstState;
        if (b != null) {
            FolderEntity folder = b.folder;
            String id = folder.getId();
            // secondState must be a Map from folder id to Integer; a folder with no entry yields
            // null.
            Integer integer = (Integer) ((Map) secondState).get(id);
            Alignment.Vertical w = LayoutTokens.centerVertically;
            Modifier.Companion emptyModifier = Modifier.Companion;
            float f = 8;
            float f1 = 24;
            // The bar is limited to a width of 320 and a height of 48. Shadow and clip use the
            // same rounded shape of radius 24, so the shadow follows the clipped outline.
            Modifier e = ComposeUtils.clip(ComposeSupport.shadow(UiCalls.height(UiCalls.widthIn(UiCalls.padding(emptyModifier,
                    f1, f, f1, 0.0F, 8), 0.0F, 320, 1), 48), f, CornerRadii.rounded(f1), 0L, 0L, 28), CornerRadii.rounded(f1));
            ProvidableCompositionLocal colorKey = ColorLocal.key;
            long l = ColorRoles.surfaceContainer((ColorScheme) composer.consume(colorKey));
            Shape e1 = ActionParser.rectangleShape;
            // Order matters: the background fills the clipped shape, the 0.5 border at half alpha
            // draws on the same rounded shape, and the inner padding comes last so content sits
            // inside the border.
            Modifier e2 = UiCalls.padding(ConnectorUi.border(UiCalls.background(e, l, e1),
                    (float) 0.5, Color2.withAlpha(ColorRoles.outlineVariant((ColorScheme) composer.consume(colorKey)), 0.5F), CornerRadii.rounded(f1)), 10, 0.0F, f, 0.0F, 10);
            MeasurePolicy o3 = RememberHelper.rowPolicy(AlignmentValues.start, w, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
            Modifier e3 = ComposeUtils.rememberModifierScoped(composer, e2);
            ComposeHelpers.companion.getClass();
            Function0 nodeFactory = ComposeNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 f2 = ComposeNodeSetters.setMeasurePolicy;
            Updater.set(composer, f2, o3);
            Function2 e4 = ComposeNodeSetters.setLocalMap;
            Updater.set(composer, e4, r);
            Function2 g = ComposeNodeSetters.setKeyHash;
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                ComposerUtils.applyKeyHash(hashCode, composer, hashCode, g);
            }
            Function2 d = ComposeNodeSetters.setModifier;
            Updater.set(composer, d, e3);
            Arrangement.HorizontalOrVertical spacing = AlignmentValues.spacedBy(f);
            if (!(1.0F > 0.0)) {
                IllegalArgument.fail("invalid weight; must be greater than zero");
            }
            boolean z = true;
            // The name area is a weighted, rounded clip, so it fills the bar between the outer
            // padding and the collapse button.
            Modifier e5 = ComposeUtils.clip(new LayoutWeightElement(AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE), true), CornerRadii.rounded(16));
            // Without an index for the folder, the name area is not clickable. Example: a map
            // holding only id "a" with a request for folder "b" gives null, so z is false.
            if (integer == null) {
                z = false;
            }
            composer.startReplaceGroup(309322450);
            CoroutineScope e6 = (CoroutineScope) this.thirdState;
            boolean z1 = composer.changedInstance(e6) | composer.changed(integer);
            FolderSheetState f4 = (FolderSheetState) this.fifthState;
            boolean z2 = z1 | composer.changed(f4);
            Object o4 = composer.rememberedValue();
            Object emptySentinel = ThemeDefaults2.defaultSpacing;
            if (z2 || o4 == emptySentinel) {
                // The action captures the scope, the index and the sheet state. All three are
                // keys, so a new index rebuilds it.
                o4 = new ProviderActionTask(e6, integer, f4);
                composer.updateRememberedValue(o4);
            }
            Thunk pd = (Thunk) o4;
            composer.endReplaceGroup();
            Modifier e7 = UiCalls.clickable(e5, z, null, pd, 14);
            // Inner row with spacing of 8 between the dot and the name, centred vertically.
            MeasurePolicy o5 = RememberHelper.rowPolicy(spacing, w, composer, 54);
            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r1 = composer.getCurrentCompositionLocalMap();
            Modifier e8 = ComposeUtils.rememberModifierScoped(composer, e7);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, f2, o5);
            Updater.set(composer, e4, r1);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                ComposerUtils.applyKeyHash(hashCode1, composer, hashCode1, g);
            }
            Updater.set(composer, d, e8);
            // The badge dot is drawn at size 30 before the name.
            CategoryDot.dot(b.badge, 30, composer, 48, 0);
            String name = folder.getName();
            long l1 = ComposeSupport.sp(14);
            FontWeight g1 = FontWeights.semiBold;
            com.priviren.app.compose.UiText.Text(name, null, ColorRoles.onSurface((ColorScheme) composer.consume(colorKey)), l1, null, g1, null,
                    0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
            composer.endNode();
            Alignment q = LayoutTokens.center;
            // A 32-wide circle filled with onSurface at 8 percent alpha holds the collapse icon.
            Modifier e9 = UiCalls.background(ComposeUtils.clip(UiCalls.size(emptyModifier, 32), CornerRadii.circle),
                    Color2.withAlpha(ColorRoles.onSurface((ColorScheme) composer.consume(colorKey)), 0.08F), e1);
            composer.startReplaceGroup(309370855);
            FolderGroupController d1 = (FolderGroupController) this.fourthState;
            boolean z3 = composer.changedInstance(d1) | composer.changedInstance(b);
            Object o6 = composer.rememberedValue();
            if (z3 || o6 == emptySentinel) {
                // SearchLambda variant 1 captures the controller and the request, and is rebuilt
                // when either instance changes.
                o6 = new SearchLambda(d1, b, 1);
                composer.updateRememberedValue(o6);
            }
            Thunk pd1 = (Thunk) o6;
            composer.endReplaceGroup();
            Modifier e10 = UiCalls.clickable(e9, false, null, pd1, 15);
            MeasurePolicy uy = BoxKt.maybeCachedBoxMeasurePolicy(q, false);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap r2 = composer.getCurrentCompositionLocalMap();
            Modifier e11 = ComposeUtils.rememberModifierScoped(composer, e10);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, f2, uy);
            Updater.set(composer, e4, r2);
            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                ComposerUtils.applyKeyHash(hashCode2, composer, hashCode2, g);
            }
            Updater.set(composer, d, e11);
            ImageVector ej = AppUtils4.collapseIcon();
            String s = AppUiHelpers.stringResource(R.string.group_collapse, composer);
            long s1 = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey));
            // The collapse icon is 20 in size, with its content description taken from resources.
            IconView.icon(ej, s, UiCalls.size(emptyModifier, 20), s1, composer, 384, 0);
            // The first endNode closes the collapse box and the second the outer bar row; the name
            // row was closed earlier, before the box.
            composer.endNode();
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 21: TopAppBar action that shows one run icon button, disabled while the Boolean in
     * fourthState is true. The action is a StateAction over the scope in firstState, the busy
     * state, the Context in fifthState, the TaskRepository in secondState and the TaskSource in
     * thirdState.
     */
    private final Object appBarActions(Object o, Object o1, Object o2) {
        Object contextValue = this.fifthState;
        Object repositoryValue = this.secondState;
        Object scopeValue = this.firstState;
        Object busyValue = this.fourthState;
        Transformer2 p = (Transformer2) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(p, "$this$TopAppBar");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int screenKey = TaskScreenKt.id;
            // Unboxing the busy flag: the state must hold a non-null Boolean.
            boolean z = !(Boolean) ((MutableState) busyValue).getValue();
            composer.startReplaceGroup(1089119718);
            // Scope, repository, source and context are all keys; the busy state is captured but
            // not compared.
            boolean z1 = composer.changedInstance((CoroutineScope) scopeValue) | composer.changedInstance((TaskRepository) repositoryValue);
            TaskSource e = (TaskSource) this.thirdState;
            boolean z2 = z1 | composer.changed(e) | composer.changedInstance((Context) contextValue);
            Object o3 = composer.rememberedValue();
            if (z2 || o3 == ThemeDefaults2.defaultSpacing) {
                MutableState ng = (MutableState) busyValue;
                Context context = (Context) contextValue;
                CoroutineScope v = (CoroutineScope) scopeValue;
                TaskRepository lg = (TaskRepository) repositoryValue;
                o3 = new StateAction(v, ng, context, lg, e, 19);
                composer.updateRememberedValue(o3);
            }
            Thunk pd = (Thunk) o3;
            composer.endReplaceGroup();
            // The icon button gets the remembered action, the enabled flag and the run icon.
            AppUtils4.iconButton(pd, null, z, null, null, TaskIcons.runIcon, composer, 196608, 26);
        }
        return Unit.INSTANCE;
    }

    /**
     * Case 22: storage section entry for the app's files. When the FileEntry2 in fourthState
     * reports a positive total size, a value row shows the formatted size and carries a
     * ProviderActionTask. Otherwise a padded message in onSurfaceVariant is shown.
     */
    private final Object browseFilesSection(Object o, Object o1, Object o2) {
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int intValue = ((Number) o2).intValue();
        AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
        if ((intValue & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FileEntry2 d = (FileEntry2) this.fourthState;
            // A total of exactly 0 falls to the message branch, and so does a negative one.
            if (d.totalSize() > 0L) {
                composer.startReplaceGroup(-1643160224);
                String s = AppUiHelpers.stringResource(R.string.storage_browse_files, composer);
                long g = d.totalSize();
                // formatFileSize formats with the Context's locale, and its result is checked for
                // null under the platform call's name.
                String s1 = Formatter.formatFileSize((Context) firstState, g);
                AppUtilsKt2.requireNonNullNamed(s1, "formatFileSize(...)");
                long s2 = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.key));
                composer.startReplaceGroup(-1577019277);
                UnaryFunction f = (UnaryFunction) this.fifthState;
                boolean f1 = composer.changed(f);
                File e = (File) this.thirdState;
                // Keys are the callback, the File and the path; changing any of them rebuilds the
                // action that captures all three.
                boolean z = f1 | composer.changedInstance(e);
                String path = (String) this.secondState;
                boolean z1 = z | composer.changed(path);
                Object o3 = composer.rememberedValue();
                if (z1 || o3 == ThemeDefaults2.defaultSpacing) {
                    o3 = new ProviderActionTask(f, e, path, 28);
                    composer.updateRememberedValue(o3);
                }
                Thunk pd = (Thunk) o3;
                composer.endReplaceGroup();
                // The size string is the row's value, shown in onSurfaceVariant, and pd is its
                // click action.
                SettingsWidgets.valueRow(s, s1, null, null, 0L, s2, pd, false, composer, 12582912, 28);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1642691783);
                String s = AppUiHelpers.stringResource(R.string.storage_no_aether_files, composer);
                long s1 = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.key));
                TextStyle k = ((Typography) composer.consume(LocalColorScheme.key)).getBodyMedium();
                com.priviren.app.compose.UiText.Text(s, UiCalls.padding(Modifier.Companion, 16), s1, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, k, composer, 48, 0, 65528);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on caseIndex: cases 0 to 6 are written inline here, and 7 to 22 call the private
     * bodies above with the same three arguments. Every listed branch returns Unit.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.caseIndex) {
            // Case 0: provider form section. It draws a group built from ScreenBlocks over the
            // name, the callback in fifthState and the String in thirdState. Then, for every kind
            // except Gemini, it draws an auto-append switch bound to the Boolean in fourthState.
            case 0:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String e = (String) this.thirdState;
                        String nameText = (String) this.secondState;
                        UnaryFunction f = (UnaryFunction) this.fifthState;
                        SettingsWidgets.group(null, ActionParser.rememberComposableLambda(-1650457040, new ScreenBlocks(nameText, f, e, 0), composer), composer, 48);
                        ProviderKind gemini = ProviderKind.gemini;
                        // Enum constants are compared by reference, so any kind other than Gemini,
                        // including null, shows the switch.
                        if ((ProviderKind) this.firstState != gemini) {
                            String s = AppUiHelpers.stringResource(R.string.add_provider_auto_append_v1_quoted, composer);
                            MutableState d = (MutableState) this.fourthState;
                            boolean booleanValue = (Boolean) d.getValue();
                            composer.startReplaceGroup(1980287689);
                            Object o3 = composer.rememberedValue();
                            if (o3 == ThemeDefaults2.defaultSpacing) {
                                // ValueSetter variant 5 is built once with no keys and writes the
                                // switch state.
                                o3 = new ValueSetter(d, 5);
                                composer.updateRememberedValue(o3);
                            }
                            UnaryFunction rd = (UnaryFunction) o3;
                            composer.endReplaceGroup();
                            // The switch row shows the quoted auto-append label with the current
                            // value and the remembered setter.
                            SettingsWidgets.switchRow(s, null, booleanValue, rd, null, null, 0L, false, false, composer, 100666368, 242);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Case 1: same layout as case 0 but with a different slot layout. The group content is
            // ProviderFormBlocks over the name and two MutableStates, and the switch is bound to
            // fifthState through ValueSetter variant 9.
            case 1:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String nameText = (String) this.secondState;
                        MutableState d = (MutableState) this.fourthState;
                        MutableState e = (MutableState) this.thirdState;
                        SettingsWidgets.group(null, ActionParser.rememberComposableLambda(1647302720, new ProviderFormBlocks(nameText, d, e, 0), composer), composer, 48);
                        ProviderKind gemini = ProviderKind.gemini;
                        if ((ProviderKind) this.firstState != gemini) {
                            String s = AppUiHelpers.stringResource(R.string.add_provider_auto_append_v1_quoted, composer);
                            MutableState f = (MutableState) this.fifthState;
                            boolean booleanValue = (Boolean) f.getValue();
                            composer.startReplaceGroup(-923862355);
                            Object o3 = composer.rememberedValue();
                            if (o3 == ThemeDefaults2.defaultSpacing) {
                                o3 = new ValueSetter(f, 9);
                                composer.updateRememberedValue(o3);
                            }
                            UnaryFunction rd = (UnaryFunction) o3;
                            composer.endReplaceGroup();
                            SettingsWidgets.switchRow(s, null, booleanValue, rd, null, null, 0L, false, false, composer, 100666368, 242);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Case 2: Scaffold body with a padded LazyColumn whose content is a BranchingLambda,
            // variant 0, over the ArrayList in firstState and four MutableStates.
            case 2:
                {
                    PaddingValues padding = (PaddingValues) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    AppUtilsKt2.checkParameterNotNull(padding, "padding");
                    if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier e = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                        composer.startReplaceGroup(765899769);
                        MutableState d = (MutableState) this.fourthState;
                        boolean f = composer.changed(d);
                        ArrayList b = (ArrayList) this.firstState;
                        // Keys are fourthState, the list and secondState; thirdState and
                        // fifthState are captured but not compared.
                        boolean z = f | composer.changedInstance(b) | composer.changed((MutableState) this.secondState);
                        Object o4 = composer.rememberedValue();
                        if (z || o4 == ThemeDefaults2.defaultSpacing) {
                            MutableState e1 = (MutableState) this.thirdState;
                            MutableState selection = (MutableState) this.secondState;
                            MutableState f1 = (MutableState) this.fifthState;
                            // The assignment inside the call both stores the new lambda in the
                            // slot and makes it the value used below.
                            composer.updateRememberedValue(o4 = new BranchingLambda(b, e1, selection, d, f1, 0));
                        }
                        UnaryFunction rd = (UnaryFunction) o4;
                        composer.endReplaceGroup();
                        LazyLists.lazyColumn(e, null, null, false, null, null, null, false, null, rd, composer, 0, 510);
                    }
                    return Unit.INSTANCE;
                }
            // Case 3: backup source choice. It shows a file option card and a server option card,
            // both disabled while the Boolean in fourthState is true. An error line follows when
            // fifthState holds a message.
            case 3:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    AppUtilsKt2.checkParameterNotNull(scope, "$this$SettingsSection");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ImageVector ej = OffsetMath.documentIcon();
                        long g = AppUtilsKt2.colorOf(4280182517L);
                        State d = (MutableState) this.fourthState;
                        String value;
                        // While the check on fourthState holds, the file card shows the String in
                        // thirdState, or a reading placeholder when that is null. Otherwise it
                        // shows the choose-file prompt, read inside its own group key.
                        if (ActionParser.isChecked(d)) {
                            composer.startReplaceGroup(-1421888214);
                            value = (String) ((MutableState) this.thirdState).getValue();
                            if (value == null) {
                                value = AppUiHelpers.stringResource(R.string.backup_reading, composer);
                            }
                            composer.endReplaceGroup();
                        } else {
                            value = StringBuilders.groupString(composer, 1893797554, R.string.backup_choose_file, composer, false);
                        }
                        boolean z = !(Boolean) d.getValue();
                        composer.startReplaceGroup(1893800974);
                        ManagedActivityResultLauncher b = (ManagedActivityResultLauncher) this.firstState;
                        boolean h = composer.changedInstance(b);
                        Object o3 = composer.rememberedValue();
                        if (h || o3 == ThemeDefaults2.defaultSpacing) {
                            // ContextLambda variant 3 captures the launcher and is rebuilt when
                            // the launcher instance changes.
                            o3 = new ContextLambda(b, 3);
                            composer.updateRememberedValue(o3);
                        }
                        Thunk pd = (Thunk) o3;
                        composer.endReplaceGroup();
                        ActionParser.optionCard(ej, g, value, z, pd, true, null, composer, 196656, 64);
                        // The server card runs the secondState Thunk directly; its sixth argument
                        // is false where the file card passes true.
                        ActionParser.optionCard(CardContent.serverIcon(), AppUtilsKt2.colorOf(4287117807L), AppUiHelpers.stringResource(R.string.backup_choose_server, composer),
                                !(Boolean) d.getValue(), (Thunk) this.secondState, false, null, composer, 196656, 64);
                        String value1 = (String) ((MutableState) this.fifthState).getValue();
                        // The error text appears only when fifthState holds a non-null String,
                        // drawn in the error colour with 16 of padding.
                        if (value1 != null) {
                            long w = ColorRoles.error((ColorScheme) composer.consume(ColorLocal.key));
                            TextStyle l = ((Typography) composer.consume(LocalColorScheme.key)).getBodySmall();
                            com.priviren.app.compose.UiText.Text(value1, UiCalls.padding(Modifier.Companion, 16), w, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, l, composer, 48, 0, 65528);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Case 4: menu with one fixed item and up to three optional ones. Every item's action
            // is a MenuAction wrapping that item's Thunk with the MutableState in fourthState and
            // a variant index from 8 to 11. An optional item is omitted when its slot is null.
            case 4:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    AppUtilsKt2.checkParameterNotNull(scope, "$this$AetherMenu");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableLambdaImpl b = MenuIcons.primaryText;
                        composer.startReplaceGroup(725909164);
                        Thunk b1 = (Thunk) this.firstState;
                        boolean f = composer.changed(b1);
                        Object o3 = composer.rememberedValue();
                        Object emptySentinel = ThemeDefaults2.defaultSpacing;
                        MutableState d = (MutableState) this.fourthState;
                        // Each item action is keyed only on its own Thunk; fourthState is captured
                        // but not compared.
                        if (f || o3 == emptySentinel) {
                            o3 = new MenuAction(b1, d, 8);
                            composer.updateRememberedValue(o3);
                        }
                        Thunk pd = (Thunk) o3;
                        composer.endReplaceGroup();
                        MenuComponents.menuItem(b, pd, null, MenuIcons.primaryIcon, null, false, null, null, null, composer, 3078, 500);
                        composer.startReplaceGroup(725926032);
                        Thunk secondAction = (Thunk) this.secondState;
                        // A null slot means this item is not offered; its outer group is still
                        // opened and closed, so the slot layout stays the same.
                        if (secondAction != null) {
                            ComposableLambdaImpl d1 = MenuIcons.optionalText;
                            composer.startReplaceGroup(725931533);
                            boolean f1 = composer.changed(secondAction);
                            Object o4 = composer.rememberedValue();
                            if (f1 || o4 == emptySentinel) {
                                o4 = new MenuAction(secondAction, d, 9);
                                composer.updateRememberedValue(o4);
                            }
                            Thunk pd1 = (Thunk) o4;
                            composer.endReplaceGroup();
                            MenuComponents.menuItem(d1, pd1, null, MenuIcons.optionalIcon, null, false, null, null, null, composer, 3078, 500);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(725943818);
                        Thunk e = (Thunk) this.thirdState;
                        if (e != null) {
                            ComposableLambdaImpl f1 = MenuIcons.extraText;
                            composer.startReplaceGroup(725949260);
                            boolean f2 = composer.changed(e);
                            Object o4 = composer.rememberedValue();
                            if (f2 || o4 == emptySentinel) {
                                o4 = new MenuAction(e, d, 10);
                                composer.updateRememberedValue(o4);
                            }
                            Thunk pd1 = (Thunk) o4;
                            composer.endReplaceGroup();
                            MenuComponents.menuItem(f1, pd1, null, MenuIcons.extraIcon, null, false, null, null, null, composer, 3078, 500);
                        }
                        composer.endReplaceGroup();
                        Thunk f1 = (Thunk) this.fifthState;
                        if (f1 != null) {
                            ComposableLambdaImpl h = MenuIcons.finalText;
                            composer.startReplaceGroup(725982998);
                            boolean f2 = composer.changed(f1);
                            Object o4 = composer.rememberedValue();
                            if (f2 || o4 == emptySentinel) {
                                o4 = new MenuAction(f1, d, 11);
                                composer.updateRememberedValue(o4);
                            }
                            Thunk pd1 = (Thunk) o4;
                            composer.endReplaceGroup();
                            MenuComponents.menuItem(h, pd1, null, MenuIcons.finalIcon, null, false, null, null, null, composer, 3078, 500);
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Case 5: file browser body. It draws a column with breadcrumbs for the BrowseState
            // segments in fourthState and a divider. Below that it shows a centred spinner while
            // loading, an empty-folder icon and message when empty, or a LazyColumn of entries
            // otherwise.
            case 5:
                {
                    PaddingValues padding = (PaddingValues) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    AppUtilsKt2.checkParameterNotNull(padding, "padding");
                    if ((((intValue & 6) == 0 ? intValue | (composer.changed(padding) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion emptyModifier = Modifier.Companion;
                        androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                        Modifier e = androidx.compose.foundation.layout.PaddingKt.padding(fillMaxSize, padding);
                        Arrangement.Vertical columnArrangement = AlignmentValues.top;
                        MeasurePolicy i = LayoutFactory.columnPolicy(columnArrangement, LayoutTokens.start, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
                        Modifier e1 = ComposeUtils.rememberModifierScoped(composer, e);
                        ComposeHelpers.companion.getClass();
                        Function0 nodeFactory = ComposeNodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 f = ComposeNodeSetters.setMeasurePolicy;
                        Updater.set(composer, f, i);
                        Function2 e2 = ComposeNodeSetters.setLocalMap;
                        Updater.set(composer, e2, r);
                        Function2 g = ComposeNodeSetters.setKeyHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtils.applyKeyHash(hashCode, composer, hashCode, g);
                        }
                        Function2 d = ComposeNodeSetters.setModifier;
                        Updater.set(composer, d, e1);
                        MutableState d1 = (MutableState) this.fourthState;
                        // segments feeds the breadcrumbs; the BrowseState is read again below for
                        // its loading and empty flags.
                        List b1 = ((BrowseState) d1.getValue()).segments;
                        composer.startReplaceGroup(-636624284);
                        NavigatorState b2 = (NavigatorState) this.firstState;
                        boolean h = composer.changedInstance(b2);
                        Object o4 = composer.rememberedValue();
                        Object emptySentinel = ThemeDefaults2.defaultSpacing;
                        if (h || o4 == emptySentinel) {
                            // PathNavigator variant 1 captures the navigator and is the
                            // breadcrumbs' click callback; it is rebuilt when the navigator
                            // instance changes.
                            o4 = new PathNavigator(b2, 1);
                            composer.updateRememberedValue(o4);
                        }
                        UnaryFunction rd = (UnaryFunction) o4;
                        composer.endReplaceGroup();
                        ListWidgets.breadcrumbs(b1, rd, composer, 0);
                        ListWidgets.divider(null, 0.0F, 0L, composer, 0, 7);
                        boolean loading = ((BrowseState) d1.getValue()).loading;
                        Alignment q = LayoutTokens.center;
                        // loading is tested before empty, so a state that is both loading and
                        // empty shows only the spinner.
                        if (loading) {
                            composer.startReplaceGroup(1739668717);
                            MeasurePolicy uy = BoxKt.maybeCachedBoxMeasurePolicy(q, false);
                            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap r1 = composer.getCurrentCompositionLocalMap();
                            Modifier e3 = ComposeUtils.rememberModifierScoped(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, f, uy);
                            Updater.set(composer, e2, r1);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                                ComposerUtils.applyKeyHash(hashCode1, composer, hashCode1, g);
                            }
                            Updater.set(composer, d, e3);
                            // The spinner is centred in a full-size box.
                            ArcDrawer.spinner(null, 0L, 0.0F, 0L, 0, composer, 0, 31);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (((BrowseState) d1.getValue()).empty) {
                            composer.startReplaceGroup(1739984762);
                            MeasurePolicy uy = BoxKt.maybeCachedBoxMeasurePolicy(q, false);
                            int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap r1 = composer.getCurrentCompositionLocalMap();
                            Modifier e3 = ComposeUtils.rememberModifierScoped(composer, fillMaxSize);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, f, uy);
                            Updater.set(composer, e2, r1);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                                ComposerUtils.applyKeyHash(hashCode1, composer, hashCode1, g);
                            }
                            Updater.set(composer, d, e3);
                            MeasurePolicy gi = LayoutFactory.columnPolicy(columnArrangement, LayoutTokens.centerHorizontally, composer, 48);
                            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap r2 = composer.getCurrentCompositionLocalMap();
                            Modifier e4 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, f, gi);
                            Updater.set(composer, e2, r2);
                            if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode2)) {
                                ComposerUtils.applyKeyHash(hashCode2, composer, hashCode2, g);
                            }
                            Updater.set(composer, d, e4);
                            ImageVector ej = ListWidgets.emptyFolderIcon();
                            Modifier e5 = UiCalls.size(emptyModifier, 48);
                            ProvidableCompositionLocal colorKey = ColorLocal.key;
                            IconView.icon(ej, null, e5, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), composer, 432, 0);
                            com.priviren.app.compose.UiText.Text(AppUiHelpers.stringResource(R.string.filebrowser_empty_folder, composer), null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), 0L, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(LocalColorScheme.key)).getBodyMedium(), composer,
                                    0, 0, 65530);
                            // In this branch, the box, column and group are closed through
                            // BackupUtils.endGroups rather than through the explicit endNode and
                            // endReplaceGroup calls used in the loading branch.
                            BackupUtils.endGroups(composer, true, true, false);
                        } else {
                            composer.startReplaceGroup(1740961293);
                            PaddingValues o5 = UiCalls.paddingValues(0.0F, 4, 1);
                            composer.startReplaceGroup(-636570809);
                            // Keys are the browse state, the navigator and the fifthState
                            // callback; secondState and thirdState are captured but not compared.
                            boolean z = composer.changed(d1) | composer.changedInstance(b2);
                            UnaryFunction f1 = (UnaryFunction) this.fifthState;
                            boolean z1 = z | composer.changed(f1);
                            Object o6 = composer.rememberedValue();
                            if (z1 || o6 == emptySentinel) {
                                MutableState selection = (MutableState) this.secondState;
                                MutableState e3 = (MutableState) this.thirdState;
                                o6 = new BranchingLambda(d1, b2, f1, selection, e3, 7);
                                composer.updateRememberedValue(o6);
                            }
                            UnaryFunction rd1 = (UnaryFunction) o6;
                            composer.endReplaceGroup();
                            LazyLists.lazyColumn(fillMaxSize, null, o5, false, null, null, null, false, null, rd1, composer, 390, 506);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer column opened at the top of this case.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            // Case 6: card body for one ActionRecord in firstState. It draws a header row (action
            // name, optional priority label, ok or fail status), a detail line with an optional
            // target, and an error line. Then come snapshot rows with an optional diff link, an
            // optional screenshot link, and a footer with time, duration and session.
            case 6:
                {
                    ColumnScope scope = (ColumnScope) first;
                    Composer composer = (Composer) second;
                    int intValue = ((Number) third).intValue();
                    AppUtilsKt2.checkParameterNotNull(scope, "$this$Card");
                    if ((intValue & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion emptyModifier = Modifier.Companion;
                        Modifier e = UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier,
                                1.0F), 16);
                        MeasurePolicy i1 = LayoutFactory.columnPolicy(AlignmentValues.top, LayoutTokens.start, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap r = composer.getCurrentCompositionLocalMap();
                        Modifier e1 = ComposeUtils.rememberModifierScoped(composer, e);
                        ComposeHelpers.companion.getClass();
                        Function0 nodeFactory = ComposeNodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Function2 f = ComposeNodeSetters.setMeasurePolicy;
                        Updater.set(composer, f, i1);
                        Function2 e2 = ComposeNodeSetters.setLocalMap;
                        Updater.set(composer, e2, r);
                        Function2 g = ComposeNodeSetters.setKeyHash;
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode)) {
                            ComposerUtils.applyKeyHash(hashCode, composer, hashCode, g);
                        }
                        Function2 d = ComposeNodeSetters.setModifier;
                        Updater.set(composer, d, e1);
                        Alignment.Vertical w = LayoutTokens.centerVertically;
                        MeasurePolicy o3 = RememberHelper.rowPolicy(AlignmentValues.start, w, composer, 48);
                        int hashCode1 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap r1 = composer.getCurrentCompositionLocalMap();
                        Modifier e3 = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, f, o3);
                        Updater.set(composer, e2, r1);
                        if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), hashCode1)) {
                            ComposerUtils.applyKeyHash(hashCode1, composer, hashCode1, g);
                        }
                        Updater.set(composer, d, e3);
                        ActionRecord b1 = (ActionRecord) this.firstState;
                        com.priviren.app.compose.UiText.Text(b1.action, null, 0L, 0L, null, FontWeights.semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 196608, 0, 131038);
                        composer.startReplaceGroup(-2107597187);
                        FontFamily fontCache = FontFamilies.monospace;
                        PriorityLevel e4 = (PriorityLevel) this.thirdState;
                        if (e4 != null) {
                            // Ordinals map 0 to "P0", 1 to "P1" and 2 to "P2". Any other ordinal
                            // throws NoWhenBranchMatchedException, so a new PriorityLevel constant
                            // needs a branch here.
                            int ordinal = e4.ordinal();
                            String s;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    s = "P2";
                                } else {
                                    s = "P1";
                                }
                            } else {
                                s = "P0";
                            }
                            // Two leading spaces separate the priority label from the action name.
                            String s1 = "  ".concat(s);
                            long l = ComposeSupport.sp(11);
                            com.priviren.app.compose.UiText.Text(s1, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.key)), l, null, null, fontCache, 0L, null, null, 0L, 0, false, 0,
                                    0, null, null, composer, 3072, 0, 130994);
                        }
                        composer.endReplaceGroup();
                        boolean d1 = b1.success;
                        // The status takes the remaining row width through the weight. Failures
                        // use the onErrorContainer colour instead of onSurfaceVariant.
                        String s = d1 ? "  ok" : "  fail";
                        if (!(1.0F > 0.0)) {
                            IllegalArgument.fail("invalid weight; must be greater than zero");
                        }
                        float f1 = AetherUiKt.coerceAtMost(1.0F, Float.MAX_VALUE);
                        LayoutWeightElement element = new LayoutWeightElement(f1, true);
                        long l = ComposeSupport.sp(12);
                        long s1;
                        if (d1) {
                            composer.startReplaceGroup(-910492971);
                            s1 = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.key));
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-910397739);
                            s1 = ColorRoles.onErrorContainer((ColorScheme) composer.consume(ColorLocal.key));
                            composer.endReplaceGroup();
                        }
                        com.priviren.app.compose.UiText.Text(s, element, s1, l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                                3072, 0, 131056);
                        composer.endNode();
                        String target = b1.target;
                        String s2;
                        if (target != null) {
                            s2 = " \u00b7 ".concat(target);
                        } else {
                            s2 = null;
                        }
                        // With no target the suffix is empty and the detail stands alone. Example:
                        // detail "tap" with target "OK" gives "tap · OK".
                        String s3 = s2 == null ? "" : s2;
                        String s4 = b1.detail + s3;
                        long l1 = ComposeSupport.sp(12);
                        ProvidableCompositionLocal colorKey = ColorLocal.key;
                        com.priviren.app.compose.UiText.Text(s4, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), l1, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 131058);
                        composer.startReplaceGroup(1738044923);
                        // An error line appears only when the record has an error text, drawn in
                        // the error colour.
                        String e5 = b1.error;
                        if (e5 != null) {
                            long l2 = ComposeSupport.sp(12);
                            com.priviren.app.compose.UiText.Text(e5, null, ColorRoles.error((ColorScheme) composer.consume(colorKey)), l2, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, null, composer, 3072, 0, 131058);
                        }
                        composer.endReplaceGroup();
                        Object emptySentinel = ThemeDefaults2.defaultSpacing;
                        UnaryFunction f2 = (UnaryFunction) this.fifthState;
                        String g1 = b1.before;
                        String h = b1.after;
                        // When neither before nor after is set, only a snapshot row can appear.
                        // Otherwise the before and after rows appear when present, and the diff
                        // link only when both are.
                        if (g1 == null && h == null) {
                            composer.startReplaceGroup(-1954281962);
                            String f4 = b1.snapshot;
                            if (f4 != null) {
                                DateFormats.snapshotRow("snapshot", f4, f2, composer, 6);
                            }
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1954906674);
                            composer.startReplaceGroup(1738054065);
                            if (g1 != null) {
                                DateFormats.snapshotRow("before", g1, f2, composer, 6);
                            }
                            composer.endReplaceGroup();
                            composer.startReplaceGroup(1738056784);
                            if (h != null) {
                                DateFormats.snapshotRow("after", h, f2, composer, 6);
                            }
                            composer.endReplaceGroup();
                            if (g1 != null && h != null) {
                                String s5 = ComposerUtils.concat(AppUiHelpers.stringResource(R.string.gui_snapshot_diff, composer), "  (tap)");
                                long l2 = ComposeSupport.sp(12);
                                long j = ColorRoles.tertiary((ColorScheme) composer.consume(colorKey));
                                composer.startReplaceGroup(1738070993);
                                Function2 onDiff = (Function2) this.secondState;
                                // Keys are the diff callback and both texts, so new snapshot
                                // contents rebuild the DiffViewAction.
                                boolean z = composer.changed(onDiff) | composer.changed(g1) | composer.changed(h);
                                Object o4 = composer.rememberedValue();
                                if (z || o4 == emptySentinel) {
                                    o4 = new DiffViewAction(onDiff, g1, h, 25);
                                    composer.updateRememberedValue(o4);
                                }
                                Thunk pd = (Thunk) o4;
                                composer.endReplaceGroup();
                                com.priviren.app.compose.UiText.Text(s5, UiCalls.clickable(emptyModifier, false, null, pd, 15), j, l2, null, null,
                                        fontCache, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130992);
                            }
                            composer.endReplaceGroup();
                        }
                        composer.startReplaceGroup(1738079344);
                        String i2 = b1.screenshotPath;
                        if (i2 != null) {
                            // The link text is built by substringAfterLast on '/', with the full
                            // path as its other argument. The whole path goes to the action.
                            String s5 = StringBuilders.concat("screenshot: ", StringUtils.substringAfterLast('/', i2, i2), "  (tap to view)");
                            long l2 = ComposeSupport.sp(12);
                            long primaryColor = ColorRoles.primary((ColorScheme) composer.consume(colorKey));
                            composer.startReplaceGroup(-2107521204);
                            UnaryFunction d2 = (UnaryFunction) this.fourthState;
                            // Keys are the fourthState callback and the path.
                            boolean z = composer.changed(d2) | composer.changed(i2);
                            Object o4 = composer.rememberedValue();
                            if (z || o4 == emptySentinel) {
                                o4 = new ScreenshotAction(d2, i2, 1);
                                composer.updateRememberedValue(o4);
                            }
                            Thunk pd = (Thunk) o4;
                            composer.endReplaceGroup();
                            com.priviren.app.compose.UiText.Text(s5, UiCalls.clickable(emptyModifier, false, null, pd, 15), primaryColor, l2, null, null,
                                    fontCache, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130992);
                        }
                        composer.endReplaceGroup();
                        // Footer text: the formatted timestamp, then " · Nms" when durationMs is
                        // set, then " · session " with the result of take(8, ...) on sessionId.
                        // Example: durationMs 250 appends " · 250ms".
                        StringBuilder builder = new StringBuilder();
                        DateFormat dateFormat = DateFormats.dateFormat;
                        long l2 = b1.timestamp;
                        // The shared DateFormat formats the record's timestamp, taken as
                        // milliseconds, through java.util.Date.
                        String s5 = dateFormat.format(new Date(l2));
                        AppUtilsKt2.requireNonNullNamed(s5, "format(...)");
                        builder.append(s5);
                        Number k = b1.durationMs;
                        if (k != null) {
                            builder.append(" \u00b7 " + k.longValue() + "ms");
                        }
                        String j = b1.sessionId;
                        if (j != null) {
                            builder.append(" \u00b7 session ".concat(StringUtils.take(8, j)));
                        }
                        String s6 = builder.toString();
                        long l3 = ComposeSupport.sp(11);
                        com.priviren.app.compose.UiText.Text(s6, null, ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(colorKey)), l3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 131058);
                        // Closes the outer column opened at the top of this case.
                        composer.endNode();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                return topAppBarContent(first, second, third);
            case 8:
                return settingsCardBlock(first, second, third);
            case 9:
                return paddedContent(first, second, third);
            case 10:
                return settingsScaffoldContent(first, second, third);
            case 11:
                return mirrorSection(first, second, third);
            case 12:
                return modelProviderSection(first, second, third);
            case 13:
                return exposedDropdownContent(first, second, third);
            case 14:
                return mountAddSheet(first, second, third);
            case 15:
                return mountQuickSheet(first, second, third);
            case 16:
                return providerDetailSection(first, second, third);
            case 17:
                return dropdownMenuContent(first, second, third);
            case 18:
                return storageSection(first, second, third);
            case 19:
                return workflowListContent(first, second, third);
            case 20:
                return animatedFolderRow(first, second, third);
            case 21:
                return appBarActions(first, second, third);
            case 22:
                return browseFilesSection(first, second, third);
        }
    }

    /**
     * Case 11 constructor. It puts the category into firstState, the speed-test results into
     * secondState, the mirror list into thirdState, the Context into fourthState and the
     * CoroutineScope into fifthState, matching the casts in mirrorSection.
     */
    public SettingsLambda(UiCallback b, List results, List e, CoroutineScope f, Context d) {
        this.caseIndex = 11;
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        this.firstState = b;
        this.secondState = results;
        this.thirdState = e;
        this.fifthState = f;
        this.fourthState = d;
    }

    /**
     * Case 19 constructor. Its argument order differs from the slot order: the list state comes
     * first and the view model third.
     */
    public SettingsLambda(MutableState d, UnaryFunction f, WalletViewModel b, UnaryFunction onSecond, MutableState e) {
        caseIndex = 19;
        this.fourthState = d;
        this.fifthState = f;
        this.firstState = b;
        this.secondState = onSecond;
        this.thirdState = e;
    }


    /**
     * Case 0 constructor. It stores the provider kind, name, callback, String and switch state
     * where the case 0 body reads them.
     */
    public SettingsLambda(ProviderKind b, String nameText, UnaryFunction f, String e, MutableState d) {
        caseIndex = 0;
        this.firstState = b;
        this.secondState = nameText;
        this.fifthState = f;
        this.thirdState = e;
        this.fourthState = d;
    }

    /**
     * Case 22 constructor. The Context, callback, File, path and FileEntry2 go into slots one,
     * five, three, two and four.
     */
    public SettingsLambda(Context b, UnaryFunction f, File e, String path, FileEntry2 d) {
        caseIndex = 22;
        this.firstState = b;
        this.fifthState = f;
        this.thirdState = e;
        this.secondState = path;
        this.fourthState = d;
    }

    /**
     * Generic constructor with typed middle arguments. Argument 1 goes to firstState, 2 to
     * fourthState, 3 to fifthState, 4 to secondState and 5 to thirdState. The case index comes
     * last here, while the documented constructor takes it first.
     */
    public SettingsLambda(Object o, MutableState ng, UnaryFunction rd, Object o1, MutableState ng1, int i) {
        caseIndex = i;
        firstState = o;
        fourthState = ng;
        fifthState = rd;
        secondState = o1;
        thirdState = ng1;
    }

    /**
     * Generic constructor. Argument 1 goes to firstState, 2 to fourthState, 3 to secondState, the
     * Function2 to thirdState and argument 5 to fifthState. This layout matches the casts of case
     * 10.
     */
    public SettingsLambda(Object o, MutableState ng, MutableState ng1, Function2 zd, Object o1, int i) {
        caseIndex = i;
        firstState = o;
        fourthState = ng;
        secondState = ng1;
        thirdState = zd;
        fifthState = o1;
    }

    /**
     * Generic constructor in which the three MutableStates go to fourthState, thirdState and
     * fifthState, in that order. Its layout fits the casts of cases such as 1, 2, 3, 16 and 18.
     */
    public SettingsLambda(Object o, Object o1, MutableState ng, MutableState ng1, MutableState ng2, int i) {
        caseIndex = i;
        firstState = o;
        secondState = o1;
        fourthState = ng;
        thirdState = ng1;
        fifthState = ng2;
    }

    /**
     * All-Object constructor: the first three arguments fill firstState, secondState and
     * thirdState in order, but the fourth argument goes to fifthState and the fifth to
     * fourthState. Overloads bind by static type, so a call whose arguments are all typed Object
     * lands here and gets this swapped layout.
     */
    public SettingsLambda(Object o, Object o1, Object o2, Object o3, Object o4, int i) {
        caseIndex = i;
        firstState = o;
        secondState = o1;
        thirdState = o2;
        fifthState = o3;
        fourthState = o4;
    }

    /**
     * Case 15 constructor. It stores the root path, callback, pair list, SAF Thunk and custom-row
     * state, matching mountQuickSheet.
     */
    public SettingsLambda(String storageRoot, Function2 b, List e, Thunk f, MutableState d) {
        caseIndex = 15;
        this.secondState = storageRoot;
        this.firstState = b;
        this.thirdState = e;
        this.fifthState = f;
        this.fourthState = d;
    }

    /**
     * Case 13 constructor. It stores the selected text, label text, open-flag state, item callback
     * and item list, matching exposedDropdownContent.
     */
    public SettingsLambda(String selected, String e, MutableState d, UnaryFunction f, List b) {
        caseIndex = 13;
        this.secondState = selected;
        this.thirdState = e;
        this.fourthState = d;
        this.fifthState = f;
        this.firstState = b;
    }
}
