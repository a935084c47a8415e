// Modes 1 and 2 of ListContentLambda (app/core/ListContentLambda.java, an R8-merged lambda class behind a mode
// switch; mode 2 was its default case), with the constructors that fix them. No file constructs them, and each needs
// classes or members that no file holds: 1 the model list's LazyColumn (ParamDefaults, LazyItemType, ModelRowsLambda);
// 2 the model groups and agent loop settings list (ListContext, ItemKeyLambda, LazyItemType, AgentGroupRowLambda,
// AgentEntryRowLambda, TokenSpecs' section slots). They belong to ListContentLambda and move back there, bodies
// unchanged but for name joins, once these exist.
package app.core;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * A LazyColumn content block that lays out one of two layouts by mode. Mode 1 shows two model
 * lists and an empty-result row; mode 2 shows the model groups, defaults and agent-loop sections.
 * Each constructor fixes its mode and fills the shared fields with its own objects.
 */
public final class ListContentLambdaOther implements UnaryFunction {
    public final int mode;
    /**
     * The modes share these fields but store different types in them. The casts in invoke depend
     * on which constructor ran, so a field's meaning comes from the constructor, not from its
     * name.
     */
    public final Object source;
    public final Object player;
    public final Object context;
    public final Object loadedState;
    public final Object errorSink;
    public final Object state;
    public final MutableState onPrepared;
    public final MutableState onComplete;

    /**
     * Mode 1: player and context hold the two lists, errorSink the ProviderConfig, source the
     * String, state a State of a list, and loadedState a MutableState that may hold null.
     */
    public ListContentLambdaOther(List list, List secondList, ProviderConfig providerConfig, MutableState onPrepared, String source, MutableState onComplete, State valueHolder, MutableState loadedState) {
        this.mode = 1;
        this.player = list;
        this.context = secondList;
        this.errorSink = providerConfig;
        this.onPrepared = onPrepared;
        this.source = source;
        this.onComplete = onComplete;
        this.state = valueHolder;
        this.loadedState = loadedState;
    }

    /**
     * Mode 2: source holds the groups list, player the SettingsStore, context the ListContext, and
     * loadedState and errorSink the two Thunks. state holds a UnaryFunction, and onComplete is a
     * MutableState read as the ProviderConfig.
     */
    public ListContentLambdaOther(List list, SettingsStore settingsStore, ListContext listContext, Thunk loadedState, Thunk errorSink, UnaryFunction unaryFunction, MutableState onPrepared, MutableState onComplete) {
        this.mode = 2;
        this.source = list;
        this.player = settingsStore;
        this.context = listContext;
        this.loadedState = loadedState;
        this.errorSink = errorSink;
        this.state = unaryFunction;
        this.onPrepared = onPrepared;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object errorSink = this.errorSink;
        Object loadedState = this.loadedState;
        Object state = this.state;
        Object context = this.context;
        Object player = this.player;
        Object source = this.source;
        // Mode 1 has its own case. Every other mode value falls to the default branch, and mode 2
        // is the only other value a constructor sets.
        switch (this.mode) {
            case 1:
                LazyListScope lazyListScope = (LazyListScope) obj;
                AppUtilsKt2.checkParameterNotNull(lazyListScope, "$this$LazyColumn");
                List list = (List) player;
                // Each list adds its header item and rows only when it has elements, so an empty
                // list leaves nothing in the column.
                if (!list.isEmpty()) {
                    // Mask 3 lets both the key and the content type default, so this header has no
                    // key. Mode 2 passes 2 because it supplies its own keys.
                    LazyListScope.item(lazyListScope, null, ParamDefaults.defaultPitch, 3);
                    LambdaDispatch lambdaDispatch = new LambdaDispatch(25);
                    int size = list.size();
                    // Adds one row per element, with the key and content-type functions built over
                    // the same list. The last argument of ModelRowsLambda (0 here, 1 for the
                    // second list) is the only one that differs between the two row sets.
                    lazyListScope.items(size, new LambdaAdapter(lambdaDispatch, 24, list), new LazyItemType(16, list), new ComposableLambdaImpl(802480018, true, new ModelRowsLambda(list, (ProviderConfig) errorSink, this.onPrepared, (String) source, this.onComplete, 0)));
                }
                List list2 = (List) context;
                if (!list2.isEmpty()) {
                    LazyListScope.item(lazyListScope, null, ParamDefaults.defaultVolume, 3);
                    LambdaDispatch lambdaDispatch2 = new LambdaDispatch(26);
                    int size2 = list2.size();
                    lazyListScope.items(size2, new LambdaAdapter(lambdaDispatch2, 25, list2), new LazyItemType(17, list2), new ComposableLambdaImpl(802480018, true, new ModelRowsLambda(list2, (ProviderConfig) errorSink, this.onPrepared, (String) source, this.onComplete, 1)));
                }
                // The empty-result row needs both conditions: the State's list is empty and
                // loadedState holds a non-null list. While loadedState is null nothing is added,
                // even when the list is empty.
                if (((List) ((State) state).getValue()).isEmpty() && (((List) ((MutableState) loadedState).getValue()) != null)) {
                    LazyListScope.item(lazyListScope, null, ParamDefaults.defaultDuration, 3);
                }
                return unit;
            default:
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                AppUtilsKt2.checkParameterNotNull(lazyListScope2, "$this$LazyColumn");
                // Fixed items carry string keys, and Compose rejects two items with the same key
                // in one list, so each of these keys must stay distinct.
                LazyListScope.item(lazyListScope2, "top_gap", TokenSpecs.topGap, 2);
                List list3 = (List) source;
                boolean isEmpty = list3.isEmpty();
                MutableState onComplete = this.onComplete;
                // With no groups, only the empty-state item follows. Otherwise the groups header,
                // one row per group and the four defaults items follow, in that order.
                if (isEmpty) {
                    LazyListScope.item(lazyListScope2, "empty_state", TokenSpecs.emptyState, 2);
                } else {
                    LazyListScope.item(lazyListScope2, "groups_section_header", TokenSpecs.groupsSectionHeader, 2);
                    ItemKeyLambda itemKeyLambda = new ItemKeyLambda(24);
                    int size3 = list3.size();
                    lazyListScope2.items(size3, new LambdaAdapter(itemKeyLambda, 27, list3), new LazyItemType(19, list3), new ComposableLambdaImpl(2039820996, true, new ListItemRenderer(list3, (ListContext) context, list3, (UnaryFunction) state, this.onPrepared, onComplete)));
                    LazyListScope.item(lazyListScope2, "defaults_section_spacer", TokenSpecs.defaultsSectionSpacer, 2);
                    LazyListScope.item(lazyListScope2, "defaults_section_header", TokenSpecs.defaultsSectionHeader, 2);
                    LazyListScope.item(lazyListScope2, "defaults_section_card", new ComposableLambdaImpl(-2144486318, true, new ModelGroupsSectionLambda(list3, (SettingsStore) player, onComplete, 1)), 2);
                    LazyListScope.item(lazyListScope2, "defaults_section_footer", TokenSpecs.defaultsSectionFooter, 2);
                }
                List list4 = ModelUiKt.MODALITIES;
                // In mode 2 onComplete holds the ProviderConfig; its value is read once here and
                // used for both lookups below.
                ProviderConfig providerConfig = (ProviderConfig) onComplete.getValue();
                Iterable iterable = providerConfig.agentLoopGroupIds;
                ArrayList arrayList = new ArrayList();
                // Resolve each agent-loop group id to its first matching group
                for (Object string : iterable) {
                    Iterator it = providerConfig.modelGroups.iterator();
                    Object next = null;
                    while (it.hasNext()) {
                        ModelGroup modelGroup = (ModelGroup) it.next();
                        if (AppUtilsKt2.objectsEqual(modelGroup.id, string)) {
                            next = modelGroup;
                            break;
                        }
                    }
                    ModelGroup modelGroup2 = (ModelGroup) next;
                    if (modelGroup2 != null) {
                        arrayList.add(modelGroup2);
                    }
                }
                // Keeps only the first group for each id, in order: ids [a, b, a] give groups a,
                // b.
                HashSet seenGroupIds = new HashSet();
                ArrayList list5 = new ArrayList();
                for (Object group : arrayList) {
                    if (seenGroupIds.add(((ModelGroup) group).id)) {
                        list5.add(group);
                    }
                }
                List list6 = providerConfig.agentLoopModelEntryIds;
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = list6.iterator();
                // Resolve each agent-loop entry id to its first matching model entry
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    String next2 = (String) it2.next();
                    // Same lookup as for groups: entry ids with no match are dropped, and the
                    // order follows agentLoopModelEntryIds.
                    Iterator it3 = providerConfig.modelEntries.iterator();
                    Object next3 = null;
                    while (it3.hasNext()) {
                        ModelEntry3 modelEntry3 = (ModelEntry3) it3.next();
                        if (AppUtilsKt2.objectsEqual(modelEntry3.id, next2)) {
                            next3 = modelEntry3;
                            break;
                        }
                    }
                    ModelEntry3 modelEntry32 = (ModelEntry3) next3;
                    if (modelEntry32 != null) {
                        arrayList2.add(modelEntry32);
                    }
                }
                // Drops repeated entries by id, keeping the first.
                HashSet seenEntryIds = new HashSet();
                ArrayList list7 = new ArrayList();
                for (Object entry : arrayList2) {
                    if (seenEntryIds.add(((ModelEntry3) entry).id)) {
                        list7.add(entry);
                    }
                }
                boolean isEmpty2 = list5.isEmpty();
                // The placeholder shows only when both resolved lists are empty; a single group or
                // entry is enough to show rows instead.
                boolean noAgentLoopModels = isEmpty2 && list7.isEmpty();
                // The spacer and header are added whether or not any agent-loop model resolved.
                LazyListScope.item(lazyListScope2, "agent_loop_section_spacer", TokenSpecs.agentLoopSectionSpacer, 2);
                LazyListScope.item(lazyListScope2, "agent_loop_section_header", TokenSpecs.agentLoopSectionHeader, 2);
                if (noAgentLoopModels) {
                    LazyListScope.item(lazyListScope2, "agent_loop_section_empty", TokenSpecs.agentLoopSectionEmpty, 2);
                } else {
                    // Total agent-loop rows, passed to both row builders: 2 groups and 3 entries
                    // give 5. Group rows are laid out before entry rows, and the entry rows also
                    // receive the group list.
                    int size4 = list7.size() + list5.size();
                    ItemKeyLambda itemKeyLambda2 = new ItemKeyLambda(22);
                    int size5 = list5.size();
                    lazyListScope2.items(size5, new LambdaAdapter(itemKeyLambda2, 28, list5), new ListIndexAccessor(list5, 2), new ComposableLambdaImpl(2039820996, true, new AgentGroupRowLambda(list5, (ListContext) context, providerConfig, size4, (SettingsStore) player)));
                    ItemKeyLambda itemKeyLambda3 = new ItemKeyLambda(23);
                    int size6 = list7.size();
                    lazyListScope2.items(size6, new LambdaAdapter(itemKeyLambda3, 29, list7), new ListIndexAccessor(list7, 3), new ComposableLambdaImpl(2039820996, true, new AgentEntryRowLambda(list7, (ListContext) context, providerConfig, list5, size4, (SettingsStore) player)));
                }
                // In mode 2, loadedState and errorSink hold the two Thunks this add-buttons item
                // is built from.
                ComposeLambda11 composeLambda11 = new ComposeLambda11((Thunk) loadedState, 13, (Thunk) errorSink);
                LazyListScope.item(lazyListScope2, "agent_loop_section_add_buttons", new ComposableLambdaImpl(-1570000037, true, composeLambda11), 2);
                // The footer and bottom gap close every mode-2 layout, whether its sections are
                // empty or not.
                LazyListScope.item(lazyListScope2, "agent_loop_section_footer", TokenSpecs.agentLoopSectionFooter, 2);
                LazyListScope.item(lazyListScope2, "bottom_gap", TokenSpecs.bottomGap, 2);
                return unit;
        }
    }
}
