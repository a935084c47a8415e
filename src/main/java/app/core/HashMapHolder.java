/*
 * Holds one untyped HashMap that is created together with the holder.
 */
package app.core;

import java.util.HashMap;

public final class HashMapHolder {
    public final HashMap map = new HashMap();
}
