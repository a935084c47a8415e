/*
 * Keeps a live copy of the app Configuration and prunes a shared ResourceCache as the platform
 * reports changes. On a configuration change it gets the bitmask of changed settings and drops
 * every cache entry that was garbage-collected or that Configuration.needNewResources says the
 * changes affect. It then copies the new configuration in. Low-memory and trim callbacks empty the
 * cache entirely.
 */
package app.chat;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public final class ConfigurationCallbacks implements ComponentCallbacks2 {
    public final Configuration configuration;
    public final ResourceCache cache;

    public ConfigurationCallbacks(Configuration configuration, ResourceCache cache) {
        this.configuration = configuration;
        this.cache = cache;
    }

    @Override // android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        // updateFrom returns a bitmask of the fields that differ, and the loop below tests each
        // entry's configFlags against it.
        int changed = this.configuration.updateFrom(newConfig);
        // drop cached entries that were collected or depend on a changed setting
        Iterator it = this.cache.entries.entrySet().iterator();
        while (it.hasNext()) {
            // Each map value is a WeakReference, so a null here means the entry was already
            // collected.
            CachedResourceEntry entry = (CachedResourceEntry) ((WeakReference) ((Map.Entry) it.next()).getValue()).get();
            if (entry == null || Configuration.needNewResources(changed, entry.configFlags)) {
                it.remove();
            }
        }
        // This runs after the loop so the stored configuration fully matches newConfig for the
        // next comparison.
        this.configuration.setTo(newConfig);
    }

    @Override // android.content.ComponentCallbacks
    public final void onLowMemory() {
        this.cache.entries.clear();
    }

    @Override // android.content.ComponentCallbacks2
    public final void onTrimMemory(int level) {
        // Every trim level clears the whole cache, whatever the level value.
        this.cache.entries.clear();
    }
}
