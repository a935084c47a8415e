/*
 * Provides one shared DefaultSingleton instance, built once when the class loads.
 */
package app.core;

public final class DefaultSingleton extends AppHelpers3 {
    public static final DefaultSingleton DEFAULT_INSTANCE = new DefaultSingleton();
}
