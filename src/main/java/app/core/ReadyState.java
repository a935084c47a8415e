/*
 * Ready result holding the McpClient transport; equality, hash and text form all come from that
 * one field.
 */
package app.core;

public final class ReadyState implements ResultMarker {
    public final McpClient transport;

    /**
     * A null transport is rejected here, which hashCode relies on.
     */
    public ReadyState(McpClient transport) {
        AppUtilsKt2.checkParameterNotNull(transport, "transport");
        this.transport = transport;
    }
    @Override
    public final boolean equals(Object object) {
        if(this == object) { return true; }
        if(!(object instanceof ReadyState)) { return false; }
        if(!AppUtilsKt2.objectsEqual(this.transport, ((ReadyState)object).transport)) { return false; }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.transport.hashCode();
    }

    @Override
    public final String toString() {
        return "Ready(transport=" + this.transport + ")";
    }
}
