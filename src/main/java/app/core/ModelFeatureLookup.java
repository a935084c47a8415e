/*
 * Lazily reads one property of a model catalog entry looked up by name; the property is chosen by
 * a kind code fixed at construction. Each call to `invoke` resolves the entry again through
 * `findEntry`, so it reflects the catalog at call time rather than at construction. An unknown
 * name gives `LookupMissing.INSTANCE` in every branch. A found entry yields its value wrapped as
 * `IntValue`, `StringValue`, `BoolValue` or `ArrayValue`. Several branches prefer a per-entry
 * override and fall back to the underlying model's value or to 0.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.EmptyList;

public final class ModelFeatureLookup implements Thunk {
    public final ModelCatalog catalog;
    /**
     * Selects the branch in `invoke`. Any value outside 0 to 10 takes the default modalities
     * branch, so no kind is rejected.
     */
    public final int kind;
    public final String modelName;

    public ModelFeatureLookup(ModelCatalog modelCatalog, String str, int i) {
        this.kind = i;
        this.catalog = modelCatalog;
        this.modelName = str;
    }

    @Override
    public final Object invoke() {
        // Kinds map as follows: 0 capability list, 1 context window, 2 display name, 3 override
        // context window, 4 max output tokens, 5 image_input flag, 6 entry id, 7 isCustom, 8
        // isHidden, 9 default id, 10 text_output flag. Any other value gives modalities.
        switch (this.kind) {
            case 0:
                String str = this.modelName;
                ModelCatalog modelCatalog = this.catalog;
                ModelEntry3 modelEntryFindEntry = modelCatalog.findEntry(str);
                if (modelEntryFindEntry == null) {
                    return LookupMissing.INSTANCE;
                }
                // Each capability string is wrapped as a `StringValue` in the order
                // `getCapabilities` returns it. The list is presized from
                // `CollectionSizes.limitedSize`.
                ArrayList capabilities = modelCatalog.getCapabilities(modelEntryFindEntry);
                ArrayList arrayList = new ArrayList(CollectionSizes.limitedSize(capabilities, 10));
                Iterator it = capabilities.iterator();
                while (it.hasNext()) {
                    arrayList.add(new StringValue((String) it.next()));
                }
                return new ArrayValue(arrayList);
            case 1:
                ModelEntry3 modelEntryFindEntry2 = this.catalog.findEntry(this.modelName);
                if (modelEntryFindEntry2 == null) {
                    return LookupMissing.INSTANCE;
                }
                // The override wins, then the model's own window, then 0. Example: override null
                // and model 128000 give 128000. Both null give `IntValue(0)`.
                Integer num = modelEntryFindEntry2.overrides.contextWindow;
                if (num == null) {
                    Integer num2 = modelEntryFindEntry2.model.contextWindow;
                    num = Integer.valueOf(num2 != null ? num2.intValue() : 0);
                }
                return new IntValue(num.intValue());
            case 2:
                ModelEntry3 modelEntryFindEntry3 = this.catalog.findEntry(this.modelName);
                if (modelEntryFindEntry3 == null) {
                    return LookupMissing.INSTANCE;
                }
                String str2 = modelEntryFindEntry3.overrides.displayName;
                if (str2 == null) {
                    str2 = modelEntryFindEntry3.model.displayName;
                }
                return new StringValue(str2);
            case 3:
                ModelEntry3 modelEntryFindEntry4 = this.catalog.findEntry(this.modelName);
                if (modelEntryFindEntry4 == null) {
                    return LookupMissing.INSTANCE;
                }
                // Unlike kind 1, this returns only the override and never falls back to the model.
                // An unset override reads as 0.
                Integer num3 = modelEntryFindEntry4.overrides.contextWindow;
                return new IntValue(num3 != null ? num3.intValue() : 0);
            case 4:
                ModelEntry3 modelEntryFindEntry5 = this.catalog.findEntry(this.modelName);
                if (modelEntryFindEntry5 == null) {
                    return LookupMissing.INSTANCE;
                }
                // Uses the same override-then-model-then-0 order as kind 1, here for output
                // tokens.
                Integer num4 = modelEntryFindEntry5.overrides.maxOutputTokens;
                if (num4 == null) {
                    Integer num5 = modelEntryFindEntry5.model.maxOutputTokens;
                    num4 = Integer.valueOf(num5 != null ? num5.intValue() : 0);
                }
                return new IntValue(num4.intValue());
            case 5:
                String str3 = this.modelName;
                ModelCatalog modelCatalog2 = this.catalog;
                ModelEntry3 modelEntryFindEntry6 = modelCatalog2.findEntry(str3);
                // A case-sensitive membership test on the capability strings. Kind 10 does the
                // same check for "text_output".
                return modelEntryFindEntry6 == null ? LookupMissing.INSTANCE : new BoolValue(modelCatalog2.getCapabilities(modelEntryFindEntry6).contains("image_input"));
            case 6:
                ModelEntry3 modelEntryFindEntry7 = this.catalog.findEntry(this.modelName);
                // Returns the catalog entry's own id. Kind 9 returns the id of the underlying
                // model instead.
                return modelEntryFindEntry7 == null ? LookupMissing.INSTANCE : new StringValue(modelEntryFindEntry7.id);
            case 7:
                ModelEntry3 modelEntryFindEntry8 = this.catalog.findEntry(this.modelName);
                return modelEntryFindEntry8 == null ? LookupMissing.INSTANCE : new BoolValue(modelEntryFindEntry8.isCustom);
            case 8:
                ModelEntry3 modelEntryFindEntry9 = this.catalog.findEntry(this.modelName);
                return modelEntryFindEntry9 == null ? LookupMissing.INSTANCE : new BoolValue(modelEntryFindEntry9.isHidden);
            case 9:
                ModelEntry3 modelEntryFindEntry10 = this.catalog.findEntry(this.modelName);
                return modelEntryFindEntry10 == null ? LookupMissing.INSTANCE : new StringValue(modelEntryFindEntry10.model.id);
            case 10:
                String str4 = this.modelName;
                ModelCatalog modelCatalog3 = this.catalog;
                ModelEntry3 modelEntryFindEntry11 = modelCatalog3.findEntry(str4);
                return modelEntryFindEntry11 == null ? LookupMissing.INSTANCE : new BoolValue(modelCatalog3.getCapabilities(modelEntryFindEntry11).contains("text_output"));
            default:
                String str5 = this.modelName;
                ModelCatalog modelCatalog4 = this.catalog;
                ModelEntry3 modelEntryFindEntry12 = modelCatalog4.findEntry(str5);
                if (modelEntryFindEntry12 == null) {
                    return LookupMissing.INSTANCE;
                }
                ModelOverrides modelOverrideModalities = modelEntryFindEntry12.overrides;
                List list = modelOverrideModalities.inputModalities;
                List emptyList = EmptyList.INSTANCE;
                List list3 = modelOverrideModalities.outputModalities;
                // With neither override list set, the result is an empty array and the catalog's
                // `addModalities` is never called.
                if (list == null && list3 == null) {
                    return new ArrayValue(emptyList);
                }
                // The insertion-ordered set removes duplicates when input and output modalities
                // lead to the same id. Only its membership matters, because the order of the
                // result comes from `modelIds` below.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                List list2 = modelOverrideModalities.inputModalities;
                if (list2 == null) {
                    list2 = emptyList;
                }
                // A null list is treated as empty, so setting only one direction still works.
                for (Object str6 : list2) {
                    modelCatalog4.addModalities(linkedHashSet, (String) str6, "input");
                }
                for (Object str7 : (list3 != null ? list3 : emptyList)) {
                    modelCatalog4.addModalities(linkedHashSet, (String) str7, "output");
                }
                // keep the catalog's order, limited to ids matching the collected modalities
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = ((List) modelCatalog4.modelIds).iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (linkedHashSet.contains((String) next)) {
                        arrayList2.add(next);
                    }
                }
                // The matching ids are wrapped as `StringValue` items in catalog order.
                ArrayList arrayList3 = new ArrayList(CollectionSizes.limitedSize(arrayList2, 10));
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(new StringValue((String) it3.next()));
                }
                return new ArrayValue(arrayList3);
        }
    }
}
