/*
 * Holds one SharedCache, created when the class loads and shared by all users.
 */
package app.core;

public abstract class SharedHolder {
    public static final SharedCache shared = new SharedCache();
}
