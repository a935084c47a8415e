// Cases 0 and 1 of ConnectorsScreenLambda (app/core/ConnectorsScreenLambda.java, an R8-merged composable lambda
// class behind a caseIndex switch), with the two constructors that fix them. No file constructs them, and the
// providers route (Usage kind 3, which shows case 2) does not need them. Case 0 is the connectors screen's body (the
// built-in connector catalog or one connector's detail); it waits for ConnectorCatalog, ConnectorCatalogEntry,
// ConnectorCategory, ConnectorSource, ConnectorActions, StatusMessage, AuthStateCollector, ConnectorHandler,
// IntStateSetter, ListEmptyKey and ConnectorUi.ConnectorDetailScreen. Case 1 is a model list under a scaffold; it waits
// for ListState, ScreenHost, SectionState, NameRepository, ScreenListContent and ComposableScaffold. They belong to
// ConnectorsScreenLambda and move back there, bodies unchanged but for name joins, once these exist.
package app.core;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import android.content.Context;

import androidx.compose.material3.Typography;
import app.core.HF1;
import app.core.MM;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;
import app.core.xJ0;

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
public final class ConnectorsScreenLambdaOther implements TripleFunction {
    // Selects which composable body invoke() runs; set by the constructor used.
    public final int caseIndex;
    /**
     * Holds a nullable ConnectorEntity in case 0, a ListState in case 1 and a Summary in case 2.
     */
    public final Object primary;
    /**
     * Holds ConnectorActions in case 0, a ScreenHost in case 1 and a List in case 2.
     */
    public final Object secondary;
    /**
     * Holds a ConnectorCatalog in case 0, a ModelEntry in case 1 and a SettingsStore in case 2.
     */
    public final Object catalog;
    public final MutableState selectedConnector;
    public final MutableState expandedSet;
    public final CoroutineScope viewModel;
    public final MutableState query;
    public final MutableState filterList;
    public final MutableState pendingSet;
    public final MutableState searchText;
    public final MutableState activeFilter;
    public final MutableState verifiedState;
    /**
     * Holds a MutableState2 in cases 0 and 1 and a ProviderRegistry in case 2.
     */
    public final Object onSelect;
    /**
     * Holds a MutableState2 in case 0, a SettingsStore in case 1 and the ArrayList of cards in
     * case 2.
     */
    public final Object sheetState;
    /**
     * Holds a MutableState2 whose value is a List in case 0, a SectionState in case 1 and the
     * per-card UnaryFunction in case 2.
     */
    public final Object selectedIds;
    /**
     * Holds a Thunk in cases 0 and 1 and a Context in case 2.
     */
    public final Object onAction;
    /**
     * Holds an ObservableIntState in case 0, a NameRepository in case 1 and a UnaryFunction in
     * case 2.
     */
    public final Object navigator;

    /**
     * Builds case 1. settingsStore goes into sheetState and nameRepository into navigator;
     * invoke() casts them back from there.
     */
    public ConnectorsScreenLambdaOther(LazyListState listState, ScreenHost screenHost, ModelEntry modelEntry, SettingsStore settingsStore, CoroutineScope viewModel, MutableState mutableState2, MutableState mutableState22, SectionState sectionState, Thunk thunk, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, NameRepository nameRepository, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29) {
        this.caseIndex = 1;
        this.primary = listState;
        this.secondary = screenHost;
        this.catalog = modelEntry;
        this.sheetState = settingsStore;
        this.viewModel = viewModel;
        this.selectedConnector = mutableState2;
        this.expandedSet = mutableState22;
        this.selectedIds = sectionState;
        this.onAction = thunk;
        this.query = mutableState23;
        this.filterList = mutableState24;
        this.pendingSet = mutableState25;
        this.navigator = nameRepository;
        this.searchText = mutableState26;
        this.activeFilter = mutableState27;
        this.verifiedState = mutableState28;
        this.onSelect = mutableState29;
    }

    /**
     * Builds case 0. A null connectorEntity selects the built-in catalog listing instead of the
     * detail screen.
     */
    public ConnectorsScreenLambdaOther(ConnectorEntity connectorEntity, ConnectorActions connectorActions, Thunk thunk, ConnectorCatalog connectorCatalog, MutableState mutableState2, MutableState mutableState22, CoroutineScope viewModel, MutableState mutableState23, MutableState mutableState24, MutableIntState observableIntState, MutableState mutableState25, MutableState mutableState26, MutableState mutableState27, MutableState mutableState28, MutableState mutableState29, MutableState mutableState210, MutableState mutableState211) {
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

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unitINSTANCE = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composerStartRestartGroup = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(columnScope, "$this$SettingsScaffold");
                // When this flag test passes and D() returns true, the whole body is skipped and
                // only U() is called. Cases 1 and 2 use the same pattern.
                if ((iIntValue & 17) == 16 && composerStartRestartGroup.getSkipping()) {
                    composerStartRestartGroup.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                    ConnectorEntity connectorEntity = (ConnectorEntity) this.primary;
                    // A null entity shows the catalog of built-in connectors; a non-null one shows
                    // the detail screen for that entity.
                    if (connectorEntity == null) {
                        composerStartRestartGroup.startReplaceGroup(1814535063);
                        Modifier12 modifier12E = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, 1.0F);
                        MeasurePolicy measurePolicy = LayoutFactory.columnPolicy(ColumnArrangement.DEFAULT, LayoutTokens.columnAlignment, composerStartRestartGroup, 0);
                        int i2 = Long.hashCode(composerStartRestartGroup.getCompositeKeyHashCode());
                        PersistentCompositionLocal9 persistentCompositionLocal9CurrentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
                        Modifier12 modifier12RememberModifierScoped = ComposeUtils.rememberModifierScoped(composerStartRestartGroup, modifier12E);
                        UiNodeHolder.companion.getClass();
                        Function0 compositionLocalDefaults = ComposeNodeSetters.nodeFactory;
                        composerStartRestartGroup.startReusableNode();
                        if (composerStartRestartGroup.getInserting()) {
                            composerStartRestartGroup.createNode(compositionLocalDefaults);
                        } else {
                            composerStartRestartGroup.useNode();
                        }
                        xJ0.O(composerStartRestartGroup, ComposeNodeSetters.measurePolicySetter, measurePolicy);
                        xJ0.O(composerStartRestartGroup, ComposeNodeSetters.localMapSetter, persistentCompositionLocal9CurrentCompositionLocalMap);
                        Function2 nodeSetter = ComposeNodeSetters.keyHashSetter;
                        if (composerStartRestartGroup.getInserting() || !AppUtilsKt2.objectsEqual(composerStartRestartGroup.rememberedValue(), i2)) {
                            KeyHashUpdater.update(i2, composerStartRestartGroup, i2, nodeSetter);
                        }
                        xJ0.O(composerStartRestartGroup, ComposeNodeSetters.modifierSetter, modifier12RememberModifierScoped);
                        String noteText = AppUiHelpers.getStringRes(R.string.developer_builtin_note, composerStartRestartGroup);
                        ProvidableCompositionLocal typographyLocal = HF1.a_4;
                        TextStyleSpec bodyStyle = ((Typography) composerStartRestartGroup.consume(typographyLocal)).getBodySmall();
                        ProvidableCompositionLocal colorLocal = ColorLocal.LOCAL;
                        long mutedColor = ((ColorScheme) composerStartRestartGroup.consume(colorLocal)).mutedText;
                        float horizontal = 18;
                        float vertical = 6;
                        com.priviren.app.compose.UiText.Text(noteText, UiCalls.padding(modifier, horizontal, vertical), mutedColor, 0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerStartRestartGroup, 48, 0, 65528);
                        MutableState selectedConnector = this.selectedConnector;
                        StatusMessage status = (StatusMessage) selectedConnector.getValue();
                        composerStartRestartGroup.startReplaceGroup(-972130469);
                        // The status line is emitted only when selectedConnector holds a non-null
                        // StatusMessage.
                        if (status != null) {
                            String statusText = ListFactory2.describe(status, composerStartRestartGroup);
                            TextStyleSpec statusStyle = ((Typography) composerStartRestartGroup.consume(typographyLocal)).getBodySmall();
                            long statusColor = ((ColorScheme) composerStartRestartGroup.consume(colorLocal)).statusText;
                            com.priviren.app.compose.UiText.Text(statusText, UiCalls.padding(modifier, horizontal, vertical), statusColor, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composerStartRestartGroup, 48, 0, 65528);
                        }
                        composerStartRestartGroup.endReplaceGroup();
                        ConnectorCatalog connectorCatalog = (ConnectorCatalog) this.catalog;
                        ReadOnlyList readOnlyList = ConnectorCategory.entries;
                        ArrayList arrayList = new ArrayList<>();
                        // Builds one (category, entries) pair per ConnectorCategory, in entries
                        // order, taking only BUILTIN entries with that purpose. Entry order inside
                        // a category follows connectorCatalog.connectors.
                        for (ConnectorCategory connectorCategory : (Iterable<ConnectorCategory>) readOnlyList) {
                            ArrayList arrayList2 = new ArrayList<>();
                            for (Object obj4 : connectorCatalog.connectors) {
                                ConnectorCatalogEntry connectorCatalogEntry = (ConnectorCatalogEntry) obj4;
                                if (connectorCatalogEntry.origin == ConnectorSource.BUILTIN && connectorCatalogEntry.purpose == connectorCategory) {
                                    arrayList2.add(obj4);
                                }
                            }
                            // An empty category is dropped, so a heading is never shown without
                            // rows.
                            if (arrayList2.isEmpty()) {
                                arrayList2 = null;
                            }
                            if (arrayList2 != null) {
                                arrayList.add(new Pair(connectorCategory, arrayList2));
                            }
                        }
                        // When no category has built-in entries, including an empty connectors
                        // list, a single empty-catalog text is shown with 16 vertical padding
                        // instead of 6.
                        if (arrayList.isEmpty()) {
                            composerStartRestartGroup.startReplaceGroup(-70804032);
                            String emptyText = AppUiHelpers.getStringRes(R.string.connectors_catalog_empty, composerStartRestartGroup);
                            TextStyleSpec emptyStyle = ((Typography) composerStartRestartGroup.consume(HF1.a_4)).getBodySmall();
                            long emptyColor = ((ColorScheme) composerStartRestartGroup.consume(ColorLocal.LOCAL)).mutedText;
                            com.priviren.app.compose.UiText.Text(emptyText, UiCalls.padding(modifier, horizontal, 16), emptyColor, 0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composerStartRestartGroup, 48, 0, 65528);
                            composerStartRestartGroup.endReplaceGroup();
                        } else {
                            composerStartRestartGroup.startReplaceGroup(-70297337);
                            for (Pair authCallbackResult : (ArrayList<Pair>) arrayList) {
                                ConnectorCategory connectorCategory2 = (ConnectorCategory) authCallbackResult.getFirst();
                                List list2 = (List) authCallbackResult.getSecond();
                                String categoryLabel = AppUiHelpers.getStringRes(connectorCategory2.labelRes, composerStartRestartGroup);
                                TextStyleSpec headingStyle = ((Typography) composerStartRestartGroup.consume(HF1.a_4)).getTitleSmall();
                                long headingColor = ((ColorScheme) composerStartRestartGroup.consume(ColorLocal.LOCAL)).headingText;
                                com.priviren.app.compose.UiText.Text(categoryLabel, UiCalls.padding(modifier, horizontal, vertical), headingColor, 0L, null, null,
                                        null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composerStartRestartGroup, 48, 0, 65528);
                                MutableState query = this.query;
                                String str = (String) query.getValue();
                                List list3 = (List) this.filterList.getValue();
                                ListEmptyKey emptyKey = ListEmptyKey.INSTANCE;
                                composerStartRestartGroup.startReplaceGroup(-1115028111);
                                // In case 0 expandedSet holds a Boolean; its value is passed to
                                // providerGroup below.
                                MutableState expandedSet = this.expandedSet;
                                boolean zChanged = composerStartRestartGroup.changed(expandedSet);
                                Thunk onAction = (Thunk) this.onAction;
                                boolean zChanged2 = zChanged | composerStartRestartGroup.changed(onAction);
                                CoroutineScope viewModel = this.viewModel;
                                boolean zChanged3 = zChanged2 | composerStartRestartGroup.changedInstance(viewModel);
                                ConnectorActions connectorActions = (ConnectorActions) this.secondary;
                                boolean zChanged4 = zChanged3 | composerStartRestartGroup.h(connectorActions);
                                Object rememberedValue = composerStartRestartGroup.rememberedValue();
                                MutableState pendingSet = this.pendingSet;
                                // The collector is rebuilt only when expandedSet, onAction,
                                // viewModel or connectorActions report a change. The other states
                                // it receives are captured when it is created.
                                if (zChanged4 || rememberedValue == MM.a) {
                                    rememberedValue = new AuthStateCollector(onAction, viewModel, expandedSet, query, selectedConnector, connectorActions, (MutableIntState) this.navigator, pendingSet, this.searchText, this.activeFilter, this.verifiedState, (MutableState) this.onSelect, (MutableState) this.sheetState);
                                    composerStartRestartGroup.updateRememberedValue(rememberedValue);
                                }
                                UnaryFunction unaryFunction = (UnaryFunction) rememberedValue;
                                Object objWriteAndRead = BackupUtils.writeAndRead(-1114926169, composerStartRestartGroup, false);
                                // ConnectorHandler is created only when the sentinel is returned,
                                // so it keeps the pendingSet from its first creation in this slot.
                                // MultiLambda below works the same way.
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
                                ListFactory2.providerGroup(list2, str, list3, emptyKey, unaryFunction, unaryFunction2, unaryFunction3, (Boolean) expandedSet.getValue(), onAction, composerStartRestartGroup, 1772544, 0);
                            }
                            composerStartRestartGroup.endReplaceGroup();
                        }
                        composerStartRestartGroup.endNode();
                        composerStartRestartGroup.endReplaceGroup();
                    } else {
                        composerStartRestartGroup.startReplaceGroup(1820153317);
                        composerStartRestartGroup.startMovableGroup(2136926641, connectorEntity.getId());
                        List list = (List) ((MutableState) this.selectedIds).getValue();
                        composerStartRestartGroup.startReplaceGroup(2136933309);
                        Object next = composerStartRestartGroup.rememberedValue();
                        if (next == MM.a) {
                            // IntStateSetter is created once per slot, with navigator and 1, and
                            // reused on later passes.
                            next = new IntStateSetter((MutableIntState) this.navigator, 1);
                            composerStartRestartGroup.updateRememberedValue(next);
                        }
                        Thunk thunk = (Thunk) next;
                        composerStartRestartGroup.endReplaceGroup();
                        ConnectorUi.ConnectorDetailScreen((ConnectorActions) this.secondary, connectorEntity, list, thunk, (Thunk) this.onAction, composerStartRestartGroup, 3072);
                        composerStartRestartGroup.endReplaceGroup();
                        composerStartRestartGroup.endReplaceGroup();
                    }
                    // This runs after both the catalog branch and the detail branch.
                    SettingsWidgets.ColumnBox(composerStartRestartGroup, UiCalls.height(modifier, 24));
                }
                return unitINSTANCE;
            }
            case 1: {
                PaddingValues padding = (PaddingValues) obj;
                Composer composerStartRestartGroup2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                AppUtilsKt2.checkParameterNotNull(padding, "padding");
                // Whether padding changed is merged into the flags before the skip test, and only
                // when the flags do not already carry that information.
                if ((((6 & iIntValue2) == 0 ? iIntValue2 | (composerStartRestartGroup2.changed(padding) ? 4 : 2) : iIntValue2) & 19) == 18 && composerStartRestartGroup2.getSkipping()) {
                    composerStartRestartGroup2.skipToGroupEnd();
                } else {
                    Modifier12 modifier12M = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                    composerStartRestartGroup2.startReplaceGroup(463820139);
                    boolean zChangedInstance = composerStartRestartGroup2.h((ScreenHost) this.secondary);
                    ModelEntry modelEntry = (ModelEntry) this.catalog;
                    boolean zChangedInstance2 = zChangedInstance | composerStartRestartGroup2.changedInstance(modelEntry);
                    SettingsStore settingsStore = (SettingsStore) this.sheetState;
                    boolean zChangedInstance3 = zChangedInstance2 | composerStartRestartGroup2.changedInstance(settingsStore) | composerStartRestartGroup2.changedInstance(this.viewModel) | composerStartRestartGroup2.changed(this.selectedConnector);
                    MutableState expandedSet = this.expandedSet;
                    // Only the inputs tested here trigger rebuilding ScreenListContent.
                    // pendingSet, navigator, searchText, activeFilter, verifiedState and onSelect
                    // are captured when it is created. A new argument that must trigger a rebuild
                    // has to be added to this test.
                    boolean zChanged2 = zChangedInstance3 | composerStartRestartGroup2.changed(expandedSet) | composerStartRestartGroup2.f((SectionState) this.selectedIds) | composerStartRestartGroup2.changed((Thunk) this.onAction) | composerStartRestartGroup2.changed(this.query) | composerStartRestartGroup2.changed(this.filterList);
                    Object rememberedValue2 = composerStartRestartGroup2.rememberedValue();
                    if (zChanged2 || rememberedValue2 == MM.a) {
                        rememberedValue2 = new ScreenListContent((ScreenHost) this.secondary, modelEntry, settingsStore, this.viewModel, this.pendingSet, (NameRepository) this.navigator, this.searchText, this.activeFilter, this.selectedConnector, (SectionState) this.selectedIds, expandedSet, this.verifiedState, (Thunk) this.onAction, this.query, this.filterList, (MutableState) this.onSelect);
                        composerStartRestartGroup2.updateRememberedValue(rememberedValue2);
                    }
                    UnaryFunction unaryFunction3 = (UnaryFunction) rememberedValue2;
                    composerStartRestartGroup2.endReplaceGroup();
                    ComposableScaffold.scaffold(modifier12M, (LazyListState) this.primary, null, false, null, null, null, false, null, unaryFunction3, composerStartRestartGroup2, 0, 508);
                }
                return unitINSTANCE;
            }
            default:
                throw new IllegalStateException("ConnectorsScreenLambda case " + this.caseIndex + " is not in this file");
        }
    }
}
