// Kinds 0, 3 and 4 of ComposeLambda9 (app/core/ComposeLambda9.java, an R8-merged lambda class behind a kind switch) that no
// file constructs: 0 a LazyColumn body of the add-models-to-group list (AppHelpers3.buildSearchContent), 3 a DisposableEffect
// body (ListController.nodeCache), 4 a LazyColumn body of a team task list. They wait for classes still missing or out of the
// build (ClickHandler, SearchQuery, ModelListState, ScopedAction, ScopeAction, ItemKeySelector, IndexedKeyMapper,
// ItemTypeMapper, DisposeHandle, ValueSetter, StateAction, ListController, ContextAction, ActionPair, TeamService) and belong
// to ComposeLambda9; they move back there, bodies unchanged, once these compile.
package app.core;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.navigation.NavGraphBuilder;

import androidx.navigation.NamedNavArgument;

import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import androidx.navigation.NavDestinationBuilder;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.DialogNavigatorDestinationBuilder;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Trace;

import com.priviren.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function1 whose invoke runs one of three bodies chosen by kind, which each constructor fixes:
 * kinds 0 and 4 fill a LazyColumn and return Unit, and kind 3 registers an action pair for a
 * DisposableEffect and returns a DisposeHandle. The overloads differ only in parameter types, so
 * the constructor a caller picks decides both kind and what each slot holds.
 */
public final class ComposeLambda9Other implements Function1 {
    // Selects which captured lambda body invoke() runs.
    public final int kind;
    /**
     * The nine slots are typed Object and change meaning with kind, and each branch of invoke
     * casts them back. A slot filled with the wrong type fails with ClassCastException only when
     * invoke runs, not when the object is built.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object items;
    public final Object pending;
    public final Object removed;
    public final Object callbacks;
    public final Object extra;
    public final Object key;

    /**
     * Kind 4 stores its arguments out of order: mutableState2 goes to secondary and is read as the
     * task list, map goes to primary, teamService to callbacks and clickHandler to extra. Moving
     * an assignment means changing the matching cast in the default branch too.
     */
    public ComposeLambda9Other(ClickHandler clickHandler, Function1 dragCallback, Function1 dragCallback2, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, TeamService teamService, String str, Map map) {
        this.kind = 4;
        this.secondary = mutableState2;
        this.primary = map;
        this.pending = dragCallback;
        this.tertiary = mutableState22;
        this.removed = dragCallback2;
        this.callbacks = teamService;
        this.extra = clickHandler;
        this.key = str;
        this.items = mutableState23;
    }

    /**
     * Kind 3: str becomes key, the name under which the pair is put into nodeCache and which the
     * returned DisposeHandle also receives.
     */
    public ComposeLambda9Other(ListController listController, String str, ParsedTokens parsedTokens, Context context, String str2, ClickHandler clickHandler, StateAction stateAction, String str3, String str4) {
        this.kind = 3;
        this.primary = listController;
        this.key = str;
        this.secondary = parsedTokens;
        this.tertiary = context;
        this.items = str2;
        this.pending = clickHandler;
        this.removed = stateAction;
        this.callbacks = str3;
        this.extra = str4;
    }

    /**
     * Kind 0: mutableState23 must hold a ModelListState, mutableState24 a Set of selected entries,
     * and mutableState25 the state wrapped by the second ValueSetter, matching the casts in case
     * 0.
     */
    public ComposeLambda9Other(ArrayList arrayList, MutableState mutableState2, MutableState mutableState22, SearchQuery searchQuery, Set set, String str, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25) {
        this.kind = 0;
        this.primary = arrayList;
        this.secondary = mutableState2;
        this.tertiary = mutableState22;
        this.callbacks = searchQuery;
        this.extra = set;
        this.key = str;
        this.items = mutableState23;
        this.pending = mutableState24;
        this.removed = mutableState25;
    }

    @Override
    public final Object invoke(Object data) {
        // Only kinds 0 and 3 have cases, so kind 4, and any other value, runs the default branch.
        switch (this.kind) {
            case 0: {
                LazyListScope $this$LazyColumn = (LazyListScope) data;
                // Throws before any slot is read if the receiver is null.
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                // State values are read each time invoke runs, so every call sees the current
                // model list and selection rather than the ones present at construction.
                List models = ((ModelListState) ((MutableState) this.items).getValue()).entries;
                MutableState selectedState = (MutableState) this.pending;
                Set selected = (Set) selectedState.getValue();
                // The selection reaches buildSearchContent twice: once as the Set just read, and
                // once wrapped with its state in a ValueSetter.
                ValueSetter valueSetter = new ValueSetter(selectedState, 3);
                MutableState expanded = (MutableState) this.removed;
                ValueSetter sVar2 = new ValueSetter(expanded, 4);
                ArrayList availableScopes = (ArrayList) this.primary;
                Set installedScopes = (Set) this.extra;
                String result = (String) this.key;
                // Arguments are positional: the secondary and tertiary states sit between the
                // first setter and the string resource id. Reordering the slots above must keep
                // this call in step.
                AppHelpers3.buildSearchContent($this$LazyColumn, models, availableScopes, selected, valueSetter, (MutableState) this.secondary, (MutableState) this.tertiary, R.string.add_models_to_group_all_in_group, sVar2, (SearchQuery) this.callbacks, installedScopes, result);
                return Unit.INSTANCE;
            }
            case 3: {
                DisposableEffectScope $this$DisposableEffect = (DisposableEffectScope) data;
                Intrinsics.checkNotNullParameter($this$DisposableEffect, "$this$DisposableEffect");
                String str2 = (String) this.items;
                ParsedTokens parsedTokens = (ParsedTokens) this.secondary;
                Context context2 = (Context) this.tertiary;
                ContextAction contextAction = new ContextAction(parsedTokens, context2, str2, 29);
                String str3 = (String) this.callbacks;
                String str4 = (String) this.extra;
                ClickHandler clickHandler = (ClickHandler) this.pending;
                StateAction stateAction = (StateAction) this.removed;
                ScopedAction scopedAction = new ScopedAction(clickHandler, stateAction, context2, str3, str4, 22);
                ActionPair actionPair = new ActionPair(contextAction, scopedAction);
                ListController listController = (ListController) this.primary;
                String str = (String) this.key;
                // The pair is registered under key each time this body runs. The returned
                // DisposeHandle is built from the same controller and key, and Compose keeps it as
                // the effect's result.
                listController.nodeCache.put(str, actionPair);
                return new DisposeHandle(listController, 16, str);
            }
            default: {
                LazyListScope $this$LazyColumn = (LazyListScope) data;
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                // Reads the task list from secondary, the slot that the kind 4 constructor filled
                // with mutableState2.
                List listTasks = (List) ((MutableState) this.secondary).getValue();
                ItemKeySelector keySelector = new ItemKeySelector(6);
                // size is taken once, and keyMapper and typeMapper get the same list, so
                // LazyColumn index i maps to listTasks.get(i) in all three. For example, with
                // three tasks the items are indexes 0, 1 and 2.
                int size = listTasks.size();
                IndexedKeyMapper keyMapper = new IndexedKeyMapper(keySelector, 20, listTasks);
                ItemTypeMapper typeMapper = new ItemTypeMapper(7, listTasks);
                TeamService teamService = (TeamService) this.callbacks;
                String str = (String) this.key;
                MutableState itemsState = (MutableState) this.items;
                Map map = (Map) this.primary;
                Function1 dragCallback = (Function1) this.pending;
                MutableState tertiaryState = (MutableState) this.tertiary;
                Function1 dragCallback2 = (Function1) this.removed;
                ClickHandler clickHandler = (ClickHandler) this.extra;
                ScopeAction scopeAction = new ScopeAction(listTasks, map, dragCallback, tertiaryState, dragCallback2, teamService, clickHandler, str, itemsState);
                // Calls items(count, key, contentType, itemContent). The row content is the
                // ScopeAction wrapped by ComposableLambdas.instance with a fixed integer, and
                // every captured state and callback reaches each row through it.
                $this$LazyColumn.items(size, keyMapper, typeMapper, ComposableLambdas.instance(802480018, scopeAction));
                return Unit.INSTANCE;
            }
        }
    }

}
