/*
 * Immutable pairing of a RouteSpec with a RouteHandler, both fixed at construction.
 */
package app.core;

public final class RouteHandlerPair {
    public final RouteSpec route;
    public final RouteHandler handler;

    public RouteHandlerPair(RouteSpec route, RouteHandler handler) {
        this.route = route;
        this.handler = handler;
    }
}
