/*
 * Registers two pane destination items with ListFactory2, keyed by PrimaryPane.KEY and
 * Defaults7.defaultRole, once when the class loads.
 */
package app.core;

public abstract class ModuleRegistry {
    public static final int VERSION;

    static {
        VERSION = 0;
        ListFactory2.register(new PaneDestinationItem(PrimaryPane.KEY, null));
        ListFactory2.register(new PaneDestinationItem(Defaults7.defaultRole, null));
    }
}
