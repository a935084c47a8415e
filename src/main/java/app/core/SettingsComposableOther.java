// Variants 1 to 7 and the default branch of SettingsComposable (app/core/SettingsComposable.java, composable bodies
// behind a `variant` switch), moved here unchanged with their constructors: no file in the build constructs them (the
// account screen builds variant 0, in the build). They move back once their callers and classes compile.
package app.core;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.animation.AnimatedVisibilityScope;
import com.priviren.app.compose.ColorRoles;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;
import com.priviren.app.webapp.WebAppActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;

/**
 * Several composable lambda bodies merged into one class; {@code variant} selects which body runs.
 */
public final class SettingsComposable implements TripleFunction {
    /**
     * Picks the branch that invoke runs. Variants 1 to 6 have their own cases, 7 goes to
     * renderRules, and any other value, 0 included, reaches the default branch. Every constructor
     * except the ten-argument one fixes this value.
     */
    public final int variant;
    /**
     * Holds a different value in each variant: the coroutine scope (2, 3), the changes list (4),
     * the item callback (5), the load callback (6) or the rule id list (7). In variant 1 and the
     * default branch it is a Thunk passed on as the back or bar action.
     */
    public final Object handler;
    /**
     * In each variant: the connector services (2, 3), the pending changes list (4), the settings
     * store (5), the chief task handler (6) or the coroutine scope (7). In variant 1 and the
     * default branch it is a UnaryFunction callback.
     */
    public final Object service;
    /**
     * In each variant: the connector entity (2, 3), a Context (4 and default), the first action
     * Thunk (5), the coroutine scope (6), the settings store (7) or the submit callback (1).
     */
    public final Object subject;
    /**
     * In each variant: the access mode state (3), the selected page (1, 4), the edit state given
     * to every rule card action (7), the flag the default branch reads, or the first of several
     * states (2, 5, 6).
     */
    public final MutableState primaryState;
    /**
     * In each variant: the tools list state (3), the size state that variant 4 reads as a long, or
     * the rule state that the move and menu actions of variant 7 receive. The other variants store
     * a second state here.
     */
    public final MutableState secondaryState;
    /**
     * In each variant: the busy state (3), a boolean flag (4), the expanded state of the default
     * rules (7) or the list state (5). Variants 1, 2 and 6 and the default branch store a third
     * MutableState here, and invoke casts it back wherever a state is needed.
     */
    public final Object extraState;
    /**
     * In each variant: the change callback (2, 3), the share callback (4), the second action Thunk
     * (5), the team id (6), the provider instance (7), the action Thunk (1) or a File (default).
     */
    public final Object extra;
    /**
     * In each variant: the access mode (3), the testing flag state (2), the exporting state (4),
     * the item list (5), the task map (6), the user rule list (7), the text state (1), or the
     * state that the default branch hands to its last action.
     */
    public final Object source;
    /**
     * In each variant: the grants (3), the test result state (2), the log state (4), the lazy item
     * builder (5), the result display callback (6), the default rule list (7), the backup view
     * model (1) or the web app activity (default).
     */
    public final Object owner;

    /**
     * Variant 3 keeps the access mode, its state, the grants and the tools state. It also keeps
     * what each grant toggle needs: the scope, the services, the connector, the busy state and the
     * change callback.
     */
    public SettingsComposable(AccessMode accessMode, MutableState accessModeState, List grants, MutableState toolsState, CoroutineScope scope, ConnectorServices services, ConnectorEntity connector, MutableState busyState, Thunk onChanged) {
        this.variant = 3;
        this.source = accessMode;
        this.primaryState = accessModeState;
        this.owner = grants;
        this.secondaryState = toolsState;
        this.handler = scope;
        this.service = services;
        this.subject = connector;
        this.extraState = busyState;
        this.extra = onChanged;
    }

    /**
     * Variant 2 keeps what the connector test button needs. The testing flag goes to source and
     * the result state to owner; invoke reads both to set the button's flag and to show the
     * outcome.
     */
    public SettingsComposable(ConnectorServices services, CoroutineScope scope, Thunk onChanged, MutableState primaryState, MutableState secondaryState, MutableState extraState, MutableState testingState, MutableState resultState, ConnectorEntity connector) {
        this.variant = 2;
        this.handler = scope;
        this.service = services;
        this.subject = connector;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extraState = extraState;
        this.extra = onChanged;
        this.source = testingState;
        this.owner = resultState;
    }

    /**
     * Variant 6 places the callbacks in owner and handler and the scope in subject. That is a
     * different order from variants 2 and 3, so every cast in invoke has to follow the variant it
     * runs in.
     */
    public SettingsComposable(CoroutineScope scope, UnaryFunction showResult, UnaryFunction loadAndApply, MutableState primaryState, MutableState secondaryState, MutableState extraState, ChiefTaskHandler taskHandler, String teamId, Map tasks) {
        this.variant = 6;
        this.primaryState = primaryState;
        this.source = tasks;
        this.secondaryState = secondaryState;
        this.extraState = extraState;
        this.owner = showResult;
        this.handler = loadAndApply;
        this.service = taskHandler;
        this.subject = scope;
        this.extra = teamId;
    }

    /**
     * Variant 5. extraState holds the list state rather than a MutableState<Any?>, which is why that
     * field is typed Object.
     */
    public SettingsComposable(LazyListState listState, List items, LazyItems lazyItems, UnaryFunction onItem, MutableState primaryState, SettingsStore store, Thunk action, Thunk secondaryAction, MutableState secondaryState) {
        // Each argument goes to a field whose type accepts it. The store and the two actions fill
        // service, subject and extra, and variant 5 casts them back when it builds the list
        // content.
        this.variant = 5;
        this.extraState = listState;
        this.source = items;
        this.owner = lazyItems;
        this.handler = onItem;
        this.primaryState = primaryState;
        this.service = store;
        this.subject = action;
        this.extra = secondaryAction;
        this.secondaryState = secondaryState;
    }

    /**
     * Variant 4 keeps the context, both change lists and the share callback, plus five states. The
     * page state in primaryState chooses between the audit view and the logs section.
     */
    public SettingsComposable(Context context, SnapshotStateList changes, SnapshotStateList pendingChanges, UnaryFunction onShare, MutableState pageState, MutableState sizeState, MutableState flagState, MutableState exportingState, MutableState logState) {
        this.variant = 4;
        this.subject = context;
        this.handler = changes;
        this.service = pendingChanges;
        this.extra = onShare;
        this.primaryState = pageState;
        this.secondaryState = sizeState;
        this.extraState = flagState;
        this.source = exportingState;
        this.owner = logState;
    }

    /**
     * This is the only constructor that takes the variant as an argument, so variant 1 and the
     * default branch can only be built here. Its parameter types match how those two branches cast
     * handler (a Thunk) and service (a UnaryFunction).
     */
    public SettingsComposable(Object owner, Thunk handler, UnaryFunction service, Object subject, Object extra, MutableState primaryState, MutableState secondaryState, MutableState extraState, MutableState source, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.handler = handler;
        this.service = service;
        this.subject = subject;
        this.extra = extra;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.extraState = extraState;
        this.source = source;
    }

    /**
     * Variant 7 keeps the user rules, the default rules and the id list that runs parallel to the
     * user rules. It also keeps the scope, store and provider for the move and menu actions, and
     * the edit, rule and expanded states.
     */
    public SettingsComposable(List rules, List defaultRules, List ruleIds, CoroutineScope scope, SettingsStore store, ProviderInstance provider, MutableState editState, MutableState ruleState, MutableState expandedState) {
        this.variant = 7;
        this.source = rules;
        this.owner = defaultRules;
        this.handler = ruleIds;
        this.service = scope;
        this.subject = store;
        this.extra = provider;
        this.primaryState = editState;
        this.secondaryState = ruleState;
        this.extraState = expandedState;
    }

    /**
     * Draws variant 7 in order: a card for each user rule, a header item that counts the default
     * rules, the default rule cards while expanded, and an add-rule item. Each remembered lambda
     * sits in its own replace group, so a change in the number of rules cannot shift the slots of
     * later remembers.
     */
    private final Object renderRules(Object obj, Object obj2, Object obj3) {
        ColumnScope SettingsSection = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        AppUtilsKt2.checkParameterIsNotNull(SettingsSection, "$this$SettingsSection");
        // The body is skipped only when the changed-flags argument marks nothing as changed and
        // the composer allows skipping. skipToGroupEnd then keeps the slot table aligned without
        // emitting anything.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This replace group wraps the whole user-rule loop, keeping its varying number of
            // children apart from the header and items after it. It closes before the header is
            // drawn.
            composer.startReplaceGroup(-237983868);
            List rules = (List) this.source;
            Iterator it = rules.iterator();
            int i = 0;
            // This is the value rememberedValue gives back for a slot that holds nothing yet.
            // Every remember below compares against it to decide when to build its lambda for the
            // first time.
            ConstantValue empty = ThemeDefaults2.empty;
            MutableState editState = this.primaryState;
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // i starts at 0 and grows by one per rule, so it can only turn negative after an
                // int overflow. That case is reported here rather than passing a wrong index on.
                if (i < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                ThinkingRule rule = (ThinkingRule) next;
                List ruleIds = (List) this.handler;
                // Ids are looked up by position and are null once ruleIds runs out; a rule with no
                // id gets only its edit action. Example with three rules and ids [a, b]: rule 0
                // gets edit, move-down and menu; rule 1 gets edit, both moves and menu; rule 2
                // gets edit alone.
                String str = (String) CollectionUtils.getOrNull(i, ruleIds);
                String str2 = rule.label;
                // The subtitle joins the rule's model scope label and the reasoning policy of its
                // wire format with a middle dot.
                String str3 = AppUtils2.modelScopeLabel(rule) + " · " + AppUtils2.describeReasoningPolicy(rule.wireFormat);
                composer.startReplaceGroup(-809854035);
                boolean changed = composer.changed(str) | composer.changedInstance(rule);
                // The stored lambda is reused unless one of its keys (here the id or the rule
                // instance) changed or the slot is still empty. In that case a new lambda is built
                // and written back with updateRememberedValue, so the card keeps a stable callback
                // across recompositions.
                Object O = composer.rememberedValue();
                if (changed || O == empty) {
                    O = new ThinkingRuleLambda(str, rule, editState, 5);
                    composer.updateRememberedValue(O);
                }
                Thunk thunk = (Thunk) O;
                composer.endReplaceGroup();
                composer.startReplaceGroup(-237968563);
                ProviderInstance provider = (ProviderInstance) this.extra;
                MutableState ruleState = this.secondaryState;
                CoroutineScope scope = (CoroutineScope) this.service;
                SettingsStore store = (SettingsStore) this.subject;
                Thunk thunk3;
                // The outer group is started in both cases, so whether the inner group exists does
                // not move later slots. The action is built only when there is a row above and the
                // rule has an id. The index is one of the keys because the same rule needs a new
                // action once its position changes.
                if (i > 0 && str != null) {
                    composer.startReplaceGroup(-809844837);
                    boolean changedUp = composer.changedInstance(ruleIds) | composer.changed(i) | composer.changedInstance(scope) | composer.changedInstance(store) | composer.changedInstance(provider);
                    Object upValue = composer.rememberedValue();
                    if (changedUp || upValue == empty) {
                        upValue = new SectionLambda(ruleIds, i, scope, store, provider, ruleState, 0);
                        composer.updateRememberedValue(upValue);
                    }
                    thunk3 = (Thunk) upValue;
                    composer.endReplaceGroup();
                } else {
                    thunk3 = null;
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-237951007);
                Thunk thunk2;
                // This is the mirror of the case above: it runs only when another rule follows (i
                // is below the last index) and the id is known. Its last SectionLambda argument is
                // 1, which sets it apart from the one built above with 0.
                if (i < ListFactory.lastIndex(rules) && str != null) {
                    composer.startReplaceGroup(-809826661);
                    boolean changedDown = composer.changedInstance(ruleIds) | composer.changed(i) | composer.changedInstance(scope) | composer.changedInstance(store) | composer.changedInstance(provider);
                    Object downValue = composer.rememberedValue();
                    if (changedDown || downValue == empty) {
                        downValue = new SectionLambda(ruleIds, i, scope, store, provider, ruleState, 1);
                        composer.updateRememberedValue(downValue);
                    }
                    thunk2 = (Thunk) downValue;
                    composer.endReplaceGroup();
                } else {
                    thunk2 = null;
                }
                composer.endReplaceGroup();
                composer.startReplaceGroup(-237933053);
                Thunk thunk4;
                // The menu action needs only the id, not the position, so i is not among its keys.
                if (str != null) {
                    composer.startReplaceGroup(-809809668);
                    boolean changedMenu = composer.changedInstance(scope) | composer.changedInstance(store) | composer.changedInstance(provider) | composer.changed(str);
                    Object menuValue = composer.rememberedValue();
                    if (changedMenu || menuValue == empty) {
                        menuValue = new RuleMenuLambda(scope, store, provider, str, ruleState);
                        composer.updateRememberedValue(menuValue);
                    }
                    thunk4 = (Thunk) menuValue;
                    composer.endReplaceGroup();
                } else {
                    thunk4 = null;
                }
                composer.endReplaceGroup();
                // User rule cards get false as their third and eighth arguments. They get null for
                // each move or menu action that the checks above did not build.
                AppUtils3.thinkingRuleCard(str2, str3, false, thunk, thunk3, thunk2, thunk4, false, composer, 384, 128);
                i = i2;
            }
            composer.endReplaceGroup();
            Object[] formatArgs = new Object[1];
            List defaultRules = (List) this.owner;
            formatArgs[0] = defaultRules.size();
            // The header text puts the number of default rules into a formatted resource; with
            // four default rules, the argument is 4.
            String formattedString = AppUiHelpers.getFormattedString(R.string.thinking_rules_default_rules_count, formatArgs, composer);
            ImageVector defaultIcon = AnimationFactory.defaultIcon();
            long j = ColorRoles.onSurfaceVariant((ColorScheme) composer.consume(ColorLocal.colorScheme));
            MutableState mutableState2 = (MutableState) this.extraState;
            // This is true when the expanded state is set or at least one user rule exists, and
            // the header gets it as its eighth argument. The default cards below still depend on
            // the expanded state alone.
            boolean booleanValue = (Boolean) mutableState2.getValue() || !rules.isEmpty();
            composer.startReplaceGroup(-237910768);
            Object O2 = composer.rememberedValue();
            // This lambda has no keys and is built only once, because it closes over nothing but
            // the expanded state object, which comes from a final field of this instance.
            if (O2 == empty) {
                O2 = new StateSetterLambda(mutableState2, 23);
                composer.updateRememberedValue(O2);
            }
            Thunk thunk5 = (Thunk) O2;
            composer.endReplaceGroup();
            SettingsWidgets.SettingsItem(formattedString, null, null, defaultIcon, j, thunk5, false, booleanValue, 0L, ActionParser.rememberComposableLambda(-583283124, new ScreenContentLambda6(mutableState2, 2), composer), null, 0.0f, composer, 807075840, 0, 3334);
            composer.startReplaceGroup(-237894881);
            // Default rules are drawn only while the expanded state is true. They sit in their own
            // group, so the number of their cards does not shift the slots of the add-rule item.
            if ((Boolean) mutableState2.getValue()) {
                Iterator it2 = defaultRules.iterator();
                int i3 = 0;
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    int i4 = i3 + 1;
                    if (i3 < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    ThinkingRule rule2 = (ThinkingRule) next2;
                    String str4 = rule2.label;
                    String str5 = AppUtils2.modelScopeLabel(rule2) + " · " + AppUtils2.describeReasoningPolicy(rule2.wireFormat);
                    composer.startReplaceGroup(-809760349);
                    boolean changedRule = composer.changedInstance(rule2);
                    Object O3 = composer.rememberedValue();
                    if (changedRule || O3 == empty) {
                        // A default rule's only action is keyed on the rule instance alone. It
                        // receives the same edit state that the user rule actions receive.
                        O3 = new RuleRemoveLambda(rule2, 3, editState);
                        composer.updateRememberedValue(O3);
                    }
                    Thunk thunk6 = (Thunk) O3;
                    composer.endReplaceGroup();
                    // Default cards pass true as their third argument and have no move or menu
                    // actions. Their eighth argument tells whether another default rule follows.
                    AppUtils3.thinkingRuleCard(str4, str5, true, thunk6, null, null, null, i3 < ListFactory.lastIndex(defaultRules), composer, 384, 112);
                    i3 = i4;
                }
            }
            composer.endReplaceGroup();
            // The add-rule item uses the primary color. Its click lambda is remembered once over
            // the edit state, the same state passed to the card actions above.
            String stringRes = AppUiHelpers.getStringRes(R.string.thinking_rules_add_rule, composer);
            ImageVector addIcon = AppUtilsKt2.getAddIcon();
            long j2 = ColorRoles.primary((ColorScheme) composer.consume(ColorLocal.colorScheme));
            composer.startReplaceGroup(-237858214);
            Object O4 = composer.rememberedValue();
            if (O4 == empty) {
                O4 = new StateSetterLambda(editState, 24);
                composer.updateRememberedValue(O4);
            }
            Thunk thunk7 = (Thunk) O4;
            composer.endReplaceGroup();
            SettingsWidgets.SettingsItem(stringRes, null, null, addIcon, j2, thunk7, false, false, 0L, null, null, 0.0f, composer, 12779520, 0, 3910);
        }
        return Unit.INSTANCE;
    }

    /**
     * Copies every field into a local once, then dispatches on variant. Each branch casts obj,
     * obj2 and obj3 to its own receiver, composer and changed flags, so calling a branch with a
     * different receiver type fails with a ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MutableState primary = this.primaryState;
        Modifier.Companion emptyModifier = Modifier.Companion;
        ConstantValue empty = ThemeDefaults2.empty;
        Unit unit = Unit.INSTANCE;
        Object extraState = this.extraState;
        Object service = this.service;
        Object handler = this.handler;
        Object source = this.source;
        Object extra = this.extra;
        Object subject = this.subject;
        Object owner = this.owner;
        // As their first argument, variants 1 to 4 and 7 expect a ColumnScope, variants 5 and 6
        // expect PaddingValues, and the default branch expects an AnimatedVisibilityScope.
        switch (this.variant) {
            case 1: {
                ColumnScope SettingsScaffold = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterIsNotNull(SettingsScaffold, "$this$SettingsScaffold");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Variant 1: a full-width dropdown, padded 16 by 12, drives the page state
                    // held in primaryState, and the page value then picks the card below.
                    Dropdown.show(UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16, 12), 0.0f, ActionParser.rememberComposableLambda(-2066482169, new ComposeContentLambda6(primary, 5), composer2), composer2, 390);
                    // Page 0 shows the input card with two text fields; any other value shows the
                    // text card.
                    if (((Number) primary.getValue()).intValue() == 0) {
                        composer2.startReplaceGroup(-1296341476);
                        MutableState mutableState28 = this.secondaryState;
                        String str4 = (String) mutableState28.getValue();
                        composer2.startReplaceGroup(1066566398);
                        // The setters for the two text states are remembered once with no keys,
                        // because each closes over a state object from a final field.
                        Object O5 = composer2.rememberedValue();
                        if (O5 == empty) {
                            O5 = new StateSetterAction(mutableState28, 18);
                            composer2.updateRememberedValue(O5);
                        }
                        UnaryFunction unaryFunction = (UnaryFunction) O5;
                        composer2.endReplaceGroup();
                        MutableState mutableState29 = (MutableState) extraState;
                        String str5 = (String) mutableState29.getValue();
                        composer2.startReplaceGroup(1066569659);
                        Object O6 = composer2.rememberedValue();
                        if (O6 == empty) {
                            O6 = new StateSetterAction(mutableState29, 19);
                            composer2.updateRememberedValue(O6);
                        }
                        UnaryFunction unaryFunction2 = (UnaryFunction) O6;
                        composer2.endReplaceGroup();
                        Thunk onBack = (Thunk) handler;
                        UnaryFunction onResult = (UnaryFunction) service;
                        ActionParser.inputCard((BackupViewModel) owner, onBack, onResult, str4, unaryFunction, str5, unaryFunction2, composer2, 1597440);
                        composer2.endReplaceGroup();
                    } else {
                        // The text card reads and updates the text state held in source; its
                        // submit and action callbacks come from subject and extra.
                        composer2.startReplaceGroup(-1296018797);
                        MutableState textState = (MutableState) source;
                        String str6 = (String) textState.getValue();
                        composer2.startReplaceGroup(1066578239);
                        Object O7 = composer2.rememberedValue();
                        if (O7 == empty) {
                            O7 = new StateSetterAction(textState, 20);
                            composer2.updateRememberedValue(O7);
                        }
                        UnaryFunction unaryFunction3 = (UnaryFunction) O7;
                        composer2.endReplaceGroup();
                        UnaryFunction onSubmit = (UnaryFunction) subject;
                        Thunk onAction = (Thunk) extra;
                        ActionParser.textCard((BackupViewModel) owner, onSubmit, onAction, str6, unaryFunction3, composer2, 24576);
                        composer2.endReplaceGroup();
                    }
                }
                return unit;
            }
            // Variant 2 emits a column node inline, padded 14 with items spaced 8 apart, holding
            // the test button and the latest test result.
            case 2: {
                ColumnScope SettingsSection2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterIsNotNull(SettingsSection2, "$this$SettingsSection");
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier n = UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 14);
                    MeasureResult column = LayoutFactory.rememberColumnMeasurePolicy(AlignmentValues.vertical(8), LayoutTokens.contentAlignment, composer3, 6);
                    int hashCode2 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap l2 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialize2 = ComposeUtils.rememberModifierScoped(composer3, n);
                    Function0 nodeCreator2 = ComposeNodeSetters.nodeCreator;
                    composer3.startReusableNode();
                    // A new node is created only on first composition, while inserting; on later
                    // passes the existing node is reused. The setters below then update its
                    // measure policy, composition locals and modifier.
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeCreator2);
                    } else {
                        composer3.useNode();
                    }
                    Updater.set(composer3, ComposeNodeSetters.measureBlocksSetter, column);
                    Updater.set(composer3, ComposeNodeSetters.densitySetter, l2);
                    Function2 nodeSetter5 = ComposeNodeSetters.updateNodeSetter;
                    // The composite key hash is recorded only when the node is new or the stored
                    // hash differs from the current one.
                    if (composer3.getInserting() || !AppUtilsKt2.objectsEqual(composer3.rememberedValue(), hashCode2)) {
                        CompositionHelpers.recordGroup(hashCode2, composer3, hashCode2, nodeSetter5);
                    }
                    Updater.set(composer3, ComposeNodeSetters.modifierSetter, materialize2);
                    MutableState testingState = (MutableState) source;
                    // The button call's third argument is true only while the testing state is
                    // false.
                    boolean z2 = !(Boolean) testingState.getValue();
                    Modifier e = SizeKt.fillMaxWidth(emptyModifier, 1.0f);
                    CornerSizes g = CornerRadii.uniform(16);
                    composer3.startReplaceGroup(-1855727969);
                    CoroutineScope scope = (CoroutineScope) handler;
                    boolean h1 = composer3.changedInstance(scope);
                    ConnectorServices services = (ConnectorServices) service;
                    boolean z1 = h1 | composer3.h(services);
                    ConnectorEntity connector = (ConnectorEntity) subject;
                    boolean z3 = z1 | composer3.changed(connector);
                    MutableState firstState = this.primaryState;
                    boolean z4 = z3 | composer3.changed(firstState);
                    MutableState secondState = this.secondaryState;
                    boolean z5 = z4 | composer3.changed(secondState);
                    MutableState thirdState = (MutableState) extraState;
                    boolean z6 = z5 | composer3.changed(thirdState);
                    Thunk onChanged = (Thunk) extra;
                    boolean h = z6 | composer3.changed(onChanged);
                    Object O8 = composer3.rememberedValue();
                    MutableState resultState = (MutableState) owner;
                    // The test action is rebuilt when any of these changes: the scope, the
                    // services, the connector, any of the three field states or the change
                    // callback. It also captures the testing and result states.
                    if (h || O8 == empty) {
                        O8 = new SettingsComposableLambda3(services, scope, onChanged, testingState, resultState, firstState, secondState, thirdState, connector);
                        composer3.updateRememberedValue(O8);
                    }
                    Thunk onTest = (Thunk) O8;
                    composer3.endReplaceGroup();
                    ComposeUtils.showOptionsMenu(onTest, e, z2, g, null, null, null, null, null, ActionParser.rememberComposableLambda(406190463, new ComposeContentLambda6(testingState, 11), composer3), composer3, 805306416, 496);
                    TestResult result = (TestResult) resultState.getValue();
                    StepError error = result instanceof StepError ? (StepError) result : null;
                    // A step error whose admission code is DEVICE_TOKEN_EXPIRED hides the message.
                    // Any other non-null result, success or error, is shown, and a null result
                    // shows nothing.
                    boolean tokenExpired = (error != null ? error.admission : null) == ConnectorErrorCode.DEVICE_TOKEN_EXPIRED;
                    composer3.startReplaceGroup(-1855677025);
                    if (!tokenExpired) {
                        TestResult current = (TestResult) resultState.getValue();
                        if (current != null) {
                            ConnectorUi.TestResultMessage(current, composer3, 0);
                        }
                    }
                    composer3.endReplaceGroup();
                    composer3.endNode();
                }
                return unit;
            }
            // Variant 3: a tab row switches the access mode through a lambda keyed on the access
            // mode state. The current mode's ordinal then chooses the tools list (0) or the grant
            // list (1).
            case 3: {
                ColumnScope SettingsSection3 = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterIsNotNull(SettingsSection3, "$this$SettingsSection");
                if ((intValue4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(753343808);
                    boolean f3 = composer4.changed(primary);
                    Object O9 = composer4.rememberedValue();
                    if (f3 || O9 == empty) {
                        O9 = new RemoveCategoryLambda(primary, 19);
                        composer4.updateRememberedValue(O9);
                    }
                    UnaryFunction unaryFunction4 = (UnaryFunction) O9;
                    composer4.endReplaceGroup();
                    AccessMode accessMode = (AccessMode) source;
                    ConnectorUi.GrantTabRow(accessMode, unaryFunction4, composer4, 0);
                    int ordinal2 = accessMode.ordinal();
                    // Any ordinal other than 0 or 1 throws here, so a new AccessMode constant
                    // needs its own branch in this code.
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            throw CompositionHelpers.illegalStateError(753346224, composer4, false);
                        }
                        composer4.startReplaceGroup(1879501586);
                        List grants = (List) owner;
                        Iterator it2 = grants.iterator();
                        int i3 = 0;
                        while (it2.hasNext()) {
                            Object next3 = it2.next();
                            int i4 = i3 + 1;
                            if (i3 < 0) {
                                ListFactory.throwIndexOverflow();
                                throw null;
                            }
                            ConnectorGrant grant = (ConnectorGrant) next3;
                            // This is true for every grant except the last; the row receives it as
                            // its second argument.
                            boolean z5 = i3 < ListFactory.lastIndex(grants);
                            composer4.startReplaceGroup(-1855603260);
                            CoroutineScope scope = (CoroutineScope) handler;
                            boolean h1 = composer4.changedInstance(scope);
                            ConnectorServices services = (ConnectorServices) service;
                            boolean z1 = h1 | composer4.h(services);
                            ConnectorEntity connector = (ConnectorEntity) subject;
                            boolean z2 = z1 | composer4.changed(connector);
                            MutableState busyState = (MutableState) extraState;
                            boolean z3 = z2 | composer4.changed(busyState);
                            Thunk onChanged = (Thunk) extra;
                            // The grant is one of the keys, so each row's toggle is rebuilt when
                            // its own grant changes, as well as when the shared inputs change.
                            boolean h2 = z3 | composer4.changed(onChanged) | composer4.changed(grant);
                            Object O10 = composer4.rememberedValue();
                            if (h2 || O10 == empty) {
                                O10 = new MultiActionLambda(scope, grant, services, connector, onChanged, busyState);
                                composer4.updateRememberedValue(O10);
                            }
                            UnaryFunction onToggle = (UnaryFunction) O10;
                            composer4.endReplaceGroup();
                            ConnectorUi.BotGrantRow(grant, z5, onToggle, composer4, 0);
                            i3 = i4;
                        }
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(753347692);
                        State toolsState = this.secondaryState;
                        // With no tools, a single caption-styled line in the onSurfaceVariant
                        // color, padded 14, takes the place of the list.
                        if (((List) toolsState.getValue()).isEmpty()) {
                            composer4.startReplaceGroup(1878956513);
                            String stringRes2 = AppUiHelpers.getStringRes(R.string.connectors_tools_empty, composer4);
                            TextStyle captionStyle = ((Typography) composer4.consume(LocalColorScheme.typography)).captionStyle;
                            long j3 = ColorRoles.onSurfaceVariant((ColorScheme) composer4.consume(ColorLocal.colorScheme));
                            com.priviren.app.compose.UiText.Text(stringRes2, UiCalls.padding(emptyModifier, 14), j3, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer4, 48, 0, 65528);
                            composer4.endReplaceGroup();
                        } else {
                            composer4.startReplaceGroup(1879271597);
                            // Each tool row is told whether another tool follows; lastIndex reads
                            // the tools state again for every row.
                            Iterator it3 = ((List) toolsState.getValue()).iterator();
                            int i5 = 0;
                            while (it3.hasNext()) {
                                Object next4 = it3.next();
                                int i6 = i5 + 1;
                                if (i5 < 0) {
                                    ListFactory.throwIndexOverflow();
                                    throw null;
                                }
                                ConnectorUi.ToolRow((ConnectorToolDefinition) next4, i5 < ListFactory.lastIndex((List) toolsState.getValue()), composer4, 0);
                                i5 = i6;
                            }
                            composer4.endReplaceGroup();
                        }
                        composer4.endReplaceGroup();
                    }
                }
                return unit;
            }
            // Variant 4: a dropdown padded 16 by 8 sets the page string. The page "config-audit"
            // shows a full-size view, and any other page shows the logs section.
            case 4: {
                ColumnScope SettingsScaffold2 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterIsNotNull(SettingsScaffold2, "$this$SettingsScaffold");
                if ((intValue5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Dropdown.show(UiCalls.padding(SizeKt.fillMaxWidth(emptyModifier, 1.0f), 16, 8), 0.0f, ActionParser.rememberComposableLambda(-1830189534, new ComposeContentLambda6(primary, 20), composer5), composer5, 390);
                    if (AppUtilsKt2.objectsEqual((String) primary.getValue(), "config-audit")) {
                        composer5.startReplaceGroup(1858718236);
                        CoroutineLauncher.showMessage(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), composer5, 6);
                        composer5.endReplaceGroup();
                    } else {
                        composer5.startReplaceGroup(1858867470);
                        // The logs section gets the size as a long and the flag and exporting
                        // states as booleans. They are read during composition, so a change to any
                        // of them recomposes this branch.
                        long longValue = ((Number) this.secondaryState.getValue()).longValue();
                        boolean booleanValue3 = (Boolean) ((MutableState) extraState).getValue();
                        MutableState exportingState = (MutableState) source;
                        boolean booleanValue4 = (Boolean) exportingState.getValue();
                        composer5.startReplaceGroup(1445450136);
                        Context context = (Context) subject;
                        boolean h3 = composer5.changedInstance(context);
                        Object O11 = composer5.rememberedValue();
                        if (h3 || O11 == empty) {
                            O11 = new ContextLambda(context, exportingState, 2);
                            composer5.updateRememberedValue(O11);
                        }
                        UnaryFunction unaryFunction5 = (UnaryFunction) O11;
                        // The reset action over the log state has no keys and is built only once.
                        // Its slot is read through GroupHelpers.restartGroup under its own group
                        // key.
                        Object O12 = GroupHelpers.restartGroup(1445456262, composer5, false);
                        if (O12 == empty) {
                            MutableState logState = (MutableState) owner;
                            O12 = new StateResetLambda(logState, 1);
                            composer5.updateRememberedValue(O12);
                        }
                        Thunk thunk9 = (Thunk) O12;
                        composer5.endReplaceGroup();
                        SnapshotStateList changeList = (SnapshotStateList) handler;
                        SnapshotStateList changeList2 = (SnapshotStateList) service;
                        AppUtils4.LogsSection((Context) subject, changeList, changeList2, longValue, booleanValue3, booleanValue4, unaryFunction5, (UnaryFunction) extra, thunk9, composer5, 100663728);
                        composer5.endReplaceGroup();
                    }
                }
                return unit;
            }
            // Variant 5 applies the scaffold padding over a full-size modifier with the scheme's
            // background color and the default shape. A lazy column then draws the items using the
            // stored list state.
            case 5: {
                PaddingValues padding2 = (PaddingValues) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterIsNotNull(padding2, "padding");
                // If the caller left the padding bits empty, they are set to 4 when the composer
                // reports the padding changed and to 2 otherwise. Example: flags 16 with unchanged
                // padding give 18, which masked with 19 stays 18, so the body may be skipped;
                // flags 17 give 19, and the body runs.
                if ((((intValue6 & 6) == 0 ? intValue6 | (composer6.changed(padding2) ? 4 : 2) : intValue6) & 19) == 18 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    Modifier m = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding2);
                    float defaultPadding = SpacingTokens.defaultPadding;
                    Modifier b2 = UiCalls.background(m, ColorRoles.background((ColorScheme) composer6.consume(ColorLocal.colorScheme)), ActionParser.defaultShape);
                    composer6.startReplaceGroup(1416710709);
                    // The content lambda is rebuilt when any of these changes: the items, the item
                    // builder, the item callback, the first state, the store or either action.
                    boolean z = composer6.changedInstance((List) source) | composer6.changed((LazyItems) owner) | composer6.changed((UnaryFunction) handler);
                    MutableState firstState = this.primaryState;
                    boolean z1 = z | composer6.changed(firstState);
                    SettingsStore store = (SettingsStore) service;
                    boolean f5 = z1 | composer6.changedInstance(store) | composer6.changed((Thunk) subject) | composer6.changed((Thunk) extra);
                    Object O13 = composer6.rememberedValue();
                    if (f5 || O13 == empty) {
                        Thunk secondaryAction = (Thunk) extra;
                        UnaryFunction onItem = (UnaryFunction) handler;
                        List items = (List) source;
                        LazyItems lazyItems = (LazyItems) owner;
                        Thunk action = (Thunk) subject;
                        MutableState secondState = this.secondaryState;
                        O13 = new SettingsComposableLambda6(items, store, lazyItems, action, secondaryAction, onItem, secondState, firstState);
                        composer6.updateRememberedValue(O13);
                    }
                    UnaryFunction content = (UnaryFunction) O13;
                    composer6.endReplaceGroup();
                    ListWidgets.lazyColumn(b2, (LazyListState) extraState, null, false, null, null, null, false, null, content, composer6, 0, 508);
                }
                return unit;
            }
            // Variant 6: a box node fills the padded area and holds a surface at the default
            // elevation. The surface's content lambda receives every team task input.
            case 6: {
                PaddingValues padding3 = (PaddingValues) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterIsNotNull(padding3, "padding");
                if ((((intValue7 & 6) == 0 ? intValue7 | (composer7.changed(padding3) ? 4 : 2) : intValue7) & 19) == 18 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    Modifier m2 = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding3);
                    // The box measure policy uses the shared box alignment and does not pass
                    // minimum constraints on to its children. The node is then created or reused
                    // in the same way as in variant 2.
                    MeasurePolicy rememberBoxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(LayoutTokens.boxAlignment, false);
                    int hashCode3 = Long.hashCode(composer7.getCompositeKeyHashCode());
                    CompositionLocalMap l3 = composer7.getCurrentCompositionLocalMap();
                    Modifier materialize3 = ComposeUtils.rememberModifierScoped(composer7, m2);
                    Function0 nodeCreator3 = ComposeNodeSetters.nodeCreator;
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(nodeCreator3);
                    } else {
                        composer7.useNode();
                    }
                    Updater.set(composer7, ComposeNodeSetters.measureBlocksSetter, rememberBoxMeasurePolicy);
                    Updater.set(composer7, ComposeNodeSetters.densitySetter, l3);
                    Function2 nodeSetter6 = ComposeNodeSetters.updateNodeSetter;
                    if (composer7.getInserting() || !AppUtilsKt2.objectsEqual(composer7.rememberedValue(), hashCode3)) {
                        CompositionHelpers.recordGroup(hashCode3, composer7, hashCode3, nodeSetter6);
                    }
                    Updater.set(composer7, ComposeNodeSetters.modifierSetter, materialize3);
                    float elevation = Dimensions.defaultElevation;
                    String teamId = (String) extra;
                    MutableState firstState = this.primaryState;
                    ChiefTaskHandler taskHandler = (ChiefTaskHandler) service;
                    Map tasks = (Map) source;
                    MutableState secondState = this.secondaryState;
                    MutableState thirdState = (MutableState) extraState;
                    UnaryFunction showResult = (UnaryFunction) owner;
                    UnaryFunction loadAndApply = (UnaryFunction) handler;
                    CoroutineScope scope = (CoroutineScope) subject;
                    ColorConverter2.surface(null, elevation, ActionParser.rememberComposableLambda(-788130268, new TeamTaskLambda(scope, showResult, loadAndApply, firstState, secondState, thirdState, taskHandler, teamId, tasks), composer7), composer7, 432);
                    composer7.endNode();
                }
                return unit;
            }
            case 7:
                return renderRules(obj, obj2, obj3);
            // The default branch draws the action bar inside an animated visibility. Unlike the
            // other branches it has no skip test, so its body runs every time it is invoked.
            default: {
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) obj;
                Composer composer8 = (Composer) obj2;
                ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterIsNotNull(AnimatedVisibility, "$this$AnimatedVisibility");
                int screenId = WebAppActivity.SCREEN_ID;
                boolean booleanValue5 = (Boolean) primary.getValue();
                composer8.startReplaceGroup(-1138816040);
                UnaryFunction unaryFunction6 = (UnaryFunction) service;
                boolean f6 = composer8.changed(unaryFunction6);
                Object O14 = composer8.rememberedValue();
                MutableState thirdState = (MutableState) extraState;
                MutableState secondState = this.secondaryState;
                // The first action is keyed only on the callback held in service, because the
                // three states it captures come from final fields.
                if (f6 || O14 == empty) {
                    O14 = new ActionLambda8(unaryFunction6, primary, secondState, thirdState);
                    composer8.updateRememberedValue(O14);
                }
                Thunk thunk10 = (Thunk) O14;
                composer8.endReplaceGroup();
                composer8.startReplaceGroup(-1138807827);
                WebAppActivity activity = (WebAppActivity) owner;
                boolean h1 = composer8.changedInstance(activity);
                Context context = (Context) subject;
                boolean z = h1 | composer8.changedInstance(context);
                File file = (File) extra;
                boolean h4 = z | composer8.changedInstance(file);
                Object O15 = composer8.rememberedValue();
                // The two WebAppLambda actions share the keys activity, context and file, and
                // differ only in their last argument, 0 or 1.
                if (h4 || O15 == empty) {
                    O15 = new WebAppLambda(activity, context, file, secondState, thirdState, 0);
                    composer8.updateRememberedValue(O15);
                }
                Thunk thunk11 = (Thunk) O15;
                composer8.endReplaceGroup();
                composer8.startReplaceGroup(-1138801209);
                boolean h5 = composer8.changedInstance(activity) | composer8.changedInstance(context) | composer8.changedInstance(file);
                Object O16 = composer8.rememberedValue();
                if (h5 || O16 == empty) {
                    O16 = new WebAppLambda(activity, context, file, secondState, thirdState, 1);
                    composer8.updateRememberedValue(O16);
                }
                Thunk thunk12 = (Thunk) O16;
                // The fourth action has no keys and is built only once, over the second, third and
                // source states.
                Object O17 = GroupHelpers.restartGroup(-1138794753, composer8, false);
                if (O17 == empty) {
                    MutableState sourceState = (MutableState) source;
                    O17 = new ActionLambda4(secondState, thirdState, sourceState, 3);
                    composer8.updateRememberedValue(O17);
                }
                Thunk thunk13 = (Thunk) O17;
                composer8.endReplaceGroup();
                // The action bar receives the flag from the primary state, the handler Thunk and
                // the four remembered actions.
                activity.ActionBar(booleanValue5, (Thunk) handler, thunk10, thunk11, thunk12, thunk13, composer8, 196608);
                return unit;
            }
        }
    }
}
