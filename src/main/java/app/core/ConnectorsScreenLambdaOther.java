// Case 1 of ConnectorsScreenLambda (app/core/ConnectorsScreenLambda.java, an R8-merged composable lambda class behind
// a caseIndex switch), with the constructor that fixes it. No file constructs it. It is a model list under a scaffold;
// it waits for ListState, ScreenHost, SectionState, NameRepository, ScreenListContent and ComposableScaffold. It
// belongs to ConnectorsScreenLambda and moves back there, body unchanged but for name joins, once these exist.
package app.core;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;
import com.priviren.app.compose.UiCalls;

import android.content.Context;

import androidx.compose.material3.Typography;
import app.core.MaterialTypographyLocal;
import app.core.MM;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.PaddingValues;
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
 * A composable body taking the scaffold padding, the Composer and a changed mask. For caseIndex 1
 * it lays a list scaffold over the padded screen and hands that scaffold a remembered
 * ScreenListContent built from the captured values.
 */
public final class ConnectorsScreenLambdaOther implements TripleFunction {
    // Selects which composable body invoke() runs; set by the constructor used.
    public final int caseIndex;
    /**
     * Holds the LazyListState in case 1; invoke passes it to ComposableScaffold.scaffold as the
     * list's scroll state.
     */
    public final Object primary;
    /**
     * Holds the ScreenHost in case 1; its call result is one of those ORed into the rebuild flag.
     */
    public final Object secondary;
    public final Object catalog;
    public final MutableState selectedConnector;
    public final MutableState expandedSet;
    /**
     * Holds a CoroutineScope despite its name; changedInstance compares it by identity, so a
     * different scope object rebuilds the remembered content.
     */
    public final CoroutineScope viewModel;
    public final MutableState query;
    public final MutableState filterList;
    /**
     * pendingSet, searchText, activeFilter and verifiedState go into ScreenListContent but into
     * none of the change checks, so replacing only one of them keeps the old remembered content.
     */
    public final MutableState pendingSet;
    public final MutableState searchText;
    public final MutableState activeFilter;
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
     * Holds the Thunk in case 1; it is both change-checked and passed on to ScreenListContent.
     */
    public final Object onAction;
    /**
     * Holds a NameRepository in case 1; it is passed on but not change-checked.
     */
    public final Object navigator;

    /**
     * Argument and field names do not match. settingsStore lands in sheetState, sectionState in
     * selectedIds, nameRepository in navigator and the last state in onSelect. invoke casts each
     * slot back to these types, so both sides must change together.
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

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unitINSTANCE = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 1: {
                // The three arguments are the padding, the current Composer and the caller's
                // changed bitmask.
                PaddingValues padding = (PaddingValues) obj;
                Composer composerStartRestartGroup2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                // A null padding throws here, before any composition work starts.
                AppUtilsKt2.checkParameterNotNull(padding, "padding");
                // When the mask's padding bits are unset, changed(padding) fills them with 4 if it
                // changed or 2 if it did not. Skipping needs the result masked by 19 to equal 18.
                // For example, mask 16 with unchanged padding gives 18, which skips if the
                // composer allows it. Changed padding gives 20, which masks to 16 and recomposes.
                if ((((6 & iIntValue2) == 0 ? iIntValue2 | (composerStartRestartGroup2.changed(padding) ? 4 : 2) : iIntValue2) & 19) == 18 && composerStartRestartGroup2.getSkipping()) {
                    composerStartRestartGroup2.skipToGroupEnd();
                } else {
                    // Fills the whole screen and then insets it by the padding, so the list stays
                    // inside the space the caller leaves.
                    Modifier12 modifier12M = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), padding);
                    // The replace group wraps the remember step so its slot keeps a fixed place
                    // between passes.
                    composerStartRestartGroup2.startReplaceGroup(463820139);
                    boolean zChangedInstance = composerStartRestartGroup2.h((ScreenHost) this.secondary);
                    ModelEntry modelEntry = (ModelEntry) this.catalog;
                    boolean zChangedInstance2 = zChangedInstance | composerStartRestartGroup2.changedInstance(modelEntry);
                    SettingsStore settingsStore = (SettingsStore) this.sheetState;
                    boolean zChangedInstance3 = zChangedInstance2 | composerStartRestartGroup2.changedInstance(settingsStore) | composerStartRestartGroup2.changedInstance(this.viewModel) | composerStartRestartGroup2.changed(this.selectedConnector);
                    MutableState expandedSet = this.expandedSet;
                    // ORs the results of the checks over screen host, model entry, settings store,
                    // scope, selected connector, expanded set, section state, thunk, query and
                    // filter list. Any true result forces a new content object.
                    boolean zChanged2 = zChangedInstance3 | composerStartRestartGroup2.changed(expandedSet) | composerStartRestartGroup2.f((SectionState) this.selectedIds) | composerStartRestartGroup2.changed((Thunk) this.onAction) | composerStartRestartGroup2.changed(this.query) | composerStartRestartGroup2.changed(this.filterList);
                    Object rememberedValue2 = composerStartRestartGroup2.rememberedValue();
                    // The content is rebuilt on a reported change or when the slot holds MM.a.
                    // Otherwise the stored ScreenListContent is reused, keeping its identity
                    // across recompositions.
                    if (zChanged2 || rememberedValue2 == MM.a) {
                        // The sixteen values go in ScreenListContent's own order, not the field
                        // order, and include the unchecked states.
                        rememberedValue2 = new ScreenListContent((ScreenHost) this.secondary, modelEntry, settingsStore, this.viewModel, this.pendingSet, (NameRepository) this.navigator, this.searchText, this.activeFilter, this.selectedConnector, (SectionState) this.selectedIds, expandedSet, this.verifiedState, (Thunk) this.onAction, this.query, this.filterList, (MutableState) this.onSelect);
                        composerStartRestartGroup2.updateRememberedValue(rememberedValue2);
                    }
                    UnaryFunction unaryFunction3 = (UnaryFunction) rememberedValue2;
                    // Must pair with the startReplaceGroup above, or the composer's group nesting
                    // goes out of step.
                    composerStartRestartGroup2.endReplaceGroup();
                    // Passes the padded modifier, the list state and the remembered content. The
                    // remaining slots are null or false, with 0 and 508 as the trailing int
                    // arguments.
                    ComposableScaffold.scaffold(modifier12M, (LazyListState) this.primary, null, false, null, null, null, false, null, unaryFunction3, composerStartRestartGroup2, 0, 508);
                }
                return unitINSTANCE;
            }
            default:
                // Any caseIndex but 1 throws IllegalStateException naming the index; the one
                // constructor always sets 1.
                throw new IllegalStateException("ConnectorsScreenLambda case " + this.caseIndex + " is not in this file");
        }
    }
}
