// Also moved (chat, session 14): variant 4 (compactSummary's title with its copy button; built only by ChatComposablesOther;
// its ActionTarget is the ClipboardManager read from LocalClipboardManager, see ActionLambda5 kind 8) and variant 15 (the
// skill detail's API key rows; built only by SettingsSectionContent.2; it waits for SkillScreenKt.divider and row, in
// SkillScreenKtOther, ApiKeyRowContent and TextContent, in no file).
// Variants of ComposeContent2 (app/core/ComposeContent2.java, R8-merged composable bodies behind a variant switch)
// that no file in the sources constructs (the files build variant 4 in ChatComposables, 7 in LicenseScreenKt (the
// activate button), 12 in SettingsLambda4 and 15 in SettingsSectionContent.2; variant 9 is built only by
// TeamTaskListLambdaOther), moved here unchanged with the constructors
// that fix variants 8, 9, 10 and 11. They wait for classes in no file: the R8 lambda and slot holders
// ComposableLambdaConstants, ThunkLambda, DialogComponents, DialogLambdas, ValueSetter, StateThunk, FlowBoundContent,
// SpringSpecs, ButtonContents, ModelGroupAction, ModelModality, ReorderScope (the Reorderable library's item scope),
// TokenSpecs, AnimationKeys, AnimationSpecs, BackAction, InsetsHolder (WindowInsetsHolder's copy) and Cancellable3 (variant
// 17, the auth banner in WindowBarsEffect's window; its AuthFlagResetJob is joined). They belong to ComposeContent2 and
// move back there once these compile.
package app.core;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import com.priviren.app.compose.DpCalls;
import com.priviren.app.compose.UiDefaults;
import com.priviren.app.compose.UiCalls;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.priviren.app.R;
import com.priviren.app.security.license.LicenseManager;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import com.priviren.app.compose.ColorRoles;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

/**
 * Renders one of several Compose bodies, chosen by variant, as a two-argument function that takes
 * a Composer and an Integer of changed flags and returns Unit from every branch. The four
 * constructors fix variants 10, 9, 11 and 8 and spread their arguments over first to fourth; each
 * branch of invoke casts those fields back to the types it expects. Each branch first checks the
 * changed flags and may skip its group. Otherwise it builds callbacks in composer slots, once or
 * whenever their keys change, and passes them to buttons, dialogs, boxes or columns. Branches that
 * emit a layout node open it, set its policy, locals, key hash and modifier, emit the children and
 * then close it.
 */
public final class ComposeContent2Other implements Function2 {
    /**
     * Selects the branch of invoke. It is final and set only by a constructor, so one instance
     * always renders the same body.
     */
    public final int variant;
    /**
     * The four payload slots have no fixed type. Each constructor decides what goes in each slot,
     * and the matching branch casts it back, so a constructor and its branch must agree on the
     * slot order.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * Fixes variant 10. The group goes in second, the selection callback in first, the reorder
     * scope in third and the modality state in fourth, exactly where case 10 reads them.
     */
    public ComposeContent2Other(ModelGroup modelGroup, UnaryFunction onSelect, ReorderScope reorderScope, MutableState modalityState) {
        this.variant = 10;
        this.second = modelGroup;
        this.first = onSelect;
        this.third = reorderScope;
        this.fourth = modalityState;
    }

    /**
     * Fixes variant 9. The text goes in first, not second, because case 9 casts first to String
     * and second to ModelGroup.
     */
    public ComposeContent2Other(ModelGroup modelGroup, MutableState mutableState, SettingsStore settingsStore, String text) {
        this.variant = 9;
        this.fourth = mutableState;
        this.first = text;
        this.third = settingsStore;
        this.second = modelGroup;
    }

    /**
     * Fixes variant 11. The text state goes in first because case 11 reads it to decide whether
     * the confirm button is enabled.
     */
    public ComposeContent2Other(SettingsStore settingsStore, MutableState mutableState, MutableState textState, MutableState mutableState2) {
        this.variant = 11;
        this.third = settingsStore;
        this.fourth = mutableState;
        this.first = textState;
        this.second = mutableState2;
    }

    /**
     * Fixes variant 8. The text goes in second and the done callback in first, matching how case 8
     * casts them.
     */
    public ComposeContent2Other(SettingsStore settingsStore, String text, Thunk onDone, MutableState mutableState) {
        this.variant = 8;
        this.third = settingsStore;
        this.second = text;
        this.first = onDone;
        this.fourth = mutableState;
    }

    /**
     * obj is the Composer and obj2 the changed-flags Integer. Every branch returns Unit, whether
     * it composed or skipped.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // An empty modifier, used by variant 16 as the modifier of its box and by the default
        // branch as the base for the aligned overlay.
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Each remember step compares a slot value against this object. A match means nothing
        // usable is stored yet, so the branch builds a new value and writes it back with
        // updateRememberedValue.
        Object appServices3 = ThemeDefaults2.defaultSpacing;
        Unit unit2 = Unit.INSTANCE;
        // The fields are copied to locals once, and each case casts only the ones its constructor
        // filled.
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Compose convention: when the low two bits of the flags equal 2, no input is
                // marked changed and the body may be skipped if the composer allows skipping. For
                // example, obj2 = 2 gives 2 & 3 = 2, so a skipping composer jumps to the group
                // end; obj2 = 3 gives 3, so the body runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 0 to 2 share one dialog shape. Only the header lambda, the type held
                    // in second, and the kind passed to ThunkLambda and SettingsLambda4 (0, 1, 2)
                    // differ. The title and body are wrapped as composable lambdas under fixed
                    // keys so their slots stay stable between recompositions.
                    ComposableLambda composableLambda = ComposableLambdaConstants.LAMBDA_1;
                    Thunk thunk = (Thunk) first;
                    ComposableLambda titleLambda = ActionParser.composableLambda(-1540914149, new ThunkLambda(thunk, 3), composer);
                    ModelGroup modelGroup = (ModelGroup) second;
                    SettingsStore settingsStore = (SettingsStore) third;
                    MutableState mutableState = (MutableState) fourth;
                    ComposableLambda bodyLambda = ActionParser.composableLambda(552757522, new SettingsLambda4(thunk, modelGroup, settingsStore, mutableState, 0), composer);
                    float strokeWidth = UiDefaults.getTopAppBarExpandedHeight();
                    // The top app bar colors take the surface color of the current ColorScheme.
                    // Reading it through composer.consume ties this body to that local, so the
                    // dialog is recomposed when the theme's scheme changes.
                    DialogComponents.dialog(composableLambda, null, titleLambda, bodyLambda, 0.0F, null,
                            UiDefaults.topAppBarColors(ColorRoles.surface((ColorScheme) composer.consume(ColorLocal.CURRENT)), 0L, 30, composer, 0), composer, 3462, 178);
                }
                return unit2;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda composableLambda = DialogLambdas.LIST_HEADER;
                    Thunk thunk = (Thunk) first;
                    ComposableLambda titleLambda = ActionParser.composableLambda(-10863828, new ThunkLambda(thunk, 5), composer);
                    SettingsStore settingsStore = (SettingsStore) third;
                    List list = (List) second;
                    MutableState mutableState = (MutableState) fourth;
                    ComposableLambda bodyLambda = ActionParser.composableLambda(1344705621, new SettingsLambda4(thunk, list, settingsStore, mutableState, 1), composer);
                    float strokeWidth = UiDefaults.getTopAppBarExpandedHeight();
                    DialogComponents.dialog(composableLambda, null, titleLambda, bodyLambda, 0.0F, null,
                            UiDefaults.topAppBarColors(ColorRoles.surface((ColorScheme) composer.consume(ColorLocal.CURRENT)), 0L, 30, composer, 0), composer, 3462, 178);
                }
                return unit2;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposableLambda composableLambda = DialogLambdas.ARRAY_HEADER;
                    Thunk thunk = (Thunk) first;
                    ComposableLambda titleLambda = ActionParser.composableLambda(1711147202, new ThunkLambda(thunk, 6), composer);
                    ArrayList arrayList = (ArrayList) second;
                    SettingsStore settingsStore = (SettingsStore) third;
                    MutableState mutableState = (MutableState) fourth;
                    ComposableLambda bodyLambda = ActionParser.composableLambda(-1228250645, new SettingsLambda4(thunk, arrayList, settingsStore, mutableState, 2), composer);
                    float strokeWidth = UiDefaults.getTopAppBarExpandedHeight();
                    DialogComponents.dialog(composableLambda, null, titleLambda, bodyLambda, 0.0F, null,
                            UiDefaults.topAppBarColors(ColorRoles.surface((ColorScheme) composer.consume(ColorLocal.CURRENT)), 0L, 30, composer, 0), composer, 3462, 178);
                }
                return unit2;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int changedFlags = ((Number) obj2).intValue();
                // Uses shouldExecute in place of the manual check the other cases use. The body
                // runs unless the flags mark the inputs unchanged and the composer can skip; the
                // low bit is passed as the force flag.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    Object remembered = composer.rememberedValue();
                    MutableState mutableState = (MutableState) fourth;
                    // This slot is remembered with no keys, so the ValueSetter is built on first
                    // composition only. If a later instance carries a different state in fourth,
                    // the stored setter still refers to the first one.
                    if (remembered == appServices3) {
                        remembered = new ValueSetter(mutableState, 21);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction onPositioned = (UnaryFunction) remembered;
                    // Attaches the position callback to the caller's modifier held in first, so
                    // the remembered setter is told each time the box is placed.
                    Modifier modifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned((Modifier) first, onPositioned);
                    // The true argument makes the box pass its minimum constraints on to its
                    // children; variant 16 and the default branch pass false.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.BOX_ALIGNMENT, true);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, modifier);
                    Function0 factory = ComposeNodeSetters.FACTORY;
                    // Node emission must follow this order. Open a reusable node, create it on
                    // first insertion or reuse the existing one, apply the setters, emit the
                    // children, then call endNode at the end of the branch. If children were
                    // emitted outside this bracket they would attach to the wrong parent.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composer, ComposeNodeSetters.SET_LOCAL_MAP, localMap);
                    Function2 keyHashSetter = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
                    // The key-hash setter runs when the node is new, or when the stored hash
                    // differs from the current one. On a recomposition where both equal the same
                    // value, it is skipped.
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, ComposeNodeSetters.SET_MODIFIER, materialized);
                    Integer zero = 0;
                    ((ComposableLambda) second).invoke(composer, zero);
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == appServices3) {
                        // A second slot, also without keys, holds the dismiss thunk over the same
                        // state in fourth. The positioning setter and the dismiss action therefore
                        // both act on one shared state.
                        remembered2 = new StateThunk(mutableState, 22);
                        composer.updateRememberedValue(remembered2);
                    }
                    Thunk onDismiss = (Thunk) remembered2;
                    ((FlowBoundContent) third).Content(onDismiss, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit2;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every startReplaceGroup is paired with an endReplaceGroup before the child
                    // composable is called. The numeric keys keep each branch's slots apart from
                    // the others.
                    composer.startReplaceGroup(-1646341842);
                    ActionTarget target = (ActionTarget) first;
                    boolean targetChanged = composer.changedInstance(target);
                    String text = (String) second;
                    // The keys are combined with a non-short-circuit OR, so changed() and
                    // changedInstance() run for every key each time. Each call consumes its slot
                    // in order, and a short-circuit would shift the slot positions.
                    boolean textChanged = targetChanged | composer.changed(text);
                    CoroutineScope scope = (CoroutineScope) third;
                    boolean anyChanged = textChanged | composer.changedInstance(scope);
                    Object remembered = composer.rememberedValue();
                    MutableState mutableState = (MutableState) fourth;
                    // The click handler is rebuilt when the target, the text or the scope changes.
                    // The state in fourth is captured but is not a key.
                    if (anyChanged || remembered == appServices3) {
                        remembered = new ActionLambda5(target, text, scope, mutableState, 8);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    // Flag 196608 goes with the ClickableBox call, and the body lambda reads the
                    // same state that the click handler captures.
                    AppUtils4.ClickableBox(onClick, null, false, null, null,
                            ActionParser.composableLambda(-2110953555, new ScreenContentLambda3(mutableState, 14), composer), composer, 196608, 30);
                }
                return unit2;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState mutableState = (MutableState) fourth;
                    // Reading the state value during composition subscribes this body to it, so
                    // toggling the state recomposes the card with the new checked value.
                    boolean checked = (Boolean) mutableState.getValue();
                    composer.startReplaceGroup(1177767757);
                    boolean stateChanged = composer.changed(mutableState);
                    ChatViewModel viewModel = (ChatViewModel) first;
                    boolean anyChanged = stateChanged | composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    // The toggle is rebuilt when the state in fourth or the view model changes.
                    // The states in second and third are captured when it is built and are not
                    // keys.
                    if (anyChanged || remembered == appServices3) {
                        MutableState mutableState2 = (MutableState) second;
                        MutableState mutableState3 = (MutableState) third;
                        remembered = new EnhancedCacheToggle(viewModel, mutableState, mutableState2, mutableState3);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction onCheckedChange = (UnaryFunction) remembered;
                    composer.endReplaceGroup();
                    SettingsWidgets.ContentCard(checked, onCheckedChange, null, false, null, composer, 0, 28);
                }
                return unit2;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The four strings are resolved on every composition, before the replace group
                    // opens, so they can act as keys. After a resource or locale change the runner
                    // is rebuilt with the new text.
                    String stringRes = AppUiHelpers.getStringRes(R.string.logs_config_revert_success_title, composer);
                    String stringRes2 = AppUiHelpers.getStringRes(R.string.logs_config_revert_success_body, composer);
                    String stringRes3 = AppUiHelpers.getStringRes(R.string.logs_config_revert_failed_title, composer);
                    String stringRes4 = AppUiHelpers.getStringRes(R.string.logs_config_revert_unknown_error, composer);
                    composer.startReplaceGroup(-2046850721);
                    ConfigAuditEntry entry = (ConfigAuditEntry) first;
                    // Six keys guard the runner: the entry, the scope instance and the four
                    // strings. The states in third and fourth are captured only when it is
                    // rebuilt.
                    boolean anyChanged = composer.changed(entry) | composer.changedInstance((CoroutineScope) second) | composer.changed(stringRes)
                            | composer.changed(stringRes2) | composer.changed(stringRes3) | composer.changed(stringRes4);
                    Object remembered = composer.rememberedValue();
                    if (anyChanged || remembered == appServices3) {
                        MutableState mutableState = (MutableState) fourth;
                        CoroutineScope scope = (CoroutineScope) second;
                        MutableState mutableState2 = (MutableState) third;
                        remembered = new ActionRunner4(entry, scope, mutableState, stringRes, stringRes2, stringRes3, stringRes4, mutableState2);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    // Flag 805306368 and mask 510 go with this textButton call; the label comes
                    // from a fixed spec rather than a lambda built here.
                    Buttons.textButton(onClick, null, false, null, null, null, null, null, null, SpringSpecs.specFirst, composer, 805306368, 510);
                }
                return unit2;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(464623398);
                    SettingsStore settingsStore = (SettingsStore) third;
                    boolean storeChanged = composer.changedInstance(settingsStore);
                    String text = (String) second;
                    boolean textChanged = storeChanged | composer.changed(text);
                    Thunk onDone = (Thunk) first;
                    // onDone is compared with changed(), not changedInstance(), so whether an
                    // equal callback counts as new depends on its equals.
                    boolean anyChanged = textChanged | composer.changed(onDone);
                    Object remembered = composer.rememberedValue();
                    if (anyChanged || remembered == appServices3) {
                        MutableState mutableState = (MutableState) fourth;
                        remembered = new ActionLambda5(settingsStore, text, onDone, mutableState);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    Buttons.textButton(onClick, null, false, null, null, null, null, null, null, ButtonContents.PRIMARY, composer, 805306368, 510);
                }
                return unit2;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1181083519);
                    MutableState mutableState = (MutableState) fourth;
                    boolean stateChanged = composer.changed(mutableState);
                    String text = (String) first;
                    boolean textChanged = stateChanged | composer.changed(text);
                    SettingsStore settingsStore = (SettingsStore) third;
                    boolean storeChanged = textChanged | composer.changedInstance(settingsStore);
                    ModelGroup modelGroup = (ModelGroup) second;
                    boolean anyChanged = storeChanged | composer.changedInstance(modelGroup);
                    Object remembered = composer.rememberedValue();
                    // The keys are the state, the text, the store and the group, in this order.
                    // Reordering the changed calls would move their slots and give stale results
                    // on the next recomposition.
                    if (anyChanged || remembered == appServices3) {
                        remembered = new ModelGroupAction(settingsStore, modelGroup, mutableState, text, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    AppUtils4.ClickableBox(onClick, null, false, null, null, ButtonContents.SECONDARY, composer, 196608, 30);
                }
                return unit2;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    List entries = ModelUiKt.ENTRIES;
                    // Reading the modality value subscribes this body to the state in fourth, so a
                    // new modality recomposes the group detail.
                    ModelModality modelModality = (ModelModality) ((MutableState) fourth).getValue();
                    composer.startReplaceGroup(1561608048);
                    UnaryFunction onSelect = (UnaryFunction) first;
                    boolean selectChanged = composer.changed(onSelect);
                    ModelGroup modelGroup = (ModelGroup) second;
                    boolean anyChanged = selectChanged | composer.changedInstance(modelGroup);
                    Object remembered = composer.rememberedValue();
                    // Only the selection callback and the group are keys. The DeferredCallback
                    // pairs them, so opening a group passes that same group to onSelect.
                    if (anyChanged || remembered == appServices3) {
                        remembered = new DeferredCallback(onSelect, modelGroup, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onOpen = (Thunk) remembered;
                    composer.endReplaceGroup();
                    // The reorder scope is turned into a state before it is passed on, and the
                    // group detail gets the group, the current modality and the remembered open
                    // action.
                    ModelUiKt.groupDetail(modelGroup, modelModality, onOpen, Updater.asState((ReorderScope) third), composer, 0);
                }
                return unit2;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1417060976);
                    SettingsStore settingsStore = (SettingsStore) third;
                    boolean storeChanged = composer.changedInstance(settingsStore);
                    MutableState mutableState = (MutableState) fourth;
                    // Only the store and the state in fourth are keys. The text state in first and
                    // the state in second are captured when the handler is built.
                    boolean anyChanged = storeChanged | composer.changed(mutableState);
                    Object remembered = composer.rememberedValue();
                    MutableState textState = (MutableState) first;
                    if (anyChanged || remembered == appServices3) {
                        MutableState mutableState2 = (MutableState) second;
                        remembered = new ActionLambda5(settingsStore, textState, mutableState, mutableState2);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    // The confirm button is enabled only while the text state holds non-blank
                    // text. For example, "" or "   " disables it and "a" enables it. Mask 506
                    // differs from 510 because enabled is passed explicitly.
                    Buttons.textButton(onClick, null, !StringUtils.isBlank((String) textState.getValue()), null, null, null, null, null, null,
                            TokenSpecs.confirmContent, composer, 805306368, 506);
                }
                return unit2;
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion modifierRoot = Modifier.Companion;
                    // The column fills the space and scrolls vertically with a scroll state
                    // remembered in this composition.
                    Modifier scrolled = AppUtils.verticalScroll(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), AppUtils.rememberScrollState(composer, 0));
                    MeasurePolicy measurePolicy = LayoutFactory.columnMeasurePolicy(AlignmentValues.TOP, LayoutTokens.COLUMN_ALIGNMENT, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, scrolled);
                    Function0 factory = ComposeNodeSetters.FACTORY;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composer, ComposeNodeSetters.SET_LOCAL_MAP, localMap);
                    Function2 keyHashSetter = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, ComposeNodeSetters.SET_MODIFIER, materialized);
                    MutableState serversState = (MutableState) fourth;
                    // An empty server list and a non-empty one use different replace group keys.
                    // Switching between them replaces the slot contents instead of reusing slots
                    // that hold the other layout.
                    if (((List) serversState.getValue()).isEmpty()) {
                        composer.startReplaceGroup(591881007);
                        Updater.emptyPlaceholder(0, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(591976022);
                        String stringRes = AppUiHelpers.getStringRes(R.string.session_mcps_footer, composer);
                        String sessionId = (String) third;
                        SnapshotStateMap overrides = (SnapshotStateMap) first;
                        ReflectionDao reflectionDao = (ReflectionDao) second;
                        // The info row shows the footer string and a body that gets the servers
                        // state, the overrides map, the DAO and the session id.
                        SettingsWidgets.InfoRow(null, stringRes, null, null,
                                ActionParser.composableLambda(823187117, new SettingsLambda4(serversState, overrides, reflectionDao, sessionId, 14), composer), composer, 24576, 13);
                        // An empty box with 24 of padding follows the row; the trailing 7 is
                        // passed with the padding call.
                        SettingsWidgets.ColumnBox(composer, UiCalls.padding(modifierRoot, 0.0F, 0.0F, 0.0F, 24, 7));
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                }
                return unit2;
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The name in fourth is trimmed before use, so surrounding spaces neither
                    // enable the button nor reach the action.
                    String string = StringUtils.trim((String) ((MutableState) fourth).getValue()).toString();
                    ApiKeyEntry apiKeyEntry = (ApiKeyEntry) first;
                    // Save is allowed only for a non-empty name that differs from the current
                    // label. With label "Main", the input " Main " trims to "Main" and gives
                    // false, while "Backup" gives true.
                    boolean z = string.length() > 0 && !string.equals(apiKeyEntry.label);
                    composer.startReplaceGroup(-1847803454);
                    // The enabled flag is itself a key, so the handler is rebuilt when the button
                    // flips between enabled and disabled, as well as when the bus, the entry or
                    // the trimmed name change.
                    boolean anyChanged = composer.changed(z) | composer.changedInstance((EventBus) second) | composer.changed(apiKeyEntry) | composer.changed(string);
                    Object remembered = composer.rememberedValue();
                    if (anyChanged || remembered == appServices3) {
                        MutableState mutableState = (MutableState) third;
                        EventBus eventBus = (EventBus) second;
                        remembered = new SkillRescanAction(z, eventBus, apiKeyEntry, string, mutableState);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    Buttons.textButton(onClick, null, z, null, null, null, null, null, null, AnimationKeys.CONFIRM_CONTENT, composer, 805306368, 506);
                }
                return unit2;
            }
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Builds four rows separated by dividers: the entry with both states, two
                    // ApiKeyRowContent rows of kinds 2 and 3 for the same entry, and a last row
                    // that shows the text held in third.
                    ApiKeyEntry apiKeyEntry = (ApiKeyEntry) first;
                    MutableState mutableState = (MutableState) fourth;
                    MutableState mutableState2 = (MutableState) second;
                    SkillScreenKt.row(false, null,
                            ActionParser.composableLambda(-1001021143, new ScreenContent4((Object) apiKeyEntry, (Object) mutableState, (Object) mutableState2, 16), composer),
                            composer, 384, 3);
                    SkillScreenKt.divider(0, composer);
                    SkillScreenKt.row(false, null, ActionParser.composableLambda(-1100251744, new ApiKeyRowContent(apiKeyEntry, 2), composer), composer, 384, 3);
                    SkillScreenKt.divider(0, composer);
                    SkillScreenKt.row(false, null, ActionParser.composableLambda(-1254024799, new ApiKeyRowContent(apiKeyEntry, 3), composer), composer, 384, 3);
                    SkillScreenKt.divider(0, composer);
                    String text = (String) third;
                    SkillScreenKt.row(false, null, ActionParser.composableLambda(-1407797854, new TextContent(text, 29), composer), composer, 384, 3);
                }
                return unit2;
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The false argument means the box does not pass its minimum constraints on to
                    // its children, unlike variant 3.
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.BOX_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, emptyModifier);
                    Function0 factory = ComposeNodeSetters.FACTORY;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composer, ComposeNodeSetters.SET_LOCAL_MAP, localMap);
                    Function2 keyHashSetter = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, ComposeNodeSetters.SET_MODIFIER, materialized);
                    composer.startReplaceGroup(731780316);
                    Object remembered = composer.rememberedValue();
                    // The dialog visibility state starts false and lives in a slot with no keys,
                    // so it survives recomposition and is reset only when this group leaves the
                    // composition.
                    if (remembered == appServices3) {
                        remembered = ResultKt.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(remembered);
                    }
                    MutableState dialogState = (MutableState) remembered;
                    Object remembered2 = BackupUtils.nextRememberedValue(731782613, composer, false);
                    if (remembered2 == appServices3) {
                        // The open and dismiss thunks are built once over the same dialog state,
                        // as StateSetter2 kinds 7 and 8, so the first button and the dialog's
                        // dismissal both act on that state.
                        remembered2 = new StateSetter2(dialogState, 7);
                        composer.updateRememberedValue(remembered2);
                    }
                    Thunk onOpen = (Thunk) remembered2;
                    composer.endReplaceGroup();
                    AppUtils4.ClickableBox(onOpen, null, false, null, null, AnimationKeys.OPTIONS_CONTENT, composer, 196614, 30);
                    // Reading the value here recomposes this body when the dialog opens or closes.
                    boolean showDialog = (Boolean) dialogState.getValue();
                    composer.startReplaceGroup(731795126);
                    Object remembered3 = composer.rememberedValue();
                    if (remembered3 == appServices3) {
                        remembered3 = new StateSetter2(dialogState, 8);
                        composer.updateRememberedValue(remembered3);
                    }
                    Thunk onDismiss = (Thunk) remembered3;
                    composer.endReplaceGroup();
                    MutableState mutableState = (MutableState) second;
                    SharedPreferences sharedPreferences = (SharedPreferences) first;
                    MutableState mutableState2 = (MutableState) fourth;
                    // The dialog content gets the preferences, the state in fourth, the dialog
                    // state and the state in second, so it can both change the settings and close
                    // itself.
                    ConnectorUi.OptionsDialog(showDialog, onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, 0.0F, false,
                            ActionParser.composableLambda(-1638558191, new SettingsLambda4(sharedPreferences, mutableState2, dialogState, mutableState, 16), composer),
                            composer, 48, 3072, 8188);
                    Object remembered4 = BackupUtils.nextRememberedValue(-1303259343, composer, true);
                    if (remembered4 == appServices3) {
                        MutableState mutableState3 = (MutableState) third;
                        // The second button's action acts on the state in third, through a thunk
                        // remembered once with no keys.
                        remembered4 = new StateSetter2(mutableState3, 9);
                        composer.updateRememberedValue(remembered4);
                    }
                    Thunk onAction = (Thunk) remembered4;
                    composer.endReplaceGroup();
                    AppUtils4.ClickableBox(onAction, null, false, null, null, AnimationKeys.ACTION_CONTENT, composer, 196614, 30);
                }
                return unit2;
            }
            case 17: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(378573519);
                    CoroutineScope scope = (CoroutineScope) first;
                    boolean scopeChanged = composer.changedInstance(scope);
                    TeamRepository teamRepository = (TeamRepository) second;
                    boolean repositoryChanged = scopeChanged | composer.changedInstance(teamRepository);
                    TeamRoomSummary teamRoomSummary = (TeamRoomSummary) third;
                    boolean anyChanged = repositoryChanged | composer.changed(teamRoomSummary);
                    Object remembered = composer.rememberedValue();
                    if (anyChanged || remembered == appServices3) {
                        MutableState mutableState = (MutableState) fourth;
                        remembered = new ActionLambda8(scope, mutableState, teamRepository, teamRoomSummary, 6);
                        composer.updateRememberedValue(remembered);
                    }
                    Thunk onClick = (Thunk) remembered;
                    composer.endReplaceGroup();
                    ComposeUtils.showOptionsMenuPlain(onClick, null, false, null, null, null, null, null, null, AnimationSpecs.BUTTON_CONTENT, composer, 805306368, 510);
                }
                return unit2;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    composer.startReplaceGroup(-1540634362);
                    boolean viewChanged = composer.changedInstance(view);
                    Object remembered = composer.rememberedValue();
                    // The window-bars effect is rebuilt only when the local View instance changes,
                    // and viewEffect is handed that same view.
                    if (viewChanged || remembered == appServices3) {
                        remembered = new WindowBarsEffect(view, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    UnaryFunction windowEffect = (UnaryFunction) remembered;
                    composer.endReplaceGroup();
                    CoroutineLauncher.viewEffect(view, windowEffect, composer);
                    composer.startReplaceGroup(-1540591977);
                    Thunk onBack = (Thunk) first;
                    boolean backChanged = composer.changed(onBack);
                    Thunk onClose = (Thunk) second;
                    boolean anyChanged = backChanged | composer.changed(onClose);
                    Object remembered2 = composer.rememberedValue();
                    // The back action pairs onBack and onClose and is rebuilt when either changes.
                    // Passing true enables back handling for as long as this body is composed.
                    if (anyChanged || remembered2 == appServices3) {
                        remembered2 = new BackAction(onBack, onClose, 3);
                        composer.updateRememberedValue(remembered2);
                    }
                    Thunk backAction = (Thunk) remembered2;
                    composer.endReplaceGroup();
                    CoroutineLauncher.backHandler(true, backAction, composer, 6, 0);
                    composer.startReplaceGroup(-1540581279);
                    Object remembered3 = composer.rememberedValue();
                    if (remembered3 == appServices3) {
                        // The overlay's visibility starts true and its counter starts at 0. Both
                        // sit in slots without keys, so the same state objects persist across
                        // recompositions.
                        remembered3 = ResultKt.mutableStateOf(Boolean.TRUE);
                        composer.updateRememberedValue(remembered3);
                    }
                    MutableState visibleState = (MutableState) remembered3;
                    Object remembered4 = BackupUtils.nextRememberedValue(-1540579202, composer, false);
                    MutableState counterState = (MutableState) (remembered4 == appServices3 ? ComposerUtils.rememberIntState(0, composer) : remembered4);
                    composer.endReplaceGroup();
                    Boolean visible = (Boolean) visibleState.getValue();
                    Integer counter = intValue(counterState);
                    composer.startReplaceGroup(-1540576282);
                    Object remembered5 = composer.rememberedValue();
                    if (remembered5 == appServices3) {
                        remembered5 = new AuthFlagResetJob(visibleState, null);
                        composer.updateRememberedValue(remembered5);
                    }
                    Function2 resetJob = (Function2) remembered5;
                    composer.endReplaceGroup();
                    // The current visibility and counter values are the effect's keys, and the
                    // remembered reset job, built over the visibility state, is the body launched.
                    CoroutineLauncher.launchedEffect(visible, counter, resetJob, composer);
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // A full-size box with the fixed background color and a rectangle shape holds
                    // the Android view and the overlay.
                    Modifier background = UiCalls.background(fillElement, Color2.BACKGROUND, ActionParser.rectangleShape);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(LayoutTokens.BOX_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeUtils.rememberModifierScoped(composer, background);
                    Function0 factory = ComposeNodeSetters.FACTORY;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeNodeSetters.SET_MEASURE_POLICY, measurePolicy);
                    Updater.set(composer, ComposeNodeSetters.SET_LOCAL_MAP, localMap);
                    Function2 keyHashSetter = ComposeNodeSetters.SET_COMPOSITE_KEY_HASH;
                    if (composer.getInserting() || !AppUtilsKt2.objectsEqual(composer.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, ComposeNodeSetters.SET_MODIFIER, materialized);
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    composer.startReplaceGroup(-113322281);
                    PaddingValues innerPadding = (PaddingValues) third;
                    boolean paddingChanged = composer.changedInstance(innerPadding);
                    Object remembered6 = composer.rememberedValue();
                    // The view factory is keyed on the padding alone. The visibility and counter
                    // states come from keyless slots, so they are the same objects on every
                    // recomposition and need not be keys.
                    if (paddingChanged || remembered6 == appServices3) {
                        remembered6 = new ActionLambda(16, innerPadding, visibleState, counterState, false);
                        composer.updateRememberedValue(remembered6);
                    }
                    UnaryFunction viewFactory = (UnaryFunction) remembered6;
                    composer.endReplaceGroup();
                    // The factory receives the same full-size modifier as the box, so the embedded
                    // view covers the box.
                    androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(viewFactory, fillElement, null, composer, 48, 4);
                    WeakHashMap cache = InsetsHolder.CACHE;
                    InsetsHolder insetsHolder = AppHelpers5.current(composer);
                    Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
                    // The navigation bar's bottom inset is converted to Dp with the current
                    // Density so it can be added to Dp padding.
                    float bottomInset = DpCalls.toDp(density, insetsHolder.navigationBars.getBottom(density));
                    boolean visible2 = (Boolean) visibleState.getValue();
                    // The overlay fades in over 220 and out over 300, so it disappears more slowly
                    // than it appears.
                    EnterTransition enterSpec = TransitionFactories.fadeIn(ActionParser.tween(220, 0, null, 6), 0.0F, 2);
                    ExitTransition exitSpec = TransitionFactories.fadeOut(ActionParser.tween(300, 0, null, 6), 2);
                    Modifier aligned = boxScope.align(emptyModifier, LayoutTokens.OVERLAY_ALIGNMENT);
                    float padding = 16;
                    // The last two padding values are 16 and the bottom inset plus 16, so the
                    // overlay stays clear of the navigation bar. For example, a 48 dp inset gives
                    // 64 dp.
                    Modifier padded = UiCalls.padding(aligned, 0.0F, 0.0F, padding, bottomInset + padding, 3);
                    Thunk onBack2 = (Thunk) first;
                    Thunk onClose2 = (Thunk) second;
                    Context context = (Context) fourth;
                    // The overlay is shown while the visibility state is true. Its content gets
                    // the padding, both callbacks, the context in fourth and the two states.
                    androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(visible2, padded, enterSpec, exitSpec, null,
                            ActionParser.composableLambda(-112660727, new SettingsLambda2(innerPadding, onClose2, context, onBack2, visibleState, counterState), composer),
                            composer, 200064, 16);
                    // Closes the box node opened above, after both the Android view and the
                    // overlay have been emitted as its children.
                    composer.endNode();
                }
                return unit2;
            }
        }
    }
}
