/*
 * Sets DEFAULT_VALUE to zero and builds a DefaultValueHolder with zero when the class loads.
 */
package app.core;

public abstract class CacheDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new DefaultValueHolder(0);
    }
}
