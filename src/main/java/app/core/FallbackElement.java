/*
 * Stateless CreationExtras subtype shared through the single INSTANCE field.
 */
package app.core;

public final class FallbackElement extends CreationExtras {
    public static final FallbackElement INSTANCE = new FallbackElement();
}
