/*
 * Value object for negotiated per-message deflate settings: whether the extension is on, optional
 * client and server window bit sizes, the two no-context-takeover flags, and whether unknown
 * values were seen. Equality and the hash both cover all six fields in the same order.
 */
package app.core;

public final class WebSocketExtensions {
    public final boolean clientNoContextTakeover;
    public final Integer clientMaxWindowBits;
    public final boolean perMessageDeflate;
    public final boolean serverNoContextTakeover;
    public final Integer serverMaxWindowBits;
    public final boolean unknownValues;

    /**
     * Window sizes may be null when not given; the boolean flags have no such state.
     */
    public WebSocketExtensions(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover, Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
        this.perMessageDeflate = perMessageDeflate;
        this.clientMaxWindowBits = clientMaxWindowBits;
        this.clientNoContextTakeover = clientNoContextTakeover;
        this.serverMaxWindowBits = serverMaxWindowBits;
        this.serverNoContextTakeover = serverNoContextTakeover;
        this.unknownValues = unknownValues;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebSocketExtensions)) {
            return false;
        }
        WebSocketExtensions extensions = (WebSocketExtensions) other;
        if (this.perMessageDeflate != extensions.perMessageDeflate) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.clientMaxWindowBits, extensions.clientMaxWindowBits)) {
            return false;
        }
        if (this.clientNoContextTakeover != extensions.clientNoContextTakeover) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.serverMaxWindowBits, extensions.serverMaxWindowBits)) {
            return false;
        }
        if (this.serverNoContextTakeover != extensions.serverNoContextTakeover) {
            return false;
        }
        return this.unknownValues == extensions.unknownValues;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order, booleans counting 1 or 0 and null sizes 0:
        // perMessageDeflate true with clientMaxWindowBits 15 and the rest false or null gives 46,
        // then 1426, 44206, 1370386 and finally 42481966.
        return (this.unknownValues ? 1 : 0) + (((this.serverNoContextTakeover ? 1 : 0) + (((((this.clientNoContextTakeover ? 1 : 0) + ((((this.perMessageDeflate ? 1 : 0) * 31) + (this.clientMaxWindowBits == null ? 0 : this.clientMaxWindowBits.hashCode())) * 31)) * 31) + (this.serverMaxWindowBits != null ? this.serverMaxWindowBits.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field by name, with a null size shown as null.
        return "WebSocketExtensions(perMessageDeflate=" + this.perMessageDeflate + ", clientMaxWindowBits=" + this.clientMaxWindowBits + ", clientNoContextTakeover=" + this.clientNoContextTakeover + ", serverMaxWindowBits=" + this.serverMaxWindowBits + ", serverNoContextTakeover=" + this.serverNoContextTakeover + ", unknownValues=" + this.unknownValues + ")";
    }
}
