/*
 * Stateless Updater subclass exposed as one shared INSTANCE.
 */
package app.core;

public final class DefaultSpec extends Updater {
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
