package app.core;

/**
 * Holds a store together with two values that may be set from other threads.
 */
public final class SessionHolder {

    public volatile LayoutStrategy cachedState;
    public volatile SessionResult cachedResult;
    public final LicenseGate2 store;

    public SessionHolder(LicenseGate2 store) {

        this.store = store;
    }
}
