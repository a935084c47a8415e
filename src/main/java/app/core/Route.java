/*
 * Value type combining an address, a proxy and a socket address. Equality covers all three fields,
 * hashCode folds them together with a 31 multiplier, and toString shows only the socket address.
 */
package app.core;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final ModelRef2 address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(ModelRef2 address2, Proxy proxy2, InetSocketAddress inetSocketAddress) {
        // Only the socket address is null-checked. hashCode calls hashCode on all three fields, so
        // address and proxy must also be non-null before a Route is hashed.
        AppUtilsKt2.checkParameterNotNull(inetSocketAddress, "socketAddress");
        this.address = address2;
        this.proxy = proxy2;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Route) {
            Route route = (Route) other;
            if (AppUtilsKt2.objectsEqual(route.address, this.address) && AppUtilsKt2.objectsEqual(route.proxy, this.proxy) && AppUtilsKt2.objectsEqual(route.socketAddress, this.socketAddress)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Route{" + this.socketAddress + "}";
    }
}
