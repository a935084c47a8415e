/*
 * Holds a single static ConcurrentHashMap shared process-wide and safe for concurrent access.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedCacheRegistry {

    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
