/*
 * Interface for string-keyed entries: create-or-get, lookup, map snapshot, membership check.
 */
package app.core;

import java.util.Map;

public interface KeyedStore2 {
    KeyedEntry getOrCreate(String key, Thunk factory);

    Object find(String key);

    Map snapshot();

    boolean contains(Object obj);
}
