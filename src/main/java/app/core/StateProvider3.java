package app.core;

/**
 * A data source that also exposes a DispatcherHost.
 */
public interface StateProvider3 extends DataSource3 {
    DispatcherHost getState2();
}
