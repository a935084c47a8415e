/*
 * Stateless singleton reached through INSTANCE; it has no other fields or behaviour.
 */
package app.core;

public final class EmptyHolder4 {
    public static final EmptyHolder4 INSTANCE = new EmptyHolder4();
}
