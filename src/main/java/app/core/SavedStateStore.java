/*
 * Key-value store for saved state, backed by a ChatViewModel registry. get looks first at the
 * registry's mutableFlows entry for the key and falls back to its context map. set accepts null,
 * or a value that is an instance of some class in BundleSafeTypes.SUPPORTED_TYPES. An accepted
 * value is stored with registry.putValue; any other throws IllegalArgumentException.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavedStateStore {
    public final LinkedHashMap values = new LinkedHashMap<>();
    public final ChatViewModel registry;

    public SavedStateStore(ChatConfig savedState) {
        super();
        final ChatViewModel registry = new ChatViewModel(savedState);
        this.registry = registry;
    }

    public final Object get(String name) {
        ChatViewModel registry = this.registry;
        LinkedHashMap regular = (LinkedHashMap) registry.context;
        Object value;
        // A ClassCastException while reading drops the key from the context map and from
        // registry.flows, and get returns null.
        try {
            // A flow holding a non-null value wins over the regular map; a null flow value falls
            // through to the map.
            MutableStateFlow flow = (MutableStateFlow) ((LinkedHashMap) registry.mutableFlows).get(name);
            if (flow != null) {
                value = ((StateFlowHolder) flow).getValue();
                if (value != null) {
                    return value;
                }
            }
            value = regular.get(name);
        } catch (ClassCastException e) {
            // Stored value has an unexpected type: drop it
            regular.remove(name);
            ((LinkedHashMap) registry.flows).remove(name);
            value = null;
        }
        return value;
    }

    public final void set(Object value, String key) {
        if (value != null) {
            ArrayList supportedTypes = BundleSafeTypes.SUPPORTED_TYPES;
            if (supportedTypes == null || !supportedTypes.isEmpty()) {
                Iterator iterator = supportedTypes.iterator();
                while (iterator.hasNext()) {
                    if (((Class) iterator.next()).isInstance(value)) {
                        this.values.get(key);
                        this.registry.putValue(value, key);
                        return;
                    }
                }
            }
            throw new IllegalArgumentException(
                "Can't put value with type " + String.valueOf(value.getClass()) + " into saved state");
        }
        // Null skips the type check and is stored as is.
        ArrayList supportedTypes = BundleSafeTypes.SUPPORTED_TYPES;
        this.values.get(key);
        this.registry.putValue(value, key);
    }

    public SavedStateStore() {
        // The no-argument form starts from EmptyMapValue.INSTANCE instead of a given state.
        registry = new ChatViewModel(EmptyMapValue.INSTANCE);
    }
}
