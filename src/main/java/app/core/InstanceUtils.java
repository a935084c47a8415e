/*
 * Turns provider instances and their model entries into rows for a provider and model list. It
 * also works out sync changes for the built-in providers. Each split method keeps the entries of
 * one instance, puts their model ids in a set and compares that set with a reference model list,
 * returning two lists in a ProviderSyncChanges. buildInstanceRows sorts the instances, counts
 * enabled entries, applies a case-insensitive search and builds one ProviderHolder per kept
 * instance. buildFlatEntries calls it with every instance expanded and flattens the items.
 */
package app.core;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class InstanceUtils {

    public static final InstanceUtils INSTANCE;

    /**
     * Holds exactly one model id, set in the static initializer. splitCloudEntries uses it to
     * choose the entry ids for its second list.
     */
    public static final Set supportedModelIds;

    /**
     * The result always starts with one fixed label and always ends with another. A middle label
     * is added only when supportsReasoning equals Boolean.TRUE, so a null or FALSE value skips it,
     * giving two or three labels.
     */
    public static final ArrayList capabilityLabels(ModelConfig model) {
        AppUtilsKt2.checkParameterNotNull(model, "model");
        ArrayList list = kotlin.collections.CollectionsKt.arrayListOf("文本");
        if (AppUtilsKt2.objectsEqual(model.supportsReasoning, Boolean.TRUE)) {
            list.add("推理");
        }
        list.add("工具调用");
        return list;
    }

    /**
     * Negative counts are clamped to 0. Values below 1000 print as they are, values below one
     * million are divided by 1000 and get a K, and larger values are divided by one million and
     * get an M. For example, 999 gives "999", 1500 gives "1.5K" and 2000000 gives "2M", because
     * formatOneDecimal drops the ".0".
     */
    public static final String formatCount(long count) {
        long coerced = AetherUiKt.coerceAtLeast(count, 0L);
        return coerced < 1000L ? String.valueOf(coerced) : coerced < 1000000L ? formatOneDecimal(coerced / 1000.0) + "K" : formatOneDecimal(coerced / 1000000.0) + "M";
    }

    /**
     * True only when providerType is the privirenCloud kind. displayName and the ProviderHolder
     * flag both rely on this test.
     */
    public static final boolean isPrivirenCloud(ProviderInstance instance) {
        AppUtilsKt2.checkParameterNotNull(instance, "instance");
        return instance.providerType == ProviderKind.privirenCloud;
    }

    /**
     * An entry counts as enabled unless its disabled flag is set. Every enabled count and filter
     * in this class goes through this test.
     */
    public static final boolean isEntryEnabled(ModelEntry3 entry) {
        AppUtilsKt2.checkParameterNotNull(entry, "entry");
        return !entry.disabled;
    }

    /**
     * First list: privirenCloud preset models whose id no entry of this instance carries. Second
     * list: entry ids of this instance's entries whose model id is in supportedModelIds. Entries
     * of other instances are ignored. Example: preset ids {a, b} and instance entries with model
     * ids {b} give [a] as the first list.
     */
    public static final ProviderSyncChanges splitCloudEntries(final String cloudInstanceId, final List entries) {
        AppUtilsKt2.checkParameterNotNull(entries, "entries");
        AppUtilsKt2.checkParameterNotNull(cloudInstanceId, "cloudInstanceId");
        ArrayList instanceEntries = new ArrayList();
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            Object element = entryIterator.next();
            if (AppUtilsKt2.objectsEqual(((ModelEntry3) element).instanceId, cloudInstanceId)) {
                instanceEntries.add(element);
            }
        }
        // Model ids go into a set, so the membership checks below do not depend on duplicates or
        // order.
        ArrayList instanceModelIdList = new ArrayList(CollectionSizes.collectionSizeOrDefault(instanceEntries, 10));
        for (ModelEntry3 entry : (ArrayList<ModelEntry3>) instanceEntries) {
            instanceModelIdList.add(entry.model.id);
        }
        Set instanceModelIds = CollectionUtils.toSet(instanceModelIdList);
        List defaultModels = ProviderCatalog.defaultModelsFor(PresetChoice.privirenCloud);
        ArrayList toPurge = new ArrayList();
        Iterator iterator = defaultModels.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ModelConfig it = (ModelConfig) element;
            if (!instanceModelIds.contains(it.id)) {
                toPurge.add(element);
            }
        }
        ArrayList cloudEntries = new ArrayList();
        Iterator iterator2 = instanceEntries.iterator();
        while (iterator2.hasNext()) {
            Object element2 = iterator2.next();
            ModelEntry3 it2 = (ModelEntry3) element2;
            // Unlike the first list, this one is chosen by supportedModelIds rather than the
            // preset list, and it holds entry ids, not models.
            if (supportedModelIds.contains(it2.model.id)) {
                cloudEntries.add(element2);
            }
        }
        ArrayList toUpgrade = new ArrayList(CollectionSizes.collectionSizeOrDefault(cloudEntries, 10));
        Iterator iterator3 = cloudEntries.iterator();
        while (iterator3.hasNext()) {
            Object element3 = iterator3.next();
            ModelEntry3 it3 = (ModelEntry3) element3;
            toUpgrade.add(it3.entryId);
        }
        return new ProviderSyncChanges(toPurge, toUpgrade);
    }

    /**
     * Works like splitCloudEntries, except that the reference models come from mapIds applied to
     * presetKeys. Here the second list holds the entry ids of this instance's entries whose model
     * id is not among the mapped models.
     */
    public static final ProviderSyncChanges splitEntriesByMapping(final List entries, final String cloudInstanceId, final List presetKeys, final UnaryFunction mapIds) {
        AppUtilsKt2.checkParameterNotNull(entries, "entries");
        AppUtilsKt2.checkParameterNotNull(cloudInstanceId, "cloudInstanceId");
        AppUtilsKt2.checkParameterNotNull(mapIds, "mapIds");
        // With no preset keys, both lists are empty and mapIds is never called.
        if (presetKeys.isEmpty()) {
            return new ProviderSyncChanges(EmptyList.INSTANCE, EmptyList.INSTANCE);
        }
        // mapIds must return a List of ModelConfig; any other element type fails the casts below.
        Iterable dynamicModels = (List) mapIds.invoke(presetKeys);
        ArrayList dynamicIdList = new ArrayList(CollectionSizes.collectionSizeOrDefault(dynamicModels, 10));
        for (ModelConfig model : (Iterable<ModelConfig>) dynamicModels) {
            dynamicIdList.add(model.id);
        }
        Set dynamicIdSet = CollectionUtils.toSet(dynamicIdList);
        ArrayList instanceEntries = new ArrayList();
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            Object element = entryIterator.next();
            if (AppUtilsKt2.objectsEqual(((ModelEntry3) element).instanceId, cloudInstanceId)) {
                instanceEntries.add(element);
            }
        }
        ArrayList instanceModelIdList = new ArrayList(CollectionSizes.collectionSizeOrDefault(instanceEntries, 10));
        for (ModelEntry3 entry : (ArrayList<ModelEntry3>) instanceEntries) {
            instanceModelIdList.add(entry.model.id);
        }
        Set instanceModelIds = CollectionUtils.toSet(instanceModelIdList);
        ArrayList toPurge = new ArrayList();
        Iterator iterator = dynamicModels.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ModelConfig it2 = (ModelConfig) element;
            if (!instanceModelIds.contains(it2.id)) {
                toPurge.add(element);
            }
        }
        ArrayList toDelete = new ArrayList();
        Iterator iterator2 = instanceEntries.iterator();
        while (iterator2.hasNext()) {
            Object element2 = iterator2.next();
            ModelEntry3 it3 = (ModelEntry3) element2;
            // Example: mapped ids {x, y} and instance entries e1 with model x and e2 with model z
            // give [y] as the first list and [e2] as the second.
            if (!dynamicIdSet.contains(it3.model.id)) {
                toDelete.add(element2);
            }
        }
        ArrayList toDeleteEntryIds = new ArrayList(CollectionSizes.collectionSizeOrDefault(toDelete, 10));
        Iterator iterator3 = toDelete.iterator();
        while (iterator3.hasNext()) {
            Object element3 = iterator3.next();
            ModelEntry3 it4 = (ModelEntry3) element3;
            toDeleteEntryIds.add(it4.entryId);
        }
        return new ProviderSyncChanges(toPurge, toDeleteEntryIds);
    }

    /**
     * Works like splitCloudEntries with the privirenLite presets, but the second list is always
     * empty.
     */
    public static final ProviderSyncChanges splitLiteEntries(final String liteInstanceId, final List entries) {
        AppUtilsKt2.checkParameterNotNull(entries, "entries");
        AppUtilsKt2.checkParameterNotNull(liteInstanceId, "liteInstanceId");
        ArrayList instanceEntries = new ArrayList();
        Iterator entryIterator = entries.iterator();
        while (entryIterator.hasNext()) {
            Object element = entryIterator.next();
            if (AppUtilsKt2.objectsEqual(((ModelEntry3) element).instanceId, liteInstanceId)) {
                instanceEntries.add(element);
            }
        }
        ArrayList instanceModelIdList = new ArrayList(CollectionSizes.collectionSizeOrDefault(instanceEntries, 10));
        for (ModelEntry3 entry : (ArrayList<ModelEntry3>) instanceEntries) {
            instanceModelIdList.add(entry.model.id);
        }
        Set instanceModelIds = CollectionUtils.toSet(instanceModelIdList);
        List defaultModels = ProviderCatalog.defaultModelsFor(PresetChoice.privirenLite);
        ArrayList toPurge = new ArrayList();
        Iterator iterator = defaultModels.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ModelConfig it = (ModelConfig) element;
            if (!instanceModelIds.contains(it.id)) {
                toPurge.add(element);
            }
        }
        return new ProviderSyncChanges(toPurge, EmptyList.INSTANCE);
    }

    /**
     * Cloud instances get a fixed name whatever their label is; every other instance shows its own
     * label.
     */
    public static final String displayName(ProviderInstance instance) {
        AppUtilsKt2.checkParameterNotNull(instance, "instance");
        return isPrivirenCloud(instance) ? "PriviRen" : instance.label;
    }

    /**
     * Builds at most one ProviderHolder per instance, in sorted order. An empty query matches
     * every instance. A row is dropped when its instance has no entries, or when enabledOnly is
     * set and none of its entries is enabled. Items are built only while a search is active or
     * when the instance id is in expandedInstanceIds; otherwise the items list is empty, but the
     * counts are still filled in.
     */
    public static final ArrayList buildInstanceRows(List instances, List entries, List groups, String defaultGroupId, String query, boolean enabledOnly, Set expandedInstanceIds) {
        AppUtilsKt2.checkParameterNotNull(instances, "instances");
        AppUtilsKt2.checkParameterNotNull(entries, "entries");
        AppUtilsKt2.checkParameterNotNull(groups, "groups");
        AppUtilsKt2.checkParameterNotNull(query, "query");
        AppUtilsKt2.checkParameterNotNull(expandedInstanceIds, "expandedInstanceIds");
        // The query is trimmed and lowercased with Locale.US, so matching does not depend on case
        // or the device locale.
        String queryLower = StringUtils.trim(query).toString();
        Locale locale = Locale.US;
        final String lowerCase = Strings.lowerCaseChecked(locale, "US", queryLower, locale, "toLowerCase(...)");
        // Rows follow this sorted copy, not the order of the input list.
        Iterable iterable = CollectionUtils.sortedWith(instances, new SwitchComparator(16, new SelectorFunction(5)));
        ArrayList rows = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            ProviderInstance instance = (ProviderInstance) element;
            ArrayList instanceEntries = new ArrayList();
            Iterator entryFilterIterator = entries.iterator();
            while (entryFilterIterator.hasNext()) {
                Object candidate = entryFilterIterator.next();
                if (AppUtilsKt2.objectsEqual(((ModelEntry3) candidate).instanceId, instance.id)) {
                    instanceEntries.add(candidate);
                }
            }
            // Counts enabled entries. A negative counter means it has wrapped past
            // Integer.MAX_VALUE, and ListFactory.throwCountOverflow reports that case.
            int enabledCount = 0;
            if (!instanceEntries.isEmpty()) {
                for (ModelEntry3 entry : (ArrayList<ModelEntry3>) instanceEntries) {
                    if (isEntryEnabled(entry) && ++enabledCount < 0) {
                        ListFactory.throwCountOverflow();
                        throw null;
                    }
                }
            }
            String name2 = displayName(instance);
            // The match is a substring test on the display name, not on the raw label.
            boolean hasNameMatch = lowerCase.length() > 0 && StringUtils.contains(Strings.lowerCaseChecked(Locale.US, "US", name2, Locale.US, "toLowerCase(...)"), lowerCase, false);
            boolean hasEntryMatch = false;
            // Disabled entries are skipped only when enabledOnly is set. An entry matches when its
            // resolved name contains the query, or when its model id or entry id passes
            // Strings.startsWithIgnoreCase with the query. The loop stops at the first match.
            if (lowerCase.length() > 0 && !instanceEntries.isEmpty()) {
                Iterator entryIterator = instanceEntries.iterator();
                while (entryIterator.hasNext()) {
                    ModelEntry3 entry2 = (ModelEntry3) entryIterator.next();
                    if (isEntryEnabled(entry2) || !enabledOnly) {
                        String entryName = entry2.resolvedConfig().name;
                        Locale locale2 = Locale.US;
                        if (StringUtils.contains(Strings.lowerCaseChecked(locale2, "US", entryName, locale2, "toLowerCase(...)"), lowerCase, false) || Strings.startsWithIgnoreCase(entry2.model.id, locale2, "toLowerCase(...)", lowerCase, false) || Strings.startsWithIgnoreCase(entry2.entryId, locale2, "toLowerCase(...)", lowerCase, false)) {
                            hasEntryMatch = true;
                            break;
                        }
                    }
                }
            }
            ProviderHolder result = null;
            // An instance passes with an empty query, or when its name or any eligible entry
            // matches.
            if (lowerCase.length() == 0 || hasNameMatch || hasEntryMatch) {
                List items;
                // A search forces items to be built, so matching entries show up without the user
                // expanding the instance.
                if (lowerCase.length() > 0 || expandedInstanceIds.contains(instance.id)) {
                    String instanceLabel = displayName(instance);
                    String queryLower2 = StringUtils.trim(query).toString();
                    Locale locale3 = Locale.US;
                    final String lowerCase2 = Strings.lowerCaseChecked(locale3, "US", queryLower2, locale3, "toLowerCase(...)");
                    ArrayList ownEntries = new ArrayList();
                    // instanceEntries already share this instance id, so this filter keeps all of
                    // them.
                    for (Object candidate : instanceEntries) {
                        if (AppUtilsKt2.objectsEqual(((ModelEntry3) candidate).instanceId, instance.id)) {
                            ownEntries.add(candidate);
                        }
                    }
                    ArrayList visibleEntries = new ArrayList();
                    for (Object candidate : ownEntries) {
                        ModelEntry3 it = (ModelEntry3) candidate;
                        if (enabledOnly && !isEntryEnabled(it)) {
                            continue;
                        }
                        visibleEntries.add(candidate);
                    }
                    ArrayList matchingEntries = new ArrayList();
                    for (Object candidate : visibleEntries) {
                        ModelEntry3 it = (ModelEntry3) candidate;
                        // This item filter is wider than hasEntryMatch: an entry also stays when
                        // the instance's display label passes the starts-with test. Example: with
                        // label "Alpha" and query "al", every visible entry is kept.
                        if (lowerCase2.length() != 0) {
                            String entryName = it.resolvedConfig().name;
                            Locale locale4 = Locale.US;
                            if (!StringUtils.contains(Strings.lowerCaseChecked(locale4, "US", entryName, locale4, "toLowerCase(...)"), lowerCase2, false) && !Strings.startsWithIgnoreCase(it.model.id, locale4, "toLowerCase(...)", lowerCase2, false) && !Strings.startsWithIgnoreCase(it.entryId, locale4, "toLowerCase(...)", lowerCase2, false) && !Strings.startsWithIgnoreCase(instanceLabel, locale4, "toLowerCase(...)", lowerCase2, false)) {
                                continue;
                            }
                        }
                        matchingEntries.add(candidate);
                    }
                    ArrayList managedModels = new ArrayList(CollectionSizes.collectionSizeOrDefault(matchingEntries, 10));
                    Iterator entryIterator2 = matchingEntries.iterator();
                    while (entryIterator2.hasNext()) {
                        ModelEntry3 entry2 = (ModelEntry3) entryIterator2.next();
                        String name3 = entry2.resolvedConfig().name;
                        boolean isEnabledEntry = isEntryEnabled(entry2);
                        // The default group is looked up again for each entry. Only the first
                        // member id of the group whose id equals defaultGroupId marks an entry as
                        // default. A missing group, a null member list or an empty member list
                        // gives no default.
                        ModelGroup defaultGroup = null;
                        Iterator groupIterator = groups.iterator();
                        while (groupIterator.hasNext()) {
                            ModelGroup group = (ModelGroup) groupIterator.next();
                            if (AppUtilsKt2.objectsEqual(group.id, defaultGroupId)) {
                                defaultGroup = group;
                                break;
                            }
                        }
                        List memberIds;
                        String firstMemberId;
                        if (defaultGroup != null && (memberIds = defaultGroup.memberEntryIds) != null) {
                            firstMemberId = (String) CollectionUtils.firstOrNull(memberIds);
                        } else {
                            firstMemberId = null;
                        }
                        boolean isDefault = AppUtilsKt2.objectsEqual(firstMemberId, entry2.entryId);
                        // The labels come from the same resolved config that gives the name.
                        ArrayList caps = capabilityLabels(entry2.resolvedConfig());
                        String id = instance.id;
                        ManagedModel managedModel = new ManagedModel(entry2, id, instanceLabel, name3, isEnabledEntry, isDefault, caps);
                        managedModels.add(managedModel);
                    }
                    items = managedModels;
                } else {
                    items = EmptyList.INSTANCE;
                }
                // Example: three entries with one enabled and enabledOnly set give a row with
                // enabledCount 1 and a total of 3. The counts cover all of the instance's entries,
                // not just the matching ones.
                if (!instanceEntries.isEmpty() && (!enabledOnly || enabledCount != 0)) {
                    result = new ProviderHolder(instance, isPrivirenCloud(instance), name2, enabledCount, instanceEntries.size(), items);
                }
            }
            if (result != null) {
                rows.add(result);
            }
        }
        return rows;
    }

    /**
     * Uses an empty query, enabledOnly set and every instance id expanded. Each row's items then
     * hold exactly its enabled entries, and they are joined in row order. Instances with no
     * enabled entry add nothing.
     */
    public static final ArrayList buildFlatEntries(List instances, List entries, List groups, String defaultGroupId) {
        AppUtilsKt2.checkParameterNotNull(instances, "instances");
        AppUtilsKt2.checkParameterNotNull(entries, "entries");
        AppUtilsKt2.checkParameterNotNull(groups, "groups");
        ArrayList allInstanceIds = new ArrayList(CollectionSizes.collectionSizeOrDefault(instances, 10));
        Iterator instanceIterator = instances.iterator();
        while (instanceIterator.hasNext()) {
            allInstanceIds.add(((ProviderInstance) instanceIterator.next()).id);
        }
        ArrayList rows = buildInstanceRows(instances, entries, groups, defaultGroupId, "", true, CollectionUtils.toSet(allInstanceIds));
        ArrayList result = new ArrayList();
        Iterator iterator = rows.iterator();
        while (iterator.hasNext()) {
            ProviderHolder provider = (ProviderHolder) iterator.next();
            CollectionAdds.addAll(result, (Iterable) provider.items);
        }
        return result;
    }

    /**
     * Formats with Locale.US so the separator is always a dot, then drops a trailing ".0". For
     * example, 1.5 gives "1.5", 2.0 gives "2", and 12.04 rounds to "12.0" and becomes "12".
     */
    public static final String formatOneDecimal(double value) {
        String formatted = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{value}, 1));
        return StringUtils2.endsWith(formatted, ".0", false) ? StringUtils.dropLast(2, formatted) : formatted;
    }

    static {
        InstanceUtils instance = new InstanceUtils();
        INSTANCE = instance;
        supportedModelIds = AppUtils3.singletonSet("deepseek-chat");
    }
}
