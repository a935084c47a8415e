/*
 * Exposes one shared HolderBase subclass instance through INSTANCE.
 */
package app.core;

public final class DefaultHolder2 extends HolderBase {

    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
