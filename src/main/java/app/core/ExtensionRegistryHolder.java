/*
 * Lazily creates one shared registry holder. The first getInstance call asks RegistryLoader's
 * extension class for its empty registry by reflection, falls back to emptyRegistry, and caches
 * the result in a volatile field.
 */
package app.core;

import java.util.Collections;

public final class ExtensionRegistryHolder {
    public static volatile ExtensionRegistryHolder instance;

    public static ExtensionRegistryHolder getInstance() {
        ExtensionRegistryHolder lite = instance;
        if (lite == null) {
            synchronized (ExtensionRegistryHolder.class) {
                // Re-read under the lock so racing threads do not each build and publish a holder.
                lite = instance;
             if (lite == null) {
                 Class<?> extensionClass = RegistryLoader.extensionClass;
                 lite = null;
                 if (extensionClass != null) {
                     try {
                         lite = (ExtensionRegistryHolder) extensionClass
                                 .getDeclaredMethod("getEmptyRegistry")
                                 .invoke(null);
                     } catch (Exception ignored) {}
                 }
                 // Any reflection failure, including a missing method or a result of another type,
                 // leaves lite null and so selects emptyRegistry.
                 if (lite == null) {
                     lite = emptyRegistry;
                 }
                 instance = lite;
             }
            }
        }
        return lite;
    }

    public static final ExtensionRegistryHolder emptyRegistry = new ExtensionRegistryHolder();

    static {
        Collections.emptyMap();
    }
}
