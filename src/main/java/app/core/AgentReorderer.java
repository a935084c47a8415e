/*
 * Applies a drag-to-reorder move between two lazy list items and saves the new order in the
 * owner's settings. Each item key is a String whose prefix picks the list: agent_entry: for agent
 * loop model entry ids, agent_group: for agent loop group ids, and group: for model groups. The
 * move changes nothing if either key is not a String, if the two prefixes differ, or if an id is
 * not in the current list. invoke copies the two items into a fresh instance and runs
 * invokeSuspend at once, which reads them. Every path returns Unit without suspending.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AgentReorderer extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {

    /**
     * The item being dragged, set by invoke just before invokeSuspend reads it.
     */
    public LazyListItemInfo fromItem;

    /**
     * The item whose position the dragged item takes, set by invoke along with fromItem.
     */
    public LazyListItemInfo toItem;

    public final SettingsStore owner;

    public AgentReorderer(final SettingsStore owner, final Continuation continuation) {
        super(4, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2, final Object obj3, final Object obj4) {
        // The second and third arguments are the two items and the fourth is the continuation. The
        // first argument is not read. A new instance per call keeps each move's items in its own
        // fields.
        final AgentReorderer reorderer = new AgentReorderer(owner, (Continuation) obj4);
        reorderer.fromItem = (LazyListItemInfo) obj2;
        reorderer.toItem = (LazyListItemInfo) obj3;
        return reorderer.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        final LazyListItemInfo fromItem = this.fromItem;
        final LazyListItemInfo lineInfo = this.toItem;
        final Object obj2 = fromItem.getKey();
        String s = null;
        // A key that is not a String ends the move with no change, and the target key is checked
        // the same way below.
        final String s2 = obj2 instanceof String ? (String) obj2 : null;
        if (s2 == null) {
            return Unit.INSTANCE;
        }
        final Object obj3 = lineInfo.getKey();
        if (obj3 instanceof String) {
            s = (String) obj3;
        }
        if (s == null) {
            return Unit.INSTANCE;
        }
        if (StringUtils2.startsWith(s2, "agent_entry:", false) && StringUtils2.startsWith(s, "agent_entry:", false)) {
            final String removePrefix = StringUtils.removePrefix(s2, "agent_entry:");
            final String removePrefix2 = StringUtils.removePrefix(s, "agent_entry:");
            final List snapshot = CollectionUtils.snapshot(((ProviderConfig) owner.configState.getValue()).agentLoopModelEntryIds);
            // Both ids are looked up by equality in a copy of the current entry id list, and a
            // miss on either one cancels the move.
            final int index = snapshot.indexOf(removePrefix);
            final int index2 = snapshot.indexOf(removePrefix2);
            if (index < 0 || index2 < 0) {
                return Unit.INSTANCE;
            }
            final ArrayList mutableCopy = CollectionUtils.mutableCopy(snapshot);
            // Worked move: with ids [a, b, c, d], dragging b onto d gives indexes 1 and 3.
            // remove(1) leaves [a, c, d] and add(3, b) yields [a, c, d, b], so the dragged id
            // takes the target's old place.
            mutableCopy.add(index2, mutableCopy.remove(index));
            final SettingsStore owner = this.owner;
            // Only save when the moved list still holds exactly the current ids
            final Set set = CollectionUtils.toSet(((ProviderConfig) owner.configState.getValue()).agentLoopModelEntryIds);
            if (CollectionUtils.toSet(mutableCopy).equals(set)) {
                owner.saveAgentOrder(mutableCopy);
            }
            return Unit.INSTANCE;
        }
        if (StringUtils2.startsWith(s2, "agent_group:", false) && StringUtils2.startsWith(s, "agent_group:", false)) {
            final String removePrefix3 = StringUtils.removePrefix(s2, "agent_group:");
            final String removePrefix4 = StringUtils.removePrefix(s, "agent_group:");
            // This is the same move as the entry branch, applied to the agent loop group ids and
            // saved through saveAgentGroupOrder.
            final List snapshot2 = CollectionUtils.snapshot(((ProviderConfig) owner.configState.getValue()).agentLoopGroupIds);
            final int index3 = snapshot2.indexOf(removePrefix3);
            final int index4 = snapshot2.indexOf(removePrefix4);
            if (index3 < 0 || index4 < 0) {
                return Unit.INSTANCE;
            }
            final ArrayList mutableCopy2 = CollectionUtils.mutableCopy(snapshot2);
            mutableCopy2.add(index4, mutableCopy2.remove(index3));
            final SettingsStore owner2 = this.owner;
            final Set set2 = CollectionUtils.toSet(((ProviderConfig) owner2.configState.getValue()).agentLoopGroupIds);
            if (CollectionUtils.toSet(mutableCopy2).equals(set2)) {
                owner2.saveAgentGroupOrder(mutableCopy2);
            }
            return Unit.INSTANCE;
        }
        if (StringUtils2.startsWith(s2, "group:", false) && StringUtils2.startsWith(s, "group:", false)) {
            final String removePrefix5 = StringUtils.removePrefix(s2, "group:");
            final String removePrefix6 = StringUtils.removePrefix(s, "group:");
            // Model groups are reduced to their ids so the move can be computed by id, the same
            // way as in the branches above.
            final Iterable<ModelGroup> modelGroups = ((ProviderConfig) owner.configState.getValue()).modelGroups;
            final ArrayList<String> list = new ArrayList<String>(CollectionSizes.sizeOrDefault(modelGroups, 10));
            final Iterator<ModelGroup> iterator = modelGroups.iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next().id);
            }
            final int index5 = list.indexOf(removePrefix5);
            final int index6 = list.indexOf(removePrefix6);
            if (index5 < 0 || index6 < 0) {
                return Unit.INSTANCE;
            }
            final ArrayList mutableCopy3 = CollectionUtils.mutableCopy(list);
            mutableCopy3.add(index6, mutableCopy3.remove(index5));
            final SettingsStore owner3 = this.owner;
            // Everything from flush() through the save runs under the owner's lock. The moved
            // order is applied to the fresh snapshotConfig() groups, not to the list read before
            // the lock.
            synchronized (owner3.lock) {
                owner3.flush();
                final ProviderConfig snapshotConfig = owner3.snapshotConfig();
                final List snapshot3 = CollectionUtils.snapshot(snapshotConfig.modelGroups);
                if (snapshot3.isEmpty()) {
                    return Unit.INSTANCE;
                }
                final int capacity = MapUtils.mapCapacity(CollectionSizes.sizeOrDefault(snapshot3, 10));
                // Keyed by group id, with a capacity from mapCapacity and a floor of 16. If two
                // groups share an id, the later one is kept.
                final LinkedHashMap<Object, Object> groupsById = new LinkedHashMap<Object, Object>(capacity < 16 ? 16 : capacity);
                for (final Object element : snapshot3) {
                    groupsById.put(((ModelGroup) element).id, element);
                }
                // Groups in the new order first, then any group the order does not name
                final Set<Object> linkedHashSet = new LinkedHashSet<Object>();
                final ArrayList<Object> list2 = new ArrayList<Object>(snapshot3.size());
                for (final String key : (ArrayList<String>) mutableCopy3) {
                    final ModelGroup modelGroup = (ModelGroup) groupsById.get(key);
                    // The set lets each id be taken at most once. An id in the moved order that
                    // has no group in the fresh snapshot is skipped.
                    if (modelGroup != null && linkedHashSet.add(key)) {
                        list2.add(modelGroup);
                    }
                }
                for (final ModelGroup modelGroup2 : (List<ModelGroup>) snapshot3) {
                    // Snapshot groups not named by the moved order follow in snapshot order. For
                    // example, moved [b, a] over snapshot [a, b, c] gives [b, a, c].
                    if (linkedHashSet.add(modelGroup2.id)) {
                        list2.add(modelGroup2);
                    }
                }
                final List list3 = list2;
                final ArrayList<String> list4 = new ArrayList<String>(CollectionSizes.sizeOrDefault(list3, 10));
                final Iterator<Object> iterator4 = list3.iterator();
                while (iterator4.hasNext()) {
                    list4.add(((ModelGroup) iterator4.next()).id);
                }
                final List list5 = (List) list4;
                final ArrayList<String> list6 = new ArrayList<String>(CollectionSizes.sizeOrDefault(snapshot3, 10));
                final Iterator<ModelGroup> iterator5 = snapshot3.iterator();
                while (iterator5.hasNext()) {
                    list6.add(iterator5.next().id);
                }
                // If the merged id order equals the snapshot's, nothing is written.
                if (list5.equals((Object)list6)) {
                    return Unit.INSTANCE;
                }
                // Java monitors are reentrant, so entering the same lock again here does not wait.
                // The snapshot's modelGroups is cleared and refilled in place, then passed to
                // saveConfig.
                synchronized (owner3.lock) {
                    snapshotConfig.modelGroups.clear();
                    snapshotConfig.modelGroups.addAll(list3);
                    owner3.saveConfig(snapshotConfig);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
