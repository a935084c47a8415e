/*
 * Renders one of two settings screens as the body of a SettingsScaffold column, picked by
 * caseIndex, which each of the two constructors fixes. With caseIndex 0 it shows either a detail
 * screen for one connector or, when that connector is null, the built-in catalog connectors
 * grouped by GatewayGroup. Every other caseIndex draws the providers page: a summary, one item per
 * card, a voice-service section when any group qualifies, and a footer. The constructors put state
 * holders into shared fields whose meaning depends on the case, and invoke() casts them back.
 * Handlers are kept in the composer's remembered slots and are rebuilt when the inputs they
 * capture report a change or when the slot still holds MM.a.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import android.content.Context;

import androidx.compose.material3.Typography;
import app.core.MaterialTypographyLocal;
import app.core.MM;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import com.priviren.app.compose.ColorRoles;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.core.ComposerAndNavCalls;

import com.priviren.app.R;
import com.priviren.app.data.db.ConnectorEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.ColorScheme;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Every field is final and is set once by one of the two constructors. A field's type depends on
 * caseIndex, so invoke() must cast it the way the matching constructor stored it; a mismatch
 * surfaces as a ClassCastException during composition.
 */
public final class ConnectorsScreenLambda implements TripleFunction {
    // Selects which composable body invoke() runs; set by the constructor used.
    public final int caseIndex;
    /**
     * Case 0: the ConnectorEntity to show in detail, or null to show the built-in catalog. Case 2:
     * the Summary passed to providerSummary.
     */
    public final Object primary;
    /**
     * Case 0: the ConnectorRepository used by the detail screen and by the per-category
     * AuthStateCollector. Case 2: the List captured by every ActionRunner4 and ProviderActionTask.
     */
    public final Object secondary;
    /**
     * Case 0: the ConnectorCatalog whose built-in entries are listed. Case 2: the SettingsStore
     * read for the voice-service section and captured by several callbacks.
     */
    public final Object catalog;
    /**
     * Case 0: holds a RegistrationFailure or null, and a non-null value adds an error line. Case
     * 2: holds the Pair given to providerSummary and to the summary's ActionRunner4.
     */
    public final MutableState selectedConnector;
    /**
     * Case 0: holds the Boolean passed to providerGroup. Case 2: holds the Set of card ids whose
     * second providerItem flag is true.
     */
    public final MutableState expandedSet;
    /**
     * Captured by the remembered handlers in both cases; a new instance makes them rebuild.
     */
    public final CoroutineScope viewModel;
    /**
     * Case 0: holds the String passed to providerGroup. In both cases it is also handed to the
     * remembered runners.
     */
    public final MutableState query;
    /**
     * Case 0: holds the List passed to providerGroup. Case 2: captured only by the empty-list
     * hint's ToggleAction.
     */
    public final MutableState filterList;
    /**
     * Case 2: a Set of card ids, where a card whose id is present gets false as its first flag.
     * Case 0 hands it to AuthStateCollector and ConnectorHandler.
     */
    public final MutableState pendingSet;
    /**
     * Handed to AuthStateCollector in case 0 and to the second ProviderActionTask of each card in
     * case 2.
     */
    public final MutableState searchText;
    /**
     * Case 2: holds the String id compared with each card's id to set its selected flag. Case 0
     * passes it to AuthStateCollector.
     */
    public final MutableState activeFilter;
    /**
     * Case 2: holds a ProviderConfig, and a change in it is what triggers recomputing the
     * voice-service groups. Case 0 passes it to AuthStateCollector.
     */
    public final MutableState verifiedState;
    /**
     * Holds a MutableState<Any?> in cases 0 and 1 and a ProviderRegistry in case 2.
     */
    public final Object onSelect;
    /**
     * Holds a MutableState<Any?> in case 0, a SettingsStore in case 1 and the ArrayList of cards in
     * case 2.
     */
    public final Object sheetState;
    /**
     * Holds a MutableState<Any?> whose value is a List in case 0, a SectionState in case 1 and the
     * per-card UnaryFunction in case 2.
     */
    public final Object selectedIds;
    /**
     * Case 0: a Thunk given to the detail screen, providerGroup and AuthStateCollector. Case 2:
     * the Android Context captured by the ActionRunner4 instances.
     */
    public final Object onAction;
    /**
     * Case 0: a MutableIntState given to the remembered IntStateSetter and to AuthStateCollector.
     * Case 2: the UnaryFunction handed to the voice-service list content.
     */
    public final Object navigator;


    /**
     * The three arguments are the ColumnScope receiver, the Composer and the changed-flags Int.
     * The receiver is checked non-null before anything is emitted, and both branches return
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unitINSTANCE = Unit.INSTANCE;
        // Case 0 is the developer page's body (DeveloperScreen); case 1, built by no file, is in
        // ConnectorsScreenLambdaOther.java; case 2 is the providers list of Usage kind 3.
        switch (this.caseIndex) {
            // Developer page. A null primary lists the catalog and a non-null one opens that
            // connector's detail screen. Both paths end with a spacer of height 24.
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composerStartRestartGroup = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsScaffold");
                // When the masked flags equal 16 and the composer says it may skip, nothing is
                // re-emitted and the previous output stays. Any other flag pattern makes the body
                // run.
                if ((iIntValue & 17) == 16 && composerStartRestartGroup.getSkipping()) {
                    composerStartRestartGroup.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    ConnectorEntity connectorEntity = (ConnectorEntity) this.primary;
                    // Each branch opens a replace group with its own key, so switching between
                    // catalog and detail replaces the emitted content instead of reusing the other
                    // branch's slots.
                    if (connectorEntity == null) {
                        composerStartRestartGroup.startReplaceGroup(1814535063);
                        // Emits a full-width, top-arranged column node by hand. The node is
                        // created when the composer is inserting and reused otherwise. Its measure
                        // policy, locals, key hash and modifier are then set, and endNode closes
                        // it before the outer group ends.
                        androidx.compose.ui.Modifier modifier12E = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy measurePolicy = LayoutFactory.columnPolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), LayoutTokens.columnAlignment, composerStartRestartGroup, 0);
                        int i2 = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
                        androidx.compose.runtime.CompositionLocalMap persistentCompositionLocal9CurrentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier modifier12RememberModifierScoped = ComposeUtils.rememberModifierScoped(composerStartRestartGroup, modifier12E);
                        UiNodeHolder.companion.getClass();
                        Function0 compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
                        composerStartRestartGroup.startReusableNode();
                        if (composerStartRestartGroup.getInserting()) {
                            composerStartRestartGroup.createNode(compositionLocalDefaults);
                        } else {
                            composerStartRestartGroup.useNode();
                        }
                        ComposerAndNavCalls.O(composerStartRestartGroup, ComposeNodeSetters.measurePolicySetter, measurePolicy);
                        ComposerAndNavCalls.O(composerStartRestartGroup, ComposeNodeSetters.localMapSetter, persistentCompositionLocal9CurrentCompositionLocalMap);
                        Function2 nodeSetter = ComposeNodeSetters.keyHashSetter;
                        // The key hash is written on first insertion or when the remembered value
                        // differs from the current hash, so an unchanged hash costs nothing.
                        if (composerStartRestartGroup.getInserting() || !AppUtilsKt2.objectsEqual(composerStartRestartGroup.rememberedValue(), i2)) {
                            KeyHashUpdater.update(i2, composerStartRestartGroup, i2, nodeSetter);
                        }
                        ComposerAndNavCalls.O(composerStartRestartGroup, ComposeNodeSetters.modifierSetter, modifier12RememberModifierScoped);
                        // A note line in bodySmall and the muted onSurfaceVariant color, padded 18
                        // horizontally and 6 vertically. The headings and the error line reuse the
                        // same padding.
                        String noteText = AppUiHelpers.getStringRes(R.string.developer_builtin_note, composerStartRestartGroup);
                        ProvidableCompositionLocal typographyLocal = MaterialTypographyLocal.a_4;
                        TextStyle bodyStyle = ((Typography) composerStartRestartGroup.consume(typographyLocal)).getBodySmall();
                        ProvidableCompositionLocal colorLocal = ColorLocal.LOCAL;
                        long mutedColor = ColorRoles.onSurfaceVariant((ColorScheme) composerStartRestartGroup.consume(colorLocal));
                        float horizontal = 18;
                        float vertical = 6;
                        com.priviren.app.compose.UiText.Text(noteText, UiCalls.padding(modifier, horizontal, vertical), mutedColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerStartRestartGroup, 48, 0, 65528);
                        MutableState selectedConnector = this.selectedConnector;
                        RegistrationFailure status = (RegistrationFailure) selectedConnector.getValue();
                        // The error line sits in its own group, so whether it is present does not
                        // shift the slots of what follows.
                        composerStartRestartGroup.startReplaceGroup(-972130469);
                        // Only a non-null failure produces the line. Its text comes from
                        // ListFactory2.describe and it uses the scheme's error color.
                        if (status != null) {
                            String statusText = ListFactory2.describe(status, composerStartRestartGroup);
                            TextStyle statusStyle = ((Typography) composerStartRestartGroup.consume(typographyLocal)).getBodySmall();
                            long statusColor = ColorRoles.error((ColorScheme) composerStartRestartGroup.consume(colorLocal));
                            com.priviren.app.compose.UiText.Text(statusText, UiCalls.padding(modifier, horizontal, vertical), statusColor, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composerStartRestartGroup, 48, 0, 65528);
                        }
                        composerStartRestartGroup.endReplaceGroup();
                        ConnectorCatalog connectorCatalog = (ConnectorCatalog) this.catalog;
                        // Builds (category, connectors) pairs in GatewayGroup.entries order,
                        // keeping only BUILTIN-origin entries whose purpose equals the category.
                        // For example, built-ins in categories A, A and C give [(A, 2 entries),
                        // (C, 1 entry)], and B gets no pair.
                        List readOnlyList = GatewayGroup.entries;
                        ArrayList arrayList = new ArrayList<>();
                        for (GatewayGroup connectorCategory : (Iterable<GatewayGroup>) readOnlyList) {
                            ArrayList arrayList2 = new ArrayList<>();
                            for (Object obj4 : connectorCatalog.connectors) {
                                ConnectorCatalogEntry connectorCatalogEntry = (ConnectorCatalogEntry) obj4;
                                if (connectorCatalogEntry.origin == ConnectorOrigin.BUILTIN && connectorCatalogEntry.purpose == connectorCategory) {
                                    arrayList2.add(obj4);
                                }
                            }
                            // Turning an empty list into null makes the next check drop that
                            // category.
                            if (arrayList2.isEmpty()) {
                                arrayList2 = null;
                            }
                            if (arrayList2 != null) {
                                arrayList.add(new Pair(connectorCategory, arrayList2));
                            }
                        }
                        // When no category has a match, a single empty-catalog message with
                        // vertical padding 16 is shown instead of any heading.
                        if (arrayList.isEmpty()) {
                            composerStartRestartGroup.startReplaceGroup(-70804032);
                            String emptyText = AppUiHelpers.getStringRes(R.string.connectors_catalog_empty, composerStartRestartGroup);
                            TextStyle emptyStyle = ((Typography) composerStartRestartGroup.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                            long emptyColor = ColorRoles.onSurfaceVariant((ColorScheme) composerStartRestartGroup.consume(ColorLocal.LOCAL));
                            com.priviren.app.compose.UiText.Text(emptyText, UiCalls.padding(modifier, horizontal, 16), emptyColor, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composerStartRestartGroup, 48, 0, 65528);
                            composerStartRestartGroup.endReplaceGroup();
                        } else {
                            composerStartRestartGroup.startReplaceGroup(-70297337);
                            // Each category gets a titleSmall heading in the primary color,
                            // followed by its providerGroup. The same group keys repeat on every
                            // iteration of this loop.
                            for (Pair authCallbackResult : (ArrayList<Pair>) arrayList) {
                                GatewayGroup connectorCategory2 = (GatewayGroup) authCallbackResult.getFirst();
                                List list2 = (List) authCallbackResult.getSecond();
                                String categoryLabel = AppUiHelpers.getStringRes(connectorCategory2.labelRes, composerStartRestartGroup);
                                TextStyle headingStyle = ((Typography) composerStartRestartGroup.consume(MaterialTypographyLocal.a_4)).getTitleSmall();
                                long headingColor = ColorRoles.primary((ColorScheme) composerStartRestartGroup.consume(ColorLocal.LOCAL));
                                com.priviren.app.compose.UiText.Text(categoryLabel, UiCalls.padding(modifier, horizontal, vertical), headingColor, 0L, null, null,
                                        null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composerStartRestartGroup, 48, 0, 65528);
                                MutableState query = this.query;
                                String str = (String) query.getValue();
                                List list3 = (List) this.filterList.getValue();
                                ListEmptyKey emptyKey = ListEmptyKey.INSTANCE;
                                composerStartRestartGroup.startReplaceGroup(-1115028111);
                                MutableState expandedSet = this.expandedSet;
                                // AuthStateCollector is rebuilt when expandedSet or onAction
                                // report changed, or when the viewModel or repository instance
                                // differs. Otherwise the remembered one is reused along with the
                                // holders it captured.
                                boolean zChanged = composerStartRestartGroup.changed(expandedSet);
                                Thunk onAction = (Thunk) this.onAction;
                                boolean zChanged2 = zChanged | composerStartRestartGroup.changed(onAction);
                                CoroutineScope viewModel = this.viewModel;
                                boolean zChanged3 = zChanged2 | composerStartRestartGroup.changedInstance(viewModel);
                                ConnectorRepository connectorActions = (ConnectorRepository) this.secondary;
                                boolean zChanged4 = zChanged3 | composerStartRestartGroup.changedInstance(connectorActions);
                                Object rememberedValue = composerStartRestartGroup.rememberedValue();
                                MutableState pendingSet = this.pendingSet;
                                // A slot equal to MM.a has nothing stored yet, which also forces
                                // creation.
                                if (zChanged4 || rememberedValue == MM.a) {
                                    rememberedValue = new AuthStateCollector(onAction, viewModel, expandedSet, query, selectedConnector, connectorActions, (MutableIntState) this.navigator, pendingSet, this.searchText, this.activeFilter, this.verifiedState, (MutableState) this.onSelect, (MutableState) this.sheetState);
                                    composerStartRestartGroup.updateRememberedValue(rememberedValue);
                                }
                                UnaryFunction unaryFunction = (UnaryFunction) rememberedValue;
                                // ConnectorHandler and MultiLambda are not keyed on any input.
                                // They are built only when the slot read through
                                // BackupUtils.writeAndRead holds MM.a, and are reused afterwards.
                                Object objWriteAndRead = BackupUtils.writeAndRead(-1114926169, composerStartRestartGroup, false);
                                if (objWriteAndRead == MM.a) {
                                    objWriteAndRead = new ConnectorHandler(pendingSet, 21);
                                    composerStartRestartGroup.updateRememberedValue(objWriteAndRead);
                                }
                                UnaryFunction unaryFunction2 = (UnaryFunction) objWriteAndRead;
                                Object objWriteAndRead2 = BackupUtils.writeAndRead(-1114923798, composerStartRestartGroup, false);
                                if (objWriteAndRead2 == MM.a) {
                                    objWriteAndRead2 = new MultiLambda(12);
                                    composerStartRestartGroup.updateRememberedValue(objWriteAndRead2);
                                }
                                UnaryFunction unaryFunction3 = (UnaryFunction) objWriteAndRead2;
                                composerStartRestartGroup.endReplaceGroup();
                                // Receives this category's connectors, the query String, the
                                // filter List, the three callbacks and expandedSet's Boolean.
                                // Because those states are read here, changes to them recompose
                                // this body.
                                ListFactory2.providerGroup(list2, str, list3, emptyKey, unaryFunction, unaryFunction2, unaryFunction3, (Boolean) expandedSet.getValue(), onAction, composerStartRestartGroup, 1772544, 0);
                            }
                            composerStartRestartGroup.endReplaceGroup();
                        }
                        composerStartRestartGroup.endNode();
                        composerStartRestartGroup.endReplaceGroup();
                    } else {
                        // The detail view sits in a movable group keyed by the connector id, so
                        // anything remembered inside follows that id rather than its position.
                        composerStartRestartGroup.startReplaceGroup(1820153317);
                        composerStartRestartGroup.startMovableGroup(2136926641, connectorEntity.getId());
                        List list = (List) ((MutableState) this.selectedIds).getValue();
                        composerStartRestartGroup.startReplaceGroup(2136933309);
                        Object next = composerStartRestartGroup.rememberedValue();
                        // The IntStateSetter over navigator, with argument 1, is created on first
                        // composition and reused afterwards.
                        if (next == MM.a) {
                            next = new IntStateSetter((MutableIntState) this.navigator, 1);
                            composerStartRestartGroup.updateRememberedValue(next);
                        }
                        Thunk thunk = (Thunk) next;
                        composerStartRestartGroup.endReplaceGroup();
                        ConnectorUi.ConnectorDetailScreen((ConnectorRepository) this.secondary, connectorEntity, list, thunk, (Thunk) this.onAction, composerStartRestartGroup, 3072);
                        // These two end calls close the movable group and the outer replace group,
                        // in reverse order of opening.
                        composerStartRestartGroup.endReplaceGroup();
                        composerStartRestartGroup.endReplaceGroup();
                    }
                    // Trailing spacer of height 24, emitted after either branch.
                    SettingsWidgets.ColumnBox(composerStartRestartGroup, UiCalls.height(modifier, 24));
                }
                return unitINSTANCE;
            }
            // Runs for every caseIndex other than 0; the second constructor sets 2. It draws the
            // summary, the cards, the voice-service section when it is non-empty, and a footer.
            default: {
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composerStartRestartGroup3 = (Composer) obj2;
                int iIntValue3 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope2, "$this$SettingsScaffold");
                if ((iIntValue3 & 17) == 16 && composerStartRestartGroup3.getSkipping()) {
                    composerStartRestartGroup3.skipToGroupEnd();
                } else {
                    // Reading selectedConnector here recomposes the body whenever its Pair
                    // changes. The summary's ActionRunner4 is rebuilt when the list, viewModel,
                    // Context, SettingsStore or registry instance differs.
                    Pair summaryValue = (Pair) this.selectedConnector.getValue();
                    composerStartRestartGroup3.startReplaceGroup(1672201809);
                    List list4 = (List) this.secondary;
                    boolean zListChanged = composerStartRestartGroup3.changedInstance(list4);
                    boolean zChangedInstance3 = composerStartRestartGroup3.changedInstance(this.viewModel) | zListChanged | composerStartRestartGroup3.changedInstance((Context) this.onAction);
                    SettingsStore settingsStore2 = (SettingsStore) this.catalog;
                    boolean zChangedInstance4 = zChangedInstance3 | composerStartRestartGroup3.changedInstance(settingsStore2) | composerStartRestartGroup3.changedInstance((ProviderHealthKeys) this.onSelect);
                    Object rememberedValue3 = composerStartRestartGroup3.rememberedValue();
                    if (zChangedInstance4 || rememberedValue3 == MM.a) {
                        rememberedValue3 = new ActionRunner4(list4, this.viewModel, this.selectedConnector, (Context) this.onAction, settingsStore2, (ProviderHealthKeys) this.onSelect, this.expandedSet, this.query);
                        composerStartRestartGroup3.updateRememberedValue(rememberedValue3);
                    }
                    Thunk thunk2 = (Thunk) rememberedValue3;
                    composerStartRestartGroup3.endReplaceGroup();
                    AppUiHelpers.providerSummary((Summary) this.primary, summaryValue, thunk2, composerStartRestartGroup3, 0);
                    composerStartRestartGroup3.startReplaceGroup(1672202948);
                    ArrayList list5 = (ArrayList) this.sheetState;
                    // An empty card list adds a hint whose ToggleAction over filterList is
                    // remembered once; the loop below then emits nothing.
                    if (list5.isEmpty()) {
                        composerStartRestartGroup3.startReplaceGroup(1672204828);
                        Object emptyHintAction = composerStartRestartGroup3.rememberedValue();
                        if (emptyHintAction == MM.a) {
                            emptyHintAction = new ToggleAction(this.filterList, 11);
                            composerStartRestartGroup3.updateRememberedValue(emptyHintAction);
                        }
                        Thunk thunk3 = (Thunk) emptyHintAction;
                        composerStartRestartGroup3.endReplaceGroup();
                        AppUiHelpers.emptyProvidersHint(thunk3, composerStartRestartGroup3, 6);
                    }
                    composerStartRestartGroup3.endReplaceGroup();
                    composerStartRestartGroup3.startReplaceGroup(1672207980);
                    // For each card, the first flag is true when its id is absent from pendingSet,
                    // and the second is true when expandedSet contains it. For example, with
                    // pendingSet {a} and expandedSet {a, b}, card a gets false/true, b gets
                    // true/true and c gets true/false.
                    for (Card card : (ArrayList<Card>) list5) {
                        MutableState pendingSet = this.pendingSet;
                        boolean zContains = !((Set) pendingSet.getValue()).contains(card.instanceId);
                        MutableState expandedSet = this.expandedSet;
                        Set expandedIds = (Set) expandedSet.getValue();
                        String instanceId = card.instanceId;
                        boolean zContains2 = expandedIds.contains(instanceId);
                        // Each card callback is remembered in its own group and rebuilt when the
                        // card instance changes, and also when its other captured inputs change.
                        // This keeps each handler bound to the current card object.
                        composerStartRestartGroup3.startReplaceGroup(1964840930);
                        boolean zChangedInstance5 = composerStartRestartGroup3.changedInstance(card);
                        Object rememberedToggle = composerStartRestartGroup3.rememberedValue();
                        if (zChangedInstance5 || rememberedToggle == MM.a) {
                            rememberedToggle = new CardStateToggle(card, pendingSet, 0);
                            composerStartRestartGroup3.updateRememberedValue(rememberedToggle);
                        }
                        Thunk thunk4 = (Thunk) rememberedToggle;
                        composerStartRestartGroup3.endReplaceGroup();
                        composerStartRestartGroup3.startReplaceGroup(1964849896);
                        // Both CardCallbacks wrap the shared cardHandler with this card and differ
                        // only in their last argument, 0 or 1.
                        UnaryFunction cardHandler = (UnaryFunction) this.selectedIds;
                        boolean zChanged3 = composerStartRestartGroup3.changed(cardHandler) | composerStartRestartGroup3.changedInstance(card);
                        Object rememberedCallback = composerStartRestartGroup3.rememberedValue();
                        if (zChanged3 || rememberedCallback == MM.a) {
                            rememberedCallback = new CardCallback(cardHandler, card, 0);
                            composerStartRestartGroup3.updateRememberedValue(rememberedCallback);
                        }
                        Thunk thunk5 = (Thunk) rememberedCallback;
                        composerStartRestartGroup3.endReplaceGroup();
                        composerStartRestartGroup3.startReplaceGroup(1964852145);
                        boolean zListOrCardChanged = composerStartRestartGroup3.changedInstance(list4) | composerStartRestartGroup3.changedInstance(card);
                        CoroutineScope viewModel = this.viewModel;
                        boolean zViewModelChanged = zListOrCardChanged | composerStartRestartGroup3.changedInstance(viewModel);
                        Context context = (Context) this.onAction;
                        boolean zContextChanged = zViewModelChanged | composerStartRestartGroup3.changedInstance(context) | composerStartRestartGroup3.changedInstance(settingsStore2);
                        ProviderHealthKeys providerRegistry = (ProviderHealthKeys) this.onSelect;
                        boolean zChangedInstance6 = zContextChanged | composerStartRestartGroup3.changedInstance(providerRegistry);
                        Object rememberedRunner = composerStartRestartGroup3.rememberedValue();
                        if (zChangedInstance6 || rememberedRunner == MM.a) {
                            // This per-card ActionRunner4 also captures the card and expandedSet;
                            // it is rebuilt when any of the seven checked inputs differs.
                            rememberedRunner = new ActionRunner4(list4, card, viewModel, expandedSet, context, settingsStore2, providerRegistry, this.query);
                            composerStartRestartGroup3.updateRememberedValue(rememberedRunner);
                        }
                        Thunk thunk6 = (Thunk) rememberedRunner;
                        composerStartRestartGroup3.endReplaceGroup();
                        composerStartRestartGroup3.startReplaceGroup(1964861384);
                        boolean zChanged4 = composerStartRestartGroup3.changed(cardHandler) | composerStartRestartGroup3.changedInstance(card);
                        Object rememberedCallback2 = composerStartRestartGroup3.rememberedValue();
                        if (zChanged4 || rememberedCallback2 == MM.a) {
                            rememberedCallback2 = new CardCallback(cardHandler, card, 1);
                            composerStartRestartGroup3.updateRememberedValue(rememberedCallback2);
                        }
                        Thunk thunk7 = (Thunk) rememberedCallback2;
                        composerStartRestartGroup3.endReplaceGroup();
                        composerStartRestartGroup3.startReplaceGroup(1964863944);
                        boolean zChangedInstance7 = composerStartRestartGroup3.changedInstance(list4) | composerStartRestartGroup3.changedInstance(card) | composerStartRestartGroup3.changedInstance(settingsStore2);
                        Object rememberedTask = composerStartRestartGroup3.rememberedValue();
                        if (zChangedInstance7 || rememberedTask == MM.a) {
                            // The two ProviderActionTasks differ in what they capture: the first
                            // takes the SettingsStore with code 11, the second takes searchText
                            // with code 12. Only the first is keyed on the store.
                            rememberedTask = new ProviderActionTask(list4, card, settingsStore2, 11);
                            composerStartRestartGroup3.updateRememberedValue(rememberedTask);
                        }
                        Thunk thunk8 = (Thunk) rememberedTask;
                        composerStartRestartGroup3.endReplaceGroup();
                        composerStartRestartGroup3.startReplaceGroup(1964874033);
                        boolean zChangedInstance8 = composerStartRestartGroup3.changedInstance(list4) | composerStartRestartGroup3.changedInstance(card);
                        Object rememberedTask2 = composerStartRestartGroup3.rememberedValue();
                        if (zChangedInstance8 || rememberedTask2 == MM.a) {
                            rememberedTask2 = new ProviderActionTask(list4, card, this.searchText, 12);
                            composerStartRestartGroup3.updateRememberedValue(rememberedTask2);
                        }
                        Thunk thunk9 = (Thunk) rememberedTask2;
                        composerStartRestartGroup3.endReplaceGroup();
                        MutableState activeFilter = this.activeFilter;
                        // The selected flag is set for the card whose id equals activeFilter's
                        // current String.
                        boolean zObjectsEqual = AppUtilsKt2.objectsEqual((String) activeFilter.getValue(), instanceId);
                        composerStartRestartGroup3.startReplaceGroup(1964880387);
                        boolean zChangedInstance9 = composerStartRestartGroup3.changedInstance(card);
                        Object rememberedToggle2 = composerStartRestartGroup3.rememberedValue();
                        if (zChangedInstance9 || rememberedToggle2 == MM.a) {
                            rememberedToggle2 = new CardStateToggle(card, activeFilter, 1);
                            composerStartRestartGroup3.updateRememberedValue(rememberedToggle2);
                        }
                        Thunk thunk10 = (Thunk) rememberedToggle2;
                        // ToggleAction(activeFilter, 12) captures no card, so it is created once
                        // and shared across cards and recompositions.
                        Object objWriteAndRead11 = BackupUtils.writeAndRead(1964882456, composerStartRestartGroup3, false);
                        if (objWriteAndRead11 == MM.a) {
                            objWriteAndRead11 = new ToggleAction(activeFilter, 12);
                            composerStartRestartGroup3.updateRememberedValue(objWriteAndRead11);
                        }
                        Thunk thunk11 = (Thunk) objWriteAndRead11;
                        composerStartRestartGroup3.endReplaceGroup();
                        // The callbacks are passed in this order: pending toggle, callback 0,
                        // runner, callback 1, task 11, task 12, then the selected flag with its
                        // two actions.
                        AppUiHelpers.providerItem(card, zContains, zContains2, thunk4, thunk5, thunk6, thunk7, thunk8, thunk9, zObjectsEqual, thunk10, thunk11, composerStartRestartGroup3, 0, 48);
                    }
                    composerStartRestartGroup3.endReplaceGroup();
                    // Reading verifiedState both subscribes to it and keys the cache. The
                    // voice-service groups are recomputed only on first composition or when this
                    // ProviderConfig changes.
                    ProviderConfig verifiedSnapshot = (ProviderConfig) this.verifiedState.getValue();
                    composerStartRestartGroup3.startReplaceGroup(1672262467);
                    boolean zChanged5 = composerStartRestartGroup3.changed(verifiedSnapshot);
                    Object rememberedValue4 = composerStartRestartGroup3.rememberedValue();
                    StateFlow providers = settingsStore2.providers;
                    if (zChanged5 || rememberedValue4 == MM.a) {
                        // Recomputing calls settingsStore.refresh() first and then reads the
                        // current snapshot of the providers StateFlow. Both the filtering and the
                        // model lookup below use that snapshot.
                        settingsStore2.refresh();
                        ProviderConfig snapshot = (ProviderConfig) providers.getValue();
                        Iterable instances = CollectionUtils.toList(snapshot.instances);
                        ArrayList arrayList3 = new ArrayList<>();
                        // A provider is kept when it is enabled, configured and not disabled, and
                        // createVoiceProvider returns non-null for its config.
                        for (Object next2 : instances) {
                            ProviderInstance providerInstance = (ProviderInstance) next2;
                            if (providerInstance.isEnabled) {
                                String str2 = providerInstance.id;
                                if (settingsStore2.isConfigured(str2) && !settingsStore2.isDisabled(str2) && WorkflowHelpers.createVoiceProvider(providerInstance, settingsStore2.getConfig(str2)) != null) {
                                    arrayList3.add(next2);
                                }
                            }
                        }
                        // Group providers by normalised base URL (lower-case, no trailing "/" or "/v1"); providers without one are keyed by id.
                        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                        for (Object next3 : arrayList3) {
                            ProviderInstance providerInstance2 = (ProviderInstance) next3;
                            String str3 = providerInstance2.customBaseURL;
                            String trimmed;
                            String strL1;
                            if (str3 != null && (trimmed = StringUtil.trimText(str3).toString()) != null) {
                                strL1 = trimmed.toLowerCase(Locale.ROOT);
                                AppUtilsKt2.checkExpressionNotNull(strL1, "toLowerCase(...)");
                                while (StringUtils.endsWith(strL1, "/", false)) {
                                    strL1 = StringUtil.dropLastChars(1, strL1);
                                }
                                if (StringUtils.endsWith(strL1, "/v1", false)) {
                                    strL1 = StringUtil.dropLastChars(3, strL1);
                                }
                                while (StringUtils.endsWith(strL1, "/", false)) {
                                    strL1 = StringUtil.dropLastChars(1, strL1);
                                }
                            } else {
                                strL1 = "";
                            }
                            // The "id:" prefix puts each provider without a usable URL in its own
                            // one-member group.
                            if (strL1.length() == 0) {
                                strL1 = "id:" + providerInstance2.id;
                            }
                            // LinkedHashMap keeps the groups in first-seen order until the final
                            // sort.
                            Object arrayList4 = linkedHashMap.get(strL1);
                            if (arrayList4 == null) {
                                arrayList4 = new ArrayList<>();
                                linkedHashMap.put(strL1, arrayList4);
                            }
                            ((List) arrayList4).add(next3);
                        }
                        Iterable groups = (Iterable) linkedHashMap.values();
                        ArrayList arrayList5 = new ArrayList<>(CollectionSizes.sizeOrDefault(groups, 10));
                        // Each group is represented by the first provider after sorting with the
                        // chain built from SortComparator(28), the snapshot and two
                        // SwitchComparators. No group is empty, because a key is only created
                        // while adding a provider.
                        for (List group : (Iterable<List>) groups) {
                            SortComparator sortComparator = new SortComparator(28);
                            ChainedComparator chainedComparator = new ChainedComparator(sortComparator, snapshot, 2);
                            SwitchComparator switchComparator = new SwitchComparator(14, chainedComparator);
                            ProviderInstance providerInstance3 = (ProviderInstance) CollectionUtils.first(CollectionUtils.sortWith(group, new SwitchComparator(15, switchComparator)));
                            ArrayList arrayList6 = new ArrayList<>();
                            // Model entries are matched only against the representative's id, so
                            // other members of the group contribute no models.
                            Iterator it5 = snapshot.modelEntries.iterator();
                            while (it5.hasNext()) {
                                Object next4 = it5.next();
                                if (AppUtilsKt2.objectsEqual(((ModelEntry3) next4).id, providerInstance3.id)) {
                                    arrayList6.add(next4);
                                }
                            }
                            String str4 = providerInstance3.id;
                            ArrayList arrayList7 = new ArrayList<>();
                            for (Object next5 : arrayList6) {
                                // Splits the matched entries into vision-capable and audio-capable
                                // lists. One entry can land in both lists.
                                if (ModelCapabilities.isVisionCapable(((ModelEntry3) next5).capabilities())) {
                                    arrayList7.add(next5);
                                }
                            }
                            ArrayList arrayList8 = new ArrayList<>();
                            for (Object next6 : arrayList6) {
                                if (ModelCapabilities.isAudioCapable(((ModelEntry3) next6).capabilities())) {
                                    arrayList8.add(next6);
                                }
                            }
                            // A representative with no matching models still yields a
                            // ProviderGroup, with two empty lists.
                            arrayList5.add(new ProviderGroup(str4, providerInstance3.label, arrayList7, arrayList8));
                        }
                        // The groups are sorted with the two ByteCounter comparators combined, and
                        // the sorted list becomes the remembered value.
                        rememberedValue4 = CollectionUtils.sortWith(arrayList5, AppUtils5.combine(new ByteCounter(26), new ByteCounter(27)));
                        composerStartRestartGroup3.updateRememberedValue(rememberedValue4);
                    }
                    List list6 = (List) rememberedValue4;
                    composerStartRestartGroup3.endReplaceGroup();
                    composerStartRestartGroup3.startReplaceGroup(1672265817);
                    // The section heading, the duplicate check and the list content run only when
                    // at least one group exists.
                    if (!list6.isEmpty()) {
                        String stringRes2 = AppUiHelpers.getStringRes(R.string.voice_services_section, composerStartRestartGroup3);
                        composerStartRestartGroup3.startReplaceGroup(1672269865);
                        Set seenBaseUrls = new LinkedHashSet<>();
                        // This walk re-reads the providers StateFlow on every recomposition and
                        // checks only whether a provider is enabled and configured. Providers with
                        // an empty normalised URL are skipped here rather than keyed by id.
                        Iterator it8 = CollectionUtils.toList(((ProviderConfig) providers.getValue()).instances).iterator();
                        String stringRes;
                        // Show a hint as soon as two enabled, configured providers share the same normalised base URL.
                        while (true) {
                            if (!it8.hasNext()) {
                                stringRes = null;
                                break;
                            }
                            ProviderInstance providerInstance4 = (ProviderInstance) it8.next();
                            if (!providerInstance4.isEnabled || !settingsStore2.isConfigured(providerInstance4.id)) {
                                continue;
                            }
                            String str5 = providerInstance4.customBaseURL;
                            String trimmed2;
                            String strL12;
                            if (str5 != null && (trimmed2 = StringUtil.trimText(str5).toString()) != null) {
                                strL12 = trimmed2.toLowerCase(Locale.ROOT);
                                AppUtilsKt2.checkExpressionNotNull(strL12, "toLowerCase(...)");
                                while (StringUtils.endsWith(strL12, "/", false)) {
                                    strL12 = StringUtil.dropLastChars(1, strL12);
                                }
                                if (StringUtils.endsWith(strL12, "/v1", false)) {
                                    strL12 = StringUtil.dropLastChars(3, strL12);
                                }
                                while (StringUtils.endsWith(strL12, "/", false)) {
                                    strL12 = StringUtil.dropLastChars(1, strL12);
                                }
                            } else {
                                strL12 = "";
                            }
                            if (strL12.length() != 0 && !seenBaseUrls.add(strL12)) {
                                stringRes = AppUiHelpers.getStringRes(R.string.voice_services_duplicate_hint, composerStartRestartGroup3);
                                break;
                            }
                        }
                        composerStartRestartGroup3.endReplaceGroup();
                        UnaryFunction onOpen = (UnaryFunction) this.navigator;
                        // The InfoRow takes the section title, the hint (possibly null) and a
                        // composable lambda keyed 482021715 that lists the groups with the onOpen
                        // callback.
                        SettingsWidgets.InfoRow(stringRes2, stringRes, null, null, ComposableLambdas.composableLambda(482021715, new VoiceServiceListContent(list6, onOpen, 1), composerStartRestartGroup3), composerStartRestartGroup3, 24576, 12);
                    }
                    composerStartRestartGroup3.endReplaceGroup();
                    // Footer: a fixed full-width, center-aligned line in bodySmall, colored
                    // onSurfaceVariant at 0.45 alpha, followed by a spacer of height 24.
                    TextStyle footerStyle = ((Typography) composerStartRestartGroup3.consume(MaterialTypographyLocal.a_4)).getBodySmall();
                    long footerColor = Color2.withAlpha(ColorRoles.onSurfaceVariant((ColorScheme) composerStartRestartGroup3.consume(ColorLocal.LOCAL)), 0.45F);
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    com.priviren.app.compose.UiText.Text("— 让你的模型与服务更稳定地运行 —",
                            UiCalls.padding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier,
                            1.0F), 0.0F, 28, 1), footerColor, 0L, null, null, null, 0L, null, com.priviren.app.compose.UiBrushes.textAlign(3), 0L, 0, false, 0, 0,
                            null, footerStyle, composerStartRestartGroup3, 54, 0, 65016);
                    SettingsWidgets.ColumnBox(composerStartRestartGroup3, UiCalls.height(modifier, 24));
                }
                return unitINSTANCE;
            }
        }
    }

    /**
     * Fixes caseIndex 0 and stores the developer page's holders. connectorEntity may be null,
     * which makes invoke() show the catalog list.
     */
    public ConnectorsScreenLambda(ConnectorEntity connectorEntity, ConnectorRepository connectorActions, Thunk thunk, ConnectorCatalog connectorCatalog, MutableState mutableState2, MutableState mutableState22, CoroutineScope viewModel, MutableState mutableState23, MutableState mutableState24, MutableIntState observableIntState, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MutableState mutableState210, MutableState mutableState211) {
        this.caseIndex = 0;
        this.primary = connectorEntity;
        this.secondary = connectorActions;
        this.onAction = thunk;
        this.catalog = connectorCatalog;
        this.selectedConnector = mutableState2;
        this.expandedSet = mutableState22;
        this.viewModel = viewModel;
        this.query = mutableState23;
        this.filterList = mutableState24;
        this.navigator = observableIntState;
        this.pendingSet = mutableState25;
        this.searchText = mutableState26;
        this.activeFilter = mutableState27;
        this.verifiedState = mutableState28;
        this.onSelect = mutableState29;
        this.sheetState = mutableState210;
        this.selectedIds = mutableState211;
    }

    /**
     * Fixes caseIndex 2. The Context goes into onAction, the SettingsStore into catalog, the cards
     * into sheetState, the card handler into selectedIds and onOpen into navigator, matching the
     * casts in invoke()'s default branch.
     */
    public ConnectorsScreenLambda(Summary summary, List list, CoroutineScope viewModel, Context context, SettingsStore settingsStore, ProviderHealthKeys providerRegistry, ArrayList cards, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, UnaryFunction cardHandler, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, UnaryFunction onOpen) {
        this.caseIndex = 2;
        this.primary = summary;
        this.secondary = list;
        this.viewModel = viewModel;
        this.onAction = context;
        this.catalog = settingsStore;
        this.onSelect = providerRegistry;
        this.sheetState = cards;
        this.selectedConnector = mutableState2;
        this.expandedSet = mutableState22;
        this.query = mutableState23;
        this.filterList = mutableState24;
        this.selectedIds = cardHandler;
        this.pendingSet = mutableState25;
        this.searchText = mutableState26;
        this.activeFilter = mutableState27;
        this.verifiedState = mutableState28;
        this.navigator = onOpen;
    }
}
