// InstanceUtils.resolveModelsByIds (app/core/InstanceUtils.java), moved here unchanged: it reads ModelConfig.DEFAULT
// (the lite preset's default model) and ModelDisplayNames.BY_ID (the known models' display names), which no file
// holds. Its only callers are MultiTaskFunction cases 3 and 4 (in MultiTaskFunctionOther). It moves back into InstanceUtils once those exist.
package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class InstanceUtilsOther {

    /**
     * An empty id list returns the lite preset defaults, not an empty list. The default model's id
     * reuses ModelConfig.DEFAULT. Any other id gets a new config named from ModelDisplayNames, or
     * named by the id itself when it is unknown.
     */
    public static final List resolveModelsByIds(final List ids) {
        AppUtilsKt2.checkParameterNotNull(ids, "ids");
        if (ids.isEmpty()) {
            return ProviderCatalog.defaultModelsFor(PresetChoice.privirenLite);
        }
        ArrayList models = new ArrayList(CollectionSizes.collectionSizeOrDefault(ids, 10));
        for (String id : (List<String>) ids) {
            ModelConfig model = ModelConfig.DEFAULT;
            if (!id.equals(model.id)) {
                String knownName = (String) ((Map) ModelDisplayNames.BY_ID).get(id);
                String name = knownName == null ? id : knownName;
                model = new ModelConfig(id, name, "PriviRen 轻享", null, null, null, null, null, null, 2040);
            }
            models.add(model);
        }
        // Keep only the first model for each id
        HashSet seenIds = new HashSet();
        ArrayList distinctModels = new ArrayList();
        // First-seen order is kept, so ids a, b, a give models a, b.
        for (Object element : models) {
            if (seenIds.add(((ModelConfig) element).id)) {
                distinctModels.add(element);
            }
        }
        return distinctModels;
    }
}
