/*
 * Singleton AppHelpers3 subclass whose only member is the shared INSTANCE.
 */
package app.core;

public final class EmptyState2 extends AppHelpers3 {
    public static final EmptyState2 INSTANCE = new EmptyState2();
}
