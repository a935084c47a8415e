/*
 * Abstract ElementBase that passes null to its parent and shares one AppServices3 built with 15.
 */
package app.core;

public abstract class BaseDefaults extends ElementBase {
    public static final AppServices3 DEFAULT_FACTORY = new AppServices3(15);

    protected BaseDefaults() {
        super(null);
    }
}
