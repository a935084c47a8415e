/*
 * Holds one static AppHelpers5 built with argument 2, reachable from anywhere.
 */
package app.core;

public final class DispatcherHolder {
    public static final AppHelpers5 dispatcher = new AppHelpers5(2);
}
