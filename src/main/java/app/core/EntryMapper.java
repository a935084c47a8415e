/*
 * Two-argument transform over a TransformContext. Variant 0 turns a whole map into a frozen list
 * with one element per entry. Any other variant turns a single entry into a pair of its mapped key
 * and mapped value. For the per-entry step, variant 0 combines a variant-1 EntryMapper with an
 * EntryParser that share the same key and value adapters.
 */
package app.core;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function2;

public final class EntryMapper implements Function2 {
    public final int variant;
    public final MultiAdapter keyMapper;
    public final MultiAdapter valueMapper;

    public EntryMapper(MultiAdapter keyMapper, MultiAdapter valueMapper, int variant) {
        this.variant = variant;
        this.keyMapper = keyMapper;
        this.valueMapper = valueMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TransformContext transformContext = (TransformContext) obj;
        switch (this.variant) {
            case 0: {
                // Maps every entry of the map into one list element.
                Map map = (Map) obj2;
                MultiAdapter multiAdapterCombineMappers = ComposableScaffold.combineMappers(new EntryMapper(this.keyMapper, this.valueMapper, 1), new EntryParser(this.keyMapper, this.valueMapper, 1));
                MutableTaskList mutableList = ListFactory2.createMutableList();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Results follow the map's entrySet iteration order; an empty map yields an
                    // empty frozen list, and a null result from the per-entry transform fails the
                    // not-null check.
                    Object objTransform = ((Function2) multiAdapterCombineMappers.target).invoke(transformContext, entry);
                    AppUtilsKt2.checkNotNull(objTransform);
                    mutableList.add(objTransform);
                }
                return ListFactory2.freeze(mutableList);
            }
            default: {
                // Maps a single entry to its mapped key and value.
                Object[] pair = new Object[2];
                Map.Entry entry = (Map.Entry) obj2;
                Object key = entry.getKey();
                pair[0] = ((Function2) this.keyMapper.target).invoke(transformContext, key);
                Object value = entry.getValue();
                pair[1] = ((Function2) this.valueMapper.target).invoke(transformContext, value);
                return ListFactory.createPair(pair);
            }
        }
    }
}
