/*
 * Holds one process-wide concurrent key set, created by ConcurrentHashMap.newKeySet in the static
 * initializer and null-checked before it is assigned.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentKeys {
    public static final ConcurrentHashMap.KeySetView keys;

    static {
        ConcurrentHashMap.KeySetView newKeySet = ConcurrentHashMap.newKeySet();
        AppUtilsKt2.requireNonNullNamed(newKeySet, "newKeySet(...)");
        keys = newKeySet;
    }
}
