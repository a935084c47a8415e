/*
 * Holds two shared ObjectCache instances, each constructed with 5.
 */
package app.core;

public abstract class SharedCaches {
    public static final ObjectCache primary = new ObjectCache(5);
    public static final ObjectCache secondary = new ObjectCache(5);
}
